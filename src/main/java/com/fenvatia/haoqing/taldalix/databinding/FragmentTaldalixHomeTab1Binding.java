/*
 * Binds a home tab layout with a LinearLayout root and ten required descendants. These are a
 * CardView, a gradient background view, an arrow image, a linear layout, a custom power text view
 * and five text views. The two inflate overloads pass through to bind, which checks each id in
 * turn. It builds the binding only when all ten are found and otherwise throws with the first
 * missing name. The finished object is a holder of final references with nothing to reset.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.home.HomeGradientBgView;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;

public final class FragmentTaldalixHomeTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView comes from the androidx cardview library, so the layout must declare that class under
   * card_bind for the typed lookup to succeed.
   */
  @NonNull
  public final CardView cardBind;

  @NonNull
  public final HomeGradientBgView gradientBgView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llNotBind;

  /**
   * A project view class. The same power_text id is used in the second tab's layout, but each
   * binding searches only its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final TaldalixPowerTextView powerText;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvLastPower;

  @NonNull
  public final TextView tvMaxPower;

  @NonNull
  public final TextView tvMaxUnit;

  @NonNull
  public final TextView tvTodayNumber;

  private FragmentTaldalixHomeTab1Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBind, @NonNull HomeGradientBgView gradientBgView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llNotBind,
      @NonNull TaldalixPowerTextView powerText, @NonNull TextView tvBind,
      @NonNull TextView tvLastPower, @NonNull TextView tvMaxPower, @NonNull TextView tvMaxUnit,
      @NonNull TextView tvTodayNumber) {
    this.rootView = rootView;
    this.cardBind = cardBind;
    this.gradientBgView = gradientBgView;
    this.ivArrow = ivArrow;
    this.llNotBind = llNotBind;
    this.powerText = powerText;
    this.tvBind = tvBind;
    this.tvLastPower = tvLastPower;
    this.tvMaxPower = tvMaxPower;
    this.tvMaxUnit = tvMaxUnit;
    this.tvTodayNumber = tvTodayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaldalixHomeTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The returned root has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attachment happens below so that bind receives
    // the tab's LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_taldalix_home_tab1, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeTab1Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups are limited to rootView's descendants. The gradient_bg_view id that this layout
      // shares with the home screen therefore resolves to this tab's own view.
      id = R.id.card_bind;
      CardView cardBind = ViewBindings.findChildViewById(rootView, id);
      if (cardBind == null) {
        break missingId;
      }

      id = R.id.gradient_bg_view;
      HomeGradientBgView gradientBgView = ViewBindings.findChildViewById(rootView, id);
      if (gradientBgView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_not_bind;
      LinearLayout llNotBind = ViewBindings.findChildViewById(rootView, id);
      if (llNotBind == null) {
        break missingId;
      }

      id = R.id.power_text;
      TaldalixPowerTextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_last_power;
      TextView tvLastPower = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPower == null) {
        break missingId;
      }

      id = R.id.tv_max_power;
      TextView tvMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPower == null) {
        break missingId;
      }

      id = R.id.tv_max_unit;
      TextView tvMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxUnit == null) {
        break missingId;
      }

      id = R.id.tv_today_number;
      TextView tvTodayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found. A root of any
      // other class throws ClassCastException at this point.
      return new FragmentTaldalixHomeTab1Binding((LinearLayout) rootView, cardBind, gradientBgView,
          ivArrow, llNotBind, powerText, tvBind, tvLastPower, tvMaxPower, tvMaxUnit,
          tvTodayNumber);
    }
    // If the id is unknown to the resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException below can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
