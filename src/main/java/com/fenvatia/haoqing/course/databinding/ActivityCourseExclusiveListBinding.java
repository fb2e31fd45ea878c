/*
 * Binds the activity_course_exclusive_list layout: a RecyclerView, a PullToRefreshScrollView and
 * an included title layout under a ConstraintLayout root. inflate creates the tree and defers to
 * bind. bind searches each id in turn and wraps the included title view in its own
 * ItemMainTitleLayoutBinding, so callers reach the title's children through idTitleLayout. The
 * first view not found stops bind with a NullPointerException naming that id, and no instance is
 * created.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;

public final class ActivityCourseExclusiveListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

  @NonNull
    public final RecyclerView courseExclusiveListRv;

  @NonNull
    public final PullToRefreshScrollView courseExclusiveListSv;

  /**
   * A nested binding rather than a View: bind wraps the included title layout's root with
   * ItemMainTitleLayoutBinding.bind, so the title's own views are reached through this object.
   */
  @NonNull
    public final ItemMainTitleLayoutBinding idTitleLayout;

  private ActivityCourseExclusiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseExclusiveListRv,
      @NonNull PullToRefreshScrollView courseExclusiveListSv,
      @NonNull ItemMainTitleLayoutBinding idTitleLayout) {
    this.rootView = rootView;
    this.courseExclusiveListRv = courseExclusiveListRv;
    this.courseExclusiveListSv = courseExclusiveListSv;
    this.idTitleLayout = idTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
    @NonNull
  public static ActivityCourseExclusiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseExclusiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens through addView when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_course_exclusive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseExclusiveListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id still names the view that was
    // missing, and the message after the block reports it.
    missingId: {
      id = R.id.course_exclusive_list_rv;
      RecyclerView courseExclusiveListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (courseExclusiveListRv == null) {
        break missingId;
      }

      id = R.id.course_exclusive_list_sv;
      PullToRefreshScrollView courseExclusiveListSv = (PullToRefreshScrollView) ViewBindings.findChildViewById(rootView, id);
      if (courseExclusiveListSv == null) {
        break missingId;
      }

      id = R.id.id_title_layout;
      // The included layout is fetched as a plain View because only its root is needed here; its
      // children are resolved by the nested bind call.
      View idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so ItemMainTitleLayoutBinding.bind
      // never receives null.
      ItemMainTitleLayoutBinding binding_idTitleLayout = ItemMainTitleLayoutBinding.bind(idTitleLayout);

      // Reached only when all three lookups succeeded. The unchecked cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityCourseExclusiveListBinding((ConstraintLayout) rootView,
          courseExclusiveListRv, courseExclusiveListSv, binding_idTitleLayout);
    }
    // The local String shares the label's name, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
