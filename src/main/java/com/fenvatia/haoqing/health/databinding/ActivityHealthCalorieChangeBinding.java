/*
 * View binding for the calorie-intake change screen. inflate builds
 * activity_health_calorie_change, and bind resolves six children into public fields: a bubble tip,
 * an input field, a plain View named line, the title and two text views. Lookups run in
 * declaration order, and the first missing one ends bind with a NullPointerException naming that
 * id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthCalorieChangeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BubbleLayout bubbleIntakeSetTip;

    @NonNull
    public final EditText inputValue;

    /**
     * Declared as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvResetIntake;

    /**
     * Stores the references unchecked; only bind calls it, after each lookup has returned
     * non-null.
     */
    private ActivityHealthCalorieChangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BubbleLayout bubbleIntakeSetTip, @NonNull EditText inputValue,
            @NonNull View line, @NonNull CustomTitleView titleView, @NonNull TextView tvMessage,
            @NonNull TextView tvResetIntake) {
        this.rootView = rootView;
        this.bubbleIntakeSetTip = bubbleIntakeSetTip;
        this.inputValue = inputValue;
        this.line = line;
        this.titleView = titleView;
        this.tvMessage = tvMessage;
        this.tvResetIntake = tvResetIntake;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthCalorieChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthCalorieChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that its root is returned; the manual addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_health_calorie_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthCalorieChangeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.HealthIdRes.bubble_intake_set_tip;
            BubbleLayout bubbleIntakeSetTip = ViewBindings.findChildViewById(rootView, id);
            if (bubbleIntakeSetTip == null) {
                break missingId;
            }

            id = R.HealthIdRes.input_value;
            EditText inputValue = ViewBindings.findChildViewById(rootView, id);
            if (inputValue == null) {
                break missingId;
            }

            id = R.HealthIdRes.line;
            // Because the declared type is View, this lookup can fail only when the id is absent,
            // never through a cast.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.HealthIdRes.title_view;
            CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_reset_intake;
            TextView tvResetIntake = ViewBindings.findChildViewById(rootView, id);
            if (tvResetIntake == null) {
                break missingId;
            }

            // tvMessage and tvResetIntake are both TextView, so only their position ties them to
            // the right constructor parameters; swapping them would compile but bind the wrong
            // views. The root cast requires a ConstraintLayout.
            return new ActivityHealthCalorieChangeBinding((ConstraintLayout) rootView,
                    bubbleIntakeSetTip, inputValue, line, titleView, tvMessage, tvResetIntake);
        }
        // Only the id of the first missing view reaches the message, because the ids after it are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
