/*
 * Binds the views of the fragment_taldalix_home_tab1 layout to typed fields. These are a bind
 * card, a not-bound panel, a power readout view, and text fields for the last, maximum and today
 * values. Either inflate overload produces the view tree and passes its root to bind. bind can
 * also be called on a root inflated elsewhere, such as one a fragment already holds. Lookups
 * happen once, when bind runs, so a view swapped into the tree later is not reflected in the
 * fields.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.taldalix.home.HomeGradientBgView;
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixPowerTextView;

/**
 * Binding for R.layout.fragment_taldalix_home_tab1, rooted at a LinearLayout. All ten child views
 * are required; bind throws on the first one that is absent.
 */
public final class FragmentTaldalixHomeTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires both cardBind and llNotBind to exist in the tree; nothing here shows or hides
   * either, so any switching between them is up to callers.
   */
  @NonNull
  public final CardView cardBind;

  @NonNull
  public final HomeGradientBgView gradientBgView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llNotBind;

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
    // Narrowed to LinearLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static FragmentTaldalixHomeTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done separately, once,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_taldalix_home_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeTab1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This is the first lookup, and checks stop at the first miss, so a layout lacking both
      // card_bind and tv_today_number reports only card_bind.
      CardView cardBind = rootView.findViewById(R.id.card_bind);
      if (cardBind == null) {
        id = R.id.card_bind;
        break missingId;
      }

      HomeGradientBgView gradientBgView = rootView.findViewById(R.id.gradient_bg_view);
      if (gradientBgView == null) {
        id = R.id.gradient_bg_view;
        break missingId;
      }

      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }

      LinearLayout llNotBind = rootView.findViewById(R.id.ll_not_bind);
      if (llNotBind == null) {
        id = R.id.ll_not_bind;
        break missingId;
      }

      // powerText is requested as TaldalixPowerTextView; a power_text view of another class fails
      // here with ClassCastException rather than with the missing-view message.
      TaldalixPowerTextView powerText = rootView.findViewById(R.id.power_text);
      if (powerText == null) {
        id = R.id.power_text;
        break missingId;
      }

      TextView tvBind = rootView.findViewById(R.id.tv_bind);
      if (tvBind == null) {
        id = R.id.tv_bind;
        break missingId;
      }

      TextView tvLastPower = rootView.findViewById(R.id.tv_last_power);
      if (tvLastPower == null) {
        id = R.id.tv_last_power;
        break missingId;
      }

      TextView tvMaxPower = rootView.findViewById(R.id.tv_max_power);
      if (tvMaxPower == null) {
        id = R.id.tv_max_power;
        break missingId;
      }

      TextView tvMaxUnit = rootView.findViewById(R.id.tv_max_unit);
      if (tvMaxUnit == null) {
        id = R.id.tv_max_unit;
        break missingId;
      }

      TextView tvTodayNumber = rootView.findViewById(R.id.tv_today_number);
      if (tvTodayNumber == null) {
        id = R.id.tv_today_number;
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout.
      return new FragmentTaldalixHomeTab1Binding((LinearLayout) rootView, cardBind, gradientBgView,
          ivArrow, llNotBind, powerText, tvBind, tvLastPower, tvMaxPower, tvMaxUnit, tvTodayNumber);
    }
    // getResourceName gives the full package:id/entry name, so a missing tv_max_unit produces a
    // message ending in id/tv_max_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
