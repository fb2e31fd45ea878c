/*
 * Remote operations for group-mode training plans, plus access to the local group table. Each
 * network method wraps a Retrofit call from RopeV2HttpService and turns the HTTP envelope into a
 * plain value. Each one subscribes and unsubscribes on the IO scheduler and delivers results on
 * the main thread, so a subscriber can update views directly. A result code of 0 is treated as
 * success throughout.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import io.reactivex.Observable;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.haoqing.dralerex.http.RopeV2HttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import app.rope.dao.TrainGroupDao;

import schedulers.RxSchedulers;

public class GroupModeRepository extends BaseModel {

    public final String tag = getClass().getSimpleName();

    /**
     * 获取群组模式信息
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Observable<RopeV2TrainGroupGetTotalBean> getGroupTrains() {
        // Emits the data only when a result is present with code 0 and data is non-null; any other
        // response emits nothing and completes.
        return getRetrofitService(RopeV2HttpService.class).getGroupModeList()
                .flatMap(httpResponse ->
                        httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0 && httpResponse.getData() != null ? Observable.just(httpResponse.getData()) : Observable.<RopeV2TrainGroupGetTotalBean>empty()
                )
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }


    /**
     * 删除群组模式信息
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Observable<Boolean> deleteGroup(int groupId) {
        // Always emits exactly one Boolean and never sends the data payload on. Result code 0
        // gives true; a missing result or any other code gives false, so callers need not handle
        // an empty stream.
        return getRetrofitService(RopeV2HttpService.class).deleteGroupModeList(groupId)
                .flatMap(httpResponse ->
                        {
                            if (httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0) {
                                return Observable.just(true);
                            } else {
                                return Observable.just(false);
                            }
                        }
                )
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 获取数据库
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final TrainGroupDao getTrainGroupDao() {
        // Resolved from the application context, so the DAO does not depend on any screen's
        // lifetime.
        return getDatabase(BaseApplication.mContext, TrainGroupDao.class);
    }

    /**
     * 群列表插入/编辑群组
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Observable<Boolean> uploadGroup(RopeV2TrainGroupUploadBean bean) {
        // The trains list is sent as one JSON string. The response counts as successful only if
        // code is 0, the data object has a non-null groupId entry, and that entry parses to a
        // non-zero integer. For example, data {"groupId":"12"} becomes 12 and then true, while a
        // missing key becomes 0 and then false.
        return getRetrofitService(RopeV2HttpService.class)
                .uploadGroupModeList(bean.getGroupId(), bean.getGroupName(), JSON.toJSONString(bean.getTrains()))
                .flatMap(httpResponse ->
                        Observable.just(httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0 && httpResponse.getData() != null && httpResponse.getData().containsKey("groupId") && httpResponse.getData().getString("groupId") != null ? httpResponse.getData().getInteger("groupId") : 0)
                )
                .flatMap(groupId -> {
                    // 0 is the sentinel from the previous step for every failed case, so a server
                    // that really returned groupId 0 would also read as failure.
                    if (groupId == 0) {
                        return Observable.just(false);
                    } else {
                        return Observable.just(true);
                    }
                })
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }


}
