// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the callback told when a request ends,
// under the name the app's copy http.HttpRequest gives it.
package callback;

import com.alibaba.sdk.android.common.ClientException;
import com.alibaba.sdk.android.common.ServiceException;

public interface RequestCallback2<Request, Result> {
    void onSuccess(Request request, Result result);

    /** One of the two exceptions is set: a client (network) or a service (error answer) one. */
    void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
