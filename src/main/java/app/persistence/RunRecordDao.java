/*
 * Declares persistence operations for RunRecordBean rows. Insert, update and delete each emit a
 * Boolean through an Observable. The two queries return the rows of table_73 that match a user in
 * c_02 and either c_09 or c_22, with the method parameters bound by their names.
 */
package app.persistence;

import io.reactivex.Observable;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import java.util.List;

@Entity(entitie = RunRecordBean.class)
public interface RunRecordDao {

    @Tagged
    Observable<Boolean> insert(RunRecordBean entity);

    @Marked
    Observable<Boolean> update(RunRecordBean entity);

    @Flagged
    Observable<Boolean> delete(RunRecordBean entity);

    @Described("select * from table_73 where c_02 = :userid and c_09 = :timestamp")
    Observable<List<RunRecordBean>> findByUserAndTimestamp(int userid, int timestamp);

    @Described("select * from table_73 where c_02 = :userId and c_22 = :state")
    Observable<List<RunRecordBean>> findByUserAndState(int userId, int state);
}
