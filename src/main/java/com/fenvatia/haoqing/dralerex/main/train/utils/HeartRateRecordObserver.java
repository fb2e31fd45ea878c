/*
 * Takes the heart-rate records found for a restored session. After a 100 ms delay it updates the
 * first matched training row with the count and duration the rope decoded, then asks
 * TrainRestoreManager to show its check dialog. Only count, freedom and time modes get that far.
 * It reads the manager and the decoded bean from the MatchRecordObserver that created it.
 */
package com.fenvatia.haoqing.dralerex.main.train.utils;

import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.logging.FileLogger;

public class HeartRateRecordObserver implements Observer<List<RopeV2HeartRateBean>> {
    public final MatchRecordObserver matchObserver;
    public final List rowDetails;

    public HeartRateRecordObserver(MatchRecordObserver matchObserver, List rowDetails) {
        this.matchObserver = matchObserver;
        this.rowDetails = rowDetails;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // do nothing
    }

    @Override
    public void onNext(@NonNull List<RopeV2HeartRateBean> heartRates) {
        ActivityStack.getInstance().postDelayed(() -> {
            // Only the first row is used. The list is non-empty because MatchRecordObserver builds
            // this observer only when its query returned rows.
            RopeV2RowDetailBean rowDetailDb = (RopeV2RowDetailBean) rowDetails.get(0);
            if (rowDetailDb.getModeType() != RopeV2Enums.TrainMode.COUNT.getValue()
                    && rowDetailDb.getModeType() != RopeV2Enums.TrainMode.FREEDOM.getValue()
                    && rowDetailDb.getModeType() != RopeV2Enums.TrainMode.TIME.getValue()) {
                return;
            }
            // The rope's decoded values replace the stored count and duration, so the dialog and
            // any later save use the device's latest totals.
            rowDetailDb.setCount(matchObserver.decodeBean.getCount());
            rowDetailDb.setDuration(matchObserver.decodeBean.getDuration());
            RopeV2HeartRateBean heartRateBean = null;
            // Only the first heart-rate record is passed on; an empty list still shows the dialog,
            // with a null heart rate.
            if (heartRates.size() > 0) {
                FileLogger.debug("TrainRestoreManager", "查找到心率记录");
                heartRateBean = heartRates.get(0);
                TrainRestoreManager.callShowCheckDialog(matchObserver.manager, rowDetailDb, heartRateBean);
            } else {
                // 没有心率
                TrainRestoreManager.callShowCheckDialog(matchObserver.manager, rowDetailDb, null);
                FileLogger.debug("TrainRestoreManager", "无心率记录");
            }
        }, 100);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors are only logged, so no dialog appears and the session is neither resumed nor
        // ended.
        FileLogger.debug("TrainRestoreManager", "查找心率记录出错：" + e.getMessage());
    }

    @Override
    public void onComplete() {
        FileLogger.debug("TrainRestoreManager", "结束匹配数据库心率记录");
    }
}
