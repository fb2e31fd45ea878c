/*
 * Handles the local record found for the service's running-check callback. A found record is
 * posted through ActivityStack in a ReloadDialogRunnable, which may offer it in a reload dialog. A
 * null record is only logged, so no dialog appears.
 */
package com.fenvatia.haoqing.running.client;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import app.logging.FileLogger;
import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * desc 正在跑弹窗
 */
public class RunningCallBackObserver extends SimpleDisposableObserver<RunRecordBean> {
    final RemoteCallBack callBack;
    /**
     * This is the service's locationPause value. ReloadDialogRunnable passes it unchanged to
     * showReloadDialog.
     */
    final boolean finished;

    public RunningCallBackObserver(RemoteCallBack callBack, Context context, boolean finished) {
        super(context);
        this.callBack = callBack;
        this.finished = finished;
    }

    @Override
    public void onNext(RunRecordBean runRecordBean) {
        super.onNext(runRecordBean);
        if (runRecordBean != null) {
            // The runnable reads callBack.activity and finished through this observer when it
            // runs.
            ActivityStack.getInstance().post(new ReloadDialogRunnable(this, runRecordBean));
        } else {
            RunLogger.INSTANCE.runningRecord("跑步时检测是否存在正在进行的跑步记录 runClient ,查询记录为空：");
            FileLogger.debug("runclient", "runtrace:notifyRunningCallBack.... runRecordBean is Error, runRecordBean == null");
        }
    }
}
