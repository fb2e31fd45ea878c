/*
 * Binds the edit_mosaic_layout views into typed public fields: a RelativeLayout root with two
 * RelativeLayout sections, close and done ImageViews, a back LinearLayout, a MosaicView and a
 * title TextView. The inflate overloads inflate the layout and hand its root to bind, and bind can
 * also wrap a view tree built elsewhere. bind resolves seven children in a fixed order and throws
 * at the first one missing, so a binding exists only with every field non-null.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.publish.mosaic.MosaicView;

public final class EditMosaicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mosaicControls;

  @NonNull
  public final ImageView mosaicControlsClose;

  @NonNull
  public final ImageView mosaicControlsDone;

  @NonNull
  public final RelativeLayout mosaicTools;

  @NonNull
  public final LinearLayout mosaicToolsBack;

  /**
   * The view found under this id must be a MosaicView or a subclass, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final MosaicView mosaicView;

  @NonNull
  public final TextView mosaictitle;

  private EditMosaicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mosaicControls, @NonNull ImageView mosaicControlsClose,
      @NonNull ImageView mosaicControlsDone, @NonNull RelativeLayout mosaicTools,
      @NonNull LinearLayout mosaicToolsBack, @NonNull MosaicView mosaicView,
      @NonNull TextView mosaictitle) {
    this.rootView = rootView;
    this.mosaicControls = mosaicControls;
    this.mosaicControlsClose = mosaicControlsClose;
    this.mosaicControlsDone = mosaicControlsDone;
    this.mosaicTools = mosaicTools;
    this.mosaicToolsBack = mosaicToolsBack;
    this.mosaicView = mosaicView;
    this.mosaictitle = mosaictitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMosaicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMosaicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attachment goes through addView, so it follows
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.edit_mosaic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMosaicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set. For example, if mosaic_tools_back is
    // absent, the mosaicView and mosaictitle lookups never run and the message names
    // mosaic_tools_back.
    missingId: {
      id = R.id.mosaic_controls;
      RelativeLayout mosaicControls = ViewBindings.findChildViewById(rootView, id);
      if (mosaicControls == null) {
        break missingId;
      }

      id = R.id.mosaic_controls_close;
      ImageView mosaicControlsClose = ViewBindings.findChildViewById(rootView, id);
      if (mosaicControlsClose == null) {
        break missingId;
      }

      id = R.id.mosaic_controls_done;
      ImageView mosaicControlsDone = ViewBindings.findChildViewById(rootView, id);
      if (mosaicControlsDone == null) {
        break missingId;
      }

      id = R.id.mosaic_tools;
      RelativeLayout mosaicTools = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTools == null) {
        break missingId;
      }

      id = R.id.mosaic_tools_back;
      LinearLayout mosaicToolsBack = ViewBindings.findChildViewById(rootView, id);
      if (mosaicToolsBack == null) {
        break missingId;
      }

      id = R.id.mosaicView;
      MosaicView mosaicView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicView == null) {
        break missingId;
      }

      id = R.id.mosaictitle;
      TextView mosaictitle = ViewBindings.findChildViewById(rootView, id);
      if (mosaictitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed.
      return new EditMosaicLayoutBinding((RelativeLayout) rootView, mosaicControls,
          mosaicControlsClose, mosaicControlsDone, mosaicTools, mosaicToolsBack, mosaicView,
          mosaictitle);
    }
    // getResourceName gives the package:id/name form used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
