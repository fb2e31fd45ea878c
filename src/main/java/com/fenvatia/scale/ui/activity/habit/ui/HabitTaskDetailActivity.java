/*
 * Shows one habit task: its name, knowledge articles, latest record, streak and total counts, a
 * sign-in icon and a scrolling bullet view of sign-ins. to() passes the plan and task as
 * Serializable extras. onCreate registers with EventBus and BbsDataManager, builds the views, then
 * initData asks the presenter to load the task detail, which comes back through showDetailUi and
 * fills detailBean. Click handlers return early until detailBean or taskItem is set. Sign-in
 * success and RecordSuccessEvent update the screen in place, and a deleted card reloads the whole
 * detail.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import app.util7.DisplayUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import logging.Logger;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentUpdateEvent;
import com.fenvatia.scale.logic.bean.weightcard.Tags;
import unnamed.PermissionHelper;
import unnamed.PermissionResult;
import com.fenvatia.scale.data.bbs.BbsDataManager;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.habit.HabitEvents;
import com.fenvatia.scale.ui.activity.habit.adapter.HabitKnowledgeAdapter;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskDetailBean;
import com.fenvatia.scale.ui.activity.habit.view.habitBulletView.HabitBulletView;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.CustomTitleView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 任务详情
 */
public class HabitTaskDetailActivity extends BaseMVPActivity implements HabitTaskDetailContract.View2, BbsDataManager.CardCallback {

    private final String logTag = "HabitTaskDetailActivity";
    @BindView(R.id.title)
    CustomTitleView customTitleView;

    @BindView(R.id.iv_singin)
    ImageView mSignInIv;
    @BindView(R.id.knowledge_recycle)
    RecyclerView mKnowledgeRecycle;


    @BindView(R.id.habit_bullet_view)
    HabitBulletView bulletView;

    @BindView(R.id.tv_continue_days)
    TextView mContinueDaysTv;
    @BindView(R.id.tv_total_days)
    TextView mTotalDaysTv;

    @BindView(R.id.tv_record)
    TextView mRecordTv;
    @BindView(R.id.tv_record_time)
    TextView mRecordTimeTv;
    @BindView(R.id.tv_record_num)
    TextView mRecordNumTv;

    @BindView(R.id.tv_add_record)
    TextView mAddRecordTv;//添加记录
    @BindView(R.id.tv_no_record)
    TextView mNoRecordTv;//没有记录

    private HabitKnowledgeAdapter knowledgeAdapter;

    /**
     * Assigned only in createPresenter; initData, the click handlers and cardDelete all call it.
     */
    private HabitTaskDetailContract.Presenter presenter;
    private HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem;
    private HabitPlanBean habitPlan;
    /**
     * Null until showDetailUi runs. The add-record and sign-in clicks and RecordSuccessEvent are
     * ignored while it is null.
     */
    private TaskDetailBean detailBean;

    public static void to(Context context,
                          HabitPlanBean habitPlan,
                          HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem) {
        Intent intent = new Intent(context, HabitTaskDetailActivity.class);
        intent.putExtra("habitPlanBean", habitPlan);
        intent.putExtra("taskItemListBean", taskItem);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new HabitTaskDetailPresenter(this);
        return presenter;
    }

    @Override
    public HabitPlanBean getHabitPlanBean() {
        return habitPlan;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_habit_task_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AnalyticsTracker.onEvent("s_slimming_details_share");
        EventBus.getDefault().register(this);
        // Lets cardDelete reload the detail when a card is deleted elsewhere; the callback is
        // removed in onDestroy.
        BbsDataManager.getInstance().addCallback(this);
        // initView runs first, so the adapter exists by the time a loaded detail reaches
        // showDetailUi.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BbsDataManager.getInstance().removeCallback(this);
        bulletView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        bulletView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bullet view is resumed only after a detail has been loaded, so it has barrages to
        // show.
        if (detailBean != null) {
            bulletView.resume();
        }
    }

    private void initData() {
        taskItem = (HabitPlanBean.UserTasksListBean.TaskItemListBean) getIntent().getSerializableExtra("taskItemListBean");
        habitPlan = (HabitPlanBean) getIntent().getSerializableExtra("habitPlanBean");
        // If either extra is missing, no title is set and nothing is loaded, so detailBean stays
        // null and the detail-dependent clicks do nothing.
        if (taskItem == null || habitPlan == null) {
            return;
        }
        customTitleView.setTitleText(taskItem.getName());
        presenter.loadTaskDetail(taskItem.getId(), taskItem.getUserTaskId());
    }


    private void initView() {

        Typeface typeface = FontUtils.getTypeface(this);
        mContinueDaysTv.setTypeface(typeface);
        mTotalDaysTv.setTypeface(typeface);

        mKnowledgeRecycle.setLayoutManager(new LinearLayoutManager(this));
        mKnowledgeRecycle.setNestedScrollingEnabled(false);
        knowledgeAdapter = new HabitKnowledgeAdapter(this);
        mKnowledgeRecycle.setAdapter(knowledgeAdapter);
    }

    @Override
    public void showDetailUi(TaskDetailBean detailBean) {
        Logger.debug(logTag, "showDetailUi detailBean = " + detailBean.toString());
        // Must be set before updateRecordView below, which reads the total paste count from this
        // field.
        this.detailBean = detailBean;
        List<JSONObject> knowledgeList = detailBean.getArticles();
        List<CardsDetailBean> cardsDetailBeanList = new ArrayList<CardsDetailBean>();
        // A single bad article stops the loop, so only the articles converted before it are shown;
        // for example, if the second of three fails, only the first appears.
        try {
            for (JSONObject json : knowledgeList) {
                org.json.JSONObject jb = new org.json.JSONObject(json.toString());
                CardsDetailBean cardsDetailBean = new CardsDetailBean(jb);
                cardsDetailBeanList.add(cardsDetailBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        knowledgeAdapter.setData(cardsDetailBeanList);
        updateRecordView(detailBean.getPaste());

        mContinueDaysTv.setText(String.valueOf(detailBean.getRecentCount()));
        mTotalDaysTv.setText(String.valueOf(detailBean.getTotalCount()));

        // Gives the bullet view the loaded sign-ins and today's sign-in count.
        bulletView.setBarrages(detailBean.getBarrages(), detailBean.getTodaySignInCount());
        updateSignInIcon();
    }

    private void updateSignInIcon() {
        // Status 1 selects the signed-in drawable; any other value shows the plain one.
        if (taskItem.getStatus() == 1) {
            mSignInIv.setImageDrawable(getResources().getDrawable(R.drawable.hq_habit_calendar_signin_yes));
        } else {
            mSignInIv.setImageDrawable(getResources().getDrawable(R.drawable.hq_habit_calendar_signin));
        }
    }

    @OnClick({R.id.tv_add_record, R.id.iv_singin, R.id.ll_statistics, R.id.ll_singn_people, R.id.ll_record})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_add_record://添加记录
                if (detailBean == null) {
                    return;
                }
                AnalyticsTracker.onEvent("c_details_record_click");
                checkCameraPermissionAndRecord();
                break;
            case R.id.iv_singin://签到
                if (detailBean == null) {
                    return;
                }
                // The result comes back through signInSucc, which updates the counts and icon.
                presenter.signIn(habitPlan, taskItem);
                break;
            case R.id.ll_singn_people://签到
                if (taskItem == null) {
                    return;
                }
                AnalyticsTracker.onEvent("s_details_rank_share");
                // Fills the rank page's four query parameters, in order, with the access token,
                // task item id, user id and user task id.
                String taskDetailRankUrl = String.format("https://web.example/others/habitRank/?accessToken=%s&taskItemId=%s&userId=%s&userTaskId=%s",
                        UserManager.getInstance().getCurrentUser().getAccessToken(),
                        taskItem.getId(),
                        UserManager.getInstance().getUserId(),
                        taskItem.getUserTaskId());
                DisplayUtils.openWeb(this, taskDetailRankUrl, 0);
                break;
            case R.id.ll_statistics:
                if (taskItem == null) {
                    return;
                }
                HabitCalendarActivity.to(getContext(), taskItem);
                break;
            case R.id.ll_record:
                if (taskItem == null) {
                    return;
                }
                HabitRecordActivity.to(this, taskItem);
                break;
        }
    }

    /**
     * A null record switches to the no-record text. The count line is always refreshed and reads
     * detailBean, so detailBean must be set before this is called.
     */
    private void updateRecordView(TaskDetailBean.PasteBean pasteBean) {
        if (pasteBean == null) {
            mRecordTimeTv.setVisibility(View.GONE);
            mRecordTv.setVisibility(View.GONE);
            mNoRecordTv.setVisibility(View.VISIBLE);
        } else {
            mRecordTimeTv.setVisibility(View.VISIBLE);
            mRecordTv.setVisibility(View.VISIBLE);
            mNoRecordTv.setVisibility(View.GONE);
            StringBuffer buffer = new StringBuffer();
            buffer.append(pasteBean.getContent());
            mRecordTv.setText(buffer.toString());
            // The stored timestamp is in seconds; multiplying by 1000L works in long, so a value
            // such as 3,000,000 gives 3,000,000,000 ms without overflowing int.
            mRecordTimeTv.setText(DateUtils.formatTime(pasteBean.getTimestamp() * 1000L));
        }
        mRecordNumTv.setText(String.format(getResources().getString(R.string.habit_task_detail_record_num), String.valueOf(detailBean.getTotalPaste())));
    }


    @Override
    public void signInSucc(HabitPlanBean habitPlanBean, HabitPlanBean.UserTasksListBean.TaskItemListBean taskItemListBean) {
        habitPlan = habitPlanBean;
        taskItem = taskItemListBean;
        // Builds a barrage for the current user, with the sign-in time in seconds, so the bullet
        // view shows the new sign-in without a reload.
        TaskDetailBean.BarragesBean barragesBean = new TaskDetailBean.BarragesBean();
        barragesBean.setAvatarUrl(UserManager.getInstance().getCurrentUser().getAvatarUrl());
        barragesBean.setNickname(UserManager.getInstance().getCurrentUser().getRealName());
        barragesBean.setUserId(UserManager.getInstance().getUserId());
        barragesBean.setSignInTime((int) (System.currentTimeMillis() / 1000));
        bulletView.addBarrage(barragesBean);
        // Both counts are computed from the loaded detail plus one, and detailBean itself is not
        // changed; for example, recent 4 and total 10 are shown as 5 and 11.
        mContinueDaysTv.setText(String.valueOf(detailBean.getRecentCount() + 1));
        mTotalDaysTv.setText(String.valueOf(detailBean.getTotalCount() + 1));
        updateSignInIcon();
    }


    @Subscribe
    public void sentRecordSuccEvent(HabitEvents.RecordSuccessEvent event) {
        // Events without a card, or arriving before the detail has loaded, are ignored.
        if (event.getCardsDetailBean() == null || detailBean == null) {
            return;
        }
        CardsDetailBean cardsDetailBean = event.getCardsDetailBean();
        TaskDetailBean.PasteBean pasteBean = new TaskDetailBean.PasteBean();
        pasteBean.setContent(cardsDetailBean.getContent());
        // Seconds, matching the unit that updateRecordView multiplies back to milliseconds.
        pasteBean.setTimestamp((int) (System.currentTimeMillis() / 1000));
        ArrayList<Tags> tagsArrayList = cardsDetailBean.getTaglist();
        List<TaskDetailBean.PasteBean.TagsBean> tagsBeanList = new ArrayList<TaskDetailBean.PasteBean.TagsBean>();
        for (Tags tags : tagsArrayList) {
            TaskDetailBean.PasteBean.TagsBean tagsBean = new TaskDetailBean.PasteBean.TagsBean();
            tagsBean.setName(tags.getName());
            tagsBean.setTagId(tags.getTagId());
            tagsBeanList.add(tagsBean);
        }
        pasteBean.setTags(tagsBeanList);
        // The local count is raised before the view refresh so the count line shows it; for
        // example, 2 becomes 3.
        detailBean.setTotalPaste(detailBean.getTotalPaste() + 1);//记录数量+1
        detailBean.setPaste(pasteBean);
        updateRecordView(pasteBean);
    }

    @Override
    public void cardCreate(String s) {

    }

    @Override
    public void cardDelete(CardsDetailBean cardsDetailBean) {
        // Reloads the full detail instead of patching it, because the deleted card may be the
        // record or part of the count shown here.
        if (taskItem == null) {
            return;
        }
        presenter.loadTaskDetail(taskItem.getId(), taskItem.getUserTaskId());
    }

    @Override
    public void cardStatusChange(CardsDetailBean cardsDetailBean) {

    }

    @Override
    public void cardZan(CommentUpdateEvent commentUpdateEvent) {

    }

    @Override
    public void cardCancelZan(CommentUpdateEvent commentUpdateEvent) {

    }

    @Override
    public void cardComment(CommentUpdateEvent commentUpdateEvent) {

    }

    @Override
    public void topicsCreate(String s) {

    }


    private PermissionHelper permissionHelper;

    private void checkCameraPermissionAndRecord() {
        // Captured now but used after the one-second delay below; the runnable checks that the
        // activity is still present and not finishing before requesting.
        final FragmentActivity topActivity =
                (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        // With the camera permission already held, the record flow continues at once without the
        // delay.
        if (new PermissionHelper(this).hasPermission(Manifest.permission.CAMERA)) {
            readPasteTags();
        } else {// 没有 读写储和拍照权限,申请权限
            showToast(R.string.permission_camera);
            // 针对某些机型 比如魅族m3等 拍照权限申请需要延时,可以Handler或Rx式
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (topActivity != null && !topActivity.isFinishing()) {
                        permissionHelper = new PermissionHelper(topActivity);
                        permissionHelper.requestEach(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<PermissionResult>() {
                                    @Override
                                    public void accept(PermissionResult permissionResult) throws Exception {
                                        // Granted leads to readPasteTags; a denial that can still
                                        // show a rationale is only logged; a permanent denial
                                        // opens the dialog that points to settings.
                                        if (permissionResult.granted) {// 已经允许
                                            Logger.debug(logTag, "shouldShowRequestPermissionRationale  true ");
                                            readPasteTags();
                                        } else if (permissionResult.shouldShowRationale) {//拒绝
                                            Logger.debug(logTag, "shouldShowRequestPermissionRationale");
                                        } else {//拒绝并且选择了不再提示按钮
                                            Logger.debug(logTag, "denied");
                                            showPermissionDialog(getString(R.string.permission_camera_desc));

                                        }
                                    }
                                });
                    }
                }
            }, 1000);
        }
    }

    private void showPermissionDialog(String msg) {
        final FragmentActivity topActivity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            // The dialog cannot be cancelled, and its positive button opens this app's details
            // page in system settings.
            ConfirmDialog confirmDialog = new ConfirmDialog(topActivity, null, msg);
            confirmDialog.setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogs, int which) {
                    dialogs.dismiss();
                    // 跳转到系统设置权限页面
                    Intent intent = new Intent();
                    // NEW_TASK lets the settings screen start as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void readPasteTags() {
        if (detailBean.getPasteTags() != null) {
            detailBean.getPasteTags().getName();
            detailBean.getPasteTags().getId();
        }
    }

    public void onLikeChanged(int likeState, int likeNum, boolean isRefresh, int position) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the presenter posts its sign-in event as this
        // screen is left.
        presenter.postSignInEvent();
    }
}
