/*
 * Inflates the bind_device_help_popup_layout resource, or wraps a view that is already inflated,
 * and exposes its LinearLayout root and one text view as fields. Both inflate overloads end in
 * bind, which looks up the text view once, so callers read the field instead of searching the view
 * tree again.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class BindDeviceHelpPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvHealthSignInDietAnalysisPopUpContent;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindDeviceHelpPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so the root is added at most once. When attachToParent is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.bind_device_help_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindDeviceHelpPopupLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_health_sign_in_diet_analysis_pop_up_content;
      AppCompatTextView tvHealthSignInDietAnalysisPopUpContent = rootView.findViewById(id);
      if (tvHealthSignInDietAnalysisPopUpContent == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other view type fails
      // here with a ClassCastException.
      return new BindDeviceHelpPopupLayoutBinding((LinearLayout) rootView,
          tvHealthSignInDietAnalysisPopUpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
