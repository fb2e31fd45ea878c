/*
 * Holds typed references to the views of the activity_fascia_gun_setting layout, a
 * ConstraintLayout screen with many text rows, separator views and a ConstraintLayout Group.
 * Creating a holder always goes through bind, either directly on an existing tree or after one of
 * the inflate overloads inflates the layout. bind resolves nineteen ids one after another and only
 * calls the private constructor once all of them are non-null. If any lookup fails, it throws
 * NullPointerException naming the first missing id, so a holder never carries a null field.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityGardaNiaSettingBinding implements ViewBinding {

    /**
     * The root itself, not found by id; bind casts it to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTitleView gardaNiaSettingTitle;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing this
     * one view's visibility changes that whole set at once.
     */
    @NonNull
    public final Group groupSettingSmartCourse;

    /**
     * Typed as plain View, so only View methods are reachable through it without a cast; the same
     * holds for helpLine, renameLine and viewUpgradeTip.
     */
    @NonNull
    public final View guideLine;

    @NonNull
    public final View helpLine;

    @NonNull
    public final ImageDraweeView ivFasciaSettingSmartCourse;

    /**
     * A nested ConstraintLayout found by id, distinct from the root held in rootView.
     */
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
     * Arguments must arrive in the same order bind passes them. Many parameters share the TextView
     * or View type, so swapping two of them would still compile and quietly bind a field to the
     * wrong view.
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: nothing is attached, and the root's layout parameters are not
     * resolved against a container.
     */
    @NonNull
    public static ActivityGardaNiaSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one call. Passing true for attachToParent requires a non-null parent,
     * since addView is called on it once inflation is done.
     */
    @NonNull
    public static ActivityGardaNiaSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is activity_fascia_gun_setting, not one named after this class, so
        // edits to that file decide which ids bind finds.
        View root = inflater.inflate(R.layout.activity_fascia_gun_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the nineteen lookups in a fixed order and stops at the first null. With several views
     * absent, only the earliest is reported: if both help_line and view_upgrade_tip are missing,
     * the message names help_line.
     */
    @NonNull
    public static ActivityGardaNiaSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The id is fascia_gun_setting_title while the field is gardaNiaSettingTitle; the two
            // names are tied only by this lookup, so renaming one does not rename the other.
            id = R.id.fascia_gun_setting_title;
            CustomTitleView gardaNiaSettingTitle = rootView.findViewById(id);
            if (gardaNiaSettingTitle == null) {
                break missingId;
            }

            id = R.id.group_setting_smart_course;
            Group groupSettingSmartCourse = rootView.findViewById(id);
            if (groupSettingSmartCourse == null) {
                break missingId;
            }

            id = R.id.guide_line;
            View guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.help_line;
            View helpLine = rootView.findViewById(id);
            if (helpLine == null) {
                break missingId;
            }

            id = R.id.iv_fascia_setting_smart_course;
            ImageDraweeView ivFasciaSettingSmartCourse = rootView.findViewById(id);
            if (ivFasciaSettingSmartCourse == null) {
                break missingId;
            }

            id = R.id.layout_fascia_setting_smart;
            ConstraintLayout layoutFasciaSettingSmart = rootView.findViewById(id);
            if (layoutFasciaSettingSmart == null) {
                break missingId;
            }

            id = R.id.rename_line;
            View renameLine = rootView.findViewById(id);
            if (renameLine == null) {
                break missingId;
            }

            id = R.id.tv_fascia_course_duration;
            TextView tvFasciaCourseDuration = rootView.findViewById(id);
            if (tvFasciaCourseDuration == null) {
                break missingId;
            }

            id = R.id.tv_fascia_course_name;
            TextView tvFasciaCourseName = rootView.findViewById(id);
            if (tvFasciaCourseName == null) {
                break missingId;
            }

            id = R.id.tv_fascia_cur_nickname;
            TextView tvFasciaCurNickname = rootView.findViewById(id);
            if (tvFasciaCurNickname == null) {
                break missingId;
            }

            id = R.id.tv_fascia_current_setting_title;
            TextView tvFasciaCurrentSettingTitle = rootView.findViewById(id);
            if (tvFasciaCurrentSettingTitle == null) {
                break missingId;
            }

            id = R.id.tv_fascia_current_smart_course_title;
            TextView tvFasciaCurrentSmartCourseTitle = rootView.findViewById(id);
            if (tvFasciaCurrentSmartCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_fascia_setting_del;
            TextView tvFasciaSettingDel = rootView.findViewById(id);
            if (tvFasciaSettingDel == null) {
                break missingId;
            }

            id = R.id.tv_fascia_setting_guide;
            TextView tvFasciaSettingGuide = rootView.findViewById(id);
            if (tvFasciaSettingGuide == null) {
                break missingId;
            }

            id = R.id.tv_fascia_setting_help;
            TextView tvFasciaSettingHelp = rootView.findViewById(id);
            if (tvFasciaSettingHelp == null) {
                break missingId;
            }

            id = R.id.tv_fascia_setting_rename;
            TextView tvFasciaSettingRename = rootView.findViewById(id);
            if (tvFasciaSettingRename == null) {
                break missingId;
            }

            id = R.id.tv_fascia_setting_smart_mode_tip;
            TextView tvFasciaSettingSmartModeTip = rootView.findViewById(id);
            if (tvFasciaSettingSmartModeTip == null) {
                break missingId;
            }

            id = R.id.tv_fascia_setting_upgrade;
            TextView tvFasciaSettingUpgrade = rootView.findViewById(id);
            if (tvFasciaSettingUpgrade == null) {
                break missingId;
            }

            // Last required lookup; once it passes, every local here is non-null, which the
            // constructor's NonNull parameters rely on.
            id = R.id.view_upgrade_tip;
            View viewUpgradeTip = rootView.findViewById(id);
            if (viewUpgradeTip == null) {
                break missingId;
            }

            // The cast requires the root of the tree to be a ConstraintLayout; a different root
            // type throws ClassCastException here, after all lookups have succeeded.
            return new ActivityGardaNiaSettingBinding((ConstraintLayout) rootView,
                    gardaNiaSettingTitle, groupSettingSmartCourse, guideLine, helpLine,
                    ivFasciaSettingSmartCourse, layoutFasciaSettingSmart, renameLine,
                    tvFasciaCourseDuration, tvFasciaCourseName, tvFasciaCurNickname,
                    tvFasciaCurrentSettingTitle, tvFasciaCurrentSmartCourseTitle, tvFasciaSettingDel,
                    tvFasciaSettingGuide, tvFasciaSettingHelp, tvFasciaSettingRename,
                    tvFasciaSettingSmartModeTip, tvFasciaSettingUpgrade, viewUpgradeTip);
        }
        // Only a break leads here, so id still holds the lookup that returned null, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
