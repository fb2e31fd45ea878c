/*
 * Defines the contract for the training preference screen: the presenter is told when training
 * starts and stops, and the view provides loading, error and success feedback plus a non-null
 * Context.
 */
package com.fenvatia.haoqing.dralerex.main.train.preference;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class TrainPreferenceContract {
    static public final int stabilityVersion = 0;

    public interface Presenter extends BasePresenter2 {

        void onTrainStart();

        void onTrainStop();
    }

    public interface View2 {

        void showErrorToast();

        void refreshSuccess();

        void saveSuccess();

        void showLoading();

        void dismissLoading();

        @NotNull
        Context getContext();
    }
}
