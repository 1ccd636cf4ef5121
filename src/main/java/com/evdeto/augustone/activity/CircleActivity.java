/*
 * Shows three pages in a ViewPager with a TabLayout above it. The pages are one FragmentSquare and
 * two FragmentInfo instances that differ only in the string passed to them. The fragments go to
 * ViewPagerAdapter in list order, which fixes their tab positions.
 */
package com.evdeto.augustone.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.evdeto.augustone.R;
import com.evdeto.augustone.adapter.ViewPagerAdapter;
import com.evdeto.augustone.fragment.FragmentInfo;
import com.evdeto.augustone.fragment.FragmentSquare;

import java.util.ArrayList;
import java.util.List;

public class CircleActivity extends AppCompatActivity {
  @BindView(R.id.tab_layout)
  TabLayout tab;

  @BindView(R.id.viewPager)
  ViewPager viewPager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle);
    ButterKnife.bind(this);
    List<Fragment> list = new ArrayList<>(2);
    list.add(new FragmentSquare());
    list.add(new FragmentInfo("zixun"));
    list.add(new FragmentInfo("gonglue"));
    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(0);
    // setupWithViewPager creates one tab per adapter page, so getTabAt(0) to getTabAt(2) return
    // tabs only after this call. The texts set next replace the titles it set, in the order of
    // list.
    tab.setupWithViewPager(viewPager);
    tab.getTabAt(0).setText("动态广场");
    tab.getTabAt(1).setText("房产资讯");
    tab.getTabAt(2).setText("购房攻略");
  }
}
