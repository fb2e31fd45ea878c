/*
 * Mutable record of one queued asynchronous operation. The caller's thread fills in the operation
 * code, entity class, entities, optional statement builder, callback and notify flag before
 * enqueueing. The worker reads these fields and writes the result, and the main-thread handler
 * then reads that result for the callback. The request reaches the worker through the lock-guarded
 * queue and returns through an Android Message.
 */
package com.fenvatia.haoqing.logic.db;

import com.j256.ormlite.stmt.StatementBuilder;

import java.util.ArrayList;
import java.util.List;

public class DbRequest<T> {
    public int operation;
    public Class<T> entityClass;
    /**
     * Never null and starts empty, so the getters need no null checks.
     */
    public List<T> entities = new ArrayList<>();
    public StatementBuilder<?, ?> statementBuilder;
    public Object result;
    public ResultCallback2 callback;
    /**
     * Defaults to true. Query requests never set it, and their processing does not read it.
     */
    public boolean notifyObservers = true;


    public void addEntity(T entity){
        entities.add(entity);
    }

    public int getOperation() {
        return operation;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public List<T> getEntities() {
        return entities;
    }

    /**
     * The entity that single-entity operations act on. Null when nothing was added.
     */
    public T getLastEntity() {
        if (entities.size() > 0) {
            return entities.get(entities.size() - 1);
        }
        return null;
    }

    public StatementBuilder<?, ?> getStatementBuilder() {
        return statementBuilder;
    }

    public Object getResult() {
        return result;
    }

    public ResultCallback2 getCallback() {
        return callback;
    }

    public boolean isNotifyObservers() {
        return notifyObservers;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setEntityClass(Class<T> clz) {
        this.entityClass = clz;
    }

    public void setNotifyObservers(boolean notifyObservers) {
        this.notifyObservers = notifyObservers;
    }

    /**
     * A null list is ignored, leaving the existing entities unchanged.
     */
    public void addAllEntities(List<T> entities){
        if (entities != null){
            this.entities.addAll(entities);
        }
    }

    public void setStatementBuilder(StatementBuilder<?, ?> statementBuilder) {
        this.statementBuilder = statementBuilder;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setCallback(ResultCallback2 callback) {
        this.callback = callback;
    }
}
