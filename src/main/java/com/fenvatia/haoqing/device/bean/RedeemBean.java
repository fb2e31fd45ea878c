/*
 * Serializable holder of a single int, canRedeem, which is 0 until setCanRedeem assigns another
 * value.
 */
package com.fenvatia.haoqing.device.bean;

import java.io.Serializable;

public class RedeemBean implements Serializable {
    int canRedeem = 0;

    public int getCanRedeem() {
        return this.canRedeem;
    }

    public void setCanRedeem(int canRedeem) {
        this.canRedeem = canRedeem;
    }
}
