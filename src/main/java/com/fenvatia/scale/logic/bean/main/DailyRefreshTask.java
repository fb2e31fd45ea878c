/*
 * Posted by WeightListCallback to make the card reload its last weight data, using the context
 * stored in that callback.
 */
package com.fenvatia.scale.logic.bean.main;

class DailyRefreshTask implements Runnable {
    final WeightListCallback weightListCallback;

    DailyRefreshTask(WeightListCallback weightListCallback) {
        this.weightListCallback = weightListCallback;
    }

    @Override
    public void run() {
        weightListCallback.roofCardItem.loadLastWeightData(weightListCallback.context);
    }
}
