/*
 * Gives typed, final references to the four named children and the ConstraintLayout root of the
 * activity_new_physical_data layout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id and constructs an instance only once all four are found.
 * The first id that is not found ends the lookups and throws a NullPointerException naming that
 * id.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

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
    // attachToRoot stays false so the call returns the inflated root rather than the parent, and
    // the parent, if given, only supplies layout params. With attachToParent true the parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_new_physical_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPhysicalDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideBtn;
      TextView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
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

      return new ActivityNewPhysicalDataBinding((ConstraintLayout) rootView, content, guideBtn,
          scaleFamilyMemberMainAdultBg, titleLayout);
    }
    // Reached only by a break, so id still holds the first id that was not found. For a missing
    // guideBtn the message ends with its full resource name, such as <package>:id/guideBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
