/*
 * Binds the bind_device_help_popup_layout layout. inflate builds the tree and bind looks up its
 * single required text view under the root. Both views are then stored in final fields, with
 * getRoot returning the LinearLayout root. If the text view is absent, bind throws an exception
 * naming its id.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class BindDeviceHelpPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvHealthSignInDietAnalysisPopUpContent;

  /**
   * The constructor is private, so bind is the only source of instances, and it always passes a
   * found, non-null text view.
   */
  private BindDeviceHelpPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvHealthSignInDietAnalysisPopUpContent) {
    this.rootView = rootView;
    this.tvHealthSignInDietAnalysisPopUpContent = tvHealthSignInDietAnalysisPopUpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindDeviceHelpPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindDeviceHelpPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the popup root itself is returned. parent only supplies layout
    // params. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.bind_device_help_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindDeviceHelpPopupLayoutBinding bind(@NonNull View rootView) {
    // The lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_health_sign_in_diet_analysis_pop_up_content;
      AppCompatTextView tvHealthSignInDietAnalysisPopUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthSignInDietAnalysisPopUpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout. The text view
      // is searched for below that root, never as the root.
      return new BindDeviceHelpPopupLayoutBinding((LinearLayout) rootView,
          tvHealthSignInDietAnalysisPopUpContent);
    }
    // getResourceName returns the package:id/entry form, so the message ends in
    // id/tv_health_sign_in_diet_analysis_pop_up_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
