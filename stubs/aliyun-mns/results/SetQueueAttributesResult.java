// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the answer to setting a queue's attributes.
package results;

public class SetQueueAttributesResult extends app.data.model.ApiResponse {
}
