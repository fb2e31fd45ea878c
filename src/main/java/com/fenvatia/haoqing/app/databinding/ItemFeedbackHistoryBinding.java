/*
 * Wraps the item_feedback_history layout, whose LinearLayout root also serves as llFeedback. It
 * gives typed access to an image row, a new-message block and five text views. bind is the single
 * route to an instance: it takes llFeedback from the root itself, then looks up the six
 * descendants by id and gives up on the first one absent. Ids are read from R.ViewId.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class ItemFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFeedbackImgLayout;

  @NonNull
  public final CustomBlockLayout llNewMessage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind calls it only when each lookup returned a view, so every field is non-null.
   */
  private ItemFeedbackHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llFeedbackImgLayout,
      @NonNull CustomBlockLayout llNewMessage, @NonNull TextView tvContent,
      @NonNull TextView tvFeedbackStatus, @NonNull TextView tvFeedbackTime, @NonNull TextView tvMode,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llFeedback = llFeedback;
    this.llFeedbackImgLayout = llFeedbackImgLayout;
    this.llNewMessage = llNewMessage;
    this.tvContent = tvContent;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvMode = tvMode;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params of the parent's
    // type. attachToRoot stays false because true would make the inflater return the parent
    // instead of the item root.
    View root = inflater.inflate(R.layout.item_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding bind(@NonNull View rootView) {
    // The root view itself is the llFeedback layout.
    LinearLayout llFeedback = (LinearLayout) rootView;

    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order decides the error. With ll_new_message and tv_type both missing, the block breaks at
      // ll_new_message and that name is reported.
      id = R.ViewId.ll_feedback_img_layout;
      LinearLayout llFeedbackImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackImgLayout == null) {
        break missingId;
      }

      id = R.ViewId.ll_new_message;
      CustomBlockLayout llNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNewMessage == null) {
        break missingId;
      }

      id = R.ViewId.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewId.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.ViewId.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.ViewId.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.ViewId.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemFeedbackHistoryBinding((LinearLayout) rootView, llFeedback, llFeedbackImgLayout,
          llNewMessage, tvContent, tvFeedbackStatus, tvFeedbackTime, tvMode, tvType);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
