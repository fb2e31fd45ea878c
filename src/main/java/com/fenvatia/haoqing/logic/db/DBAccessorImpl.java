/*
 * Implements DBAccessor around a DaoMethod. Writes go to the DbManager singleton, while raw
 * queries go to the ORMLite Dao for the DaoMethod's entity class, and a SimpleResultParse maps
 * each returned row into an entity. createQuery hands this accessor and args to dao.execute. Each
 * method declares its own type parameter T, which hides the class parameter T.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;

import java.sql.SQLException;
import java.util.List;

public class DBAccessorImpl<T> implements DBAccessor {

	public DaoMethod<T, ?> dao;
	public Object[] args;
	public Context context;
	public SimpleResultParse<?> resultParser;

	public DBAccessorImpl(Context ctx, DaoMethod<T, ?> dao, Object[] args) {
		this.dao = dao;
		this.args = args;
		this.context = ctx;
		this.resultParser = new SimpleResultParse<T>(ctx);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> boolean insert(T t) {
		int code = 0;
		// A null argument throws NullPointerException before any database call.
		if (t == null) {
			throw new NullPointerException("insert null object");
		}
		// A List is created in one batch under the DAO's entity class and counts as success
		// without checking a result; a single object succeeds only when createObject returns a
		// positive count.
		if (t instanceof List<?>) {
			List<T> tlist = (List<T>) t;
			DbManager.getInstance(context).createList(tlist, dao.getEntityClass(), true);
			code = 1;
		} else {
			code = DbManager.getInstance(context).createObject(t, true);
		}
		return code > 0;
	}

	@SuppressWarnings("unchecked")
	public synchronized ResultHolder createQuery() throws SQLException {
		return dao.execute(this, args);
	}

	@Override
	public <T> boolean delete(T t) {
		int code = 0;
		if (t == null) {
			throw new NullPointerException("insert null object");
		}
		code = DbManager.getInstance(context).deleteObject(t, null, true);
		return code > 0;
	}

	@Override
	public <T> List<T> query(String rawsql) throws SQLException {
		@SuppressWarnings("unchecked")
		Dao<T,?> dao = (Dao<T, ?>) DatabaseHelper.getInstance(context).getDao(this.dao.getEntityClass());
		// queryRaw runs the SQL, mapRow turns each row's column names and string values into an
		// entity, and getResults gathers them into the returned list.
		List<T> ret = dao.queryRaw(rawsql, new RawRowMapper<T>() {

			@Override
			public T mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
				return resultParser.queryRaw(DBAccessorImpl.this.dao.getEntityClass(), columnNames, resultColumns);
			}
		}).getResults();
		return ret;
	}

	@Override
	public <T> boolean update(T t) {
		int code = 0;
		if (t == null) {
			throw new NullPointerException("insert null object");
		}
		code = DbManager.getInstance(context).updateObject(t, true);
		return code > 0;
	}


}
