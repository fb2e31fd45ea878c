/*
 * Runnable that reloads the card's latest chart via updateExitDeviceAndLoad, using the listener's
 * context.
 */
package com.fenvatia.haoqing.logic.bean.main;

class WeightInfoRefresher implements Runnable {
    final WeightInfoListener listener;

    WeightInfoRefresher(WeightInfoListener parent) {
        this.listener = parent;
    }

    @Override
    public void run() {
        listener.owner.updateExitDeviceAndLoad(listener.context);
    }
}
