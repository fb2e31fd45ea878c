package com.fenvatia.haoqing.running.client;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.run.lock.RunningLockActivity;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import org.greenrobot.eventbus.EventBus;
import com.fenvatia.haoqing.ui.ActivityStack;
import scheduler.SchedulerProvider;
import toast.ToastHelper;

public final class RunningResultHandler {
    /**
     * The toast is shown even when data is null; a null data skips only the record deletion.
     */
    public static void finishRunning(Context context, RunRecordBean data, HttpResponse<?> result) {
        Context axt = context.getApplicationContext();
        ToastHelper.INSTANCE.show(getErrorMessage(axt, result));
        if (data != null) {
            // The record is removed both through the sport client and from the local store.
            SportClient.getInstance().deleteRunRecord(JSON.toJSONString(data));
            new RunningRepository().deleteLocalRecord(axt, data)
                    .subscribeOn(SchedulerProvider.background())
                    .subscribe(r -> {
                    }, t -> {
                    });
        }
        // Stops the run before posting the GPS event, so subscribers see the stopped state.
        SportClient.getInstance().stopRunning();
        EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Only the running or lock page is closed; any other top activity is left open.
        if (activity instanceof RunningPageActivity || activity instanceof RunningLockActivity) {
            activity.finish();
        }
    }

    public static boolean isOfflineError(HttpResponse<?> result) {
        // Only result code 27001 counts; a null response or null result is never an offline error.
        return result != null && result.getResult() != null && result.getResult().getCode() == 27001;
    }

    /**
     * Falls back to the offline toast text for a null response, null result, or blank Chinese
     * message.
     */
    public static String getErrorMessage(Context context, HttpResponse<?> result) {
        if (result == null || result.getResult() == null) {
            return context.getString(R.string.running_offline_toast_text);
        }
        String msgCn = result.getResult().getMsgcn();
        if (msgCn == null || msgCn.trim().isEmpty()) {
            msgCn = context.getString(R.string.running_offline_toast_text);
        }
        return msgCn;
    }

}
