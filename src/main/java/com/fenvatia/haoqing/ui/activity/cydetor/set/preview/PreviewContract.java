/*
 * Presenter and view interfaces for the plan preview: the presenter runs the sport risk check and
 * error handling, while the view receives the risk result, the save result and a plan code for
 * start tracking.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class PreviewContract {

    public static final int STABLE_VERSION = 0;

    public interface PreviewPresenter {
        //检查运动风险
        void checkSportRiskStatus();

        //异常处理
        void showError(@NonNull String exceptionMsg);
    }

    public interface PreviewView {
        //检查运动风险返回
        void showSportRiskStatus(boolean isRisk);

        //保存返回
        void saveTrain(boolean isDouble, @NonNull String trainIdList);

        //埋点通知开始训练
        void trackTrainStart(@NonNull String customPlanCode);
    }
}
