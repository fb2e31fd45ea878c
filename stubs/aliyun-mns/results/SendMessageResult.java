// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the message sent (its id and body digest).
package results;

import app.data.model.ScaleRecord;

public class SendMessageResult extends app.data.model.ApiResponse {
    public ScaleRecord message;
}
