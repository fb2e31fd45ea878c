package com.fenvatia.haoqing.running.client;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

public interface RunRecordCallback {

    void onStart();

    /**
     * Default is a no-op, so implementers may skip change updates.
     */
    default void onRecordChanged(RunRecordBean recordBean, String source) {
    }

    void onRecordSaved(RunRecordBean recordBean);

    void onRecordFailed(RunRecordBean recordBean);
}
