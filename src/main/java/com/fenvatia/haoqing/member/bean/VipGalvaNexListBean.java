/*
 * Wraps a list of welfare gift entries with one int received flag for the whole list.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipGalvaNexListBean implements Serializable {

    private int hasReceived;
    private List<VipGalvaNexBean> welfares;

    public int getHasReceived() {
        return hasReceived;
    }

    public List<VipGalvaNexBean> getWelfares() {
        // Returns a new empty list when none was set, so callers can iterate without a null check.
        // Anything added to that returned list is not stored.
        return welfares == null? new ArrayList<>(): welfares;
    }

    public void setHasReceived(int hasReceived) {
        this.hasReceived = hasReceived;
    }

    public void setWelfares(List<VipGalvaNexBean> welfares) {
        this.welfares = welfares;
    }
}
