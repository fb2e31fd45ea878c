/*
 * Gives typed access to the course_download_dialog layout: a FrameLayout root holding two
 * ProgressView bars, status and close icons, the switchBgm Switch with the rvBgmList RecyclerView,
 * the fascia setting-AI group and a set of TextViews. The inflate overloads create the tree and
 * pass it to bind. bind looks up twenty children by id in alphabetical field order and builds the
 * binding only when every one is found. The root is also exposed as flContent, so that field and
 * getRoot return the same FrameLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class CourseDownloadDialogBinding implements ViewBinding {
  /**
   * This is the same object as flContent; both refer to the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView downloadProgress;

  /**
   * bind does not search for this view by id; it assigns the root view itself, so flContent ==
   * rootView.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivSettingAiStatus;

  @NonNull
  public final LinearLayout layoutFasciaSettingAi;

  @NonNull
  public final ConstraintLayout layoutFasciaSettingAiGroup;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvBgmList;

  @NonNull
  public final ProgressView settingAiProgress;

  @NonNull
  public final Switch switchBgm;

  @NonNull
  public final TextView tvAiCourseInfo;

  @NonNull
  public final TextView tvAiCourseName;

  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final TextView tvCourseActionTitle;

  @NonNull
  public final TextView tvCourseDownloadTitle;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseSize;

  @NonNull
  public final TextView tvFasciaCourseSettingAi;

  @NonNull
  public final TextView tvFasciaCourseSettingAiTitle;

  @NonNull
  public final TextView tvStart;

  /**
   * Takes twenty-one views in field order; bind supplies rootView twice, once as the root and once
   * as flContent.
   */
  private CourseDownloadDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressView downloadProgress, @NonNull FrameLayout flContent,
      @NonNull ImageView ivClose, @NonNull ImageView ivDownloadStatus,
      @NonNull ImageView ivSettingAiStatus, @NonNull LinearLayout layoutFasciaSettingAi,
      @NonNull ConstraintLayout layoutFasciaSettingAiGroup, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvBgmList, @NonNull ProgressView settingAiProgress,
      @NonNull Switch switchBgm, @NonNull TextView tvAiCourseInfo,
      @NonNull TextView tvAiCourseName, @NonNull TextView tvBgm,
      @NonNull TextView tvCourseActionTitle, @NonNull TextView tvCourseDownloadTitle,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseSize,
      @NonNull TextView tvFasciaCourseSettingAi, @NonNull TextView tvFasciaCourseSettingAiTitle,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivSettingAiStatus = ivSettingAiStatus;
    this.layoutFasciaSettingAi = layoutFasciaSettingAi;
    this.layoutFasciaSettingAiGroup = layoutFasciaSettingAiGroup;
    this.llBottom = llBottom;
    this.rvBgmList = rvBgmList;
    this.settingAiProgress = settingAiProgress;
    this.switchBgm = switchBgm;
    this.tvAiCourseInfo = tvAiCourseInfo;
    this.tvAiCourseName = tvAiCourseName;
    this.tvBgm = tvBgm;
    this.tvCourseActionTitle = tvCourseActionTitle;
    this.tvCourseDownloadTitle = tvCourseDownloadTitle;
    this.tvCourseName = tvCourseName;
    this.tvCourseSize = tvCourseSize;
    this.tvFasciaCourseSettingAi = tvFasciaCourseSettingAi;
    this.tvFasciaCourseSettingAiTitle = tvFasciaCourseSettingAiTitle;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent, which
    // bind relies on. Attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDownloadDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out with id still set, so the throw after the block names
    // that view and every later lookup is skipped.
    missingId: {
      id = R.id.download_progress;
      ProgressView downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      // The root cast happens before the remaining lookups. A top view that is not a FrameLayout
      // throws ClassCastException here, after download_progress has already been found.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      ImageView ivDownloadStatus = rootView.findViewById(id);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.iv_setting_ai_status;
      ImageView ivSettingAiStatus = rootView.findViewById(id);
      if (ivSettingAiStatus == null) {
        break missingId;
      }

      // layout_fascia_setting_ai and layout_fascia_setting_ai_group are separate views of
      // different types, LinearLayout and ConstraintLayout, and both must exist.
      id = R.id.layout_fascia_setting_ai;
      LinearLayout layoutFasciaSettingAi = rootView.findViewById(id);
      if (layoutFasciaSettingAi == null) {
        break missingId;
      }

      id = R.id.layout_fascia_setting_ai_group;
      ConstraintLayout layoutFasciaSettingAiGroup = rootView.findViewById(id);
      if (layoutFasciaSettingAiGroup == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // This only binds rv_bgm_list; the class sets no adapter or layout manager on it.
      id = R.id.rv_bgm_list;
      RecyclerView rvBgmList = rootView.findViewById(id);
      if (rvBgmList == null) {
        break missingId;
      }

      id = R.id.setting_ai_progress;
      ProgressView settingAiProgress = rootView.findViewById(id);
      if (settingAiProgress == null) {
        break missingId;
      }

      // The field uses the platform android.widget.Switch type, so the view with this id must be
      // that class or a subclass; otherwise the assignment throws ClassCastException.
      id = R.id.switch_bgm;
      Switch switchBgm = rootView.findViewById(id);
      if (switchBgm == null) {
        break missingId;
      }

      id = R.id.tv_ai_course_info;
      TextView tvAiCourseInfo = rootView.findViewById(id);
      if (tvAiCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_ai_course_name;
      TextView tvAiCourseName = rootView.findViewById(id);
      if (tvAiCourseName == null) {
        break missingId;
      }

      id = R.id.tv_bgm;
      TextView tvBgm = rootView.findViewById(id);
      if (tvBgm == null) {
        break missingId;
      }

      id = R.id.tv_course_action_title;
      TextView tvCourseActionTitle = rootView.findViewById(id);
      if (tvCourseActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_download_title;
      TextView tvCourseDownloadTitle = rootView.findViewById(id);
      if (tvCourseDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_size;
      TextView tvCourseSize = rootView.findViewById(id);
      if (tvCourseSize == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_setting_ai;
      TextView tvFasciaCourseSettingAi = rootView.findViewById(id);
      if (tvFasciaCourseSettingAi == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_setting_ai_title;
      TextView tvFasciaCourseSettingAiTitle = rootView.findViewById(id);
      if (tvFasciaCourseSettingAiTitle == null) {
        break missingId;
      }

      // tv_start is the last lookup, so reaching the constructor means all twenty ids resolved.
      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, matching the flContent value passed next.
      return new CourseDownloadDialogBinding((FrameLayout) rootView, downloadProgress, flContent,
          ivClose, ivDownloadStatus, ivSettingAiStatus, layoutFasciaSettingAi,
          layoutFasciaSettingAiGroup, llBottom, rvBgmList, settingAiProgress, switchBgm,
          tvAiCourseInfo, tvAiCourseName, tvBgm, tvCourseActionTitle, tvCourseDownloadTitle,
          tvCourseName, tvCourseSize, tvFasciaCourseSettingAi, tvFasciaCourseSettingAiTitle,
          tvStart);
    }
    // For example, a layout without switch_bgm produces a message ending in the full resource name
    // of switch_bgm, even if later views such as tv_start are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
