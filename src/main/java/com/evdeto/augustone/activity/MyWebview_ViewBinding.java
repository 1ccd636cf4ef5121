/*
 * Binds MyWebview's single WebView for ButterKnife and clears it on unbind, which throws if run
 * twice.
 */
package com.evdeto.augustone.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class MyWebview_ViewBinding implements Unbinder {
  private MyWebview target;

  public MyWebview_ViewBinding(MyWebview target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWebview_ViewBinding(MyWebview target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a WebView, so onCreate never loads a
    // url into an unbound field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyWebview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
