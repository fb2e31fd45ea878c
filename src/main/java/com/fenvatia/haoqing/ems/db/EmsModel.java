/*
 * Wraps the EMS DAOs in Observables for callers, and each method gets its DAO through
 * BaseModel.getDatabase with the EMS context before making one call. The upgrade, device-list and
 * daily-data methods subscribe on obtainIoThread and deliver on the Android main thread.
 * getDeviceBysubType, deleteDevices, getLocalConfig and getLocalConfigByType return the DAO
 * Observable with no schedulers added. getDeviceList keeps only devices that report isEmsDevices,
 * while getallDeviceList returns the user's devices unfiltered.
 */
package com.fenvatia.haoqing.ems.db;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.fenvatia.haoqing.ems.activity.home.devices.EmsDailyModelDao;
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeModelDao;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class EmsModel extends BaseModel {

    /*
     * 获取ota升级包信息
     * */
    public Observable<List<HardwareUpgradeBean>> getLocalUpgradePackage(int type, String hardwareNum) {
        // hardwareNum goes through toSqlLiteral, so the DAO receives it already quoted.
        // subscribeOn applies to the source wherever it sits in the chain, so the query runs on
        // the IO thread even though subscribeOn is written after observeOn.
        return getDatabase(EmsConfig.getContext(), EmsUpgradeModelDao.class)
                .queryByUserId(type, toSqlLiteral(hardwareNum))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(obtainIoThread());
    }

    /**
     * Wraps the value in single quotes and doubles every embedded quote, so A'B becomes 'A''B'. A
     * null input becomes the quoted text 'null' through String.valueOf, not SQL NULL.
     */
    private static String toSqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * 根据user id 查找本地的 ymDevices
     */
    public Observable<List<YmDevicesBean>> getDeviceList(int userId) {
        return getDatabase(EmsConfig.getContext(), EmsDevicesModelDao.class)
                .queryByUserId(userId).flatMap(new Function<List<YmDevicesBean>, ObservableSource<List<YmDevicesBean>>>() {
                    @Override
                    public ObservableSource<List<YmDevicesBean>> apply(List<YmDevicesBean> ymDevicesBeans) throws Exception {
                        // Builds a new list rather than removing items from the one the DAO
                        // emitted. An empty query result gives an empty list, not an error.
                        List<YmDevicesBean> deviceBeans= new ArrayList<>();
                        for (YmDevicesBean beans :ymDevicesBeans){
                            if(beans.isEmsDevices()){
                                deviceBeans.add(beans);
                            }
                        }
                        // Observable.just inside flatMap emits exactly one filtered list for each
                        // list the query emits.
                        return Observable.just(deviceBeans);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(obtainIoThread());
    }
    /**
     * Runs the same query as getDeviceList without the isEmsDevices filter, so non-EMS devices of
     * the user are included.
     */
    public Observable<List<YmDevicesBean>> getallDeviceList(int userId) {
        return getDatabase(EmsConfig.getContext(), EmsDevicesModelDao.class)
                .queryByUserId(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(obtainIoThread());
    }


    /**
     * 根据 userId 和 子type类型查找本地的 ymDevices
     */
    public Observable<List<YmDevicesBean>> getDeviceBysubType(int userId, int subtype) {
        // Adds no subscribeOn or observeOn, so threading is whatever the DAO Observable already
        // has; the same holds for the next three methods.
        return getDatabase(EmsConfig.getContext(), EmsDevicesModelDao.class).
                queryByUserIdAndType(userId, subtype);
    }


    public Observable<Boolean> deleteDevices(YmDevicesBean deviceBean) {
        return getDatabase(EmsConfig.getContext(), EmsDevicesModelDao.class).
                delete(deviceBean);
    }

    /**
     * 根据 userId 查找本地的 EMS数据
     */
    public Observable<List<EmsConfigBean>> getLocalConfig(int userId) {
        return getDatabase(EmsConfig.getContext(), EmsConfigModelDao.class).
                queryByUserId(userId);
    }

    public Observable<List<EmsConfigBean>> getLocalConfigByType(int userId, int type) {
        return getDatabase(EmsConfig.getContext(), EmsConfigModelDao.class).
                queryByUserIdAndType(userId, type);
    }



    /**
     * 天数据相关数据
     *
     */
    public Observable<List<EmsDailyBean>> getLocalDailyData(int userId, int upload) {
        return getDatabase(EmsConfig.getContext(), EmsDailyModelDao.class)
                .queryByUserIdAndupload(userId, upload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(obtainIoThread());
    }

    public Observable<List<EmsDailyBean>> getLocalDailyDataByType(int userId, int type) {
        return getDatabase(EmsConfig.getContext(), EmsDailyModelDao.class)
                .queryByUserIdAndType(userId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(obtainIoThread());
    }

    public Observable<List<EmsDailyBean>> queryByUserIdAndTypeAndOffline(int userid, int isoffline, int hideOffline) {
        return getDatabase(EmsConfig.getContext(), EmsDailyModelDao.class)
                .queryByUserIdAndTypeAndOffline(userid, isoffline, hideOffline)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(obtainIoThread());
    }
}
