package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the recent-training RecyclerView of layout_dralerex_main_recent_train, whose root is a
 * LinearLayout.
 */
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
    // Inflated unattached so that bind receives the layout's own root. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dralerex_main_recent_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainRecentTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The single lookup may find the list at any depth under rootView. If it is absent, the
    // exception names dralerex_main_course_recent_rv.
    missingId: {
      id = R.id.dralerex_main_course_recent_rv;
      RecyclerView ropev2MainCourseRecentRv = rootView.findViewById(id);
      if (ropev2MainCourseRecentRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRopev2MainRecentTrainBinding((LinearLayout) rootView,
          ropev2MainCourseRecentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
