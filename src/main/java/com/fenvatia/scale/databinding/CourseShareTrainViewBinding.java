/*
 * Gives typed access to the views of the course_share_train_view layout. Its ConstraintLayout root
 * holds text views, image views, linear layouts, and header and footer views of two app-defined
 * types. inflate builds the tree and passes its root to bind; bind looks up each required child by
 * id, stops at the first one absent, and builds the binding only when all are found. The root is
 * exposed twice, through getRoot() and through the courseShareTrainLayout field.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseShareTrainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout burnLayout;

  /**
   * The same object as rootView: bind takes it from a cast of the root rather than from a
   * findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout courseShareTrainLayout;

  @NonNull
  public final ImageDraweeView imgLayoutBkg;

  @NonNull
  public final ImageView ivCourseCoverForeground;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout llShareRecordInfo;

  @NonNull
  public final TextView tvActionNum;

  @NonNull
  public final TextView tvActionNumTitle;

  @NonNull
  public final TextView tvBurn;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final YMShareFooterView ymShareFooter;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Private; its only caller is bind, which passes the root twice, as rootView and as
   * courseShareTrainLayout.
   */
  private CourseShareTrainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout burnLayout, @NonNull ConstraintLayout courseShareTrainLayout,
      @NonNull ImageDraweeView imgLayoutBkg, @NonNull ImageView ivCourseCoverForeground,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout llShareRecordInfo,
      @NonNull TextView tvActionNum, @NonNull TextView tvActionNumTitle, @NonNull TextView tvBurn,
      @NonNull TextView tvCompleteNum, @NonNull TextView tvCourseName, @NonNull TextView tvDuration,
      @NonNull YMShareFooterView ymShareFooter, @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.burnLayout = burnLayout;
    this.courseShareTrainLayout = courseShareTrainLayout;
    this.imgLayoutBkg = imgLayoutBkg;
    this.ivCourseCoverForeground = ivCourseCoverForeground;
    this.layoutAction = layoutAction;
    this.llShareRecordInfo = llShareRecordInfo;
    this.tvActionNum = tvActionNum;
    this.tvActionNumTitle = tvActionNumTitle;
    this.tvBurn = tvBurn;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCourseName = tvCourseName;
    this.tvDuration = tvDuration;
    this.ymShareFooter = ymShareFooter;
    this.ymShareHeader = ymShareHeader;
  }

  /**
   * Returns the ConstraintLayout root, identical to courseShareTrainLayout, with no cast needed by
   * callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the tree stays detached and the root's layout params from the XML are
   * not applied until the caller adds it to a container.
   */
  @NonNull
  public static CourseShareTrainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   * Inflating with attachToRoot false keeps the returned View as the layout root, which is what
   * bind expects.
   */
  @NonNull
  public static CourseShareTrainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_share_train_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 13 child ids in a fixed order and builds the binding only after every one is found;
   * the first null decides which id the exception names.
   */
  @NonNull
  public static CourseShareTrainViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.burn_layout;
      LinearLayout burnLayout = rootView.findViewById(id);
      if (burnLayout == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown as soon as burn_layout is found, and later absent ids are
      // never reported.
      ConstraintLayout courseShareTrainLayout = (ConstraintLayout) rootView;

      id = R.id.img_layout_bkg;
      // The declared type decides the cast of findViewById's result. A view with this id but of
      // another class throws ClassCastException, not the missing-id message.
      ImageDraweeView imgLayoutBkg = rootView.findViewById(id);
      if (imgLayoutBkg == null) {
        break missingId;
      }

      id = R.id.iv_course_cover_foreground;
      ImageView ivCourseCoverForeground = rootView.findViewById(id);
      if (ivCourseCoverForeground == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.ll_share_record_info;
      LinearLayout llShareRecordInfo = rootView.findViewById(id);
      if (llShareRecordInfo == null) {
        break missingId;
      }

      id = R.id.tv_action_num;
      TextView tvActionNum = rootView.findViewById(id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = R.id.tv_action_num_title;
      TextView tvActionNumTitle = rootView.findViewById(id);
      if (tvActionNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_burn;
      TextView tvBurn = rootView.findViewById(id);
      if (tvBurn == null) {
        break missingId;
      }

      id = R.id.tv_complete_num;
      TextView tvCompleteNum = rootView.findViewById(id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      YMShareFooterView ymShareFooter = rootView.findViewById(id);
      if (ymShareFooter == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = rootView.findViewById(id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // A second cast of the same root; it cannot fail here because the cast before the
      // img_layout_bkg lookup already succeeded.
      return new CourseShareTrainViewBinding((ConstraintLayout) rootView, burnLayout,
          courseShareTrainLayout, imgLayoutBkg, ivCourseCoverForeground, layoutAction,
          llShareRecordInfo, tvActionNum, tvActionNumTitle, tvBurn, tvCompleteNum, tvCourseName,
          tvDuration, ymShareFooter, ymShareHeader);
    }
    // Turns the failing id into its full name, package:id/entry, for the message; for example, it
    // ends in id/tv_duration if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
