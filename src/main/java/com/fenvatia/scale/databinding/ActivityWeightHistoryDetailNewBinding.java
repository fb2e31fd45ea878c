/*
 * Wraps the activity_weight_history_detail_new layout, exposing a content frame, a background
 * image and the title view as final fields. The two inflate overloads build the tree from that
 * layout, with or without a parent, and always finish in bind. bind can also be used on a root
 * inflated elsewhere. It checks three ids in a fixed order and builds the binding only when all
 * are present, otherwise it throws a NullPointerException carrying the resource name of the first
 * id that was not found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityWeightHistoryDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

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
    // attachToRoot stays false so attachment happens only through addView below; attachToParent
    // true with a null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_weight_history_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightHistoryDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The checks run content, then scale_family_member_main_adult_bg, then title_layout. A break
    // on the first null skips the rest, so if content and title_layout are both absent only
    // content is named.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_bg;
      ImageView scaleFamilyMemberMainAdultBg = rootView.findViewById(id);
      if (scaleFamilyMemberMainAdultBg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // every lookup has succeeded.
      return new ActivityWeightHistoryDetailNewBinding((ConstraintLayout) rootView, content,
          scaleFamilyMemberMainAdultBg, titleLayout);
    }
    // id still holds the constant assigned just before the failed lookup, which is what makes the
    // name in the message match the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
