/*
 * Holds the screen-on parameters sent by the service next to the record lookup. A found record is
 * posted through ActivityStack inside a ScreenOnRunnable, which reads these fields to launch the
 * lock screen. A null record is only logged, so no lock screen is shown.
 */
package com.fenvatia.haoqing.running.client;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import app.logging.FileLogger;
import com.fenvatia.haoqing.ui.ActivityStack;

public class ScreenOnObserver extends SimpleDisposableObserver<RunRecordBean> {
    final RemoteCallBack callBack;
    /**
     * type, targetType, value and flag are the service's keyType, playType, itemGoalVal and
     * isHeartRate, passed in that order to RunningLockLauncher.launchRunningLock.
     */
    final int type;
    final int targetType;
    final String value;
    final boolean flag;

    public ScreenOnObserver(RemoteCallBack callBack, Context context, int type, int targetType, String value, boolean flag) {
        super(context);
        this.callBack = callBack;
        this.type = type;
        this.targetType = targetType;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void onNext(RunRecordBean runRecordBean) {
        super.onNext(runRecordBean);
        if (runRecordBean != null) {
            // Only found records are posted, so the runnable always receives a non-null record.
            ActivityStack.getInstance().post(new ScreenOnRunnable(this, runRecordBean));
        } else {
            FileLogger.debug("runclient", "runtrace:notifyScreenOnStatus activity error!!");
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 亮屏处理异常 record查询为空");
        }
    }
}
