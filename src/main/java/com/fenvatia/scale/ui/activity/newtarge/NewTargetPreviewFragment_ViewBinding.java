/*
 * Connects NewTargetPreviewFragment's annotated fields and click handler to its inflated layout.
 * The constructor looks up each required view by id and assigns it to the fragment. For four ids
 * it attaches debouncing listeners that all call onClickEvent, and it keeps those four views.
 * unbind clears every field and removes those listeners, and a second call throws.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetPreviewCharView;

/**
 * Holds the bound fragment plus the four clickable views, whose listeners must be removed in
 * unbind.
 */
public class NewTargetPreviewFragment_ViewBinding implements Unbinder {
    private NewTargetPreviewFragment target;

    private View viewTargetType;
    private View viewTypeDetail;
    private View viewSure;
    private View viewSubWeek;

    @UiThread
    public NewTargetPreviewFragment_ViewBinding(final NewTargetPreviewFragment target, View source) {
        this.target = target;

        View view;
        target.mTargetWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_target_weight, "field 'mTargetWeightTv'", TextView.class);
        target.mTargetTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_target_time, "field 'mTargetTimeTv'", TextView.class);
        // tv_type is both a field and a click target, so it is found once, cast for the field and
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTargetTypeTv' and method 'onClickEvent'");
        target.mTargetTypeTv = Utils.castView(view, R.id.tv_type, "field 'mTargetTypeTv'", TextView.class);
        viewTargetType = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the last one has
        // finished being handled, then forwards the view to onClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mTotalWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_total_week, "field 'mTotalWeekTv'", TextView.class);
        target.mWeekTargteWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight, "field 'mWeekTargteWeightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mSureTv' and method 'onClickEvent'");
        target.mSureTv = Utils.castView(view, R.id.tv_sure, "field 'mSureTv'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.charView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'charView'", NewTargetPreviewCharView.class);
        target.mOriginalWeightLayout = Utils.findRequiredViewAsType(source, R.id.ll_original_weight, "field 'mOriginalWeightLayout'", LinearLayout.class);
        target.mOriginalWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_original_weight, "field 'mOriginalWeightTv'", TextView.class);
        target.mPreviewTv = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mPreviewTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
        target.mWeekWeightStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight_status, "field 'mWeekWeightStatusTv'", TextView.class);
        target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_tv, "field 'currentWeightTv'", TextView.class);
        target.declarationIv = Utils.findRequiredViewAsType(source, R.id.iv_new_target_declaration_edit, "field 'declarationIv'", ImageView.class);
        target.declarationEt = Utils.findRequiredViewAsType(source, R.id.et_new_target_declaration, "field 'declarationEt'", TextView.class);
        target.declarationLayout = Utils.findRequiredViewAsType(source, R.id.new_target_declaration_layout, "field 'declarationLayout'", ConstraintLayout.class);
        // iv_type_detail and layout_sub_week are bound only for clicks and have no field in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.iv_type_detail, "method 'onClickEvent'");
        viewTypeDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sub_week, "method 'onClickEvent'");
        viewSubWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared before the fields, so calling unbind a second time hits the exception
        // above.
        NewTargetPreviewFragment temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.mTargetWeightTv = null;
        temp.mTargetTimeTv = null;
        temp.mTargetTypeTv = null;
        temp.mTotalWeekTv = null;
        temp.mWeekTargteWeightTv = null;
        temp.mSureTv = null;
        temp.charView = null;
        temp.mOriginalWeightLayout = null;
        temp.mOriginalWeightTv = null;
        temp.mPreviewTv = null;
        temp.mTipsTv = null;
        temp.mWeekWeightStatusTv = null;
        temp.currentWeightTv = null;
        temp.declarationIv = null;
        temp.declarationEt = null;
        temp.declarationLayout = null;


        // Removing the listeners stops the kept views from holding a reference to the fragment
        // once unbound.
        viewTargetType.setOnClickListener(null);
        viewTargetType = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewTypeDetail.setOnClickListener(null);
        viewTypeDetail = null;
        viewSubWeek.setOnClickListener(null);
        viewSubWeek = null;
    }
}
