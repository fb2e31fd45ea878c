// Stand-in for the Huawei HMS class com.huawei.hms.support.hwid.result.HuaweiIdAuthResult (outcome of a
// Huawei ID sign-in, older API).
package com.huawei.hms.support.hwid.result;

public class HuaweiIdAuthResult {
    private final int status;
    private final AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult(int status, AuthHuaweiId huaweiId) {
        this.status = status;
        this.huaweiId = huaweiId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return huaweiId != null;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
