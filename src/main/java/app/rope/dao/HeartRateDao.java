/*
 * Declares reactive access to stored heart-rate records: insert, update and delete of a single
 * bean, plus reads that always filter by user. Every call returns an Observable, so nothing runs
 * until a caller subscribes.
 */
package app.rope.dao;

import io.reactivex.Observable;

import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

@Entity(entitie = RopeV2HeartRateBean.class)
public interface HeartRateDao {

    @Tagged
    Observable<Boolean> insert(RopeV2HeartRateBean data);

    @Marked
    Observable<Boolean> update(RopeV2HeartRateBean data);

    @Flagged
    Observable<Boolean> delete(RopeV2HeartRateBean data);

    @Described("select * from table_91 where c_02 = :userId and c_03 = :startTime")
    Observable<List<RopeV2HeartRateBean>> queryByUserAndStartTime(int userId, int startTime);

    @Described("select * from table_91 where c_02 = :userId  order by c_03 desc")
    Observable<List<RopeV2HeartRateBean>> queryAllByUserIdDesc(int userId);

    /**
     * The start times arrive as a single String bound into the in clause, so the caller builds
     * that list text.
     */
    @Described("select * from table_91 where c_02 = :userId and c_03 in (:starttimes )")
    Observable<List<RopeV2HeartRateBean>> queryByUserAndStartTimes(int userId, String starttimes);
}
