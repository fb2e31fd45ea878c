/*
 * Acts as the presenter for the group session. It subscribes to EventBus when constructed and
 * turns heart rate, next page and progress events into calls on the view, while TrainRecordManager
 * collects durations and heart rates. When the session ends it saves the record; on success it
 * opens the record screen and closes the view. setGroupInfo must be called before any save,
 * because the stored id and name go into the record, and onDestroy must be called to unregister
 * from EventBus.
 */
package com.fenvatia.scale.dralerex.main.train.group;

import android.content.Context;

import com.fenvatia.haoqing.dralerex.HeartRateEvent;
import com.fenvatia.haoqing.dralerex.NextPageEvent;
import com.fenvatia.haoqing.dralerex.RefreshProgressEvent;
import com.fenvatia.scale.dralerex.main.train.record.RopeV2RecordActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.Logger;

public class RopeV2GroupTrainPresenter implements RopeV2GroupTrainContract.Presenter {
    private static final String TAG = "RopeV2GroupTrainPresenter";
    private int groupId;

    private String groupName;

    private final Context context;
    private final RopeV2GroupTrainContract.View2 view;
    private TrainRecordManager trainRecord;

    public RopeV2GroupTrainPresenter(RopeV2GroupTrainContract.View2 v) {
        this.view = v;
        WeakReference<Context> contextWeakReference = new WeakReference<>(view.getContext());
        context = contextWeakReference.get();
        initData();
    }

    private void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        trainRecord = new TrainRecordManager();
    }

    @Override
    public void setGroupInfo(int groupId, String groupName) {
        // Held until the save; if never set they stay 0 and null.
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void heartRatesSpecial(@NonNull HeartRateEvent heartRatesSpecialEvent) {
        if (view == null) {
            return;
        }
        // Both flags are forwarded on every event, so a false flag hides or clears the matching
        // indicator.
        view.setHeartRateWarning(heartRatesSpecialEvent.isWarning());
        view.setHeartRateBurning(heartRatesSpecialEvent.isBurning());
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onNextPageEvent(NextPageEvent nextPageEvent) {
        if (nextPageEvent != null) {
            if (view != null) {
                // The page index is passed on unchanged; the view clamps indices past the last
                // page and saves the record there.
                view.gotoPage(nextPageEvent.getPageIndex());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRefreshProgressEvent(RefreshProgressEvent refreshProgressEvent) {
        if (view != null)
            if (trainRecord != null) {
                // The duration is tagged with the view's current group serial before
                // refreshProgress advances the bar, so this event's time goes to the train shown
                // when the event arrived.
                trainRecord.recordDuration(refreshProgressEvent.getTotalSecond(), refreshProgressEvent.getGroupSecond(), view.getCurrentGroupSerialNo());
                trainRecord.addHeartRates(refreshProgressEvent.getTrainData().getHeartRates());
                // There are three outcomes: continue advances the bar, complete saves with
                // isFinished false, and anything else closes the screen without saving.
                if (refreshProgressEvent.isContinue()) {
                    view.refreshProgress();
                } else if (refreshProgressEvent.isComplete()) { //完成
                    onTargetFinish(false);
                } else {
                    view.finish();
                }
            }
    }

    @Override
    public void onTargetFinish(boolean isFinished) {
        if (view == null || trainRecord == null) return;
        // saveRecord's Observable emits whether the save worked. On true it logs, opens
        // RopeV2RecordActivity with the session start time and closes the view; on false or on
        // error it only shows a message, and the screen stays open.
        trainRecord.saveRecord(isFinished, groupId, groupName).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean saveSuccess) {
                if (saveSuccess) {
                    Logger.info(TAG, "本地保存训练记录、心率记录成功 " + groupName + "startTime:" + trainRecord.getStartTime());
                    //跳转至记录页
                    RopeV2RecordActivity.start(context, null, trainRecord.getStartTime(), 1, groupName, 0);
                    view.finish();
                } else {
                    Logger.error(TAG, "本地保存训练记录、心率记录失败");
                    view.showMsg("数据保存失败");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.error(TAG, "本地保存训练记录、心率记录异常：" + e.getMessage());
                view.showMsg("数据保存异常" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
