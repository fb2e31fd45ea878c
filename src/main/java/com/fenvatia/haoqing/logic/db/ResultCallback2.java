package com.fenvatia.haoqing.logic.db;

/**
 * DbManager delivers the result on the main thread.
 */
public interface ResultCallback2 {
    /**
     * 结果回调
     * @param result 操作结果，可能为null
     */
    void onResult(Object result);
}
