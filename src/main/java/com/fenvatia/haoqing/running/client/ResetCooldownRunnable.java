/*
 * Runnable holding an AutoStopHandler; showSaveFailToast posts it 150 ms after stop.
 */
package com.fenvatia.haoqing.running.client;

public class ResetCooldownRunnable implements Runnable {
    private final AutoStopHandler handler;

    public ResetCooldownRunnable(AutoStopHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // 不执行任何操作
    }
}
