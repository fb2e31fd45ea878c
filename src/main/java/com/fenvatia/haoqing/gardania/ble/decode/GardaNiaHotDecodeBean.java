/*
 * Serializable holder for two decoded integers, a hot type and an error code, with plain accessors
 * and a toString printing both; each stays zero until set.
 */
package com.fenvatia.haoqing.gardania.ble.decode;

import java.io.Serializable;

public class GardaNiaHotDecodeBean implements Serializable {
    private int hotType;
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public int getHotType() {
        return hotType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

    @Override
    public String toString() {
        return "GardaNiaHotDecodeBean{" +
                "hotType=" + hotType +
                ", errorCode=" + errorCode +
                '}';
    }
}
