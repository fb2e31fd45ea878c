/*
 * Serializable holder for a single bind id; its setter takes an int, which widens into the long
 * field.
 */
package com.fenvatia.scale.ui.activity.device.bean;

import java.io.Serializable;

public class DeviceBindBean implements Serializable {
    long  bindId;

    public long getBindId() {
        return bindId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    @Override
    public String toString() {
        return "DeviceBindBean{" +
                "bindId=" + bindId +
                '}';
    }
}
