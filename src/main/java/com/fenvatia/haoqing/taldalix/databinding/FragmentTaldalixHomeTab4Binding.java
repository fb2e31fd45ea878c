/*
 * Exposes four views from the fragment_taldalix_home_tab4 layout as direct fields, including a
 * TaldalixABSelectView and a TaldalixPowerTextView. Both inflate overloads inflate the layout
 * without letting the inflater attach it, then pass the result to bind. bind checks the ids one
 * after another and builds the object only when none is missing. A missing view stops construction
 * with an exception that names its id.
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
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixABSelectView;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;

/**
 * Holds the four views of fragment_taldalix_home_tab4. All fields are non-null after construction,
 * because bind throws first otherwise.
 */
public final class FragmentTaldalixHomeTab4Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to this type, so a root of any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTipAnim;

  @NonNull
  public final TaldalixABSelectView kgSelectView;

  @NonNull
  public final TaldalixPowerTextView powerText;

  @NonNull
  public final TextView tvNumber;

  private FragmentTaldalixHomeTab4Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTipAnim, @NonNull TaldalixABSelectView kgSelectView,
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
  public static FragmentTaldalixHomeTab4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout stays detached, and its root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaldalixHomeTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps root pointing at the layout's own root, which bind
    // needs. addView below then does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_taldalix_home_tab4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaldalixHomeTab4Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The checks run in the order iv_tip_anim, kg_select_view, power_text, tv_number, and the
    // first null result breaks to the throw. For example, a tree lacking both power_text and
    // tv_number reports power_text.
    missingId: {
      id = R.id.iv_tip_anim;
      ImageView ivTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTipAnim == null) {
        break missingId;
      }

      id = R.id.kg_select_view;
      TaldalixABSelectView kgSelectView = ViewBindings.findChildViewById(rootView, id);
      if (kgSelectView == null) {
        break missingId;
      }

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

      return new FragmentTaldalixHomeTab4Binding((FrameLayout) rootView, ivTipAnim, kgSelectView,
          powerText, tvNumber);
    }
    // Turns the failing int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
