/*
 * Pairs the view and presenter contracts of the weighing screen. The view reports connection,
 * scan, loading and weighing state and renders weights, progress and buttons, while the presenter
 * supplies the current WeightInfo and takes user changes and resume events.
 */
package com.fenvatia.haoqing.scale.activity.weighting;

import android.app.Activity;
import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface WeightingContract {

    interface WeighingView {

        boolean isWeighing();

        boolean isConnected();

        void setScanning(boolean isScanning);

        void setLoadingVisible(boolean isVisible);

        void setButtonsVisible(boolean resultBtnIsVisible, boolean rematchVisible);

        void showWeight(@NonNull WeightInfo info);

        void showWeightText(@NonNull String weightStr, @NonNull String weightLabel);

        void showProgress(@NonNull String tip, float progress, boolean isRunning);

        void setListener(@NonNull ScaleWeighingView.PopupListener popupListener);

        /**
         * May be null, unlike getAppContext, so code that needs an Activity must handle its
         * absence.
         */
        @Nullable
        Activity getActivity();

        @NonNull
        Context getAppContext();

        @NonNull
        UserBase getUser();

        boolean isLoading();

        /**
         * Boxed Boolean, so null is a third result, and unboxing it without a check throws
         * NullPointerException.
         */
        @Nullable
        Boolean isFinished();

        @Nullable
        Boolean isScaleEnabled();
    }

    interface WeightingPresenter extends BasePresenter2 {

        void init();

        @Nullable
        WeightInfo getWeightInfo();

        void updateUser(@NonNull UserBase user);

        void onResume();
    }
}
