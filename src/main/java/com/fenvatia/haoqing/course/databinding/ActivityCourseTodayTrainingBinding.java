/*
 * Binds the activity_course_today_training layout, a LinearLayout holding an included title layout
 * and a PullToRefreshRecyclerView. inflate creates the tree and calls bind. bind finds the title
 * view, wraps it in an ItemMainTitleLayoutBinding, then finds the list. If either is missing, bind
 * throws naming that id instead of returning a binding.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityCourseTodayTrainingBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, so bind's unchecked cast fails if the layout root has any
     * other type.
     */
    @NonNull
    private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout, built from its root view inside bind.
   */
  @NonNull
    public final ItemMainTitleLayoutBinding idTitleLayout;

  @NonNull
    public final PullToRefreshRecyclerView todayTrainingRv;

  private ActivityCourseTodayTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainTitleLayoutBinding idTitleLayout,
      @NonNull PullToRefreshRecyclerView todayTrainingRv) {
    this.rootView = rootView;
    this.idTitleLayout = idTitleLayout;
    this.todayTrainingRv = todayTrainingRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
    @NonNull
  public static ActivityCourseTodayTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTodayTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_today_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTodayTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first, so after a break, id names the view that was not found.
    missingId: {
      id = R.id.id_title_layout;
      View idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }
      // The title is wrapped before today_training_rv is searched. If the list turns out to be
      // missing, this nested binding is simply dropped when the exception is thrown.
      ItemMainTitleLayoutBinding binding_idTitleLayout = ItemMainTitleLayoutBinding.bind(idTitleLayout);

      id = R.id.today_training_rv;
      PullToRefreshRecyclerView todayTrainingRv = (PullToRefreshRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (todayTrainingRv == null) {
        break missingId;
      }

      // Reached only with both views present; the root is cast to LinearLayout without a check.
      return new ActivityCourseTodayTrainingBinding((LinearLayout) rootView,
          binding_idTitleLayout, todayTrainingRv);
    }
    // The id left over from the failed search becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
