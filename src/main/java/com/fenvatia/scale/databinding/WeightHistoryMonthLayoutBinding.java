/*
 * Binds weight_history_month_layout: a FrameLayout root whose one required child is looked up by
 * weight_summary_detail_header_title and exposed as zalvaDexDetailHeaderTitle.
 * ZalvaDexDetailHeaderLayoutBinding looks up the same id under the same field name, but inflates a
 * different layout.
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

public final class WeightHistoryMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView zalvaDexDetailHeaderTitle;

  private WeightHistoryMonthLayoutBinding(@NonNull FrameLayout rootView,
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
  public static WeightHistoryMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightHistoryMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. addView attaches when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_history_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHistoryMonthLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id matches the one ZalvaDexDetailHeaderLayoutBinding uses, so this lookup succeeds for
      // any FrameLayout subtree containing it, not only this layout.
      id = R.id.weight_summary_detail_header_title;
      AppCompatTextView zalvaDexDetailHeaderTitle = rootView.findViewById(id);
      if (zalvaDexDetailHeaderTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the title was
      // already found.
      return new WeightHistoryMonthLayoutBinding((FrameLayout) rootView,
          zalvaDexDetailHeaderTitle);
    }
    // Example: "com.fenvatia.scale:id/weight_summary_detail_header_title". No explicit null check on
    // rootView is needed, because findViewById already throws on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
