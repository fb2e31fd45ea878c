/*
 * Builds RxJava streams for device binding, configuration and daily-record requests by calling
 * methods of the EmsHttpService Retrofit interface obtained from the base model. Every method ends
 * with subscribeOn(obtainIoThread()) then observeOn(MainScheduler.mainThread()), so the request
 * runs on the I/O scheduler and subscribers get results on the main thread. The daily and weekly
 * reads unwrap the HttpResponse through flatMap and emit only its data, while the other methods
 * hand the whole HttpResponse to the caller to check. Nothing is sent until a caller subscribes,
 * and each subscription issues its own request.
 */
package com.fenvatia.emsmodule.net;

import com.alibaba.fastjson.JSON;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.base.BaseModel;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.List;

import unnamed.ListMapper;
import unnamed.MainScheduler;

public class EmsManager extends BaseModel {

    /**
     * Sends the fixed value 6 ahead of the caller's title, content and type, and leaves the
     * returned response for the caller to inspect.
     */
    public Observable<HttpResponse> bind(String title, String content, int type) {
        return getRetrofitService(EmsHttpService.class).deviceBind(
                6,
                title,
                content,
                type
        ).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

    public Observable<List<EmsDailyBean>> getAllDailyData() {
        return getRetrofitService(EmsHttpService.class).getAllDailyData().flatMap(new ListMapper<HttpResponse<List<EmsDailyBean>>, ObservableSource<List<EmsDailyBean>>>() {
            @Override
            public ObservableSource<List<EmsDailyBean>> apply(HttpResponse<List<EmsDailyBean>> listHttpResponse) throws Exception {
                // Observable.just rejects null in RxJava 2, so a response whose getData() is null
                // ends the stream with a NullPointerException error instead of an empty list. This
                // unwrap sits before observeOn, so it runs on the I/O thread.
                return Observable.just(listHttpResponse.getData());
            }
        }).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }


    /**
     * Same unwrap as getAllDailyData, with dateTime passed to the service unchanged.
     */
    public Observable<List<EmsDailyBean>> getDailyData(int dateTime) {
        return getRetrofitService(EmsHttpService.class).getDailyData(dateTime).flatMap(new ListMapper<HttpResponse<List<EmsDailyBean>>, ObservableSource<List<EmsDailyBean>>>() {
            @Override
            public ObservableSource<List<EmsDailyBean>> apply(HttpResponse<List<EmsDailyBean>> httpResponse) throws Exception {
                return Observable.just(httpResponse.getData());
            }
        }).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Always asks with the fixed argument 3 and returns the wrapped response, leaving error codes
     * to the caller.
     */
    public Observable<HttpResponse<List<EmsConfigBean>>> getDevicesConfig() {
        return getRetrofitService(EmsHttpService.class).getDevicesConfig(3).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

    public Observable<EmsWeekBean> getWeekDailyData(int startDate, int endDate, int someone) {
        return getRetrofitService(EmsHttpService.class).getWeekDailyData(startDate, endDate, someone).flatMap(new ListMapper<HttpResponse<EmsWeekBean>, ObservableSource<EmsWeekBean>>() {
            @Override
            public ObservableSource<EmsWeekBean> apply(HttpResponse<EmsWeekBean> httpResponse) throws Exception {
                return Observable.just(httpResponse.getData());
            }
        }).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

    public Observable<HttpResponse<List<YmDevicesBean>>> myNetBindDevices(int pageNo, int pageSize) {
        return getRetrofitService(EmsHttpService.class).myDevices(pageNo, pageSize).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

    public Observable<HttpResponse> saveDevicesConfig(EmsConfigBean emsConfigBean) {

        // Each bean field becomes its own request argument in this order. A null bean throws here,
        // when the method is called, before any Observable exists.
        return getRetrofitService(EmsHttpService.class).saveConfig(emsConfigBean.getConfigId(),
                emsConfigBean.getType(),
                emsConfigBean.getMode(),
                emsConfigBean.getStrength(),
                emsConfigBean.getPulseTime(),
                emsConfigBean.getPulseInterval(),
                emsConfigBean.getDuration(),
                emsConfigBean.getIsExact(),
                emsConfigBean.getExactStrengthJson(),
                emsConfigBean.getDefaultStrength(),
                emsConfigBean.getIsDefaultLastStrength()
        ).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

    public Observable<HttpResponse> saveDevicesData(List<EmsDailyBean> dailyBeans) {

        // fastjson serializes the whole list on the calling thread, before subscribeOn applies, so
        // a large list costs the caller's thread rather than the I/O scheduler.
        String dailyData = JSON.toJSONString(dailyBeans);

        return getRetrofitService(EmsHttpService.class).saveData(dailyData).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

    public Observable<HttpResponse> unBindDevices(int deviceId,int type) {
        return getRetrofitService(EmsHttpService.class).unBindDevices(deviceId,type).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

    public Observable<HttpResponse> updateBindDevices(int deviceId,String alaisName) {
        // Sends the new alias followed by the fixed value 4.
        return getRetrofitService(EmsHttpService.class).updateBindDevices(deviceId,alaisName,4).subscribeOn(obtainIoThread()).observeOn(MainScheduler.mainThread());
    }

}
