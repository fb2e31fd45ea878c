/*
 * Declares reactive reads and writes for SportReminderBean rows, each returning an Observable. Two
 * selects filter by user id, one of them also by a checked flag, and update, insert and delete
 * each report a Boolean.
 */
package app.reminder.dao;

import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

import androidx.annotation.NonNull;

@Entity(entitie = SportReminderBean.class)
public interface SportReminderDao {

    @NonNull
    @Described("select * from table_93 where c_01 = :userId and c_06 = :sportReminderChecked")
    Observable<List<SportReminderBean>> queryByUserIdAndChecked(int userId, int sportReminderChecked);

    /**
     * Results are sorted by column c_00 in descending order.
     */
    @Described("select * from table_93 where c_01 = :userId order by c_00 desc")
    @NonNull
    Observable<List<SportReminderBean>> queryByUserId(int userId);

    @NonNull
    @Marked
    Observable<Boolean> update(@NonNull SportReminderBean bean);

    @Tagged
    @NonNull
    Observable<Boolean> insert(@NonNull SportReminderBean bean);

    @NonNull
    @Flagged
    Observable<Boolean> delete(@NonNull SportReminderBean bean);
}
