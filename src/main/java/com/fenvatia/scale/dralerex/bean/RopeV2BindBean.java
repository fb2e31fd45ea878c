/*
 * Holds one bound rope as a plain Serializable record with no logic. No serialVersionUID is
 * declared, so Java derives one from the class shape, and adding or removing a field breaks
 * reading older serialized copies.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

public class RopeV2BindBean implements Serializable {
    private int bindId;
    private String macNo;
    private String name;
    private long bindTime;
    private int state ;

    public int getBindId() {
        return bindId;
    }

    public long getBindTime() {
        return bindTime;
    }

    public String getMacNo() {
        return macNo;
    }

    public String getName() {
        return name;
    }


    public int getState() {
        return state;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setState(int state) {
        this.state = state;
    }

    /**
     * The text lists four fields and leaves out state, so two beans that differ only in state log
     * the same.
     */
    @Override
    public String toString() {
        return "RopeV2BindBean{" +
                "bindId=" + bindId +
                ", macNo='" + macNo + '\'' +
                ", name='" + name + '\'' +
                ", bindTime=" + bindTime +
                '}';
    }
}
