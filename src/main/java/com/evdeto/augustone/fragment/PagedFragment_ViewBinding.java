/*
 * Connects PagedFragment's annotated fields to the views of its layout and forwards taps on the
 * time_out text to onViewClicked through a debouncing listener. The constructor looks each view up
 * by id and fails if one is missing or of another type. unbind undoes this once, clearing the
 * fields and the click listener.
 */
package com.evdeto.augustone.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PagedFragment_ViewBinding implements Unbinder {
  private PagedFragment target;

  /**
   * Kept so unbind can still reach the view after the target's timeOut field is nulled.
   */
  private View timeOutView;

  public PagedFragment_ViewBinding(final PagedFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.time_out, "field 'timeOut' and method 'onViewClicked'");
    target.timeOut = Utils.castView(view, R.id.time_out, "field 'timeOut'", TextView.class);
    timeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PagedFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.freshLayout = null;
    target.timeOut = null;
    target.progressBar = null;

    // The listener captures the fragment, so clearing it lets the view stop referring to the
    // fragment.
    timeOutView.setOnClickListener(null);
    timeOutView = null;
  }
}
