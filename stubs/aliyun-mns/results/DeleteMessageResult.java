// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the answer to deleting a message.
package results;

public class DeleteMessageResult extends app.data.model.ApiResponse {
}
