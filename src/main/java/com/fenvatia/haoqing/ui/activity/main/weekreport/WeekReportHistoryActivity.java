/*
 * Shows the current user's weekly reports as a list that loads more pages on pull-up, with a
 * header that opens a description screen. It also shows three dismissible banners: a
 * system-notification prompt, a missed-report notice and a WeChat push prompt. onCreate registers
 * with EventBus, builds the list and click handlers, then asks the presenter for the first page
 * and for the health-report button; the presenter answers through the view methods such as
 * addItemList. Each banner dismissal stores a timestamp in the week-report preferences or the
 * message-push service. The update methods reread these timestamps, so a banner stays hidden for a
 * fixed span. Push-setting events from EventBus refresh the title bar's subscribe label and the
 * stored settings.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeekReportItemBean;
import com.fenvatia.haoqing.scale.databinding.ActivityWeekReportHistoryBinding;
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.WeekReportPreferences2;

import app.ui.ViewClickKt;

import app.locator.LifecycleHandlerServiceKt;

import app.lifecycle.LifecycleHandler;

import app.registry.ServiceRegistry;

import app.util2.NetworkUtil;

import analytics2.SensorsTracker;

import messagepush.state.MessagePushStates;

import app.health4.HealthNavigationKt;

import app.date.DateUtils2;
import app.date.DensityUtils;

import display.DensityUtil;

import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.ResourceUtils;

/**
 * The route path lets other modules open this screen through ARouter by path; goActivity opens it
 * with a plain explicit intent and no extras.
 */
@Route(path = "/scale/activity/weekreport_history")
public class WeekReportHistoryActivity
        extends BaseMVPViewBindingActivity<WeekReportContract.WeekReportPresenter, ActivityWeekReportHistoryBinding>
        implements WeekReportContract.WeekReportView {

    /**
     * Preference store from ServiceRegistry, set in onCreate; the click handler and the tip checks
     * read and write banner markers through it.
     */
    public WeekReportPreferences2 weekReportModel;
    public WeekReportHistoryAdapter adapter;
    /**
     * Current user, read in onCreate; the WeChat banner logic keys its stored timestamp by this
     * user's id.
     */
    public UserBase userBase;
    public final WeekReportModel helper = new WeekReportModel();
    /**
     * Number of entries reported by queryWeekWeightCount; 5 or more selects the "next" wording for
     * the missed-report notice.
     */
    public int weekNum;
    /**
     * Settings from the last push-setting event; while null, updateWechatPushState treats the user
     * as not subscribed.
     */
    public MessagePushSettingBean pushSetting;
    /**
     * Right-hand text of the title bar, reused as the subscribe label; its selected state drives
     * the colour selector.
     */
    public TextView wechatSubscribeView;

    /**
     * Set in onStop so that onResume rechecks the WeChat prompt only when the screen comes back
     * from being stopped, not on the first resume.
     */
    public boolean stopped;

    public static void goActivity(Context context) {
        Intent intent = new Intent(context, WeekReportHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns the activity itself, so the presenter and the dialogs get an activity context.
     */
    @NonNull
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        weekReportModel = ServiceRegistry.getInstance().getWeekReport();
        // Attaches the shared lifecycle handler's observer; the save button and the open-push link
        // switch that observer off in bindClickListeners.
        this.getLifecycle().addObserver(LifecycleHandlerServiceKt.getLifecycleHandler(LifecycleHandler.LifecycleHandlerHolder.INSTANCE).getLifecycleObserver());

        // The adapter must exist before the presenter is asked for data, because addItemList
        // writes into it.
        initView();
        bindClickListeners();
        // Read before the presenter starts loading, so banner code that uses the user id finds it
        // set.
        userBase = UserInfoUtil.getInstance().getCurrentUser();
        getMPresenter().loadMore();
        getMPresenter().checkHealthReport();
    }

    /**
     * Builds the adapter with its item actions, configures the list, header and empty view, fills
     * the notification tip, and prepares the title bar's subscribe label in its unsubscribed look.
     */
    private void initView() {
        adapter = new WeekReportHistoryAdapter();
        adapter.setListener(new WeekReportHistoryAdapter.ItemActionListener() {
            @Override
            public void onItemClick(WeekReportItemBean bean) {
                // Opening a report is left to the presenter.
                getMPresenter().openItem(bean);
            }

            @Override
            public void onItemDelete(final WeekReportItemBean item,final int position) {

                // 删除周报确认弹窗
                YmThemeColorDialog dialog = new YmThemeColorDialog(getContext());
                dialog.setNoBtnText(WeekReportHistoryActivity.this.getString(com.fenvatia.haoqing.base.view.R.string.cancel));
                dialog.setYesBtnText(WeekReportHistoryActivity.this.getString(com.fenvatia.haoqing.base.view.R.string.sure));
                dialog.setTitle(WeekReportHistoryActivity.this.getString(com.fenvatia.haoqing.scale.R.string.delete_record_title));
                // Deleting the item at position 0 shows the _2 confirmation text; any other
                // position shows the _1 text.
                if (position == 0){
                    dialog.setContent(WeekReportHistoryActivity.this.getString(com.fenvatia.haoqing.scale.R.string.delete_diet_week_report_content_2));
                }else {
                    dialog.setContent(WeekReportHistoryActivity.this.getString(com.fenvatia.haoqing.scale.R.string.delete_diet_week_report_content_1));
                }
                dialog.setButtonListener(new YmThemeColorDialog.ButtonListener() {
                    @Override
                    public void onYesClick() {
                        // Deletion is left to the presenter, which reports back through the view
                        // methods.
                        getMPresenter().deleteItem(item);
                    }

                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                // A dialog is not shown while the activity is finishing, so a late callback cannot
                // put it over a closing window.
                if (!WeekReportHistoryActivity.this.isFinishing()) {
                    dialog.show();
                }
            }
        });
        binding.weekReportHistoryRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The decoration adds a 16 dp gap above every child, including the header.
        binding.weekReportHistoryRv.getRecyclerView().addItemDecoration(new TopOffsetDecoration(DensityUtil.dpToPx(16.0f)));
        binding.weekReportHistoryRv.getRecyclerView().setAdapter(adapter);
        // Only a pull-up at the end of the list triggers a refresh, and that loads the next page;
        // the pull-down callback is left empty.
        binding.weekReportHistoryRv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        binding.weekReportHistoryRv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getMPresenter().loadMore();
            }
        });
        // Existing headers are cleared first so the header is never added twice. Header-with-empty
        // keeps the header visible above the empty view.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(createHeaderView());
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(com.fenvatia.haoqing.base.view.R.layout.item_img_empty_view);

        bindSystemNotificationTip();

        wechatSubscribeView = binding.weekReportHistoryTitle.getRightTextView();
        binding.weekReportHistoryTitle.saveContainer.setContentDescription(ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.week_report_wechat_content_description));
        // The text colour comes from a selector, so setSelected in the push-setting handler
        // switches it between states.
        ColorStateList csl = ContextCompat.getColorStateList(this, com.fenvatia.haoqing.scale.R.color.selector_week_report_wechat_subscribe);
        wechatSubscribeView.setTextColor(csl);
        // Starts with the unsubscribed icon until a push-setting event arrives.
        wechatSubscribeView.setCompoundDrawablesWithIntrinsicBounds(com.fenvatia.haoqing.scale.R.drawable.ic_health_push_week_report_subscribe_normal, 0, 0, 0);
        wechatSubscribeView.setCompoundDrawablePadding(DensityUtils.dp2px(this, 4.0f));
    }

    /**
     * The five views share one handler that is throttled to one click per 1000 ms and branches on
     * the view id.
     */
    private void bindClickListeners(){
        ViewClickKt.setThrottledClickListeners(new View[]{
                binding.notLastweekReportClose,
                binding.tipsLayout.ivSystemNotificationClose,
                binding.tvOpenWechatPush,
                binding.flCloseWechatPushTip,
                binding.weekReportHistoryTitle.saveContainer
        }, 1000, v->{
            int id = v.getId();
            // The save control and the open-push link only disable the lifecycle observer here.
            if (id == com.fenvatia.haoqing.base.view.R.ViewIds.imgSave || id == com.fenvatia.haoqing.scale.R.id.tv_open_wechat_push) {
                LifecycleHandlerServiceKt.getLifecycleHandler(LifecycleHandler.LifecycleHandlerHolder.INSTANCE).setObserverEnabled(false);
            } else if (id == com.fenvatia.haoqing.scale.R.id.not_lastweek_report_close) {
                binding.notLastweekReportLayout.setVisibility(View.GONE);
                // Dismissal is stored against the Monday two weeks back, in seconds cast to int.
                // updateNotLastWeekTip checks isTipsNotReportClicked with the same value, so the
                // dismissal applies to that week only.
                long lastlastweekTime = getLastLastWeekMonday();
                weekReportModel.setTipsNotReportClicked((int) lastlastweekTime);
            } else if (id == com.fenvatia.haoqing.base.view.R.ViewIds.iv_system_notification_close) {
                binding.flSystemNotificationTip.setVisibility(View.GONE);
                // Stores the dismissal in milliseconds; updateNotificationTip keeps the tip hidden
                // for 7 days from it.
                ServiceRegistry.getInstance().getMessagePush().setSystemNotificationTipTime(System.currentTimeMillis());
                SensorsTracker.getInstance().trackNewsRemindLead("周报列表", "暂不");
            } else if (id == com.fenvatia.haoqing.scale.R.id.fl_close_wechat_push_tip) {
                // Stores the start of today in seconds for this user; updateWechatPushState shows
                // the prompt again only after more than 14 days.
                int today = DateUtils2.startOfDaySeconds(new Date());
                weekReportModel.setWechatPushTimestamp(userBase.getUserId(), today);
                binding.layoutWechatPushOpen.setVisibility(View.GONE);
            }
            // The Kotlin callback returns Unit, so the Java lambda returns null.
            return null;
        });
    }

    // 获取上上周的时间戳
    public static Long getLastLastWeekMonday() {
        // Anchors on local midnight today and moves to the Sunday that closes the Monday-first
        // week. It then goes back 13 days to the Monday of the week before last. On a Wednesday,
        // for example, that Sunday is 4 days ahead, and 4 − 13 gives the Monday 9 days back. The
        // result is in seconds.
        Calendar calendar = Calendar.getInstance();
        int timeStamp = DateUtils2.startOfDaySeconds(new Date());
        calendar.setTime(DateUtils2.toDate(timeStamp));
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.add(Calendar.DAY_OF_WEEK, -13);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Runs on every resume, so returning from system settings with notifications on hides the tip.
     * A stored time of 0 means the tip was never dismissed.
     */
    private void updateNotificationTip() {
        if (NetworkUtil.isNotificationEnabled(this)) {
            binding.flSystemNotificationTip.setVisibility(View.GONE);
            return ;
        }
        long sysNoticeTipLastTime = ServiceRegistry.getInstance().getMessagePush().getSystemNotificationTipTime();
        long now = System.currentTimeMillis();
        // 7 天（毫秒）
        if (sysNoticeTipLastTime == 0 || (now - sysNoticeTipLastTime) > 604800000L) {
            binding.flSystemNotificationTip.setVisibility(View.VISIBLE);
        } else {
            binding.flSystemNotificationTip.setVisibility(View.GONE);
        }
    }

    /**
     * Runs for every loaded page; a null or empty page leaves the notice unchanged. Otherwise it
     * hides the notice, then decides asynchronously whether to show it again. Either branch stays
     * hidden if the latest stored timestamp equals the two-weeks-back Monday, or if that week was
     * dismissed.
     */
    public final void updateNotLastWeekTip(List<WeekReportItemBean> list) {
        if (list == null || list.size() == 0){return;}
        binding.notLastweekReportLayout.setVisibility(View.GONE);
        long lastlastweekTime = getLastLastWeekMonday();
        helper.queryWeekWeightCount(this, androidBaseDataWrapper -> {
            // The count arrives in a callback, which checks the layout before touching it.
            if (binding.notLastweekReportLayout != null) {
                weekNum = androidBaseDataWrapper.size;
                if (weekNum >= 5) {
                    if (weekReportModel.getLatestTimestamp() != lastlastweekTime) {
                        binding.notLastweekReportTv.setText(com.fenvatia.haoqing.scale.R.string.week_report_history_tips_next);
                        binding.notLastweekReportLayout.setVisibility(weekReportModel.isTipsNotReportClicked((int) lastlastweekTime)?View.GONE:View.VISIBLE);
                    }
                }else{
                    // With fewer than 5, the first item of the page just loaded must also not
                    // start on the two-weeks-back Monday. That first item belongs to this page,
                    // not the whole list.
                    if (list.size() > 0 && lastlastweekTime != list.get(0).getStartTime() && weekReportModel.getLatestTimestamp() != lastlastweekTime) {
                        binding.notLastweekReportTv.setText(com.fenvatia.haoqing.scale.R.string.week_report_history_tips_not);
                        binding.notLastweekReportLayout.setVisibility(weekReportModel.isTipsNotReportClicked((int) lastlastweekTime)?View.GONE:View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void showErrorToast() {
        showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn);
    }

    @Override
    public void showLoading(boolean show) {
        if(show) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void addItemList(List<WeekReportItemBean> list) {
        // Ends the pull-up spinner first, so it stops even when the page is empty or null.
        refreshComplete();
        if (adapter != null && list != null && list.size() > 0) {
            adapter.addData(list);
        } else if (list == null || adapter.getData().isEmpty()) {
            // A null result (the presenter's reset after a delete) or an empty one with nothing
            // shown yet clears the adapter, which then shows the empty view under the header.
            adapter.setList(null);
        }

        updateNotLastWeekTip(list);
    }

    @Override
    public void refreshComplete() {
        binding.weekReportHistoryRv.onRefreshComplete();
    }

    @Override
    public WeekReportContract.WeekReportPresenter createPresenter() {
        return new WeekReportPresenterImpl(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePushSettingInfoEvent(MessagePushStates.SettingsHolder info) {
        if (info.getSettingBean() != null) {
            pushSetting = info.getSettingBean();
            // Status 1 counts as subscribed here and in updateWechatPushState.
            boolean isWeekPush = pushSetting.getSportReportStatus() == 1;
            String pushStr = ResourceUtils.getString(isWeekPush ? com.fenvatia.haoqing.scale.R.string.week_report_wechat_subscribe_success_title : com.fenvatia.haoqing.scale.R.string.week_report_wechat_subscribe_title);
            wechatSubscribeView.setText(pushStr);
            wechatSubscribeView.setSelected(isWeekPush);
            int topDrawableResId = isWeekPush ? com.fenvatia.haoqing.scale.R.drawable.ic_health_push_week_report_subscribe_select
                    : com.fenvatia.haoqing.scale.R.drawable.ic_health_push_week_report_subscribe_normal;
            wechatSubscribeView.setCompoundDrawablesWithIntrinsicBounds(topDrawableResId, 0, 0, 0);
            // A subscribed user has the WeChat prompt hidden.
            updateWechatPushState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNotificationTip();
        // On the first resume no recheck runs; the prompt is first set when a settings event
        // arrives.
        if (stopped) {
            stopped = false;
            updateWechatPushState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void showHealthWeekReportBtn() {
        binding.btnHealthWeekReport.setVisibility(View.VISIBLE);
        binding.btnHealthWeekReport.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                HealthNavigationKt.openReport(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Shows the prompt only when more than 1209600 seconds have passed since the stored day start
     * and the user is not subscribed. Dismissed at the start of day D, it is still hidden on D+14,
     * where the difference equals 1209600, and it shows again from D+15. If the stored value is 0,
     * the difference is large and the prompt shows.
     */
    public final void updateWechatPushState() {
        int lastShowTime = weekReportModel.getWechatPushTimestamp(userBase.getUserId());
        int todaySeconds = DateUtils2.startOfDaySeconds(new Date());
        boolean showPushTips = false;
        // 14 天（秒）
        if (todaySeconds - lastShowTime > 1209600) {
            showPushTips = true;
        }
        boolean hasSubscribed = pushSetting != null && pushSetting.getSportReportStatus() == 1;
        // Reduces to: show = expired && !subscribed.
        if (!showPushTips || hasSubscribed) {
            showPushTips = false;
        }
        binding.layoutWechatPushOpen.setVisibility(showPushTips ? View.VISIBLE : View.GONE);
    }

    public final View createHeaderView() {
        // Inflated with the RecyclerView as parent so it gets list layout params, but not
        // attached, because the adapter adds it.
        View headerView = LayoutInflater.from(this).inflate(com.fenvatia.haoqing.scale.R.layout.item_week_report_history_header, binding.weekReportHistoryRv.getRecyclerView(), false);
        ViewClickKt.setThrottledClickListener(headerView, 1000, v->{
            WeekReportDescribeActivity.gotoActivity(v.getContext());
            return null;
        });
        return headerView;
    }

    public final void bindSystemNotificationTip() {
        // Sets the weekly wording and the close icon. The open link goes to system notification
        // settings and logs with the same page label as the dismiss branch.
        binding.tipsLayout.tvSystemNotificationTitle.setText(getString(com.fenvatia.haoqing.scale.R.string.message_push_notification_close_tips_weekly));
        binding.tipsLayout.ivSystemNotificationClose.setVisibility(View.VISIBLE);
        binding.tipsLayout.tvSystemNotificationOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NetworkUtil.openNotificationSettings(WeekReportHistoryActivity.this);
                SensorsTracker.getInstance().trackNewsRemindLead("周报列表", "开启");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Insets each item by a fixed top offset in pixels; the other sides keep what super sets.
     */
    public static class TopOffsetDecoration extends RecyclerView.ItemDecoration {
        public final int offset;

        public TopOffsetDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = offset;
        }
    }
}
