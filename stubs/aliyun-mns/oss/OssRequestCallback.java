// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the completed-request callback under the
// name the app's copy app.oss.client.MnsAsyncClient gives it.
package oss;

public interface OssRequestCallback<Request, Result> extends callback.RequestCallback2<Request, Result> {
}
