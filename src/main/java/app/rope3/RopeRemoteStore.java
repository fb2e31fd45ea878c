/*
 * Provides Observable-based data operations for jump-rope records: server calls through the rope
 * HTTP service, and inserts, queries and updates on the local rope DAO. Server results are reduced
 * to a boolean that is true only when the response carries a result with code 0. Multi-row methods
 * build one Observable per row and join them with combineLatest, emitting the last row's value.
 * updateChallengeState is the one synchronous method and keeps a per-challenge counter in
 * ChallengeStatRepository.
 */
package app.rope3;

import io.reactivex.Observable;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.rope.RopeHttpService;
import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeStatRepository;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeStateBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import app.date.DateUtils2;
import app.logging.FileLogger;
import app.rope.dao2.RopeDetailDao;
import analytics2.SensorsTracker;

import schedulers.RxSchedulers;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import rope.ble.RopeModels;

import org.greenrobot.eventbus.EventBus;

public class RopeRemoteStore extends BaseModel {

    /**
     * The server identifies the row by its start time, sent as a string.
     */
    public Observable<Boolean> deleteRowObservable(RopeRowDetailBean data) {
        return getRetrofitService(RopeHttpService.class)
                .delectRopeRow(data.getStartTime() + "")
                .subscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
                .map(response -> {
                    // A missing result counts as failure, and so does any code other than 0.
                    if (response.getResult() != null) {
                        return response.getResult().getCode() == 0;
                    }
                    return false;
                });
    }

    /**
     * Sends the same request as deleteRowObservable, with the id supplied directly.
     */
    public Observable<Boolean> deleteRowById(String deleteId) {
        return getRetrofitService(RopeHttpService.class)
                .delectRopeRow(deleteId)
                .subscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
                .map(response -> {
                    if (response.getResult() != null) {
                        return response.getResult().getCode() == 0;
                    }
                    return false;
                });
    }

    public Observable<HttpResponse<List<RopeRowDetailBean>>> fetchRopeRows(int syncTime) {
        return getRetrofitService(RopeHttpService.class)
                .getRopeRowList(syncTime)
                .subscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * Stores the record locally with isUpload 0, then uploads it alone as a one-element JSON
     * array. On server success, it sets isUpload to 1 and updates the row.
     */
    public Observable<Boolean> uploadRecord(UploadRopeBean uploadData) {
        RopeDetailDao dao = getDatabase(BaseApplication.mContext, RopeDetailDao.class);
        List<UploadRopeBean> list = new ArrayList<>();
        list.add(uploadData);
        RopeRowDetailBean model = uploadData.toRopeRowDetailModel();
        model.setIsUpload(0);
        return dao.insert(model)
                .flatMap(aBoolean -> {
                    // Both refresh events are posted right after the insert, whether or not the
                    // insert succeeded.
                    EventBus.getDefault().post(new RopeModels.FlagHolder(true));
                    EventBus.getDefault().post(new RopeModels.EmptyModel());
                    if (aBoolean) {
                        return uploadRopeJson(JSON.toJSONString(list));
                    }
                    return Observable.just(false);
                })
                .flatMap(upResult -> {
                    if (upResult) {
                        Logger.e(" End  uploadRopeRow " + upResult);
                        model.setIsUpload(1);
                        return dao.update(model);
                    }
                    return Observable.just(false);
                })
                .subscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * A challenge already in the list has its times raised by one whatever its status. A new
     * challenge is added with times 1 only if challengeStatus is 1. Example: stored [{id 3, times
     * 2}] plus a model for id 3 gives times 3. The list is saved and true is returned in every
     * case.
     */
    public final boolean updateChallengeState(UploadRopeBean model) {
        List<ChallengeStateBean> stateList = ChallengeStatRepository.getInstance(BaseApplication.mContext).getStateList();
        boolean find = false;

        if (stateList == null || stateList.size() == 0) {
            stateList = new ArrayList<>();
            ChallengeStateBean bean = new ChallengeStateBean();
            bean.setId(model.getChallengeId());
            if (model.getChallengeStatus() == 1) {
                bean.setTimes(1);
                stateList.add(bean);

                FileLogger.debug("tubage", "ropeEndUpdateData data:" + stateList.size() + " bean:" + bean);
            }
        } else {
            //已有记录则次数加一
            for (ChallengeStateBean item : stateList) {
                if (item.getId() == model.getChallengeId()) {
                    item.setTimes(item.getTimes() + 1);
                    find = true;
                    FileLogger.debug("tubage", "ropeEndUpdateData data refresh bean:" + item);
                    break;
                }
            }
            if (!find) {
                ChallengeStateBean bean = new ChallengeStateBean();
                bean.setId(model.getChallengeId());
                if (model.getChallengeStatus() == 1) {
                    bean.setTimes(1);
                    stateList.add(bean);
                }
            }
        }

        JSONArray array = JSON.parseArray(JSON.toJSONString(stateList));
        FileLogger.debug("tubage", "ropeEndUpdateData parseArray:" + array.toJSONString() + " array:" + array);
        ChallengeStatRepository.getInstance(BaseApplication.mContext).saveStateList(array.toJSONString());

        return true;
    }

    // 保存数据，下拉使用
    @SuppressLint("CheckResult")
    public Observable<Boolean> saveRows(List<RopeRowDetailBean> models) {
        // Each row's zeroTime is set on the caller's object, so later per-day grouping of these
        // same beans has a day start.
        RopeDetailDao dao = getDatabase(BaseApplication.mContext, RopeDetailDao.class);
        Observable[] obsList = new Observable[models.size()];
        for (int i = 0; i < models.size(); i++) {
            RopeRowDetailBean model = models.get(i);
            model.setZeroTime(DateUtils2.startOfDaySeconds(model.getStartTime()));

            // A row with the same user id and start time already stored is skipped and reports
            // false. Otherwise the row is inserted and, on success, its duration, count and date
            // number are sent to the analytics tracker.
            obsList[i] = dao.queryByUserAndStartTime(model.getUserId(), model.getStartTime()).flatMap(resultList -> {
                if (resultList != null && resultList.size() > 0) {
                    return Observable.just(false);
                } else {
                    return dao.insert(model).flatMap(aBoolean -> {
                        if (aBoolean) {
                            //上报离线跳绳成功
                            SensorsTracker.getInstance().trackSkippingLine(model.getDuration(), model.getCount(), DateUtils2.getDateNum(DateUtils2.toDate(model.getStartTime())));
                        }
                        return Observable.just(aBoolean);
                    });
                }
            });
        }

        // Once every source has emitted, the combiner returns the last row's value. Example: rows
        // [new, already stored] emit false even though the first row was inserted.
        return Observable.combineLatest(obsList, objects -> {
            if (objects != null) {
                return objects[objects.length - 1];
            }
            return null;
        });
    }

    //更新上报状态（是否失败/成功）
    public Observable<Boolean> markUploadStatus(List<RopeRowDetailBean> models, int status) {
        RopeDetailDao dao = getDatabase(BaseApplication.mContext, RopeDetailDao.class);
        Observable[] obsList = new Observable[models.size()];
        for (int i = 0; i < models.size(); i++) {
            RopeRowDetailBean model = models.get(i);
            // Mutates the passed beans, so their isUpload field matches the stored status.
            model.setIsUpload(status);
            obsList[i] = dao.update(model);
        }

        // Uses the same last-value rule as saveRows: callers see only the final row's update
        // result.
        return Observable.combineLatest(obsList, objects -> {
            if (objects != null) {
                return objects[objects.length - 1];
            }
            return null;
        });
    }

    //上报跳绳数据，source为2
    public Observable<Boolean> uploadRopeJson(String source) {
        return getRetrofitService(RopeHttpService.class)
                .uploadRopeRow(source, 2)
                .subscribeOn(obtainIoThread())//绑定线程调度
                .observeOn(RxSchedulers.mainThread())//绑定线程调度
                .map(response -> {
                    if (response.getResult() != null) {
                        return response.getResult().getCode() == 0;
                    }
                    return false;
                });
    }
}
