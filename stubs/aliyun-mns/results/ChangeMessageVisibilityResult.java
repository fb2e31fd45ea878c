// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the message's new receipt handle and visibility time.
package results;

import app.data.model.ScaleRecord;

public class ChangeMessageVisibilityResult extends app.data.model.ApiResponse {
    public ScaleRecord message;
}
