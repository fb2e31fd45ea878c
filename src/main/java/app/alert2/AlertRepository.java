package app.alert2;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.AlertInfo;
import com.fenvatia.haoqing.logic.http.alert.AlertHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The user's weighing-alert settings on the server. Requests run on the IO scheduler and deliver
 * on the main thread.
 */
public class AlertRepository extends BaseModel {

    /** The stored alerts; the rows are under "rows" in the data. */
    public Observable<HttpResponse<JSONObject>> loadAlertList() {
        return getRetrofitService(AlertHttpService.class).getAlertList()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Saves one alert: its user, HHMM start time and open flag. */
    public Observable<HttpResponse> saveAlert(AlertInfo alertInfo) {
        return getRetrofitService(AlertHttpService.class)
                .saveAlertInfo(String.valueOf(alertInfo.getUserId()), alertInfo.getStartTime(),
                        String.valueOf(alertInfo.getIsOpen()))
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
