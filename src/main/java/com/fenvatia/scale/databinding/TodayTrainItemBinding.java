/*
 * Holds typed references to the views of the today_train_item layout: a ConstraintLayout root with
 * three ImageDraweeViews, four TextViews and a RelativeLayout. inflate builds the view tree and,
 * when asked, adds it to a parent; bind then resolves each child by id in a fixed order and stores
 * them in final fields that callers read directly.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class TodayTrainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView todayTrainDescTv;

  @NonNull
  public final ImageDraweeView todayTrainImg;

  @NonNull
  public final TextView todayTrainNameTv;

  @NonNull
  public final TextView todayTrainNumTv;

  @NonNull
  public final TextView todayTrainTrainedNumTv;

  @NonNull
  public final ImageDraweeView todayTrainUser1Img;

  @NonNull
  public final ImageDraweeView todayTrainUser2Img;

  @NonNull
  public final RelativeLayout todayTrainUsersLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private TodayTrainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView todayTrainDescTv, @NonNull ImageDraweeView todayTrainImg,
      @NonNull TextView todayTrainNameTv, @NonNull TextView todayTrainNumTv,
      @NonNull TextView todayTrainTrainedNumTv, @NonNull ImageDraweeView todayTrainUser1Img,
      @NonNull ImageDraweeView todayTrainUser2Img,
      @NonNull RelativeLayout todayTrainUsersLayout) {
    this.rootView = rootView;
    this.todayTrainDescTv = todayTrainDescTv;
    this.todayTrainImg = todayTrainImg;
    this.todayTrainNameTv = todayTrainNameTv;
    this.todayTrainNumTv = todayTrainNumTv;
    this.todayTrainTrainedNumTv = todayTrainTrainedNumTv;
    this.todayTrainUser1Img = todayTrainUser1Img;
    this.todayTrainUser2Img = todayTrainUser2Img;
    this.todayTrainUsersLayout = todayTrainUsersLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the view stays detached and no parent supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the parent only supplies layout
    // params, and the explicit addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.today_train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTrainItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if several ids are missing the
      // exception names only the earliest, starting with today_train_desc_tv.
      id = R.id.today_train_desc_tv;
      TextView todayTrainDescTv = rootView.findViewById(id);
      if (todayTrainDescTv == null) {
        break missingId;
      }

      id = R.id.today_train_img;
      ImageDraweeView todayTrainImg = rootView.findViewById(id);
      if (todayTrainImg == null) {
        break missingId;
      }

      id = R.id.today_train_name_tv;
      TextView todayTrainNameTv = rootView.findViewById(id);
      if (todayTrainNameTv == null) {
        break missingId;
      }

      id = R.id.today_train_num_tv;
      TextView todayTrainNumTv = rootView.findViewById(id);
      if (todayTrainNumTv == null) {
        break missingId;
      }

      id = R.id.today_train_trained_num_tv;
      TextView todayTrainTrainedNumTv = rootView.findViewById(id);
      if (todayTrainTrainedNumTv == null) {
        break missingId;
      }

      id = R.id.today_train_user_1_img;
      ImageDraweeView todayTrainUser1Img = rootView.findViewById(id);
      if (todayTrainUser1Img == null) {
        break missingId;
      }

      id = R.id.today_train_user_2_img;
      ImageDraweeView todayTrainUser2Img = rootView.findViewById(id);
      if (todayTrainUser2Img == null) {
        break missingId;
      }

      id = R.id.today_train_users_layout;
      // Looked up under rootView like the others rather than nested under the users layout, so
      // bind succeeds wherever the two user images sit in the tree.
      RelativeLayout todayTrainUsersLayout = rootView.findViewById(id);
      if (todayTrainUsersLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type passed to
      // bind fails here with a ClassCastException instead of the missing-view error.
      return new TodayTrainItemBinding((ConstraintLayout) rootView, todayTrainDescTv, todayTrainImg,
          todayTrainNameTv, todayTrainNumTv, todayTrainTrainedNumTv, todayTrainUser1Img,
          todayTrainUser2Img, todayTrainUsersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
