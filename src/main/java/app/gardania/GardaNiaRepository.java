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
     * The DAO quotes deviceId as an SQL string. The query runs on obtainIoThread() and results
     * arrive on the main thread.
     */
    public Observable<List<GardaNiaDetailBean>> queryDetailList(int status, String deviceId) {
        return  getDatabase(BaseApplication.mContext, GardaNiaDetailDao.class)
                .queryByStatusAndType(2, 1, status, deviceId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The DAO quotes the string arguments as SQL strings.
     */
    public Observable<List<GardaNiaDetailBean>> queryDetailListByFilter(int status, String time,String deviceId) {
        return getDatabase(BaseApplication.mContext, GardaNiaDetailDao.class)
                .queryByStarttimes(status, time, deviceId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
