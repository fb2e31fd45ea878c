/*
 * Binds weight_summary_detail_header_layout: a FrameLayout root with one required
 * AppCompatTextView found by weight_summary_detail_header_title. WeightHistoryMonthLayoutBinding
 * looks up the same id, so a view from either layout passes this lookup. Only the FrameLayout cast
 * constrains the root further.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ZalvaDexDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView zalvaDexDetailHeaderTitle;

  private ZalvaDexDetailHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView zalvaDexDetailHeaderTitle) {
    this.rootView = rootView;
    this.zalvaDexDetailHeaderTitle = zalvaDexDetailHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvaDexDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalvaDexDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the header gets parent's layout params.
    // addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_summary_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvaDexDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so after a break id always names this title view.
      id = R.id.weight_summary_detail_header_title;
      AppCompatTextView zalvaDexDetailHeaderTitle = rootView.findViewById(id);
      if (zalvaDexDetailHeaderTitle == null) {
        break missingId;
      }

      // The root's type is checked only by this cast. A non-FrameLayout root throws
      // ClassCastException.
      return new ZalvaDexDetailHeaderLayoutBinding((FrameLayout) rootView,
          zalvaDexDetailHeaderTitle);
    }
    // Example: "com.fenvatia.scale:id/weight_summary_detail_header_title". A null rootView throws
    // earlier, at findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
