/*
 * Wraps the item_train_detail_course layout, whose root is itself a RecyclerView. bind looks up no
 * children: the root is cast once and stored both as rootView and as rvCourseActionList, so the
 * field and getRoot() are the same object. As a result, bind cannot fail for a missing view, only
 * for a null or wrongly typed root.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemTrainDetailCourseBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCourseActionList;

  private ItemTrainDetailCourseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCourseActionList) {
    this.rootView = rootView;
    this.rvCourseActionList = rvCourseActionList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_detail_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailCourseBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list field is the root itself, not a child found by id.
    RecyclerView rvCourseActionList = (RecyclerView) rootView;

    return new ItemTrainDetailCourseBinding((RecyclerView) rootView, rvCourseActionList);
  }
}
