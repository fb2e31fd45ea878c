/*
 * Binds a popup layout whose FrameLayout root contains an ArrowRoundRectView, a background
 * FrameLayout and an included list layout. Inside bind the lookups run in a fixed order:
 * id_frame_layout, then id_window_more_bg_layout, then inclue_rcy. The first miss stops the
 * sequence and is reported by name. The included layout is not kept as a raw view but is handed to
 * its own binding class, so callers reach its children through inclueRcy.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.MergeRecycleViewBinding;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.ArrowRoundRectView;

public final class PopupBodyCompositeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArrowRoundRectView idFrameLayout;

  @NonNull
  public final FrameLayout idWindowMoreBgLayout;

  /**
   * Holds the nested binding for the included layout, not a View; its root is the view found under
   * inclue_rcy.
   */
  @NonNull
  public final MergeRecycleViewBinding inclueRcy;

  private PopupBodyCompositeMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ArrowRoundRectView idFrameLayout, @NonNull FrameLayout idWindowMoreBgLayout,
      @NonNull MergeRecycleViewBinding inclueRcy) {
    this.rootView = rootView;
    this.idFrameLayout = idFrameLayout;
    this.idWindowMoreBgLayout = idWindowMoreBgLayout;
    this.inclueRcy = inclueRcy;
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
    View root = inflater.inflate(R.layout.popup_body_composite_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBodyCompositeMoreBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.id_frame_layout;
      ArrowRoundRectView idFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFrameLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.id_window_more_bg_layout;
      FrameLayout idWindowMoreBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (idWindowMoreBgLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.inclue_rcy;
      // Typed as View because only the include's root is needed here; MergeRecycleViewBinding.bind
      // takes it from there.
      View inclueRcy = ViewBindings.findChildViewById(rootView, id);
      if (inclueRcy == null) {
        break missingId;
      }
      MergeRecycleViewBinding binding__inclueRcy = MergeRecycleViewBinding.bind(inclueRcy);

      return new PopupBodyCompositeMoreBinding((FrameLayout) rootView, idFrameLayout,
          idWindowMoreBgLayout, binding__inclueRcy);
    }
    // Reached only after a break, with id still holding the failing lookup. For example, it holds
    // id_window_more_bg_layout when the arrow view was found but the background was not, and later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
