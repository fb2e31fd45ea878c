package com.fenvatia.haoqing.logic.db;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.sql.SQLException;

public final class DaoMethod<R, T> {

    public final Annotation[] annotations;
    public DaoProxyFactory proxyFactory;
    public Class declaringClass; //Dao
    public Class entityClass;

    public DaoMethod(Class<?> declaringClass, DaoProxyFactory proxyFactory, Method method) { //构造器
        this.annotations = method.getAnnotations();
        this.proxyFactory = proxyFactory;
        this.declaringClass = declaringClass;
        this.entityClass = resolveEntityClass(declaringClass);
    }

    public final Class resolveEntityClass(Class<?> clazz) {
        Annotation[] annotations = clazz.getAnnotations();
        for (Annotation action : annotations) {
            if (action instanceof Entity) {
                return ((Entity) action).entitie();
            }
        }
        throw new IllegalArgumentException("DatabaseName Incorrect");
    }

    public Class getEntityClass() {
        return entityClass;
    }

    // Replaces each ":name" placeholder (up to the next space) with the matching argument as an SQL literal
    public final String bindArguments(Object[] values, String sql) {
        // Placeholders are taken in order of appearance, and their count must equal the argument
        // count or IllegalArgumentException is thrown. Example: "a = :a and b = :b" with {5, "x"}
        // becomes "a = 5 and b = 'x'". Each placeholder occurrence is replaced at its own position
        // by its own argument.
        final int argumentCount = values != null ? values.length : 0;
        String[] params = new String[argumentCount];
        // An "in" list is handed over as ready SQL: "(2,8,10)" for "in :type" (MessageCenterRepository) or quoted
        // items "'a','b'" for "in (:starttimes )" (RopeDataRepository); those go in as they are.
        boolean[] inList = new boolean[argumentCount];
        int[] froms = new int[argumentCount];
        int count = 0;
        int start = 0;

        // The loop stops when no further colon exists or the next one is at position 0.
        while (sql.indexOf(":", start) > 0) {
            if (count >= argumentCount) {
                throw new IllegalArgumentException("Argument Error");
            }
            int fromInd = sql.indexOf(":", start);
            start = sql.indexOf(" ", fromInd);
            // A placeholder at the end of the string runs to its last character.
            if (start <= 0) {
                start = sql.length();
            }
            params[count] = sql.substring(fromInd, start);
            froms[count] = fromInd;
            String before = sql.substring(0, fromInd).trim().toLowerCase();
            inList[count] = before.endsWith(" in") || before.endsWith(" in (");
            count++;
        }

        if ((count) != (argumentCount)) {
            throw new IllegalArgumentException("Argument Error");
        }

        for (int i = argumentCount - 1; i >= 0; i--) {
            sql = sql.substring(0, froms[i]) + (inList[i] && values[i] != null ? String.valueOf(values[i]) : toSqlLiteral(values[i]))
                    + sql.substring(froms[i] + params[i].length());
        }
        return sql;
    }

    /**
     * Numbers and booleans are written bare. Null becomes NULL. Anything else is single-quoted,
     * with embedded quotes doubled.
     */
    private static String toSqlLiteral(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }


    /**
     * The first recognized annotation decides the operation. Insert, delete and update use only
     * args[0]. With no recognized annotation, value stays null.
     */
    public ResultHolder execute(DBAccessor dbAccessor, Object[] args) throws SQLException {
        ResultHolder resultHolder = new ResultHolder<>();
        for (Annotation action : this.annotations) {
            if (action instanceof Tagged) {
                resultHolder.value = dbAccessor.insert(args[0]);
                break;
            } else if (action instanceof Flagged) {
                resultHolder.value = dbAccessor.delete(args[0]);
                break;
            } else if (action instanceof Marked) {
                resultHolder.value = dbAccessor.update(args[0]);
                break;
            } else if (action instanceof Described) {
                String sql = ((Described) action).value();
                sql = bindArguments(args, sql);
                resultHolder.value = dbAccessor.query(sql);
                break;
            }
        }
        return resultHolder;
    }

}
