/*
 * Holds two integer counts, `total` and `needAddCredit`, with getters, setters and a readable
 * `toString`; being Serializable lets it be placed in Intents and Bundles.
 */
package com.fenvatia.haoqing.integral;

import java.io.Serializable;

public class IntegralBean implements Serializable {

    private int total;
    private int needAddCredit;

    public int getNeedAddCredit() {
        return needAddCredit;
    }

    public int getTotal() {
        return total;
    }

    public void setNeedAddCredit(int needAddCredit) {
        this.needAddCredit = needAddCredit;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "IntegralBean{" +
                "total=" + total +
                ", needAddCredit=" + needAddCredit +
                '}';
    }
}
