/*
 * Connects four views of a SafeActivity layout, changer, forget_password, unsubscribe and logout,
 * to the activity's one onViewClicked handler, which tells them apart by view id. The constructor
 * finds each view under the given root and attaches a debouncing click listener. unbind removes
 * all four listeners, drops the activity reference, and may run only once.
 */
package com.evdeto.augustone.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  /**
   * Each view is kept only so unbind can detach its listener; no activity fields are set.
   */
  private View view7f08006b;

  private View view7f0800a4;

  private View view7f0801a6;

  private View view7f0800df;

  public SafeActivity_ViewBinding(SafeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.changer, "method 'onViewClicked'");
    view7f08006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unsubscribe, "method 'onViewClicked'");
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings are already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
  }
}
