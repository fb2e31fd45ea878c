/*
 * Holds the three string fields of a payment result map. The constructor copies resultStatus,
 * result and memo out of the map by exact key match and ignores any other keys. The fields can
 * then be read back, overwritten through the setters, or printed with toString.
 */
package com.fenvatia.haoqing.pay;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class AliPayResultBean implements Serializable {

    private String resultStatus;
    private String result;
    private String memo;


    /**
     * A null map leaves all three fields null, and a key absent from the map leaves its field
     * null.
     */
    public AliPayResultBean(Map<String, String> map) {
        if (map != null) {
            for (String key : map.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = map.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = map.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = map.get(key);
                }
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        return "AliPayResultBean{" +
                "resultStatus='" + resultStatus + '\'' +
                ", result='" + result + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
