/*
 * Binds a popup layout with a LinearLayout root that holds a title TextView, a RecyclerView, a
 * close button, a finish button and a LinearLayout grouping yes and no buttons. inflate builds the
 * tree and passes it to bind, which resolves the seven children one by one. bind either returns a
 * binding holding all of them or throws a NullPointerException naming the first id it could not
 * find. The fields are public and final, so callers set listeners and adapters directly on them
 * after binding.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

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
   * Lookups search every descendant of the root, so btn_yes and btn_no are found even when they
   * sit inside this container.
   */
  @NonNull
  public final LinearLayout btnYesNo;

  @NonNull
  public final Button intelligentRecogClose;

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
    // Parent only supplies layout params here; attaching happens explicitly below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_intelligent_recognition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowIntelligentRecognitionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With btn_finish, btn_no and btn_yes present but btn_yes_no absent, id is left at btn_yes_no
    // and the block exits. The remaining three ids are never looked up.
    missingId: {
      id = com.fenvatia.scale.R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.btn_yes_no;
      LinearLayout btnYesNo = ViewBindings.findChildViewById(rootView, id);
      if (btnYesNo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.intelligent_recog_close;
      Button intelligentRecogClose = ViewBindings.findChildViewById(rootView, id);
      if (intelligentRecogClose == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.intelligent_recog_rv;
      RecyclerView intelligentRecogRv = ViewBindings.findChildViewById(rootView, id);
      if (intelligentRecogRv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ir_title_tv;
      TextView irTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (irTitleTv == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast expects the bound view to be a LinearLayout.
      return new PopupwindowIntelligentRecognitionLayoutBinding((LinearLayout) rootView, btnFinish,
          btnNo, btnYes, btnYesNo, intelligentRecogClose, intelligentRecogRv, irTitleTv);
    }
    // The resource name has the form package:id/entry, so a missing close button is reported as
    // package:id/intelligent_recog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
