/*
 * Declares annotation-driven access to TaldalixIncrementBean rows in table_66, with insert, delete
 * and update plus two per-user queries, each returning an Observable.
 */
package app.grip;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;

import java.util.List;

@Entity(entitie = TaldalixIncrementBean.class)
public interface TaldalixIncrementDao {


    @Tagged
    Observable<Boolean> insert(TaldalixIncrementBean taldalixIncrementBean);

    @Flagged
    Observable<Boolean> delete(TaldalixIncrementBean taldalixIncrementBean);

    @Marked
    Observable<Boolean> update(TaldalixIncrementBean taldalixIncrementBean);

    /**
     * Matches on both user and data number; several rows may share the pair.
     */
    @Described("select * from table_66 where c_02 = :userId and c_03 = :dataNum ")
    Observable<List<TaldalixIncrementBean>> queryByDataNum(int userId, int dataNum);

    /**
     * A row qualifies when any one of the six listed columns is above zero; rows with all six at
     * zero or below are skipped.
     */
    @Described("select * from table_66 where c_02 = :userId and ( c_12 > 0 or c_13 > 0 or c_14 > 0 or c_08 > 0 or c_09 > 0 or c_05 > 0 ) ")
    Observable<List<TaldalixIncrementBean>> queryChanged(int userId);

}
