package app.persistence;

import reactive.Observable2;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import java.util.List;

@Entity(entitie = RunRecordBean.class)
public interface RunRecordDao {

    @Flagged
    Observable2<Boolean> insert(RunRecordBean entity);

    @Marked
    Observable2<Boolean> update(RunRecordBean entity);

    @Tagged
    Observable2<Boolean> delete(RunRecordBean entity);

    @Described("select * from table_73 where c_02 = :userid and c_09 = :timestamp")
    Observable2<List<RunRecordBean>> findByUserAndTimestamp(int userid, int timestamp);

    @Described("select * from table_73 where c_02 = :userId and c_22 = :state")
    Observable2<List<RunRecordBean>> findByUserAndState(int userId, int state);
}
