/*
 * Wraps the fragment_baby_or_pet_mode layout, a ConstraintLayout root holding a close image and a
 * MaxHeightWidthRecyclerView, and exposes both as final fields. Both inflate overloads inflate
 * detached, optionally add the view to the parent, and call bind, which resolves the two children
 * by ID or throws naming the first one missing.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

public final class FragmentBabyOrPetModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightWidthRecyclerView rvScaleBabyMode;

  private FragmentBabyOrPetModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull MaxHeightWidthRecyclerView rvScaleBabyMode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvScaleBabyMode = rvScaleBabyMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyOrPetModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyOrPetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_baby_or_pet_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyOrPetModeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id at that ID; e.g. a layout with iv_close but no
    // rv_scale_baby_mode leaves id as R.id.rv_scale_baby_mode.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_scale_baby_mode;
      // The found view is returned as a MaxHeightWidthRecyclerView, so another type under this ID
      // fails here with ClassCastException.
      MaxHeightWidthRecyclerView rvScaleBabyMode = ViewBindings.findChildViewById(rootView, id);
      if (rvScaleBabyMode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBabyOrPetModeBinding((ConstraintLayout) rootView, ivClose,
          rvScaleBabyMode);
    }
    // The message names the failed view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
