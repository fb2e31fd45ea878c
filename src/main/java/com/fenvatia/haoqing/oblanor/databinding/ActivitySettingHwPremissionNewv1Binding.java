/*
 * Holds typed references to the views of one settings screen layout. inflate builds the view tree
 * from the layout resource and passes its root to bind, which looks up each required child by id
 * and wraps them all in one holder, or throws if any is absent. Callers use getRoot as the content
 * view and the public fields to set text, state or listeners.
 */
package com.fenvatia.haoqing.oblanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySettingHwPremissionNewv1Binding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so the layout's root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView hwStepStatus;

    @NonNull
    public final TextView hwWeightStatus;

    @NonNull
    public final ConstraintLayout layoutStepRecord;

    @NonNull
    public final ConstraintLayout layoutWeightRecord;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvHwStep;

    @NonNull
    public final TextView tvHwStepDesc;

    @NonNull
    public final TextView tvHwWeight;

    @NonNull
    public final TextView tvStepRecordDesc;

    private ActivitySettingHwPremissionNewv1Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView hwStepStatus, @NonNull TextView hwWeightStatus,
            @NonNull ConstraintLayout layoutStepRecord,
            @NonNull ConstraintLayout layoutWeightRecord, @NonNull CustomTitleView titleLayout,
            @NonNull TextView tvHwStep, @NonNull TextView tvHwStepDesc,
            @NonNull TextView tvHwWeight, @NonNull TextView tvStepRecordDesc) {
        this.rootView = rootView;
        this.hwStepStatus = hwStepStatus;
        this.hwWeightStatus = hwWeightStatus;
        this.layoutStepRecord = layoutStepRecord;
        this.layoutWeightRecord = layoutWeightRecord;
        this.titleLayout = titleLayout;
        this.tvHwStep = tvHwStep;
        this.tvHwStepDesc = tvHwStepDesc;
        this.tvHwWeight = tvHwWeight;
        this.tvStepRecordDesc = tvStepRecordDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingHwPremissionNewv1Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingHwPremissionNewv1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the root is added by hand below, so bind always
        // receives the inflated root rather than the parent. Passing attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting_hw_premission_newv1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingHwPremissionNewv1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: each step stores its id in id before searching, so when a lookup returns
        // null the break exits with id still naming the missing view; on success the method
        // returns from inside the block.
        missingId: {
            id = R.id.hw_step_status;
            // Searches rootView's descendants for the id and returns null when none matches.
            TextView hwStepStatus = ViewBindings.findChildViewById(rootView, id);
            if (hwStepStatus == null) {
                break missingId;
            }

            id = R.id.hw_weight_status;
            TextView hwWeightStatus = ViewBindings.findChildViewById(rootView, id);
            if (hwWeightStatus == null) {
                break missingId;
            }

            id = R.id.layout_step_record;
            ConstraintLayout layoutStepRecord = ViewBindings.findChildViewById(rootView, id);
            if (layoutStepRecord == null) {
                break missingId;
            }

            id = R.id.layout_weight_record;
            ConstraintLayout layoutWeightRecord = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeightRecord == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_hw_step;
            TextView tvHwStep = ViewBindings.findChildViewById(rootView, id);
            if (tvHwStep == null) {
                break missingId;
            }

            id = R.id.tv_hw_step_desc;
            TextView tvHwStepDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHwStepDesc == null) {
                break missingId;
            }

            id = R.id.tv_hw_weight;
            TextView tvHwWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHwWeight == null) {
                break missingId;
            }

            id = R.id.tv_step_record_desc;
            TextView tvStepRecordDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStepRecordDesc == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed root is not a ConstraintLayout.
            return new ActivitySettingHwPremissionNewv1Binding((ConstraintLayout) rootView,
                    hwStepStatus, hwWeightStatus, layoutStepRecord, layoutWeightRecord, titleLayout,
                    tvHwStep, tvHwStepDesc, tvHwWeight, tvStepRecordDesc);
        }
        // Turns the numeric id of the first missing view into its resource name, so the message
        // reads like "Missing required view with ID: <package>:id/tv_hw_step".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
