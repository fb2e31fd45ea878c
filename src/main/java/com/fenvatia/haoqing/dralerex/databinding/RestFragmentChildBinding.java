/*
 * Binds the rest_fragment_child layout to typed fields: a mask view, a CircularView, the
 * next-train info row and several text views. The inflate overloads create the tree and pass its
 * root to bind, which looks each child up by id in a fixed order. bind calls the private
 * constructor only when every child is found. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;

public final class RestFragmentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View darkThemeMask;

  @NonNull
  public final LinearLayout layoutGroupNextTrainInfo;

  @NonNull
  public final ConstraintLayout ropev2RestTrainCircularLayout;

  @NonNull
  public final CircularView ropev2RestTrainCircularView;

  /**
   * Not looked up: bind fills it by casting the root, so it is the same view as rootView and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout ropev2RestTrainLayout;

  @NonNull
  public final TextView ropev2RestTrainMore;

  @NonNull
  public final TextView ropev2RestTrainNextCombinationName;

  @NonNull
  public final TextView ropev2RestTrainNextCombinationTitle;

  @NonNull
  public final TextView ropev2RestTrainNum;

  @NonNull
  public final TextView tvJumpRestTip;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private RestFragmentChildBinding(@NonNull ConstraintLayout rootView, @NonNull View darkThemeMask,
      @NonNull LinearLayout layoutGroupNextTrainInfo,
      @NonNull ConstraintLayout ropev2RestTrainCircularLayout,
      @NonNull CircularView ropev2RestTrainCircularView,
      @NonNull ConstraintLayout ropev2RestTrainLayout, @NonNull TextView ropev2RestTrainMore,
      @NonNull TextView ropev2RestTrainNextCombinationName,
      @NonNull TextView ropev2RestTrainNextCombinationTitle, @NonNull TextView ropev2RestTrainNum,
      @NonNull TextView tvJumpRestTip) {
    this.rootView = rootView;
    this.darkThemeMask = darkThemeMask;
    this.layoutGroupNextTrainInfo = layoutGroupNextTrainInfo;
    this.ropev2RestTrainCircularLayout = ropev2RestTrainCircularLayout;
    this.ropev2RestTrainCircularView = ropev2RestTrainCircularView;
    this.ropev2RestTrainLayout = ropev2RestTrainLayout;
    this.ropev2RestTrainMore = ropev2RestTrainMore;
    this.ropev2RestTrainNextCombinationName = ropev2RestTrainNextCombinationName;
    this.ropev2RestTrainNextCombinationTitle = ropev2RestTrainNextCombinationTitle;
    this.ropev2RestTrainNum = ropev2RestTrainNum;
    this.tvJumpRestTip = tvJumpRestTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind needs,
    // while parent still supplies layout parameters; attachToParent true requires a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.rest_fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestFragmentChildBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported below.
    int id;
    // A break from this block skips the return and lands on the throw, with id still holding the
    // resource that was not found.
    missingId: {
      id = R.id.dark_theme_mask;
      View darkThemeMask = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeMask == null) {
        break missingId;
      }

      id = R.id.layout_group_next_train_info;
      LinearLayout layoutGroupNextTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupNextTrainInfo == null) {
        break missingId;
      }

      // Field names begin with ropev2 while these ids begin with dralerex; the lookup goes by the
      // id, so renaming a field does not change which view it receives.
      id = R.id.dralerex_rest_train_circular_layout;
      ConstraintLayout ropev2RestTrainCircularLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RestTrainCircularLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_rest_train_circular_view;
      CircularView ropev2RestTrainCircularView = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RestTrainCircularView == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById looks only below the
      // root; a root that is not a ConstraintLayout throws ClassCastException here, after the four
      // lookups above have succeeded.
      ConstraintLayout ropev2RestTrainLayout = (ConstraintLayout) rootView;

      id = R.id.dralerex_rest_train_more;
      TextView ropev2RestTrainMore = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RestTrainMore == null) {
        break missingId;
      }

      id = R.id.dralerex_rest_train_next_combination_name;
      TextView ropev2RestTrainNextCombinationName = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RestTrainNextCombinationName == null) {
        break missingId;
      }

      id = R.id.dralerex_rest_train_next_combination_title;
      TextView ropev2RestTrainNextCombinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RestTrainNextCombinationTitle == null) {
        break missingId;
      }

      id = R.id.dralerex_rest_train_num;
      TextView ropev2RestTrainNum = ViewBindings.findChildViewById(rootView, id);
      if (ropev2RestTrainNum == null) {
        break missingId;
      }

      id = R.id.tv_jump_rest_tip;
      TextView tvJumpRestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpRestTip == null) {
        break missingId;
      }

      return new RestFragmentChildBinding((ConstraintLayout) rootView, darkThemeMask,
          layoutGroupNextTrainInfo, ropev2RestTrainCircularLayout, ropev2RestTrainCircularView,
          ropev2RestTrainLayout, ropev2RestTrainMore, ropev2RestTrainNextCombinationName,
          ropev2RestTrainNextCombinationTitle, ropev2RestTrainNum, tvJumpRestTip);
    }
    // With dark_theme_mask missing, the block breaks at its first check and the message carries
    // the full resource name of dark_theme_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
