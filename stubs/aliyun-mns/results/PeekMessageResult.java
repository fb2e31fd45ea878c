// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the message peeked at.
package results;

import app.data.model.ScaleRecord;

public class PeekMessageResult extends app.data.model.ApiResponse {
    public ScaleRecord message;
}
