/*
 * Binds the layout_habit_slide_view_item layout, a LinearLayout root holding two parallel sets of
 * seven views, one suffixed 1 and one suffixed 2. Each set has a CardView, a ConstraintLayout, an
 * ImageDraweeView, a CustomLottieView, an ImageView and two TextViews. bind finds all fourteen
 * children by id in a fixed order and either returns a binding with every field set or throws for
 * the first id not found. The inflate overloads create the view tree and delegate to bind, so
 * callers always receive a fully populated binding whose fields stay fixed for its lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class LayoutHabitSlideViewItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageDraweeView iv1;

  @NonNull
  public final ImageDraweeView iv2;

  @NonNull
  public final CustomLottieView ivClock1;

  @NonNull
  public final CustomLottieView ivClock2;

  @NonNull
  public final ImageView ivShadow1;

  @NonNull
  public final ImageView ivShadow2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvIconName1;

  @NonNull
  public final TextView tvIconName2;

  /**
   * Private; only bind calls it, after every one of the fourteen lookups has succeeded, so no
   * argument is null.
   */
  private LayoutHabitSlideViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardview1, @NonNull CardView cardview2, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ImageDraweeView iv1, @NonNull ImageDraweeView iv2,
      @NonNull CustomLottieView ivClock1, @NonNull CustomLottieView ivClock2,
      @NonNull ImageView ivShadow1, @NonNull ImageView ivShadow2, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvIconName1, @NonNull TextView tvIconName2) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClock1 = ivClock1;
    this.ivClock2 = ivClock2;
    this.ivShadow1 = ivShadow1;
    this.ivShadow2 = ivShadow2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvIconName1 = tvIconName1;
    this.tvIconName2 = tvIconName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHabitSlideViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then carries no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHabitSlideViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed: the inflater only reads the parent's layout params, and addView
    // below attaches when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_habit_slide_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHabitSlideViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, cardview1 first and tv_icon_name2 last. If, say, iv_clock2 is
    // absent, the seven earlier lookups succeed, the break leaves id equal to R.id.iv_clock2, and
    // the six later lookups are skipped.
    missingId: {
      id = R.id.cardview1;
      CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageDraweeView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageDraweeView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_clock1;
      // findChildViewById is generic and its result is cast to the variable's type, so a view with
      // this id of another class fails with ClassCastException rather than returning null.
      CustomLottieView ivClock1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClock1 == null) {
        break missingId;
      }

      id = R.id.iv_clock2;
      CustomLottieView ivClock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClock2 == null) {
        break missingId;
      }

      id = R.id.iv_shadow1;
      ImageView ivShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow1 == null) {
        break missingId;
      }

      id = R.id.iv_shadow2;
      ImageView ivShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_icon_name1;
      TextView tvIconName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName1 == null) {
        break missingId;
      }

      id = R.id.tv_icon_name2;
      TextView tvIconName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName2 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a layout whose root is some other ViewGroup
      // throws ClassCastException here even when all children were found.
      return new LayoutHabitSlideViewItemBinding((LinearLayout) rootView, cardview1, cardview2, cl1,
          cl2, iv1, iv2, ivClock1, ivClock2, ivShadow1, ivShadow2, tv1, tv2, tvIconName1,
          tvIconName2);
    }
    // Only reached through a break; getResourceName turns the failing id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
