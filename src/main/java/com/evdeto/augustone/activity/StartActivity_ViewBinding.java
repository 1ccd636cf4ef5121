/*
 * ButterKnife binding that fills StartActivity.startTiem from the start_tiem view and clears it on
 * unbind; a second unbind throws because the first one nulls target.
 */
package com.evdeto.augustone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // A missing start_tiem view raises an exception naming the field instead of leaving it null.
    target.startTiem = Utils.findRequiredViewAsType(source, R.id.start_tiem, "field 'startTiem'", TextView.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTiem = null;
  }
}
