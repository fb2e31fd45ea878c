/*
 * Binds the app-target item, whose five views are added straight into a caller-supplied parent
 * instead of forming a new root. There is only one inflate form: it inflates into the parent and
 * then binds the parent itself. That parent becomes getRoot, and the children are looked up inside
 * it. bind throws, naming the first missing child, unless all five are found.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class ItemUseAppTargetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAppTargetCheckStatus;

  @NonNull
  public final ImageView ivAppTargetLogo;

  @NonNull
  public final PAGView pagAppTarget;

  @NonNull
  public final TextView tvAppTargetDesc;

  @NonNull
  public final TextView tvAppTargetName;

  private ItemUseAppTargetBinding(@NonNull View rootView,
      @NonNull ImageView ivAppTargetCheckStatus, @NonNull ImageView ivAppTargetLogo,
      @NonNull PAGView pagAppTarget, @NonNull TextView tvAppTargetDesc,
      @NonNull TextView tvAppTargetName) {
    this.rootView = rootView;
    this.ivAppTargetCheckStatus = ivAppTargetCheckStatus;
    this.ivAppTargetLogo = ivAppTargetLogo;
    this.pagAppTarget = pagAppTarget;
    this.tvAppTargetDesc = tvAppTargetDesc;
    this.tvAppTargetName = tvAppTargetName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseAppTargetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the binding's root. Without it there would be
    // nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent.
    // This is why the next line binds parent rather than a returned root.
    inflater.inflate(R.layout.item_use_app_target, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemUseAppTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so the break keeps the missing view's id. For example, if both
    // ImageViews are found but pag_app_target is absent, id is R.id.pag_app_target and the two
    // TextViews are never searched.
    missingId: {
      id = R.id.iv_app_target_check_status;
      ImageView ivAppTargetCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAppTargetCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_app_target_logo;
      ImageView ivAppTargetLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppTargetLogo == null) {
        break missingId;
      }

      id = R.id.pag_app_target;
      PAGView pagAppTarget = ViewBindings.findChildViewById(rootView, id);
      if (pagAppTarget == null) {
        break missingId;
      }

      id = R.id.tv_app_target_desc;
      TextView tvAppTargetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTargetDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_target_name;
      TextView tvAppTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTargetName == null) {
        break missingId;
      }

      // All five children were found. rootView is stored as given, with no cast, so any View type
      // is accepted as the root.
      return new ItemUseAppTargetBinding(rootView, ivAppTargetCheckStatus, ivAppTargetLogo,
          pagAppTarget, tvAppTargetDesc, tvAppTargetName);
    }
    // Looks up the resource name for the missing id, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
