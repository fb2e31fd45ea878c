/*
 * Binds six child views of a ConstraintLayout root: an ImageDraweeView, an ImageView, a nested
 * ConstraintLayout, a CourseSlideView and two TextViews. inflate creates the root from the
 * item_main_course_new layout, optionally attaches it, and always hands it to bind. bind looks the
 * children up in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.measure.view.CourseSlideView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMainCourseNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView defVisitorImg;

  @NonNull
  public final ImageView ivBlurMask;

  /**
   * A ConstraintLayout child that holds its own children; only this container is bound, so
   * anything inside it is reached through this field.
   */
  @NonNull
  public final ConstraintLayout plusMemberLockMaskView;

  @NonNull
  public final CourseSlideView slideview;

  @NonNull
  public final TextView tvMemberLockText;

  @NonNull
  public final TextView tvMemberUnlock;

  /**
   * Private so that a binding can only come from bind, where every argument has already been
   * checked for null.
   */
  private ItemMainCourseNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView defVisitorImg, @NonNull ImageView ivBlurMask,
      @NonNull ConstraintLayout plusMemberLockMaskView, @NonNull CourseSlideView slideview,
      @NonNull TextView tvMemberLockText, @NonNull TextView tvMemberUnlock) {
    this.rootView = rootView;
    this.defVisitorImg = defVisitorImg;
    this.ivBlurMask = ivBlurMask;
    this.plusMemberLockMaskView = plusMemberLockMaskView;
    this.slideview = slideview;
    this.tvMemberLockText = tvMemberLockText;
    this.tvMemberUnlock = tvMemberUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.item_main_course_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCourseNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor call; id then holds the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.def_visitor_img;
      ImageDraweeView defVisitorImg = ViewBindings.findChildViewById(rootView, id);
      if (defVisitorImg == null) {
        break missingId;
      }

      id = R.id.iv_blur_mask;
      ImageView ivBlurMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurMask == null) {
        break missingId;
      }

      id = R.id.plus_member_lock_mask_view;
      ConstraintLayout plusMemberLockMaskView = ViewBindings.findChildViewById(rootView, id);
      if (plusMemberLockMaskView == null) {
        break missingId;
      }

      id = R.id.slideview;
      CourseSlideView slideview = ViewBindings.findChildViewById(rootView, id);
      if (slideview == null) {
        break missingId;
      }

      id = R.id.tv_member_lock_text;
      TextView tvMemberLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLockText == null) {
        break missingId;
      }

      id = R.id.tv_member_unlock;
      TextView tvMemberUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberUnlock == null) {
        break missingId;
      }

      // The root is cast after the six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemMainCourseNewBinding((ConstraintLayout) rootView, defVisitorImg, ivBlurMask,
          plusMemberLockMaskView, slideview, tvMemberLockText, tvMemberUnlock);
    }
    // Example: if def_visitor_img, iv_blur_mask and plus_member_lock_mask_view are found but
    // slideview is not, id is R.id.slideview and the message ends with its package:id/slideview
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
