/*
 * Declares the annotation-driven data access for EmsDailyBean rows. Insert, update and delete each
 * return an Observable<Boolean>. Three queries on table_72 filter by user id together with type,
 * type and offline flag, or upload flag.
 */
package com.fenvatia.emsmodule.activity.home.devices;

import com.fenvatia.emsmodule.net.EmsDailyBean;

import io.reactivex.Observable;

import java.util.List;

import unnamed.DaoEntity;
import unnamed.DaoDelete;
import unnamed.DaoInsert;
import unnamed.DaoQuery;
import unnamed.DaoUpdate;

/**
 * Description: 每日数据接口
 *
 */
@DaoEntity(entitie = EmsDailyBean.class)
public interface EmsDailyModelDao {


    @DaoInsert
    Observable<Boolean> insertEmsDailyBean(EmsDailyBean clothBean);


    @DaoUpdate
    Observable<Boolean> updateEmsDailyBean(EmsDailyBean clothBean);

    @DaoDelete
    Observable<Boolean> delete(EmsDailyBean clothBean);

    /**
     * The :userId and :type placeholders bind to the method parameters of the same names.
     */
    @DaoQuery("select * from table_72 where c_02 = :userId  and c_04 =:type ")
    Observable<List<EmsDailyBean>> queryByUserIdAndType(int userId, int type);

    @DaoQuery("select * from table_72 where c_02 = :userId  and c_04 =:type  and c_10 =:offline")
    Observable<List<EmsDailyBean>> queryByUserIdAndTypeAndOffline(int userId, int type, int offline);

    /**
     * 这是要上传的数据
     * @param userId
     * @param upload
     * @return
     */
    @DaoQuery("select * from table_72 where c_02 = :userId and c_09 =:upload")
    Observable<List<EmsDailyBean>> queryByUserIdAndupload(int userId, int upload);
}
