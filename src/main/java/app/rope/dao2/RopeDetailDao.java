package app.rope.dao2;

import io.reactivex.Observable;

import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

/**
 * The first rope's training rows (table_67): user in c_02, start time in c_12, upload flag in c_15
 * (0 = not uploaded yet), day in c_16.
 */
@Entity(entitie = RopeRowDetailBean.class)
public interface RopeDetailDao {

    @Tagged
    Observable<Boolean> insert(RopeRowDetailBean data);

    @Marked
    Observable<Boolean> update(RopeRowDetailBean data);

    @Flagged
    Observable<Boolean> delete(RopeRowDetailBean data);

    @Described("select * from table_67 where c_02 = :userId and c_12 = :startTime")
    Observable<List<RopeRowDetailBean>> queryByUserAndStartTime(int userId, int startTime);

    @Described("select * from table_67 where c_02 = :userId and c_15 = 0")
    Observable<List<RopeRowDetailBean>> queryUnsynced(int userId);

    /** Inclusive upper bound, oldest first. */
    @Described("select * from table_67 where c_02 = :userId and c_12 <= :endTime order by c_12")
    Observable<List<RopeRowDetailBean>> queryUntilEndTime(int userId, int endTime);

    /**
     * The user's rows on the seven latest training days in the table (each placeholder may appear
     * once, so the day list is not narrowed to the user).
     */
    @Described("select * from table_67 where c_02 = :userId and c_16 in (select distinct (c_16) from table_67 order by c_16 desc limit 7)")
    Observable<List<RopeRowDetailBean>> queryRecentSevenDays(int userId);
}
