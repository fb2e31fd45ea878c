package storage;

import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

/**
 * Period records (table_63): c_00 local id, c_01 server id, c_02 user, c_03 start, c_07 synced,
 * c_08 deleted. Annotations as DaoMethod runs them: Tagged insert, Flagged delete, Marked update.
 */
@Entity(entitie = MenstruationRecord.class)
public interface MenstruationDao {

    @Tagged
    Observable<Boolean> insert(MenstruationRecord record);

    @Marked
    Observable<Boolean> update(MenstruationRecord record);

    @Flagged
    Observable<Boolean> delete(MenstruationRecord record);

    /** The user's records that are not deleted, oldest first. */
    @Described("select * from table_63 where c_02 = :userId and c_08 = 0 order by c_03 asc")
    Observable<List<MenstruationRecord>> queryByUserId(int userId);

    /** Records changed locally and not yet sent to the server (deletions included). */
    @Described("select * from table_63 where c_02 = :userId and c_07 = 0")
    Observable<List<MenstruationRecord>> queryRecordsToSync(int userId);

    @Described("select * from table_63 where c_02 = :userId and c_00 = :cid")
    Observable<List<MenstruationRecord>> queryByCid(int userId, Long cid);

    @Described("select * from table_63 where c_02 = :userId and c_01 = :recordId")
    Observable<List<MenstruationRecord>> queryByRecordId(int userId, int recordId);

    @Described("select * from table_63 where c_02 = :userId and c_03 = :startTime")
    Observable<List<MenstruationRecord>> queryByStartTime(int userId, int startTime);
}
