package dao;

import io.reactivex.Observable;

import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep;

import annotation.Described;
import annotation.Entity;
import annotation.Tagged;

import java.util.List;

/**
 * Offline steps (table_85): c_07 user, c_06 sync state (0 not synced), c_08 date. Tagged inserts
 * through DaoMethod.
 */
@Entity(entitie = YmOfflineStep.class)
public interface OfflineStepDao {

    @Tagged
    Observable<Boolean> save(YmOfflineStep step);

    /** All of the user's offline steps, oldest date first. */
    @Described("select * from table_85 where c_07 = :userId order by c_08 asc")
    Observable<List<YmOfflineStep>> queryAll(int userId);

    @Described("select * from table_85 where c_07 = :userId and c_06 = :state")
    Observable<List<YmOfflineStep>> queryBySyncState(int userId, int state);

    /** Steps whose date lies in fromDate..toDate, both included. */
    @Described("select * from table_85 where c_08 >= :fromDate and c_08 <= :toDate")
    Observable<List<YmOfflineStep>> queryByDateRange(int fromDate, int toDate);
}
