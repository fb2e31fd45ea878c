/*
 * Binds the R.layout.activity_my_integral tree to typed fields for its widgets, including the
 * custom IntegralBallView, IntegralSignCalendar and MyIntegralTaskListView. The inflate overloads
 * create the tree and pass its root to bind. bind resolves twenty-five child ids one after another
 * and throws on the first that is absent. Two of those ids, id_seckill and tipsLayout, are found
 * as plain views and then passed to their own binding classes, so those two fields hold binding
 * objects rather than views. Only bind reaches the private constructor, so a returned instance has
 * every field filled.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.integral.IntegralBallView;
import com.fenvatia.haoqing.integral.IntegralSignCalendar;
import com.fenvatia.haoqing.integral.MyIntegralTaskListView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.base.view.databinding.ViewSystemNotificationTipBinding;

public final class ActivityMyIntegralBinding implements ViewBinding {
  /**
   * The layout root must be a ConstraintLayout, because bind casts it to that type and getRoot
   * returns it as such.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commodityRecycle;

  @NonNull
  public final FrameLayout flDraw;

  @NonNull
  public final FrameLayout flSystemNotificationTip;

  /**
   * Holds the object that LayoutIntegralSeckillBinding.bind returned for the view found under
   * id_seckill, not that view itself.
   */
  @NonNull
  public final LayoutIntegralSeckillBinding idSeckill;

  @NonNull
  public final IntegralBallView integralView;

  @NonNull
  public final ImageDraweeView ivDrawCover;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final ConstraintLayout llDraw;

  @NonNull
  public final LinearLayout llNewUserGift;

  @NonNull
  public final MyIntegralTaskListView myIntegralList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IntegralSignCalendar signCalendar;

  /**
   * Like idSeckill, this is the object that ViewSystemNotificationTipBinding.bind returned for the
   * view under tipsLayout, not the view.
   */
  @NonNull
  public final ViewSystemNotificationTipBinding tipsLayout;

  @NonNull
  public final CustomTitleView titleBar;

  @NonNull
  public final TextView tvCommodityTitle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvDrawTitle;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvMoreCommodity;

  @NonNull
  public final TextView tvNewUserGiftSubtitle;

  @NonNull
  public final TextView tvNewUserGiftTitle;

  /**
   * Takes twenty-six arguments, the root followed by the fields in declaration order. bind passes
   * them by position, so adding or reordering a field means changing the field list, this
   * signature and the call in bind together.
   */
  private ActivityMyIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commodityRecycle, @NonNull FrameLayout flDraw,
      @NonNull FrameLayout flSystemNotificationTip,
      @NonNull LayoutIntegralSeckillBinding idSeckill, @NonNull IntegralBallView integralView,
      @NonNull ImageDraweeView ivDrawCover, @NonNull LinearLayout llCommodity,
      @NonNull ConstraintLayout llDraw, @NonNull LinearLayout llNewUserGift,
      @NonNull MyIntegralTaskListView myIntegralList, @NonNull NestedScrollView scrollView,
      @NonNull IntegralSignCalendar signCalendar, @NonNull ViewSystemNotificationTipBinding tipsLayout,
      @NonNull CustomTitleView titleBar, @NonNull TextView tvCommodityTitle, @NonNull TextView tvDay,
      @NonNull TextView tvDayUnit, @NonNull TextView tvDrawTitle, @NonNull TextView tvHour,
      @NonNull TextView tvHourUnit, @NonNull TextView tvMinute, @NonNull TextView tvMinuteUnit,
      @NonNull TextView tvMoreCommodity, @NonNull TextView tvNewUserGiftSubtitle,
      @NonNull TextView tvNewUserGiftTitle) {
    this.rootView = rootView;
    this.commodityRecycle = commodityRecycle;
    this.flDraw = flDraw;
    this.flSystemNotificationTip = flSystemNotificationTip;
    this.idSeckill = idSeckill;
    this.integralView = integralView;
    this.ivDrawCover = ivDrawCover;
    this.llCommodity = llCommodity;
    this.llDraw = llDraw;
    this.llNewUserGift = llNewUserGift;
    this.myIntegralList = myIntegralList;
    this.scrollView = scrollView;
    this.signCalendar = signCalendar;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.tvCommodityTitle = tvCommodityTitle;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvDrawTitle = tvDrawTitle;
    this.tvHour = tvHour;
    this.tvHourUnit = tvHourUnit;
    this.tvMinute = tvMinute;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvMoreCommodity = tvMoreCommodity;
    this.tvNewUserGiftSubtitle = tvNewUserGiftSubtitle;
    this.tvNewUserGiftTitle = tvNewUserGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout's own root rather than the parent.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIntegralBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id first, so a break reports the right name. For example, a layout
    // lacking only tv_minute passes twenty lookups, breaks at the twenty-first, and the message
    // names tv_minute.
    missingId: {
      id = R.id.commodity_recycle;
      // findChildViewById returns its match cast to the declared type of the variable it is
      // assigned to. A view whose class in the layout differs from the class declared here
      // therefore fails with ClassCastException instead of breaking out as missing.
      RecyclerView commodityRecycle = ViewBindings.findChildViewById(rootView, id);
      if (commodityRecycle == null) {
        break missingId;
      }

      id = R.id.fl_draw;
      FrameLayout flDraw = ViewBindings.findChildViewById(rootView, id);
      if (flDraw == null) {
        break missingId;
      }

      id = R.id.fl_system_notification_tip;
      FrameLayout flSystemNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (flSystemNotificationTip == null) {
        break missingId;
      }

      id = R.id.id_seckill;
      // Looked up as a plain View because only its binding class uses it. The null check still
      // runs first, so a missing id_seckill is reported by name before
      // LayoutIntegralSeckillBinding.bind is ever called.
      View idSeckill = ViewBindings.findChildViewById(rootView, id);
      if (idSeckill == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. Whatever it does with the subtree
      // happens even if a later view of this layout is missing and the whole call then throws.
      LayoutIntegralSeckillBinding binding_idSeckill = LayoutIntegralSeckillBinding.bind(idSeckill);

      id = R.id.integral_view;
      IntegralBallView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.iv_draw_cover;
      ImageDraweeView ivDrawCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawCover == null) {
        break missingId;
      }

      id = R.id.ll_commodity;
      LinearLayout llCommodity = ViewBindings.findChildViewById(rootView, id);
      if (llCommodity == null) {
        break missingId;
      }

      id = R.id.ll_draw;
      ConstraintLayout llDraw = ViewBindings.findChildViewById(rootView, id);
      if (llDraw == null) {
        break missingId;
      }

      id = R.id.ll_new_user_gift;
      LinearLayout llNewUserGift = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserGift == null) {
        break missingId;
      }

      id = R.id.my_integral_list;
      MyIntegralTaskListView myIntegralList = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signCalendar;
      IntegralSignCalendar signCalendar = ViewBindings.findChildViewById(rootView, id);
      if (signCalendar == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      // Handled the same way as id_seckill: checked for null as a View, then passed to its own
      // binding class before the lookups continue.
      View tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }
      ViewSystemNotificationTipBinding binding_tipsLayout = ViewSystemNotificationTipBinding.bind(tipsLayout);

      id = R.id.title_bar;
      CustomTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_commodity_title;
      TextView tvCommodityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityTitle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_draw_title;
      TextView tvDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      TextView tvMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_more_commodity;
      TextView tvMoreCommodity = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCommodity == null) {
        break missingId;
      }

      id = R.id.tv_new_user_gift_subtitle;
      TextView tvNewUserGiftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserGiftSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_new_user_gift_title;
      TextView tvNewUserGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserGiftTitle == null) {
        break missingId;
      }

      // The idSeckill and tipsLayout positions receive the two nested binding objects, not the
      // views that were found.
      return new ActivityMyIntegralBinding((ConstraintLayout) rootView, commodityRecycle, flDraw,
          flSystemNotificationTip, binding_idSeckill, integralView, ivDrawCover, llCommodity,
          llDraw, llNewUserGift, myIntegralList, scrollView, signCalendar, binding_tipsLayout,
          titleBar, tvCommodityTitle, tvDay, tvDayUnit, tvDrawTitle, tvHour, tvHourUnit, tvMinute,
          tvMinuteUnit, tvMoreCommodity, tvNewUserGiftSubtitle, tvNewUserGiftTitle);
    }
    // Every one of the twenty-five breaks ends here, with id holding the first id that had no
    // matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
