// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the queues listed and the marker of the next page.
package results;

import java.util.List;

public class ListQueuesResult extends app.data.model.ApiResponse {
    public List<String> queueLists;
    public String nextMarker;
}
