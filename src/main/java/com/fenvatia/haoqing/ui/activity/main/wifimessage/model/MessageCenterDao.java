package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

import io.reactivex.Observable;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

@Entity(entitie = MessageCenterTable.class)
public interface MessageCenterDao {

    @Tagged
    Observable<Boolean> insert(MessageCenterTable center);

    @Marked
    Observable<Boolean> update(MessageCenterTable center);

    @Flagged
    Observable<Boolean> delete(MessageCenterTable center);

    /**
     * The type argument must already be a parenthesised list such as "(1,2)"; results come newest
     * c_04 first.
     */
    @Described("select * from table_60 where c_01 = :userId and c_06 in :type order by c_04 desc")
    Observable<List<MessageCenterTable>> getMessages(int userId, String type);

    /**
     * Returns only rows whose c_13 is 0, meaning rows markAsRead has not set to 1.
     */
    @Described("select * from table_60 where c_01 = :userId and c_13 = 0 and c_06 in :type order by c_04 desc")
    Observable<List<MessageCenterTable>> getUnreadMessages(int userId, String type);

    @Described("UPDATE table_60 set c_13 = 1 where c_01 = :userId and c_06 in :type")
    Observable<Boolean> markAsRead(int userId, String type);
}
