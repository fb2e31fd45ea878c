package com.fenvatia.haoqing.scale.activity.weighting;

import android.app.Activity;
import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import annotations2.NonNull2;
import annotations2.Nullable2;

/**
 * Contract between the weighing screen and its presenter.
 */
public interface WeightingContract {

    interface WeighingView {

        boolean isWeighing();

        boolean isConnected();

        void setScanning(boolean isScanning);

        void setLoadingVisible(boolean isVisible);

        void setButtonsVisible(boolean resultBtnIsVisible, boolean rematchVisible);

        void showWeight(@NonNull2 WeightInfo info);

        void showWeightText(@NonNull2 String weightStr, @NonNull2 String weightLabel);

        void showProgress(@NonNull2 String tip, float progress, boolean isRunning);

        void setListener(@NonNull2 ScaleWeighingView.PopupListener popupListener);

        /**
         * May return null, so callers must check before using the Activity.
         */
        @Nullable2
        Activity getActivity();

        @NonNull2
        Context getAppContext();

        @NonNull2
        UserBase getUser();

        boolean isLoading();

        /**
         * Boxed and nullable. Unboxing the result straight into a boolean throws
         * NullPointerException when it is null.
         */
        @Nullable2
        Boolean isFinished();

        /**
         * Same rule as isFinished(): check for null before unboxing.
         */
        @Nullable2
        Boolean isEnabled();
    }

    interface WeightingPresenter extends BasePresenter2 {

        void init();

        /**
         * Returns null until a weight is available.
         */
        @Nullable2
        WeightInfo getWeightInfo();

        void updateUser(@NonNull2 UserBase user);

        void onResume();
    }
}
