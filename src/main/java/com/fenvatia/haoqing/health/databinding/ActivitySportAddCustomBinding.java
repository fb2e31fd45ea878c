/*
 * Binds the custom sport entry layout's seven child views to typed final fields under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes its root to bind,
 * which can also be called on an existing root. bind resolves the children by ID in declaration
 * order and constructs the binding only when all are found; otherwise it throws with the first
 * missing ID.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivitySportAddCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSportCalorie;

  @NonNull
  public final EditText edSportName;

  @NonNull
  public final EditText edSportNum;

  @NonNull
  public final EditText edSportUnit;

  @NonNull
  public final ImageView ivDelectImg;

  @NonNull
  public final ImageDraweeView ivDietImg;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Private so that only bind creates instances, which guarantees every field was found and is
   * non-null.
   */
  private ActivitySportAddCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSportCalorie, @NonNull EditText edSportName, @NonNull EditText edSportNum,
      @NonNull EditText edSportUnit, @NonNull ImageView ivDelectImg,
      @NonNull ImageDraweeView ivDietImg, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.edSportCalorie = edSportCalorie;
    this.edSportName = edSportName;
    this.edSportNum = edSportNum;
    this.edSportUnit = edSportUnit;
    this.ivDelectImg = ivDelectImg;
    this.ivDietImg = ivDietImg;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportAddCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportAddCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_sport_add_custom, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportAddCustomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path can name it; for example, if ed_sport_num is
    // absent, the first two lookups succeed, id stays R.HealthIdRes.ed_sport_num, and control
    // leaves the block at the third check.
    missingId: {
      id = R.HealthIdRes.ed_sport_calorie;
      EditText edSportCalorie = ViewBindings.findChildViewById(rootView, id);
      if (edSportCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_sport_name;
      EditText edSportName = ViewBindings.findChildViewById(rootView, id);
      if (edSportName == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_sport_num;
      EditText edSportNum = ViewBindings.findChildViewById(rootView, id);
      if (edSportNum == null) {
        break missingId;
      }

      id = R.HealthIdRes.ed_sport_unit;
      EditText edSportUnit = ViewBindings.findChildViewById(rootView, id);
      if (edSportUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_delect_img;
      ImageView ivDelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDelectImg == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_diet_img;
      ImageDraweeView ivDietImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDietImg == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a ConstraintLayout
      // for this cast to succeed.
      return new ActivitySportAddCustomBinding((ConstraintLayout) rootView, edSportCalorie,
          edSportName, edSportNum, edSportUnit, ivDelectImg, ivDietImg, titleView);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
