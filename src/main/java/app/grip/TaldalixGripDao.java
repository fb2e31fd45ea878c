/*
 * Declares annotation-driven access to TaldalixGripBean rows in table_64; every operation,
 * including the two per-user queries, returns an Observable.
 */
package app.grip;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixGripBean;

import java.util.List;

@Entity(entitie = TaldalixGripBean.class)
public interface TaldalixGripDao {

    @Tagged
    Observable<Boolean> insert(TaldalixGripBean bean);

    @Flagged
    Observable<Boolean> delete(TaldalixGripBean bean);

    @Marked
    Observable<Boolean> update(TaldalixGripBean bean);

    /**
     * Only the user's rows whose c_07 is 0, sorted by c_04 in descending order.
     */
    @Described("select * from table_64 where c_02 = :userId and c_07 = 0 order by c_04 desc ")
    Observable<List<TaldalixGripBean>> queryPending(int userId);

    /**
     * Every row for the user, with no ordering given.
     */
    @Described("select * from table_64 where c_02 = :userId")
    Observable<List<TaldalixGripBean>> queryAll(int userId);

}
