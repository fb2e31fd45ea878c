/*
 * Sends a notification made of a package name, a title and content through the inherited client,
 * and returns a task carrying a status.
 */
package com.xiaomi.xms.wearable.notify;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaomi.xms.wearable.Status;
import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

public class NotifyApi extends WearableApi {
    public NotifyApi(@NonNull Context context) {
        super(context);
    }

    public Task<Status> sendNotify(String packageName, String title, String content) {
        return this.apiClient.sendNotification(packageName, title, content);
    }
}
