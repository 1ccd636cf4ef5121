/*
 * Sets each of the activity's bound view fields by looking up its id under a root view. It gives
 * time_out, un_login and mr_reply debouncing click listeners that all call onViewClicked with the
 * clicked view, which then switches on its id. The clickable views are held in fields so unbind
 * can remove their listeners after nulling every bound field. A second unbind throws.
 */
package com.evdeto.augustone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * time_out view, kept so unbind can remove its listener.
   */
  private View view7f080184;

  /**
   * mr_reply view, kept so unbind can remove its listener.
   */
  private View view7f0800ec;

  /**
   * un_login view, kept so unbind can remove its listener.
   */
  private View view7f0801a1;

  public DetailActivity_ViewBinding(DetailActivity target) {
    // The root is the window's decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type.
    target.ifHead = Utils.findRequiredViewAsType(source, R.id.if_head, "field 'ifHead'", RoundedImageView.class);
    target.ifNick = Utils.findRequiredViewAsType(source, R.id.if_nick, "field 'ifNick'", TextView.class);
    target.ifTime = Utils.findRequiredViewAsType(source, R.id.if_time, "field 'ifTime'", TextView.class);
    target.ifContent = Utils.findRequiredViewAsType(source, R.id.if_content, "field 'ifContent'", TextView.class);
    // Fetched as a plain View first, because the same object is cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.time_out, "field 'timeOut' and method 'onViewClicked'");
    target.timeOut = Utils.castView(view, R.id.time_out, "field 'timeOut'", TextView.class);
    view7f080184 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because onViewClicked picks its action by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mrInput = Utils.findRequiredViewAsType(source, R.id.mr_input, "field 'mrInput'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mc_recycler, "field 'recycler'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.un_login, "field 'unLogin' and method 'onViewClicked'");
    target.unLogin = Utils.castView(view, R.id.un_login, "field 'unLogin'", TextView.class);
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mr_reply has a click handler but no field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.mr_reply, "method 'onViewClicked'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // target is null only after an earlier unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ifHead = null;
    target.ifNick = null;
    target.ifTime = null;
    target.ifContent = null;
    target.timeOut = null;
    target.dataNull = null;
    target.progressBar = null;
    target.mrInput = null;
    target.recycler = null;
    target.freshLayout = null;
    target.unLogin = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // click handlers.
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
  }
}
