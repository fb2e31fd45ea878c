/*
 * Wraps the weight_message_normal layout, a CustomBlockLayout root with six child views: four
 * TextViews, an ImageView and a LinearLayout, and no choice buttons. The inflate overloads create
 * the tree unattached, add it to a parent on request, and then call bind. bind resolves the six
 * ids in order and either returns a holder with every field set or throws for the first id not
 * found.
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

public final class WeightMessageNormalBinding implements ViewBinding {
  @NonNull
  private final CustomBlockLayout rootView;

  @NonNull
  public final TextView weightMessageFat;

  @NonNull
  public final LinearLayout weightMessageHead;

  @NonNull
  public final TextView weightMessageNum;

  @NonNull
  public final TextView weightMessageUnit;

  @NonNull
  public final ImageView weightNormalCenterImg;

  @NonNull
  public final TextView weightNormalCreateTime;

  /**
   * Private, and reached only after bind has found all six views, so callers never see a null
   * field.
   */
  private WeightMessageNormalBinding(@NonNull CustomBlockLayout rootView,
      @NonNull TextView weightMessageFat, @NonNull LinearLayout weightMessageHead,
      @NonNull TextView weightMessageNum, @NonNull TextView weightMessageUnit,
      @NonNull ImageView weightNormalCenterImg, @NonNull TextView weightNormalCreateTime) {
    this.rootView = rootView;
    this.weightMessageFat = weightMessageFat;
    this.weightMessageHead = weightMessageHead;
    this.weightMessageNum = weightMessageNum;
    this.weightMessageUnit = weightMessageUnit;
    this.weightNormalCenterImg = weightNormalCenterImg;
    this.weightNormalCreateTime = weightNormalCreateTime;
  }

  @Override
  @NonNull
  public CustomBlockLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightMessageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the tree is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightMessageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that attachment happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weight_message_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightMessageNormalBinding bind(@NonNull View rootView) {
    int id;
    // The create-time view uses weight_normal_create_time, not the weight_is_you_create_time id
    // used by the is-you and no-fat layouts, while the other five ids match theirs. If only that
    // last view is missing, five lookups pass and the sixth reports weight_normal_create_time.
    missingId: {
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

      id = R.id.weight_normal_create_time;
      TextView weightNormalCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (weightNormalCreateTime == null) {
        break missingId;
      }

      // Casting the root to CustomBlockLayout fails with ClassCastException if the layout's root
      // is of another type.
      return new WeightMessageNormalBinding((CustomBlockLayout) rootView, weightMessageFat,
          weightMessageHead, weightMessageNum, weightMessageUnit, weightNormalCenterImg,
          weightNormalCreateTime);
    }
    // Turns the id held at the failing lookup into its resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
