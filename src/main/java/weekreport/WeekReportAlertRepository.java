/*
 * Fetches week-report alert data from a Retrofit service obtained through BaseModel, sending the
 * user id, the sex and age read from UserBase, and a weight. Both calls subscribe on the RxJava io
 * scheduler and unwrap the HttpResponse envelope, so subscribers receive the JSONObject payload
 * and never null.
 */
package weekreport;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportAlertNetService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.functions.Function;

public class WeekReportAlertRepository extends BaseModel {

    /**
     * userBase must be non-null, because sex and age are read while the request is built, when
     * this method is called and not at subscription.
     */
    public Observable<JSONObject> getWeekReportAlert2(int userId, UserBase userBase, float weight){
        // Without an observeOn, results arrive on the io background thread unless the caller
        // switches threads.
        return getRetrofitService(WeekReportAlertNetService.class).getWeekReportAlert(
                userId, userBase.getSex(), userBase.getAge(),weight)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<HttpResponse<JSONObject>, JSONObject>() {
                    @Override
                    public JSONObject apply(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        // Unwraps the response envelope to its data payload. A null response or an
                        // empty payload maps to an empty JSONObject.
                        JSONObject data = jsonObjectHttpResponse!=null?jsonObjectHttpResponse.getData():null;
                        return data!=null?data:new JSONObject();
                    }
                });
    }

    /**
     * Also sends a time value and scale type, in the order time, userId, scaleType, sex, age,
     * weight; userBase is dereferenced here just as above.
     */
    public Observable<JSONObject> getWeekReportWeightAlert2(long time, int userId, int scaleType, UserBase userBase, float weight){
        return getRetrofitService(WeekReportAlertNetService.class).getWeekReportWeightAlert(
                time,userId, scaleType, userBase.getSex(), userBase.getAge(),weight)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<HttpResponse<JSONObject>, JSONObject>() {
                    @Override
                    public JSONObject apply(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        // Same unwrapping: a null response or null data yields an empty
                        // JSONObject.
                        JSONObject data = jsonObjectHttpResponse!=null?jsonObjectHttpResponse.getData():null;
                        return data!=null?data:new JSONObject();
                    }
                });
    }
}
