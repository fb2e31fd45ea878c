/*
 * Holds typed references to the views of the activity_menstruation_new layout, so callers read
 * fields instead of calling findViewById. The two inflate methods build the view tree from that
 * layout and hand its root to bind. bind looks up each required child by id in a fixed order, and
 * only then calls the private constructor, so a binding exists only when every field is filled.
 * The root must be a ConstraintLayout, because bind casts it. Nothing is cached or shared: each
 * inflate or bind call returns a new binding, though two bind calls on the same root give fields
 * that point at the same views.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.fenvatia.haoqing.calendarview.CalendarView;
import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationSwitchView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Implements the androidx ViewBinding interface, whose one method is getRoot. The public fields
 * are final and set once in the constructor, so they never change while the binding lives, even if
 * the view tree is later edited.
 */
public final class ActivityMenstruationNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner fields hold views from the com.youth.banner library. Like every field here they are
   * non-null, because bind builds no binding when any of them is absent.
   */
  @NonNull
  public final Banner bannerMenstruationRecommendCourse;

  @NonNull
  public final Banner bannerMenstruationRecommendProduct;

  /**
   * Typed as plain View, so only base View methods are reachable without a cast;
   * dividerMenstruationNote is the same.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * An app class from the calendarview package, found under the id calendarView; bind only checks
   * that it exists and does not configure it.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clMenstruationTitle;

  @NonNull
  public final View dividerMenstruationNote;

  /**
   * MenstruationSwitchView is an app class. startSwitchView holds a second, separate instance of
   * the same type, and the two are found under different ids (endSwitch_view and
   * startSwitch_view).
   */
  @NonNull
  public final MenstruationSwitchView endSwitchView;

  @NonNull
  public final FrameLayout flEditMenstruationFeelingNote;

  @NonNull
  public final FrameLayout flLast;

  @NonNull
  public final FrameLayout flNext;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references, so whole sections can be shown or hidden through these fields. A visibility set
   * directly on a referenced view can be overridden by its Group on the next layout pass.
   */
  @NonNull
  public final Group groupMenstruationEditFeelingNote;

  @NonNull
  public final Group groupMenstruationEnd;

  @NonNull
  public final Group groupMenstruationRecommendArticle;

  @NonNull
  public final Group groupMenstruationRecommendCourse;

  @NonNull
  public final Group groupMenstruationRecommendProduct;

  @NonNull
  public final Group groupMenstruationSleepMeditation;

  @NonNull
  public final Group groupMenstruationStart;

  @NonNull
  public final ImageView idTitleRightIcon;

  @NonNull
  public final ImageView ivEditMenstruationFeelingNote;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSetting;

  /**
   * These ConstraintLayout fields are children found by id; unlike rootView, getRoot never returns
   * them.
   */
  @NonNull
  public final ConstraintLayout layoutMenstruationNote;

  @NonNull
  public final ConstraintLayout layoutMenstruationRecord;

  @NonNull
  public final LinearLayout menstruationExplainLayout;

  @NonNull
  public final ConstraintLayout rlMenstruationCalendar;

  /**
   * A RecyclerView shows no items until it has both a LayoutManager and an Adapter. The layout can
   * declare the LayoutManager; the Adapter has to be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvMenstruationBodyFeeling;

  @NonNull
  public final RecyclerView rvMenstruationMoodFeeling;

  @NonNull
  public final RecyclerView rvMenstruationRecommendArticle;

  @NonNull
  public final RecyclerView rvMenstruationSleepMeditation;

  /**
   * Found below rootView like every other field, so this scrolling container is not the binding's
   * root.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final MenstruationSwitchView startSwitchView;

  /**
   * Holds a CustomTitleView; despite the name it is a view reference like the others, not a
   * string.
   */
  @NonNull
  public final CustomTitleView title;

  /**
   * Each field name is its layout id turned from snake_case into camelCase; for example,
   * tv_menstruation_year_mode becomes tvMenstruationYearMode.
   */
  @NonNull
  public final TextView tvBackToday;

  @NonNull
  public final TextView tvMenstruationDayFeeling;

  @NonNull
  public final TextView tvMenstruationEnd;

  @NonNull
  public final TextView tvMenstruationFeelingNote;

  @NonNull
  public final TextView tvMenstruationMonthMode;

  @NonNull
  public final TextView tvMenstruationNoteTitle;

  @NonNull
  public final TextView tvMenstruationRecommendArticleMore;

  @NonNull
  public final TextView tvMenstruationRecommendArticleTitle;

  @NonNull
  public final TextView tvMenstruationRecommendCourseDescription;

  @NonNull
  public final TextView tvMenstruationRecommendCourseMore;

  @NonNull
  public final TextView tvMenstruationRecommendCourseTitle;

  @NonNull
  public final TextView tvMenstruationRecommendProductTitle;

  @NonNull
  public final TextView tvMenstruationSelectDate;

  @NonNull
  public final TextView tvMenstruationSelectDateDescription;

  @NonNull
  public final TextView tvMenstruationSelectDateRecordNotAllowed;

  @NonNull
  public final TextView tvMenstruationSleepMeditationDescription;

  @NonNull
  public final TextView tvMenstruationSleepMeditationTitle;

  @NonNull
  public final TextView tvMenstruationStart;

  @NonNull
  public final TextView tvMenstruationYearMode;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private and reached only from bind, after every lookup has succeeded, so no binding is built
   * with a null field. Arguments are positional and many share a type, so adding or reordering a
   * view means changing this signature and the call in bind together. Swapping two TextView
   * arguments would still compile but would bind each field to the other view.
   */
  private ActivityMenstruationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerMenstruationRecommendCourse,
      @NonNull Banner bannerMenstruationRecommendProduct, @NonNull View bottomSpace,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clMenstruationTitle,
      @NonNull View dividerMenstruationNote, @NonNull MenstruationSwitchView endSwitchView,
      @NonNull FrameLayout flEditMenstruationFeelingNote, @NonNull FrameLayout flLast,
      @NonNull FrameLayout flNext, @NonNull Group groupMenstruationEditFeelingNote,
      @NonNull Group groupMenstruationEnd, @NonNull Group groupMenstruationRecommendArticle,
      @NonNull Group groupMenstruationRecommendCourse,
      @NonNull Group groupMenstruationRecommendProduct,
      @NonNull Group groupMenstruationSleepMeditation, @NonNull Group groupMenstruationStart,
      @NonNull ImageView idTitleRightIcon, @NonNull ImageView ivEditMenstruationFeelingNote,
      @NonNull ImageView ivReport, @NonNull ImageView ivSetting,
      @NonNull ConstraintLayout layoutMenstruationNote,
      @NonNull ConstraintLayout layoutMenstruationRecord,
      @NonNull LinearLayout menstruationExplainLayout,
      @NonNull ConstraintLayout rlMenstruationCalendar,
      @NonNull RecyclerView rvMenstruationBodyFeeling,
      @NonNull RecyclerView rvMenstruationMoodFeeling,
      @NonNull RecyclerView rvMenstruationRecommendArticle,
      @NonNull RecyclerView rvMenstruationSleepMeditation, @NonNull NestedScrollView scrollContent,
      @NonNull MenstruationSwitchView startSwitchView, @NonNull CustomTitleView title,
      @NonNull TextView tvBackToday, @NonNull TextView tvMenstruationDayFeeling,
      @NonNull TextView tvMenstruationEnd, @NonNull TextView tvMenstruationFeelingNote,
      @NonNull TextView tvMenstruationMonthMode, @NonNull TextView tvMenstruationNoteTitle,
      @NonNull TextView tvMenstruationRecommendArticleMore,
      @NonNull TextView tvMenstruationRecommendArticleTitle,
      @NonNull TextView tvMenstruationRecommendCourseDescription,
      @NonNull TextView tvMenstruationRecommendCourseMore,
      @NonNull TextView tvMenstruationRecommendCourseTitle,
      @NonNull TextView tvMenstruationRecommendProductTitle,
      @NonNull TextView tvMenstruationSelectDate,
      @NonNull TextView tvMenstruationSelectDateDescription,
      @NonNull TextView tvMenstruationSelectDateRecordNotAllowed,
      @NonNull TextView tvMenstruationSleepMeditationDescription,
      @NonNull TextView tvMenstruationSleepMeditationTitle, @NonNull TextView tvMenstruationStart,
      @NonNull TextView tvMenstruationYearMode, @NonNull TextView tvMonth) {
    // One-to-one copies only; no view is measured, styled or otherwise touched here.
    this.rootView = rootView;
    this.bannerMenstruationRecommendCourse = bannerMenstruationRecommendCourse;
    this.bannerMenstruationRecommendProduct = bannerMenstruationRecommendProduct;
    this.bottomSpace = bottomSpace;
    this.calendarView = calendarView;
    this.clMenstruationTitle = clMenstruationTitle;
    this.dividerMenstruationNote = dividerMenstruationNote;
    this.endSwitchView = endSwitchView;
    this.flEditMenstruationFeelingNote = flEditMenstruationFeelingNote;
    this.flLast = flLast;
    this.flNext = flNext;
    this.groupMenstruationEditFeelingNote = groupMenstruationEditFeelingNote;
    this.groupMenstruationEnd = groupMenstruationEnd;
    this.groupMenstruationRecommendArticle = groupMenstruationRecommendArticle;
    this.groupMenstruationRecommendCourse = groupMenstruationRecommendCourse;
    this.groupMenstruationRecommendProduct = groupMenstruationRecommendProduct;
    this.groupMenstruationSleepMeditation = groupMenstruationSleepMeditation;
    this.groupMenstruationStart = groupMenstruationStart;
    this.idTitleRightIcon = idTitleRightIcon;
    this.ivEditMenstruationFeelingNote = ivEditMenstruationFeelingNote;
    this.ivReport = ivReport;
    this.ivSetting = ivSetting;
    this.layoutMenstruationNote = layoutMenstruationNote;
    this.layoutMenstruationRecord = layoutMenstruationRecord;
    this.menstruationExplainLayout = menstruationExplainLayout;
    this.rlMenstruationCalendar = rlMenstruationCalendar;
    this.rvMenstruationBodyFeeling = rvMenstruationBodyFeeling;
    this.rvMenstruationMoodFeeling = rvMenstruationMoodFeeling;
    this.rvMenstruationRecommendArticle = rvMenstruationRecommendArticle;
    this.rvMenstruationSleepMeditation = rvMenstruationSleepMeditation;
    this.scrollContent = scrollContent;
    this.startSwitchView = startSwitchView;
    this.title = title;
    this.tvBackToday = tvBackToday;
    this.tvMenstruationDayFeeling = tvMenstruationDayFeeling;
    this.tvMenstruationEnd = tvMenstruationEnd;
    this.tvMenstruationFeelingNote = tvMenstruationFeelingNote;
    this.tvMenstruationMonthMode = tvMenstruationMonthMode;
    this.tvMenstruationNoteTitle = tvMenstruationNoteTitle;
    this.tvMenstruationRecommendArticleMore = tvMenstruationRecommendArticleMore;
    this.tvMenstruationRecommendArticleTitle = tvMenstruationRecommendArticleTitle;
    this.tvMenstruationRecommendCourseDescription = tvMenstruationRecommendCourseDescription;
    this.tvMenstruationRecommendCourseMore = tvMenstruationRecommendCourseMore;
    this.tvMenstruationRecommendCourseTitle = tvMenstruationRecommendCourseTitle;
    this.tvMenstruationRecommendProductTitle = tvMenstruationRecommendProductTitle;
    this.tvMenstruationSelectDate = tvMenstruationSelectDate;
    this.tvMenstruationSelectDateDescription = tvMenstruationSelectDateDescription;
    this.tvMenstruationSelectDateRecordNotAllowed = tvMenstruationSelectDateRecordNotAllowed;
    this.tvMenstruationSleepMeditationDescription = tvMenstruationSleepMeditationDescription;
    this.tvMenstruationSleepMeditationTitle = tvMenstruationSleepMeditationTitle;
    this.tvMenstruationStart = tvMenstruationStart;
    this.tvMenstruationYearMode = tvMenstruationYearMode;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received. When inflate ran with attachToParent
    // true, it is already a child of that parent.
    return rootView;
  }

  @NonNull
  public static ActivityMenstruationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent, LayoutInflater has nothing to
    // build layout params from, so the root's layout_width and layout_height attributes are not
    // turned into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstruationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false. LayoutInflater still builds LayoutParams
    // from parent but returns the layout's own root. With true it would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_menstruation_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added as the last child and keeps the params created during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an id is missing the exception is thrown while
    // the inflated view is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMenstruationNewBinding bind(@NonNull View rootView) {
    // Every child view is required; the id looked up last names the one that is missing.
    int id;
    // missingId labels a block, and each break missingId jumps past the return to the exception
    // code. The label and the String declared after the block can share a name because Java keeps
    // labels in their own namespace. id is reassigned before each lookup, so at any break it holds
    // the id just searched.
    missingId: {
      // Lookups run in field-name order, and the first absent view stops the scan. A layout
      // missing both banner_menstruation_recommend_course and tv_month therefore reports only the
      // banner. The result of findChildViewById is assigned to the local's type with no explicit
      // cast. A view of another class under that id fails with ClassCastException at the
      // assignment, not with the missing-view error.
      id = R.ViewIds.banner_menstruation_recommend_course;
      Banner bannerMenstruationRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (bannerMenstruationRecommendCourse == null) {
        break missingId;
      }

      id = R.ViewIds.banner_menstruation_recommend_product;
      Banner bannerMenstruationRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (bannerMenstruationRecommendProduct == null) {
        break missingId;
      }

      id = R.ViewIds.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.ViewIds.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.ViewIds.cl_menstruation_title;
      ConstraintLayout clMenstruationTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMenstruationTitle == null) {
        break missingId;
      }

      id = R.ViewIds.divider_menstruation_note;
      View dividerMenstruationNote = ViewBindings.findChildViewById(rootView, id);
      if (dividerMenstruationNote == null) {
        break missingId;
      }

      // The id mixes camelCase and snake_case and must match the layout exactly; the field name
      // endSwitchView is derived from it.
      id = R.ViewIds.endSwitch_view;
      MenstruationSwitchView endSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (endSwitchView == null) {
        break missingId;
      }

      id = R.ViewIds.fl_edit_menstruation_feeling_note;
      FrameLayout flEditMenstruationFeelingNote = ViewBindings.findChildViewById(rootView, id);
      if (flEditMenstruationFeelingNote == null) {
        break missingId;
      }

      id = R.ViewIds.fl_last;
      FrameLayout flLast = ViewBindings.findChildViewById(rootView, id);
      if (flLast == null) {
        break missingId;
      }

      id = R.ViewIds.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.ViewIds.group_menstruation_edit_feeling_note;
      Group groupMenstruationEditFeelingNote = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationEditFeelingNote == null) {
        break missingId;
      }

      id = R.ViewIds.group_menstruation_end;
      Group groupMenstruationEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationEnd == null) {
        break missingId;
      }

      id = R.ViewIds.group_menstruation_recommend_article;
      Group groupMenstruationRecommendArticle = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationRecommendArticle == null) {
        break missingId;
      }

      id = R.ViewIds.group_menstruation_recommend_course;
      Group groupMenstruationRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationRecommendCourse == null) {
        break missingId;
      }

      id = R.ViewIds.group_menstruation_recommend_product;
      Group groupMenstruationRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationRecommendProduct == null) {
        break missingId;
      }

      id = R.ViewIds.group_menstruation_sleep_meditation;
      Group groupMenstruationSleepMeditation = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationSleepMeditation == null) {
        break missingId;
      }

      id = R.ViewIds.group_menstruation_start;
      Group groupMenstruationStart = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationStart == null) {
        break missingId;
      }

      // The leading id_ is part of the id itself, so the field becomes idTitleRightIcon rather
      // than having the prefix stripped.
      id = R.ViewIds.id_title_right_icon;
      ImageView idTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTitleRightIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_edit_menstruation_feeling_note;
      ImageView ivEditMenstruationFeelingNote = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMenstruationFeelingNote == null) {
        break missingId;
      }

      id = R.ViewIds.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.ViewIds.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.ViewIds.layout_menstruation_note;
      ConstraintLayout layoutMenstruationNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenstruationNote == null) {
        break missingId;
      }

      id = R.ViewIds.layout_menstruation_record;
      ConstraintLayout layoutMenstruationRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenstruationRecord == null) {
        break missingId;
      }

      id = R.ViewIds.menstruation_explain_layout;
      LinearLayout menstruationExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstruationExplainLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rl_menstruation_calendar;
      ConstraintLayout rlMenstruationCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlMenstruationCalendar == null) {
        break missingId;
      }

      id = R.ViewIds.rv_menstruation_body_feeling;
      RecyclerView rvMenstruationBodyFeeling = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstruationBodyFeeling == null) {
        break missingId;
      }

      id = R.ViewIds.rv_menstruation_mood_feeling;
      RecyclerView rvMenstruationMoodFeeling = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstruationMoodFeeling == null) {
        break missingId;
      }

      id = R.ViewIds.rv_menstruation_recommend_article;
      RecyclerView rvMenstruationRecommendArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstruationRecommendArticle == null) {
        break missingId;
      }

      id = R.ViewIds.rv_menstruation_sleep_meditation;
      RecyclerView rvMenstruationSleepMeditation = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstruationSleepMeditation == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.ViewIds.startSwitch_view;
      MenstruationSwitchView startSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (startSwitchView == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_back_today;
      TextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_day_feeling;
      TextView tvMenstruationDayFeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDayFeeling == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_end;
      TextView tvMenstruationEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_feeling_note;
      TextView tvMenstruationFeelingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationFeelingNote == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_month_mode;
      TextView tvMenstruationMonthMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationMonthMode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_note_title;
      TextView tvMenstruationNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationNoteTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_recommend_article_more;
      TextView tvMenstruationRecommendArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationRecommendArticleMore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_recommend_article_title;
      TextView tvMenstruationRecommendArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationRecommendArticleTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_recommend_course_description;
      TextView tvMenstruationRecommendCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationRecommendCourseDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_recommend_course_more;
      TextView tvMenstruationRecommendCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationRecommendCourseMore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_recommend_course_title;
      TextView tvMenstruationRecommendCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationRecommendCourseTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_recommend_product_title;
      TextView tvMenstruationRecommendProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationRecommendProductTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_select_date;
      TextView tvMenstruationSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationSelectDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_select_date_description;
      TextView tvMenstruationSelectDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationSelectDateDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_select_date_record_not_allowed;
      TextView tvMenstruationSelectDateRecordNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationSelectDateRecordNotAllowed == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_sleep_meditation_description;
      TextView tvMenstruationSleepMeditationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationSleepMeditationDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_sleep_meditation_title;
      TextView tvMenstruationSleepMeditationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationSleepMeditationTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_start;
      TextView tvMenstruationStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_year_mode;
      TextView tvMenstruationYearMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationYearMode == null) {
        break missingId;
      }

      // The last of 52 lookups. Reaching the return below means each one found its view, since any
      // earlier null broke out of the block.
      id = R.ViewIds.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast is not checked against the layout, so a root of another class throws
      // ClassCastException here, after all lookups have passed. The arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityMenstruationNewBinding((ConstraintLayout) rootView,
          bannerMenstruationRecommendCourse, bannerMenstruationRecommendProduct, bottomSpace,
          calendarView, clMenstruationTitle, dividerMenstruationNote, endSwitchView,
          flEditMenstruationFeelingNote, flLast, flNext, groupMenstruationEditFeelingNote,
          groupMenstruationEnd, groupMenstruationRecommendArticle, groupMenstruationRecommendCourse,
          groupMenstruationRecommendProduct, groupMenstruationSleepMeditation,
          groupMenstruationStart, idTitleRightIcon, ivEditMenstruationFeelingNote, ivReport,
          ivSetting, layoutMenstruationNote, layoutMenstruationRecord, menstruationExplainLayout,
          rlMenstruationCalendar, rvMenstruationBodyFeeling, rvMenstruationMoodFeeling,
          rvMenstruationRecommendArticle, rvMenstruationSleepMeditation, scrollContent,
          startSwitchView, title, tvBackToday, tvMenstruationDayFeeling, tvMenstruationEnd,
          tvMenstruationFeelingNote, tvMenstruationMonthMode, tvMenstruationNoteTitle,
          tvMenstruationRecommendArticleMore, tvMenstruationRecommendArticleTitle,
          tvMenstruationRecommendCourseDescription, tvMenstruationRecommendCourseMore,
          tvMenstruationRecommendCourseTitle, tvMenstruationRecommendProductTitle,
          tvMenstruationSelectDate, tvMenstruationSelectDateDescription,
          tvMenstruationSelectDateRecordNotAllowed, tvMenstruationSleepMeditationDescription,
          tvMenstruationSleepMeditationTitle, tvMenstruationStart, tvMenstruationYearMode,
          tvMonth);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name, of the form package:type/entry, and throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if fl_next is absent, id still holds R.ViewIds.fl_next when the break fires, so
    // the message ends with that view's resource name and the crash log shows which view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
