package app.statistics.repository;

import rx.Observable2;

import app.statistics.remote.StatisticsApi;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepListBean;

import javax.inject.Inject;
import javax.inject.Singleton;

import annotations2.NonNull2;
import statistics.request.StatisticsRequestRepository;

/**
 * 统计功能数据仓库实现类
 * 用于从远程API获取统计数据
 */
@Singleton
public final class StatisticsStepListRepository implements StatisticsApi {


    @Inject
    public StatisticsStepListRepository() {
    }

    /**
     * 发起HTTP请求
     */
    @NonNull2
    @Override
    public Observable2<HttpResponse<StatisticsStepListBean>> getStepList(int dateStart, int dateEnd) {
        // Each call creates its own StatisticsRequestRepository and passes dateStart and dateEnd
        // through unchanged. Nothing is kept between calls.
        return new StatisticsRequestRepository().fetchStepHistoryByRange(dateStart, dateEnd);
    }
}
