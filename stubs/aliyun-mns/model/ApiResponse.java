// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the request type an execution context
// (the app's copy http.HttpRequest) carries, under the name that copy gives it.
package model;

public abstract class ApiResponse {
}
