/*
 * Holds typed references to the views of the activity_setting_personal_recommend layout: the root
 * ConstraintLayout, a nested ConstraintLayout, a Switch, a CustomTitleView and a TextView. Both
 * inflate overloads create the layout and pass its root to bind, which can also be called directly
 * on a root inflated elsewhere. bind looks up all four ids before it calls the private
 * constructor, so any instance it returns has every field set.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * A view binding for the layout activity_setting_personal_recommend.
 */
public final class ActivitySettingPersonalRecommendBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to ConstraintLayout and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** Binding for R.id.layout_personal_recommend_ad */
  @NonNull
  public final ConstraintLayout layoutPersonalRecommendAd;

  /** Binding for R.id.switch_open_personal_recommend_ad */
  @NonNull
  public final Switch switchOpenPersonalRecommendAd;

  /** Binding for R.id.title_view */
  @NonNull
  public final CustomTitleView titleView;

  /** Binding for R.id.tv_personal_recommend_ad_close */
  @NonNull
  public final TextView tvPersonalRecommendAdClose;

  /**
   * Reachable only from bind; it stores the four already-verified views plus the root without
   * further checks.
   */
  private ActivitySettingPersonalRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPersonalRecommendAd,
      @NonNull Switch switchOpenPersonalRecommendAd, @NonNull CustomTitleView titleView,
      @NonNull TextView tvPersonalRecommendAdClose) {
    this.rootView = rootView;
    this.layoutPersonalRecommendAd = layoutPersonalRecommendAd;
    this.switchOpenPersonalRecommendAd = switchOpenPersonalRecommendAd;
    this.titleView = titleView;
    this.tvPersonalRecommendAdClose = tvPersonalRecommendAdClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout params come
    // from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is done by hand just below, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_personal_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPersonalRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so on a break id still names the view that was
    // missing. Views checked earlier are discarded, and the first absent one in this order is the
    // one reported.
    missingId: {
      id = R.id.layout_personal_recommend_ad;
      ConstraintLayout layoutPersonalRecommendAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalRecommendAd == null) {
        break missingId;
      }

      id = R.id.switch_open_personal_recommend_ad;
      Switch switchOpenPersonalRecommendAd = ViewBindings.findChildViewById(rootView, id);
      if (switchOpenPersonalRecommendAd == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_personal_recommend_ad_close;
      TextView tvPersonalRecommendAdClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRecommendAdClose == null) {
        break missingId;
      }

      // rootView is cast only once all four lookups have passed, so a root of another type throws
      // ClassCastException at this point.
      return new ActivitySettingPersonalRecommendBinding((ConstraintLayout) rootView,
          layoutPersonalRecommendAd, switchOpenPersonalRecommendAd, titleView,
          tvPersonalRecommendAdClose);
    }
    // Converts the failing id to its resource name so the exception message reads as a layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
