/*
 * Declares device access for YmDevicesBean. Two @Described reads select from table_21 by user
 * column c_13, one also filtering by subtype column c_20. A delete marked @Flagged carries no SQL
 * text. Each method returns an Observable.
 */
package com.fenvatia.haoqing.ems.db;

import io.reactivex.Observable;

import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;

import java.util.List;

/**
 * 设备的dao
 */
@Entity(entitie = YmDevicesBean.class)
public interface EmsDevicesModelDao {

    /**
     * 查找设备绑定列表数据
     * @param userId id
     */
    @Described("select * from table_21  where c_13 = :userId ")
    Observable<List<YmDevicesBean>> queryByUserId(int userId);


    /**
     * 按子类型查找设备绑定列表数据
     * @param userId id
     */
    @Described("select * from table_21 where c_13 = :userId and c_20 = :subType")
    Observable<List<YmDevicesBean>> queryByUserIdAndType(int userId, int subType);

    @Flagged()
    Observable<Boolean> delete(YmDevicesBean deviceBean);
}
