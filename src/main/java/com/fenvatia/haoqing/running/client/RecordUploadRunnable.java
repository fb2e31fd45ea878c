/*
 * Delayed step of the visitor flow. It passes the client's currentRecord to the callback's
 * onRecordFailed and then stops the run on the holder SportClient.
 */
package com.fenvatia.haoqing.running.client;

import com.fenvatia.haoqing.running.RunLogger;

class RecordUploadRunnable implements Runnable {
    private final RecordUploadObserver owner;

    public RecordUploadRunnable(RecordUploadObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            // When callback is null, only the stop and the log line run.
            owner.callback.onRecordFailed(SportClient.getCurrentRecord(owner.client));
        }
        SportClient.getInstance().stopRunning();
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始上传游客数据。。。不做上传，直接返回数据展示");
    }
}
