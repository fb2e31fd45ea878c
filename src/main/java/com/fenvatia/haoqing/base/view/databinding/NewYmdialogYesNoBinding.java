/*
 * Holds final references to six views of one inflated layout, two plain views and four
 * AppCompatTextView instances under a FrameLayout root, so callers skip repeated lookups. Both
 * inflate overloads build the tree and pass it to bind, which looks up the six ids in a fixed
 * order and builds the holder only when all are found. The first id not found becomes a
 * NullPointerException naming that resource, so a layout that drops or renames one of these views
 * fails at bind time.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class NewYmdialogYesNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View idBelowCenterLine;

  @NonNull
  public final View idCenterDividerLine;

  @NonNull
  public final AppCompatTextView idContentTv;

  @NonNull
  public final AppCompatTextView idLeftTv;

  @NonNull
  public final AppCompatTextView idRightTv;

  @NonNull
  public final AppCompatTextView idTitleTv;

  /**
   * Private, so each instance comes from bind, which has already found every view it passes in.
   */
  private NewYmdialogYesNoBinding(@NonNull FrameLayout rootView,
      @NonNull View idBelowCenterLine, @NonNull View idCenterDividerLine,
      @NonNull AppCompatTextView idContentTv, @NonNull AppCompatTextView idLeftTv,
      @NonNull AppCompatTextView idRightTv, @NonNull AppCompatTextView idTitleTv) {
    this.rootView = rootView;
    this.idBelowCenterLine = idBelowCenterLine;
    this.idCenterDividerLine = idCenterDividerLine;
    this.idContentTv = idContentTv;
    this.idLeftTv = idLeftTv;
    this.idRightTv = idRightTv;
    this.idTitleTv = idTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewYmdialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYmdialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.new_ymdialog_yes_no, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYmdialogYesNoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.id_below_center_line;
      View idBelowCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (idBelowCenterLine == null) {
        break missingId;
      }

      id = R.id.id_center_divider_line;
      View idCenterDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (idCenterDividerLine == null) {
        break missingId;
      }

      id = R.id.id_content_tv;
      AppCompatTextView idContentTv = ViewBindings.findChildViewById(rootView, id);
      if (idContentTv == null) {
        break missingId;
      }

      id = R.id.id_left_tv;
      AppCompatTextView idLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (idLeftTv == null) {
        break missingId;
      }

      id = R.id.id_right_tv;
      AppCompatTextView idRightTv = ViewBindings.findChildViewById(rootView, id);
      if (idRightTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout, or a ClassCastException is thrown.
      return new NewYmdialogYesNoBinding((FrameLayout) rootView, idBelowCenterLine,
          idCenterDividerLine, idContentTv, idLeftTv, idRightTv, idTitleTv);
    }
    // id still holds the value set just before the failed lookup; e.g. with id_content_tv and
    // id_title_tv both absent, the block exits at id_content_tv and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
