/*
 * Binds the fragment_taldalix_home_tab5 layout to four typed fields: a tip image, a
 * TaldalixPowerTextView and two TextViews. inflate creates the tree, optionally adds it to a
 * parent, and then hands it to bind. bind is also the entry point for a tree that already exists.
 * Lookup happens once, in bind, and afterwards the object only hands out the stored references.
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

/**
 * Binding for fragment_taldalix_home_tab5. The constructor is private, so instances only come from
 * bind with all four views present.
 */
public final class FragmentTaldalixHomeTab5Binding implements ViewBinding {
  /**
   * Same object that bind received, now typed as FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTipAnim;

  @NonNull
  public final TaldalixPowerTextView powerText;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvNowNumber;

  private FragmentTaldalixHomeTab5Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTipAnim, @NonNull TaldalixPowerTextView powerText,
      @NonNull TextView tvGroupNumber, @NonNull TextView tvNowNumber) {
    this.rootView = rootView;
    this.ivTipAnim = ivTipAnim;
    this.powerText = powerText;
    this.tvGroupNumber = tvGroupNumber;
    this.tvNowNumber = tvNowNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaldalixHomeTab5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeTab5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent.
    // Attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_taldalix_home_tab5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeTab5Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // tv_group_number is checked before tv_now_number, so if both are absent the error names
    // tv_group_number. findChildViewById searches only below rootView, so the root's own id never
    // matches.
    missingId: {
      id = R.id.iv_tip_anim;
      ImageView ivTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTipAnim == null) {
        break missingId;
      }

      id = R.id.power_text;
      TaldalixPowerTextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.tv_group_number;
      TextView tvGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_now_number;
      TextView tvNowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNowNumber == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views, so every constructor argument is
      // non-null.
      return new FragmentTaldalixHomeTab5Binding((FrameLayout) rootView, ivTipAnim, powerText,
          tvGroupNumber, tvNowNumber);
    }
    // id still holds the lookup that broke out of the block, so this names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
