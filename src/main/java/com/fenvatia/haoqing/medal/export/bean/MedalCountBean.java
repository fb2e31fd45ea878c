/*
 * Carries two medal counts, a total and a number waiting to be received, with plain accessors and
 * no check that the second stays within the first.
 */
package com.fenvatia.haoqing.medal.export.bean;

import java.io.Serializable;

public class MedalCountBean implements Serializable {
    /**
     * 总勋章数
     */
    private int total;
    /**
     * 待领取勋章数
     */
    private int waitReceiveCount;

    public int getTotal() {
        return total;
    }

    public int getWaitReceiveCount() {
        return waitReceiveCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWaitReceiveCount(int waitReceiveCount) {
        this.waitReceiveCount = waitReceiveCount;
    }

    /**
     * Output from this bean is labelled MedalWaitReceiveBean, as in MedalWaitReceiveBean{total=0,
     * waitReceiveCount=0} for a fresh instance.
     */
    @Override
    public String toString() {
        return "MedalWaitReceiveBean{" +
                "total=" + total +
                ", waitReceiveCount=" + waitReceiveCount +
                '}';
    }
}
