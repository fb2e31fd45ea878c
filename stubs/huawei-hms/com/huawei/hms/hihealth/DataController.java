// Stand-in for the Huawei Health Kit class com.huawei.hms.hihealth.DataController. HMS Core is not
// present, so every read fails with ApiException.SERVICE_MISSING.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

public class DataController {

    public Task<ReadReply> read(ReadOptions options) {
        return new Task<>(null, new ApiException(ApiException.SERVICE_MISSING, "HMS Core is not available"));
    }
}
