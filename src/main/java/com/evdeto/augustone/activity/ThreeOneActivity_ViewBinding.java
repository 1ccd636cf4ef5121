/*
 * ButterKnife binding for ThreeOneActivity: finds five text views and the sure button under the
 * given root view, routes sure clicks to onViewClicked, and undoes both on unbind.
 */
package com.evdeto.augustone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class ThreeOneActivity_ViewBinding implements Unbinder {
  private ThreeOneActivity target;

  private View viewSure;

  public ThreeOneActivity_ViewBinding(ThreeOneActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ThreeOneActivity_ViewBinding(final ThreeOneActivity target, View source) {
    this.target = target;

    View view;
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv1_1, "field 'tv11'", TextView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv2_1, "field 'tv21'", TextView.class);
    target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv3_1, "field 'tv31'", TextView.class);
    target.tv41 = Utils.findRequiredViewAsType(source, R.id.tv4_1, "field 'tv41'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    // Kept so unbind can detach the listener from the button.
    viewSure = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThreeOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.tv11 = null;
    target.tv21 = null;
    target.tv31 = null;
    target.tv41 = null;
    target.tvTime = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
