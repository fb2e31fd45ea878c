/*
 * Gives typed access to the views of the layout_return_user_no_scale_dialog layout, whose root is
 * a ConstraintLayout. inflate builds the tree and passes the root to bind. bind reuses the root as
 * bgView and looks up three children, including a PAGView from the libpag library. It throws a
 * NullPointerException naming the first child that is absent.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class LayoutReturnUserNoScaleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as PAGView, so the view at scaleManImg must be that class or a subclass. Otherwise the
   * assignment in bind throws ClassCastException rather than taking the missing-ID path.
   */
  @NonNull
  public final PAGView scaleManImg;

  @NonNull
  public final TextView yesBtn;

  private LayoutReturnUserNoScaleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull ConstraintLayout contentLayout,
      @NonNull PAGView scaleManImg, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.scaleManImg = scaleManImg;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReturnUserNoScaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReturnUserNoScaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout-param generation only; bind always receives the inflated
    // layout's root.
    View root = inflater.inflate(R.layout.layout_return_user_no_scale_dialog, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReturnUserNoScaleDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the background view
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      // The search runs only below this binding's root, so an ID name shared with another layout
      // resolves to this layout's own view.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scaleManImg;
      PAGView scaleManImg = ViewBindings.findChildViewById(rootView, id);
      if (scaleManImg == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root is passed both as rootView and as
      // bgView.
      return new LayoutReturnUserNoScaleDialogBinding((ConstraintLayout) rootView, bgView,
          contentLayout, scaleManImg, yesBtn);
    }
    // Converts the failing ID to its resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
