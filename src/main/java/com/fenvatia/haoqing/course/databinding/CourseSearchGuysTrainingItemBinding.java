/*
 * Binds the course_search_guys_training_item layout to typed fields: a description text, an item
 * image, a name text, a rank image and a rank text. Unlike the other bindings in this package, its
 * root is a RelativeLayout, and getRoot returns that type. Both inflate methods end in bind. bind
 * checks the five children in field order and throws a NullPointerException naming the first
 * absent id. A returned binding thus never has a null field.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseSearchGuysTrainingItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. The covariant return type lets callers use it as a
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guysTrainingItemDescTv;

  @NonNull
  public final ImageDraweeView guysTrainingItemImg;

  @NonNull
  public final TextView guysTrainingItemNameTv;

  @NonNull
  public final ImageDraweeView guysTrainingItemRankImg;

  @NonNull
  public final TextView guysTrainingItemRankTv;

  private CourseSearchGuysTrainingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guysTrainingItemDescTv, @NonNull ImageDraweeView guysTrainingItemImg,
      @NonNull TextView guysTrainingItemNameTv,
      @NonNull ImageDraweeView guysTrainingItemRankImg, @NonNull TextView guysTrainingItemRankTv) {
    this.rootView = rootView;
    this.guysTrainingItemDescTv = guysTrainingItemDescTv;
    this.guysTrainingItemImg = guysTrainingItemImg;
    this.guysTrainingItemNameTv = guysTrainingItemNameTv;
    this.guysTrainingItemRankImg = guysTrainingItemRankImg;
    this.guysTrainingItemRankTv = guysTrainingItemRankTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSearchGuysTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchGuysTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the return value is the item root
    // itself. A given parent still decides the layout params, and attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.course_search_guys_training_item, parent, false);
    // A true attachToParent calls addView on parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchGuysTrainingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search. When a search returns null, the break carries that id
    // out of the labeled block, so the error names the exact view.
    missingId: {
      id = R.id.guys_training_item_desc_tv;
      TextView guysTrainingItemDescTv = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingItemDescTv == null) {
        break missingId;
      }

      id = R.id.guys_training_item_img;
      ImageDraweeView guysTrainingItemImg = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingItemImg == null) {
        break missingId;
      }

      id = R.id.guys_training_item_name_tv;
      TextView guysTrainingItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingItemNameTv == null) {
        break missingId;
      }

      // Both image fields share the ImageDraweeView type. The typed assignment fails with
      // ClassCastException if the view under this id has another class.
      id = R.id.guys_training_item_rank_img;
      ImageDraweeView guysTrainingItemRankImg = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingItemRankImg == null) {
        break missingId;
      }

      id = R.id.guys_training_item_rank_tv;
      TextView guysTrainingItemRankTv = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingItemRankTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups have passed. A layout
      // with a different root type fails at this point.
      return new CourseSearchGuysTrainingItemBinding((RelativeLayout) rootView,
          guysTrainingItemDescTv, guysTrainingItemImg, guysTrainingItemNameTv,
          guysTrainingItemRankImg, guysTrainingItemRankTv);
    }
    // getResourceName turns the integer id kept from the failed step into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
