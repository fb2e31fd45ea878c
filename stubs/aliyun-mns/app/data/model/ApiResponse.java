// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the base of a result, under the name the
// app's copy app.oss.client.AsyncTaskHandle gives it: the answer's HTTP status, request id and headers.
package app.data.model;

import java.util.Map;

public abstract class ApiResponse {
    public int statusCode;
    public String requestId;
    public Map<String, String> responseHeader;
}
