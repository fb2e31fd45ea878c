/*
 * Backs the points screen: it fetches home data, multi-tasks, banners and notification config
 * through IntegralModel and pushes each result to the IntegralView, and sends collect requests for
 * grouped credit entries. The constructor registers it on the default EventBus and clear()
 * unregisters it, so clear() must be called when the screen is torn down. While registered, it
 * forwards seckill click events to the view on the main thread. init() must run before a home
 * response with a task list arrives, because splitTasks clears and fills the lists that init
 * creates. The sign-in list stored by getHomeData is later appended to by loadHubbleGroups.
 */
package com.fenvatia.haoqing.integral;

import android.text.TextUtils;

import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.integral.bean.IntegralNotificationBean;
import com.fenvatia.haoqing.integral.seckill.SeckillCommodityBean;
import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGiftBean;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.registry.ServiceRegistry;
import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyIntegralPresenter implements MyIntegralContract.Presenter {

    private static final String TAG = "MyIntegralPresenter";

    /**
     * Sign-in days from the latest home response, kept as the same list object the bean returned,
     * so loadHubbleGroups appends into it directly; null until a home response with data arrives.
     */
    private List<Integer> signList;
    /**
     * Tasks whose taskType is 0, refilled by splitTasks on each home response.
     */
    private List<TaskListBean> newTasks;
    /**
     * Tasks with any taskType other than 0, refilled by splitTasks alongside newTasks.
     */
    private List<TaskListBean> dailyTasks;
    /**
     * The empty list from init is replaced wholesale by the group list of each home response,
     * which may be null.
     */
    private List<HubbleBean> hubbleList;

    private final MyIntegralContract.IntegralView view;
    /**
     * Stays null when the config string is empty, so callers of getNewUserGift must handle null.
     */
    private NewUserGiftBean newUserGift;

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber registers
     * twice.
     */
    public MyIntegralPresenter(MyIntegralContract.IntegralView pview) {
        view = pview;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Logger.debug(TAG, "register");
    }

    @Override
    public NewUserGiftBean getNewUserGift() {
        return newUserGift;
    }

    /**
     * Undoes the constructor's registration; without it the bus keeps a reference to this
     * presenter and the view.
     */
    @Override
    public void clear() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Logger.debug(TAG, "clear");
    }

    /**
     * Resets the task lists and parses the new-user gift from the remote config key, skipping
     * parsing when the value is empty.
     */
    @Override
    public void init() {
        newTasks = new ArrayList<>();
        dailyTasks = new ArrayList<>();
        hubbleList = new ArrayList<>();

        String newUserGiftJson = ServiceRegistry.getInstance().getConfig().getStr("new_user_credit_exchange_info");

        if (!TextUtils.isEmpty(newUserGiftJson)) {
            newUserGift = FDJsonUtil.fromJson(newUserGiftJson, NewUserGiftBean.class);
        }
    }


    /**
     * 获取记录数据
     */
    @Override
    public void getHomeData() {
        // Two independent requests start here, and only this first one drives the loading
        // indicator through onStart, onComplete and onError.
        new IntegralModel().getHomeData().subscribe(new SimpleDisposableObserver<HttpResponse<IntegralHomeBean>>(BaseApplication.mContext) {

            @Override
            public void onNext(HttpResponse<IntegralHomeBean> response) {
                super.onNext(response);
                Logger.debug(TAG, "getHomeData response = " + response.toString());

                // With no data the view is left unchanged, and onComplete still hides the loading
                // indicator.
                if (response.getData() == null) {
                    return;
                }
                final IntegralHomeBean homeBean = response.getData();

                // The fields are updated before the view calls below, because those calls pass the
                // fields rather than the bean's lists.
                setSignList(homeBean.getSignList());
                // A null task list leaves the previous new and daily lists as they were, so the
                // view is shown stale tasks.
                splitTasks(homeBean.getTaskList());
                setHubbleList(homeBean.getGroupList());

                view.showSiginCalendar(signList);
                view.showNewTask(newTasks);
                view.showDailyTask(dailyTasks);
                view.showBonusTask(response.getData().getAwardTaskList());
                view.showHubble(hubbleList);
                view.sycnTotalScore(homeBean.getTotalScope());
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

            @Override
            protected void onStart() {
                super.onStart();
                view.showLoading(true);
            }
        });

        // The view only receives multi-tasks when checkIsAskSuccess(false) passes; failures here
        // are left to the base observer and never touch loading.
        new IntegralModel().getMultiTaskList().subscribe(new SimpleDisposableObserver<HttpResponse<List<TaskListBean>>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<List<TaskListBean>> response) {
                super.onNext(response);
                if (response.checkIsAskSuccess(false)) {
                    view.showMultiTask(response.getData());
                }
            }
        });
    }

    @Override
    public void refreshTasks() {
        // Despite its name this loads the banner list and hands it to showEden; the data may be
        // null, since only the response itself is checked.
        new IntegralModel().getBannerList().subscribe(new SimpleDisposableObserver<HttpResponse<List<IntegranBannerBean>>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<List<IntegranBannerBean>> response) {
                super.onNext(response);
                if (response == null) {
                    return;
                }
                Logger.debug(TAG, "getFamily response = " + response);

                view.showEden(response.getData());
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

            @Override
            protected void onStart() {
                super.onStart();
                view.showLoading(true);
            }
        });
    }

    private void setSignList(List<Integer> list) {
        signList = list;
    }

    private void setHubbleList(List<HubbleBean> list) {
        hubbleList = list;
    }

    /**
     * 加载领取集齐奖励
     */
    @Override
    public void loadHubbleGroups(final List<HubbleBean> hubbleList) {

        // A null list sends no request and changes nothing.
        if (hubbleList == null) {
            return;
        }

        // Collects every credit logId followed by a comma, e.g. ids 11 and 12 give "11,12,"; if
        // there are no entries the request still goes out with an empty string.
        StringBuilder values = new StringBuilder();

        boolean isHaveSignTask = false;

        for (HubbleBean single : hubbleList) {
            List<HubbleBean.CreditListBean> tasks = single.getCreditList();
            if (tasks != null && tasks.size() > 0) {
                for (HubbleBean.CreditListBean child : tasks) {
                    values.append(child.getLogId()).append(",");
                    // Any credit of the sign task type means collecting it counts as today's
                    // sign-in.
                    if (child.getType() == EnumIntegralTask.TASK_SIGN.getTaskId()) {
                        isHaveSignTask = true;
                    }
                }
            }
        }

        // Today is marked as signed locally before the collect result arrives, when getHomeData
        // has set signList; without one nothing is marked.
        if (isHaveSignTask && signList != null) {
            // Today is added as a date number without checking whether it is already in the list,
            // so repeated calls add it again.
            signList.add(
                    DateUtils.formatToInt(new Date(), EnumDateFormatter.DATE_NUM)
            );
            view.showSiginCalendar(signList);
        }

        Logger.debug(TAG, "collectHubble taskIds = " + values);

        new IntegralModel().collectHubble(values.toString()).subscribe(new SimpleDisposableObserver<HttpResponse<String>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<String> response) {
                super.onNext(response);
                Logger.debug(TAG, "collectHubble response = " + response.toString());

                // Only a result code of 0 counts as success; only then are the points tracked and
                // the seckill and habit-card refresh events posted.
                if (response.getResult() != null && response.getResult().getCode() == 0) {
                    reportHubbleScope(hubbleList);
                    EventBus.getDefault().post(new SeckillEvents.RefreshEvent());
                    EventBus.getDefault().post(new WebViewEventBusIds.HabitCardRefreshEvent());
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
     * Sums scopeUpdate over all credits of all groups, skipping groups with a null credit list,
     * e.g. groups with credits 5 and 10, 3 report 18.
     */
    private void reportHubbleScope(List<HubbleBean> hubbleList) {
        int totalScope = 0;

        for (int i = 0; i < hubbleList.size(); i++) {
            List<HubbleBean.CreditListBean> creditLists =
                    hubbleList.get(i).getCreditList();
            if (creditLists != null) {
                for (int j = 0; j < creditLists.size(); j++) {
                    totalScope += creditLists.get(j).getScopeUpdate();
                }
            }
        }

        SensorsTracker.getInstance().trackIntegralCollect(totalScope);
    }

    /**
     * 拆分任务
     */
    private void splitTasks(List<TaskListBean> list) {
        // The lists are cleared before refilling so tasks from the previous response do not pile
        // up.
        if (list == null) {
            return;
        }

        newTasks.clear();
        dailyTasks.clear();

        for (TaskListBean single : list) {
            // Only 0 is treated as a new task; every other value, not just 1, lands in the daily
            // list.
            if (single.getTaskType() == 0) {
                newTasks.add(single);
            } else {
                dailyTasks.add(single);
            }
        }
    }

    /**
     * MAIN thread mode lets the view be touched directly even when the event is posted from a
     * background thread.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeckillClickEvent(SeckillEvents.ClickEvent event) {
        SeckillCommodityBean commodity = event.getCommodity();
        view.seckillClick(commodity, event.getPosition(),event.getType());
    }

    @Override
    public void loadNotificationConfig() {
        // Shows the notification config only when the check passes.
        new IntegralModel().getNotificationConfig().subscribe(new SimpleDisposableObserver<HttpResponse<IntegralNotificationBean>>(BaseApplication.mContext) {
            // Errors and a failed check are only handled by the base observer, so nothing is shown
            // and no loading state changes.
            @Override
            public void onNext(HttpResponse<IntegralNotificationBean> response) {
                super.onNext(response);
                if (response.checkIsAskSuccess(false)) {
                    view.showNotificationConfig(response.getData());
                }
            }
        });
    }
}
