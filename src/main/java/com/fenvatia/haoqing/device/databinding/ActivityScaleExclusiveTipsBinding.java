/*
 * Connects the scale exclusive tips screen's layout to typed fields. inflate builds the
 * activity_scale_exclusive_tips hierarchy and passes its root to bind, which resolves ten child
 * views by id and wraps them in an object whose fields never change. The fields include a
 * ViewPager, three tab images inside a row, an image, a confirm text view and a cancel image, so
 * callers wire paging and button handling through these references. bind stops at the first id
 * that yields no view and throws a NullPointerException naming it.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class ActivityScaleExclusiveTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a layout whose root has
   * another type fails with ClassCastException after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scaleExclusiveTipsCancelBtn;

  @NonNull
  public final TextView scaleExclusiveTipsConfirmBtn;

  @NonNull
  public final ImageView scaleExclusiveTipsImg;

  /**
   * Found by id under the root, so it is a nested ConstraintLayout and a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout scaleExclusiveTipsMainLayout;

  /**
   * The three tab images are separate fields, not an array, so code that relates a page index to a
   * tab has to choose among tab1, tab2 and tab3 itself.
   */
  @NonNull
  public final ImageView scaleExclusiveTipsTab1;

  @NonNull
  public final ImageView scaleExclusiveTipsTab2;

  @NonNull
  public final ImageView scaleExclusiveTipsTab3;

  @NonNull
  public final LinearLayout scaleExclusiveTipsTabLayout;

  @NonNull
  public final LinearLayout scaleExclusiveTipsTvLayout;

  @NonNull
  public final ViewPager scaleExclusiveViewpager;

  /**
   * Only assigns. Every argument was already checked for null in bind, which is the sole caller.
   */
  private ActivityScaleExclusiveTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scaleExclusiveTipsCancelBtn,
      @NonNull TextView scaleExclusiveTipsConfirmBtn, @NonNull ImageView scaleExclusiveTipsImg,
      @NonNull ConstraintLayout scaleExclusiveTipsMainLayout,
      @NonNull ImageView scaleExclusiveTipsTab1, @NonNull ImageView scaleExclusiveTipsTab2,
      @NonNull ImageView scaleExclusiveTipsTab3, @NonNull LinearLayout scaleExclusiveTipsTabLayout,
      @NonNull LinearLayout scaleExclusiveTipsTvLayout, @NonNull ViewPager scaleExclusiveViewpager) {
    this.rootView = rootView;
    this.scaleExclusiveTipsCancelBtn = scaleExclusiveTipsCancelBtn;
    this.scaleExclusiveTipsConfirmBtn = scaleExclusiveTipsConfirmBtn;
    this.scaleExclusiveTipsImg = scaleExclusiveTipsImg;
    this.scaleExclusiveTipsMainLayout = scaleExclusiveTipsMainLayout;
    this.scaleExclusiveTipsTab1 = scaleExclusiveTipsTab1;
    this.scaleExclusiveTipsTab2 = scaleExclusiveTipsTab2;
    this.scaleExclusiveTipsTab3 = scaleExclusiveTipsTab3;
    this.scaleExclusiveTipsTabLayout = scaleExclusiveTipsTabLayout;
    this.scaleExclusiveTipsTvLayout = scaleExclusiveTipsTvLayout;
    this.scaleExclusiveViewpager = scaleExclusiveViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no parent LayoutParams are built for the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityScaleExclusiveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false to the inflater and calls addView itself, so the return value
   * is the layout root, not the parent. When attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityScaleExclusiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scale_exclusive_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order. If both the confirm text view and the ViewPager are absent,
   * the exception names scale_exclusive_tips_confirm_btn, because that lookup comes first.
   */
  @NonNull
  public static ActivityScaleExclusiveTipsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scale_exclusive_tips_cancel_btn;
      ImageView scaleExclusiveTipsCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsCancelBtn == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_confirm_btn;
      TextView scaleExclusiveTipsConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsConfirmBtn == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_img;
      ImageView scaleExclusiveTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsImg == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_main_layout;
      ConstraintLayout scaleExclusiveTipsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsMainLayout == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tab1;
      ImageView scaleExclusiveTipsTab1 = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsTab1 == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tab2;
      ImageView scaleExclusiveTipsTab2 = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsTab2 == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tab3;
      ImageView scaleExclusiveTipsTab3 = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsTab3 == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tab_layout;
      LinearLayout scaleExclusiveTipsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsTabLayout == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_tips_tv_layout;
      LinearLayout scaleExclusiveTipsTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveTipsTvLayout == null) {
        break missingId;
      }

      id = R.id.scale_exclusive_viewpager;
      ViewPager scaleExclusiveViewpager = ViewBindings.findChildViewById(rootView, id);
      if (scaleExclusiveViewpager == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityScaleExclusiveTipsBinding((ConstraintLayout) rootView,
          scaleExclusiveTipsCancelBtn, scaleExclusiveTipsConfirmBtn, scaleExclusiveTipsImg,
          scaleExclusiveTipsMainLayout, scaleExclusiveTipsTab1, scaleExclusiveTipsTab2,
          scaleExclusiveTipsTab3, scaleExclusiveTipsTabLayout, scaleExclusiveTipsTvLayout,
          scaleExclusiveViewpager);
    }
    // Maps the id of the first failed lookup to its resource name, so the message reads like
    // package:id/scale_exclusive_viewpager rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
