/*
 * Binds the new_ymdialog_yes_no layout to typed final fields under a FrameLayout root. Its views
 * are a title, content text, left and right texts, and two line views. inflate creates the tree
 * and delegates to bind, which finds the six IDs in a fixed order and casts the text views to
 * AppCompatTextView. If any ID is absent, bind throws with that ID's resource name; otherwise the
 * private constructor stores the views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class NewYmdialogYesNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two line fields are plain View, so bind leaves them uncast and accepts any view class
   * under those IDs.
   */
  @NonNull
  public final View idBelowCenterLine;

  @NonNull
  public final View idCenterDividerLine;

  /**
   * Declared as AppCompatTextView, so an instance under these IDs that is not an AppCompatTextView
   * or a subclass fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView idContentTv;

  @NonNull
  public final AppCompatTextView idLeftTv;

  @NonNull
  public final AppCompatTextView idRightTv;

  @NonNull
  public final AppCompatTextView idTitleTv;

  private NewYmdialogYesNoBinding(@NonNull FrameLayout rootView, @NonNull View idBelowCenterLine,
      @NonNull View idCenterDividerLine, @NonNull AppCompatTextView idContentTv,
      @NonNull AppCompatTextView idLeftTv, @NonNull AppCompatTextView idRightTv,
      @NonNull AppCompatTextView idTitleTv) {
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
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYmdialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflated root, not the parent, is returned to bind; attaching
    // happens manually, and then parent must be non-null.
    View root = inflater.inflate(R.layout.new_ymdialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYmdialogYesNoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing ID; only the
    // first missing view in lookup order is reported.
    missingId: {
      id = R.id.id_below_center_line;
      View idBelowCenterLine = rootView.findViewById(id);
      if (idBelowCenterLine == null) {
        break missingId;
      }

      id = R.id.id_center_divider_line;
      View idCenterDividerLine = rootView.findViewById(id);
      if (idCenterDividerLine == null) {
        break missingId;
      }

      id = R.id.id_content_tv;
      AppCompatTextView idContentTv = (AppCompatTextView) rootView.findViewById(id);
      if (idContentTv == null) {
        break missingId;
      }

      id = R.id.id_left_tv;
      AppCompatTextView idLeftTv = (AppCompatTextView) rootView.findViewById(id);
      if (idLeftTv == null) {
        break missingId;
      }

      id = R.id.id_right_tv;
      AppCompatTextView idRightTv = (AppCompatTextView) rootView.findViewById(id);
      if (idRightTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = (AppCompatTextView) rootView.findViewById(id);
      if (idTitleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new NewYmdialogYesNoBinding((FrameLayout) rootView, idBelowCenterLine,
          idCenterDividerLine, idContentTv, idLeftTv, idRightTv, idTitleTv);
    }
    // Resolves the failing ID to its full resource name, of the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
