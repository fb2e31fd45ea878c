/*
 * Binds the weight_message_no_fat layout, whose root is a CustomBlockLayout, to ten typed child
 * views. These have the same kinds of fields as WeightMessageIsYouBinding, but with noFatNo and
 * noFatYes in place of the two is_you choices. The inflate overloads build the tree unattached,
 * optionally add it to a parent, and pass the root to bind. bind checks each id in a fixed order
 * and returns a holder only when every view exists; otherwise it throws a NullPointerException
 * naming the first missing resource.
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

public final class WeightMessageNoFatBinding implements ViewBinding {
  @NonNull
  private final CustomBlockLayout rootView;

  @NonNull
  public final TextView bindButtonText;

  @NonNull
  public final CustomBlockLayout noFatNo;

  @NonNull
  public final CustomBlockLayout noFatYes;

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
   * Only bind calls this, and only once every lookup has returned a view, so all ten fields are
   * guaranteed non-null.
   */
  private WeightMessageNoFatBinding(@NonNull CustomBlockLayout rootView,
      @NonNull TextView bindButtonText, @NonNull CustomBlockLayout noFatNo,
      @NonNull CustomBlockLayout noFatYes, @NonNull TextView weightIsYouCreateTime,
      @NonNull TextView weightMessageFat, @NonNull LinearLayout weightMessageHead,
      @NonNull TextView weightMessageIsYouNotice, @NonNull TextView weightMessageNum,
      @NonNull TextView weightMessageUnit, @NonNull ImageView weightNormalCenterImg) {
    this.rootView = rootView;
    this.bindButtonText = bindButtonText;
    this.noFatNo = noFatNo;
    this.noFatYes = noFatYes;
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
  public static WeightMessageNoFatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned tree has to be placed into a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightMessageNoFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done separately, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.weight_message_no_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightMessageNoFatBinding bind(@NonNull View rootView) {
    int id;
    // Apart from no_fat_no and no_fat_yes, every id here is the same R.id constant that
    // WeightMessageIsYouBinding looks up, so fields with matching names are found by matching ids
    // in both layouts. On a missing view, id still holds that view's id when control leaves the
    // block.
    missingId: {
      id = R.id.bind_button_text;
      TextView bindButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bindButtonText == null) {
        break missingId;
      }

      id = R.id.no_fat_no;
      CustomBlockLayout noFatNo = ViewBindings.findChildViewById(rootView, id);
      if (noFatNo == null) {
        break missingId;
      }

      id = R.id.no_fat_yes;
      CustomBlockLayout noFatYes = ViewBindings.findChildViewById(rootView, id);
      if (noFatYes == null) {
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

      // A root that is not a CustomBlockLayout makes this cast throw ClassCastException even
      // though every child was found.
      return new WeightMessageNoFatBinding((CustomBlockLayout) rootView, bindButtonText, noFatNo,
          noFatYes, weightIsYouCreateTime, weightMessageFat, weightMessageHead,
          weightMessageIsYouNotice, weightMessageNum, weightMessageUnit, weightNormalCenterImg);
    }
    // The message uses the resource name rather than the raw int, so the missing view can be
    // identified from the log; for example, if no_fat_yes is absent, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
