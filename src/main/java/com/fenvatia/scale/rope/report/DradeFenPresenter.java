/*
 * Loads and holds the rope report data for DradeFenFragment. initData starts a week query on
 * RopeDataManager for the stored device MAC. So do a TrainState event, a FlagHolder event, and an
 * IntState event with a positive value. The result comes back as a DailyData event, whose handler
 * stores the current day, the week list and the last 30 days, then asks the view to redraw the
 * stored tab. The constructor registers on EventBus and clear unregisters, so clear has to be
 * called when the view goes away.
 */
package com.fenvatia.scale.rope.report;

import android.content.Context;

import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.rope3.RopeDataManager;
import rope.ble.DeviceConstants;
import rope.ble.RopeModels;
import timber.log.Timber;

public class DradeFenPresenter implements DradeFenContract.Presenter {

    DradeFenContract.View view;

    private Context context;

    /**
     * These are null until the first DailyData event. The getters return them as they are, so the
     * view checks for null.
     */
    private RopeDailyBean currentBean;
    private List<RopeDailyBean> weekBeans, dayBeans;

    public DradeFenPresenter(DradeFenContract.View view) {
        this.view = view;
        context = view.getContext();
        EventBus.getDefault().register(this);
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
        RopeDataManager.getInstance(context).queryWeekData(DeviceConstants.deviceMac);
    }


    @Override
    public void deleteData(RopeRowDetailBean bean) {
        Timber.d(" 删除数据 " + bean.toString(), new Object[0]);
        RopeDataManager.getInstance(context).deleteRow(bean);
    }

    @Override
    public void clear() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delectDataEvent(RopeModels.TrainState event) {
        Timber.d("delectDataEvent: report ", new Object[0]);
        RopeDataManager.getInstance(context).queryWeekData(DeviceConstants.deviceMac);
    }

    /**
     * Starts on the detail tab. The fragment sets it on each tab change, and it is read again when
     * a query result arrives.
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
    public void onPullDataCompleteEvent(RopeModels.FlagHolder event) {
        RopeDataManager.getInstance(context).queryWeekData(DeviceConstants.deviceMac);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryReportDataEvent(RopeModels.DailyData event) {
        // All three lists are replaced together before the view redraws for the stored type. The
        // query hands on every day; the day tab shows the last 30 (today and the 29 before).
        currentBean = event.getDailyBean();
        weekBeans = event.getTrainList();
        dayBeans = event.getHistoryList() == null ? null
                : RopeDataManager.getInstance(context).filterDaysFromToday(event.getHistoryList(), 30);
        view.onTabChanged(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncHostorySuccEvent(RopeModels.IntState event) {
        // Only positive values trigger a new query; zero and negative values are ignored.
        if (event.getValue() > 0) {
            RopeDataManager.getInstance(context).queryWeekData(DeviceConstants.deviceMac);
        }
    }


    @Override
    public List<RopeDailyBean> getWeekBeans() {
        return weekBeans;
    }
}
