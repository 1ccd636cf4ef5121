/*
 * Binds an apartment row's name, address and price TextViews into the holder for ButterKnife and
 * nulls them on unbind. There are no click bindings, so unbind only clears fields; a second unbind
 * throws.
 */
package com.evdeto.augustone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class ApartmentAdapter$ApartmentHolder_ViewBinding implements Unbinder {
  private ApartmentAdapter.ApartmentHolder target;

  public ApartmentAdapter$ApartmentHolder_ViewBinding(ApartmentAdapter.ApartmentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    ApartmentAdapter.ApartmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.price = null;
  }
}
