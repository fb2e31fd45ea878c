/*
 * Turns an action code plus a data array into ORMLite conditions on columns c-02 and c-08, and for
 * some actions into a sort order. The caller must supply the kind of builder the action casts to.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

public class LoginUserDBManager extends AbstractDBManager {
	
	/**删除数据*/
	public static final int ACTION_DELETE_BY_ID = 1;
	/**按c-08升序排列*/
	public static final int ACTION_ORDER_BY_TIME = 2;
	/**根据c-02查询*/
	public static final int ACTION_QUERY_BY_ID = 3;
	/**得到除当前以外的数据*/
	public static final int ACTION_QUERY_OTHERS = 4;
	/**得到当前登陆用户的数据*/
	public static final int ACTION_QUERY_ALL = 5;
	
	public LoginUserDBManager(Context context, int action, Object[] data ) {
		super(context,action,data);
	}
	
	public LoginUserDBManager(Context context) {
		super(context);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> StatementBuilder<T,?> queryBuilder(StatementBuilder<T, ?> query)
			throws SQLException {
		int action = getAction();
		switch(action){
		case ACTION_DELETE_BY_ID:
			// This action requires a DeleteBuilder; ACTION_ORDER_BY_TIME and ACTION_QUERY_OTHERS
			// require a QueryBuilder, and any other builder makes the cast throw
			// ClassCastException.
			DeleteBuilder<T, String> deleteBuilder = (DeleteBuilder<T,String>) query;
			deleteBuilder.where().eq("c-02", getData()[0]);
			return deleteBuilder;
		case ACTION_ORDER_BY_TIME:
			// Sorts ascending on c-08 with no where clause, so every row is returned.
			return ((QueryBuilder<T,?>)query).orderBy("c-08", true);
		case ACTION_QUERY_BY_ID:
			query.where().eq("c-02", getData()[0]);
			return query;
		case ACTION_QUERY_OTHERS:
			QueryBuilder<T, ?> othersQuery = (QueryBuilder<T,?>) query;
			// With data[0] = "u1", this returns the rows whose c-02 is not "u1", sorted ascending
			// by c-08.
			othersQuery.orderBy("c-08", true).where().ne("c-02", getData()[0]);
			return othersQuery;
		case ACTION_QUERY_ALL:
			// Applies the same filter as ACTION_QUERY_BY_ID.
			query.where().eq("c-02", getData()[0]);
			return query;
		default:
			return query;
		}
	}

}
