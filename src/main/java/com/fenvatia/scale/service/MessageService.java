package com.fenvatia.scale.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvatia.scale.logic.bean.circle.MessageBean;
import com.scale.yunmaihttpsdk.HttpCallback;

import java.util.List;

/**
 * The friend circle's message history (older version, written from its callers): setDataListener
 * loads the first page for the listener, loadMessages the page after the given message id. The
 * sources give these requests no action id and no URL, and the program has no request for this
 * history, so each load reports its failure through the callback it was given.
 */
public class MessageService {

    private static MessageService instance;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MessageService() {
    }

    public static synchronized MessageService getInstance(Context context) {
        if (instance == null) {
            instance = new MessageService();
        }
        return instance;
    }

    public void setDataListener(HttpCallback<List<MessageBean>> listener) {
        unavailable(listener);
    }

    public void loadMessages(String lastId, HttpCallback<List<MessageBean>> callback) {
        unavailable(callback);
    }

    /** Tells the callback, on the main thread, that the request has no place to go. */
    static void unavailable(HttpCallback<?> callback) {
        MAIN.post(() -> callback.fail(-1, "no request is known for this action", null, null));
    }
}
