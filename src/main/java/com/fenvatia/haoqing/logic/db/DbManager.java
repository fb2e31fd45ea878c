/*
 * Data-access facade over the helper's cached ORMLite DAOs. It offers synchronous create, update,
 * delete, count and query methods, plus asynchronous variants that queue a DbRequest. The queue is
 * a static list guarded by one ReentrantLock. A single worker thread named "DBThread" takes
 * requests in arrival order and runs the matching synchronous method through processRequest. It
 * then posts the result to a main-looper Handler, which calls the request's callback. The
 * synchronous methods swallow SQLException and return -1, 0 or null instead. When asked, they
 * inform observers registered on the helper whose entity name equals the entity's fully qualified
 * class name.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DbManager {
    public static final int OP_UPDATE = 1;
    public static final int OP_CREATE = 2;
    public static final int OP_DELETE = 3;
    public static final int OP_BATCH_CREATE_OR_UPDATE = 4;
    public static final int OP_QUERY_ALL = 5;
    public static final int OP_QUERY_FIRST = 6;
    public static final int OP_QUERY_LAST = 7;
    public static final int OP_BATCH_UPDATE = 8;

    /**
     * Alias, so a request queued with OP_SAVE is carried out by updateObject.
     */
    public static final int OP_SAVE = OP_UPDATE;


    public static DbManager instance;
    public Context appContext;

    /**
     * Static, so every DbManager instance feeds the same queue and worker. Read and written only
     * while holding queueLock.
     */
    public static final ArrayList<DbRequest<?>> requestQueue = new ArrayList<>();
    public static final Lock queueLock = new ReentrantLock();
    public static final Condition queueCondition = queueLock.newCondition();
    /**
     * The worker loop runs while this is true. enqueue sets it when it starts a worker.
     */
    public static boolean running = false;
    public static Thread workerThread;

    public DbManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Lazily created. The first caller's context supplies the application context used for every
     * later helper lookup.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
        return instance;
    }

    //-----------------------------------------------------------
    //同步操作
    //-----------------------------------------------------------
    public <T> int createObject(T obj, boolean willNotifyObservers) {
        // Stays -1 when the DAO lookup or insert throws, since the SQLException is swallowed.
        // Observers hear of the insert only when at least one row changed.
        int linesChanged = -1;

        try {
            Dao<T, ?> dao = getDao2(obj.getClass());
            linesChanged = dao.create(obj);

            if (linesChanged > 0) {
                if (willNotifyObservers) {
                    notifyObservers(OP_CREATE, obj);
                }
            }
        } catch (SQLException e) {
        }

        return linesChanged;
    }

    public <T> void createList(final List<T> entityList, Class<T> entityClass, final boolean willNotifyObservers) {
        try {
            final Dao<T, ?> dao = getDao2(entityClass);

            // All inserts run inside one ORMLite batch call. Observers are told only after the
            // whole batch returns; any exception skips the notification.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T entity : entityList) {
                        dao.create(entity);
                    }
                    return null;
                }
            });
            if (willNotifyObservers) {
                notifyListObservers(OP_CREATE, entityList, entityClass);
            }
        } catch (Exception e) {
        }
    }

    public <T> int updateObject(T obj, boolean willNotifyObservers) {
        int n = -1;
        Dao<T, ?> dao;
        try {
            dao = getDao2(obj.getClass());
            n = dao.update(obj);
            if (n > 0) {
                if (willNotifyObservers) {
                    notifyObservers(OP_UPDATE, obj);
                }
            }
        } catch (SQLException e) {
        }
        return n;
    }

    public <T> void updateList(final List<T> entityList, Class<T> entityClass, final boolean willNotifyObservers) {

        // A null or empty list returns at once, with no DAO lookup and no notification.
        if (entityList == null || entityList.size() == 0) {
            return;
        }
        try {

            final Dao<T, ?> dao = getDao2(entityClass);
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T entity : entityList) {
                        dao.update(entity);
                    }
                    return null;
                }
            });
            if (willNotifyObservers) {
                notifyListObservers(OP_UPDATE, entityList, entityClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过UpdateBuilder更新数据
     *
     * @param updateBuilder       updateBuilder
     * @param entities            entities
     * @param willNotifyObservers 是否监听
     * @return int
     */
    public <T> int updateWhere(UpdateBuilder updateBuilder, Class entities, boolean willNotifyObservers) {
        try {
            // The caller's builder must already carry the SET and WHERE clauses. Returns -1 if
            // preparing or running it throws.
            PreparedUpdate<?> updatePrepared = updateBuilder.prepare();
            Dao c = getDao2(entities);
            int n = c.update(updatePrepared);
            if (n > 0) {
                if (willNotifyObservers) {
                    notifyListObservers(OP_DELETE, null, entities);
                }
            }
            return n;
        } catch (SQLException e) {
        }
        return -1;
    }

    public <T> void createOrUpdateList(final List<T> entityList, Class<T> entityClass, final boolean willNotifyObservers) {
        try {
            final Dao<T, ?> dao = getDao2(entityClass);
            // Each entity is written separately. Status tells whether a row was inserted or
            // updated, and the matching per-entity notification follows. A null list throws
            // NullPointerException, which the SQLException handler does not catch.
            for (T e : entityList) {
                Dao.CreateOrUpdateStatus status = dao.createOrUpdate(e);
                if (willNotifyObservers) {
                    if (status.isCreated()) {
                        notifyObservers(OP_CREATE, e);
                    } else if (status.isUpdated()) {
                        notifyObservers(OP_UPDATE, e);
                    }
                }
            }
            notifyListObservers(OP_BATCH_UPDATE, entityList, entityClass);

        } catch (SQLException e) {
        }
    }

    public <T> int createOrUpdateObject(T obj, boolean willNotifyObservers) {
        int linesChanged = -1;

        try {
            final Dao<T, ?> dao = getDao2(obj.getClass());
            Dao.CreateOrUpdateStatus status = dao.createOrUpdate(obj);

            if (willNotifyObservers) {
                if (status.isCreated()) {
                    notifyObservers(OP_CREATE, obj);
                } else if (status.isUpdated()) {
                    notifyObservers(OP_UPDATE, obj);
                }
            }
            // Rows inserted or updated as ORMLite reports them. Stays -1 when the write throws.
            linesChanged = status.getNumLinesChanged();
        } catch (SQLException e) {
        }

        return linesChanged;
    }

    public <T> int deleteByQuery(Class<T> clazz, StatementBuilder<T, ?> deleteBuilder, boolean willNotifyObservers) {
        int deleteCount = -1;
        try {
            Dao c = getDao2(clazz);

            // Without a builder nothing is deleted and -1 is returned. With one, observers are
            // told before the delete runs, and the builder must be a DeleteBuilder or the cast
            // throws.
            if (deleteBuilder != null) {
                if (willNotifyObservers) {
                    notifyListObservers(OP_DELETE, null, clazz);
                }
                PreparedDelete deletePrepared = ((DeleteBuilder) deleteBuilder).prepare();
                deleteCount = c.delete(deletePrepared);
            }


        } catch (SQLException e) {

        }
        return deleteCount;
    }

    public <T> int deleteObject(T obj, StatementBuilder<T, ?> deleteBuilder, boolean willNotifyObservers) {
        int deleteCount = -1;

        try {
            Dao c = getDao2(obj.getClass());

            // With a builder, the rows it matches are deleted instead of obj itself. obj still
            // chooses the DAO and is what observers receive, whatever the deleted count.
            if (deleteBuilder != null) {
                PreparedDelete deletePrepared = ((DeleteBuilder) deleteBuilder).prepare();
                deleteCount = c.delete(deletePrepared);
            } else {
                deleteCount = c.delete(obj);
            }

            if (willNotifyObservers) {
                notifyObservers(OP_DELETE, obj);
            }

        } catch (SQLException e) {
        }

        return deleteCount;
    }

    // 删除
    public <T> void deleteList(List<T> entityList, Class<T> entityClass, boolean willNotifyObservers) {
        if (entityList == null || entityList.size() == 0) {
            return;
        }

        try {
            Dao<T, ?> c = getDao2(entityClass);
            // Items are deleted one at a time, not in a batch. A failure partway leaves the
            // earlier deletions in place and skips the notification.
            for (T item : entityList) {
                c.delete(item);
            }
            if (willNotifyObservers) {
                notifyListObservers(OP_UPDATE, entityList, entityClass);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据id删除数据
     *
     * @param clazz       clazz
     * @param id          id
     * @param data        data
     * @param notifyOther notifyOther
     * @param <T>         T
     * @return int
     */
    public <T> int deleteById(Class<T> clazz, long id, T data, boolean notifyOther) {
        int deleteCount = -1;
        try {
            Dao c = getDao2(clazz);
            // Observers get data before the row is removed. data must be non-null when notifyOther
            // is true, since its class picks the observers.
            if (notifyOther) {
                notifyDeleteObservers(OP_DELETE, data);
            }
            deleteCount = c.deleteById(id);
        } catch (SQLException e) {
        }
        return deleteCount;
    }


    // count
    public <T> long countOf(Class<T> clazz, StatementBuilder<?, ?> queryBuilder) {
        long count = 0;
        try {
            Dao c = getDao2(clazz);
            // Without a builder no query runs and 0 is returned. A given builder must be a
            // QueryBuilder, and setCountOf leaves it in count mode for later use by the caller.
            if (queryBuilder != null) {
                QueryBuilder<Object, ?> mQueryBuilder = (QueryBuilder) queryBuilder;
                mQueryBuilder.setCountOf(true);
                PreparedQuery<Object> query = mQueryBuilder.prepare();
                count = c.countOf(query);
            }

        } catch (SQLException e) {
        }

        return count;
    }

    public final <T> void notifyObservers(int operation, T entity) {
        DatabaseHelper db = getHelper();

        // Observers match on the entity's runtime class name, so a subclass instance reaches only
        // observers registered for the subclass.
        for (EntityClassHolder ecs : db.getObservers()) {
            if (ecs.getEntityName().equals(entity.getClass().getName())) {
                switch (operation) {
                    case OP_UPDATE:
                        ecs.onAfterDelete(entity);
                        break;
                    case OP_CREATE:
                        ecs.onBeforeInsert(entity);
                        break;
                    case OP_DELETE:
                        ecs.onAfterUpdate(entity);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final <T> void notifyListObservers(int operation, List<T> entityList, Class<T> entityClass) {
        DatabaseHelper db = getHelper();
        List<EntityClassHolder<?>> list = db.getObservers();
        synchronized (list) {
            for (EntityClassHolder iec : list) {
                if (iec.getEntityName().equals(entityClass.getName())) {
                    switch (operation) {
                        // onReset takes no list, which is why callers pass null for entityList
                        // with this operation.
                        case OP_DELETE:
                            iec.onReset();
                            break;
                        case OP_UPDATE:
                            iec.onBatchDeleted(entityList);
                            break;
                        case OP_CREATE:
                            iec.onBatchInserted(entityList);
                            break;
                        case OP_BATCH_UPDATE:
                            iec.onBatchUpdated(entityList);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    public final <T> void notifyDeleteObservers(int operation, T entity) {
        DatabaseHelper db = getHelper();
        for (EntityClassHolder ecs : db.getObservers()) {
            if (ecs.getEntityName().equals(entity.getClass().getName())) {
                // Only OP_DELETE triggers a callback; any other operation is ignored.
                switch (operation) {
                    case OP_DELETE:
                        ecs.onAfterUpdate(entity);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 获取指定表所有数据
     *
     * @param clazz        clazz
     * @param queryBuilder queryBuilder
     * @return List
     */
    public <T> List<T> queryAll(Class<T> clazz, StatementBuilder<?, ?> queryBuilder) {
        Dao c;
        // Returns null, not an empty list, when the query throws. A non-null builder must be a
        // QueryBuilder.
        try {
            c = getDao2(clazz);
            if (queryBuilder == null) {
                return c.queryForAll();
            } else {
                PreparedQuery<Object> query = ((QueryBuilder) queryBuilder).prepare();
                return c.query(query);
            }
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * 获取指定表的最后一个对象
     *
     * @param clazz        clazz
     * @param queryBuilder queryBuilder
     */
    public <T> T queryLast(Class<T> clazz, StatementBuilder<?, ?> queryBuilder) {
        // Loads every matching row and returns the last one. Which row that is depends on the
        // builder's ordering. Returns null for no rows or a failed query.
        List<T> list = queryAll(clazz, queryBuilder);
        if (list != null && list.size() > 0) {
            return list.get(list.size() - 1);
        }
        return null;
    }

    /**
     * 获取指定表的第一个对象
     *
     * @param clazz        clazz
     * @param queryBuilder queryBuilder
     * @return T
     */
    public <T> T queryFirst(Class<T> clazz, StatementBuilder<?, ?> queryBuilder) {
        try {

            Dao c = getDao2(clazz);
            // With no builder, returns the first row of a full scan. An empty table falls through
            // to the builder path, whose null-cast exception is caught, giving null.
            if (queryBuilder == null) {
                List<T> list = c.queryForAll();
                if (list != null && list.size() > 0) {
                    return list.get(0);
                }
            }
            PreparedQuery<Object> query = ((QueryBuilder) queryBuilder).prepare();

            return (T) c.queryForFirst(query);

        } catch (Exception e) {
            return null;
        }
    }

    //-----------------------------------------------------------
    //异步操作
    //-----------------------------------------------------------
    public <T> void createOrUpdateAsync(final T obj, ResultCallback2 callback, StatementBuilder<?, ?> queryBuilder, boolean willNotifyObservers) {
        // One entity goes through the batch create-or-update path. processRequest sets no result
        // for that operation, so the callback receives null.
        DbRequest<T> request = new DbRequest<>();
        request.addEntity(obj);
        request.setNotifyObservers(willNotifyObservers);
        request.setStatementBuilder(queryBuilder);
        request.setEntityClass((Class<T>) obj.getClass());
        request.setCallback(callback);
        request.setOperation(OP_BATCH_CREATE_OR_UPDATE);
        enqueue(request);
    }

    public <T> void createOrUpdateAllAsync(final List<T> entities, ResultCallback2 callback, final Class<T> entityClass, StatementBuilder<?, ?> queryBuilder, boolean willNotifyObservers) {
        DbRequest<T> request = new DbRequest<>();
        // A null list is ignored, so the request runs with no entities.
        request.addAllEntities(entities);
        request.setCallback(callback);
        request.setNotifyObservers(willNotifyObservers);
        request.setStatementBuilder(queryBuilder);
        request.setEntityClass(entityClass);
        request.setOperation(OP_BATCH_CREATE_OR_UPDATE);
        enqueue(request);
    }

    public <T> void queryAllAsync(Class<T> clazz, ResultCallback2 callback, StatementBuilder<?, ?> queryBuilder) {
        DbRequest<T> request = new DbRequest<>();
        request.setEntityClass(clazz);
        request.setCallback(callback);
        request.setStatementBuilder(queryBuilder);
        request.setOperation(OP_QUERY_ALL);
        enqueue(request);
    }

    public <T> void queryLastAsync(Class<T> clazz, ResultCallback2 callback, StatementBuilder<?, ?> builder) {
        DbRequest<T> request = new DbRequest<>();
        request.setEntityClass(clazz);
        request.setStatementBuilder(builder);
        request.setCallback(callback);
        request.setOperation(OP_QUERY_LAST);
        enqueue(request);
    }

    public <T> void queryFirstAsync(Class<T> clazz, ResultCallback2 callback, StatementBuilder<?, ?> builder) {
        DbRequest<T> request = new DbRequest<>();
        request.setEntityClass(clazz);
        request.setStatementBuilder(builder);
        request.setCallback(callback);
        request.setOperation(OP_QUERY_FIRST);
        enqueue(request);
    }

    /**
     * On the worker, this becomes updateObject. The callback then receives the row count boxed as
     * an Integer, -1 on failure.
     */
    public <T> void updateAsync(T obj, ResultCallback2 callback, StatementBuilder<?, ?> deleteBuilder, boolean willNotifyObservers) {
        DbRequest<T> request = new DbRequest<>();
        request.addEntity(obj);
        request.setNotifyObservers(willNotifyObservers);
        request.setStatementBuilder(deleteBuilder);
        request.setEntityClass((Class<T>) obj.getClass());
        request.setCallback(callback);
        request.setOperation(OP_SAVE);
        enqueue(request);
    }

    /**
     * The result is stored on the request itself, and what=1 routes the message to mainHandler, so
     * the callback always runs on the main thread.
     */
    public final <T> void postResult(final DbRequest<T> request, Object result) {
        request.setResult(result);
        Message message = Message.obtain(mainHandler);
        message.what = 1;
        message.obj = request;
        message.sendToTarget();
    }

    /**
     * Adds under the lock and starts the worker if none is marked running. It then signals once,
     * so a worker waiting on an empty queue wakes for this request. Example: the first call starts
     * "DBThread"; later calls only add and signal.
     */
    public final <T> void enqueue(DbRequest<T> request) {
        queueLock.lock();
        requestQueue.add(request);
        if (!running || workerThread == null) {
            running = true;
            workerThread = new Thread(new DbWorker(), "DBThread");
            workerThread.start();
        }
        queueCondition.signal();
        queueLock.unlock();
    }

    /**
     * Reads the result back from the request that postResult attached. The callback is never null
     * here, because processRequest posts only when one is set.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DbRequest request = (DbRequest) msg.obj;
                request.getCallback().onResult(request.getResult());
            }
        }
    };

    public class DbWorker<T> implements Runnable {

        @Override
        public void run() {
            while (isRunning()) {

                getQueueLock().lock();
                try {
                    // await releases the lock while waiting. After waking, the size is checked
                    // again, so a wake-up with an empty queue yields no request and the loop
                    // simply repeats.
                    if (getRequestQueue().size() <= 0) {
                        getQueueCondition().await();
                    }

                    DbRequest<T> dbRequest = null;
                    if (getRequestQueue().size() > 0) {
                        dbRequest = (DbRequest<T>) getRequestQueue().remove(0);
                    }
                    // The lock is released before the database work, so enqueue callers are not
                    // blocked while a request runs.
                    getQueueLock().unlock();
                    if (dbRequest != null) {
                        try {
                            runRequest(DbManager.this, dbRequest);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (InterruptedException e) {
                    // await reacquires the lock before throwing InterruptedException, so it is
                    // released here and the loop goes on.
                    getQueueLock().unlock();
                }
            }
        }
    }

    public static void runRequest(DbManager dbManager, DbRequest dbRequest) {
        dbManager.processRequest(dbRequest);
    }

    public static ArrayList getRequestQueue() {
        return requestQueue;
    }

    public static boolean isRunning() {
        return running;
    }

    public static Condition getQueueCondition() {
        return queueCondition;
    }

    public static Lock getQueueLock() {
        return queueLock;
    }

    /**
     * Single-entity operations act on the last entity in the request. Example: an OP_SAVE request
     * holding two entities updates only the second. An unknown operation leaves the result null,
     * and that null is still posted.
     */
    public final <T> void processRequest(DbRequest<T> request) {
        Object result = null;
        switch (request.getOperation()) {
            case OP_SAVE:
                if (request.getLastEntity() != null) {
                    result = updateObject(request.getLastEntity(), request.isNotifyObservers());
                }
                break;
            case OP_CREATE:
                if (request.getLastEntity() != null) {
                    result = createObject(request.getLastEntity(), request.isNotifyObservers());
                }
                break;
            case OP_DELETE:
                if (request.getLastEntity() != null) {
                    result = deleteObject(request.getLastEntity(), (StatementBuilder<Object, ?>) request.getStatementBuilder(), request.isNotifyObservers());
                }
                break;
            case OP_BATCH_CREATE_OR_UPDATE:
                createOrUpdateList(request.getEntities(), request.getEntityClass(), request.isNotifyObservers());
                break;
            case OP_QUERY_ALL:
                result = queryAll(request.getEntityClass(), (StatementBuilder<Object, ?>) request.getStatementBuilder());
                break;
            case OP_QUERY_LAST:
                result = queryLast(request.getEntityClass(), (StatementBuilder<Object, ?>) request.getStatementBuilder());
                break;
            case OP_QUERY_FIRST:
                result = queryFirst(request.getEntityClass(), (StatementBuilder<Object, ?>) request.getStatementBuilder());
                break;

            default:
                break;
        }

        // Requests without a callback are fire-and-forget; no message is sent.
        if (request.getCallback() != null) {
            postResult(request, result);
        }
    }

    /**
     * Unchecked cast: the returned DAO's type parameter is whatever the caller infers, with no
     * check against claz.
     */
    public <T> Dao<T, ?> getDao2(Class<?> claz) throws SQLException {
        return (Dao<T, ?>) getHelper().getDao(claz);
    }


    public <T, ID> Dao<T, ID> getTypedDao(Class<T> claz) throws SQLException {
        return getHelper().getDao(claz);
    }

    //_____________________________________________________________
    //维护操作

    public DatabaseHelper getHelper() {
        // Each call goes through the synchronized singleton getter, so every DAO comes from the
        // one shared helper.
        return DatabaseHelper.getInstance(appContext);
    }
}
