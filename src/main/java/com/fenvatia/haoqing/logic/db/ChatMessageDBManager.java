/*
 * Builds chat-message conditions for AbstractDBManager. Every action filters c_01 on getData()[0]
 * and then narrows by other columns. The three query actions cast to QueryBuilder and sort by c_07
 * descending with a row limit, so they suit query, queryOne or queryLast. The three delete actions
 * cast to DeleteBuilder and suit delete(Class). Unlike the other managers, an unknown action
 * returns null instead of an unfiltered builder.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

public class ChatMessageDBManager extends AbstractDBManager {

    // 按c_01查询c_07小于给定值的记录，getData()[2]为Long类型的条数限制，按c_07降序
    public static final int ACTION_QUERY_BEFORE_TIME = 1;
    // 按c_01、c_02查询c_07最大的一条
    public static final int ACTION_QUERY_LAST_BY_SENDER = 2;
    // 按c_01、c_07查询c_07最大的一条
    public static final int ACTION_QUERY_LAST_BY_C07 = 3;
    // 根据c_01、c_02删除
    public static final int ACTION_DELETE_BY_C02 = 4;
    // 根据c_01、c_00删除
    public static final int ACTION_DELETE_BY_C00 = 5;
    // 根据c_01、c_02、c_03删除
    public static final int ACTION_DELETE_BY_C02_AND_C03 = 6;

    public ChatMessageDBManager(Context context) {
        super(context);
    }

    public ChatMessageDBManager(Context context, int curAction, Object[] queryData) {
        super(context, curAction, queryData);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder) throws SQLException {
        switch (getAction()) {
        case ACTION_QUERY_BEFORE_TIME:
        {
            QueryBuilder queryBuilder = ((QueryBuilder) builder);
            queryBuilder.where()
                        .eq("c_01", getData()[0])
                        .and()
                        .lt("c_07", getData()[1]);
            // getData()[2] must be a boxed Long; an Integer throws ClassCastException. With data
            // {chat, 1000L, 20L}, the result is at most 20 rows whose c_07 is below 1000, with the
            // highest c_07 first.
            queryBuilder.limit((Long) getData()[2]).orderBy("c_07", false);

            return queryBuilder;
        }
        case ACTION_QUERY_LAST_BY_SENDER:
        {
            QueryBuilder queryBuilder = ((QueryBuilder) builder);
            queryBuilder.where()
                        .eq("c_01", getData()[0])
                        .and()
                        .eq("c_02", getData()[1]);
            // Descending order with limit 1 keeps just the row with the largest c_07 for that c_01
            // and c_02 pair.
            queryBuilder.limit(1L).orderBy("c_07", false);
            return queryBuilder;
        }
        case ACTION_QUERY_LAST_BY_C07:
        {
            QueryBuilder queryBuilder = ((QueryBuilder) builder);
            queryBuilder.where()
                        .eq("c_01", getData()[0])
                        .and()
                        .eq("c_07", getData()[1]);
            // The equality already fixes c_07, so the ordering only decides which of several equal
            // rows is kept.
            queryBuilder.limit(1L).orderBy("c_07", false);
            return queryBuilder;
        }
        case ACTION_DELETE_BY_C02:
        {
            ((DeleteBuilder) builder).where()
                                     .eq("c_01", getData()[0])
                                     .and()
                                     .eq("c_02", getData()[1]);
            return builder;
        }
        case ACTION_DELETE_BY_C00:
        {
            ((DeleteBuilder) builder).where()
                                     .eq("c_01", getData()[0])
                                     .and()
                                     .eq("c_00", getData()[1]);
            return builder;
        }
        // Reads getData()[2] as well, so the query data needs three entries for this action.
        case ACTION_DELETE_BY_C02_AND_C03:
        {
            ((DeleteBuilder) builder).where()
                                     .eq("c_01", getData()[0])
                                     .and()
                                     .eq("c_02", getData()[1])
                                     .and()
                                     .eq("c_03", getData()[2]);
            return builder;
        }
        default:
            // Null reaches DbManager in place of a builder, for example for action 0 from the
            // one-argument constructor.
            return null;
        }
    }
}
