/*
 * Builds one entity from a raw SQL row by matching each column name to an ORMLite field and
 * converting its string value. The TableInfo it needs is created lazily from the entity's DAO and
 * kept for later calls.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;

public class SimpleResultParse<T> implements RawSqlService {

	public Context context;
	public TableInfo<T, ?> tableInfo = null;

	public SimpleResultParse(Context context) {
		super();
		this.context = context;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T queryRaw(Class<?> entityClass, String[] columns, String[] values)
			throws SQLException {

		// Once tableInfo is set it is reused, so a later call with a different class still uses
		// the first class's table info.
		ensureTableInfo(entityClass);
		Object dao = tableInfo.createObject();
		for (int i = 0; i < columns.length; i++) {
			// Columns without a matching value are skipped, e.g. 3 columns with 2 values leave the
			// third field unassigned.
			if (i < values.length) {
				FieldType field = tableInfo.getFieldTypeByColumnName(columns[i]);
				Object result = field.convertStringToJavaField(values[i], i);
				field.assignField(dao, result, false, null);
			}
		}

		return (T) dao;
	}

	@SuppressWarnings("unchecked")
	public final void ensureTableInfo(Class<?> entityClass) throws SQLException {
		if (tableInfo != null)
			return;

		tableInfo = new TableInfo<T, Object>(DatabaseHelper.getInstance(context).getConnectionSource(),
				(BaseDaoImpl<T, Object>) DatabaseHelper.getInstance(context).getDao(entityClass), (Class<T>) entityClass);
	}
}
