package app.reminder.dao;

import reactive.Observable2;

import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

import annotations2.NonNull2;

@Entity(entitie = SportReminderBean.class)
public interface SportReminderDao {

    /**
     * Only rows whose c_06 equals the given int are returned; the checked state is an int, so
     * callers must use the same encoding as stored rows.
     */
    @NonNull2
    @Described("select * from table_93 where c_01 = :userId and c_06 = :sportReminderChecked")
    Observable2<List<SportReminderBean>> queryByUserIdAndChecked(int userId, int sportReminderChecked);

    /**
     * Newest first, ordered by c_00 descending.
     */
    @Described("select * from table_93 where c_01 = :userId order by c_00 desc")
    @NonNull2
    Observable2<List<SportReminderBean>> queryByUserId(int userId);

    @NonNull2
    @Marked
    Observable2<Boolean> update(@NonNull2 SportReminderBean bean);

    @Flagged
    @NonNull2
    Observable2<Boolean> insert(@NonNull2 SportReminderBean bean);

    @NonNull2
    @Tagged
    Observable2<Boolean> delete(@NonNull2 SportReminderBean bean);
}
