/*
 * Binds the share-card layout for a new target to typed references. inflate builds the view tree
 * from R.layout.layout_share_new_target_card and passes its root to bind. bind finds each required
 * child by id and binds the included qrcode_layout through its own binding class. Only then does
 * it call the private constructor, so a returned binding has every reference set. The first
 * missing child ends bind with a NullPointerException naming that resource.
 * LayoutShareNewTargetDialogBinding reuses this class for its nested card.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class LayoutShareNewTargetCardBinding implements ViewBinding {
    /**
     * Root of the inflated card, returned by getRoot; bind casts the given view to LinearLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NewTargetDetailCharView chartView;

    @NonNull
    public final LinearLayout harePlanRealfinishdayLayout;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llChartBottom;

    /**
     * Holds the included layout's binding object rather than a View; the included layout's own
     * views are reached through it.
     */
    @NonNull
    public final LayoutScaleLogoShareBottomBinding qrcodeLayout;

    @NonNull
    public final TextView sharePlanFinishday;

    @NonNull
    public final TextView sharePlanFinishdayValue;

    @NonNull
    public final TextView sharePlanGotarget;

    @NonNull
    public final LinearLayout sharePlanGotargetLayout;

    @NonNull
    public final TextView sharePlanGotargetValue;

    @NonNull
    public final TextView sharePlanLostweight;

    @NonNull
    public final TextView sharePlanLostweightValue;

    @NonNull
    public final TextView sharePlanNowweight;

    @NonNull
    public final TextView sharePlanNowweightValue;

    @NonNull
    public final TextView sharePlanRealdfinishday;

    @NonNull
    public final TextView sharePlanRealfinishdayValue;

    @NonNull
    public final TextView sharePlanReduceweight;

    @NonNull
    public final TextView sharePlanReduceweightValue;

    @NonNull
    public final TextView sharePlanStartweight;

    @NonNull
    public final TextView sharePlanStartweightValue;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this is the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout shareTargetdataLayout;

    @NonNull
    public final TextView targetShareImg;

    /**
     * Private so that instances come only from bind, after every argument has been checked for
     * null; the arguments are stored as given.
     */
    private LayoutShareNewTargetCardBinding(@NonNull LinearLayout rootView,
            @NonNull NewTargetDetailCharView chartView,
            @NonNull LinearLayout harePlanRealfinishdayLayout, @NonNull View line,
            @NonNull LinearLayout llChartBottom, @NonNull LayoutScaleLogoShareBottomBinding qrcodeLayout,
            @NonNull TextView sharePlanFinishday, @NonNull TextView sharePlanFinishdayValue,
            @NonNull TextView sharePlanGotarget, @NonNull LinearLayout sharePlanGotargetLayout,
            @NonNull TextView sharePlanGotargetValue, @NonNull TextView sharePlanLostweight,
            @NonNull TextView sharePlanLostweightValue, @NonNull TextView sharePlanNowweight,
            @NonNull TextView sharePlanNowweightValue, @NonNull TextView sharePlanRealdfinishday,
            @NonNull TextView sharePlanRealfinishdayValue, @NonNull TextView sharePlanReduceweight,
            @NonNull TextView sharePlanReduceweightValue, @NonNull TextView sharePlanStartweight,
            @NonNull TextView sharePlanStartweightValue,
            @NonNull LinearLayout shareTargetdataLayout, @NonNull TextView targetShareImg) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.harePlanRealfinishdayLayout = harePlanRealfinishdayLayout;
        this.line = line;
        this.llChartBottom = llChartBottom;
        this.qrcodeLayout = qrcodeLayout;
        this.sharePlanFinishday = sharePlanFinishday;
        this.sharePlanFinishdayValue = sharePlanFinishdayValue;
        this.sharePlanGotarget = sharePlanGotarget;
        this.sharePlanGotargetLayout = sharePlanGotargetLayout;
        this.sharePlanGotargetValue = sharePlanGotargetValue;
        this.sharePlanLostweight = sharePlanLostweight;
        this.sharePlanLostweightValue = sharePlanLostweightValue;
        this.sharePlanNowweight = sharePlanNowweight;
        this.sharePlanNowweightValue = sharePlanNowweightValue;
        this.sharePlanRealdfinishday = sharePlanRealdfinishday;
        this.sharePlanRealfinishdayValue = sharePlanRealfinishdayValue;
        this.sharePlanReduceweight = sharePlanReduceweight;
        this.sharePlanReduceweightValue = sharePlanReduceweightValue;
        this.sharePlanStartweight = sharePlanStartweight;
        this.sharePlanStartweightValue = sharePlanStartweightValue;
        this.shareTargetdataLayout = shareTargetdataLayout;
        this.targetShareImg = targetShareImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container.
     */
    @NonNull
    public static LayoutShareNewTargetCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareNewTargetCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_share_new_target_card, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareNewTargetCardBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id for the error message.
        int id;
        // id is assigned before each lookup, so after a break it holds the id that was not found.
        // For example, if share_plan_gotarget is absent, id is R.id.share_plan_gotarget and the
        // later lookups never run.
        missingId: {
            id = R.id.chartView;
            // A view that has the right id but the wrong type fails with ClassCastException on
            // this assignment, not through the null path.
            NewTargetDetailCharView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.hare_plan_realfinishday_layout;
            LinearLayout harePlanRealfinishdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (harePlanRealfinishdayLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_chart_bottom;
            LinearLayout llChartBottom = ViewBindings.findChildViewById(rootView, id);
            if (llChartBottom == null) {
                break missingId;
            }

            id = R.id.qrcode_layout;
            View qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeLayout == null) {
                break missingId;
            }
            // The included layout is bound through its own bind, which can throw for its own
            // missing children before the remaining lookups here run.
            LayoutScaleLogoShareBottomBinding binding_qrcodeLayout = LayoutScaleLogoShareBottomBinding.bind(qrcodeLayout);

            id = R.id.share_plan_finishday;
            TextView sharePlanFinishday = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanFinishday == null) {
                break missingId;
            }

            id = R.id.share_plan_finishday_value;
            TextView sharePlanFinishdayValue = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanFinishdayValue == null) {
                break missingId;
            }

            id = R.id.share_plan_gotarget;
            TextView sharePlanGotarget = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanGotarget == null) {
                break missingId;
            }

            id = R.id.share_plan_gotarget_layout;
            LinearLayout sharePlanGotargetLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanGotargetLayout == null) {
                break missingId;
            }

            id = R.id.share_plan_gotarget_value;
            TextView sharePlanGotargetValue = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanGotargetValue == null) {
                break missingId;
            }

            id = R.id.share_plan_lostweight;
            TextView sharePlanLostweight = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanLostweight == null) {
                break missingId;
            }

            id = R.id.share_plan_lostweight_value;
            TextView sharePlanLostweightValue = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanLostweightValue == null) {
                break missingId;
            }

            id = R.id.share_plan_nowweight;
            TextView sharePlanNowweight = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanNowweight == null) {
                break missingId;
            }

            id = R.id.share_plan_nowweight_value;
            TextView sharePlanNowweightValue = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanNowweightValue == null) {
                break missingId;
            }

            id = R.id.share_plan_realdfinishday;
            TextView sharePlanRealdfinishday = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanRealdfinishday == null) {
                break missingId;
            }

            id = R.id.share_plan_realfinishday_value;
            TextView sharePlanRealfinishdayValue = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanRealfinishdayValue == null) {
                break missingId;
            }

            id = R.id.share_plan_reduceweight;
            TextView sharePlanReduceweight = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanReduceweight == null) {
                break missingId;
            }

            id = R.id.share_plan_reduceweight_value;
            TextView sharePlanReduceweightValue = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanReduceweightValue == null) {
                break missingId;
            }

            id = R.id.share_plan_startweight;
            TextView sharePlanStartweight = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanStartweight == null) {
                break missingId;
            }

            id = R.id.share_plan_startweight_value;
            TextView sharePlanStartweightValue = ViewBindings.findChildViewById(rootView, id);
            if (sharePlanStartweightValue == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout shareTargetdataLayout = (LinearLayout) rootView;

            id = R.id.target_share_img;
            TextView targetShareImg = ViewBindings.findChildViewById(rootView, id);
            if (targetShareImg == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded.
            return new LayoutShareNewTargetCardBinding((LinearLayout) rootView, chartView,
                    harePlanRealfinishdayLayout, line, llChartBottom, binding_qrcodeLayout,
                    sharePlanFinishday, sharePlanFinishdayValue, sharePlanGotarget,
                    sharePlanGotargetLayout, sharePlanGotargetValue, sharePlanLostweight,
                    sharePlanLostweightValue, sharePlanNowweight, sharePlanNowweightValue,
                    sharePlanRealdfinishday, sharePlanRealfinishdayValue, sharePlanReduceweight,
                    sharePlanReduceweightValue, sharePlanStartweight, sharePlanStartweightValue,
                    shareTargetdataLayout, targetShareImg);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
