/*
 * Wraps the rope HTTP service and the offline stores behind Rx calls. Each network method gets a
 * RopeCommonHttpService from the inherited getRetrofitService, runs the request and its disposal
 * on the obtainIoThread scheduler, and delivers results on the main thread, so subscribers can
 * update views directly. Local data goes through RopeV2OfflineDbManager instances built per call
 * or through DAOs from getDatabase, both using BaseApplication.mContext.
 */
package rope.v2;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import com.fenvatia.haoqing.rope.common.export.RopeCommonHttpService;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesDetailBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainChartHttpBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordDetailDownloadBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineDbManager;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import app.rope.dao.HeartRateDao;

import app.rope.dao.RowDetailDao;

import app.util7.UserInfoUtil;

import java.util.List;

import io.reactivex.Observable;

import schedulers.RxSchedulers;

public class RopeV2Repository extends BaseModel {

    public Observable<SimpleHttpResponse> uploadRecordBatch(String json) {
        // The literal 2 is sent with every batch upload; uploadRopeRecord3 sends the same 2 with
        // single records.
        return getRetrofitService(RopeCommonHttpService.class).uploadRopeRecordBatch(json, 2)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * Emits true only when the response data equals 1; null data or any other number, such as 0 or
     * 2, emits false.
     */
    public Observable<Boolean> isDailyTargetFinished() {
        return getRetrofitService(RopeCommonHttpService.class)
                .getDailyTargetFinish()
                .flatMap(applicationHttpResponse -> {

                    // The null check must come first: == 1 unboxes the data, and unboxing null
                    // throws NullPointerException.
                    if (applicationHttpResponse.getData() != null && (applicationHttpResponse.getData() == 1)) {
                        return Observable.just(true);
                    } else {
                        return Observable.just(false);
                    }
                })
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * Clears both offline stores for userId under the logged-in user: the manager built with 1
     * deletes RopeV2RowDetailBean rows and the one built with 2 deletes RopeV2HeartRateBean rows.
     */
    public void deleteOfflineRecords(int userId){
        // Read afresh on each call instead of kept in a field.
        int loginUserId = UserInfoUtil.getInstance().getStoredUId();
        new RopeV2OfflineDbManager(BaseApplication.mContext, 1, loginUserId,userId)
                .delete(RopeV2RowDetailBean.class);
        new RopeV2OfflineDbManager(BaseApplication.mContext, 2,loginUserId, userId)
                .delete(RopeV2HeartRateBean.class);
    }

    public Observable<HttpResponse<List<RopeV2MainChartHttpBean>>> fetchChart(){
        return getRetrofitService(RopeCommonHttpService.class).getChart()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<RopeV2MainStaticsBean>> fetchHomeStatics(){
        return getRetrofitService(RopeCommonHttpService.class).getHomeStatics()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }
    /**
     * modeType is passed straight to getLatestTrain without checks.
     */
    public Observable<HttpResponse<RopeV2LatestTrainBean>> fetchLatestTrain(int modeType){
        return getRetrofitService(RopeCommonHttpService.class).getLatestTrain(modeType)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * Returns the HeartRateDao, built against the application context.
     */
    public HeartRateDao getOfflineDatabase(){
        return getDatabase(BaseApplication.mContext, HeartRateDao.class);
    }
    /**
     * Returns the RowDetailDao; the heart-rate DAO comes from getOfflineDatabase.
     */
    public RowDetailDao getHeartRateDatabase(){
        return getDatabase(BaseApplication.mContext, RowDetailDao.class);
    }

    public Observable<HttpResponse<UploadRopeBean>> fetchRopeV1RecordDetail(String recordId){
        // Here observeOn comes before unsubscribeOn, unlike the upload methods; this order does
        // not change delivery on the main thread.
        return getRetrofitService(RopeCommonHttpService.class).getRopeV1RecordDetail(recordId)
                .subscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    public Observable<HttpResponse<RopeV2RecordDetailDownloadBean>> fetchRopeV2RecordDetail(String recordId){
        return getRetrofitService(RopeCommonHttpService.class).getRopeV2RecordDetail(recordId)
                .subscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    public Observable<HttpResponse<RopeV2HeartRatesDetailBean>> fetchHeartRatesDetail(String recordId){
        return getRetrofitService(RopeCommonHttpService.class).getHeartRatesDetail(recordId)
                .subscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Both arguments are strings, and the heart-rate payload is passed through unparsed.
     */
    public Observable<SimpleHttpResponse> uploadHeartRates2(String recordId, String heartRates){
        return getRetrofitService(RopeCommonHttpService.class).uploadHeartRates(recordId, heartRates)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 上传跳绳数据
     */
    public Observable<HttpResponse<JSONObject>> uploadRopeRecord3(String json) {
        // Returns the server body as a fastjson JSONObject inside HttpResponse, where the batch
        // upload returns a SimpleHttpResponse.
        return getRetrofitService(RopeCommonHttpService.class).uploadRopeRecord(json, 2)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());

    }

}
