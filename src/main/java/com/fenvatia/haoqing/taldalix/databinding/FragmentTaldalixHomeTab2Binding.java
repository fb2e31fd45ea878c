/*
 * Binds a second home tab layout with a FrameLayout root and four required descendants: an image,
 * a weight select view, a power text view and a text view. Both inflate overloads end in bind,
 * which resolves the four ids in order. It either returns a fully populated binding or throws for
 * the first missing one.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixWeightSelectView;

public final class FragmentTaldalixHomeTab2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTipAnim;

  /**
   * A project view class. The layout must declare it, or a subclass, under kg_select_view, or the
   * assignment in bind throws ClassCastException.
   */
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
    // With no parent, the inflater drops the root's layout attributes. The caller must add the
    // returned view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this tab's FrameLayout, which bind requires as
    // its root.
    View root = inflater.inflate(R.layout.fragment_taldalix_home_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeTab2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // If several ids are missing, only the first in this order is reported, for example
      // iv_tip_anim ahead of tv_number.
      id = R.id.iv_tip_anim;
      ImageView ivTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTipAnim == null) {
        break missingId;
      }

      id = R.id.kg_select_view;
      TaldalixWeightSelectView kgSelectView = ViewBindings.findChildViewById(rootView, id);
      if (kgSelectView == null) {
        break missingId;
      }

      // Shares its id with the first tab's layout. The lookup stays inside this rootView, so only
      // this tab's view is found.
      id = R.id.power_text;
      TaldalixPowerTextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast to FrameLayout runs last. A root of another class throws ClassCastException here
      // even when all four children exist.
      return new FragmentTaldalixHomeTab2Binding((FrameLayout) rootView, ivTipAnim, kgSelectView,
          powerText, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
