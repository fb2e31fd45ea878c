/*
 * Shows habit task items as pages in a full-screen dialog and signs the user in for one item at a
 * time. The caller must pass the plan, its task items and a starting page through
 * setTaskItemListBeans before the view is created, and may set a SignInListener. The adapter
 * reports taps through onSignin and onCancle. onSignin checks the item, its owning user task and,
 * for weighing items, today's stored weight, and signIn then sends the request. On success,
 * buildSignResult updates the plan's counters, the result is posted on the EventBus, and the pager
 * advances or closes on the last page. dismiss hands the last result, with flags gathered over the
 * session, to the listener.
 */
package com.fenvatia.scale.ui.activity.habit.view;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import logging.Logger;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.ui.activity.main.measure.view.FixedSpeedScroller;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.adapter.SignInAdapter;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.model.HabitSignResult;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.dialog.BaseActivityLoadingDialog;
import toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public class SignInDialog extends BaseDialogFragment implements ViewPager.OnPageChangeListener, SignInAdapter.SignInAdapterListener {

    private SignInDialog.SignInListener listener;

    /**
     * Holds the result of the most recent successful sign-in. It stays null until one succeeds,
     * and dismiss checks this before reporting.
     */
    private HabitSignResult signResult;
    private HabitModel habitModel;
    private BaseActivityLoadingDialog loadDialog;
    private Disposable signInDisposable;

    private int initialIndex;// 初始位置

    /**
     * These three flags are only ever set to true, never reset. dismiss therefore reports a
     * completion if any sign-in in this session reached it, even when the last result did not.
     */
    boolean taskCompleted;

    boolean planCompleted;

    boolean allCompleted;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature has to be requested before the window's content is set, so this call
        // precedes the superclass step.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        //去掉window自带背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);

        // Back presses go through the overridden dismiss, so the listener still receives the
        // session's result. Other keys return false and keep their default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;

                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the full-screen window size governs.
        // rootView must be set before initViews runs.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_habit_complete_task,
                null);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending sign-in request so its callbacks no longer reach the pager or adapter
        // once the views are gone.
        if (signInDisposable != null) {
            signInDisposable.dispose();
            signInDisposable = null;
        }
        super.onDestroyView();
    }

    private View rootView;
    private FrameLayout closeLayout;
    private ViewPager viewPager;
    private HabitPlanBean planBean;

    private List<HabitPlanBean.UserTasksListBean.TaskItemListBean> taskItems;
    private SignInAdapter adapter;

    private void initViews() {
        habitModel = new HabitModel();
        closeLayout = (FrameLayout) rootView.findViewById(R.id.fl_close);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // A 10 dp gap, converted to pixels, separates neighbouring pages.
        viewPager.setPageMargin(DensityUtils.dp2px(10.0f));

        setFastScroller();
        viewPager.addOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current one alive, so nearby cards are not
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(false, new CardPageTransformer());

        // If setTaskItemListBeans was not called before the view was created, no adapter is set
        // and the pager stays empty.
        if (taskItems != null) {
            adapter = new SignInAdapter(taskItems, getContext());
            adapter.setListener(this);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(initialIndex);
        }
    }

    /**
     * Uses reflection to replace ViewPager's private mScroller field with a FixedSpeedScroller
     * that has a decelerate interpolator. If the field is missing or the write fails, the
     * exception is swallowed and the pager keeps its own scroller.
     */
    private void setFastScroller() {
        //通过反射，构造FixedSpeedScroller对象
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), new DecelerateInterpolator());
            //调用set方法，将FixedSpeedScroller对象和指定的ViewPager控件关联起来
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * When the dialog is dismissed, onSignInFinished receives the last successful result with the
     * session's completion flags.
     */
    public interface SignInListener {
        void onSignInSuccess(HabitPlanBean planBeans,
                             HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem);

        void onSignInFinished(HabitSignResult signResult);
    }

    public void setOnSignInClickListener(SignInListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the view is created, because initViews reads these fields once.
     * planBean is also the plan whose counters later sign-ins update.
     */
    public void setTaskItemListBeans(HabitPlanBean planBean,
                                     List<HabitPlanBean.UserTasksListBean.TaskItemListBean> taskItems,
                                     int initialIndex) {
        this.planBean = planBean;
        this.taskItems = taskItems;
        this.initialIndex = initialIndex;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        // Reports only when a listener is set and at least one sign-in succeeded. The flags copied
        // here replace the ones buildSignResult put on the last result, so they reflect the whole
        // session.
        if (listener != null && signResult != null) {
            signResult.setPlanBean(planBean);

            signResult.setPlanCompleted(planCompleted);
            signResult.setTaskCompleted(taskCompleted);
            signResult.setSignSuccess(allCompleted);

            listener.onSignInFinished(signResult);
        }
        super.dismiss();
    }

    @Override
    public void onCancle() {
        dismiss();
    }

    /**
     * 开始打卡
     */
    @Override
    public void onSignin(HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem) {

        // Status 1 marks an item as already signed in, so it is not sent again.
        if (taskItem.getStatus() == 1) {
            // 已打卡状态
            AnalyticsTracker.onEvent("c_slimming_task_click", "已打卡状态");
            showToast(getActivity().getResources().getString(R.string.toast_habit_has_signin));
            return;
        }

        // Finds the owning user task by the item's userTaskId. If none matches, or isSignable
        // refuses it, the tap stops here; only isSignable shows a toast.
        if (!isSignable(findUserTaskById(planBean, taskItem.getUserTaskId()))) {// 可以打卡的条件
            return;
        }
        // A type 1 item is sent with weight 0, and a type 2 item needs a weigh-in stored today.
        // Any other type only logs this event and sends nothing.
        AnalyticsTracker.onEvent("c_slimming_task_click", "未打卡状态");
        // 未打卡状态
        if (taskItem.getType() == 1) {
            // 普通打卡
            signIn(planBean, taskItem, 0);
        } else if (taskItem.getType() == 2) {
            // 称重打卡
            WeightChart weightChart = getTodayWeightChart();

            // Without a matching weigh-in today, a type 2 item cannot be signed.
            if (weightChart == null) {
                showToast(getActivity().getResources().getString(R.string.toast_habit_sigin_no_weight));
                return;
            }
            signIn(planBean, taskItem, weightChart.getWeight());
        }
    }

    private WeightChart getTodayWeightChart() {
        // Queries with today's date number and the current user id, keeping the last matching row.
        // The result is null when nothing matches.
        WeightChart todayWeightChart = new WeightChartDBManager(getContext(), 2,
                new Object[]{DateUtil.toDateNum(new Date()), UserManager.getInstance().getUserId()}).queryLast(WeightChart.class);
        return todayWeightChart;
    }

    private HabitPlanBean.UserTasksListBean findUserTaskById(HabitPlanBean planBean, int userTaskId) {
        Logger.log("tester", "getSignInTaskListBeanById " + userTaskId);
        // Scans the list in order and returns the first user task whose id matches, or null when
        // none does.
        for (HabitPlanBean.UserTasksListBean taskBean : planBean.getUserTasksList()) {
            if (taskBean.getId() == userTaskId) {
                return taskBean;
            }
        }
        Logger.log("tester", "getSignInTaskListBeanById ");
        return null;
    }

    public void signIn(final HabitPlanBean planBean,
                       final HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem, float weight) {
        showLoadDialog(false); // 签到中
        habitModel.saveSingIn(taskItem.getId(), taskItem.getUserTaskId(), weight).subscribe(new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is stored so onDestroyView can cancel this request.
                signInDisposable = d;
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                handleResponse(response);
            }

            public void handleResponse(HttpResponse<String> response) {

                // Only a non-null result with code 0 counts as success. Any other response changes
                // nothing and leaves the previous signResult in place.
                if (response.getResult() != null && response.getResult().getCode() == 0) {
                    showToast(getActivity().getResources().getString(R.string.toast_habit_signin_succ));

                    // buildSignResult updates the plan's counters first; its flags then raise the
                    // session flags, which are never lowered.
                    signResult = buildSignResult(planBean, taskItem);
                    if (signResult.isTaskCompleted()) {

                        taskCompleted = true;
                    }
                    if (signResult.isPlanCompleted()) {

                        planCompleted = true;
                    }
                    if (signResult.isSignSuccess()) {
                        allCompleted = true;
                    }

                    // The result goes out on the EventBus. The dialog then adopts the result's
                    // plan, so later sign-ins build on the updated counts.
                    EventBus.getDefault().post(signResult);
                    Logger.log("  post  signInSuccEvent");
                    SignInDialog.this.planBean = signResult.getPlanBean();
                    if (viewPager != null && adapter != null) {
                        // Updates the current card, then moves on. With 3 pages, a sign-in on page
                        // 1 moves to page 2, and one on page 2, the last, dismisses the dialog.
                        int currentItem = viewPager.getCurrentItem();
                        adapter.updateItem(currentItem, signResult.getTaskItem());
                        if (currentItem == adapter.getCount() - 1) {
                            dismiss();
                        } else {
                            viewPager.setCurrentItem(currentItem + 1, true);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadDialog();
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
            }
        });
    }

    /**
     * 打卡成功，下一步处理。构建返回数据。
     */

    private HabitSignResult buildSignResult(HabitPlanBean planBean,
                                            HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem) {
        HabitSignResult signResult = new HabitSignResult();
        List<HabitPlanBean.UserTasksListBean> userTasks = planBean.getUserTasksList();
        HabitPlanBean.UserTasksListBean bean = new HabitPlanBean.UserTasksListBean();
        // If no user task matches the item's userTaskId, bean stays a fresh empty bean and its
        // position stays 0.
        int userTasksPosition = 0;
        for (int i = 0; i < userTasks.size(); i++) {
            if (userTasks.get(i).getId() == taskItem.getUserTaskId()) {
                bean = userTasks.get(i);
                userTasksPosition = i;
                break;
            }
        }
        List<HabitPlanBean.UserTasksListBean.TaskItemListBean> taskItems = bean.getTaskItemList();
        // The position defaults to 0 when the item's id is not in the list, so the entry at index
        // 0 is the one replaced.
        int saveItemPosition = 0;
        for (int i = 0; i < taskItems.size(); i++) {
            if (taskItems.get(i).getId() == taskItem.getId()) {
                saveItemPosition = i;
                break;
            }
        }
        taskItem.setStatus(1);
        taskItems.set(saveItemPosition, taskItem); // 当前已完成

        // A task already at status 2 yields a result with signSuccess false and changes no
        // counters, although the item itself is still marked signed.
        if (bean.getStatus() == 2) {
            // 任务已经完成
            signResult.setSignSuccess(false);
        } else {
            signResult.setSignSuccess(true);
            // Each sign-in adds one finished item for the day, and reaching taskItemCount adds one
            // finished day to completeCount. For example, with 3 items a day, 2 done and
            // completeCount 4, this sign-in makes 3 of 3 and completeCount 5.
            bean.setCompleteTaskItemCount(bean.getCompleteTaskItemCount() + 1);
            if (bean.getCompleteTaskItemCount() == bean.getTaskItemCount()) {
                // 今天任务已经完成
                Logger.log("今日任务已完成");
                bean.setCompleteCount(bean.getCompleteCount() + 1);
            }

            // This check runs on every successful sign-in, not only when a day has just finished.
            // Continuing the example, a totalCount of 5 completes the task and sets its status to
            // 2.
            if (bean.getCompleteCount() == bean.getTotalCount()) {
                // 任务完成，计划去处理下一个任务
                Logger.log("任务已完成");
                signResult.setTaskCompleted(true);
                bean.setStatus(2);

                planBean.setCompleteCount(planBean.getCompleteCount() + 1);
                // 当前计划的所有任务都已经完成
                if (planBean.getCompleteCount() == this.planBean.getTotalTask()) {
                    planBean.setStatus(2);// 计划完成的状态
                    signResult.setPlanCompleted(true);

                    if (!planBean.isHasNextPlan()) {
                        Logger.log("所有计划已完成");
                    } else {
                        Logger.log("计划已完成");
                    }
                } else {
                    // 计划未完成，下一个任务
                    int nextTaskPos = planBean.getActiveTaskIndex() + 1;
                    // Otherwise the task after activeTaskIndex becomes active, so a task must
                    // exist at that index. It starts at the start of tomorrow and ends cycle + 1
                    // days after the start of today; a cycle of 7 ends eight days after today's
                    // start.
                    HabitPlanBean.UserTasksListBean nextTask = userTasks.get(nextTaskPos);

                    nextTask.setStartDate(DateUtil.addDays(1, DateUtil.getDayStart(new Date())));
                    nextTask.setEndDate(DateUtil.addDays(nextTask.getCycle() + 1, DateUtil.getDayStart(new Date())));

                    userTasks.set(nextTaskPos, nextTask);
                    planBean.setActiveTaskIndex(nextTaskPos);
                }
            }
            // Writes the updated task and list back onto the plan, and the same planBean goes into
            // the result.
            userTasks.set(userTasksPosition, bean);

            // 回传planBean
            planBean.setUserTasksList(userTasks);
        }
        signResult.setTaskItem(taskItem);
        signResult.setPlanBean(planBean);
        return signResult;
    }

    /**
     * Returns false without a toast for a null task. Status 0 means the task is not opened yet and
     * shows its own toast.
     */
    private boolean isSignable(HabitPlanBean.UserTasksListBean taskBean) {

        if (taskBean == null) {
            return false;
        }
        // 未开启
        if (taskBean.getStatus() == 0) {
            showToast(getActivity().getResources().getString(R.string.toast_habit_sigin_no_open_step));
            return false;
        }
        // The start date is compared with the current time in seconds. A zero or future start date
        // refuses the sign-in with the try-tomorrow toast; a start of 1,000 seconds from now, for
        // example, fails.
        if (taskBean.getStartDate() != 0 && taskBean.getStartDate() <= System.currentTimeMillis() / 1000) {
            return true;
        } else {
            showToast(getActivity().getResources().getString(R.string.toast_habit_sigin_tomorrow));
            return false;
        }
    }

    public void showToast(String content) {
        ToastUtil.show(content, getContext());
    }

    /**
     * True only when a loading dialog exists and is on screen.
     */
    public boolean isShowLoadDialog() {
        return loadDialog != null && loadDialog.isShowing();
    }

    public void hideLoadDialog() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public void showLoadDialog(boolean isGoneTip) {
    }
}
