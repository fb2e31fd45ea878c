/*
 * Wraps calls on the ScaleHttpService that BaseModel.getRetrofitService supplies, and returns each
 * call as an Observable. Every method applies the same threading: the request subscribes and
 * unsubscribes on obtainIoThread(), and its result is delivered on the Android main thread.
 * Callers only subscribe. The class keeps no state between calls, so the methods can be used in
 * any order.
 */
package app.scale;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.scale.api.ScaleHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * @desc: 智能秤接口类
 */
public class ScaleApi extends BaseModel {
    // 设置单位
    public Observable<HttpResponse> updateScaleUnit(long userId, int scaleType, int isSync, String unit) {
        // The third argument to changeScaleUnit is fixed at 4 for every call; the caller chooses
        // only the user, scale type, sync flag and unit.
        return getRetrofitService(ScaleHttpService.class)
                .changeScaleUnit(userId, scaleType, 4, isSync, unit).subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 删除闹钟
    public Observable<HttpResponse> deleteWifiClock(int scaleType, int clockType) {
        // Concatenating with "" turns each int into its decimal string because the service takes
        // String arguments, so a scaleType of 3 is sent as "3".
        return getRetrofitService(ScaleHttpService.class)
                .delectWifiClock("" + scaleType, "" + clockType).subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<String>> getWifiClock(int scaleType) {
        // Same string conversion as the delete call; the response body is a single String.
        return getRetrofitService(ScaleHttpService.class)
                .getMyWifiClock("" + scaleType).subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<JSONObject>>> getWifiClockRingList(int scaleType) {
        // The ring list arrives as raw fastjson JSONObjects and is not mapped to a typed bean.
        return getRetrofitService(ScaleHttpService.class)
                .getMyWifiClockRingList("" + scaleType)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse> saveWifiClock2(String alarmTime, String alarmSettingData, String alarmRingId, String alarmDescription) {
        // All four alarm fields are forwarded unchanged as strings; no validation or formatting
        // happens here.
        return getRetrofitService(ScaleHttpService.class)
                .saveWifiClock(alarmTime, alarmSettingData, alarmRingId, alarmDescription)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<String>> switchScale2(String deviceMac, long oldId, long newId) {
        // The request sends oldId, newId and a constant 1 to switchScale.
        return getRetrofitService(ScaleHttpService.class).switchScale(oldId, newId, 1).subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
