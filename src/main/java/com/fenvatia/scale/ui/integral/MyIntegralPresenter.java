/*
 * Drives the points screen. It loads home data and banner data over the network, splits the task
 * list into two groups, pushes each part to the view, and submits collected point bubbles back to
 * the server. The view supplies the Context used by every request subscriber. init must run before
 * any home-data response arrives, because it creates the lists that splitTaskList clears and
 * fills. The constructor's EventBus registration has to be matched by clear, since the bus holds
 * the presenter until it is unregistered.
 */
package com.fenvatia.scale.ui.integral;

import android.content.Context;

import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.HttpResponse;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.integral.seckill.SeckillCommodityBean;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessages;
import logging.Logger;

public class MyIntegralPresenter implements IntegralContract.IntegralPresenter {

    private static final String TAG = "MyIntegralPresenter";

    private final IntegralContract.IntegralView view;
    /**
     * Filled only through splitTaskList, which reuses the same list instances, so the view
     * receives the same list objects on every reload.
     */
    private List<TaskListBean> newTaskList;
    private List<TaskListBean> dailyTaskList;
    private List<HubbleBean> hubbleBeans;
    /**
     * Replaced wholesale by each home-data response. It is appended to locally, as an integer from
     * DateUtils2 in DATE_NUM format, when a sign-in credit is collected.
     */
    private List<Integer> signDays;
    private final Context context;

    /**
     * Event delivery can begin as soon as the presenter exists, even before init. clear is the
     * only place that unregisters.
     */
    public MyIntegralPresenter(IntegralContract.IntegralView view) {
        this.view = view;
        context = view.getContext();
        EventBus.getDefault().register(this);
        Logger.debug(TAG,"register");
    }

    /**
     * Type 0 goes to newTaskList and every other value goes to dailyTaskList; for example, types
     * 0, 1, 0, 2 put two tasks in each. A null input returns before the clears, so both lists keep
     * their previous contents.
     */
    private void splitTaskList(List<TaskListBean> taskListBeans) {
        if (taskListBeans == null) return;

        newTaskList.clear();
        dailyTaskList.clear();

        for (TaskListBean bean : taskListBeans) {
            if (bean.getTaskType() == 0) {
                newTaskList.add(bean);
            } else {
                dailyTaskList.add(bean);
            }
        }
    }

    @Override
    public void collectHubble(final List<HubbleBean> hubbleBean) {
        if (hubbleBean == null) return;

        boolean isSign = false;  // 如果收集了签到积分

        // Every log id is followed by a comma, so log ids 11 and 12 produce "11,12," with a
        // trailing comma. Bubbles without credits add nothing, and if no bubble has credits an
        // empty string is still sent.
        StringBuilder ids = new StringBuilder();
        for (HubbleBean bean : hubbleBean) {
            List<HubbleBean.CreditListBean> collectIds = bean.getCreditList();
            if (collectIds != null && collectIds.size() > 0) {
                for (HubbleBean.CreditListBean creBean : collectIds) {
                    ids.append(creBean.getLogId()).append(",");
                    if (creBean.getType() == EnumIntegralTask.TASK_SIGN.getTaskId()) {
                        isSign = true;
                    }
                }
            }
        }

        // This runs before the request is sent, so the calendar shows today as signed regardless
        // of the server's answer.
        if (isSign) { // 如果收集了签到积分，则在日历上更新签到提示
            signDays.add(DateUtils2.formatToInt(new Date(), EnumDateFormatter.DATE_NUM));
            view.showSiginCalendar(signDays);
        }

        Logger.debug(TAG, "collectHubble taskIds = " + ids);
        new TaskApi().collectHubble(ids.toString())
                .subscribe(new ContextSubscriber<HttpResponse<String>>(context) {
                    @Override
                    public void onNext(HttpResponse<String> httpResponse) {
                        super.onNext(httpResponse);

                        Logger.debug(TAG, "collectHubble response = " + httpResponse.toString());

                        if (httpResponse == null || httpResponse.getResult() == null) return;

                        // A result code of 0 is the only case that reports the collected points.
                        // Any other code, or a missing result, ends without further action.
                        if (httpResponse.getResult().getCode() == 0) {
                            reportCreditScope(hubbleBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.debug(TAG, "collectHubble onError = " + e.getMessage());
                    }
                });
    }

    /**
     * Adds scopeUpdate over every credit of every bubble; for example, credits of 5 and 10 in one
     * bubble plus 3 in another report 18. Bubbles whose credit list is null contribute nothing.
     */
    private void reportCreditScope(List<HubbleBean> hubbleBean) {
        int totalScope = 0;
        for (int i = 0; i < hubbleBean.size(); i++) {
            List<HubbleBean.CreditListBean> credit = hubbleBean.get(i).getCreditList();
            if (credit != null) {
                for (int j = 0; j < credit.size(); j++) {
                    totalScope += credit.get(j).getScopeUpdate();
                }
            }

        }
        SensorsTracker.getInstance().trackCollectIntegral(totalScope);
    }

    @Override
    public void getFamily() {
        // The banner list goes to view.showEden. A null response returns early and leaves what the
        // view shows unchanged.
        new TaskApi().getBannerList()
                .subscribe(new ContextSubscriber<HttpResponse<List<IntegranBannerBean>>>(context) {


                    @Override
                    protected void onRequestStart() {
                        super.onRequestStart();
                        // Loading is turned on when the request starts and off in onComplete or onError.
                        view.showLoading(true);
                    }

                    @Override
                    public void onNext(HttpResponse<List<IntegranBannerBean>> listHttpResponse) {
                        super.onNext(listHttpResponse);

                        if (listHttpResponse == null) return;
                        Logger.debug(TAG, "getFamily response = " + listHttpResponse);

                        view.showEden(listHttpResponse.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.debug(TAG, "getFamily onError = " + e.toString());
                        view.showLoading(false);
                    }
                });
    }

    @Override
    public void clear() {
        // Must be called when the view goes away. After this the presenter no longer receives
        // report or seckill events.
        EventBus.getDefault().unregister(this);
        Logger.debug(TAG, "clear");
    }

    @Override
    public void getHomeData() {
        // One response carries the whole screen state, and each view method below is given the
        // part it shows.
        new TaskApi().getHomeData()
                .subscribe(new ContextSubscriber<HttpResponse<IntegralHomeBean>>(context) {
                    @Override
                    protected void onRequestStart() {
                        super.onRequestStart();
                        view.showLoading(true);
                    }

                    @Override
                    public void onNext(HttpResponse<IntegralHomeBean> resopnse) {
                        super.onNext(resopnse);

                        Logger.debug(TAG, "getHomeData response = " + resopnse.toString());

                        if (resopnse == null || resopnse.getData() == null) return;

                        // All fields are updated before any view method runs, so splitTaskList has
                        // refilled both task lists by the time they are shown.
                        IntegralHomeBean homeBean = resopnse.getData();

                        // 签到日期
                        signDays = homeBean.getSignList();

                        // 任务列表同步
                        splitTaskList(homeBean.getTaskList());

                        // This replaces the list created in init with the server's list, so that
                        // empty instance is discarded after the first successful load.
                        hubbleBeans = homeBean.getGroupList();

                        // 同步签到信息
                        view.showSiginCalendar(signDays);
                        // 同步新手任务
                        view.showNewTask(newTaskList);
                        // 同步日常任务
                        view.showDailyTask(dailyTaskList);
                        // 同步奖励任务
                        view.showBonusTask(resopnse.getData().getAwardTaskList());
                        // 同步气泡
                        view.showHubble(hubbleBeans);
                        // 刷新总积分
                        view.sycnTotalScore(homeBean.getTotalScope());
                        // 刷新积分提示
                        view.showIntegralTip(homeBean.getTips());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.debug(TAG, "getHomeData onError = " + e.getMessage());
                        view.showLoading(false);

                    }
                });
    }

    @Override
    public void init() {
        // splitTaskList uses the task lists without a null check, so this must run before the
        // first home-data response.
        newTaskList = new ArrayList<>();
        dailyTaskList = new ArrayList<>();
        hubbleBeans = new ArrayList<>();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(EventMessages.ReportEvent event) {
        Logger.debug(TAG, "onReportEvent event " + " = " + event.getTaskId());
        // Only the weight-record task triggers a full reload of home data; report events for other
        // task ids are only logged. ThreadMode.MAIN delivers on the main thread, so the view
        // updates that follow run there.
        if (event.getTaskId() == EnumIntegralTask.TASK_RECORD_WEIGHT.getTaskId()) {
            getHomeData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeckillClickEvent(EventMessages.SeckillClickEvent event) {
        // Forwards the commodity with its position and tab index unchanged, and the presenter
        // keeps none of it.
        SeckillCommodityBean bean = event.getCommodity();
        view.seckillClick(bean, event.getPosition(), event.getTabIndex());
    }
}
