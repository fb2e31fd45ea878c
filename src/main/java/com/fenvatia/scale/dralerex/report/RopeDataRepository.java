package com.fenvatia.scale.dralerex.report;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.scale.dralerex.RopeV2HttpService;
import com.fenvatia.scale.dralerex.bean.RopeV2RecordPageBean;
import com.fenvatia.scale.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The older rope V2 report page's data, written from its caller (RopeV2ReportPresenter): the rope
 * service's record list, statistics total and statistics page (the older RopeV2HttpService's
 * data/v2/list.json, statistic_total.json, statistic_page.json), run as the program's rope
 * repositories run theirs (io thread, answer on the main thread). The date type is sent as its
 * value (day 1 … total 4). Chosen here, as the callers give none: the record list starts at
 * startTime 0 (all records); the statistics total and page take the caller's count as their time
 * field (startTime, lastTimeStamp; the callers pass 0: all records, from the newest); the total
 * covers every rope (no macNo); a statistics page holds PAGE_LIMIT rows.
 */
public class RopeDataRepository extends BaseModel {

    /** Rows per statistics page (chosen here). */
    static final int PAGE_LIMIT = 20;

    private RopeV2HttpService service() {
        return getRetrofitService(RopeV2HttpService.class);
    }

    public Observable<HttpResponse<RopeV2RecordPageBean>> getRopeData(RopeV2Enums.DateType type, int size, int current) {
        return service().getRopeRecordPage(type.getValue(), size, current, 0)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean>> getStatisticsData(RopeV2Enums.DateType type, int count) {
        return service().getRopeStatisticTotal(type.getValue(), count, null)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<RopeV2StatisticPageBean>> getStatisticsPageData(RopeV2Enums.DateType type, int count) {
        return service().getRopeStatisticPage(type.getValue(), PAGE_LIMIT, count)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
