package gardania.dao;

import io.reactivex.Observable;

import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;

import annotation.Described;
import annotation.Entity;

import java.util.List;

/**
 * The fascia gun's stored offline records (table_95, GardaNiaDetailBean): c_02 user id, c_03 mac,
 * c_05 start time, c_06 offline type, c_17 record type.
 */
@Entity(entitie = GardaNiaDetailBean.class)
public interface GardaNiaDetailDao {

    @Described("select * from table_95 where c_06 = :offlineType and c_17 = :recordType and c_02 = :userId and c_03 = :macNo ")
    Observable<List<GardaNiaDetailBean>> queryByStatusAndType(int offlineType, int recordType, int userId, String macNo);

    @Described("select * from table_95 where c_02 = :userId and c_03 = :macNo and c_05 in (:starttimes )")
    Observable<List<GardaNiaDetailBean>> queryByStarttimes(int userId, String macNo, String starttimes);
}
