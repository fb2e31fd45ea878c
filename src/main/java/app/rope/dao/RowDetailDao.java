/*
 * Declares reactive access to per-row training detail records: insert, update and delete of a
 * single bean, plus reads that filter by user and then by start time, a time range, a date number,
 * a macNo value or fixed flag values. Each method returns an Observable, so a query runs only when
 * subscribed. The sorted reads order by start time newest first, except queryUntilEndTime, which
 * is oldest first.
 */
package app.rope.dao;

import io.reactivex.Observable;

import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

@Entity(entitie = RopeV2RowDetailBean.class)
public interface RowDetailDao {

    @Tagged
    Observable<Boolean> insert(RopeV2RowDetailBean data);

    @Marked
    Observable<Boolean> update(RopeV2RowDetailBean data);

    @Flagged
    Observable<Boolean> delete(RopeV2RowDetailBean data);

    @Described("select * from table_90 where c_02 = :userId and c_12 = :startTime")
    Observable<List<RopeV2RowDetailBean>> queryByUserAndStartTime(int userId, int startTime);

    /**
     * Keeps rows whose date number is among the seven largest distinct date numbers taken from
     * table_02.
     */
    @Described("select * from table_90 where c_02 = :userId and c_28 in (select distinct (c_28) from table_02 order by c_28 desc limit 7)")
    Observable<List<RopeV2RowDetailBean>> queryLastSevenDates(int userId);

    /**
     * Both bounds are inclusive, so a row starting exactly at endTime is returned.
     */
    @Described("select * from table_90 where c_02 = :userId and c_12 >= :startTime and c_12 <= :endTime  order by c_12 desc")
    Observable<List<RopeV2RowDetailBean>> queryByTimeRange(int userId, int startTime, int endTime);

    @Described("select * from table_90 where c_02 = :userId and c_08 = 1 and c_04 = 1")
    Observable<List<RopeV2RowDetailBean>> queryCompletedRows(int userId);

    @Described("select * from table_90 where c_02 = :userId and c_28 = :dateNum")
    Observable<List<RopeV2RowDetailBean>> queryByDateNum(int userId, int dateNum);

    @Described("select * from table_90 where c_02 = :userId and c_12 <= :endTime  order by c_12")
    Observable<List<RopeV2RowDetailBean>> queryUntilEndTime(int userId, int endTime);

    @Described("select * from table_90 where c_02 = :userId and c_14 = :macNo and c_12 in (:starttimes )")
    Observable<List<RopeV2RowDetailBean>> queryByMacAndStartTimes(int userId, String macNo, String starttimes);

    @Described("select * from table_90 where c_02 = :userId and c_15 = 1 and c_12 >= :startTime and c_12 <= :endTime order by c_12 desc")
    Observable<List<RopeV2RowDetailBean>> queryByTimeRangeFlagged(int userId, int startTime, int endTime);

    /**
     * A row qualifies when the c_15 flag is 1 or 2 and c_06 and c_05 are at least the given
     * duration and count.
     */
    @Described("select * from table_90 where  ( c_15 = 1  or c_15 = 2  )  and c_02 = :userId  and c_14 = :macNo  and c_06 >= :duration  and c_05 >= :count order by c_12 desc")
    Observable<List<RopeV2RowDetailBean>> queryQualifiedByMacDurationCount(int userId, String macNo, int duration, int count);
}
