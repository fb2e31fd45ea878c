/*
 * Binds the normal training layout, exposing an inner ConstraintLayout container and a
 * CustomLottieView with the heart-rate warning background id. bind checks the container first and
 * the animation view second, and returns the binding only if both exist under the given root;
 * inflate builds the layout and routes it through bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * ropev2NormalTrainFragment is a ConstraintLayout inside the root and is a separate view from
 * getRoot(). Both it and the warning animation view must exist in dralerex_normal_train_layout.
 */
public final class Ropev2NormalTrainLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ropev2NormalTrainFragment;

    @NonNull
    public final CustomLottieView ropev2TrainHeartRateWarningBg;

    private Ropev2NormalTrainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ropev2NormalTrainFragment, @NonNull CustomLottieView ropev2TrainHeartRateWarningBg) {
        this.rootView = rootView;
        this.ropev2NormalTrainFragment = ropev2NormalTrainFragment;
        this.ropev2TrainHeartRateWarningBg = ropev2TrainHeartRateWarningBg;
    }

    @NonNull
    public static Ropev2NormalTrainLayoutBinding bind(@NonNull View view) {
        // i starts as the container's id. If that lookup fails, the warning view is never searched
        // for, and the message names dralerex_normal_train_fragment.
        int i = R.id.dralerex_normal_train_fragment;
        ConstraintLayout ropev2NormalTrainFragment = view.findViewById(R.id.dralerex_normal_train_fragment);
        if (ropev2NormalTrainFragment != null) {
            i = R.id.dralerex_train_heart_rate_warning_bg;
            CustomLottieView ropev2TrainHeartRateWarningBg = view.findViewById(R.id.dralerex_train_heart_rate_warning_bg);
            if (ropev2TrainHeartRateWarningBg != null) {
                // view is both the root, cast to ConstraintLayout, and the tree in which the two
                // children were found.
                return new Ropev2NormalTrainLayoutBinding((ConstraintLayout) view, ropev2NormalTrainFragment, ropev2TrainHeartRateWarningBg);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static Ropev2NormalTrainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static Ropev2NormalTrainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, only supplies layout params; attachToRoot stays false, so the
        // returned view is the layout's own root.
        View view = layoutInflater.inflate(R.layout.dralerex_normal_train_layout, viewGroup, false);
        if (z) {
            // The root is added to viewGroup only when z is true, and viewGroup then has to be a
            // real parent, since addView is called on it directly.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
