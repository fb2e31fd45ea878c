/*
 * Shows the active step of a habit plan: a banner with step number, name, description, end date,
 * target count and gradient colour, an arc progress ring, a list of the current and earlier steps
 * in reverse order, and an optional off-shelf notice built from a stored JSON preference. The
 * presenter is created in onCreate, loads the plan once the views are bound, and calls back into
 * bindTaskUi, refreshPlan, onSignInResult and the dialog methods. Sign-in results arrive through
 * EventBus and set two pending flags. When the ring animation ends, the fragment either shows the
 * plan-complete dialog or rebinds to the active step and slides the banner, using a bitmap
 * snapshot of the old banner as the outgoing image. The flags and the bitmap are cleared when the
 * slide finishes.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import app.util2.ShareImageUtil;
import com.fenvatia.haoqing.common.FontUtils;
import logging.AppLogger;
import com.ly.fastdevelop.utils.PreferenceUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtil;
import app.date.DensityUtils;
import app.date.StringUtil;
import com.fenvatia.scale.storage.OffTipsPreference;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.HabitColorUtil;
import com.fenvatia.scale.ui.activity.habit.HabitEvents;
import com.fenvatia.scale.ui.activity.habit.adapter.HabitTaskAdapter;
import com.fenvatia.scale.ui.activity.habit.view.HabitColorView;
import com.fenvatia.scale.ui.activity.habit.view.TaskArcProgress;
import com.fenvatia.scale.ui.activity.habit.view.TimePickerDialog;
import com.fenvatia.scale.ui.activity.habit.view.HabitPlanCompleteDialog;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.dialog.BaseActivityLoadingDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HabitHomeTaskFragment extends BaseMVPFragment implements HabitHomeContract.HabitTaskView, HabitTaskAdapter.OnTaskListener, TaskArcProgress.AnimStatusListener {

    private String logTag = "habitdev + HabitHomeTaskFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.task_progress)
    TaskArcProgress taskProgress;        //  环形进度条
    @BindView(R.id.iv_task_bg)
    ImageDraweeView mTaskBgIv;           // 任务的背景图
    @BindView(R.id.tv_task_status)
    TextView mTaskStatusTv;              // 完成状态TextView，"开始" 或 “完成”
    @BindView(R.id.tv_task_name)
    TextView mTaskNameTv;                // 任务名称
    @BindView(R.id.tv_task_desc)
    TextView mTaskDescTv;                // 任务描述
    @BindView(R.id.banner_layout)
    ConstraintLayout mBannerLayout;      // 任务的布局
    @BindView(R.id.banner_anim)
    View mBannerAnimView;                // 任务动画用，同时展示之前的一个布局和新布局
    @BindView(R.id.tv_end_date)
    TextView mEndDateTv;                  // 截止日期 TextView
    @BindView(R.id.tv_complete_num)
    TextView mCompleteNumTv;                // 需完成的次数
    @BindView(R.id.tv_step)
    TextView mStepTv;                   // 使用自定义字体的步骤序号
    @BindView(R.id.colorView)
    HabitColorView mColorView;          //  颜色view
    @BindView(R.id.fl_status)
    FrameLayout mStatusLayout;          // 任务状态布局
    @BindView(R.id.ll_off_tips)
    ConstraintLayout mOffTipsLayout;      // 下架提示布局
    @BindView(R.id.tv_off_tips)
    TextView mOffTipsTv;                  // 下架展示的文本TextView里面是时间
    private HabitTaskAdapter taskAdapter;
    private HabitHomeContract.HabitTaskPresenter presenter;
    /**
     * Set from the sign-in event's task-complete flag in onSignInResult, read in onAnimEnd, and
     * reset to false only when the banner slide ends.
     */
    private boolean hasPendingRefresh;
    /**
     * Set from the sign-in event's plan-complete flag. It gives onAnimEnd priority over the
     * refresh path and is reset together with hasPendingRefresh at the end of the slide.
     */
    private boolean hasPendingComplete;
    /**
     * Snapshot of the banner drawn as the outgoing half of the slide. It is recycled and nulled in
     * the slide's end listener.
     */
    private Bitmap bannerBitmap;
    private BaseActivityLoadingDialog loadingDialog;
    private BottomDialog bottomDialog;

    private HabitPlanCompleteDialog completeDialog;
    /**
     * Set to true by onAnimEnd after it opens the dialog, and back to false by either dialog
     * button. While true, further animation ends do not open a second dialog.
     */
    private boolean completeDialogShown;

    // 下架提示布局的显示
    private void showOffTipsLayout() {
        // Both stored values are read as seconds. They are multiplied by 1000L so the product is a
        // long in milliseconds and cannot overflow an int; 1,000,000,000 s becomes
        // 1,000,000,000,000 ms.
        String json = PreferenceUtil.getString(MainApplication.mContext, "fenvatia", "AC_dietplan_enable");

        if(StringUtil.isNotEmpty(json)){
            AppLogger.debug("habitdev", " showTipsLayout json = " + json);
            JSONObject jsonObj = JSON.parseObject(json);
            int showStartTime = jsonObj.containsKey("showStartTime") ? jsonObj.getInteger("showStartTime") : 0;   // 下架开始时间（配置）
            int offlineDate = jsonObj.containsKey("offlineDate") ? jsonObj.getInteger("offlineDate") : 0;  // 下架时间（配置）
            // The notice shows only when both values are non-zero, the start time has passed and
            // the user has not closed it. Every other case, including an empty preference, falls
            // through to GONE.
            if(showStartTime != 0 && offlineDate != 0
                    && System.currentTimeMillis() >= (showStartTime * 1000L)
                    && !OffTipsPreference.isOffTipsClosed()) {    // 本地保存的是否已关闭提示
                mOffTipsLayout.setVisibility(View.VISIBLE);
                String date = DateUtil.format(new Date(offlineDate * 1000L), EnumDateFormatter.DATE_MONTH_NUM);
                mOffTipsTv.setText(getResources().getString(R.string.habit_off_tips, date));
                return;
            }
        }
        mOffTipsLayout.setVisibility(View.GONE);
    }

    // fragment初始化控件
    private void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is disabled and the list takes no focus, so it scrolls with its parent
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        taskAdapter = new HabitTaskAdapter(getContext());
        recyclerView.setAdapter(taskAdapter);

        taskAdapter.setOnTaskListener(this);

        Typeface typeface = FontUtils.getTypeface(getContext());
        mStepTv.setTypeface(typeface);
        taskProgress.setOnAnimStatusListener(this);

        // Runs after the adapter and the ring listener are set. bindTaskUi returns early while
        // taskAdapter is null, so a result delivered before this point would be dropped.
        presenter.loadHabitPlan();
        showOffTipsLayout();  // 显示下架布局
    }


    // 获取带字体的布局 bitmap
    private void captureBannerBitmap(){
        // Called in onAnimEnd before any rebind, so the snapshot still shows the previous step.
        // The snapshot becomes the background of the overlay view that slides out.
        if (mBannerLayout != null
                && !getActivity().isFinishing()) {
            bannerBitmap = ShareImageUtil.captureView(mBannerLayout); // 捕获布局Layout
            mBannerAnimView.setBackgroundDrawable(new BitmapDrawable(getResources(), bannerBitmap));
        }
    }

    ///////////////////////////////////////
    ////////// View implementation ///////
    ///////////////////////////////////////

    // 打卡按钮上面的文本切换
    @Override
    public void changeStatusUi(int status) {
        // Status 0 shows the start label, 1 hides the button and 2 shows the complete label. Any
        // other value leaves the button as it was.
        AppLogger.debug("habitdev", " changeStatusUi status = " + status);
        if(status == 0){
            mTaskStatusTv.setText(getResources().getString(R.string.habit_task_start));
            mStatusLayout.setVisibility(View.VISIBLE);
        } else if(status == 1){
            mStatusLayout.setVisibility(View.GONE);
        } else if(status == 2){
            mTaskStatusTv.setText(getResources().getString(R.string.habit_task_complete));
            mStatusLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing() && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe
    public void homeToDelectactivity(HabitEvents.DelectEvent delectEvent){
        HabitDelectActivity.to(getActivity(), presenter.getHabitPlan(), delectEvent.getExtra());
    }

    @Override
    public void dismissBottomDialog() {
        if(!getActivity().isFinishing() && bottomDialog != null){
            bottomDialog.dismiss();
        }
    }

    // 打卡按钮的点击
    @OnClick(R.id.fl_status)
    public void onClickEvent(View v) {
        // The id check and ClickUtils add a second filter on top of the binding's debounced
        // listener.
        if (R.id.fl_status == v.getId() && ClickUtils.isValidClick(v.getId())) {
            // 点击时候的两种状态
            if(presenter.getCurrentTask().getStatus() == 0){ // 打卡
                // Status 0 asks the presenter to finish the previous task. Status 2 acts only on
                // the plan's last step, because sort is zero-based: with 4 tasks, sort 3 gives 3 +
                // 1 == 4. It then starts the next plan with 1, or opens plan selection when there
                // is none. Status 1 does nothing, since the button is hidden in that state.
                presenter.finishPreviousTask();
                return;
            } else if(presenter.getCurrentTask().getStatus() == 2){  // 已完成的情况
                if(presenter.getCurrentTask().getSort() + 1 == presenter.getHabitPlan().getTotalTask()){    // 计划的最后一个任务
                    if(presenter.getHabitPlan().isHasNextPlan()){
                        presenter.startPlan(presenter.getHabitPlan().getId(), 1);
                    } else {
                        HabitSelectActivity.to(getActivity());
                    }
                }
            }
        }
    }

    //  点击了下架的关闭按钮
    @OnClick(R.id.fl_tips_close)
    public void onClickOffTips(View v) {
        // The closed flag is persisted, so showOffTipsLayout keeps the notice hidden on later
        // loads.
        OffTipsPreference.setOffTipsClosed(true);
        mOffTipsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and registered before super.onCreate, so it is already in place
        // while the base class's onCreate runs.
        presenter = new HabitHomeTaskPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, which ties event delivery to the
        // fragment's whole lifetime, not to its view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_habit_task, container, false);
        ButterKnife.bind(this, rootView);
        // init needs the bound views, so it must run after ButterKnife.bind.
        init();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    // 计划完成之后的提示框
    @Override
    public void showCompleteDialog() {
        // A new dialog is built on each call. Both buttons dismiss it and reset
        // completeDialogShown before acting on the plan.
        completeDialog = new HabitPlanCompleteDialog();
        completeDialog.setOnPlanClickListener(new HabitPlanCompleteDialog.PlanCompleteListener() {
            @Override
            public void onRest() {
                if(completeDialog != null) {
                    completeDialogShown = false;
                    completeDialog.dismiss();
                }
                // Rest starts the next plan with 0 when one exists. Otherwise it rebinds the
                // active step without animating the ring.
                if(presenter.getHabitPlan().isHasNextPlan()) {
                    presenter.startPlan(presenter.getHabitPlan().getId(), 0);
                } else {
                    // bindtaskUi 的第三个参数用来决定展示播放圆形动画
                    bindTaskUi(presenter.getHabitPlan(), presenter.getHabitPlan().getActiveTaskIndex(), false);
                }
            }

            @Override
            public void onOpenNext() {
                if(completeDialog != null) {
                    completeDialogShown = false;
                    completeDialog.dismiss();
                }
                // Open-next starts the next plan with 1, or opens plan selection when there is no
                // next plan.
                if(presenter.getHabitPlan().isHasNextPlan()) {
                    presenter.startPlan(presenter.getHabitPlan().getId(), 1);
                } else {
                    HabitSelectActivity.to(getContext());
                }
            }
        });

        if(!getActivity().isFinishing()){
            completeDialog.show(getChildFragmentManager(), "HabitPlanCompleteDialog");
        }
    }

    @Override
    public void showLoadDialog(boolean cancelable) {
        // The dialog is created once, so the cancelable flag only takes effect on the first call.
        // Later calls reuse the existing dialog unchanged.
        if (loadingDialog == null) {
            loadingDialog = new BaseActivityLoadingDialog(getContext());
            loadingDialog.setCancelable(cancelable);
        }
        try {
            // Any exception from showing the dialog is logged and swallowed, so the caller carries
            // on.
            loadingDialog.showLoading();
        } catch (Exception e) {
            Log.e("", "" + e.toString());
        }
    }

    // 更新任务状态的事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInSuccEvent(HabitEvents.SignInEvent event) {
        // The presenter's plan and current task are replaced with the event's data before the
        // result is applied, because onSignInResult reads the plan back from the presenter.
        presenter.setHabitPlan(event.getHabitPlanBean());
        presenter.setCurrentTask(event.getHabitPlanBean().getActivityTask());
        onSignInResult(event);
    }

    // 动画完成的回调
    @Override
    public void onAnimEnd() {
        AppLogger.debug("habitdev", "animAllStop");

        // The snapshot is taken before bindTaskUi changes the banner. It runs on every animation
        // end, even when no flag is pending.
        captureBannerBitmap();  // 捕获

        // When completion is pending but the dialog is already shown, control falls to the refresh
        // branch if hasPendingRefresh is set. The refresh binds the active step without animation,
        // then slides it in over the snapshot.
        if (hasPendingComplete && !completeDialogShown) {
            showCompleteDialog();  // 展示完成提示框
            completeDialogShown = true;
        } else if (hasPendingRefresh) {
            // 播放动画
            bindTaskUi(presenter.getHabitPlan(), presenter.getHabitPlan().getActiveTaskIndex(), false);
            playBannerAnimation();
        }
    }

    public boolean isLoadingDialogShowing() {
        if (loadingDialog == null) return false;
        return loadingDialog.isShowing();
    }

    // banner 上面的动画
    public void playBannerAnimation() {
        // The overlay starts at x 0 fully opaque, covering the live banner, which jumps to the
        // screen width. Both then move together: with a width of 1080, the banner goes from 1080
        // to 0 and from alpha 0 to 1, while the overlay goes from 0 to -1080 and from alpha 1 to
        // 0.
        if (getActivity().isFinishing()) return;

        int width = DensityUtils.getScreenSize(getContext()).x;  // 屏幕的宽度


        mBannerAnimView.setX(0);
        mBannerAnimView.setVisibility(View.VISIBLE);

        mBannerLayout.setX(width);

        // mBannerLayout : X和透明度，从width 变成0
        // mBannerAnimView :  X和透明度，从    0   变成    -width

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The background is cleared before the bitmap is recycled, so the overlay never
                // draws a recycled bitmap. The flags reset here, which ends the pending refresh or
                // completion.
                hasPendingRefresh = false;
                hasPendingComplete = false;
                if (mBannerAnimView != null)
                    mBannerAnimView.setBackgroundDrawable(null);    // 动画播放完成之后背景置空
                if (bannerBitmap != null) {
                    bannerBitmap.recycle(); // 回收bitmap
                    bannerBitmap = null;
                }
            }
        });

        PropertyValuesHolder pvhLiftX = PropertyValuesHolder.ofFloat(View.X, width, 0);
        PropertyValuesHolder pvhLiftAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1);

        // 旧布局移出屏幕左侧并淡出
        PropertyValuesHolder pvhLiftXAnimView = PropertyValuesHolder.ofFloat(View.X, 0, -width);
        PropertyValuesHolder pvhLiftAlphaAnimView = PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0);

        ObjectAnimator objectAnimatorLift = ObjectAnimator.ofPropertyValuesHolder(mBannerLayout, pvhLiftX, pvhLiftAlpha);
        ObjectAnimator objectAnimatorFixed = ObjectAnimator.ofPropertyValuesHolder(mBannerAnimView, pvhLiftAlphaAnimView, pvhLiftXAnimView);

        // This call replaces the earlier 300 ms, so the slide runs for 1000 ms.
        animatorSet.setDuration(1000);
        animatorSet.playTogether(objectAnimatorLift, objectAnimatorFixed);
        animatorSet.start();
    }

    // 显示提醒时间选择框，点击确定之后更新提醒时间
    private void showTimePicker(final int groupPosition, final HabitPlanBean.UserTasksListBean bean) {
        // The alarm time is in seconds. For 27,000 s, hour = 27000 / 3600 = 7 and minute = (27000
        // % 3600) / 60 = 30.
        int seconds = bean.getLocalAlarmTime(); // 秒数

        int hour = seconds / 3600;                // 小时
        int minute = (seconds % 3600) / 60;       // 分钟

        TimePickerDialog timePicker = new TimePickerDialog(getContext(), hour, minute);  // 传入小时和分钟

        timePicker.getDialog().showBottom();    // 对话框显示在底部

        timePicker.setOnTimeSelectedListener(new TimePickerDialog.TimePickerListener() {
            @Override
            public void onSureSelect(int selectedHour, int selectedMinute) {

                // The reverse of the split above: 7 h 30 min gives 7 * 3600 + 30 * 60 = 27,000 s.
                // Passing true also turns the alarm on whenever a time is confirmed.
                int alarmTime = selectedHour * 3600 + selectedMinute * 60; // 新的提醒时间（秒）

                // 设置更新
                presenter.updateTaskState(alarmTime, bean.getId(), true);       // 更新本地的时间

                if (taskAdapter != null) {
                    // groupPosition is the row's position in the reversed list built by
                    // bindTaskUi, so only that row is redrawn.
                    taskAdapter.notifyItemChanged(groupPosition);
                }
            }
        });
    }

    /////////////////////////
    ////// Task View
    ////////////////////////
    @Override
    public void bindTaskUi(HabitPlanBean bean, final int activeTaskIndex, boolean isAnim) {
        // Returns when the fragment is detached or the views are unbound, because unbind sets
        // taskProgress to null.
        if (getActivity() == null || taskAdapter == null || taskProgress == null) return;

        if (getActivity() instanceof HabitHomeActivity) {
            ((HabitHomeActivity) getActivity()).setTitleText(bean.getName());
        }

        List<HabitPlanBean.UserTasksListBean> showList = new ArrayList<>();      // 从当前任务倒序展示
        // activeTaskIndex must be a valid index into the task list. An index of 2 lists tasks 2,
        // 1, 0, so the current step comes first.
        for (int i = activeTaskIndex; i >= 0; i--) {
            showList.add(bean.getUserTasksList().get(i));
        }


        taskAdapter.setData(showList, bean);

        // 获取 HabitPlanBean.UserTasksListBean
        HabitPlanBean.UserTasksListBean currentTask = bean.getUserTasksList().get(activeTaskIndex);

        changeStatusUi(currentTask.getStatus());
        Date date = new Date(currentTask.getEndDate() * 1000L);  // 任务结束日期
        mEndDateTv.setText(DateUtil.format(date, EnumDateFormatter.DATE_MONTH_NUM) + getResources().getString(R.string.before)); // 截止日期

        mCompleteNumTv.setText(String.format(getResources().getString(R.string.habit_complete_num), String.valueOf(currentTask.getTotalCount())));

        // 环形进度
        taskProgress.setSteps(currentTask.getTotalCount(), currentTask.getCompleteCount());
        // When all items of the step are done, the ring gets one less completed count. For 2 of 3
        // with items 4 of 4, updateProgress receives 1, 4, 4.
        if (currentTask.getTaskItemCount() == currentTask.getCompleteTaskItemCount()) {
            taskProgress.updateProgress(isAnim, currentTask.getCompleteCount() - 1, currentTask.getCompleteTaskItemCount(), currentTask.getTaskItemCount());
        } else {
            taskProgress.updateProgress(isAnim, currentTask.getCompleteCount(), currentTask.getCompleteTaskItemCount(), currentTask.getTaskItemCount());
        }

        // 颜色更改
        int taskColor = bean.getColor();
        // Steps with an odd sort use the alternate colour, so sort 0 and 2 share the plan colour
        // and sort 1 differs.
        if (currentTask.getSort() % 2 != 0) {
            taskColor = HabitColorUtil.getAlternateColor(bean.getColor());
        }

        mColorView.setColors(HabitColorUtil.getStartColor(taskColor), HabitColorUtil.getEndColor(taskColor));  // 渐变效果
        // The step number follows the activeTaskIndex argument. So while the previous task is
        // shown after a switch, the step reads the previous one too. For example, an index of 2
        // formats 3.
        String step = String.valueOf(activeTaskIndex + 1);
        mStepTv.setText(step);
        mTaskBgIv.setImageUrl(currentTask.getImg());
        mTaskNameTv.setText(currentTask.getName());
        mTaskDescTv.setText(currentTask.getDescription());
    }


    // 未开始的任务点击
    @Override
    public void onTaskLocked(int groupPosition, HabitPlanBean.UserTasksListBean task) {
        // Only steps with status 0 show the not-yet-open toast. Clicks on other statuses are
        // ignored.
        if (task.getStatus() == 0) {
            showToast(getActivity().getResources().getString(R.string.toast_habit_sigin_no_open_step));
        }
    }


    // 打开时间弹窗
    @Override
    public void onTaskTimeClick(int groupPosition, HabitPlanBean.UserTasksListBean task) {
        AnalyticsTracker.onEvent("c_slimming_time_click");
        showTimePicker(groupPosition, task);
    }

    @Override
    public void onTaskAlarmChanged(boolean isAlarm, int groupPosition, HabitPlanBean.UserTasksListBean task) {
        // The stored alarm time is kept and only the enabled flag changes.
        presenter.updateTaskState(task.getLocalAlarmTime(), task.getId(), isAlarm);               // 更改提醒状态
    }

    @Override
    public void onTaskItemClick(int groupPosition, int childPosition, HabitPlanBean.UserTasksListBean habitData, HabitPlanBean.UserTasksListBean.TaskItemListBean item) {
        HabitTaskDetailActivity.to(getActivity(), presenter.getHabitPlan(), item);
    }

    // 签到结果，刷新任务界面
    @Override
    public void onSignInResult(HabitEvents.SignInEvent signInEvent) {
        // 任务每签到一次 展示一次动画
        HabitPlanBean bean = presenter.getHabitPlan();


        // Each sign-in sets both flags, so a result overrides any that were still pending from an
        // earlier one.
        hasPendingRefresh = signInEvent.isTaskComplete();
        hasPendingComplete = signInEvent.isPlanComplete();

        // 更改完成的次数，同时进度条变化
        if (hasPendingComplete) { //显示结束的样式展示
            bindTaskUi(bean, bean.getActiveTaskIndex(), true);
        } else {
            if (signInEvent.isTaskComplete()) { // 当前 task是否是上一个task完成的时候
                // When a step has just finished, the previous step is bound and animated. For an
                // active index of 3, index 2 is bound; onAnimEnd then rebinds index 3 and slides
                // it in.
                bindTaskUi(bean, bean.getActiveTaskIndex() - 1, true);
            } else {
                // Otherwise the active step is rebound, animating only when the event reports a
                // progress change.
                bindTaskUi(bean, bean.getActiveTaskIndex(), signInEvent.isProgressUpdated());
            }
        }
    }

    @Override
    public void refreshPlan(HabitPlanBean bean) {
        // No snapshot is taken here, so the outgoing overlay shows whatever background it holds at
        // that moment.
        bindTaskUi(bean, bean.getActiveTaskIndex(), true);
        playBannerAnimation();
    }
}
