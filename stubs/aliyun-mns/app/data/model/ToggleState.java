// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the base of a request, under the name
// the app's copied request records (app.data.record) extend.
package app.data.model;

public abstract class ToggleState extends model.ApiResponse {
}
