/*
 * Presenter and view interfaces for creating a training plan: the view hands a TrainSetBean to
 * submitTrainSet, and the presenter reports back by toggling the loading dialog, pushing progress
 * as TrainDetailBean values, or passing a failure message.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.post;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean;

@StabilityInferred(parameters = 1)
public final class TrainCreateContract {

    public static final int STABLE_VERSION = 0;

    public interface TrainCreatePresenter {
        //提交训练计划创建
        void submitTrainSet(@NonNull TrainSetBean createBody);
    }

    public interface TrainCreateView {
        //显示loading弹窗
        void showLoadingDialog(boolean isShow);

        //展示生成计划时进度的弹窗
        void showLoadingProgress(@NonNull TrainDetailBean trainDetailBean);

        //创建训练计划返回失败
        void createTrainFailure(@NonNull String exceptionMsg);
    }
}
