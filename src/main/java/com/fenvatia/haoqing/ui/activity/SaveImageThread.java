/*
 * Downloads the listener's thumbnailUrl on a background thread and sends the boolean result to
 * WebFragment's save handler, which shows the toast on the handler's thread.
 */
package com.fenvatia.haoqing.ui.activity;

import android.os.Bundle;
import android.os.Message;

import com.fenvatia.scale.lib.util.ScalingUtilities;

class SaveImageThread extends Thread {

    final SaveImageClickListener listener;

    SaveImageThread(SaveImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean isSuccess = ScalingUtilities.downloadFile(listener.context, listener.thumbnailUrl);

        // SaveResultHandler reads only the "ISSUCCESS" key, so that key must match; the message's
        // what code is left at 0.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putBoolean("ISSUCCESS", isSuccess);
        msg.setData(data);
        listener.webFragment.getSaveHandler().sendMessage(msg);
    }
}
