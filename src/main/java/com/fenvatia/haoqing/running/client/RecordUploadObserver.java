/*
 * Receives the local record for a visitor run and hands it straight back without any upload. A
 * found record becomes the client's currentRecord, and after 500 ms a RecordUploadRunnable reports
 * it and stops the run. A null record is only logged, so the callback gets no further call.
 */
package com.fenvatia.haoqing.running.client;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.ActivityStack;

public class RecordUploadObserver extends SimpleDisposableObserver<RunRecordBean> {
    final RunRecordCallback callback;
    final SportClient client;

    public RecordUploadObserver(SportClient sportClient, Context context, RunRecordCallback callback) {
        super(context);
        client = sportClient;
        this.callback = callback;
    }

    @Override
    public void onNext(RunRecordBean bean) {
        super.onNext(bean);
        if (bean != null) {
            // Stored first so the delayed runnable can read the record back through
            // SportClient.getCurrentRecord.
            SportClient.setCurrentRecord(client, bean);
            // The 500 ms delay is counted from this post, on top of the 200 ms delay
            // uploadVisitorData already added after the lookup.
            ActivityStack.getInstance().postDelayed(new RecordUploadRunnable(this), 500l);
        } else {
            RunLogHelper.logInfo("runclient", "auto:notifyAutoMatic autoStopRunning null,error!!! ");
        }
    }
}
