/*
 * Binds a search-result row's title TextView for ButterKnife and makes a tap on it call the
 * holder's onViewClicked. The title view is kept so unbind can detach the listener and clear the
 * field; a second unbind throws IllegalStateException.
 */
package com.evdeto.augustone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class SearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchHolder target;

  private View titleView;

  public SearchAdapter$SearchHolder_ViewBinding(final SearchAdapter.SearchHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup fills the title field and carries the click; a missing id or a view that is
    // not a TextView throws.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    // Debounced, so a fast double tap opens the article once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
