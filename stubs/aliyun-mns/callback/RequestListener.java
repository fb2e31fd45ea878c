// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the progress listener of a request, under
// the name the app's copy http.HttpRequest gives it; nothing calls its members.
package callback;

public interface RequestListener {
}
