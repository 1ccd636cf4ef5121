/*
 * Connects a SquareReplyRepluAdapter.SquareRepluReplyHolder to its row. The constructor finds the
 * nickname and content text views by id and stores them in the holder, and unbind nulls them and
 * can run only once.
 */
package com.evdeto.augustone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class SquareReplyRepluAdapter$SquareRepluReplyHolder_ViewBinding implements Unbinder {
  private SquareReplyRepluAdapter.SquareRepluReplyHolder target;

  @UiThread
  public SquareReplyRepluAdapter$SquareRepluReplyHolder_ViewBinding(SquareReplyRepluAdapter.SquareRepluReplyHolder target,
      View source) {
    this.target = target;

    target.iisNick = Utils.findRequiredViewAsType(source, R.id.iis_nick, "field 'iisNick'", TextView.class);
    target.issContent = Utils.findRequiredViewAsType(source, R.id.iss_content, "field 'issContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareReplyRepluAdapter.SquareRepluReplyHolder target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iisNick = null;
    target.issContent = null;
  }
}
