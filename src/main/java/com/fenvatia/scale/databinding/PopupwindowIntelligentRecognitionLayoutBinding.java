/*
 * Binds the popupwindow_intelligent_recognition_layout layout, a LinearLayout root holding three
 * buttons, a button row, a close button, a RecyclerView and a title TextView. The inflate
 * overloads create the tree and pass its root to bind. bind resolves all seven views in turn
 * before building the object. If any view is absent, construction stops and the exception names
 * that view's ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class PopupwindowIntelligentRecognitionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Despite its name, this field is the LinearLayout container with id btn_yes_no, not a Button.
   */
  @NonNull
  public final LinearLayout btnYesNo;

  @NonNull
  public final Button intelligentRecogClose;

  /**
   * This is only the RecyclerView reference. Setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView intelligentRecogRv;

  @NonNull
  public final TextView irTitleTv;

  private PopupwindowIntelligentRecognitionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull LinearLayout btnYesNo, @NonNull Button intelligentRecogClose,
      @NonNull RecyclerView intelligentRecogRv, @NonNull TextView irTitleTv) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.btnYesNo = btnYesNo;
    this.intelligentRecogClose = intelligentRecogClose;
    this.intelligentRecogRv = intelligentRecogRv;
    this.irTitleTv = irTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowIntelligentRecognitionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowIntelligentRecognitionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. Attaching is deferred to addView below, so the
    // value returned and passed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.popupwindow_intelligent_recognition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowIntelligentRecognitionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups are ordered btn_finish, btn_no, btn_yes, btn_yes_no, intelligent_recog_close,
    // intelligent_recog_rv, ir_title_tv. If btn_no and ir_title_tv are both absent, only btn_no is
    // reported.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btn_yes_no;
      // If the view with this ID is not a LinearLayout, the assignment throws ClassCastException
      // rather than taking the missing-ID exit.
      LinearLayout btnYesNo = rootView.findViewById(id);
      if (btnYesNo == null) {
        break missingId;
      }

      id = R.id.intelligent_recog_close;
      Button intelligentRecogClose = rootView.findViewById(id);
      if (intelligentRecogClose == null) {
        break missingId;
      }

      id = R.id.intelligent_recog_rv;
      RecyclerView intelligentRecogRv = rootView.findViewById(id);
      if (intelligentRecogRv == null) {
        break missingId;
      }

      id = R.id.ir_title_tv;
      TextView irTitleTv = rootView.findViewById(id);
      if (irTitleTv == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, or the cast throws ClassCastException.
      return new PopupwindowIntelligentRecognitionLayoutBinding((LinearLayout) rootView, btnFinish,
          btnNo, btnYes, btnYesNo, intelligentRecogClose, intelligentRecogRv, irTitleTv);
    }
    // Because id is updated before each lookup, it names exactly the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
