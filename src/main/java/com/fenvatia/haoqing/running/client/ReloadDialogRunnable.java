/*
 * Runs on the posted thread to decide whether to show the reload dialog for a run record found by
 * the running check. The activity it uses is the one RemoteCallBack captured at bind time, not the
 * current top activity. When that activity is a running page or a lock activity, only an error is
 * logged. Otherwise RunRecordSaver shows the dialog with the record and the finished flag, and the
 * record's start time, distance and duration are logged.
 */
package com.fenvatia.haoqing.running.client;

import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.run.lock.RunningLockActivity;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import app.logging.FileLogger;

class ReloadDialogRunnable implements Runnable {
    private final RunningCallBackObserver owner;
    private final RunRecordBean record;

    public ReloadDialogRunnable(RunningCallBackObserver owner, RunRecordBean record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void run() {
        // On these two activity types no dialog is shown, so the found record is dropped.
        if (owner.callBack.activity instanceof RunningPageActivity || owner.callBack.activity instanceof RunningLockActivity) {
            FileLogger.debug("runclient", "runtrace:topactivity is RunningPageActivity，Error Error!!....");
            RunLogger.INSTANCE.runningRecordError("跑步时检测是否存在正在进行的跑步记录 当前页面非跑步页面/锁屏页面：");

        } else {
            FileLogger.debug("runclient", "runtrace:topactivity is activity:" + owner.callBack.activity.getClass().getSimpleName());
            // owner.finished is the service's locationPause value, carried from
            // notifyRunningCallBack.
            new RunRecordSaver(owner.callBack.activity).showReloadDialog(record,
                    owner.finished);

            FileLogger.debug("runclient", "client runtrace:showReloadDialog ..... " + record);
            RunLogger.INSTANCE.runningRecord("跑步时检测是否存在正在进行的跑步记录 查询结果："
                    + record.getTimestamp() + "当前距离："
                    + record.getDistance() + "当前跑步时间："
                    + record.getDuration()
            );
        }
    }
}
