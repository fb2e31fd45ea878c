/*
 * Wraps a list-item layout with a ConstraintLayout root in an object holding eight typed child
 * views: four text views, three ImageDraweeView images and a RelativeLayout. inflate loads the
 * layout without attaching it, adds it to the parent if asked, and passes the root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is missing, throwing
 * with that id's resource name. No field here aliases the root, so the root is reachable only
 * through getRoot.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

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
   * The constructor is private, so bind is the only way to create an instance. It runs only after
   * all eight lookups succeed, so no field is ever null.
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
    // With no parent, the item gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false, and the view is added by hand below, so bind always gets the
    // item's own root rather than the parent.
    View root = inflater.inflate(R.layout.today_train_item, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTrainItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in field order, and each one sets id first. If today_train_desc_tv is
      // present but today_train_img is missing, id holds the image's id at the break, so the
      // message names that view and none of the six after it are searched.
      id = R.id.today_train_desc_tv;
      TextView todayTrainDescTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainDescTv == null) {
        break missingId;
      }

      id = R.id.today_train_img;
      ImageDraweeView todayTrainImg = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainImg == null) {
        break missingId;
      }

      id = R.id.today_train_name_tv;
      TextView todayTrainNameTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainNameTv == null) {
        break missingId;
      }

      id = R.id.today_train_num_tv;
      TextView todayTrainNumTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainNumTv == null) {
        break missingId;
      }

      id = R.id.today_train_trained_num_tv;
      TextView todayTrainTrainedNumTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainTrainedNumTv == null) {
        break missingId;
      }

      // The two user images are looked up separately, and both are required. If either one is
      // missing, the whole bind fails.
      id = R.id.today_train_user_1_img;
      ImageDraweeView todayTrainUser1Img = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainUser1Img == null) {
        break missingId;
      }

      id = R.id.today_train_user_2_img;
      ImageDraweeView todayTrainUser2Img = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainUser2Img == null) {
        break missingId;
      }

      id = R.id.today_train_users_layout;
      RelativeLayout todayTrainUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainUsersLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise. This happens only after every child has been found.
      return new TodayTrainItemBinding((ConstraintLayout) rootView, todayTrainDescTv,
          todayTrainImg, todayTrainNameTv, todayTrainNumTv, todayTrainTrainedNumTv,
          todayTrainUser1Img, todayTrainUser2Img, todayTrainUsersLayout);
    }
    // The resource name of the failed id makes the message name the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
