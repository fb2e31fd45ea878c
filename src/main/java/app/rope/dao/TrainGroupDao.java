/*
 * Declares reactive access to training group records: insert, update and delete of a single bean,
 * and one read returning a user's groups in ascending C_05 order. Each call does its work only
 * once subscribed.
 */
package app.rope.dao;

import io.reactivex.Observable;

import com.fenvatia.haoqing.dralerex.db.RopeV2TrainGroupBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

@Entity(entitie = RopeV2TrainGroupBean.class)
public interface TrainGroupDao {

    @Tagged
    Observable<Boolean> insert(RopeV2TrainGroupBean data);

    @Marked
    Observable<Boolean> update(RopeV2TrainGroupBean data);

    @Flagged
    Observable<Boolean> delete(RopeV2TrainGroupBean data);

    @Described("select * from table_92 where c_00 = :userId order by C_05")
    Observable<List<RopeV2TrainGroupBean>> queryByUserId(int userId);
}
