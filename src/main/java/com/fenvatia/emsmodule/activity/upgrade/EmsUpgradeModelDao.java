/*
 * Declares reactive persistence operations for HardwareUpgradeBean rows. Insert, update and delete
 * each emit a Boolean, and the query emits the rows that match both a user id and a MAC.
 */
package com.fenvatia.emsmodule.activity.upgrade;

import com.fenvatia.scale.logic.bean.HardwareUpgradeBean;

import io.reactivex.Observable;

import java.util.List;

import unnamed.Dao;
import unnamed.Delete;
import unnamed.Insert;
import unnamed.Query;
import unnamed.Update;

@Dao(entitie = HardwareUpgradeBean.class)
public interface EmsUpgradeModelDao {

    @Insert
    Observable<Boolean> insertUpgradeBean(HardwareUpgradeBean upgradeBean);

    @Update
    Observable<Boolean> updateUpgradeBean(HardwareUpgradeBean upgradeBean);

    /**
     * Both parameters must match, so the list can be empty when either one differs.
     */
    @Query("select * from table_71 where c_02 = :userId and c_03 = :mac")
    Observable<List<HardwareUpgradeBean>> queryByUserId(int userId, String mac);

    @Delete
    Observable<Boolean> delete(HardwareUpgradeBean beans);
}
