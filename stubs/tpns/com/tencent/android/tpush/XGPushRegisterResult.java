// Stand-in for the TPNS (Tencent push) SDK class com.tencent.android.tpush.XGPushRegisterResult.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private String token;

    @Override
    public String toString() {
        return "XGPushRegisterResult{token='" + token + "'}";
    }
}
