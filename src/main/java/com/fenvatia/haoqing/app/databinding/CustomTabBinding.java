/*
 * Binds the custom_tab layout: a FrameLayout root plus 21 required child views, grouped by name
 * prefix into image, text and container views, with two dot views and a tips pair. Callers inflate
 * through an overload or pass an existing tree to bind. bind looks up each ID in a fixed order,
 * then passes the results to the private constructor. After construction every public field is
 * non-null and stays fixed. A layout missing any one ID never yields an instance.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.BaseMagicBackground;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CustomTabBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so the layout's top-level element must be a
   * FrameLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseMagicBackground mbTab2Tips;

  @NonNull
  public final ImageView tabExerciseImg;

  @NonNull
  public final LinearLayout tabExerciseLayout;

  @NonNull
  public final TextView tabExerciseText;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View tabIDot;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView tabMallImg;

  @NonNull
  public final RelativeLayout tabMallLayout;

  @NonNull
  public final ImageDraweeView tabMallOperaImg;

  @NonNull
  public final TextView tabMallText;

  @NonNull
  public final RelativeLayout tabMe;

  @NonNull
  public final ImageView tabMeImg;

  @NonNull
  public final TextView tabMeText;

  @NonNull
  public final ImageView tabMeasureImg;

  @NonNull
  public final LinearLayout tabMeasureLayout;

  @NonNull
  public final TextView tabMeasureText;

  /**
   * Like the other dot, this field is a plain View, so bind accepts whatever class the layout
   * declares for it.
   */
  @NonNull
  public final View tabServiceDot;

  @NonNull
  public final ImageView tabServiceImg;

  @NonNull
  public final RelativeLayout tabServiceLayout;

  @NonNull
  public final TextView tabServiceText;

  @NonNull
  public final TextView tvTab2Tips;

  /**
   * This constructor is private, so instances come only from bind, which has already rejected
   * every null reference. The constructor stores the arguments unchecked, and their order must
   * match the call in bind.
   */
  private CustomTabBinding(@NonNull FrameLayout rootView,
      @NonNull BaseMagicBackground mbTab2Tips, @NonNull ImageView tabExerciseImg,
      @NonNull LinearLayout tabExerciseLayout, @NonNull TextView tabExerciseText,
      @NonNull View tabIDot, @NonNull LinearLayout tabLayout, @NonNull ImageView tabMallImg,
      @NonNull RelativeLayout tabMallLayout, @NonNull ImageDraweeView tabMallOperaImg,
      @NonNull TextView tabMallText, @NonNull RelativeLayout tabMe, @NonNull ImageView tabMeImg,
      @NonNull TextView tabMeText, @NonNull ImageView tabMeasureImg,
      @NonNull LinearLayout tabMeasureLayout, @NonNull TextView tabMeasureText,
      @NonNull View tabServiceDot, @NonNull ImageView tabServiceImg,
      @NonNull RelativeLayout tabServiceLayout, @NonNull TextView tabServiceText,
      @NonNull TextView tvTab2Tips) {
    this.rootView = rootView;
    this.mbTab2Tips = mbTab2Tips;
    this.tabExerciseImg = tabExerciseImg;
    this.tabExerciseLayout = tabExerciseLayout;
    this.tabExerciseText = tabExerciseText;
    this.tabIDot = tabIDot;
    this.tabLayout = tabLayout;
    this.tabMallImg = tabMallImg;
    this.tabMallLayout = tabMallLayout;
    this.tabMallOperaImg = tabMallOperaImg;
    this.tabMallText = tabMallText;
    this.tabMe = tabMe;
    this.tabMeImg = tabMeImg;
    this.tabMeText = tabMeText;
    this.tabMeasureImg = tabMeasureImg;
    this.tabMeasureLayout = tabMeasureLayout;
    this.tabMeasureText = tabMeasureText;
    this.tabServiceDot = tabServiceDot;
    this.tabServiceImg = tabServiceImg;
    this.tabServiceLayout = tabServiceLayout;
    this.tabServiceText = tabServiceText;
    this.tvTab2Tips = tvTab2Tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets default layout parameters until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent only shapes the layout parameters. With
    // attachToParent true and a null parent, the next line throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so only the earliest missing ID
    // is reported even if several are absent.
    missingId: {
      id = R.id.mb_tab_2_tips;
      // findChildViewById is generic, so this assignment casts the view it finds. A view with this
      // ID but an incompatible class throws ClassCastException here instead of reaching the null
      // check.
      BaseMagicBackground mbTab2Tips = ViewBindings.findChildViewById(rootView, id);
      if (mbTab2Tips == null) {
        break missingId;
      }

      id = R.id.tab_exercise_img;
      ImageView tabExerciseImg = ViewBindings.findChildViewById(rootView, id);
      if (tabExerciseImg == null) {
        break missingId;
      }

      id = R.id.tab_exercise_layout;
      LinearLayout tabExerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabExerciseLayout == null) {
        break missingId;
      }

      id = R.id.tab_exercise_text;
      TextView tabExerciseText = ViewBindings.findChildViewById(rootView, id);
      if (tabExerciseText == null) {
        break missingId;
      }

      id = R.id.tab_i_dot;
      View tabIDot = ViewBindings.findChildViewById(rootView, id);
      if (tabIDot == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_mall_img;
      ImageView tabMallImg = ViewBindings.findChildViewById(rootView, id);
      if (tabMallImg == null) {
        break missingId;
      }

      id = R.id.tab_mall_layout;
      RelativeLayout tabMallLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMallLayout == null) {
        break missingId;
      }

      id = R.id.tab_mall_opera_img;
      // The field type must match the class the layout declares for tab_mall_opera_img; otherwise
      // the cast fails as described above.
      ImageDraweeView tabMallOperaImg = ViewBindings.findChildViewById(rootView, id);
      if (tabMallOperaImg == null) {
        break missingId;
      }

      id = R.id.tab_mall_text;
      TextView tabMallText = ViewBindings.findChildViewById(rootView, id);
      if (tabMallText == null) {
        break missingId;
      }

      id = R.id.tab_me;
      RelativeLayout tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.tab_me_img;
      ImageView tabMeImg = ViewBindings.findChildViewById(rootView, id);
      if (tabMeImg == null) {
        break missingId;
      }

      id = R.id.tab_me_text;
      TextView tabMeText = ViewBindings.findChildViewById(rootView, id);
      if (tabMeText == null) {
        break missingId;
      }

      id = R.id.tab_measure_img;
      ImageView tabMeasureImg = ViewBindings.findChildViewById(rootView, id);
      if (tabMeasureImg == null) {
        break missingId;
      }

      id = R.id.tab_measure_layout;
      LinearLayout tabMeasureLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMeasureLayout == null) {
        break missingId;
      }

      id = R.id.tab_measure_text;
      TextView tabMeasureText = ViewBindings.findChildViewById(rootView, id);
      if (tabMeasureText == null) {
        break missingId;
      }

      id = R.id.tab_service_dot;
      View tabServiceDot = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceDot == null) {
        break missingId;
      }

      id = R.id.tab_service_img;
      ImageView tabServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceImg == null) {
        break missingId;
      }

      id = R.id.tab_service_layout;
      RelativeLayout tabServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceLayout == null) {
        break missingId;
      }

      id = R.id.tab_service_text;
      TextView tabServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceText == null) {
        break missingId;
      }

      id = R.id.tv_tab_2_tips;
      TextView tvTab2Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Tips == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root cast here is the last point that can
      // fail.
      return new CustomTabBinding((FrameLayout) rootView, mbTab2Tips, tabExerciseImg,
          tabExerciseLayout, tabExerciseText, tabIDot, tabLayout, tabMallImg, tabMallLayout,
          tabMallOperaImg, tabMallText, tabMe, tabMeImg, tabMeText, tabMeasureImg, tabMeasureLayout,
          tabMeasureText, tabServiceDot, tabServiceImg, tabServiceLayout, tabServiceText,
          tvTab2Tips);
    }
    // For example, if only tab_service_dot is absent, the first 16 lookups pass and id holds
    // R.id.tab_service_dot. The message then ends in "id/tab_service_dot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
