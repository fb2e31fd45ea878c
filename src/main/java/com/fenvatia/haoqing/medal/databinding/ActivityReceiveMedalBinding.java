/*
 * Holds typed references to the views of the activity_receive_medal layout, whose root is a
 * LinearLayout, together with a nested binding built through ItemMedalInfoBinding. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks each required id in turn and
 * throws for the first one that is absent. The root itself doubles as llContent, so that field and
 * getRoot return the same object.
 */
package com.fenvatia.haoqing.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.scale.medal.databinding.ItemMedalInfoBinding;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ActivityReceiveMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for a sub-layout rather than a single view, so the views inside it are reached
   * through this object.
   */
  @NonNull
  public final ItemMedalInfoBinding itemMedalInfo;

  @NonNull
  public final CustomLottieView ivCircle;

  @NonNull
  public final ImageDraweeView ivMedal;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNowReceive;

  @NonNull
  public final TextView tvReceive;

  private ActivityReceiveMedalBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMedalInfoBinding itemMedalInfo, @NonNull CustomLottieView ivCircle,
      @NonNull ImageDraweeView ivMedal, @NonNull LinearLayout llContent,
      @NonNull TextView tvNowReceive, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.itemMedalInfo = itemMedalInfo;
    this.ivCircle = ivCircle;
    this.ivMedal = ivMedal;
    this.llContent = llContent;
    this.tvNowReceive = tvNowReceive;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_receive_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveMedalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.item_medal_info;
      // Found as a plain View because it is passed to ItemMedalInfoBinding.bind below instead of
      // being stored directly.
      View itemMedalInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemMedalInfo == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups, so anything thrown from there
      // surfaces before ivCircle and the later views are checked.
      ItemMedalInfoBinding binditemMedalInfo = ItemMedalInfoBinding.bind(itemMedalInfo);

      id = R.id.ivCircle;
      CustomLottieView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageDraweeView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // No lookup is done here: llContent is the root itself, so it needs no null check and can
      // never be reported missing. A root that is not a LinearLayout throws ClassCastException at
      // this line.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_now_receive;
      TextView tvNowReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvNowReceive == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      return new ActivityReceiveMedalBinding((LinearLayout) rootView, binditemMedalInfo, ivCircle,
          ivMedal, llContent, tvNowReceive, tvReceive);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
