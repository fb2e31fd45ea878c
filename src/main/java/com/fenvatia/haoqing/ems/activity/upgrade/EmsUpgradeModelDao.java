/*
 * Declares persistence operations on the upgrade record entity. Insert, delete and update each
 * report a Boolean through an Observable, and queryByUserId returns, as a list, the records
 * matching both the given user id and mac.
 */
package com.fenvatia.haoqing.ems.activity.upgrade;

import io.reactivex.Observable;

import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

@Entity(entitie = HardwareUpgradeBean.class)
public interface EmsUpgradeModelDao {

    @Tagged
    Observable<Boolean> insertUpgradeBean(HardwareUpgradeBean userInfoDBBean);

    @Flagged
    Observable<Boolean> delete(HardwareUpgradeBean userInfoDBBean);

    @Marked
    Observable<Boolean> updateUpgradeBean(HardwareUpgradeBean userInfoDBBean);

    //基本信息查询
    @Described("select * from table_71 where c_02 = :userId and c_03 = :mac")
    Observable<List<HardwareUpgradeBean>> queryByUserId(int userId, String mac);

}
