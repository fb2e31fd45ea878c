/*
 * Reads, sets and clears the user's daily rope target through RopeTargetService, and reports back
 * to the settings view. Each call subscribes to an RxJava stream and shows loading on subscribe.
 * On success it writes the target into the shared user data from ServiceRegistry and then calls
 * view.refreshData, so the view reads the value from that store rather than from the response. Bad
 * responses and stream errors show the same service-error toast, and each handled path calls
 * onComplete, which hides the loading dialog.
 */
package com.fenvatia.scale.dralerex.setting;

import android.content.Context;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import logging.Logger;
import app.registry.ServiceRegistry;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TargetBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import rope2.RopeTargetService;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class RopeV2SettingPresenter implements RopeV2SettingContract.Presenter {
    private final String logTag = RopeV2SettingPresenter.class.getSimpleName();

    private RopeTargetService model;
    private RopeV2SettingContract.View view;
    /**
     * Held weakly so the presenter does not keep the screen alive; the error toasts resolve their
     * string through it.
     */
    private Reference<Context> contextRef;


    public RopeV2SettingPresenter(@NonNull RopeV2SettingContract.View view) {
        this.model = new RopeTargetService();
        this.view = view;
        this.contextRef = new WeakReference<>(view.getContext());
    }

    /**
     * 获取每日目标
     */
    @Override
    public void getDailyTarget2() {
        // No scheduler is chosen here, so these callbacks run on whatever threads the stream from
        // getTarget2 uses.
        model.getTarget2().subscribe(new Observer<HttpResponse<RopeV2TargetBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                view.showLoading();
            }

            @Override
            public void onNext(@NonNull HttpResponse<RopeV2TargetBean> response) {
                // Success needs a response with a result, a code of 0 and a data body. Any other
                // combination takes the failure path.
                if (response == null
                        || response.getResult() == null
                        || response.getResult().getCode() != 0
                        || response.getData() == null) {
                    // A null response skips the log but still gets the toast.
                    if (response != null) {
                        Logger.error(logTag, "getDailyTarget()失败：" + response.toString());
                    }
                    view.showToast(contextRef.get().getResources().getString(R.string.service_error_cn));
                    // A failed response arrives through onNext, not onError, so onComplete is
                    // called by hand to hide loading.
                    onComplete();
                    return;
                }
                Logger.info(logTag, "getDailyTarget()成功：" + response.getData().toString());
                // The server's count becomes the local target, and refreshData then shows it from
                // the store.
                ServiceRegistry.getInstance().getUserData().setRopeDailyTarget(response.getData().getTargetCount());
                view.refreshData();
                onComplete();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showToast(contextRef.get().getResources().getString(R.string.service_error_cn));
                Logger.error(logTag, "getDailyTarget() 异常：" + e.getMessage());
                // The stream ends in either onError or onComplete, so after an error onComplete is
                // invoked directly to hide loading.
                onComplete();
            }

            @Override
            public void onComplete() {
                view.dismissLoading();
            }
        });
    }

    /**
     * 设置每日目标
     *
     * @param trainMode 训练模式，仅支持计数和计时
     * @param targetVal 目标值
     * @param time      随目标一起上传的时间值
     */
    @Override
    public void uploadDailyTarget2(RopeV2Enums.TrainMode trainMode, int targetVal, int time) {
        // Any mode other than COUNT or TIME returns before subscribing. No loading dialog appears
        // and the view is not refreshed.
        if (trainMode != RopeV2Enums.TrainMode.COUNT && trainMode != RopeV2Enums.TrainMode.TIME) {
            return;
        }

        model.uploadTarget2(trainMode, targetVal, time).subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                view.showLoading();
            }

            @Override
            public void onNext(@NonNull HttpResponse response) {
                // Unlike the fetch, no data body is required here; a result code of 0 is enough.
                if (response == null
                        || response.getResult() == null
                        || response.getResult().getCode() != 0) {
                    if (response != null) {
                        Logger.error(logTag, "uploadDailyTarget()失败：" + response.toString());
                    }
                    view.showToast(contextRef.get().getResources().getString(R.string.service_error_cn));
                    onComplete();
                    return;
                }
                Logger.info(logTag, "uploadDailyTarget()成功：" + response.getResult());
                // Stores targetVal as passed in. For example, uploading 500 sets the local target
                // to 500 without reading a value back from the response.
                ServiceRegistry.getInstance().getUserData().setRopeDailyTarget(targetVal);
                view.refreshData();
                onComplete();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showToast(contextRef.get().getResources().getString(R.string.service_error_cn));
                Logger.error(logTag, "uploadDailyTarget() 异常：" + e.getMessage());
                onComplete();
            }

            @Override
            public void onComplete() {
                view.dismissLoading();
            }
        });
    }

    /**
     * 取消每日目标
     */
    @Override
    public void cancelDailyTarget2() {
        model.cancelTarget2().subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                view.showLoading();
            }

            @Override
            public void onNext(@NonNull HttpResponse response) {
                if (response == null
                        || response.getResult() == null
                        || response.getResult().getCode() != 0) {
                    if (response != null) {
                        Logger.error(logTag, "cancelDailyTarget()失败：" + response.toString());
                    }
                    view.showToast(contextRef.get().getResources().getString(R.string.service_error_cn));
                    onComplete();
                    return;
                }
                Logger.info(logTag, "cancelDailyTarget()成功：" + response.getResult());
                // A cleared target is stored as 0, so refreshData shows "0个" while a rope is
                // bound.
                ServiceRegistry.getInstance().getUserData().setRopeDailyTarget(0);
                view.refreshData();
                onComplete();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.showToast(contextRef.get().getResources().getString(R.string.service_error_cn));
                Logger.error(logTag, "cancelDailyTarget() 异常：" + e.getMessage());
                onComplete();
            }

            @Override
            public void onComplete() {
                view.dismissLoading();
            }
        });
    }
}
