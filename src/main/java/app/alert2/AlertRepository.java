package app.alert2;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.AlertInfo;
import com.fenvatia.haoqing.logic.http.alert.AlertHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import schedulers.RxSchedulers;

/**
 * The user's weighing alerts on the server (AlertHttpService): requests run on the I/O scheduler
 * and deliver on the main thread.
 */
public class AlertRepository extends BaseModel {

    public Observable<HttpResponse<JSONObject>> loadAlertList() {
        return getRetrofitService(AlertHttpService.class).getAlertList()
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    /** Saves one alert: its user, start time (HHMM) and whether it is on ("1") or off ("0"). */
    public Observable<HttpResponse> saveAlert(AlertInfo alertInfo) {
        return getRetrofitService(AlertHttpService.class)
                .saveAlertInfo(String.valueOf(alertInfo.getUserId()), alertInfo.getStartTime(), alertInfo.getIsOpen() ? "1" : "0")
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }
}
