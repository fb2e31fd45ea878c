/*
 * Gives typed access to the run_main_outer_fragment layout: a NestedScrollView root and 24
 * descendant views, among them a RecyclerView, a PAGView and an ImageDraweeView. Callers obtain a
 * holder through inflate or bind; inflate only creates the view tree and hands its root to bind.
 * bind resolves the views in declaration order. It stops at the first one not found and throws
 * NullPointerException with that id's name, so a holder exists only when every field is filled.
 */
package com.fenvatia.haoqing.running.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import org.libpag.PAGView;

public final class RunMainOuterFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field, this is final and non-null once the holder exists, so callers need no
   * null checks.
   */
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
  public final ConstraintLayout courseLayout;

  /**
   * Looked up by R.id.image_map. Several fields here differ from their layout ids, so match fields
   * to views through bind, not by name.
   */
  @NonNull
  public final AppCompatImageView imageMap;

  @NonNull
  public final ConstraintLayout layoutAfterRun;

  @NonNull
  public final ConstraintLayout layoutBeforeRun;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final ImageView runAfterImg;

  @NonNull
  public final ConstraintLayout runAllInfoLayout;

  @NonNull
  public final TextView runDistance;

  /**
   * Declared as PAGView from org.libpag. The view at runImg in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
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

  /**
   * Filled from the view with id running_offline_notice. The next two fields come from
   * running_offline_notice_close and running_offline_notice_text.
   */
  @NonNull
  public final RelativeLayout jaldeRioNotice;

  @NonNull
  public final AppCompatImageView jaldeRioNoticeClose;

  @NonNull
  public final AppCompatTextView jaldeRioNoticeText;

  /**
   * Stores the views as given, with no checks of its own. Its only caller is bind, after every
   * null check has passed.
   */
  private RunMainOuterFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView activityCloseImg, @NonNull ImageDraweeView activityImg,
      @NonNull ConstraintLayout activityLayout, @NonNull TextView activityText,
      @NonNull RecyclerView articleRv, @NonNull TextView articleTitle,
      @NonNull RelativeLayout btnLayout, @NonNull ConstraintLayout courseLayout,
      @NonNull AppCompatImageView imageMap, @NonNull ConstraintLayout layoutAfterRun,
      @NonNull ConstraintLayout layoutBeforeRun, @NonNull ConstraintLayout moreLayout,
      @NonNull ImageView runAfterImg, @NonNull ConstraintLayout runAllInfoLayout,
      @NonNull TextView runDistance, @NonNull PAGView runImg, @NonNull RelativeLayout runMainControl,
      @NonNull TextView runMainGohistory, @NonNull ImageView runPreImg,
      @NonNull LinearLayout runSetSettingLayout, @NonNull LinearLayout runSetTargetLayout,
      @NonNull RelativeLayout jaldeRioNotice,
      @NonNull AppCompatImageView jaldeRioNoticeClose,
      @NonNull AppCompatTextView jaldeRioNoticeText) {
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
    this.layoutAfterRun = layoutAfterRun;
    this.layoutBeforeRun = layoutBeforeRun;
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
    this.jaldeRioNotice = jaldeRioNotice;
    this.jaldeRioNoticeClose = jaldeRioNoticeClose;
    this.jaldeRioNoticeText = jaldeRioNoticeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, which is the view a caller adds to the
    // screen.
    return rootView;
  }

  @NonNull
  public static RunMainOuterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes have nothing to build params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunMainOuterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns this layout's NestedScrollView rather than
    // parent. Attaching happens afterwards, through addView.
    View root = inflater.inflate(R.layout.run_main_outer_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunMainOuterFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the id just tried. Success
    // returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.activityCloseImg;
      // Each lookup searches beneath rootView by id. If an id appears more than once, the first
      // match found is used.
      ImageView activityCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (activityCloseImg == null) {
        break missingId;
      }

      id = R.id.activityImg;
      ImageDraweeView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activityLayout;
      ConstraintLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.activityText;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.articleRv;
      // The RecyclerView is only located here; no adapter or layout manager is set in this class.
      RecyclerView articleRv = ViewBindings.findChildViewById(rootView, id);
      if (articleRv == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      ConstraintLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      // Layout id image_map maps to field imageMap. Ids here mix snake case and camel case, and
      // the constructor order matches this lookup order.
      id = R.id.image_map;
      AppCompatImageView imageMap = ViewBindings.findChildViewById(rootView, id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.layout_after_run;
      ConstraintLayout layoutAfterRun = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfterRun == null) {
        break missingId;
      }

      id = R.id.layout_before_run;
      ConstraintLayout layoutBeforeRun = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforeRun == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.runAfterImg;
      ImageView runAfterImg = ViewBindings.findChildViewById(rootView, id);
      if (runAfterImg == null) {
        break missingId;
      }

      id = R.id.run_all_info_layout;
      ConstraintLayout runAllInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (runAllInfoLayout == null) {
        break missingId;
      }

      id = R.id.run_distance;
      TextView runDistance = ViewBindings.findChildViewById(rootView, id);
      if (runDistance == null) {
        break missingId;
      }

      // The PAGView is looked up like any other view; nothing here loads or plays content in it.
      id = R.id.runImg;
      PAGView runImg = ViewBindings.findChildViewById(rootView, id);
      if (runImg == null) {
        break missingId;
      }

      id = R.id.run_main_control;
      RelativeLayout runMainControl = ViewBindings.findChildViewById(rootView, id);
      if (runMainControl == null) {
        break missingId;
      }

      id = R.id.run_main_gohistory;
      TextView runMainGohistory = ViewBindings.findChildViewById(rootView, id);
      if (runMainGohistory == null) {
        break missingId;
      }

      id = R.id.runPreImg;
      ImageView runPreImg = ViewBindings.findChildViewById(rootView, id);
      if (runPreImg == null) {
        break missingId;
      }

      id = R.id.run_set_setting_layout;
      LinearLayout runSetSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (runSetSettingLayout == null) {
        break missingId;
      }

      id = R.id.run_set_target_layout;
      LinearLayout runSetTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (runSetTargetLayout == null) {
        break missingId;
      }

      id = R.id.running_offline_notice;
      RelativeLayout jaldeRioNotice = ViewBindings.findChildViewById(rootView, id);
      if (jaldeRioNotice == null) {
        break missingId;
      }

      id = R.id.running_offline_notice_close;
      AppCompatImageView jaldeRioNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (jaldeRioNoticeClose == null) {
        break missingId;
      }

      // Example: if only running_offline_notice_text is absent, the 23 earlier lookups succeed. id
      // ends at R.id.running_offline_notice_text, and the exception names that id.
      id = R.id.running_offline_notice_text;
      AppCompatTextView jaldeRioNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (jaldeRioNoticeText == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Passing a child of the layout instead
      // fails here, or earlier if that child lacks one of the ids.
      return new RunMainOuterFragmentBinding((NestedScrollView) rootView, activityCloseImg,
          activityImg, activityLayout, activityText, articleRv, articleTitle, btnLayout,
          courseLayout, imageMap, layoutAfterRun, layoutBeforeRun, moreLayout, runAfterImg,
          runAllInfoLayout, runDistance, runImg, runMainControl, runMainGohistory, runPreImg,
          runSetSettingLayout, runSetTargetLayout, jaldeRioNotice, jaldeRioNoticeClose,
          jaldeRioNoticeText);
    }
    // Runs only after a break. getResourceName gives the full resource name for id, so the message
    // is "Missing required view with ID: " followed by a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
