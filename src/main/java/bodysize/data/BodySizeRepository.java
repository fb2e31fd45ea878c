/*
 * Wraps the body-size HTTP service for presenters: each method fetches the Retrofit service from
 * BaseModel, runs the request on the IO scheduler and delivers the result on the Android main
 * thread. Most calls return the raw HttpResponse. getBodySizeHistory instead unwraps the JSON
 * payload into a list of BodySizeBean, so callers get an empty list rather than null when there is
 * no data. Several calls pass a fixed 1 as one of the service arguments, and the calendar call
 * swaps its parameter order before calling the service.
 */
package bodysize.data;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.bodysize.BodySizeHttpService;
import com.fenvatia.haoqing.bodysize.bean.BodySizeBean;
import com.fenvatia.haoqing.bodysize.bean.BodySizeListBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BodySizeRepository extends BaseModel {

    /**
     * 检查腰臀析规则
     */
    public Observable<HttpResponse<Integer>> checkSyncWaistHipRatio2() {
        // The service receives a fixed 1 as its only argument; the caller cannot choose it.
        return getRetrofitService(BodySizeHttpService.class).checkSyncWaistHipRatio(1)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 开启规则
     */
    public Observable<HttpResponse<String>> syncWaistHipRatio2() {
        // The enable and cancel calls use the same fixed argument of 1 as the check call.
        return getRetrofitService(BodySizeHttpService.class).syncWaistHipRatio(1)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 关闭规则
     */
    public Observable<HttpResponse<String>> cancelSyncWaistHipRatio2() {
        // The result must be observed on the main thread because subscribers update the UI, which
        // is why every method adds observeOn here.
        return getRetrofitService(BodySizeHttpService.class).cancelSyncWaistHipRatio(1)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 设置身体指数目标
     */
    public Observable<HttpResponse<String>> addBodySizeTarget2(int part, float value) {
        // Only part and value come from the caller; the middle service argument is always 1.
        return getRetrofitService(BodySizeHttpService.class).addBodySizeTarget(part, 1, value)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 添加身体指数
     */
    public Observable<HttpResponse<String>> addBodySizeRecord(int part, int measureTime, float value) {
        // measureTime is passed to the service unchanged; its unit is whatever the service
        // expects.
        return getRetrofitService(BodySizeHttpService.class).addBodySize(part, measureTime, value)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 删除身体指数
     */
    public Observable<HttpResponse<String>> deleteBodySize(int id, int part) {

        // The service parameter order is (1, id, part), so the record id comes before the part
        // here.
        return getRetrofitService(BodySizeHttpService.class).delectBodySize(1, id, part)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取身体指数列表
     */
    public Observable<HttpResponse<BodySizeListBean>> getBodySizeList2(int part, int pageNum, int pageSize) {
        return getRetrofitService(BodySizeHttpService.class).getBodySizeList(part, pageNum, pageSize)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Returns a list directly instead of an HttpResponse, so server status fields are not visible
     * to the subscriber.
     */
    public Observable<List<BodySizeBean>> getBodySizeHistory(int part, int startTime, int endTime) {
        return getRetrofitService(BodySizeHttpService.class)
                .bodySizeHistoryList(1, part, startTime, endTime)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<BodySizeBean>>>() {
                    @Override
                    public ObservableSource<List<BodySizeBean>> apply(HttpResponse<JSONObject> listHttpResponse) throws Exception {
                        List<BodySizeBean> item = new ArrayList<>();
                        // A null response or null data yields an empty list, never null.
                        if (listHttpResponse == null || listHttpResponse.getData() == null) {
                            return Observable.just(item);
                        }
                        JSONObject jsonObject = listHttpResponse.getData();
                        // If the data object has no "rows" key, the empty list is emitted
                        // unchanged.
                        if (jsonObject.containsKey("rows")) {
                            JSONArray data = jsonObject.getJSONArray("rows");
                            // The rows array is serialized back to a JSON string and parsed again
                            // so fastjson maps each element onto BodySizeBean.
                            String jsonStr = data.toJSONString();
                            item = JSON.parseArray(jsonStr, BodySizeBean.class);
                        }

                        return Observable.just(item);
                    }
                });
    }

    /**
     * 获取日历格式所需要的数据
     */
    public Observable<HttpResponse<HashMap<String, List<Integer>>>> getBodySizeCalendar2(int month, int year) {

        // This method takes (month, year), but the service is called with (year, month).
        return getRetrofitService(BodySizeHttpService.class).getBodySizeCalendar(year, month)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
