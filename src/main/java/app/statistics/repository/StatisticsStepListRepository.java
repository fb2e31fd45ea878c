/*
 * Singleton implementation of StatisticsApi whose one method passes a step-history date range to a
 * new StatisticsRequestRepository and returns its Observable unchanged.
 */
package app.statistics.repository;

import io.reactivex.Observable;

import app.statistics.remote.StatisticsApi;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepListBean;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.annotation.NonNull;
import statistics.request.StatisticsRequestRepository;

/**
 * 统计功能数据仓库实现类
 * 用于从远程API获取统计数据
 */
@Singleton
public final class StatisticsStepListRepository implements StatisticsApi {


    /**
     * Empty injectable constructor lets Hilt build this with no dependencies.
     */
    @Inject
    public StatisticsStepListRepository() {
    }

    /**
     * 发起HTTP请求
     */
    @NonNull
    @Override
    public Observable<HttpResponse<StatisticsStepListBean>> getStepList(int dateStart, int dateEnd) {
        // A new request repository is made on every call, so no state is kept here between
        // queries.
        return new StatisticsRequestRepository().fetchStepHistoryByRange(dateStart, dateEnd);
    }
}
