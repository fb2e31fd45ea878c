/*
 * Declares annotation-driven access to TaldalixRecordBean rows in table_65, each operation
 * returning an Observable.
 */
package app.grip;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixRecordBean;

import java.util.List;

@Entity(entitie = TaldalixRecordBean.class)
public interface TaldalixRecordDao {
    @Tagged
    Observable<Boolean> insert(TaldalixRecordBean taldalixRecordBean);

    @Flagged
    Observable<Boolean> delete(TaldalixRecordBean taldalixRecordBean);

    @Marked
    Observable<Boolean> update(TaldalixRecordBean taldalixRecordBean);

    /**
     * Only the user's rows whose c_07 is 0, sorted by c_04 in descending order.
     */
    @Described("select * from table_65 where c_02 = :userId and c_07 = 0 order by c_04 desc ")
    Observable<List<TaldalixRecordBean>> queryPending(int userId);
}
