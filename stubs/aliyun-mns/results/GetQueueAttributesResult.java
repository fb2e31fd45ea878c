// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): a queue's attributes.
package results;

import app.data.model.ReportRecord;

public class GetQueueAttributesResult extends app.data.model.ApiResponse {
    public ReportRecord queueMeta;
}
