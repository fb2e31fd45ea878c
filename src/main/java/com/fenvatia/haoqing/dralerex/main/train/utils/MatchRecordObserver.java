/*
 * Handles the stored training rows found for the rope's current session id. When rows exist it
 * looks up heart-rate records by the same user and start time and hands them to
 * HeartRateRecordObserver. When none exist it notifies the callback and starts a countdown. If the
 * main rope activity is still on top when the countdown ends, it builds a freedom-mode record from
 * the decoded bean, posts it sticky and opens the training screen. Errors are only logged.
 */
package com.fenvatia.haoqing.dralerex.main.train.utils;

import android.app.Activity;

import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew;
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity;
import com.fenvatia.haoqing.dralerex.views.ScanCountDownView;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.UserSession;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.logging.FileLogger;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import app.rope.dao.HeartRateDao;

import app.rope2.DateStateHolder;
import app.rope2.TrainModels;

public class MatchRecordObserver implements Observer<List<RopeV2RowDetailBean>> {
    public final TrainRestoreManager manager;
    public final RopeV2DecodeBean decodeBean;
    public final TrainRestoreManager.RestoreCallback callback;
    public final ScanCountDownView countDownView;

    public MatchRecordObserver(TrainRestoreManager manager, RopeV2DecodeBean decodeBean, TrainRestoreManager.RestoreCallback callback, ScanCountDownView countDownView) {
        this.manager = manager;
        this.decodeBean = decodeBean;
        this.callback = callback;
        this.countDownView = countDownView;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        FileLogger.debug("TrainRestoreManager", "开始匹配数据库训练记录");
    }

    @Override
    public void onNext(@NonNull List<RopeV2RowDetailBean> rowDetails) {
        if (rowDetails.size() > 0) {
            FileLogger.debug("TrainRestoreManager", "匹配上的数据内容如下：" + rowDetails);
            // The heart-rate lookup reuses decodeBean.getId() as the start time, the same key the
            // row query matched on, so both records belong to one session.
            manager.getDatabase(BaseApplication.mContext, HeartRateDao.class).queryByUserAndStartTime(UserSession.getInstance().getCurrentUser().getUserId(), decodeBean.getId())
                    .subscribe(new HeartRateRecordObserver(this, rowDetails));
        } else {
            // The callback fires at once, before the countdown begins, so the caller can react
            // while the countdown runs.
            callback.onNoRecord();
            countDownView.startCountDown(3, () -> {
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                // This check runs when the countdown finishes. If the user left the main activity
                // or it is finishing, nothing is built or opened.
                if (topActivity != null && topActivity instanceof RopeV2MainActivityNew && !topActivity.isFinishing()) {
                    RopeV2RowDetailBean rowDetailDb = new RopeV2RowDetailBean();
                    rowDetailDb.setModeType(RopeV2Enums.TrainMode.FREEDOM.getValue());
                    // The decoded id becomes the start time, keeping the new record on the same
                    // key used for lookups.
                    rowDetailDb.setStartTime(decodeBean.getId());
                    rowDetailDb.setCount(decodeBean.getCount());
                    rowDetailDb.setDuration(decodeBean.getDuration());
                    rowDetailDb.setUserId(UserSession.getInstance().getCurrentUser().getUserId());
                    rowDetailDb.setMacNo(RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMacNo());
                    rowDetailDb.setDeviceName(RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getDeviceName());
                    // The record is posted sticky before the screen opens, so the new activity
                    // still receives it once it registers. It is marked finished.
                    EventBus.getDefault().postSticky(new TrainModels.TrainRecord().setDetail(rowDetailDb).setFinished(true));
                    // Opens freedom mode with a target of -1 and the date currently held by
                    // DateStateHolder.
                    RopeV2NormalTrainActivity.goActivity(TrainRestoreManager.contextOf(manager), RopeV2Enums.TrainMode.FREEDOM, -1, DateStateHolder.Companion.getCurrentDate());
                    FileLogger.debug("TrainRestoreManager", "无训练记录");
                }
                return null;
            });
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        FileLogger.debug("TrainRestoreManager", "查找训练记录出错");
    }

    @Override
    public void onComplete() {
        FileLogger.debug("TrainRestoreManager", "结束匹配数据库训练记录");
    }
}
