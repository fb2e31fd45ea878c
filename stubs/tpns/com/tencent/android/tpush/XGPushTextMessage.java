// Stand-in for the TPNS (Tencent push) SDK class com.tencent.android.tpush.XGPushTextMessage.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private String content;
    private String customContent;

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{content='" + content + "', customContent='" + customContent + "'}";
    }
}
