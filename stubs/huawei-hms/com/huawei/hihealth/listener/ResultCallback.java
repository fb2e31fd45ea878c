// Stand-in for the Huawei Health Kit (HiHealth) interface com.huawei.hihealth.listener.ResultCallback.
package com.huawei.hihealth.listener;

public interface ResultCallback {
    void onResult(int resultCode, Object data);
}
