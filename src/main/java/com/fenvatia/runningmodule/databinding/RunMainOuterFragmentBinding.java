/*
 * Gives typed access to the run_main_outer_fragment layout, whose root is a NestedScrollView.
 * inflate loads the layout, attaches it to the parent only on request, and calls bind. bind
 * searches the tree for nineteen required views, one id at a time, and builds the binding only
 * when every lookup succeeds. The fields are final, so a binding always refers to the one tree it
 * was built from; inflating again gives a new tree and a new binding.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import org.libpag.PAGView;

public final class RunMainOuterFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView activityCloseImg;

  @NonNull
  public final ImageDraweeView activityImg;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final TextView activityText;

  @NonNull
  public final RecyclerView articleRv;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final LinearLayout courseLayout;

  /**
   * Field names are the layout ids in camel case, so imageMap comes from image_map and
   * runAllInfoLayout from run_all_info_layout. Search for the id form when looking in the layout
   * file.
   */
  @NonNull
  public final AppCompatImageView imageMap;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final ImageView runAfterImg;

  @NonNull
  public final ConstraintLayout runAllInfoLayout;

  @NonNull
  public final TextView runDistance;

  /**
   * Typed as PAGView from org.libpag, so the layout must declare that class for this id. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGView runImg;

  @NonNull
  public final RelativeLayout runMainControl;

  @NonNull
  public final TextView runMainGohistory;

  @NonNull
  public final ImageView runPreImg;

  @NonNull
  public final LinearLayout runSetSettingLayout;

  @NonNull
  public final LinearLayout runSetTargetLayout;

  private RunMainOuterFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView activityCloseImg, @NonNull ImageDraweeView activityImg,
      @NonNull ConstraintLayout activityLayout, @NonNull TextView activityText,
      @NonNull RecyclerView articleRv, @NonNull TextView articleTitle,
      @NonNull RelativeLayout btnLayout, @NonNull LinearLayout courseLayout,
      @NonNull AppCompatImageView imageMap, @NonNull ConstraintLayout moreLayout,
      @NonNull ImageView runAfterImg, @NonNull ConstraintLayout runAllInfoLayout,
      @NonNull TextView runDistance, @NonNull PAGView runImg,
      @NonNull RelativeLayout runMainControl, @NonNull TextView runMainGohistory,
      @NonNull ImageView runPreImg, @NonNull LinearLayout runSetSettingLayout,
      @NonNull LinearLayout runSetTargetLayout) {
    this.rootView = rootView;
    this.activityCloseImg = activityCloseImg;
    this.activityImg = activityImg;
    this.activityLayout = activityLayout;
    this.activityText = activityText;
    this.articleRv = articleRv;
    this.articleTitle = articleTitle;
    this.btnLayout = btnLayout;
    this.courseLayout = courseLayout;
    this.imageMap = imageMap;
    this.moreLayout = moreLayout;
    this.runAfterImg = runAfterImg;
    this.runAllInfoLayout = runAllInfoLayout;
    this.runDistance = runDistance;
    this.runImg = runImg;
    this.runMainControl = runMainControl;
    this.runMainGohistory = runMainGohistory;
    this.runPreImg = runPreImg;
    this.runSetSettingLayout = runSetSettingLayout;
    this.runSetTargetLayout = runSetTargetLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root; every public field holds a view that bind found inside
    // it.
    return rootView;
  }

  @NonNull
  public static RunMainOuterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached, so
    // the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunMainOuterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the inflater's attach flag is false lets it build layout params for the
    // root without adding it. The addView below does the adding, which needs a non-null parent.
    View root = inflater.inflate(R.layout.run_main_outer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunMainOuterFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each one searches from rootView. For example, if the
      // layout lacks activityText, the first three lookups succeed and id is left as
      // R.id.activityText. The break then skips the remaining fifteen lookups, and the exception
      // names activityText.
      id = R.id.activityCloseImg;
      ImageView activityCloseImg = rootView.findViewById(id);
      if (activityCloseImg == null) {
        break missingId;
      }

      id = R.id.activityImg;
      ImageDraweeView activityImg = rootView.findViewById(id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activityLayout;
      ConstraintLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.activityText;
      TextView activityText = rootView.findViewById(id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.articleRv;
      RecyclerView articleRv = rootView.findViewById(id);
      if (articleRv == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      RelativeLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      LinearLayout courseLayout = rootView.findViewById(id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.image_map;
      AppCompatImageView imageMap = rootView.findViewById(id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      ConstraintLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.runAfterImg;
      ImageView runAfterImg = rootView.findViewById(id);
      if (runAfterImg == null) {
        break missingId;
      }

      id = R.id.run_all_info_layout;
      ConstraintLayout runAllInfoLayout = rootView.findViewById(id);
      if (runAllInfoLayout == null) {
        break missingId;
      }

      id = R.id.run_distance;
      TextView runDistance = rootView.findViewById(id);
      if (runDistance == null) {
        break missingId;
      }

      id = R.id.runImg;
      PAGView runImg = rootView.findViewById(id);
      if (runImg == null) {
        break missingId;
      }

      id = R.id.run_main_control;
      RelativeLayout runMainControl = rootView.findViewById(id);
      if (runMainControl == null) {
        break missingId;
      }

      id = R.id.run_main_gohistory;
      TextView runMainGohistory = rootView.findViewById(id);
      if (runMainGohistory == null) {
        break missingId;
      }

      id = R.id.runPreImg;
      ImageView runPreImg = rootView.findViewById(id);
      if (runPreImg == null) {
        break missingId;
      }

      id = R.id.run_set_setting_layout;
      LinearLayout runSetSettingLayout = rootView.findViewById(id);
      if (runSetSettingLayout == null) {
        break missingId;
      }

      id = R.id.run_set_target_layout;
      LinearLayout runSetTargetLayout = rootView.findViewById(id);
      if (runSetTargetLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new RunMainOuterFragmentBinding((NestedScrollView) rootView, activityCloseImg,
          activityImg, activityLayout, activityText, articleRv, articleTitle, btnLayout,
          courseLayout, imageMap, moreLayout, runAfterImg, runAllInfoLayout, runDistance, runImg,
          runMainControl, runMainGohistory, runPreImg, runSetSettingLayout, runSetTargetLayout);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning, so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
