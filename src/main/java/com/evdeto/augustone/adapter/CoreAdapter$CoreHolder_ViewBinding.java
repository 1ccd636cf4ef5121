/*
 * Binds a core-member row's name TextView for ButterKnife and makes a tap on it call the holder's
 * onViewClicked, which takes no view argument. The name view is kept so unbind can remove the
 * listener and clear the field; unbind throws if run twice.
 */
package com.evdeto.augustone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class CoreAdapter$CoreHolder_ViewBinding implements Unbinder {
  private CoreAdapter.CoreHolder target;

  private View nameView;

  public CoreAdapter$CoreHolder_ViewBinding(final CoreAdapter.CoreHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click; the message names both for the error raised
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoreAdapter.CoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    nameView.setOnClickListener(null);
    nameView = null;
  }
}
