/*
 * Restores a training session that the rope reports after offline use. restoreOfflineTrain queries
 * stored rows on an IO thread and delivers them on the main thread to MatchRecordObserver. That
 * observer may query heart rates through HeartRateRecordObserver, which calls back into
 * callShowCheckDialog. The dialog either ends the session, saving it when long enough and opening
 * the result page, or resumes it by reopening the matching training mode with the record posted
 * sticky.
 */
package com.fenvatia.haoqing.dralerex.main.train.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager;
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity;
import com.fenvatia.haoqing.dralerex.views.ScanCountDownView;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import utils.UserSession;

import app.logging.FileLogger;

import app.rope.dao.RowDetailDao;

import app.rope2.DateStateHolder;
import app.rope2.TrainModels;

import app.rope.train.RopeErrorDialogManager;

import rope.v2.RopeRouter;

import rope.train.TrainDataSaver;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class TrainRestoreManager extends BaseModel {
    private final String tag = "TrainRestoreManager";
    private final Context context;

    public interface RestoreCallback {
        void onNoRecord();
    }

    public TrainRestoreManager(Context context) {
        this.context = context;
    }

    /**
     * These static helpers let the observers in this package reach the private context and the
     * private dialog method.
     */
    public static Context contextOf(TrainRestoreManager manager) {
        return manager.context;
    }

    public static void callShowCheckDialog(TrainRestoreManager manager, RopeV2RowDetailBean rowDetail, RopeV2HeartRateBean heartRate) {
        manager.showCheckDialog(rowDetail, heartRate);
    }

    public void restoreOfflineTrain(RopeV2DecodeBean decodeBean, ScanCountDownView countDownView, RestoreCallback callback) {
        // With no context nothing is queried, so neither the callback nor the countdown ever runs.
        if(this.context == null){
            return;
        }
        FileLogger.debug(tag, "开始恢复离线训练");
        // 先从主表中查询当前跳绳的训练记录，如果有，再匹配到小表中
        getDatabase(BaseApplication.mContext, RowDetailDao.class).queryByUserAndStartTime(UserSession
                .getInstance().getCurrentUser().getUserId(), decodeBean.getId())
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MatchRecordObserver(this, decodeBean, callback, countDownView));
    }


    @SuppressLint("NonConstantResourceId")
    private void showCheckDialog(RopeV2RowDetailBean rowDetail, RopeV2HeartRateBean heartRate) {
        // Without a context the dialog is skipped, so the restored session is neither saved nor
        // resumed.
        if(this.context == null){
            return;
        }
        // Any exception while building or showing the dialog is logged and swallowed, which leaves
        // the session unhandled.
        try {
            RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_RECEIVE_ONLINE_DATA)
                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                        @Override
                        public void onNoClick() {
                            // Same threshold as the challenge save: at least 1 jump and 10
                            // seconds. For example, 5 jumps in 8 seconds is not saved, but the
                            // rope is still told to end.
                            if (rowDetail.getCount() >= 1 && rowDetail.getDuration() >= 10) {
                                TrainDataSaver trainDataSaver = new TrainDataSaver();
                                trainDataSaver.saveTrain(rowDetail, heartRate, false)
                                        .subscribe(new SimpleDisposableObserver<Boolean>(context) {
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                super.onNext(aBoolean);
                                                // The result page opens only after the save emits,
                                                // in mode 1, keyed by the record's start time.
                                                RopeRouter.openDradeFenFull(context, 1, null, rowDetail.getStartTime());
                                            }
                                        });
                            }
                            // Runs whether or not the record was saved, sending the rope the END
                            // training status.
                            RopeBleManager.INSTANCE.startOnlineDataOrNull(RopeV2Enums.UserTrainStatus.END.getValue(), 0, null);
                        }

                        @Override
                        public void onYesClick() {
                            // Each mode reopens with its own target: target count for COUNT,
                            // target duration for TIME, null for FREEDOM. Any other mode opens no
                            // screen, but the event below is still posted.
                            if (rowDetail.getModeType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                                RopeV2NormalTrainActivity.goActivity(context, RopeV2Enums.TrainMode.COUNT, rowDetail.getTargetCount(), DateStateHolder.Companion.getCurrentDate());
                            }
                            if (rowDetail.getModeType() == RopeV2Enums.TrainMode.TIME.getValue()) {
                                RopeV2NormalTrainActivity.goActivity(context, RopeV2Enums.TrainMode.TIME, rowDetail.getTargetDuration(), DateStateHolder.Companion.getCurrentDate());
                            }
                            if (rowDetail.getModeType() == RopeV2Enums.TrainMode.FREEDOM.getValue()) {
                                RopeV2NormalTrainActivity.goActivity(context, RopeV2Enums.TrainMode.FREEDOM, null, DateStateHolder.Companion.getCurrentDate());
                            }
                            // Posted sticky, so the training screen receives the restored record
                            // and heart rate when it registers, even though the activity was
                            // started first.
                            EventBus.getDefault().postSticky(new TrainModels.TrainRecord().setDetail(rowDetail).setHeartRate(heartRate));
                        }
                    });


        } catch (Exception ex) {
            FileLogger.error(tag, "showCheckDialog 异常 ："+ ex.getMessage());
        }
    }
}
