package app.statistics.remote;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepListBean;

import io.reactivex.Observable;

/** The server's step statistics; StatisticsStepListRepository implements it. */
public interface StatisticsApi {
    /** Steps recorded between the two times (seconds). */
    Observable<HttpResponse<StatisticsStepListBean>> getStepList(int dateStart, int dateEnd);
}
