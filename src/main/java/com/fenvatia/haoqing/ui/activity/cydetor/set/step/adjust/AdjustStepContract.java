/*
 * Declares two contracts: a UI that toggles loading, finishes and shows an error toast, and a
 * BasePresenter2 extension that receives an adjust status with its JSON response.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;

public interface AdjustStepContract {

    interface AdjustStepUi {
        void showLoading(boolean isShow);

        void finish();

        void showErrorToast();
    }

    interface AdjustStepView extends BasePresenter2 {
        void onAdjustResult(int status, @NonNull String responseJson);
    }
}
