package gardania.dao;

import io.reactivex.Observable;

import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;

import annotation.Described;
import annotation.Entity;

import java.util.List;

/**
 * The fascia gun's stored session records (table_96, GardaNiaRecordBean): c_02 user id, c_05 start
 * time, c_14 upload status, c_18 record type.
 */
@Entity(entitie = GardaNiaRecordBean.class)
public interface GardaNiaRecordDao {

    @Described("select * from table_96 where c_02 = :userId and c_05 = :startTime ")
    Observable<List<GardaNiaRecordBean>> queryByStartTime(int userId, String startTime);

    @Described("select * from table_96 where c_02 = :userId and c_05 in (:starttimes )")
    Observable<List<GardaNiaRecordBean>> queryByStarttimes(int userId, String starttimes);

    @Described("select * from table_96 where c_14 = :status and c_18 = :type and c_02 = :userId ")
    Observable<List<GardaNiaRecordBean>> queryByStatusAndType(int status, int type, int userId);
}
