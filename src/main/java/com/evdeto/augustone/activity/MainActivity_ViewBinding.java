/*
 * Binds MainActivity's fourteen clickable views for ButterKnife and routes all of them to the
 * single target.onViewClicked, which switches on the view id. The user-name view is both a field
 * and a click target, so it is found once and then cast. The other thirteen only get listeners.
 * Each view is kept in its own field so unbind can remove every listener and drop the references;
 * unbind can run only once.
 */
package com.evdeto.augustone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.augustone.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also uses it to detect a second call.
   */
  private MainActivity target;

  private View userNameView;

  private View apartmentView;

  private View newsOneView;

  private View newsTwoView;

  private View talentView;

  private View calculatorView;

  private View coreMemberView;

  private View circleView;

  private View enterpriseView;

  private View searchView;

  private View threeOneView;

  private View threeTwoView;

  private View setView;

  private View safeView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the userName field and its click listener; the description string
    // names both for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    // Every listener passes the tapped view itself, so onViewClicked can tell the fourteen apart
    // by id. Debouncing drops a fast second tap on any of them until clicks are re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only click targets, so findRequiredView is enough; each lookup still
    // throws if its id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.apartment, "method 'onViewClicked'");
    apartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_one, "method 'onViewClicked'");
    newsOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_two, "method 'onViewClicked'");
    newsTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talent, "method 'onViewClicked'");
    talentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calculator, "method 'onViewClicked'");
    calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.core_member, "method 'onViewClicked'");
    coreMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle, "method 'onViewClicked'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise, "method 'onViewClicked'");
    enterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_one, "method 'onViewClicked'");
    threeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_two, "method 'onViewClicked'");
    threeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "method 'onViewClicked'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe, "method 'onViewClicked'");
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;

    // Clearing each listener releases the anonymous class that captures target, so the views no
    // longer hold the activity.
    userNameView.setOnClickListener(null);
    userNameView = null;
    apartmentView.setOnClickListener(null);
    apartmentView = null;
    newsOneView.setOnClickListener(null);
    newsOneView = null;
    newsTwoView.setOnClickListener(null);
    newsTwoView = null;
    talentView.setOnClickListener(null);
    talentView = null;
    calculatorView.setOnClickListener(null);
    calculatorView = null;
    coreMemberView.setOnClickListener(null);
    coreMemberView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    enterpriseView.setOnClickListener(null);
    enterpriseView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    threeOneView.setOnClickListener(null);
    threeOneView = null;
    threeTwoView.setOnClickListener(null);
    threeTwoView = null;
    setView.setOnClickListener(null);
    setView = null;
    safeView.setOnClickListener(null);
    safeView = null;
  }
}
