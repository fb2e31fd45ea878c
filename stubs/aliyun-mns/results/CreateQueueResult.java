// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the answer to creating a queue, read as the
// answer to setting its attributes with the new queue's location.
package results;

public class CreateQueueResult extends SetQueueAttributesResult {
    public String queueLocation;
}
