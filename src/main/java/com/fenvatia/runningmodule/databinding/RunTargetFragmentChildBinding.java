/*
 * Binds the views of the run_target_fragment_child layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout without attaching it,
 * adds it to the parent when asked, and hands the root to bind. bind looks up each required id in
 * a fixed order, casts each view to its declared type, and only calls the private constructor when
 * every lookup succeeds. So every instance holds a non-null reference in every field, and the
 * layout's top view must be a LinearLayout or the final cast throws.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.target.view.RunFlowRadioGroup;

/**
 * Instances hold references only: every field is final and set once in the constructor, and this
 * class sets no values or listeners on the views.
 */
public final class RunTargetFragmentChildBinding implements ViewBinding {

    /**
     * Kept private and read through getRoot, which narrows the ViewBinding return type to
     * LinearLayout to match the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is final and non-null once the binding exists, because bind refuses
     * to construct it if any lookup returns null.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final TextView runMainSettargetTv;

    @NonNull
    public final RelativeLayout runSetTargetLayout;

    /**
     * bind casts the run_target_frg view to RunFlowRadioGroup, so the layout must declare that
     * class or a subclass at this id.
     */
    @NonNull
    public final RunFlowRadioGroup runTargetFrg;

    /**
     * The six radio buttons are separate fields with their own ids; nothing in this class ties
     * them to runTargetFrg or to each other.
     */
    @NonNull
    public final RadioButton runTargetRb1;

    @NonNull
    public final RadioButton runTargetRb2;

    @NonNull
    public final RadioButton runTargetRb3;

    @NonNull
    public final RadioButton runTargetRb4;

    @NonNull
    public final RadioButton runTargetRb5;

    @NonNull
    public final RadioButton runTargetRb6;

    @NonNull
    public final Button runTargetSaveandgoBtn;

    @NonNull
    public final TextView runTargetUnit;

    @NonNull
    public final TextView runTargetValue;

    @NonNull
    public final RelativeLayout runTargetValueLayout;

    /**
     * Private, so instances come only from bind, after each argument has been found and checked
     * for null.
     */
    private RunTargetFragmentChildBinding(@NonNull LinearLayout rootView, @NonNull View line1,
            @NonNull TextView runMainSettargetTv, @NonNull RelativeLayout runSetTargetLayout,
            @NonNull RunFlowRadioGroup runTargetFrg, @NonNull RadioButton runTargetRb1,
            @NonNull RadioButton runTargetRb2, @NonNull RadioButton runTargetRb3,
            @NonNull RadioButton runTargetRb4, @NonNull RadioButton runTargetRb5,
            @NonNull RadioButton runTargetRb6, @NonNull Button runTargetSaveandgoBtn,
            @NonNull TextView runTargetUnit, @NonNull TextView runTargetValue,
            @NonNull RelativeLayout runTargetValueLayout) {
        this.rootView = rootView;
        this.line1 = line1;
        this.runMainSettargetTv = runMainSettargetTv;
        this.runSetTargetLayout = runSetTargetLayout;
        this.runTargetFrg = runTargetFrg;
        this.runTargetRb1 = runTargetRb1;
        this.runTargetRb2 = runTargetRb2;
        this.runTargetRb3 = runTargetRb3;
        this.runTargetRb4 = runTargetRb4;
        this.runTargetRb5 = runTargetRb5;
        this.runTargetRb6 = runTargetRb6;
        this.runTargetSaveandgoBtn = runTargetSaveandgoBtn;
        this.runTargetUnit = runTargetUnit;
        this.runTargetValue = runTargetValue;
        this.runTargetValueLayout = runTargetValueLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root comes back detached and the XML root's layout params
     * are not applied.
     */
    @NonNull
    public static RunTargetFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunTargetFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attachToParent is true, so the inflater returns the layout's
        // own root rather than the parent, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.run_target_fragment_child, parent, false);
        // Attaching is done by hand here; parent must be non-null when attachToParent is true, or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing or mistyped view throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static RunTargetFragmentChildBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the id that was not found.
        int id;
        // Labeled block: any failed null check breaks out to the error path below, skipping the
        // constructor call.
        missingId: {
            // Lookups run in this order and stop at the first miss; for example, if run_target_rb3
            // is absent, line1 through run_target_rb2 pass and id is left at R.id.run_target_rb3.
            id = R.id.line1;
            // No cast is needed because the field is a plain View, so any view type under this id
            // is accepted.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.run_main_settarget_tv;
            // Each cast runs before the null check, so a view of another type under this id throws
            // a ClassCastException instead of reaching the missing-id path; a null result casts
            // without error.
            TextView runMainSettargetTv = (TextView) rootView.findViewById(id);
            if (runMainSettargetTv == null) {
                break missingId;
            }

            id = R.id.run_set_target_layout;
            RelativeLayout runSetTargetLayout = (RelativeLayout) rootView.findViewById(id);
            if (runSetTargetLayout == null) {
                break missingId;
            }

            id = R.id.run_target_frg;
            RunFlowRadioGroup runTargetFrg = (RunFlowRadioGroup) rootView.findViewById(id);
            if (runTargetFrg == null) {
                break missingId;
            }

            id = R.id.run_target_rb1;
            RadioButton runTargetRb1 = (RadioButton) rootView.findViewById(id);
            if (runTargetRb1 == null) {
                break missingId;
            }

            id = R.id.run_target_rb2;
            RadioButton runTargetRb2 = (RadioButton) rootView.findViewById(id);
            if (runTargetRb2 == null) {
                break missingId;
            }

            id = R.id.run_target_rb3;
            RadioButton runTargetRb3 = (RadioButton) rootView.findViewById(id);
            if (runTargetRb3 == null) {
                break missingId;
            }

            id = R.id.run_target_rb4;
            RadioButton runTargetRb4 = (RadioButton) rootView.findViewById(id);
            if (runTargetRb4 == null) {
                break missingId;
            }

            id = R.id.run_target_rb5;
            RadioButton runTargetRb5 = (RadioButton) rootView.findViewById(id);
            if (runTargetRb5 == null) {
                break missingId;
            }

            id = R.id.run_target_rb6;
            RadioButton runTargetRb6 = (RadioButton) rootView.findViewById(id);
            if (runTargetRb6 == null) {
                break missingId;
            }

            id = R.id.run_target_saveandgo_btn;
            Button runTargetSaveandgoBtn = (Button) rootView.findViewById(id);
            if (runTargetSaveandgoBtn == null) {
                break missingId;
            }

            id = R.id.run_target_unit;
            TextView runTargetUnit = (TextView) rootView.findViewById(id);
            if (runTargetUnit == null) {
                break missingId;
            }

            id = R.id.run_target_value;
            TextView runTargetValue = (TextView) rootView.findViewById(id);
            if (runTargetValue == null) {
                break missingId;
            }

            id = R.id.run_target_value_layout;
            RelativeLayout runTargetValueLayout = (RelativeLayout) rootView.findViewById(id);
            if (runTargetValueLayout == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view; the LinearLayout cast on the
            // root is checked only now, after every child lookup.
            return new RunTargetFragmentChildBinding((LinearLayout) rootView, line1,
                    runMainSettargetTv, runSetTargetLayout, runTargetFrg, runTargetRb1,
                    runTargetRb2, runTargetRb3, runTargetRb4, runTargetRb5, runTargetRb6,
                    runTargetSaveandgoBtn, runTargetUnit, runTargetValue, runTargetValueLayout);
        }
        // Converts the numeric id into its full package:id/entry resource name, so the rb3 example
        // yields a message ending in id/run_target_rb3.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
