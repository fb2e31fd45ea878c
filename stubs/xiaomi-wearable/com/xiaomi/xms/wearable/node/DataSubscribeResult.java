// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need.
package com.xiaomi.xms.wearable.node;

/** A change of a subscribed data item; only the changed field is set. */
public class DataSubscribeResult {
    private int connectedStatus;
    private int chargingStatus;
    private int sleepStatus;
    private int wearingStatus;
    private int warningStatus;

    public int getConnectedStatus() {
        return connectedStatus;
    }

    public void setConnectedStatus(int status) {
        connectedStatus = status;
    }

    public int getChargingStatus() {
        return chargingStatus;
    }

    public void setChargingStatus(int status) {
        chargingStatus = status;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int status) {
        sleepStatus = status;
    }

    public int getWearingStatus() {
        return wearingStatus;
    }

    public void setWearingStatus(int status) {
        wearingStatus = status;
    }

    public int getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(int status) {
        warningStatus = status;
    }
}
