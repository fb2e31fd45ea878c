/*
 * Binds the activity_weight_history_detail_new layout, whose ConstraintLayout root holds a content
 * frame, a background image and a title bar. inflate creates the layout and always passes its root
 * to bind. bind finds the three children in order, stops at the first one missing, and reports
 * that view by resource name in a NullPointerException. The found views are stored in final
 * fields, and getRoot returns the same root that bind received.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityWeightHistoryDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Stored like the other children; the code here only keeps the reference.
   */
  @NonNull
  public final ImageView scaleFamilyMemberMainAdultBg;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityWeightHistoryDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView scaleFamilyMemberMainAdultBg,
      @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.scaleFamilyMemberMainAdultBg = scaleFamilyMemberMainAdultBg;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightHistoryDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightHistoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a supplied parent only provides layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_weight_history_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightHistoryDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is content, background image, then title. If only the image is missing, id
    // is R.id.scale_family_member_main_adult_bg at the break, and that name appears in the error.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_bg;
      ImageView scaleFamilyMemberMainAdultBg = ViewBindings.findChildViewById(rootView, id);
      if (scaleFamilyMemberMainAdultBg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; reaching this line means all three lookups
      // returned non-null views.
      return new ActivityWeightHistoryDetailNewBinding((ConstraintLayout) rootView, content,
          scaleFamilyMemberMainAdultBg, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
