/*
 * Connects the dialog_rope_search_devices layout to typed fields: a FrameLayout root, a
 * FrameLayout with id ll_close and a RecyclerView with id recycle. inflate builds the tree and
 * passes it to bind, which finds both views in that order. It then wraps them with the root in a
 * final-field object, or throws naming the first missing id.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogRopeSearchDevicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, so the view under ll_close must be a FrameLayout, or the lookup's cast
   * fails.
   */
  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final RecyclerView recycle;

  private DialogRopeSearchDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llClose, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRopeSearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached so it picks up parent's layout params, then added only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogRopeSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rope_search_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRopeSearchDevicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // ll_close is looked up before recycle, so if both are missing the exception names ll_close.
    missingId: {
      id = R.id.ll_close;
      FrameLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.recycle;
      // The result is cast to RecyclerView, so another view class under recycle throws
      // ClassCastException instead of returning null.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // Runs only after both lookups return views; rootView must be a FrameLayout for this cast.
      return new DialogRopeSearchDevicesBinding((FrameLayout) rootView, llClose, recycle);
    }
    // Resolves the failed id to its resource name for the exception message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
