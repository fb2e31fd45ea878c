/*
 * Wraps the fragment_taldalix_home_tab2 layout: a FrameLayout root holding a tip animation image,
 * a weight selector, a power readout and a number text. inflate builds the tree and delegates to
 * bind, which finds the four views in order and throws, naming the first one that is absent. The
 * resulting object only holds references and adds no behavior of its own.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixPowerTextView;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixWeightSelectView;

/**
 * Binding for R.layout.fragment_taldalix_home_tab2, rooted at a FrameLayout, with four required
 * child views.
 */
public final class FragmentTaldalixHomeTab2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTipAnim;

  @NonNull
  public final TaldalixWeightSelectView kgSelectView;

  @NonNull
  public final TaldalixPowerTextView powerText;

  @NonNull
  public final TextView tvNumber;

  private FragmentTaldalixHomeTab2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTipAnim, @NonNull TaldalixWeightSelectView kgSelectView,
      @NonNull TaldalixPowerTextView powerText, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivTipAnim = ivTipAnim;
    this.kgSelectView = kgSelectView;
    this.powerText = powerText;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaldalixHomeTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but does not receive it during inflation; addView
    // attaches it afterwards, only on request.
    View root = inflater.inflate(R.layout.fragment_taldalix_home_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeTab2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks follow field order; if iv_tip_anim and tv_number were both missing, only
      // iv_tip_anim would be reported.
      ImageView ivTipAnim = rootView.findViewById(R.id.iv_tip_anim);
      if (ivTipAnim == null) {
        id = R.id.iv_tip_anim;
        break missingId;
      }

      TaldalixWeightSelectView kgSelectView = rootView.findViewById(R.id.kg_select_view);
      if (kgSelectView == null) {
        id = R.id.kg_select_view;
        break missingId;
      }

      TaldalixPowerTextView powerText = rootView.findViewById(R.id.power_text);
      if (powerText == null) {
        id = R.id.power_text;
        break missingId;
      }

      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        id = R.id.tv_number;
        break missingId;
      }

      // The root is cast to FrameLayout only after all four views were found, so a binding never
      // holds a null field.
      return new FragmentTaldalixHomeTab2Binding((FrameLayout) rootView, ivTipAnim, kgSelectView,
          powerText, tvNumber);
    }
    // The numeric id is turned into its full resource name, ending for example in
    // id/kg_select_view, before being placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
