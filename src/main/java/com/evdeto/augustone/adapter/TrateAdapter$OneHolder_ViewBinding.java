/*
 * Connects a TrateAdapter.OneHolder to its row by finding the title, content and author text views
 * by id and storing them in the holder. unbind nulls those fields and throws if it is called a
 * second time.
 */
package com.evdeto.augustone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class TrateAdapter$OneHolder_ViewBinding implements Unbinder {
  private TrateAdapter.OneHolder target;

  @UiThread
  public TrateAdapter$OneHolder_ViewBinding(TrateAdapter.OneHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout has no view with that id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrateAdapter.OneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.author = null;
  }
}
