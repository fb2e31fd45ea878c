/*
 * Wraps rope-session database queries for heart rates and row details as RxJava Observables. Each
 * load method gets a DAO through getDatabase, subscribes on the scheduler from obtainIoThread and
 * delivers results on the Android main thread. Some methods take the caller's Context and others
 * use BaseApplication.mContext. deleteRows is built differently: it creates its own Observable
 * around RopeV2OfflineDbManager and sets no schedulers.
 */
package app.rope.data;

import io.reactivex.Observable;

import android.content.Context;

import app.rope.dao.HeartRateDao;
import app.rope.dao.RowDetailDao;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineDbManager;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RopeDataRepository extends BaseModel {
    
    public Observable<List<RopeV2HeartRateBean>> loadHeartRates(Context context, int userId) {
            return getDatabase(context, HeartRateDao.class).queryAllByUserIdDesc(userId)
                    .subscribeOn(obtainIoThread())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<RopeV2RowDetailBean>> loadRowDetails(Context context, String bleMac) {
            // The user id comes from the stored login, not a parameter. The MAC goes in bare, since
            // the DAO quotes it itself.
            return getDatabase(context, RowDetailDao.class)
                    .queryQualifiedByMacDurationCount(UserInfoUtil.getInstance().getStoredUId(), bleMac,10,1)
                    .subscribeOn(obtainIoThread())
                    .observeOn(AndroidSchedulers.mainThread());
    }
    
    public Observable<List<RopeV2HeartRateBean>> loadHeartRatesRange(int bleMac, int ts) {
            // Uses the application context rather than a caller-supplied one, so it can be called
            // without an Activity.
            return getDatabase(BaseApplication.mContext, HeartRateDao.class).queryByUserAndStartTime(bleMac,ts)
                    .subscribeOn(obtainIoThread())
                    .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * sql is handed to the DAO unchanged.
     */
    public Observable<List<RopeV2RowDetailBean>> loadFilteredRowDetails(int bleMac, String times, String sql) {
        // times is wrapped in single quotes here, unlike the MAC in loadRowDetails, so the DAO
        // receives it already quoted; for example, 123 arrives as '123'.
        return getDatabase(BaseApplication.mContext, RowDetailDao.class).queryByMacAndStartTimes(bleMac,"'" + times + "'",sql)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    public Observable<Boolean> deleteRows(Context context, List<RopeV2RowDetailBean> ropeV2RowDetailBeans) {
        // No subscribeOn or observeOn is applied, so the delete runs on whichever thread
        // subscribes. An exception thrown by delete goes to onError instead of onNext.
        return Observable.create(emitter -> {
            new RopeV2OfflineDbManager(context).delete(ropeV2RowDetailBeans, RopeV2RowDetailBean.class);
            // Emits true exactly once after delete returns; there is no false result, and a
            // failure shows up only as an error.
            emitter.onNext(true);
            emitter.onComplete();
        });
    }
    
    /**
     * key is passed exactly as given, without the quoting that loadFilteredRowDetails adds.
     */
    public Observable<List<RopeV2HeartRateBean>> loadHeartRatesByKey(int bleMac, String key) {
        return getDatabase(BaseApplication.mContext, HeartRateDao.class).queryByUserAndStartTimes(bleMac,key)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
