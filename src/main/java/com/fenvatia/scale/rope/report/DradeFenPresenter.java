package com.fenvatia.scale.rope.report;

import android.content.Context;

import com.fenvatia.scale.rope.RopeEvents.PullDataCompleteEvent;
import com.fenvatia.scale.rope.RopeEvents.QueryReportDataEvent;
import com.fenvatia.scale.rope.RopeEvents.RopeDeleteEvent;
import com.fenvatia.scale.rope.RopeEvents.SyncHistoryEvent;
import com.fenvatia.scale.rope.bean.RopeDailyBean;
import com.fenvatia.scale.rope.data.RopeHistoryRepository;
import com.fenvatia.scale.rope.db.RopeRowDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Holds the latest report data. Delete, pull-complete and non-empty sync all re-query. The result
 * lands in onQueryReportDataEvent, which redraws the selected tab.
 */
public class DradeFenPresenter implements DradeFenContract.Presenter {

    DradeFenContract.View view;

    private Context context;

    private RopeDailyBean currentBean;
    private List<RopeDailyBean> weekBeans, dayBeans;

    public DradeFenPresenter(DradeFenContract.View view) {
        this.view = view;
        context = view.getContext();
        EventBus.getDefault().e(this);
    }


    @Override
    public List<RopeDailyBean> getDayBeans() {
        return dayBeans;
    }

    @Override
    public RopeDailyBean getCurrentBean() {
        return currentBean;
    }

    @Override
    public void initData() {
        RopeHistoryRepository.getInstance(context).queryReportData();
    }


    @Override
    public void deleteData(RopeRowDetailBean bean) {
        Timber.d(" 删除数据 " + bean.toString(), new Object[0]);
        RopeHistoryRepository.getInstance(context).deleteData(bean);
    }

    @Override
    public void clear() {
        EventBus.getDefault().g(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delectDataEvent(RopeDeleteEvent event) {
        Timber.d("delectDataEvent: report ", new Object[0]);
        RopeHistoryRepository.getInstance(context).queryReportData();
    }

    /**
     * Starts on TYPE_DETAIL, matching the first tab clicked in init.
     */
    private int type = DradeFenFragment.TYPE_DETAIL;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPullDataCompleteEvent(PullDataCompleteEvent event) {
        RopeHistoryRepository.getInstance(context).queryReportData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryReportDataEvent(QueryReportDataEvent event) {
        // All three lists are replaced together before the view redraws for the stored type.
        currentBean = event.getCurrentBean();
        weekBeans = event.getWeekBeans();
        dayBeans = event.getDayBeans();
        view.onTabChanged(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncHostorySuccEvent(SyncHistoryEvent event) {
        // A sync that brought no records does not reload.
        if (event.getCount() > 0) {
            RopeHistoryRepository.getInstance(context).queryReportData();
        }
    }


    @Override
    public List<RopeDailyBean> getWeekBeans() {
        return weekBeans;
    }
}
