/*
 * Holds typed references to the six child views of the item_tips layout, whose root is a
 * LinearLayout: an icon on each side, a text view, a left frame, an inner ConstraintLayout and the
 * app's TipsProgressView. bind is the one place where views are resolved. Both inflate overloads
 * end in it, and it throws naming the first id it cannot find, so no binding exists with a null
 * field.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.main.widget.TipsProgressView;

/**
 * 列表项-tips
 */
public final class ItemTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the root of item_tips
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTipsLeft;

  @NonNull
  public final ImageView idTipsLeftIcon;

  @NonNull
  public final ImageView idTipsRightIcon;

  @NonNull
  public final TextView idTipsTv;

  @NonNull
  public final ConstraintLayout itemMainTipsLayout;

  /**
   * Declared as TipsProgressView, so the view with id tips_progress_view in the layout must be of
   * that type for bind to succeed.
   */
  @NonNull
  public final TipsProgressView tipsProgressView;

  private ItemTipsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTipsLeft,
      @NonNull ImageView idTipsLeftIcon, @NonNull ImageView idTipsRightIcon,
      @NonNull TextView idTipsTv, @NonNull ConstraintLayout itemMainTipsLayout,
      @NonNull TipsProgressView tipsProgressView) {
    this.rootView = rootView;
    this.flTipsLeft = flTipsLeft;
    this.idTipsLeftIcon = idTipsLeftIcon;
    this.idTipsRightIcon = idTipsRightIcon;
    this.idTipsTv = idTipsTv;
    this.itemMainTipsLayout = itemMainTipsLayout;
    this.tipsProgressView = tipsProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the root's layout parameters and leaves
    // attaching to the check below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: fl_tips_left, the two icons, the text view, the inner layout,
    // then the progress view. id holds the one being tried, so the exception after the block can
    // name it.
    missingId: {
      id = R.id.fl_tips_left;
      FrameLayout flTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (flTipsLeft == null) {
        break missingId;
      }

      id = R.id.id_tips_left_icon;
      ImageView idTipsLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTipsLeftIcon == null) {
        break missingId;
      }

      id = R.id.id_tips_right_icon;
      ImageView idTipsRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTipsRightIcon == null) {
        break missingId;
      }

      id = R.id.id_tips_tv;
      TextView idTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (idTipsTv == null) {
        break missingId;
      }

      id = R.id.item_main_tips_layout;
      ConstraintLayout itemMainTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_progress_view;
      TipsProgressView tipsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tipsProgressView == null) {
        break missingId;
      }

      return new ItemTipsBinding((LinearLayout) rootView, flTipsLeft, idTipsLeftIcon,
          idTipsRightIcon, idTipsTv, itemMainTipsLayout, tipsProgressView);
    }
    // Only a failed lookup reaches this point, because the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
