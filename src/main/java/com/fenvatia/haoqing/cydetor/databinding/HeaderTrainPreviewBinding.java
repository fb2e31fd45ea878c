/*
 * Gives typed access to the views of the header_train_preview layout, whose root is a
 * ConstraintLayout holding a rounded container, a background image and three text labels. inflate
 * builds the view tree and hands it to bind, which looks up each child by id and constructs the
 * binding only if all five are present, throwing otherwise.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class HeaderTrainPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralRoundConstraintLayout ivPreviewBg;

  @NonNull
  public final ImageView ivTrainPreviewBg;

  /**
   * The field name differs from the id it is bound to, tv_custom_train, so search by that id when
   * editing the layout.
   */
  @NonNull
  public final TextView tvCydeTor;

  @NonNull
  public final TextView tvPreviewSubTitle;

  @NonNull
  public final TextView tvTrainHistoryPreview;

  private HeaderTrainPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout ivPreviewBg, @NonNull ImageView ivTrainPreviewBg,
      @NonNull TextView tvCydeTor, @NonNull TextView tvPreviewSubTitle,
      @NonNull TextView tvTrainHistoryPreview) {
    this.rootView = rootView;
    this.ivPreviewBg = ivPreviewBg;
    this.ivTrainPreviewBg = ivTrainPreviewBg;
    this.tvCydeTor = tvCydeTor;
    this.tvPreviewSubTitle = tvPreviewSubTitle;
    this.tvTrainHistoryPreview = tvTrainHistoryPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTrainPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTrainPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the returned View is the layout root, which bind
    // casts to ConstraintLayout; the parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.header_train_preview, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and id is updated before each one, so on a break id names the
   * first absent view; the root itself is cast, not looked up.
   */
  @NonNull
  public static HeaderTrainPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.iv_preview_bg;
      GeneralRoundConstraintLayout ivPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_train_preview_bg;
      ImageView ivTrainPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainPreviewBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_custom_train;
      TextView tvCydeTor = ViewBindings.findChildViewById(rootView, id);
      if (tvCydeTor == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_preview_sub_title;
      TextView tvPreviewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewSubTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_history_preview;
      TextView tvTrainHistoryPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHistoryPreview == null) {
        break missingId;
      }

      return new HeaderTrainPreviewBinding((ConstraintLayout) rootView, ivPreviewBg,
          ivTrainPreviewBg, tvCydeTor, tvPreviewSubTitle, tvTrainHistoryPreview);
    }
    // getResourceName gives the full resource name for the failing id, which is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
