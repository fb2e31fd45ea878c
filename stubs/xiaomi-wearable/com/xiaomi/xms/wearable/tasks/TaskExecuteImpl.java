// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.tasks;

/** The task executor of the SDK; Tasks.execute runs tasks on TaskExecutors' background pool. */
public final class TaskExecuteImpl {
}
