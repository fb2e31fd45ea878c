/*
 * Callback a task invokes once it completes, with the finished task passed in for inspection.
 */
package com.xiaomi.xms.wearable.tasks;

public interface ExecuteResult<TResult> {
    void onTaskComplete(Task<TResult> task);
}
