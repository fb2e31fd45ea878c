/*
 * Binds the activity_menstruation_new layout to eighteen typed view fields, among them two
 * MenstruationSwitchView instances, a CustomTitleView and an androidx ViewPager. Both inflate
 * methods funnel into bind. bind looks up every required view by ID in a fixed order, casts each
 * to its declared type and passes them, with the root cast to LinearLayout, to the private
 * constructor. A failed lookup ends bind with an exception naming the missing resource, so an
 * instance always has every field set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.menstruation.MenstruationSwitchView;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Final class whose only construction path is bind, so the non-null promise on each field holds
 * for every instance.
 */
public final class ActivityMenstruationNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Held as a plain View, so bind applies no cast and accepts any view type under this ID.
     */
    @NonNull
    public final View bottomeline;
    /**
     * endSwitchView and startSwitchView share the MenstruationSwitchView type but come from
     * separate IDs, endSwitch_view and startSwitch_view.
     */
    @NonNull
    public final MenstruationSwitchView endSwitchView;
    @NonNull
    public final FrameLayout flLast;
    @NonNull
    public final FrameLayout flNext;
    @NonNull
    public final FrameLayout flNotRecord;
    @NonNull
    public final ImageView idTitleRightIcon;
    @NonNull
    public final ImageView ivReport;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final LinearLayout menstruationExplainLayout;
    @NonNull
    public final MenstruationSwitchView startSwitchView;
    @NonNull
    public final CustomTitleView title;
    @NonNull
    public final TextView tvBackToday;
    @NonNull
    public final TextView tvDateDesc;
    @NonNull
    public final RelativeLayout tvDateLayout;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so only bind calls it, after checking each argument for null; it stores the
     * references as given.
     */
    private ActivityMenstruationNewBinding(@NonNull LinearLayout rootView, @NonNull View bottomeline,
            @NonNull MenstruationSwitchView endSwitchView, @NonNull FrameLayout flLast,
            @NonNull FrameLayout flNext, @NonNull FrameLayout flNotRecord,
            @NonNull ImageView idTitleRightIcon, @NonNull ImageView ivReport,
            @NonNull ImageView ivSetting, @NonNull LinearLayout llEnd, @NonNull LinearLayout llStart,
            @NonNull LinearLayout menstruationExplainLayout,
            @NonNull MenstruationSwitchView startSwitchView, @NonNull CustomTitleView title,
            @NonNull TextView tvBackToday, @NonNull TextView tvDateDesc,
            @NonNull RelativeLayout tvDateLayout, @NonNull TextView tvMonth,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.bottomeline = bottomeline;
        this.endSwitchView = endSwitchView;
        this.flLast = flLast;
        this.flNext = flNext;
        this.flNotRecord = flNotRecord;
        this.idTitleRightIcon = idTitleRightIcon;
        this.ivReport = ivReport;
        this.ivSetting = ivSetting;
        this.llEnd = llEnd;
        this.llStart = llStart;
        this.menstruationExplainLayout = menstruationExplainLayout;
        this.startSwitchView = startSwitchView;
        this.title = title;
        this.tvBackToday = tvBackToday;
        this.tvDateDesc = tvDateDesc;
        this.tvDateLayout = tvDateLayout;
        this.tvMonth = tvMonth;
        this.viewpager = viewpager;
    }

    /**
     * Returns the exact view handed to bind, cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, leaving the caller to place the returned root.
     */
    @NonNull
    public static ActivityMenstruationNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstruationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout parameters come from it. attachToRoot stays
        // false so inflate returns the layout root, not parent, for bind to use.
        View root = inflater.inflate(R.layout.activity_menstruation_new, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a missing view throws with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMenstruationNewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the ID that failed.
        int id;
        // Any null lookup breaks out of this block past the return, which lands on the throw
        // below.
        missingId: {
            // Order matters for the error only. bottomeline is checked first, so if it and
            // viewpager were both missing, only bottomeline's name would appear in the message.
            id = R.id.bottomeline;
            View bottomeline = rootView.findViewById(id);
            if (bottomeline == null) {
                break missingId;
            }

            // Custom views are cast like platform ones: an element of another class under this ID
            // gives ClassCastException instead of the missing-view error.
            id = R.id.endSwitch_view;
            MenstruationSwitchView endSwitchView = (MenstruationSwitchView) rootView.findViewById(id);
            if (endSwitchView == null) {
                break missingId;
            }

            id = R.id.fl_last;
            FrameLayout flLast = (FrameLayout) rootView.findViewById(id);
            if (flLast == null) {
                break missingId;
            }

            id = R.id.fl_next;
            FrameLayout flNext = (FrameLayout) rootView.findViewById(id);
            if (flNext == null) {
                break missingId;
            }

            id = R.id.fl_not_record;
            FrameLayout flNotRecord = (FrameLayout) rootView.findViewById(id);
            if (flNotRecord == null) {
                break missingId;
            }

            id = R.id.id_title_right_icon;
            ImageView idTitleRightIcon = (ImageView) rootView.findViewById(id);
            if (idTitleRightIcon == null) {
                break missingId;
            }

            id = R.id.iv_report;
            ImageView ivReport = (ImageView) rootView.findViewById(id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = (ImageView) rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ll_end;
            LinearLayout llEnd = (LinearLayout) rootView.findViewById(id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.ll_start;
            LinearLayout llStart = (LinearLayout) rootView.findViewById(id);
            if (llStart == null) {
                break missingId;
            }

            id = R.id.menstruation_explain_layout;
            LinearLayout menstruationExplainLayout = (LinearLayout) rootView.findViewById(id);
            if (menstruationExplainLayout == null) {
                break missingId;
            }

            id = R.id.startSwitch_view;
            MenstruationSwitchView startSwitchView = (MenstruationSwitchView) rootView.findViewById(id);
            if (startSwitchView == null) {
                break missingId;
            }

            // R.id.title is also looked up by other bindings. The search is limited to rootView's
            // subtree, so only this layout's element is found.
            id = R.id.title;
            CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_back_today;
            TextView tvBackToday = (TextView) rootView.findViewById(id);
            if (tvBackToday == null) {
                break missingId;
            }

            id = R.id.tv_date_desc;
            TextView tvDateDesc = (TextView) rootView.findViewById(id);
            if (tvDateDesc == null) {
                break missingId;
            }

            id = R.id.tv_date_layout;
            RelativeLayout tvDateLayout = (RelativeLayout) rootView.findViewById(id);
            if (tvDateLayout == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = (TextView) rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed; the root must be a LinearLayout or
            // this cast throws.
            return new ActivityMenstruationNewBinding((LinearLayout) rootView, bottomeline,
                    endSwitchView, flLast, flNext, flNotRecord, idTitleRightIcon, ivReport,
                    ivSetting, llEnd, llStart, menstruationExplainLayout, startSwitchView, title,
                    tvBackToday, tvDateDesc, tvDateLayout, tvMonth, viewpager);
        }
        // Converts the failing numeric ID into its package:type/entry resource name for the
        // message; an ID unknown to the resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
