package com.fenvatia.scale.util;

import android.os.Handler;

/**
 * Older version's SMS code countdown (it stands nowhere else; written from GuideCheckCodeActivity's
 * calls): run on its own thread, it sends the handler the seconds left (its message's what), once
 * a second from 60 down to 0.
 */
public class CountDownRunnable implements Runnable {

    private static final int SECONDS = 60;

    private final Handler handler;

    public CountDownRunnable(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        for (int left = SECONDS; left >= 0; left--) {
            handler.sendEmptyMessage(left);
            if (left > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
