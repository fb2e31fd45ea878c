// Stand-in for the TPNS (Tencent push) SDK class com.tencent.android.tpush.XGPushShowedResult.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private String customContent;

    public String getCustomContent() {
        return customContent;
    }
}
