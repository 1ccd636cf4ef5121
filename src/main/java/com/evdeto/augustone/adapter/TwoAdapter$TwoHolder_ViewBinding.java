/*
 * Connects a TwoAdapter.TwoHolder to its row. The firm and details text views are found by id and
 * stored in the holder, and unbind nulls them, throwing if the binding was already cleared.
 */
package com.evdeto.augustone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class TwoAdapter$TwoHolder_ViewBinding implements Unbinder {
  private TwoAdapter.TwoHolder target;

  @UiThread
  public TwoAdapter$TwoHolder_ViewBinding(TwoAdapter.TwoHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout has no view with this id.
    target.firm = Utils.findRequiredViewAsType(source, R.id.firm, "field 'firm'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoAdapter.TwoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firm = null;
    target.details = null;
  }
}
