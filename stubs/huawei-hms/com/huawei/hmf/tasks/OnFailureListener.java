// Stand-in for the Huawei HMS task API interface com.huawei.hmf.tasks.OnFailureListener.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
