/*
 * Wraps the item_train_detail_course_child_footer layout, whose only view is a Space root, so the
 * binding exposes nothing beyond getRoot(). inflate loads the layout, attaches it only on request,
 * and passes the root to bind. bind checks it for null and casts it to Space.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemTrainDetailCourseChildFooterBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemTrainDetailCourseChildFooterBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailCourseChildFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailCourseChildFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_train_detail_course_child_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailCourseChildFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child ids to check, so this cast is the only place a wrongly typed root fails.
    return new ItemTrainDetailCourseChildFooterBinding((Space) rootView);
  }
}
