/*
 * Binds the views of the course_download_dialog layout to typed fields. These include two
 * ProgressView instances, image views, a RecyclerView, a Switch, text views and nested containers.
 * The inflate overloads build the view tree and hand its root to bind. bind looks up twenty
 * children in a fixed order and reuses the root itself as flContent. It then either constructs the
 * binding or throws naming the first id it failed to find. Construction happens only inside bind,
 * so each public field is assigned once and is non-null for the binding's life.
 */
package com.fenvatia.haoqing.course.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class CourseDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView downloadProgress;

  /**
   * Not a separate child: bind stores the cast root here, so flContent and getRoot() return the
   * same FrameLayout, and changes made through one show up through the other.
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

  /**
   * Every lookup result is cast to its field's declared type when assigned. If the layout declares
   * a different view class under one of these ids, bind throws ClassCastException rather than the
   * missing-view error.
   */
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
   * Only bind calls this, after null-checking the twenty looked-up views; the first two arguments
   * are the same root object.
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
    // Returns the object bind cast from its argument, identical to flContent.
    return rootView;
  }

  @NonNull
  public static CourseDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so inflate returns the layout's own root rather than the
    // parent, which bind needs to cast to FrameLayout. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.course_download_dialog, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDownloadDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is overwritten before each lookup, so a break carries the failing one out. For
    // example, if download_progress through ll_bottom are found but rv_bgm_list is not, the block
    // exits with id equal to R.id.rv_bgm_list.
    missingId: {
      id = R.id.download_progress;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when the
      // id is absent.
      ProgressView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // No lookup here; the root is cast directly. Because this comes after the first lookup but
      // before the rest, a root that is not a FrameLayout throws ClassCastException even when
      // later ids are also missing.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      ImageView ivDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.iv_setting_ai_status;
      ImageView ivSettingAiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingAiStatus == null) {
        break missingId;
      }

      id = R.id.layout_fascia_setting_ai;
      LinearLayout layoutFasciaSettingAi = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaSettingAi == null) {
        break missingId;
      }

      id = R.id.layout_fascia_setting_ai_group;
      ConstraintLayout layoutFasciaSettingAiGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaSettingAiGroup == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_bgm_list;
      RecyclerView rvBgmList = ViewBindings.findChildViewById(rootView, id);
      if (rvBgmList == null) {
        break missingId;
      }

      id = R.id.setting_ai_progress;
      ProgressView settingAiProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingAiProgress == null) {
        break missingId;
      }

      id = R.id.switch_bgm;
      // The layout must declare android.widget.Switch, or a subclass, under switch_bgm for this
      // assignment to succeed.
      Switch switchBgm = ViewBindings.findChildViewById(rootView, id);
      if (switchBgm == null) {
        break missingId;
      }

      id = R.id.tv_ai_course_info;
      TextView tvAiCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_ai_course_name;
      TextView tvAiCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCourseName == null) {
        break missingId;
      }

      id = R.id.tv_bgm;
      TextView tvBgm = ViewBindings.findChildViewById(rootView, id);
      if (tvBgm == null) {
        break missingId;
      }

      id = R.id.tv_course_action_title;
      TextView tvCourseActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_download_title;
      TextView tvCourseDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_size;
      TextView tvCourseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSize == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_setting_ai;
      TextView tvFasciaCourseSettingAi = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseSettingAi == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_setting_ai_title;
      TextView tvFasciaCourseSettingAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseSettingAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // Last of the twenty lookups. If only tv_start is missing, all nineteen before it succeed
      // and the message names tv_start.
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast once more and passed as rootView, and flContent already holds that same
      // reference.
      return new CourseDownloadDialogBinding((FrameLayout) rootView, downloadProgress, flContent,
          ivClose, ivDownloadStatus, ivSettingAiStatus, layoutFasciaSettingAi,
          layoutFasciaSettingAiGroup, llBottom, rvBgmList, settingAiProgress, switchBgm,
          tvAiCourseInfo, tvAiCourseName, tvBgm, tvCourseActionTitle, tvCourseDownloadTitle,
          tvCourseName, tvCourseSize, tvFasciaCourseSettingAi, tvFasciaCourseSettingAiTitle,
          tvStart);
    }
    // getResourceName yields the package:type/entry form Android uses for resource names, giving
    // the message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception at bind time with the missing resource named, instead of a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
