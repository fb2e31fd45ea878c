/*
 * Binds the weight_message_is_you layout, whose root is a CustomBlockLayout, to ten typed child
 * views: six TextViews, an ImageView, a LinearLayout and two further CustomBlockLayout children.
 * The inflate overloads create the tree unattached, add it to a parent only when asked, and hand
 * the root to bind. bind resolves all ten ids in a fixed order and either returns a fully
 * populated holder or throws for the first id it cannot find. Callers then reach every view
 * through the public final fields without any further lookups.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class WeightMessageIsYouBinding implements ViewBinding {
  @NonNull
  private final CustomBlockLayout rootView;

  @NonNull
  public final TextView bindButtonText;

  @NonNull
  public final CustomBlockLayout isYouNo;

  @NonNull
  public final CustomBlockLayout isYouYes;

  @NonNull
  public final TextView weightIsYouCreateTime;

  @NonNull
  public final TextView weightMessageFat;

  @NonNull
  public final LinearLayout weightMessageHead;

  @NonNull
  public final TextView weightMessageIsYouNotice;

  @NonNull
  public final TextView weightMessageNum;

  @NonNull
  public final TextView weightMessageUnit;

  @NonNull
  public final ImageView weightNormalCenterImg;

  /**
   * Reached only from bind, after all ten lookups have succeeded, so no field is ever null.
   */
  private WeightMessageIsYouBinding(@NonNull CustomBlockLayout rootView,
      @NonNull TextView bindButtonText, @NonNull CustomBlockLayout isYouNo,
      @NonNull CustomBlockLayout isYouYes, @NonNull TextView weightIsYouCreateTime,
      @NonNull TextView weightMessageFat, @NonNull LinearLayout weightMessageHead,
      @NonNull TextView weightMessageIsYouNotice, @NonNull TextView weightMessageNum,
      @NonNull TextView weightMessageUnit, @NonNull ImageView weightNormalCenterImg) {
    this.rootView = rootView;
    this.bindButtonText = bindButtonText;
    this.isYouNo = isYouNo;
    this.isYouYes = isYouYes;
    this.weightIsYouCreateTime = weightIsYouCreateTime;
    this.weightMessageFat = weightMessageFat;
    this.weightMessageHead = weightMessageHead;
    this.weightMessageIsYouNotice = weightMessageIsYouNotice;
    this.weightMessageNum = weightMessageNum;
    this.weightMessageUnit = weightMessageUnit;
    this.weightNormalCenterImg = weightNormalCenterImg;
  }

  @Override
  @NonNull
  public CustomBlockLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightMessageIsYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach; the caller adds getRoot() to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightMessageIsYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that addView below is the only place attachment happens. Setting
    // attachToParent to true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.weight_message_is_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightMessageIsYouBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order. For example, if is_you_yes is absent, bind_button_text and
    // is_you_no are found, the third lookup breaks out and the message reports is_you_yes; the
    // seven later ids are never checked.
    missingId: {
      id = R.id.bind_button_text;
      TextView bindButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bindButtonText == null) {
        break missingId;
      }

      id = R.id.is_you_no;
      CustomBlockLayout isYouNo = ViewBindings.findChildViewById(rootView, id);
      if (isYouNo == null) {
        break missingId;
      }

      id = R.id.is_you_yes;
      CustomBlockLayout isYouYes = ViewBindings.findChildViewById(rootView, id);
      if (isYouYes == null) {
        break missingId;
      }

      id = R.id.weight_is_you_create_time;
      TextView weightIsYouCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (weightIsYouCreateTime == null) {
        break missingId;
      }

      id = R.id.weight_message_fat;
      TextView weightMessageFat = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageFat == null) {
        break missingId;
      }

      id = R.id.weight_message_head;
      LinearLayout weightMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageHead == null) {
        break missingId;
      }

      id = R.id.weight_message_is_you_notice;
      TextView weightMessageIsYouNotice = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageIsYouNotice == null) {
        break missingId;
      }

      id = R.id.weight_message_num;
      TextView weightMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageNum == null) {
        break missingId;
      }

      id = R.id.weight_message_unit;
      TextView weightMessageUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageUnit == null) {
        break missingId;
      }

      id = R.id.weight_normal_center_img;
      ImageView weightNormalCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (weightNormalCenterImg == null) {
        break missingId;
      }

      // The root must itself be a CustomBlockLayout for this cast to succeed; a different root
      // type throws ClassCastException after all lookups have passed.
      return new WeightMessageIsYouBinding((CustomBlockLayout) rootView, bindButtonText, isYouNo,
          isYouYes, weightIsYouCreateTime, weightMessageFat, weightMessageHead,
          weightMessageIsYouNotice, weightMessageNum, weightMessageUnit, weightNormalCenterImg);
    }
    // getResourceName turns the int id back into its package:type/name form for the message. This
    // runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
