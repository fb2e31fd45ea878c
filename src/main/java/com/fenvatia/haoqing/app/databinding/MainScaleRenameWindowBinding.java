/*
 * Holds typed references to the views of the main_scale_rename_window layout: a ConstraintLayout
 * root, two TextViews, an inner ConstraintLayout and an EditText. Both inflate overloads end in
 * bind, which resolves each child by id and returns an instance only when all four are present,
 * throwing otherwise. The root is exposed twice, through getRoot and through
 * mainScaleRenameWindowBg.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class MainScaleRenameWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout mainScaleRenameWindowBg;

  @NonNull
  public final TextView mainScaleRenameWindowCancelTv;

  @NonNull
  public final TextView mainScaleRenameWindowConfirmTv;

  @NonNull
  public final ConstraintLayout mainScaleRenameWindowContent;

  @NonNull
  public final EditText mainScaleRenameWindowEt;

  private MainScaleRenameWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainScaleRenameWindowBg,
      @NonNull TextView mainScaleRenameWindowCancelTv,
      @NonNull TextView mainScaleRenameWindowConfirmTv,
      @NonNull ConstraintLayout mainScaleRenameWindowContent,
      @NonNull EditText mainScaleRenameWindowEt) {
    this.rootView = rootView;
    this.mainScaleRenameWindowBg = mainScaleRenameWindowBg;
    this.mainScaleRenameWindowCancelTv = mainScaleRenameWindowCancelTv;
    this.mainScaleRenameWindowConfirmTv = mainScaleRenameWindowConfirmTv;
    this.mainScaleRenameWindowContent = mainScaleRenameWindowContent;
    this.mainScaleRenameWindowEt = mainScaleRenameWindowEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScaleRenameWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScaleRenameWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added afterwards with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_scale_rename_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScaleRenameWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root serves as the background view directly, so no id is checked for it. If the root
      // is not a ConstraintLayout, this cast throws ClassCastException before any lookup runs.
      ConstraintLayout mainScaleRenameWindowBg = (ConstraintLayout) rootView;

      // Lookups run in the order cancel, confirm, content, edit text, and id is set before each
      // one. If the cancel and confirm views exist but the content view does not, the exception
      // names the content view's resource, and the edit text lookup never runs.
      id = R.id.main_scale_rename_window_cancel_tv;
      TextView mainScaleRenameWindowCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (mainScaleRenameWindowCancelTv == null) {
        break missingId;
      }

      id = R.id.main_scale_rename_window_confirm_tv;
      TextView mainScaleRenameWindowConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (mainScaleRenameWindowConfirmTv == null) {
        break missingId;
      }

      id = R.id.main_scale_rename_window_content;
      ConstraintLayout mainScaleRenameWindowContent = ViewBindings.findChildViewById(rootView, id);
      if (mainScaleRenameWindowContent == null) {
        break missingId;
      }

      id = R.id.main_scale_rename_window_et;
      EditText mainScaleRenameWindowEt = ViewBindings.findChildViewById(rootView, id);
      if (mainScaleRenameWindowEt == null) {
        break missingId;
      }

      return new MainScaleRenameWindowBinding((ConstraintLayout) rootView, mainScaleRenameWindowBg,
          mainScaleRenameWindowCancelTv, mainScaleRenameWindowConfirmTv,
          mainScaleRenameWindowContent, mainScaleRenameWindowEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
