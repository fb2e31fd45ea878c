/*
 * Binds the view_fasting_status_item_progress layout after its views are inflated directly into a
 * caller-supplied parent, so that parent serves as rootView. The only inflate overload requires
 * the parent and has no detached variant. bind then finds an ImageView, a PAGView and a
 * ProgressView under the given root, in that order, and throws with the first missing ID.
 */
package com.fenvatia.haoqing.fasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

import org.libpag.PAGView;

public final class ViewFastingStatusItemProgressBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, so bind performs no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFatingStatus;

  @NonNull
  public final PAGView pagFatingStatus;

  @NonNull
  public final ProgressView progressFastingStatus;

  private ViewFastingStatusItemProgressBinding(@NonNull View rootView,
      @NonNull ImageView ivFatingStatus, @NonNull PAGView pagFatingStatus,
      @NonNull ProgressView progressFastingStatus) {
    this.rootView = rootView;
    this.ivFatingStatus = ivFatingStatus;
    this.pagFatingStatus = pagFatingStatus;
    this.progressFastingStatus = progressFastingStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastingStatusItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails at once with a message naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent.
    // bind(parent) then searches parent for the inflated children.
    inflater.inflate(R.layout.view_fasting_status_item_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFastingStatusItemProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    missingId: {
      id = R.id.iv_fating_status;
      ImageView ivFatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFatingStatus == null) {
        break missingId;
      }

      id = R.id.pag_fating_status;
      PAGView pagFatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pagFatingStatus == null) {
        break missingId;
      }

      id = R.id.progress_fasting_status;
      ProgressView progressFastingStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressFastingStatus == null) {
        break missingId;
      }

      return new ViewFastingStatusItemProgressBinding(rootView, ivFatingStatus, pagFatingStatus,
          progressFastingStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
