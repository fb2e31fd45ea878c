/*
 * Connects PlanCalendarActivity's annotated fields and its onClick handler to the views of its
 * layout. The constructor looks up each id in the source view and fails if a view is missing or
 * has the wrong type. It attaches a debouncing click listener to four views, and each listener
 * forwards to target.onClick. unbind reverses this: it nulls every field, detaches the four
 * listeners and drops the target, so a second unbind throws.
 */
package com.fenvatia.scale.ui.activity.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class PlanCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private PlanCalendarActivity target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewReset;

  private View viewFoodTip;

  private View viewTip;

  @UiThread
  public PlanCalendarActivity_ViewBinding(PlanCalendarActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanCalendarActivity_ViewBinding(final PlanCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type.
    target.calenderLayout = Utils.findRequiredViewAsType(source, R.id.calenderLayout, "field 'calenderLayout'", PlanCalendarFrameLayout.class);
    target.pastDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_pastDays, "field 'pastDaysTv'", TextView.class);
    target.beOverDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_be_over_day, "field 'beOverDaysTv'", TextView.class);
    target.targetTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_target_type, "field 'targetTypeTv'", TextView.class);
    target.sportRecycle = Utils.findRequiredViewAsType(source, R.id.sport_recycle, "field 'sportRecycle'", RecyclerView.class);
    target.foodRecycle = Utils.findRequiredViewAsType(source, R.id.food_recycle, "field 'foodRecycle'", RecyclerView.class);
    target.sportCard = Utils.findRequiredViewAsType(source, R.id.card_sport, "field 'sportCard'", CardView.class);
    target.foodCard = Utils.findRequiredViewAsType(source, R.id.card_food, "field 'foodCard'", CardView.class);
    target.tipCard = Utils.findRequiredViewAsType(source, R.id.card_tip, "field 'tipCard'", CardView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'homeTv'", TextView.class);
    target.sportRestLayout = Utils.findRequiredViewAsType(source, R.id.ll_sport_rest, "field 'sportRestLayout'", ConstraintLayout.class);
    target.planBgImg = Utils.findRequiredViewAsType(source, R.id.plan_bg, "field 'planBgImg'", ImageView.class);
    target.adsRl = Utils.findRequiredViewAsType(source, R.id.ads_rl, "field 'adsRl'", RelativeLayout.class);
    target.adsTv = Utils.findRequiredViewAsType(source, R.id.ads_tv, "field 'adsTv'", TextView.class);
    // These are the same ids as the activity's @OnClick list. Each gets its own listener, but all
    // call the single onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores a click that comes before its debounce resets, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_tip, "method 'onClick'");
    viewFoodTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tip, "method 'onClick'");
    viewTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanCalendarActivity target = this.target;
    // A second call throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, delayed work that reads these fields finds null, which the activity's refreshUI
    // task checks for.
    target.calenderLayout = null;
    target.pastDaysTv = null;
    target.beOverDaysTv = null;
    target.targetTypeTv = null;
    target.sportRecycle = null;
    target.foodRecycle = null;
    target.sportCard = null;
    target.foodCard = null;
    target.tipCard = null;
    target.homeTv = null;
    target.sportRestLayout = null;
    target.planBgImg = null;
    target.adsRl = null;
    target.adsTv = null;

    // Removing the listeners stops the views from keeping references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewFoodTip.setOnClickListener(null);
    viewFoodTip = null;
    viewTip.setOnClickListener(null);
    viewTip = null;
  }
}
