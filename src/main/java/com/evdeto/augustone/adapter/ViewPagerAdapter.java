/*
 * Serves a pager from a list of fragments: page i is element i, and the page count is the list's
 * size at each call.
 */
package com.evdeto.augustone.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, in the order of the list.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // Only the page on screen is resumed; the others stay started until shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
