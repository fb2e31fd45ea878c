// Stand-in for the Huawei HMS task API interface com.huawei.hmf.tasks.OnSuccessListener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
