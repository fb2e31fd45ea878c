/*
 * Drives a home-screen card that shows habit check-ins and water intake side by side.
 * onCreateHolder inflates the layout, binds the views, registers on the event bus and starts two
 * server requests: one for today's habit cards and one for today's drink plan. Each reply is
 * rendered into the holder. Bus events from other screens later reload either half. A tap on the
 * add button posts a drink record and then broadcasts a DrinkPunchEvent, which this same card
 * receives to reload the plan with an animation. The holder, context and todayPlan are shared
 * state filled in by these callbacks, and onRelease undoes the bus registration and frees the
 * sound player.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import maincard.CardInfo;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.eventbus.CollectEvents;
import com.fenvatia.haoqing.common.voiceplay.BaseExerciseUseMediaPlayer;
import com.fenvatia.haoqing.health.DrinkFeedbackHelper;
import com.fenvatia.haoqing.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthHistoryCache;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.drink.HealthDrinkHomeActivity;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.habit.HealthHabitHomeActivity;
import com.fenvatia.haoqing.health.view.WaterView;
import com.fenvatia.haoqing.integral.IntegralTaskHelper;
import com.fenvatia.haoqing.integral.IntegralTaskV2Helper;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.export.AppEvents;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.main.measure.view.HabitSlideVIew;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.widgets.export.WidgetsManager;
import com.fenvatia.haoqing.widgets.export.WidgetsManagerExtKt;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.utils.common.DateUtils;

import logging.Logger;
import app.registry.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页习惯打卡 Item
 * 合并呈现：习惯打卡（HabitSlideVIew）+ 喝水打卡（WaterView + addDrink）
 */
public class HabitItem extends AbstractMainCard {
    private Context context;
    /**
     * Created in onCreateHolder; the render, click and visibility methods return early while it is
     * still null.
     */
    private HabitHolder holder3;
    private CardInfo cardData;
    private VisitorInterceptClickListener clickListener;
    private boolean largeLayout;

    // 喝水相关
    private HealthModel healthApi;
    /**
     * Last plan that was rendered. Its cup capacity, goal and completed amount feed addDrinkCup,
     * and the add button does nothing until a plan has arrived.
     */
    private DrinkData.TodayPlanBean todayPlan;
    private BaseExerciseUseMediaPlayer drinkPlayer;
    /**
     * Built lazily on the first tap made without a weight record and then reused, so repeated taps
     * show the same dialog instead of new ones.
     */
    private ConfirmDialog weightTipDialog = null;

    public HabitItem(View itemView) {
        super(itemView);
    }

    @Override
    public int getCardType() {
        // The same value 207 is what setItemVisibility uses to toggle the habit half.
        return 207;
    }

    @Override
    public int getPriority() {
        // Returns the layout resource that onCreateHolder inflates, not an ordering value.
        return R.layout.item_main_habit;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public void onHide() {
        super.onHide();
        // Guarded by isRegistered because onCreateHolder also calls this method, and registering
        // the same subscriber twice throws in EventBus. Rebinding the click listeners here lets
        // the listener follow the current guest state.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindClickListeners();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Context, model, player and largeLayout must be set before bindViews, which uses context
        // for the font and largeLayout for applyLayoutMode.
        context = parent.getContext();
        healthApi = new HealthModel();
        drinkPlayer = new BaseExerciseUseMediaPlayer(new WeakReference<>(context));
        largeLayout = DeviceUtils.isLargeScreen(ActivityStack.getInstance().getTopActivity());

        View cardView = LayoutInflater.from(context).inflate(getPriority(), parent, false);
        holder3 = new HabitHolder(cardView);
        cardData = (CardInfo) getItem2();
        holder3.bindViews();
        // onHide must run after bindViews because bindClickListeners reads the holder's views;
        // bindTitles then starts both network loads.
        onHide();
        bindTitles();
        return holder3;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Unregistering stops a released card from reacting to habit and drink events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (drinkPlayer != null) drinkPlayer.release();
    }

    // --- 点击事件（habit 标题、drink 标题、WaterView、addDrink）---

    private void bindClickListeners() {
        VisitorInterceptType visitorInterceptType;
        // Nothing can be bound until onCreateHolder has created the holder.
        if (holder3 == null) {
            return;
        }
        if (isGuestUser()) {
            visitorInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            // 游客点击区域也统一走登录引导
        } else {
            visitorInterceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
        // A new listener is built on each call, so the intercept type always reflects guest state
        // at bind time; only taps that pass the intercept reach onViewClicked.
        clickListener = new VisitorInterceptClickListener(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                onViewClicked(v);
            }
        };
        // Each view is null-checked separately, so a layout that lacks one of them simply leaves
        // it untappable.
        if (holder3.habitTitleLayout != null) holder3.habitTitleLayout.setOnClickListener(clickListener);
        if (holder3.drinkTitleLayout != null) holder3.drinkTitleLayout.setOnClickListener(clickListener);
        if (holder3.drinkAddButton != null) holder3.drinkAddButton.setOnClickListener(clickListener);
        if (holder3.waterView != null) holder3.waterView.setOnClickListener(clickListener);
    }

    private void bindTitles() {
        // For guests both loads return at once, so the card keeps only these titles.
        holder3.habitTitleText.setText(context.getString(R.string.habit));
        holder3.drinkTitleText.setText(context.getString(R.string.drink));
        loadHabitCards();
        refreshDrinkData();
    }


    @SensorsDataInstrumented
    private void onWeightDialogConfirm(DialogInterface dialog, int which) {
        // Dismisses the shared dialog and forwards the click to analytics dialog tracking.
        weightTipDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * No-op completion callback for the sound player; returning null satisfies the Unit-returning
     * function type.
     */
    private static Unit nullCallback() {
        return null;
    }

    private void onViewClicked(View view) {

        // Navigation uses the top activity rather than the card's context; the tap is dropped when
        // there is no top activity or it is finishing.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) return;

        if (view == holder3.habitTitleLayout) {
            HealthHabitHomeActivity.to(activity);
        } else if (view == holder3.drinkTitleLayout || view == holder3.waterView) {
            if (ensureWeightRecorded(activity)) {
                HealthDrinkHomeActivity.start(activity, new CustomDate());
            }
        } else if (view == holder3.drinkAddButton) {
            // Before the first plan reply arrives, the add button is inert.
            if (todayPlan == null) return;
            addDrinkCup(new CustomDate().toDateUnix(), todayPlan);
        }
    }

    private boolean ensureWeightRecorded(Activity activity) {
        // Looks up the current user's latest weight chart. With none, it shows a non-dismissible
        // notice and returns false, so the caller skips navigation.
        WeightBaseService weightBaseService = new WeightBaseService(activity);
        WeightChart weightChart = weightBaseService.getLatestWeightChart(getCurrentUserId());
        if (weightChart == null) {
            if (weightTipDialog == null) {
                weightTipDialog = new ConfirmDialog(activity, activity.getString(R.string.drink_input_weight_tips_title),
                        activity.getResources().getString(R.string.drink_input_weight_tips_content));
                weightTipDialog.setConfirmButton(activity.getString(R.string.i_know), this::onWeightDialogConfirm)
                        .setDismissible(false);

            }
            // The isShowing check stops a second tap from showing the dialog again, and the
            // finishing check avoids showing it on a closing activity.
            if (weightTipDialog != null && !weightTipDialog.isShowing() && !activity.isFinishing()) {
                weightTipDialog.show();
            }

            return false;
        }
        return true;
    }

    // --- 喝水逻辑 ---

    private void refreshDrinkData() {
        // A plain refresh, so renderDrinkPlan sets the water level directly instead of animating.
        loadDrinkPlan(false);
    }

    private void loadDrinkPlan(boolean playAnim) {
        // Guests send no request, which leaves todayPlan null and the add button inert.
        if (isGuestUser()) return;
        WeightBaseService weightBaseService = new WeightBaseService(context);
        WeightChart weightChart = weightBaseService.getLatestWeightChart(getCurrentUserId());
        short sex = UserManager.getInstance().getUser().getSex();
        float weight = weightChart != null ? weightChart.getWeight() : 0f;
        // A missing or zero weight falls back by sex: 75 when sex is 1, 58 otherwise. For example,
        // no chart and sex 2 request the plan for 58.
        if (weight == 0) weight = sex == 1 ? 75 : 58;

        healthApi.getTodayDrinkPlan(weight, sex)
                .subscribe(new SimpleDisposableObserver<HttpResponse<DrinkData.TodayPlanBean>>(context) {
                    @Override
                    public void onNext(HttpResponse<DrinkData.TodayPlanBean> response) {
                        super.onNext(response);
                        // A reply without data leaves the drink display, todayPlan and the local
                        // cache unchanged.
                        if (response == null || response.getData() == null) return;
                        DrinkData.TodayPlanBean plan = response.getData();
                        // The plan is rendered before the cache write, so the screen updates even
                        // if the cache write fails; the cache is keyed by user and today's date
                        // number.
                        renderDrinkPlan(plan, playAnim);
                        // 写本地缓存
                        ServiceRegistry.getInstance().getHealthConfig()
                                .saveTodayDrink(getCurrentUserId(), DateUtils.toDateNum(new Date()),
                                        plan.getCompleted(), plan.getGoal());
                    }
                });
    }

    // --- 习惯卡片 ---

    private void loadHabitCards() {
        // Same guest guard as the drink plan; the list is requested for the day value from
        // toZeoDateUnix.
        if (isGuestUser()) return;
        healthApi.getHabitCardList(new CustomDate().toZeoDateUnix())
                .subscribe(new SimpleDisposableObserver<HttpResponse<List<HabitCardBean>>>(context) {
                    @Override
                    public void onNext(HttpResponse<List<HabitCardBean>> response) {
                        super.onNext(response);
                        // Missing data keeps the previous cards and subtitle.
                        if (response == null || response.getData() == null) return;
                        renderHabitCards(response.getData());
                    }
                });
    }

    // --- 渲染 ---

    private void renderHabitCards(List<HabitCardBean> data) {
        if (holder3 == null || holder3.itemView == null) return;
        // The slide view and the subtitle count are both derived from this one list.
        holder3.slideView.setCards(data);
        updateCompletionRate(data);
    }

    private void renderDrinkPlan(DrinkData.TodayPlanBean data, boolean playAnim) {
        if (holder3 == null || holder3.itemView == null) return;
        // Stored before drawing so that the next add-button tap uses the newest cup capacity and
        // totals.
        todayPlan = data;
        holder3.drinkText.setText(String.valueOf(data.getCompleted()));
        holder3.goalText.setText("/" + data.getGoal() + "ml");

        int progress = data.getCompleted();
        // Progress is clamped to the goal so the water view never overfills. For example,
        // completed 2500 with goal 2000 gives progress 2000, while the text still shows 2500.
        if (data.getCompleted() > data.getGoal()) progress = data.getGoal();

        int alpha = holder3.waterView.getCurrentCount();
        int diff = progress - alpha;
        // With animation and a positive gap, only the difference is added: a view at 1500 with
        // progress 1750 adds 250. A refresh, or a gap of zero or less, sets the view directly to
        // progress and goal.
        if (playAnim && diff > 0) {
            holder3.waterView.addWater(diff);
        } else {
            holder3.waterView.update(progress, data.getGoal());
        }

        // Widget 推送
        WidgetsManagerExtKt.getManager(WidgetsManager.instance).updateDrink(data.getCompleted(), data.getGoal());
    }

    // --- 事件总线 ---

    @Subscribe
    public void onAddCardSucc(HabitEvents.HabitChangedEvent event) {
        // A habit added or removed elsewhere reloads the whole list from the server.
        loadHabitCards();
    }

    @Subscribe
    public void onExitCardSucc(HabitEvents.HabitCheckedEvent event) {
        // A check-in elsewhere also reloads, so the slide view and subtitle follow the server.
        loadHabitCards();
    }

    @Subscribe
    public void onHabitPunchChangeEvent(HabitEvents.HabitListEvent event) {
        // A non-empty list in the event updates only the subtitle count and leaves the slide view
        // as it is; a null or empty list falls back to a server reload.
        if (event == null) return;
        List<HabitCardBean> cardBeans = event.getCards();
        if (cardBeans != null && cardBeans.size() > 0) {
            updateCompletionRate(cardBeans);
        } else {
            loadHabitCards();
        }
    }

    @Subscribe
    public void onSetGoalEvent(HealthEvents.SetGoalEvent event) {
        // Goal and cup-capacity changes reload the plan without animation, since either one
        // changes the goal or cup shown.
        refreshDrinkData();
    }

    @Subscribe
    public void onChangeCapacityEvent(HealthEvents.CapacityChangeEvent event) {
        refreshDrinkData();
    }

    @Subscribe
    public void onDrinkPunchEvent(HealthEvents.DrinkPunchEvent event) {
        if (event == null) return;
        // The event's day time is multiplied by 1000, treating it as seconds; punches for any day
        // other than today are ignored.
        if (DateUtils.millisToDateNum(event.getDayTime() * 1000L) != DateUtils.toDateNum(new Date())) return;

        // The event's animation flag is passed on, so a punch posted by addDrinkCup animates the
        // water rising.
        loadDrinkPlan(event.isPlayAnim());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIRefreshModule(AppEvents.AiRefreshEvent event) {
        // Only events whose refresh types include 2 reload the drink plan; the handler runs on the
        // main thread.
        if (event.getRefreshTypes().contains(2)) {
            Logger.log("AI 页面退出， 喝水变更 刷新喝水打卡模块数据");
            refreshDrinkData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(CollectEvents.ConfigChangedEvent event) {
        if (holder3 != null) {
            // The new mode is applied only when a holder exists; applyLayoutMode also stores it in
            // largeLayout.
            holder3.applyLayoutMode(event.isLargeScreen());
        }
    }


    private void playDrinkSound() {
        // No sound when the health sound setting is off; the asset plays once because looping is
        // false.
        if (!HealthHistoryCache.isSoundEnabled()) return;
        if (drinkPlayer != null) {
            drinkPlayer.playAssetLooping("drink_water", false, HabitItem::nullCallback);
        }
    }

    private void addDrinkCup(Long dayTime, DrinkData.TodayPlanBean todayPlan) {
        // Plan values are captured before the request, so goal-reached tracking compares against
        // the totals at the moment of the tap.
        final int goal = todayPlan.getGoal();
        final int pre = todayPlan.getCompleted();
        final int cup = todayPlan.getCupCapacity();

        healthApi.addDrinkRecord(dayTime, cup)
                .subscribe(new SimpleDisposableObserver<HttpResponse<String>>(context) {
                    @Override
                    public void onNext(HttpResponse<String> response) {
                        super.onNext(response);
                        // Only a result code of 0 counts as success; any other reply reports no
                        // tasks, posts no events and plays no sound.
                        if (response == null || response.getResult() == null ||
                                response.getResult().getCode() != 0) {
                            return;
                        }
                        IntegralTaskHelper.reportTask(context, EnumIntegralTask.TASK_DAILY_DRINK);
                        IntegralTaskV2Helper.reportTask(context, EnumIntegralTaskV2.TASK_RECORD_DRINK);
                        SensorsTracker.getInstance().trackAddDrink(cup, "首页添加");
                        // Goal reached is tracked only for the cup that crosses it. With pre 1800,
                        // cup 250 and goal 2000, the sum is 2050 and it is tracked; pre 2000 is
                        // already at the goal, so it is not.
                        if (pre < goal && pre + cup >= goal) {
                            SensorsTracker.getInstance().trackDrinkGoalReached(pre + cup, "当天");
                        }

                        playDrinkSound();
                        // This card receives its own DrinkPunchEvent and reloads the plan with
                        // animation; the second event asks web views to refresh the habit card.
                        EventBus.getDefault().post(new HealthEvents.DrinkPunchEvent(dayTime, true));
                        EventBus.getDefault().post(new WebViewEventBusIds.HabitCardRefreshEvent());

                        new DrinkFeedbackHelper().onDrinkAdded(context);
                    }
                });
    }

    public void setItemVisibility(int cardType, boolean visible) {
        if (holder3 == null || holder3.itemView == null) return;
        // 211 toggles the drink half and 207 the habit half; any other type is ignored. GONE also
        // frees the hidden half's space.
        switch (cardType) {
            case 211:
                holder3.drinkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case 207:
                holder3.habitLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }
    }

    // --- UI 辅助 ---

    private void updateCompletionRate(List<HabitCardBean> data) {
        if (data.size() > 0) {
            int completedCount = 0;
            for (HabitCardBean bean : data) {
                // Any status other than 0 counts as done. For example, statuses 1, 0 and 2 give 2
                // of 3, while an empty list clears the subtitle.
                if (bean.getStatus() != 0) {
                    completedCount++;
                }
            }
            String text = context.getString(R.string.habit_completed_rate,
                    String.valueOf(completedCount), String.valueOf(data.size()));
            holder3.habitSubTitleText.setText(text);
        } else {
            holder3.habitSubTitleText.setText("");
        }
    }

    // --- ViewHolder ---

    private class HabitHolder extends RecyclerView.ViewHolder {
        // 习惯部分
        private LinearLayout habitLayout;
        private View habitTitleLayout;
        private TextView habitTitleText;
        private TextView habitSubTitleText;
        private HabitSlideVIew slideView;

        // 喝水部分
        private ConstraintLayout drinkLayout;
        private View drinkTitleLayout;
        private TextView drinkTitleText;
        private TextView drinkText;
        private TextView goalText;
        private WaterView waterView;
        private ImageView drinkAddButton;
        /**
         * Orientation is switched by applyLayoutMode: horizontal on large screens, vertical
         * otherwise.
         */
        private LinearLayout infoLayout;

        HabitHolder(View itemView) {
            super(itemView);
        }


        public void applyLayoutMode(boolean largeLayout) {
            // Writes the outer card's field, so a later bindViews call reapplies the same mode.
            HabitItem.this.largeLayout = largeLayout;

            if (infoLayout != null) {
                if (HabitItem.this.largeLayout) {
                    infoLayout.setOrientation(LinearLayout.HORIZONTAL);
                } else {
                    infoLayout.setOrientation(LinearLayout.VERTICAL);
                }
            }

            if (drinkText != null) {
                // The drink number is 38sp on large screens and 26sp otherwise.
                drinkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, HabitItem.this.largeLayout ? 38 : 26);
            }
        }

        public void bindViews() {
            habitLayout = itemView.findViewById(R.id.item_main_habit_layout);
            // Each half contains its own title layout, so shared ids such as id_title_tv are
            // looked up inside each half's container to reach the right copy.
            habitLayout.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);
            habitTitleLayout = habitLayout.findViewById(R.id.item_title_layout);
            habitTitleText = habitLayout.findViewById(R.id.id_title_tv);
            habitSubTitleText = habitLayout.findViewById(R.id.id_title_sub_tv);
            slideView = itemView.findViewById(R.id.slideview);

            drinkLayout = itemView.findViewById(R.id.item_main_drink_layout);
            drinkLayout.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);
            drinkTitleLayout = drinkLayout.findViewById(R.id.item_main_drink_title);
            // The drink title's right icon is removed from layout.
            drinkTitleLayout.findViewById(R.id.id_title_right_icon).setVisibility(View.GONE);
            drinkTitleText = drinkLayout.findViewById(R.id.id_title_tv);
            drinkText = drinkLayout.findViewById(R.id.item_main_drink);
            drinkText.setTypeface(FontUtils.getTypeface(context));
            goalText = drinkLayout.findViewById(R.id.item_main_goal);
            waterView = drinkLayout.findViewById(R.id.water_view);
            drinkAddButton = drinkLayout.findViewById(R.id.item_main_drink_add);
            infoLayout = itemView.findViewById(R.id.layout_drink_info);
            // Applies the mode computed in onCreateHolder as soon as the views exist.
            applyLayoutMode(largeLayout);
        }
    }
}
