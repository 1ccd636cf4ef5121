/*
 * Binds SetActivity's five view fields and its click handler to the layout. a_save, s_head and
 * s_put_sex are both fields and click targets, so each is found once, cast to its field type and
 * given a listener. l_put_nick and l_put_introduce are fields only, and s_sex only forwards
 * clicks. unbind nulls the fields, detaches the four listeners, and may run only once.
 */
package com.evdeto.augustone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * The four kept views are exactly the click targets, held so unbind can remove their listeners.
   */
  private View view7f08000b;

  private View view7f080131;

  private View view7f080134;

  private View view7f080135;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_save, "field 'aSave' and method 'onViewClicked'");
    // castView checks the view already found against the field's type and throws on a mismatch,
    // naming the field in the message.
    target.aSave = Utils.castView(view, R.id.a_save, "field 'aSave'", TextView.class);
    view7f08000b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_head, "field 'sHead' and method 'onViewClicked'");
    target.sHead = Utils.castView(view, R.id.s_head, "field 'sHead'", RoundedImageView.class);
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lPutNick = Utils.findRequiredViewAsType(source, R.id.l_put_nick, "field 'lPutNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.s_put_sex, "field 'sPutSex' and method 'onViewClicked'");
    target.sPutSex = Utils.castView(view, R.id.s_put_sex, "field 'sPutSex'", TextView.class);
    view7f080134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lPutIntroduce = Utils.findRequiredViewAsType(source, R.id.l_put_introduce, "field 'lPutIntroduce'", EditText.class);
    // s_sex has no field; onViewClicked treats its clicks like s_put_sex and opens the gender
    // dialog.
    view = Utils.findRequiredView(source, R.id.s_sex, "method 'onViewClicked'");
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing it, so the field nulling below still reaches
    // the activity.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSave = null;
    target.sHead = null;
    target.lPutNick = null;
    target.sPutSex = null;
    target.lPutIntroduce = null;

    view7f08000b.setOnClickListener(null);
    view7f08000b = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080134.setOnClickListener(null);
    view7f080134 = null;
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
  }
}
