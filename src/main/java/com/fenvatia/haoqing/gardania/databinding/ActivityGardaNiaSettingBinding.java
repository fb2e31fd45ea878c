/*
 * Binds the settings screen's layout to typed view fields so callers reach each widget without
 * calling findViewById. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up all 19 child ids in a fixed order and passes the results to the private
 * constructor, which only stores them. If any lookup fails, bind throws instead of returning a
 * partial object, so a caller that gets an instance has every public field set. The fields are
 * final and are set once, in the constructor.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityGardaNiaSettingBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout, cast from the view passed to bind and
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleView gardaNiaSettingTitle;

  /**
   * A ConstraintLayout Group holds no content of its own; setting its visibility or elevation
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupSettingSmartCourse;

  @NonNull
  public final View guideLine;

  @NonNull
  public final View helpLine;

  @NonNull
  public final ImageDraweeView ivFasciaSettingSmartCourse;

  @NonNull
  public final ConstraintLayout layoutFasciaSettingSmart;

  @NonNull
  public final View renameLine;

  @NonNull
  public final TextView tvFasciaCourseDuration;

  @NonNull
  public final TextView tvFasciaCourseName;

  @NonNull
  public final TextView tvFasciaCurNickname;

  @NonNull
  public final TextView tvFasciaCurrentSettingTitle;

  @NonNull
  public final TextView tvFasciaCurrentSmartCourseTitle;

  @NonNull
  public final TextView tvFasciaSettingDel;

  @NonNull
  public final TextView tvFasciaSettingGuide;

  @NonNull
  public final TextView tvFasciaSettingHelp;

  @NonNull
  public final TextView tvFasciaSettingRename;

  @NonNull
  public final TextView tvFasciaSettingSmartModeTip;

  @NonNull
  public final TextView tvFasciaSettingUpgrade;

  @NonNull
  public final View viewUpgradeTip;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * argument; the constructor just copies references and does no lookups.
   */
  private ActivityGardaNiaSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleView gardaNiaSettingTitle, @NonNull Group groupSettingSmartCourse,
      @NonNull View guideLine, @NonNull View helpLine,
      @NonNull ImageDraweeView ivFasciaSettingSmartCourse,
      @NonNull ConstraintLayout layoutFasciaSettingSmart, @NonNull View renameLine,
      @NonNull TextView tvFasciaCourseDuration, @NonNull TextView tvFasciaCourseName,
      @NonNull TextView tvFasciaCurNickname, @NonNull TextView tvFasciaCurrentSettingTitle,
      @NonNull TextView tvFasciaCurrentSmartCourseTitle, @NonNull TextView tvFasciaSettingDel,
      @NonNull TextView tvFasciaSettingGuide, @NonNull TextView tvFasciaSettingHelp,
      @NonNull TextView tvFasciaSettingRename, @NonNull TextView tvFasciaSettingSmartModeTip,
      @NonNull TextView tvFasciaSettingUpgrade, @NonNull View viewUpgradeTip) {
    this.rootView = rootView;
    this.gardaNiaSettingTitle = gardaNiaSettingTitle;
    this.groupSettingSmartCourse = groupSettingSmartCourse;
    this.guideLine = guideLine;
    this.helpLine = helpLine;
    this.ivFasciaSettingSmartCourse = ivFasciaSettingSmartCourse;
    this.layoutFasciaSettingSmart = layoutFasciaSettingSmart;
    this.renameLine = renameLine;
    this.tvFasciaCourseDuration = tvFasciaCourseDuration;
    this.tvFasciaCourseName = tvFasciaCourseName;
    this.tvFasciaCurNickname = tvFasciaCurNickname;
    this.tvFasciaCurrentSettingTitle = tvFasciaCurrentSettingTitle;
    this.tvFasciaCurrentSmartCourseTitle = tvFasciaCurrentSmartCourseTitle;
    this.tvFasciaSettingDel = tvFasciaSettingDel;
    this.tvFasciaSettingGuide = tvFasciaSettingGuide;
    this.tvFasciaSettingHelp = tvFasciaSettingHelp;
    this.tvFasciaSettingRename = tvFasciaSettingRename;
    this.tvFasciaSettingSmartModeTip = tvFasciaSettingSmartModeTip;
    this.tvFasciaSettingUpgrade = tvFasciaSettingUpgrade;
    this.viewUpgradeTip = viewUpgradeTip;
  }

  /**
   * Returns the same object held in rootView, so adding it to a window or container shows every
   * view bound below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityGardaNiaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attach is
    // always false here so the root is not added twice; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_fascia_gun_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGardaNiaSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each found view lives only inside this labeled block, and a break leaves id holding the
    // failed lookup. For example, if rename_line is absent, the first six lookups succeed and the
    // seventh breaks with id set to R.id.rename_line.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: the earliest
      // one in this sequence wins.
      id = R.id.fascia_gun_setting_title;
      CustomTitleView gardaNiaSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaSettingTitle == null) {
        break missingId;
      }

      id = R.id.group_setting_smart_course;
      Group groupSettingSmartCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingSmartCourse == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.help_line;
      View helpLine = ViewBindings.findChildViewById(rootView, id);
      if (helpLine == null) {
        break missingId;
      }

      id = R.id.iv_fascia_setting_smart_course;
      ImageDraweeView ivFasciaSettingSmartCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaSettingSmartCourse == null) {
        break missingId;
      }

      id = R.id.layout_fascia_setting_smart;
      ConstraintLayout layoutFasciaSettingSmart = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaSettingSmart == null) {
        break missingId;
      }

      id = R.id.rename_line;
      View renameLine = ViewBindings.findChildViewById(rootView, id);
      if (renameLine == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_duration;
      TextView tvFasciaCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_name;
      TextView tvFasciaCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseName == null) {
        break missingId;
      }

      id = R.id.tv_fascia_cur_nickname;
      TextView tvFasciaCurNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCurNickname == null) {
        break missingId;
      }

      id = R.id.tv_fascia_current_setting_title;
      TextView tvFasciaCurrentSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCurrentSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_current_smart_course_title;
      TextView tvFasciaCurrentSmartCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCurrentSmartCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_setting_del;
      TextView tvFasciaSettingDel = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaSettingDel == null) {
        break missingId;
      }

      id = R.id.tv_fascia_setting_guide;
      TextView tvFasciaSettingGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaSettingGuide == null) {
        break missingId;
      }

      id = R.id.tv_fascia_setting_help;
      TextView tvFasciaSettingHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaSettingHelp == null) {
        break missingId;
      }

      id = R.id.tv_fascia_setting_rename;
      TextView tvFasciaSettingRename = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaSettingRename == null) {
        break missingId;
      }

      id = R.id.tv_fascia_setting_smart_mode_tip;
      TextView tvFasciaSettingSmartModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaSettingSmartModeTip == null) {
        break missingId;
      }

      id = R.id.tv_fascia_setting_upgrade;
      TextView tvFasciaSettingUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaSettingUpgrade == null) {
        break missingId;
      }

      id = R.id.view_upgrade_tip;
      View viewUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeTip == null) {
        break missingId;
      }

      // Reached only after all 19 lookups returned non-null; the root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGardaNiaSettingBinding((ConstraintLayout) rootView,
          gardaNiaSettingTitle, groupSettingSmartCourse, guideLine, helpLine,
          ivFasciaSettingSmartCourse, layoutFasciaSettingSmart, renameLine, tvFasciaCourseDuration,
          tvFasciaCourseName, tvFasciaCurNickname, tvFasciaCurrentSettingTitle,
          tvFasciaCurrentSmartCourseTitle, tvFasciaSettingDel, tvFasciaSettingGuide,
          tvFasciaSettingHelp, tvFasciaSettingRename, tvFasciaSettingSmartModeTip,
          tvFasciaSettingUpgrade, viewUpgradeTip);
    }
    // getResourceName gives the full package:type/entry form, which makes the message name the
    // exact id that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
