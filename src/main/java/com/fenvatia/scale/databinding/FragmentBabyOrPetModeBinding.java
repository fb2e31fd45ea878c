/*
 * Binds the baby-or-pet mode layout, giving typed access to a close icon and a
 * MaxHeightWidthRecyclerView under a ConstraintLayout root. Inflation hands the tree to bind,
 * which finds the two views in order and either returns the binding or throws naming the missing
 * ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MaxHeightWidthRecyclerView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyOrPetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout params only; the attach is done
    // afterwards by hand and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_baby_or_pet_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyOrPetModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close icon is checked first, so if both views are missing, the exception names
      // iv_close.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The list view is a MaxHeightWidthRecyclerView subclass, so the layout must declare that
      // type for this field to hold it.
      id = R.id.rv_scale_baby_mode;
      MaxHeightWidthRecyclerView rvScaleBabyMode = rootView.findViewById(id);
      if (rvScaleBabyMode == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after both lookups succeed, and it throws a
      // ClassCastException for any other root type.
      return new FragmentBabyOrPetModeBinding((ConstraintLayout) rootView, ivClose,
          rvScaleBabyMode);
    }
    // Builds the message from the full resource name of the ID stored when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
