package com.fenvatia.haoqing.logic.bean;

/**
 * A weighing read from the scale. Beside the WeightBle fields it carries the frame's status (0 once
 * the weighing is finished); getType() is 1 for a weighing the scale stored earlier (history data).
 */
public class WeightBleData extends WeightBle {
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return historydata;
    }
}
