/*
 * Binds the two option layouts and their labels for TaldalixABSelectView. The one-argument
 * constructor uses the view itself as the root to search. Clicks on both layouts go through
 * DebouncingOnClickListener, which drops rapid repeated clicks, to onSelectEvent with the clicked
 * view. The clickable views are kept so unbind can remove their listeners after clearing the
 * fields. unbind works once per binding.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class TaldalixABSelectView_ViewBinding implements Unbinder {
  private TaldalixABSelectView target;

  private View viewSelect1;

  private View viewSelect2;

  @UiThread
  public TaldalixABSelectView_ViewBinding(TaldalixABSelectView target) {
    // Searching the view itself works because the layout was inflated into it before binding.
    this(target, target);
  }

  @UiThread
  public TaldalixABSelectView_ViewBinding(final TaldalixABSelectView target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_select_1, "field 'mSelectLl1' and method 'onSelectEvent'");
    target.mSelectLl1 = Utils.castView(view, R.id.ll_select_1, "field 'mSelectLl1'", LinearLayout.class);
    viewSelect1 = view;
    // Passes the clicked view on, so onSelectEvent tells the options apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectEvent(clicked);
      }
    });
    target.mSelectTv1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'mSelectTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_2, "field 'mSelectLl2' and method 'onSelectEvent'");
    target.mSelectLl2 = Utils.castView(view, R.id.ll_select_2, "field 'mSelectLl2'", LinearLayout.class);
    viewSelect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectEvent(clicked);
      }
    });
    target.mSelectTv2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'mSelectTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaldalixABSelectView target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectLl1 = null;
    target.mSelectTv1 = null;
    target.mSelectLl2 = null;
    target.mSelectTv2 = null;

    // Removing the listeners stops a later tap from calling into a view whose fields are already
    // null.
    viewSelect1.setOnClickListener(null);
    viewSelect1 = null;
    viewSelect2.setOnClickListener(null);
    viewSelect2 = null;
  }
}
