/*
 * Each getStatistics call builds a new TipsRepository and returns its today-statistics stream as
 * it is, without adding schedulers or error handling of its own.
 */
package microplanimpl;

import com.fenvatia.haoqing.bean.BelriMexBean;
import com.fenvatia.haoqing.common.HttpResponse;

import app.firstpage.TipsRepository;
import app.micro.plan.BelriMexApi;
import io.reactivex.Observable;

/** Reads the micro-habit statistics from the server (TipsRepository.getBelriMexTodayStatistics). */
public class BelriMexApiImpl implements BelriMexApi {

    @Override
    public Observable<HttpResponse<BelriMexBean.BelriMexStatisticsBean>> getStatistics() {
        return new TipsRepository().getBelriMexTodayStatistics();
    }
}
