// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the message received.
package results;

import app.data.model.ScaleRecord;

public class ReceiveMessageResult extends app.data.model.ApiResponse {
    public ScaleRecord message;
}
