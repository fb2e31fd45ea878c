/*
 * Binds the layout R.layout.activity_rope_exercise_time to a ConstraintLayout root and eight typed
 * child views. inflate builds the tree and passes it to bind. bind looks up each child in a fixed
 * order and returns a binding only if all eight are found; otherwise it throws, naming the first
 * missing id. The fields are set once in the constructor and never reassigned.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class ActivityRopeExerciseTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout btnGo;

    @NonNull
    public final TextView edTargetValue;

    /**
     * A ConstraintLayout nested inside the root; the cast in bind needs this exact class or a
     * subclass under edit_layout.
     */
    @NonNull
    public final ConstraintLayout editLayout;

    @NonNull
    public final LinearLayout llBle;

    @NonNull
    public final ImageView llBleImg;

    @NonNull
    public final TextView llBleTv;

    /**
     * Filled from R.id.dralerex_train_continue_icon rather than an id spelled like the field, so
     * renames must keep the lookup in bind in step.
     */
    @NonNull
    public final ImageView ropev2TrainContinueIcon;

    @NonNull
    public final TextView tvEdit;

    /**
     * Private, so instances only come from bind after all nine views were found.
     */
    private ActivityRopeExerciseTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout btnGo, @NonNull TextView edTargetValue,
            @NonNull ConstraintLayout editLayout, @NonNull LinearLayout llBle,
            @NonNull ImageView llBleImg, @NonNull TextView llBleTv,
            @NonNull ImageView ropev2TrainContinueIcon, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.edTargetValue = edTargetValue;
        this.editLayout = editLayout;
        this.llBle = llBle;
        this.llBleImg = llBleImg;
        this.llBleTv = llBleTv;
        this.ropev2TrainContinueIcon = ropev2TrainContinueIcon;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without a parent's layout params, for callers that place
     * getRoot themselves.
     */
    @NonNull
    public static ActivityRopeExerciseTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calls inflate with false so it returns the layout root and not parent; parent only supplies
     * layout params. The root is added by hand afterwards, so parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static ActivityRopeExerciseTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rope_exercise_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRopeExerciseTimeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break leaves id holding the lookup that failed. Lookups start with btn_go, so if
        // btn_go and tv_edit are both absent the message names btn_go.
        missingId: {
            id = R.id.btn_go;
            RelativeLayout btnGo = (RelativeLayout) rootView.findViewById(id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.ed_target_value;
            TextView edTargetValue = (TextView) rootView.findViewById(id);
            if (edTargetValue == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            ConstraintLayout editLayout = (ConstraintLayout) rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.ll_ble;
            LinearLayout llBle = (LinearLayout) rootView.findViewById(id);
            if (llBle == null) {
                break missingId;
            }

            id = R.id.ll_ble_img;
            ImageView llBleImg = (ImageView) rootView.findViewById(id);
            if (llBleImg == null) {
                break missingId;
            }

            id = R.id.ll_ble_tv;
            TextView llBleTv = (TextView) rootView.findViewById(id);
            if (llBleTv == null) {
                break missingId;
            }

            id = R.id.dralerex_train_continue_icon;
            ImageView ropev2TrainContinueIcon = (ImageView) rootView.findViewById(id);
            if (ropev2TrainContinueIcon == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = (TextView) rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            // Every child passed its null check; the root cast throws ClassCastException unless
            // the layout's top element is a ConstraintLayout.
            return new ActivityRopeExerciseTimeBinding((ConstraintLayout) rootView, btnGo,
                    edTargetValue, editLayout, llBle, llBleImg, llBleTv, ropev2TrainContinueIcon,
                    tvEdit);
        }
        // Converts the integer id to its package:type/entry name so the exception message names
        // the missing layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
