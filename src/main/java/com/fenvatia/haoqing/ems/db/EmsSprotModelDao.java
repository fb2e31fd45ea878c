/*
 * Declares write operations for EMS exercise records: an update marked @Marked, an insert marked
 * @Tagged and a delete marked @Flagged. Each takes an EmsSportBean and returns an Observable of
 * Boolean.
 */
package com.fenvatia.haoqing.ems.db;

import io.reactivex.Observable;

import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

/**
 * ems运动页面 操作数据
 */
@Entity(entitie = EmsSportBean.class)
public interface EmsSprotModelDao {

    @Marked()
    Observable<Boolean> update(EmsSportBean deviceBean);


    @Tagged()
    Observable<Boolean> inset(EmsSportBean deviceBean);

    @Flagged()
    Observable<Boolean> delete(EmsSportBean deviceBean);
}
