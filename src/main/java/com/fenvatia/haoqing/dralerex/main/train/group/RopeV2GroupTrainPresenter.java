/*
 * Drives a combination training session for a ChatHeadViewApi.TrainView. It listens on the default
 * EventBus for heart-rate, page, progress and theme events on the main thread, passes them to the
 * view, and feeds progress and heart rates into a GroupTrainRecorder. When a target is reached, or
 * onTargetFinish is called directly, the recorder saves the session; the view is finished on
 * success or shown an error message. Registration happens in the constructor, so onDestroy must be
 * called to unregister, and setGroupInfo supplies the group number and tag used when saving;
 * without it they stay 0 and null.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import android.content.Context;

import androidx.annotation.NonNull;

import app.registry.ServiceRegistry;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.dralerex.RopeV2Events;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import record.TrainRecordUtils;

/**
 * @Description 组合训练
 */
public class RopeV2GroupTrainPresenter implements ChatHeadViewApi.GroupPresenter {
    private static final String TAG="RopeV2GroupTrainPresenter";

    private final ChatHeadViewApi.TrainView view;
    /**
     * Only the Context is taken from the WeakReference, right away, so this field holds it as an
     * ordinary reference.
     */
    private final Context context;
    /**
     * Set by setGroupInfo and used only when saving; progress records take the serial number from
     * the view instead.
     */
    private int groupSerialNo;
    private String groupTag;

    @Override
    public void refreshThemeUi() {
        if(view == null || view.getContext() == null){
            return;
        }
        // Uses the same per-user theme lookup as the rest page and hands the result to the view as
        // a boolean.
        UserBase userBase = UserManager.getInstance().getUser();
        boolean isDarkTheme = ServiceRegistry.getInstance().getRopeV2Config().isDarkTheme(userBase.getUserId());
        view.refreshTrainThemeUi(isDarkTheme);
    }

    private GroupTrainRecorder trainRecorder;

    public RopeV2GroupTrainPresenter(ChatHeadViewApi.TrainView view) {
        this.view = view;
        WeakReference<Context> contextRef = new WeakReference<Context>(view.getContext());
        context = contextRef.get();
        initData();
    }


    private void initData() {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        trainRecorder = new GroupTrainRecorder();
    }

    // 更新心率预警、燃脂提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartRatesSpecial(@NonNull RopeV2Events.HeartRateEvent event) {
        if(view == null){
            return;
        }
        view.setHeartRateWarning(event.getHeartRateWarning());
        view.setHeartRateBurning(event.getHeartRateBurning());
    }

    @Override
    public void setGroupInfo(int groupId, String tag) {
        groupSerialNo = groupId;
        groupTag = tag;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextPageEvent(RopeV2Events.NextPageEvent event) {
        if (event != null && view != null) {
            view.gotoPage(event.getPage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshProgressEvent(RopeV2Events.RefreshProgressEvent event) {
        if (view == null || trainRecorder == null) {
            return;
        }
        // 记录训练数据
        trainRecorder.recordProgress(event.getDuration(), event.getCount(), view.getCurrentGroupSerialNo());
        // Every progress event is recorded before its kind is checked, so the final event's
        // numbers are in the record that onTargetFinish saves.
        trainRecorder.recordHeartRates(event.getData().getHeartRates());

        // Refresh takes precedence over target-finish; an event with neither flag finishes the
        // view without saving a record.
        if (event.isRefreshProgress()) {
            // 刷新进度
            view.refreshProgress();
        } else if (event.isTargetFinish()) {
            // 目标完成
            onTargetFinish(false);
        } else {
            view.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRalviVoThemeChangeEvent(RopeV2Events.ThemeEvent event) {
        if (view == null) {
            return;
        }
        refreshThemeUi();
    }

    @Override
    public void onTargetFinish(boolean isPauseReview) {
        if (view == null || trainRecorder == null) {
            return;
        }
        // No subscribeOn or observeOn is applied here, so the result arrives on whatever thread
        // the recorder's observable emits on.
        trainRecorder.saveTrainRecord(isPauseReview, groupSerialNo,groupTag).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // On true, logs, also stores a summary through TrainRecordUtils with the
                // recorder's start time, then closes the view; on false, the view stays open and
                // shows a message.
                if (aBoolean) {
                    Logger.info(TAG, "本地保存训练记录、心率记录成功 "
                            +groupTag
                            + "startTime:" + trainRecorder.getStartTime());

                    //记录当前的数据
                    TrainRecordUtils.saveRecord(context, 1, null, trainRecorder.getStartTime());
                    view.finish();
                } else {
                    Logger.error(TAG, "本地保存训练记录、心率记录失败");
                    view.showMsg("数据保存失败");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

                Logger.error(TAG, "本地保存训练记录、心率记录异常：" + e.getMessage());
                // Errors keep the page open and show the exception message to the user.
                view.showMsg("数据保存异常" + e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
