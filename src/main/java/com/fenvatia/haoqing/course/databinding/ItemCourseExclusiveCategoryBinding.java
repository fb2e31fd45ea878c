/*
 * Binds item_course_exclusive_category: a ConstraintLayout root with a description TextView, an
 * ImageDraweeView and a name TextView. inflate builds the views, and bind checks all three in
 * order, returning a binding only when each is found.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemCourseExclusiveCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public final and set once in the private constructor, so callers read them directly
   * and a view can never be swapped after binding.
   */
  @NonNull
  public final TextView listItemDescTv;

  @NonNull
  public final ImageDraweeView listItemImg;

  @NonNull
  public final TextView listItemNameTv;

  private ItemCourseExclusiveCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemDescTv, @NonNull ImageDraweeView listItemImg,
      @NonNull TextView listItemNameTv) {
    this.rootView = rootView;
    this.listItemDescTv = listItemDescTv;
    this.listItemImg = listItemImg;
    this.listItemNameTv = listItemNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseExclusiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseExclusiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached, so bind runs on the detached root.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_exclusive_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseExclusiveCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is description, image, name. When one is absent, the break leaves id on that
      // view; for example, a missing list_item_img gives a message naming list_item_img even if
      // the name text is also absent.
      id = R.id.list_item_desc_tv;
      TextView listItemDescTv = ViewBindings.findChildViewById(rootView, id);
      if (listItemDescTv == null) {
        break missingId;
      }

      id = R.id.list_item_img;
      ImageDraweeView listItemImg = ViewBindings.findChildViewById(rootView, id);
      if (listItemImg == null) {
        break missingId;
      }

      id = R.id.list_item_name_tv;
      TextView listItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (listItemNameTv == null) {
        break missingId;
      }

      return new ItemCourseExclusiveCategoryBinding((ConstraintLayout) rootView, listItemDescTv,
          listItemImg, listItemNameTv);
    }
    // The resource name lookup and string concatenation happen only on failure, so the success
    // path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
