/*
 * Handles the local run record that RemoteCallBack looks up when the running service asks for
 * automatic settlement. A found record is posted through ActivityStack inside an
 * AutoMatchRunnable, which reads this observer's state to decide whether to settle. A null record
 * or a lookup error is only logged, so no settlement happens in those cases.
 */
package com.fenvatia.haoqing.running.client;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.ActivityStack;

public class AutoMatchObserver extends SimpleDisposableObserver<RunRecordBean> {
    final RemoteCallBack callBack;
    /**
     * Settlement state sent by the service. AutoMatchRunnable returns at once for any value of 1
     * or more, so only 0 and negative values reach AutoStopHandler.
     */
    final int state;
    final int timestamp;
    final int userId;

    public AutoMatchObserver(RemoteCallBack callBack, Context context, int state, int timestamp, int userId) {

        super(context);
        this.callBack = callBack;
        this.state = state;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    @Override
    public void onNext(RunRecordBean runRecordBean) {
        super.onNext(runRecordBean);
        if (runRecordBean != null) {
            // The runnable keeps this observer as its owner and reads state from it when it runs,
            // not when it is posted.
            ActivityStack.getInstance().post(new AutoMatchRunnable(this, runRecordBean));
        } else {
            RunLogHelper.logInfo("runclient", "auto:notifyAutoMatic autoStopRunning null,error!!! ");
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始自动结算：状态 0正常结算 -1异常结算" + state + "记录开始时间：" + timestamp + "用户：" + userId + "查询记录失败，为空");

        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The lookup failure ends the settlement here: nothing is posted and no callback is made.
        RunLogHelper.logInfo("runclient", "auto:notifyAutoMatic autoStopRunning====onError======");
        RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始自动结算 查询记录异常" + e.getMessage());
    }
}
