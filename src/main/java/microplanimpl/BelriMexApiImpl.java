package microplanimpl;

import com.fenvatia.haoqing.bean.BelriMexBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.main.net.MainHttpService;

import app.micro.plan.BelriMexApi;
import app.util7.ApiManager2;
import io.reactivex.Observable;
import schedulers.RxSchedulers;

/** Reads the micro-habit statistics from the server (MainHttpService). */
public class BelriMexApiImpl implements BelriMexApi {

    @Override
    public Observable<HttpResponse<BelriMexBean.BelriMexStatisticsBean>> getStatistics() {
        ApiManager2 manager = ApiManager2.getInstance();
        return manager.getRetrofitService(MainHttpService.class)
                .getBelriMexTodayStatistics()
                .subscribeOn(manager.obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }
}
