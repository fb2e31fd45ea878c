// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the answer to deleting a queue.
package results;

public class DeleteQueueResult extends app.data.model.ApiResponse {
}
