/*
 * Gives typed, non-null references to the eleven named views of the activity_theme_skin layout and
 * to its ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which looks up
 * every view by ID once and throws if any view is absent. The instance holds no other state; it is
 * built once per inflated view and then read through its public final fields and getRoot.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityThemeSkinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStartReceive;

  @NonNull
  public final ImageDraweeView iv1;

  @NonNull
  public final ImageDraweeView iv2;

  @NonNull
  public final ProgressBar pbStartReceive;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final NestedScrollView targetHomeScrollview;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvReceiveHint;

  @NonNull
  public final TextView tvSkinDesc;

  @NonNull
  public final TextView tvStartReceive;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityThemeSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStartReceive, @NonNull ImageDraweeView iv1,
      @NonNull ImageDraweeView iv2, @NonNull ProgressBar pbStartReceive,
      @NonNull RecyclerView recycleview, @NonNull Guideline startGuideLine,
      @NonNull NestedScrollView targetHomeScrollview, @NonNull CustomTitleView titleView,
      @NonNull TextView tvReceiveHint, @NonNull TextView tvSkinDesc,
      @NonNull TextView tvStartReceive) {
    this.rootView = rootView;
    this.flStartReceive = flStartReceive;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.pbStartReceive = pbStartReceive;
    this.recycleview = recycleview;
    this.startGuideLine = startGuideLine;
    this.targetHomeScrollview = targetHomeScrollview;
    this.titleView = titleView;
    this.tvReceiveHint = tvReceiveHint;
    this.tvSkinDesc = tvSkinDesc;
    this.tvStartReceive = tvStartReceive;
  }

  /**
   * Returns the narrower ConstraintLayout type in place of the interface's View, which Java allows
   * as a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityThemeSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so inflate returns the
    // layout's own root and not the parent, while the parent still supplies layout params; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_theme_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSkinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, and that value carries the failure to the error path below.
    missingId: {
      // Lookups run in alphabetical field order; the first missing ID is reported, and any lookups
      // after it are never attempted.
      id = R.id.fl_start_receive;
      FrameLayout flStartReceive = ViewBindings.findChildViewById(rootView, id);
      if (flStartReceive == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageDraweeView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageDraweeView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.pb_start_receive;
      ProgressBar pbStartReceive = ViewBindings.findChildViewById(rootView, id);
      if (pbStartReceive == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.target_home_scrollview;
      NestedScrollView targetHomeScrollview = ViewBindings.findChildViewById(rootView, id);
      if (targetHomeScrollview == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_receive_hint;
      TextView tvReceiveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveHint == null) {
        break missingId;
      }

      id = R.id.tv_skin_desc;
      TextView tvSkinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinDesc == null) {
        break missingId;
      }

      id = R.id.tv_start_receive;
      TextView tvStartReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartReceive == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityThemeSkinBinding((ConstraintLayout) rootView, flStartReceive, iv1, iv2,
          pbStartReceive, recycleview, startGuideLine, targetHomeScrollview, titleView,
          tvReceiveHint, tvSkinDesc, tvStartReceive);
    }
    // Turns the numeric id into its full resource name, of the form package:id/tv_skin_desc for a
    // missing description view, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
