/*
 * Supplies account-table conditions for AbstractDBManager by switching on the action code. Most
 * actions match one column against getData()[0], one chooses the column from a register type in
 * getData()[1], and some add ordering or apply only to deletes. An unknown action, including 0
 * from the one-argument constructor, returns the builder with no conditions.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.common.EnumRegisterType;

import java.sql.SQLException;

public class AccountDBManager extends AbstractDBManager {
    // 根据c-02查询
    public static final int ACTION_BY_TARGET_ID = 1;
    // 根据c-04查询
    public static final int ACTION_BY_NAME = 2;
    // 根据注册类型查询（c-09、c-04、c-07）
    public static final int ACTION_BY_REGISTER_TYPE = 3;
    // 根据c-28查询
    public static final int ACTION_BY_C28 = 4;
    // 根据c-11、c-28或者c-02查询
    public static final int ACTION_BY_C11_OR_C28_OR_TARGET_ID = 5;
    // 根据c-02查询
    public static final int ACTION_BY_TARGET_ID_ONLY = 6;
    // 根据c-11、c-28或者c-02查询，按c-33排序
    public static final int ACTION_BY_C11_OR_C28_ORDERED = 7;
    // 根据c-11以及c-28查询
    public static final int ACTION_BY_C11_AND_C28 = 8;
    // 根据c-28删除
    public static final int ACTION_DELETE_BY_C28 = 9;
    // 根据c-02删除
    public static final int ACTION_DELETE_BY_TARGET_ID = 10;

    public AccountDBManager(Context context) {
        super(context);
    }

    public AccountDBManager(Context context, int curAction, Object[] queryData) {
        super(context, curAction, queryData);
    }

    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder) throws SQLException {
        switch (getAction()) {
            case ACTION_BY_TARGET_ID:
                builder.where().eq("c-02", getData()[0]);
                break;
            case ACTION_BY_NAME:
                builder.where().eq("c-04", getData()[0]);
                break;
            case ACTION_BY_REGISTER_TYPE:// 根据注册类型
                // Needs getData()[0] as a String and getData()[1] as an Integer. A register type
                // other than the three checked adds no condition, so the statement covers every
                // row.
                String accountId = (String) getData()[0];
                int registerType = (Integer) getData()[1];
                if (registerType == EnumRegisterType.QQ_REGITSTER.getVal()) {
                    builder.where().eq("c-09", accountId);
                } else if (registerType == EnumRegisterType.PHONE_REGITSTER.getVal()) {
                    builder.where().eq("c-04", accountId);
                } else if (registerType == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
                    builder.where().eq("c-07", accountId);
                }
                break;
            case ACTION_BY_C28:
                builder.where().eq("c-28", getData()[0]);
                break;
            case ACTION_BY_C11_OR_C28_OR_TARGET_ID:
                // ORMLite combines these clauses in order, giving (c-11 = 0 AND c-28 = x) OR c-02
                // = x, with the same x from getData()[0] used for both columns.
                builder.where().eq("c-11", 0).and().eq("c-28", getData()[0]).or().eq("c-02", getData()[0]);
                break;
            case ACTION_BY_TARGET_ID_ONLY:
                builder.where().eq("c-02", getData()[0]);
                break;
            case ACTION_BY_C11_OR_C28_ORDERED:
                // Same filter as action 5, then sorted by c-33 with the highest first. The
                // QueryBuilder cast throws ClassCastException if this action is used with a delete
                // call.
                builder.where().eq("c-11", 0).and().eq("c-28", getData()[0]).or().eq("c-02", getData()[0]);
                ((QueryBuilder) builder).orderBy("c-33", false);
                break;
            case ACTION_BY_C11_AND_C28:
                builder.where().eq("c-11", 0).and().eq("c-28", getData()[0]);
                break;
            // Delete-only actions: with a query, count or async query method the builder is a
            // QueryBuilder, so the cast throws ClassCastException, which the base class does not
            // catch.
            case ACTION_DELETE_BY_C28:
                ((DeleteBuilder) builder).where().eq("c-28", getData()[0]);
                break;
                case ACTION_DELETE_BY_TARGET_ID:
                    ((DeleteBuilder) builder).where().eq("c-02", getData()[0]);
                    break;
        }
        return builder;
    }
}
