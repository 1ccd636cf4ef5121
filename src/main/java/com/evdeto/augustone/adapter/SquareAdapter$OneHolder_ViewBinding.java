/*
 * Connects a SquareAdapter.OneHolder to the views of one inflated row. The constructor looks up
 * each required view by id and stores it in the holder's fields. For the like, reply and detail
 * views it also installs a click listener that passes the tapped view to the holder's
 * onViewClicked. unbind undoes this by nulling the holder's fields and removing the three
 * listeners, and it may run only once per binding.
 */
package com.evdeto.augustone.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SquareAdapter$OneHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the binding was already
   * cleared.
   */
  private SquareAdapter.OneHolder target;

  /**
   * Holds the detail view, which has no holder field, so unbind can detach its listener.
   */
  private View view2131230853;

  /**
   * Holds the reply view so unbind can detach its listener.
   */
  private View view2131231016;

  /**
   * Holds the like view so unbind can detach its listener.
   */
  private View view2131230934;

  @UiThread
  public SquareAdapter$OneHolder_ViewBinding(final SquareAdapter.OneHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the row layout has no view with that id, so a
    // layout mismatch fails here rather than as a later null.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onViewClicked'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", TextView.class);
    view2131230934 = view;
    // All three listeners call the same onViewClicked, which branches on the view's id; the
    // debouncing listener drops a tap that arrives before the previous one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply, "field 'reply' and method 'onViewClicked'");
    target.reply = Utils.castView(view, R.id.reply, "field 'reply'", TextView.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The detail view is bound only for clicks; the holder keeps no field for it.
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareAdapter.OneHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.nick = null;
    target.introduce = null;
    target.name = null;
    target.content = null;
    target.rl = null;
    target.like = null;
    target.time = null;
    target.reply = null;

    // Removing each listener drops its reference to the holder.
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
