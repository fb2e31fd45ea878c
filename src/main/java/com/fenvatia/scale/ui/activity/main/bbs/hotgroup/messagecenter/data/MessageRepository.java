package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageDataSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.storage.DatabaseConfig;
import logging.Logger;

/**
 * The message center's messages in the app database (older-version helper, written from its callers, the list
 * presenters and the overview's): the like, fans, comment and system messages and their summaries stand in the
 * program's tables of those names (DatabaseConfig), one row a message, by the user they were sent to. A failed query
 * reads as none.
 */
public class MessageRepository implements MessageDataSource {

    private static final String TAG = "MessageRepository";
    private static MessageRepository instance;

    private MessageRepository() {
    }

    public static synchronized MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    private static <T> Dao<T, ?> dao(Class<T> type) throws SQLException {
        return DatabaseConfig.getInstance(MainApplication.mContext).getDao2(type);
    }

    @Override
    public <T extends Message> List<T> loadMessages(Class<T> type, int userId, boolean unreadOnly, long offset, long limit) {
        try {
            QueryBuilder<T, ?> builder = dao(type).queryBuilder();
            Where<T, ?> where = builder.where().eq(Message.CURRENT_USER_ID, userId);
            if (unreadOnly) {
                where.and().eq(Message.IS_READ, false);
            }
            return builder.orderBy(Message.CREATE_TIME, false).offset(offset).limit(limit).query();
        } catch (SQLException e) {
            Logger.error(TAG, "loadMessages: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    @Override
    public <T extends Message> void markRead(Class<T> type, List<T> messages) {
        try {
            Dao<T, ?> dao = dao(type);
            for (T message : messages) {
                if (!message.isRead()) {
                    message.setRead(true);
                    dao.update(message);
                }
            }
        } catch (SQLException e) {
            Logger.error(TAG, "markRead: " + e.getMessage());
        }
    }

    @Override
    public <T extends Message> void clearMessages(Class<T> type, int userId) {
        try {
            DeleteBuilder<T, ?> builder = dao(type).deleteBuilder();
            builder.where().eq(Message.CURRENT_USER_ID, userId);
            builder.delete();
        } catch (SQLException e) {
            Logger.error(TAG, "clearMessages: " + e.getMessage());
        }
    }

    /** The user's summary of one kind of message (the row its summary table holds for the user), or null. */
    public <S> S loadSummary(Class<S> type, String userIdColumn, int userId) {
        try {
            return dao(type).queryBuilder().where().eq(userIdColumn, userId).queryForFirst();
        } catch (SQLException e) {
            Logger.error(TAG, "loadSummary: " + e.getMessage());
            return null;
        }
    }

    /** A page of the user's system notices, newest first. */
    public List<SystemMessage> loadSystemMessages(int userId, long offset, long limit) {
        return loadSystemMessages(userId, false, offset, limit);
    }

    /** A page of the user's system notices, newest first; unreadOnly leaves out those read. */
    public List<SystemMessage> loadSystemMessages(int userId, boolean unreadOnly, long offset, long limit) {
        try {
            QueryBuilder<SystemMessage, ?> builder = dao(SystemMessage.class).queryBuilder();
            Where<SystemMessage, ?> where = builder.where().eq(SystemMessage.CURRENT_USER_ID, userId);
            if (unreadOnly) {
                where.and().eq(SystemMessage.ISREAD, false);
            }
            return builder.orderBy(SystemMessage.CREATETIME, false).offset(offset).limit(limit).query();
        } catch (SQLException e) {
            Logger.error(TAG, "loadSystemMessages: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /** Marks the system notices read. */
    public void markSystemMessagesRead(List<SystemMessage> messages) {
        try {
            Dao<SystemMessage, ?> dao = dao(SystemMessage.class);
            for (SystemMessage message : messages) {
                if (!message.getIsRead()) {
                    message.setIsRead(true);
                    dao.update(message);
                }
            }
        } catch (SQLException e) {
            Logger.error(TAG, "markSystemMessagesRead: " + e.getMessage());
        }
    }

    /** Deletes the user's system notices. */
    public void clearSystemMessages(int userId) {
        try {
            DeleteBuilder<SystemMessage, ?> builder = dao(SystemMessage.class).deleteBuilder();
            builder.where().eq(SystemMessage.CURRENT_USER_ID, userId);
            builder.delete();
        } catch (SQLException e) {
            Logger.error(TAG, "clearSystemMessages: " + e.getMessage());
        }
    }
}
