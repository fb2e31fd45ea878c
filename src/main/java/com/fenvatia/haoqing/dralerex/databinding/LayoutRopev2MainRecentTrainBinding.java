/*
 * Binds the recent training list layout. inflate expands
 * R.layout.layout_dralerex_main_recent_train and passes its root to bind. bind finds the one
 * RecyclerView by R.id.dralerex_main_course_recent_rv and stores it, with the root cast to
 * LinearLayout. The field name ropev2MainCourseRecentRv differs from that id.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/** @noinspection ALL*/
public final class LayoutRopev2MainRecentTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ropev2MainCourseRecentRv;

  private LayoutRopev2MainRecentTrainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ropev2MainCourseRecentRv) {
    this.rootView = rootView;
    this.ropev2MainCourseRecentRv = ropev2MainCourseRecentRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainRecentTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainRecentTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which is then added to parent by hand. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dralerex_main_recent_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainRecentTrainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.dralerex_main_course_recent_rv;
      // The cast to RecyclerView is checked here. A view with this id but another class throws
      // ClassCastException instead of breaking out.
      RecyclerView ropev2MainCourseRecentRv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainCourseRecentRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once the list was
      // found.
      return new LayoutRopev2MainRecentTrainBinding((LinearLayout) rootView, ropev2MainCourseRecentRv);
    }
    // The resource name, ending in id/dralerex_main_course_recent_rv, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
