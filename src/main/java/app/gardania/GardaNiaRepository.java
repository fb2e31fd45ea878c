package app.gardania;

import io.reactivex.Observable;

import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;

import gardania.dao.GardaNiaDetailDao;

import java.util.List;

public  class GardaNiaRepository extends BaseModel {

    /**
     * deviceId is wrapped in single quotes before the DAO call. The query runs on obtainIoThread()
     * and results arrive on a_2.c().
     */
    public Observable<List<GardaNiaDetailBean>> queryDetailList(int status, String deviceId) {
        return  getDatabase(BaseApplication.mContext, GardaNiaDetailDao.class)
                .queryByStatusAndType(2, 1, status,"'"+deviceId+"'")
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only time is quoted here; deviceId reaches the DAO unchanged.
     */
    public Observable<List<GardaNiaDetailBean>> queryDetailListByFilter(int status, String time,String deviceId) {
        return getDatabase(BaseApplication.mContext, GardaNiaDetailDao.class)
                .queryByStarttimes(status,"'"+time+"'",deviceId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
