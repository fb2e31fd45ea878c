/*
 * Binds the views of the run_custom_dialog layout to typed fields, with a FrameLayout as the root.
 * The inflate methods build the view tree and hand it to bind. bind looks up each required child
 * by id and fails, naming the missing id, if any lookup returns null.
 */
package com.fenvatia.scale.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.view.CardColorBlockLayout;
import com.fenvatia.scale.R;

public final class RunCustomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardColorBlockLayout layoutNo;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  private RunCustomDialogBinding(@NonNull FrameLayout rootView, @NonNull CardColorBlockLayout layoutNo,
      @NonNull TextView tvNo, @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.layoutNo = layoutNo;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params from a parent are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, so the returned root is the
    // layout's own root and not the parent. A non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.run_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so one error path serves
    // all four lookups.
    missingId: {
      id = R.id.layout_no;
      CardColorBlockLayout layoutNo = (CardColorBlockLayout) rootView.findViewById(id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = (TextView) rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new RunCustomDialogBinding((FrameLayout) rootView, layoutNo, tvNo, tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
