/*
 * Declares read queries on the EMS configuration table. Each @Described SQL selects from table_69
 * by user column c_02, optionally also by type column c_09, binding :userId and :type from the
 * parameters, and emits the matching rows as one Observable list.
 */
package com.fenvatia.haoqing.ems.db;

import io.reactivex.Observable;

import annotation.Described;
import annotation.Entity;

import java.util.List;

/**
 * 当前ems模式的本地数据操作dao
 */
@Entity(entitie = EmsConfigBean.class)
public interface EmsConfigModelDao {

    /**
     * 查找数据
     * @param userId id
     */
    @Described("select * from table_69 where c_02 = :userId ")
    Observable<List<EmsConfigBean>> queryByUserId(int userId);


    @Described("select * from table_69 where c_02 = :userId and c_09 = :type")
    Observable<List<EmsConfigBean>> queryByUserIdAndType(int userId, int type);

}
