/*
 * Binds the activity_new_physical_data layout, exposing a FrameLayout, a TextView, an ImageView
 * and a CustomTitleView under a ConstraintLayout root. inflate produces the tree and passes its
 * root to bind. bind resolves the four views by ID and constructs the binding only when none of
 * them is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityNewPhysicalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView guideBtn;

  @NonNull
  public final ImageView scaleFamilyMemberMainAdultBg;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityNewPhysicalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView guideBtn,
      @NonNull ImageView scaleFamilyMemberMainAdultBg, @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.guideBtn = guideBtn;
    this.scaleFamilyMemberMainAdultBg = scaleFamilyMemberMainAdultBg;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPhysicalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPhysicalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which bind needs; attaching, when
    // requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_physical_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPhysicalDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // R.id.content comes from the imported com.fenvatia.scale.R, not android.R, so this looks
      // for the ID declared by the app's resources within rootView.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // If content is found but guideBtn is missing, the break leaves id = R.id.guideBtn, and that
      // name goes into the exception.
      id = R.id.guideBtn;
      TextView guideBtn = rootView.findViewById(id);
      if (guideBtn == null) {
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

      // Casting requires the top-level view to be a ConstraintLayout, the type that getRoot
      // exposes.
      return new ActivityNewPhysicalDataBinding((ConstraintLayout) rootView, content, guideBtn,
          scaleFamilyMemberMainAdultBg, titleLayout);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
