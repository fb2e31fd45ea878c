/*
 * Gives typed handles to the mosaic editing layout: a RelativeLayout root with control and tool
 * bars, a MosaicView from the community publish package, and a title text. The two inflate
 * overloads inflate edit_mosaic_layout and pass its root to bind. bind resolves seven children by
 * id in order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException with the first missing id's name. Fields are final and set only by the
 * private constructor.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.community.publish.mosaic.MosaicView;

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
   * The layout must declare this view as a MosaicView; another class under this id fails the
   * implicit cast in bind with ClassCastException.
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
    // Same as inflate(inflater, null, false): the root is returned detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMosaicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout parameters from it; attaching
    // is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_mosaic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMosaicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the order of the constructor arguments; with mosaic_tools and mosaictitle
      // both missing, the exception names mosaic_tools.
      id = R.id.mosaic_controls;
      RelativeLayout mosaicControls = rootView.findViewById(id);
      if (mosaicControls == null) {
        break missingId;
      }

      id = R.id.mosaic_controls_close;
      ImageView mosaicControlsClose = rootView.findViewById(id);
      if (mosaicControlsClose == null) {
        break missingId;
      }

      id = R.id.mosaic_controls_done;
      ImageView mosaicControlsDone = rootView.findViewById(id);
      if (mosaicControlsDone == null) {
        break missingId;
      }

      id = R.id.mosaic_tools;
      RelativeLayout mosaicTools = rootView.findViewById(id);
      if (mosaicTools == null) {
        break missingId;
      }

      id = R.id.mosaic_tools_back;
      LinearLayout mosaicToolsBack = rootView.findViewById(id);
      if (mosaicToolsBack == null) {
        break missingId;
      }

      id = R.id.mosaicView;
      MosaicView mosaicView = rootView.findViewById(id);
      if (mosaicView == null) {
        break missingId;
      }

      id = R.id.mosaictitle;
      TextView mosaictitle = rootView.findViewById(id);
      if (mosaictitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new EditMosaicLayoutBinding((RelativeLayout) rootView, mosaicControls,
          mosaicControlsClose, mosaicControlsDone, mosaicTools, mosaicToolsBack, mosaicView,
          mosaictitle);
    }
    // The id still holds the step that broke out of the block, and getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
