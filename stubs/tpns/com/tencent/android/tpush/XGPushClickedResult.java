// Stand-in for the TPNS (Tencent push) SDK class com.tencent.android.tpush.XGPushClickedResult.
package com.tencent.android.tpush;

/**
 * Nothing sets these fields in this stub, so the getters return 0 or null.
 */
public class XGPushClickedResult {
    private long actionType;
    private String customContent;

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{actionType=" + actionType + ", customContent='" + customContent + "'}";
    }
}
