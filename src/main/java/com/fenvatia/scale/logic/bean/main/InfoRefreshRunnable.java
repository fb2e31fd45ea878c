/*
 * Runs on the UI thread for InfoLoadCallback and reloads the card through checkExitDeviceAndLoad
 * with the callback's context.
 */
package com.fenvatia.scale.logic.bean.main;

class InfoRefreshRunnable implements Runnable {

    final InfoLoadCallback loadCallback;

    InfoRefreshRunnable(InfoLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        loadCallback.card.checkExitDeviceAndLoad(loadCallback.context);
    }
}
