/*
 * Connects the five view fields of CheckMoreActivity to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * takes any root view, looks up each id and assigns the result; findRequiredViewAsType throws if a
 * view is missing or of another type. unbind nulls the fields and may run only once.
 */
package com.evdeto.augustone.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;
import com.evdeto.augustone.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CheckMoreActivity_ViewBinding implements Unbinder {
  private CheckMoreActivity target;

  public CheckMoreActivity_ViewBinding(CheckMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field names appear only in the error message when a lookup fails.
   */
  public CheckMoreActivity_ViewBinding(CheckMoreActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_template, "field 'title'", TitleView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycle = null;
    target.timeOut = null;
    target.progressBar = null;
    target.freshLayout = null;
  }
}
