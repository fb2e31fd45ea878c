package com.fenvatia.haoqing.dralerex.main.offline;

import android.content.Context;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.logic.db.DbManager;
import com.fenvatia.lib.application.BaseApplication;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.fenvatia.haoqing.ui.base.BaseModel;

import app.rope.dao.HeartRateDao;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Reads the rope's offline rows (table_90) and their heart-rate records (table_91) on the io
 * thread, through HeartRateDao where it has the query; start-time lists are bound one value each. Rows synced from the rope
 * carry offline type 2. Values go into the own queries as arguments.
 */
public class OfflineRowLoader extends BaseModel {

    /** Offline type of rows read from the rope's offline store. */
    public static final int OFFLINE_TYPE = 2;

    /** The user's offline rows (userKey is the user id as text), latest first. */
    public Observable<List<RopeV2RowDetailBean>> loadOfflineRows(Context context, String userKey) {
        return rows(context, Integer.parseInt(userKey), null, null);
    }

    /** The user's offline rows from the rope of this MAC. */
    public Observable<List<RopeV2RowDetailBean>> queryOfflineRows(Context context, String macNo) {
        return rows(context, UserManager.getInstance().getUserId(), macNo, null);
    }

    /** The user's offline rows from this MAC whose start time is in the comma-separated list. */
    public Observable<List<RopeV2RowDetailBean>> queryRowsByStartTimes(int userId, String macNo, String startTimes) {
        return rows(BaseApplication.mContext, userId, macNo, startTimes);
    }

    /** The user's heart-rate records. */
    public Observable<List<RopeV2HeartRateBean>> loadHeartRates(Context context, int userId) {
        return getDatabase(context, HeartRateDao.class).queryAllByUserIdDesc(userId);
    }

    /** The user's heart-rate records of the training that started at startTime. */
    public Observable<List<RopeV2HeartRateBean>> fetchHeartRates(int userId, int startTime) {
        return getDatabase(BaseApplication.mContext, HeartRateDao.class).queryByUserAndStartTime(userId, startTime);
    }

    /** The user's heart-rate records whose start time is in the comma-separated list. */
    public Observable<List<RopeV2HeartRateBean>> queryHeartRatesByStartTimes(int userId, String startTimes) {
        return Observable.fromCallable(() -> {
            QueryBuilder<RopeV2HeartRateBean, ?> qb = DbManager.getInstance(BaseApplication.mContext).<RopeV2HeartRateBean>getDao2(RopeV2HeartRateBean.class).queryBuilder();
            qb.where().eq(RopeV2HeartRateBean.USERID, new SelectArg(userId)).and().in(RopeV2HeartRateBean.STARTTIME, args(startTimes));
            return qb.query();
        }).subscribeOn(obtainIoThread());
    }

    private Observable<List<RopeV2RowDetailBean>> rows(Context context, int userId, String macNo, String startTimes) {
        return Observable.fromCallable(() -> {
            QueryBuilder<RopeV2RowDetailBean, ?> qb = DbManager.getInstance(context).<RopeV2RowDetailBean>getDao2(RopeV2RowDetailBean.class).queryBuilder();
            Where<RopeV2RowDetailBean, ?> where = qb.where();
            where.eq(RopeV2RowDetailBean.USERID, new SelectArg(userId)).and().eq(RopeV2RowDetailBean.OFFILNE_TYPE, new SelectArg(OFFLINE_TYPE));
            if (macNo != null) where.and().eq(RopeV2RowDetailBean.MACNO, new SelectArg(macNo));
            if (startTimes != null) where.and().in(RopeV2RowDetailBean.STARTTIME, args(startTimes));
            qb.orderBy(RopeV2RowDetailBean.STARTTIME, false);
            return qb.query();
        }).subscribeOn(obtainIoThread());
    }

    /** "1,2,3" as query arguments; blank parts are skipped (an empty list matches no row). */
    private static Object[] args(String csv) {
        List<Object> list = new ArrayList<>();
        for (String part : csv.split(",")) {
            if (!part.trim().isEmpty()) list.add(new SelectArg(Integer.parseInt(part.trim())));
        }
        if (list.isEmpty()) list.add(new SelectArg(Integer.MIN_VALUE));
        return list.toArray();
    }
}
