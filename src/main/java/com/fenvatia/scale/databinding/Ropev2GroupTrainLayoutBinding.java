/*
 * Binds the group training screen. inflate builds R.layout.dralerex_group_train_layout, and bind
 * finds three required children of project view types: a RopeV2TrainProgressView, a
 * RopeV2GroupTrainViewPage and a CustomLottieView. It then wraps them with the ConstraintLayout
 * root. Each lookup must both find a view and match its declared type. A missing id ends in
 * NullPointerException naming it.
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
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainViewPage;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2TrainProgressView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * Обёртка ViewBinding для {@code dralerex_group_train_layout.xml}.
 */
public final class Ropev2GroupTrainLayoutBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * The three child fields are final and set only by the constructor from lookups in bind that
     * returned non-null views.
     */
    @NonNull public final RopeV2TrainProgressView ropev2GroupTrainTitleLayout;
    @NonNull public final RopeV2GroupTrainViewPage ropev2GroupTrainViewpager;
    @NonNull public final CustomLottieView ropev2TrainHeartRateWarningBg;

    /**
     * Private, so every instance comes from bind after all three lookups have succeeded.
     */
    private Ropev2GroupTrainLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RopeV2TrainProgressView ropev2GroupTrainTitleLayout,
            @NonNull RopeV2GroupTrainViewPage ropev2GroupTrainViewpager,
            @NonNull CustomLottieView ropev2TrainHeartRateWarningBg) {
        this.rootView = rootView;
        this.ropev2GroupTrainTitleLayout = ropev2GroupTrainTitleLayout;
        this.ropev2GroupTrainViewpager = ropev2GroupTrainViewpager;
        this.ropev2TrainHeartRateWarningBg = ropev2TrainHeartRateWarningBg;
    }

    @Override @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static Ropev2GroupTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ropev2GroupTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated root, not the parent, is returned and
        // passed to bind.
        View root = inflater.inflate(R.layout.dralerex_group_train_layout, parent, false);
        // A non-null parent is needed when attachToParent is true, because addView is called on
        // it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static Ropev2GroupTrainLayoutBinding bind(@NonNull View rootView) {
        int id;
        // findViewById's result is cast to each local's declared type, so a view with the right id
        // but another class throws ClassCastException here rather than NullPointerException.
        missingId: {
            id = R.id.dralerex_group_train_title_layout;
            RopeV2TrainProgressView ropev2GroupTrainTitleLayout = rootView.findViewById(id);
            if (ropev2GroupTrainTitleLayout == null) break missingId;

            id = R.id.dralerex_group_train_viewpager;
            RopeV2GroupTrainViewPage ropev2GroupTrainViewpager = rootView.findViewById(id);
            if (ropev2GroupTrainViewpager == null) break missingId;

            id = R.id.dralerex_train_heart_rate_warning_bg;
            CustomLottieView ropev2TrainHeartRateWarningBg = rootView.findViewById(id);
            if (ropev2TrainHeartRateWarningBg == null) break missingId;

            // The ConstraintLayout cast runs only after all three children are found.
            return new Ropev2GroupTrainLayoutBinding((ConstraintLayout) rootView,
                    ropev2GroupTrainTitleLayout, ropev2GroupTrainViewpager, ropev2TrainHeartRateWarningBg);
        }
        // id holds whichever of the three ids failed, because each lookup reassigns it first.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
