package com.fenvatia.haoqing.ems.net;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Server calls for EMS devices. Every call subscribes on the IO thread and delivers on the main
 * thread. The daily and week queries emit only the response data.
 */
public class EmsManager extends BaseModel {

    private EmsHttpService service() {
        return getRetrofitService(EmsHttpService.class);
    }

    private <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<EmsDailyBean>> getAllDailyData() {
        return onMain(service().getAllDailyData().map(HttpResponse::getData));
    }

    public Observable<List<EmsDailyBean>> getDailyData(int type) {
        return onMain(service().getDailyData(type).map(HttpResponse::getData));
    }

    public Observable<HttpResponse<List<EmsConfigBean>>> getDevicesConfig() {
        return onMain(service().getDevicesConfig(3));
    }

    public Observable<EmsWeekBean> getWeekDailyData(int type, int subType, int weekDate) {
        return onMain(service().getWeekDailyData(type, subType, weekDate).map(HttpResponse::getData));
    }

    public Observable<HttpResponse<List<YmDevicesBean>>> myNetBindDevices(int pageNo, int pageSize) {
        return onMain(service().myDevices(pageNo, pageSize));
    }

    public Observable<HttpResponse> saveDevicesConfig(EmsConfigBean bean) {
        return onMain(service().saveConfig(bean.getConfigId(), bean.getType(), bean.getMode(),
                bean.getStrength(), bean.getPulseTime(), bean.getPulseInterval(), bean.getDuration(),
                bean.getIsExact(), bean.getExactStrengthJson(), bean.getDefaultStrength(),
                bean.getIsDefaultLastStrength()));
    }

    /** The whole list goes up as one JSON string in one request. */
    public Observable<HttpResponse> saveDevicesData(List<EmsDailyBean> dailyBeans) {
        return onMain(service().saveData(JSON.toJSONString(dailyBeans)));
    }

    public Observable<HttpResponse> unBindDevices(int deviceId, int type) {
        return onMain(service().unBindDevices(deviceId, type));
    }

    /** Tells the server the bound device with this MAC is now of sub type subType. */
    public Observable<HttpResponse> updateBindDevices(int subType, String macNo) {
        return onMain(service().updateBindDevices(subType, macNo, 4));
    }
}
