/*
 * Binds nineteen child views of the fragment_rope_home_new layout to public final fields, so
 * callers reach the banner, the title bar parts, the status views and the main-screen panels
 * without lookups of their own. The inflate overloads create the layout under its ConstraintLayout
 * root, optionally attach it, and pass that root to bind. bind resolves every child by ID in a
 * fixed order and builds the binding only when all nineteen exist. The fields are set once and
 * never change, so a binding stays tied to the view tree it was built from.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.fenvatia.haoqing.rope.R;
import com.fenvatia.haoqing.dralerex.views.main.RopeV1MainTrainModeView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChallengeView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChartView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainCourseView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainLatestTrainView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTotalDataView;
import com.fenvatia.haoqing.ui.view.CustomNestedScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class FragmentRopeHomeNewBinding implements ViewBinding {
    /**
     * The same object as the View handed to bind, kept as a ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field below is non-null once constructed, because bind throws before calling the
     * constructor if any lookup returns null; each field's type is enforced by the cast made when
     * bind assigns the lookup result.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final RopeV2MainChallengeView challengeView;

    @NonNull
    public final RopeV2MainChartView chartView;

    /**
     * A ConstraintLayout found below the root, a different object from rootView even though both
     * have the same type.
     */
    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final RopeV2MainCourseView courseView;

    @NonNull
    public final RopeV2MainLatestTrainView latestTrainView;

    @NonNull
    public final CustomNestedScrollView nestScrollView;

    @NonNull
    public final CustomLottieView rankImg;

    @NonNull
    public final TextView ropev1MainBleStatus;

    @NonNull
    public final View ropev1MainBleStatusDot;

    @NonNull
    public final ConstraintLayout ropev1MainBleStatusLayout;

    @NonNull
    public final CustomTitleView ropev1MainTitle;

    @NonNull
    public final View ropev1MainTitleReddotView;

    @NonNull
    public final ImageView ropev1MainTitleSetting;

    @NonNull
    public final RelativeLayout ropev1MainTitleSettingLayout;

    @NonNull
    public final TextView ropev1MainTitleText;

    @NonNull
    public final RopeV2MainTotalDataView staticsView;

    @NonNull
    public final RopeV1MainTrainModeView trainModeView;

    @NonNull
    public final LinearLayout viewLayout;

    /**
     * Takes the root plus the nineteen children in the order bind resolves them; being private, it
     * only ever receives views that bind has already checked for null.
     */
    private FragmentRopeHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull RopeV2MainChallengeView challengeView, @NonNull RopeV2MainChartView chartView,
            @NonNull ConstraintLayout clTitleBar, @NonNull RopeV2MainCourseView courseView,
            @NonNull RopeV2MainLatestTrainView latestTrainView,
            @NonNull CustomNestedScrollView nestScrollView, @NonNull CustomLottieView rankImg,
            @NonNull TextView ropev1MainBleStatus, @NonNull View ropev1MainBleStatusDot,
            @NonNull ConstraintLayout ropev1MainBleStatusLayout,
            @NonNull CustomTitleView ropev1MainTitle, @NonNull View ropev1MainTitleReddotView,
            @NonNull ImageView ropev1MainTitleSetting,
            @NonNull RelativeLayout ropev1MainTitleSettingLayout,
            @NonNull TextView ropev1MainTitleText,
            @NonNull RopeV2MainTotalDataView staticsView,
            @NonNull RopeV1MainTrainModeView trainModeView, @NonNull LinearLayout viewLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.challengeView = challengeView;
        this.chartView = chartView;
        this.clTitleBar = clTitleBar;
        this.courseView = courseView;
        this.latestTrainView = latestTrainView;
        this.nestScrollView = nestScrollView;
        this.rankImg = rankImg;
        this.ropev1MainBleStatus = ropev1MainBleStatus;
        this.ropev1MainBleStatusDot = ropev1MainBleStatusDot;
        this.ropev1MainBleStatusLayout = ropev1MainBleStatusLayout;
        this.ropev1MainTitle = ropev1MainTitle;
        this.ropev1MainTitleReddotView = ropev1MainTitleReddotView;
        this.ropev1MainTitleSetting = ropev1MainTitleSetting;
        this.ropev1MainTitleSettingLayout = ropev1MainTitleSettingLayout;
        this.ropev1MainTitleText = ropev1MainTitleText;
        this.staticsView = staticsView;
        this.trainModeView = trainModeView;
        this.viewLayout = viewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent; the root comes back detached and the caller must
     * attach it.
     */
    @NonNull
    public static FragmentRopeHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater itself never attaches (its third argument is false); attaching happens only
     * through addView when attachToParent is true, which then needs a non-null parent or fails
     * with a NullPointerException.
     */
    @NonNull
    public static FragmentRopeHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent, even without attaching, lets the inflater generate layout params for the
        // root from it.
        View root = inflater.inflate(R.layout.fragment_rope_home_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRopeHomeNewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is declared outside the labeled block so the throw after it can still read the value
        // set by the last lookup attempted.
        missingId: {
            id = R.ViewId.banner;
            // Order matters only for which ID is reported: with several views missing, the
            // earliest in this sequence is named, so banner would be reported before viewLayout.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.ViewId.challengeView;
            RopeV2MainChallengeView challengeView = ViewBindings.findChildViewById(rootView, id);
            if (challengeView == null) {
                break missingId;
            }

            id = R.ViewId.chartView;
            RopeV2MainChartView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.ViewId.cl_title_bar;
            ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.ViewId.courseView;
            RopeV2MainCourseView courseView = ViewBindings.findChildViewById(rootView, id);
            if (courseView == null) {
                break missingId;
            }

            id = R.ViewId.latestTrainView;
            RopeV2MainLatestTrainView latestTrainView = ViewBindings.findChildViewById(rootView, id);
            if (latestTrainView == null) {
                break missingId;
            }

            id = R.ViewId.nestScrollView;
            CustomNestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestScrollView == null) {
                break missingId;
            }

            id = R.ViewId.rankImg;
            CustomLottieView rankImg = ViewBindings.findChildViewById(rootView, id);
            if (rankImg == null) {
                break missingId;
            }

            id = R.ViewId.ropev1_main_ble_status;
            TextView ropev1MainBleStatus = ViewBindings.findChildViewById(rootView, id);
            if (ropev1MainBleStatus == null) {
                break missingId;
            }

            id = R.ViewId.ropev1_main_ble_status_dot;
            View ropev1MainBleStatusDot = ViewBindings.findChildViewById(rootView, id);
            if (ropev1MainBleStatusDot == null) {
                break missingId;
            }

            id = R.ViewId.ropev1_main_ble_status_layout;
            // Nested layouts such as this one are found because the search covers descendants of
            // rootView at any depth, not just its direct children.
            ConstraintLayout ropev1MainBleStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (ropev1MainBleStatusLayout == null) {
                break missingId;
            }

            id = R.ViewId.ropev1_main_title;
            CustomTitleView ropev1MainTitle = ViewBindings.findChildViewById(rootView, id);
            if (ropev1MainTitle == null) {
                break missingId;
            }

            id = R.ViewId.ropev1_main_title_reddot_view;
            View ropev1MainTitleReddotView = ViewBindings.findChildViewById(rootView, id);
            if (ropev1MainTitleReddotView == null) {
                break missingId;
            }

            id = R.ViewId.ropev1_main_title_setting;
            ImageView ropev1MainTitleSetting = ViewBindings.findChildViewById(rootView, id);
            if (ropev1MainTitleSetting == null) {
                break missingId;
            }

            id = R.ViewId.ropev1_main_title_setting_layout;
            RelativeLayout ropev1MainTitleSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ropev1MainTitleSettingLayout == null) {
                break missingId;
            }

            id = R.ViewId.ropev1_main_title_text;
            TextView ropev1MainTitleText = ViewBindings.findChildViewById(rootView, id);
            if (ropev1MainTitleText == null) {
                break missingId;
            }

            id = R.ViewId.staticsView;
            RopeV2MainTotalDataView staticsView = ViewBindings.findChildViewById(rootView, id);
            if (staticsView == null) {
                break missingId;
            }

            id = R.ViewId.trainModeView;
            RopeV1MainTrainModeView trainModeView = ViewBindings.findChildViewById(rootView, id);
            if (trainModeView == null) {
                break missingId;
            }

            // viewLayout is the last lookup; reaching the return below means none of the nineteen
            // lookups broke out.
            id = R.ViewId.viewLayout;
            LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewLayout == null) {
                break missingId;
            }

            // This cast runs after all nineteen lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only when every child was found; if a child is missing,
            // the NullPointerException comes first.
            return new FragmentRopeHomeNewBinding((ConstraintLayout) rootView, banner, challengeView,
                    chartView, clTitleBar, courseView, latestTrainView, nestScrollView, rankImg,
                    ropev1MainBleStatus, ropev1MainBleStatusDot, ropev1MainBleStatusLayout,
                    ropev1MainTitle, ropev1MainTitleReddotView, ropev1MainTitleSetting,
                    ropev1MainTitleSettingLayout, ropev1MainTitleText, staticsView, trainModeView,
                    viewLayout);
        }
        // getResourceName needs the ID to exist in the resources of rootView's context; the
        // message then carries the ID's full resource name, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
