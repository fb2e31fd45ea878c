/*
 * Shows one habit's check-in history for a chosen date and lets the user change the check-in
 * state, leave the habit or share a summary image. Callers start it through to(), which packs the
 * habit and date into the intent. onCreate caches the bound views and init reads the extras, sets
 * up a two-way pull list and asks the presenter for page 1. The presenter answers through showUi:
 * the first page sets the check-in header and later pages are appended, while pageIndex holds the
 * next page to request.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.health.databinding.ActivityHealthHabitHistoryBinding;
import com.fenvatia.haoqing.health.share.ShareHabitRecordView;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.utils.common.EnumDateFormatter;

import app.share2.ShareLauncher;
import app.util2.ShareImageUtil;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.date.DateUtils2;

/**
 * Acts as the presenter's view and as the adapter's exit listener, so both the presenter and the
 * list rows call back into this screen.
 */
public class HealthHabitHistoryActivity
        extends BaseMVPViewBindingActivity<HabitContract.HabitListPresenter, ActivityHealthHabitHistoryBinding>
        implements HabitContract.HabitListView, HabitHistoryAdapter.OnExitHabitListener {

    public CustomTitleView titleView;

    public PullToRefreshRecyclerView recycleView;

    public HabitHistoryAdapter adapter;

    public CustomDate date;

    public HabitCardBean habitCard;//当前选择的习惯

    public String sourceTag;

    /**
     * The next page to request. It is reset to 1 on refresh and advanced by showUi only when a
     * page returns rows.
     */
    public int pageIndex = 1;

    public final int pageSize = 30;

    /**
     * Set only from a first-page response, so the share counts and the click handling always
     * reflect page 1 of the latest reload.
     */
    public HabitCardHistoryBean habitHistory;//习惯状态

    public boolean isToday;//是否是今日

    /**
     * 打卡 ll
     */
    public LinearLayout llHabitPunchCard;
    /**
     * 打卡 iv
     */
    public ImageView ivPunchCardStatus;
    /**
     * 打卡 status
     */
    public TextView tvPunchCardStatus;

    /**
     * Both dialogs are built lazily on first use and then reused.
     */
    public YmDialogYesNo exitDialog = null;

    public YmDialogYesNo cancelDialog = null;

    @Override
    public HabitContract.HabitListPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through showUi,
        // afreshGetHistory, exitHabitSucc and isShowLoading.
        return new HabitListPresenterImpl(this);
    }


    public static void to(Context context, HabitCardBean habitCard, CustomDate date) {
        Intent intent = new Intent(context, HealthHabitHistoryActivity.class);
        // The keys "cardBean" and "customDate" must match what init reads back with
        // getSerializableExtra.
        intent.putExtra("cardBean", habitCard);
        intent.putExtra("customDate", date);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are cached into fields before init runs, because init, initTitleBar and showUi
        // use these fields.
        titleView = getBinding().titleView;
        recycleView = getBinding().recyclerView;
        llHabitPunchCard=getBinding().llHabitPunchCard;
        ivPunchCardStatus=getBinding().ivPunchCardStatus;
        tvPunchCardStatus=getBinding().tvPunchCardStatus;
        getBinding().llHabitPunchCard.setOnClickListener(this::onClickEvent);
        getBinding().ivShare.setOnClickListener(this::onClickEvent);
        init();
    }

    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        // The handler acts only when tryAcquireDefault accepts this view id. Click tracking still
        // runs at the end either way.
        if (TouchAreaHelper.tryAcquireDefault(view.getId())) {
            int id = view.getId();
            if (id == R.id.ll_habit_punch_card) {
                if (habitHistory != null && habitCard != null) {
                    // With currStatus 0 the presenter's removePunchRecord runs at once. Any other
                    // status asks for confirmation first through the cancel dialog.
                    if (habitHistory.getCurrStatus() == 0) {
                        getMPresenter().removePunchRecord(habitCard, date.toZeoDateUnix());
                    } else {
                        showCancelDialog();
                    }
                }
            } else if (id == R.id.iv_share) {

                // Sharing needs a loaded habit and at least one history row. Otherwise a toast is
                // shown, and the click is tracked before the early return so every path is
                // recorded exactly once.
                if (habitCard == null ||habitHistory == null ||habitHistory.getRows()==null||habitHistory.getRows().isEmpty()) {
                    showToast(getString(R.string.habit_to_share_no_data));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The total parameter receives seriesTotal and the days parameter receives
                // getTotal. The date is formatted with the dot year pattern.
                showSharePanel(habitCard, habitHistory.getSeriesTotal(),habitHistory.getTotal(), DateUtils2.format2(date.toCalendar().getTime(), EnumDateFormatter.DATE_DOT_YEAR));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new YmDialogYesNo(this, getResources().getString(R.string.cancel_habit_punch), "");
            // The yes button carries the cancel label and only dismisses. The no button carries
            // the confirm label and calls repairPunchCard for the same zero-time date.
            cancelDialog.setBtnYesText(getResources().getString(com.fenvatia.maiutils.R.string.btnCancel),  (dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            });
            cancelDialog.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.confirm),  (dialog, which) -> {
                getMPresenter().repairPunchCard(habitCard, date.toZeoDateUnix());
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            });
        }
        // Showing is skipped while the activity is finishing or the dialog is already up, so
        // repeated clicks never stack dialogs.
        if (!isFinishing() && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    private void init() {
        getMPresenter().init();
        sourceTag = ShareImageUtil.createHabitPicPath(this);
        // habitCard must be non-null, because initTitleBar reads its name right after. The date
        // falls back to a new CustomDate when the extra is absent.
        habitCard = (HabitCardBean) getIntent().getSerializableExtra("cardBean");
        if (getIntent() != null && getIntent().getSerializableExtra("customDate") != null) {
            date = (CustomDate) getIntent().getSerializableExtra("customDate");
        } else {
            date = new CustomDate();
        }

        // Both sides are compared as zero-time unix values. The flag picks the header wording in
        // showUi and is passed to the adapter.
        isToday = DateUtils2.isSameDay(date.toZeoDateUnix(), new CustomDate().toZeoDateUnix());
        initTitleBar();
        adapter = new HabitHistoryAdapter(this, habitCard,isToday);
        adapter.setListener(this);
        recycleView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recycleView.getRecyclerView().setAdapter(adapter);
        recycleView.setMode(PullToRefreshBase.Mode.BOTH);
        // Callback a is the pull-down: it restarts from page 1. Callback b is the pull-up: it
        // requests pageIndex as last advanced by showUi.
        recycleView.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
                recycleView.setRefreshing(true);
                pageIndex = 1;
                getMPresenter().loadHistory(date, habitCard, pageIndex, pageSize);
            }

            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                getMPresenter().loadHistory(date, habitCard, pageIndex, pageSize);
            }
        });

        getMPresenter().loadHistory(date, habitCard, pageIndex, pageSize);
    }

    private void initTitleBar() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        titleView.setTitleText(habitCard.getName());
    }

    @Override
    public void showUi(HabitCardHistoryBean habitCardHistoryBean) {
        // The refresh indicator is stopped before the null check, so a failed load does not leave
        // the list spinning.
        recycleView.onRefreshComplete();
        if (habitCardHistoryBean == null) {
            return;
        }
        // Any response that arrives while pageIndex is 1 is treated as a full reload, replacing
        // habitHistory and the adapter's history.
        if (pageIndex == 1) {
            habitHistory = habitCardHistoryBean;
            //设置打卡功能
            if(habitCardHistoryBean.getCurrStatus()==0){
                //页面需要知道当前是今日还是以前的，显示语句不一样
                if(isToday){
                    tvPunchCardStatus.setText(getString(R.string.habit_to_punch_card));
                }else{
                    tvPunchCardStatus.setText(getString(R.string.habit_to_supp_punch_card));
                }
                ivPunchCardStatus.setVisibility(View.GONE);
            }else{
                if(isToday){
                    tvPunchCardStatus.setText(getString(R.string.habit_has_punch_card));
                }else{
                    tvPunchCardStatus.setText(getString(R.string.habit_has_supp_punch_card));
                }
                ivPunchCardStatus.setVisibility(View.VISIBLE);
            }
            // An empty first page makes the adapter editable and leaves pageIndex at 1. Otherwise
            // pageIndex becomes 2.
            if (habitCardHistoryBean.getRows() == null || habitCardHistoryBean.getRows().size()==0) {
                 adapter.setEditable(true);
            } else {
                adapter.setEditable(false);
                pageIndex++;
            }
            adapter.setHistory(habitCardHistoryBean);
        } else {
            adapter.setEditable(false);
            // For example, a first load of 30 rows sets pageIndex to 2. A pull-up returning 12
            // rows sets it to 3, and a pull-up returning 0 leaves it at 3, so the next pull-up
            // asks for page 3 again.
            if (habitCardHistoryBean.getRows() != null &&  habitCardHistoryBean.getRows().size() > 0) {
                pageIndex++;
            }
            adapter.appendRows(habitCardHistoryBean.getRows());
        }
    }

    @Override
    public void onExitHabit() {
        // Called by the adapter. Nothing happens without a loaded habit.
        if (habitCard == null) {
            return;
        }
        showExitDialog(habitCard);
    }

    public final void showExitDialog(HabitCardBean habit) {
        if (exitDialog == null) {
            exitDialog = new YmDialogYesNo(this, getResources().getString(R.string.health_habit_exit_dialog_title), getResources().getString(R.string.health_habit_exit_dialog_message));
            exitDialog.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.exit),  (dialog, which) -> {
                dialog.dismiss();
                // The lambda captures the habit given when the dialog is first built, and later
                // calls reuse that dialog.
                getMPresenter().exitHabit(habit);
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            });
            exitDialog.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            });
        }
        if (!isFinishing() && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    public final void showSharePanel(HabitCardBean habitCard, int total, int days, String dateStr) {
        // A null habit or a finishing activity would leave the share sheet nothing valid to attach
        // to, so both return early.
        if (null == habitCard || isFinishing()) {
            return;
        }
        ShareHabitRecordView view = new ShareHabitRecordView(this);
        view.bindData(habitCard,total,days,dateStr);

        YMShareKeyboardConfig yMShareKeyboardConfig = new YMShareKeyboardConfig(true, true);
        ShareModuleBean shareModuleBean = new ShareModuleBean(20, "习惯打卡", habitCard.getName());

        // The image is written to the path created in init, and the bound record view is passed as
        // the content to render.
        YMShareConfig config = new YMShareConfig.Builder(this, 2, shareModuleBean, ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.HABIT, yMShareKeyboardConfig)
                .withImagePath(sourceTag).withHQCommunityRamMode(8).withShareView(view).build();
        ShareLauncher shareLauncher = new ShareLauncher(this, getSupportFragmentManager(), config);

        shareLauncher.showShare();
    }


    @Override
    public PullToRefreshRecyclerView getRecycleView() {
        return recycleView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void afreshGetHistory() {
        // Resetting to page 1 makes showUi treat the response as a fresh first page, updating the
        // check-in header and replacing the list.
        pageIndex = 1;
        getMPresenter().loadHistory(date, habitCard, pageIndex, pageSize);
    }

    @Override
    public void exitHabitSucc() {
        // The DeleteHabitEvent is posted on the default EventBus before finishing, so subscribers
        // elsewhere can drop the habit.
        org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.DeleteHabitEvent());
        showToast(getResources().getString(R.string.health_habit_exit_succ));
        finish();
    }

    @Override
    public void isShowLoading(boolean isShow) {
        // Maps the presenter's loading flag onto the base activity's load dialog.
        if (isShow) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }
}
