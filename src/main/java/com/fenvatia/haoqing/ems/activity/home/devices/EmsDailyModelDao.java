/*
 * Declares Observable-returning data access for EmsDailyBean records. It has insert, update and
 * delete methods marked by annotations, and three SQL queries on table_72 that filter by user id
 * together with type, upload state, or type and offline flag.
 */
package com.fenvatia.haoqing.ems.activity.home.devices;

import io.reactivex.Observable;

import com.fenvatia.haoqing.ems.net.EmsDailyBean;

import annotation.Entity;
import annotation.Flagged;
import annotation.Tagged;
import annotation.Described;
import annotation.Marked;

import java.util.List;

@Entity(entitie = EmsDailyBean.class)
public interface EmsDailyModelDao {

    @Tagged
    Observable<Boolean> insertEmsDailyBean(EmsDailyBean ems);

    @Marked
    Observable<Boolean> updateEmsDailyBean(EmsDailyBean ems);

    @Flagged
    Observable<Boolean> delete(EmsDailyBean ems);

    @Described("select * from table_72 where c_02 = :userId  and c_04 =:type ")
    Observable<List<EmsDailyBean>> queryByUserIdAndType(int userId, int type);


    @Described("select * from table_72 where c_02 = :userId and c_09 =:upload")
    Observable<List<EmsDailyBean>> queryByUserIdAndupload(int userId, int upload);


    /**
     * DevicesPresenter calls a method of this name on EmsModel with offline = 1.
     */
    @Described("select * from table_72 where c_02 = :userId  and c_04 =:type  and c_10 =:offline")
    Observable<List<EmsDailyBean>> queryByUserIdAndTypeAndOffline(int userId, int type, int offline);
}
