/*
 * Sets the activity's view fields by looking up each id under a root view, and routes clicks on
 * time_out to onViewClicked. unbind clears those fields and removes the click listener. It throws
 * if called a second time.
 */
package com.evdeto.augustone.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class CoreMemberActivity_ViewBinding implements Unbinder {
  private CoreMemberActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view7f080184;

  public CoreMemberActivity_ViewBinding(CoreMemberActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CoreMemberActivity_ViewBinding(final CoreMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not of the given type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.graduateFrom = Utils.findRequiredViewAsType(source, R.id.graduate_from, "field 'graduateFrom'", TextView.class);
    target.now = Utils.findRequiredViewAsType(source, R.id.now, "field 'now'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.time_out, "field 'timeOut' and method 'onViewClicked'");
    target.timeOut = Utils.castView(view, R.id.time_out, "field 'timeOut'", TextView.class);
    view7f080184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoreMemberActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.position = null;
    target.graduateFrom = null;
    target.now = null;
    target.progress = null;
    target.timeOut = null;

    view7f080184.setOnClickListener(null);
    view7f080184 = null;
  }
}
