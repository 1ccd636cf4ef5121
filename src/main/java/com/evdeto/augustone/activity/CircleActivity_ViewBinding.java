/*
 * Looks up the tab layout and view pager of CircleActivity by id, in the decor view or a given
 * root, and assigns them to its fields. findRequiredViewAsType throws if either view is missing or
 * of the wrong type. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.evdeto.augustone.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evdeto.augustone.R;

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  public CircleActivity_ViewBinding(CircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleActivity_ViewBinding(CircleActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
