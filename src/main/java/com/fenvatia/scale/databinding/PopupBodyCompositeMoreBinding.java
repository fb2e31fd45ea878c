/*
 * Binds the popup_body_composite_more layout: a FrameLayout root holding an ArrowRoundRectView and
 * an inner FrameLayout. inflate creates the view tree and hands its root to bind. bind looks up
 * both children by ID and fails with the first missing ID rather than returning a partly filled
 * object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ArrowRoundRectView;

public final class PopupBodyCompositeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArrowRoundRectView idFrameLayout;

  @NonNull
  public final FrameLayout idWindowMoreBgLayout;

  private PopupBodyCompositeMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ArrowRoundRectView idFrameLayout, @NonNull FrameLayout idWindowMoreBgLayout) {
    this.rootView = rootView;
    this.idFrameLayout = idFrameLayout;
    this.idWindowMoreBgLayout = idWindowMoreBgLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBodyCompositeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBodyCompositeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below when attachToParent is
    // true, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.popup_body_composite_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBodyCompositeMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.id_frame_layout;
      // The generic return of findViewById is inferred here as ArrowRoundRectView. If the view
      // with this ID is another class, the assignment throws ClassCastException instead of
      // breaking to the missing-ID path.
      ArrowRoundRectView idFrameLayout = rootView.findViewById(id);
      if (idFrameLayout == null) {
        break missingId;
      }

      id = R.id.id_window_more_bg_layout;
      FrameLayout idWindowMoreBgLayout = rootView.findViewById(id);
      if (idWindowMoreBgLayout == null) {
        break missingId;
      }

      // rootView must be this layout's FrameLayout root, or the cast throws ClassCastException.
      return new PopupBodyCompositeMoreBinding((FrameLayout) rootView, idFrameLayout,
          idWindowMoreBgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
