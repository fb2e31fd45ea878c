/*
 * Renders a home-screen card with a habit section (sliding habit list plus a completed-count
 * subtitle) and a water section (today's amount, goal, water view and add button). onCreateHolder
 * inflates the layout, binds views through the inner CardViews, registers for EventBus and wires
 * clicks, then fetches habits and today's drink plan from HealthRepository, and showHabitCards and
 * bindDrinkPlan push the responses into the views. Tapping add saves one cup through recordDrink,
 * and on success it posts a TimedFlag that this holder also receives, which reloads the plan with
 * an incremental water animation. Other events refetch or re-render, and onUnbind unregisters and
 * stops audio.
 */
package app.home.cards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.list.holder.ExposureViewHolder;
import app.util2.ClickInterceptListener;
import app.voiceplay.ExerciseAudioPlayer;
import app.share.ShareHolders;
import app.integral.IntegralTaskReporter;
import app.health4.ResultHolders;
import app.registry.ServiceRegistry;
import analytics2.SensorsTracker;
import data.page.PageData;
import di.cache.AppNavigator;
import di.cache.CacheAccessKt;
import fold.FoldUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import flags.AppFlags;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.date.DateUtils2;
import app.util7.FontCache;
import app.util7.UserInfoUtil;
import events.AppEventTypes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.bean.WearOSDrinkBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.DrinkWaterAlertScheduler;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.drink.HealthDrinkHomeActivity;
import com.fenvatia.haoqing.health.habit.HealthHabitHomeActivity;
import com.fenvatia.haoqing.health.view.WaterView;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.main.measure.view.HabitSlideVIew;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页习惯和喝水卡片
 */
public class HabitDrinkCardHolder extends ExposureViewHolder {

    /**
     * Created in onCreateHolder; the habit, plan and save-record requests all go through it, so
     * none of them can run before the holder is created.
     */
    public HealthRepository drinkApi;
    /**
     * Created on the first missing-weight check and then reused, so later checks only show it
     * again.
     */
    public YmDialogYesNo weightTipDialog = null;
    public Context context;
    public CardViews cardViews;
    /**
     * Cast from getData2() during creation, so a value that is not a PageData fails there with a
     * ClassCastException.
     */
    public PageData parentAdapter;
    /**
     * One listener is shared by all four clickable views; handleClick tells them apart by
     * identity.
     */
    public ClickInterceptListener clickListener;
    /**
     * Holds the last plan passed to bindDrinkPlan; it stays null until the first plan response,
     * and add clicks are ignored until then.
     */
    public DrinkData.TodayPlanBean todayPlan;
    /**
     * Starts from the top activity at creation and is overwritten by applyTabletLayout on config
     * events; it picks the drink info orientation and text size.
     */
    public boolean tabletMode;
    /**
     * Plays the punch sound after a successful record; it is stopped in onUnbind.
     */
    public ExerciseAudioPlayer drinkHelper;

    public HabitDrinkCardHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_habit;
    }

    @Override
    public int getViewType() {
        // The same 207 is the type that setCardVisible maps to the habit section.
        return 207;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The order matters: context must be set before bindViews (FontCache reads it), cardViews
        // must exist before initViews (bindClickListeners returns early on null), and the
        // repository must exist before initTitles starts the loads. The inner CardViews is
        // returned as the RecyclerView holder, not this object.
        context = parent.getContext();
        drinkApi = new HealthRepository();
        drinkHelper = new ExerciseAudioPlayer(new WeakReference<>(context));
        tabletMode = FoldUtil.isTabletActivity(ActivityStack.getInstance().getTopActivity());
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        cardViews = new CardViews(view);
        parentAdapter = (PageData) getData2();
        cardViews.bindViews();
        initViews();
        initTitles();
        return cardViews;
    }

    @Override
    public boolean hasData() {
        // Always true, so the card is shown even before any data has arrived.
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The guard prevents the exception EventBus raises when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindClickListeners();
    }

    private void initTitles() {
        cardViews.habitTitle.setText(context.getString(R.string.habit));
        cardViews.drinkTitle.setText(context.getString(R.string.drink));
        // Setting the titles also starts both network loads, so one creation brings up both
        // sections.
        loadHabitCards();
        reloadDrinkPlan();
    }

    private void handleClick(View view) {
        // Navigation and the dialog use the top activity rather than the stored context; nothing
        // happens when there is none or it is finishing.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        if (view == cardViews.habitTitleLayout) {
            HealthHabitHomeActivity.to(topActivity);
        } else if (view == cardViews.drinkTitleLayout || view == cardViews.waterView) {
            if (checkWeightRecorded(topActivity)) {
                HealthDrinkHomeActivity.start(topActivity, new CustomDate());
            }
        } else if (view == cardViews.addButton && todayPlan != null) {
            recordDrink(new CustomDate().toDateUnix(), todayPlan);
        }
    }

    private void refreshDrinkStatus() {
        // The "drink_water" clip plays only when the punch-sound preference is on.
        if (HealthPreferences.isDrinkPunchSoundSwitch() && drinkHelper != null) {
            drinkHelper.playLooped("drink_water", false, () -> null);
        }
    }

    /**
     * Returns true when the current user has a latest weight chart. Otherwise it shows a tip
     * dialog with only the yes button, skipping the show if the dialog is already showing or the
     * activity is finishing, and returns false.
     */
    public final boolean checkWeightRecorded(Activity activity) {
        WeightBaseService baseService = new WeightBaseService(activity);
        WeightChart weightChart = baseService.getLatestChart(getCurrentUserId());
        if (weightChart == null) {
            if (weightTipDialog == null) {
                weightTipDialog = new YmDialogYesNo(activity, activity.getString(R.string.drink_input_weight_tips_title), activity.getResources().getString(R.string.drink_input_weight_tips_content));
                weightTipDialog.setBtnYesText(activity.getString(R.string.i_know), (dialog, which) -> {
                    weightTipDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).setBtnNoVisible(false);
            }
            if (weightTipDialog != null && !weightTipDialog.isShowing() && !activity.isFinishing()) {
                weightTipDialog.show();
            }
            return false;
        } else {
            return true;
        }
    }

    public final void loadHabitCards() {
        if (isGuestUser()) {
            return;
        }
        // Only a response with a non-null data list updates the views; errors are left to
        // SimpleDisposableObserver's own handling.
        drinkApi.getHabitHome2(new CustomDate().toZeoDateUnix())
                .subscribe(new SimpleDisposableObserver<HttpResponse<List<HabitCardBean>>>(context) {
                    @Override
                    public void onNext(HttpResponse<List<HabitCardBean>> response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            showHabitCards(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Reloads without the incremental water animation; events and initial setup use it.
     */
    public final void reloadDrinkPlan() {
        loadDrinkPlan(false);
    }

    /**
     * The flag plays no sound here; it is passed to bindDrinkPlan, where it picks an animated
     * addCount over an absolute setCount.
     */
    public final void loadDrinkPlan(boolean playSound) {
        if (isGuestUser()) {
            return;
        }
        WeightBaseService weightService = new WeightBaseService(context);
        WeightChart weightChart = weightService.getLatestChart(getCurrentUserId());
        short sex = UserInfoUtil.getInstance().getCurrentUser().getSex();
        float currentWeight = weightChart != null ? weightChart.getWeight() : 0;
        // Without a recorded weight, fall back to a default weight by sex
        if (currentWeight == 0) {
            // For example, sex 1 with no chart requests the plan for 75, and any other sex value
            // requests it for 58.
            currentWeight = sex == 1 ? 75 : 58;
        }
        drinkApi.getDrinkTodayPlan(currentWeight, sex)
                .subscribe(new SimpleDisposableObserver<HttpResponse<DrinkData.TodayPlanBean>>(context) {
                    @Override
                    public void onNext(HttpResponse<DrinkData.TodayPlanBean> response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            DrinkData.TodayPlanBean planBean = response.getData();
                            bindDrinkPlan(planBean, playSound);
                            // After binding, today's completed amount and goal are cached under
                            // the user and the start-of-day seconds.
                            ServiceRegistry.getInstance().getCache().setDrinkCountAndGoal(getCurrentUserId(), DateUtils2.startOfDaySeconds(new Date()), planBean.getCompleted(), planBean.getGoal());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    public final void showHabitCards(List<HabitCardBean> dataList) {
        // Responses arrive asynchronously, so the guard skips updates when the views were never
        // built.
        if (cardViews != null && cardViews.itemView != null) {
            cardViews.slideView.setData(dataList);
            updateHabitRate(dataList);
        }
    }

    public final void bindDrinkPlan(DrinkData.TodayPlanBean planBean, boolean playSound) {
        if (cardViews != null && cardViews.itemView != null) {
            // Stored so a later add click saves the cup capacity of the newest plan.
            todayPlan = planBean;
            cardViews.drinkValue.setText(String.valueOf(planBean.getCompleted()));
            cardViews.goalText.setText("/" + planBean.getGoal() + "ml");
            int count = planBean.getCompleted();
            // The count is clamped to the goal for the water view only: completed 2300 with goal
            // 2000 gives count 2000, while the text still shows 2300.
            if (planBean.getCompleted() > planBean.getGoal()) {
                count = planBean.getGoal();
            }
            // With playSound and the view at 1500, a count of 1750 gives offset 250 and animates
            // addCount(250). With no sound, or an offset of zero or less (for example after the
            // goal drops), the view is set absolutely.
            int offset = count - cardViews.waterView.getCurrentCount();
            if (playSound && offset > 0) {
                cardViews.waterView.addCount(offset);
            } else {
                cardViews.waterView.setCount(count, planBean.getGoal());
            }
            // After the views update, the plan is broadcast through the navigator, stored in
            // AppFlags.drinkData with the current millis, and announced with
            // DrinkPlanUpdatedEvent.
            CacheAccessKt.getAppNavigator(AppNavigator.ZendeRaCategoryPresenterApi.INSTANCE).sendDrinkBroadcast(planBean.getCompleted(), planBean.getGoal());
            AppFlags.drinkData = new WearOSDrinkBean(planBean.getGoal(), planBean.getCompleted(), System.currentTimeMillis());
            EventBus.getDefault().post(new ShareHolders.DrinkPlanUpdatedEvent());
        }
    }

    public final void bindClickListeners() {
        if (cardViews == null) {
            return;
        }
        // The intercept type is chosen once, when the listeners are bound, from the guest state at
        // that moment.
        VisitorInterceptType interceptType = isGuestUser() ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        clickListener = new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                handleClick(v);
            }
        };
        // Each view is null-checked so a layout without one of them still binds the others.
        if (cardViews.habitTitleLayout != null) {
            cardViews.habitTitleLayout.setOnClickListener(clickListener);
        }
        if (cardViews.drinkTitleLayout != null) {
            cardViews.drinkTitleLayout.setOnClickListener(clickListener);
        }
        if (cardViews.addButton != null) {
            cardViews.addButton.setOnClickListener(clickListener);
        }
        if (cardViews.waterView != null) {
            cardViews.waterView.setOnClickListener(clickListener);
        }
    }

    /**
     * Goal and completed are taken from the plan at click time and used later in the success
     * callback.
     */
    public final void recordDrink(Long dateTime, DrinkData.TodayPlanBean planBean) {
        int goal = planBean.getGoal();
        int completed = planBean.getCompleted();
        int addVolume = planBean.getCupCapacity();
        drinkApi.saveRecord2(dateTime, addVolume)
                .subscribe(new SimpleDisposableObserver<HttpResponse<String>>(context) {
                    @Override
                    public void onNext(HttpResponse<String> response) {
                        super.onNext(response);
                        // Only a non-null result with code 0 counts as a successful save.
                        if (response != null && response.getResult() != null && (response.getResult().getCode() == 0)) {
                            IntegralTaskReporter.reportTask(context, EnumIntegralTaskV2.TASK_RECORD_DRINK);
                            SensorsTracker.getInstance().trackRecordWater(addVolume, "首页添加");
                            // The finish event fires only when this cup crosses the goal:
                            // completed 1800, goal 2000 and cup 250 gives 2050, so it fires with
                            // 2050; if completed was already 2000, it does not fire.
                            if (completed < goal && completed + addVolume >= goal) {
                                SensorsTracker.getInstance().trackFinishWater(completed + addVolume, "当天");
                            }
                            HabitDrinkCardHolder.this.refreshDrinkStatus();
                            // This holder's onDrinkPunchEvent receives this flag and reloads the
                            // plan with playSound true, so the water view animates the added cup.
                            EventBus.getDefault().post(new ResultHolders.TimedFlag(dateTime, true));
                            EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
                            // Drink alerts are rescheduled after every successful record.
                            new DrinkWaterAlertScheduler().scheduleDrinkWaterAlerts(context);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Type 207 toggles the habit section and 211 toggles the drink section; any other type is
     * ignored.
     */
    public void setCardVisible(int type, boolean visible) {
        if (cardViews != null && cardViews.itemView != null) {
            if (type != 207) {
                if (type == 211) {
                    cardViews.drinkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            } else {
                cardViews.habitLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void updateHabitRate(List<HabitCardBean> dataList) {
        // Any status other than 0 counts as done: 5 habits with 3 non-zero statuses give the
        // arguments "3" and "5". An empty list clears the subtitle.
        if (dataList.size() > 0) {
            int completed = 0;
            for (HabitCardBean bean : dataList) {
                if (bean.getStatus() != 0) {
                    completed++;
                }
            }
            cardViews.habitSubTitle.setText(context.getString(R.string.habit_completed_rate, String.valueOf(completed), String.valueOf(dataList.size())));
        } else {
            cardViews.habitSubTitle.setText("");
        }
    }

    @Subscribe
    public void onChangeCapacityEvent(ResultHolders.CapacityChangedEvent event) {
        // A cup-capacity change refetches the plan without animation so the add button uses the
        // new size.
        reloadDrinkPlan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(AppEventTypes.ConfigChangedEvent event) {
        if (cardViews != null) {
            // Runs on the main thread because it changes view orientation and text size.
            cardViews.applyTabletLayout(event.isTablet());
        }
    }

    @Subscribe
    public void onDrinkPunchEvent(ResultHolders.TimedFlag dateEvent) {
        // The event time is multiplied by 1000, so it is treated as seconds; only events that fall
        // on today reload, and the event's flag becomes playSound.
        if (dateEvent != null && DateUtils2.startOfDaySeconds(dateEvent.getTime() * 1000L) == DateUtils2.startOfDaySeconds(new Date())) {
            loadDrinkPlan(dateEvent.getFlag());
        }
    }

    @Subscribe
    public void onHabitPunchChangeEvent(HealthDataHolder.HabitCardListHolder event) {
        if (event != null) {
            List<HabitCardBean> tempList = event.getHabitCards();
            // A null or empty list triggers a full refetch; otherwise only the subtitle is
            // recomputed, and the slide view keeps its current data.
            if (tempList == null || tempList.size() <= 0) {
                loadHabitCards();
            } else {
                updateHabitRate(tempList);
            }
        }
    }

    @Subscribe
    public void onAddCardSucc(HealthDataHolder.AddHabitEvent event) {
        // Adding a habit changes the list, so it is fetched again.
        loadHabitCards();
    }

    @Subscribe
    public void onExitCardSucc(HealthDataHolder.DeleteHabitEvent event) {
        // Deleting a habit changes the list, so it is fetched again.
        loadHabitCards();
    }

    @Subscribe
    public void onSetGoalEvent(ResultHolders.GoalSetEvent event) {
        // A new goal changes the plan, so it is reloaded without animation.
        reloadDrinkPlan();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Unregistering stops this recycled holder from receiving events for a card no longer
        // bound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (drinkHelper != null) {
            drinkHelper.stop();
        }
    }

    /**
     * An inner class, so it can read the outer context for the font and write the outer
     * tabletMode.
     */
    public class CardViews extends RecyclerView.ViewHolder {

        public CardViews(View itemView) {
            super(itemView);
        }

        public View habitTitleLayout;
        public TextView habitTitle;
        public TextView habitSubTitle;
        public LinearLayout habitLayout;
        public HabitSlideVIew slideView;
        public View drinkTitleLayout;
        public TextView drinkTitle;
        public ConstraintLayout drinkLayout;
        public TextView drinkValue;
        public TextView goalText;
        public WaterView waterView;
        public ImageView addButton;
        public LinearLayout drinkInfoLayout;

        /**
         * Writes the outer tabletMode first and then applies it: tablet gives a horizontal info
         * row and 38sp value text, otherwise vertical and 26sp.
         */
        public void applyTabletLayout(boolean tablet) {
            HabitDrinkCardHolder.this.tabletMode = tablet;
            if (drinkInfoLayout != null) {
                if (HabitDrinkCardHolder.this.tabletMode) {
                    drinkInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
                } else {
                    drinkInfoLayout.setOrientation(LinearLayout.VERTICAL);
                }
            }
            if (drinkValue != null) {
                float size = HabitDrinkCardHolder.this.tabletMode ? 38f : 26f;
                drinkValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }

        /**
         * Both sections include the same title ids, so each lookup is scoped to its own section
         * layout to resolve id_title_tv and the bottom line separately. The habit layout, drink
         * layout, their bottom lines and the drink right icon must exist, or the visibility calls
         * throw. The method ends by applying the current tablet mode.
         */
        public void bindViews() {
            habitLayout = itemView.findViewById(R.id.item_main_habit_layout);
            View habitTitleBottomLine = habitLayout.findViewById(R.id.id_title_bottom_line);
            habitTitleBottomLine.setVisibility(View.INVISIBLE);
            habitTitleLayout = habitLayout.findViewById(R.id.item_title_layout);
            habitTitle = habitLayout.findViewById(R.id.id_title_tv);
            habitSubTitle = habitLayout.findViewById(R.id.id_title_sub_tv);
            slideView = itemView.findViewById(R.id.slideview);
            drinkLayout = itemView.findViewById(R.id.item_main_drink_layout);
            View drinkBottomLine = drinkLayout.findViewById(R.id.id_title_bottom_line);
            drinkBottomLine.setVisibility(View.INVISIBLE);
            drinkTitleLayout = drinkLayout.findViewById(R.id.item_main_drink_title);
            View rightIcon = drinkTitleLayout.findViewById(R.id.id_title_right_icon);
            rightIcon.setVisibility(View.GONE);
            drinkTitle = drinkLayout.findViewById(R.id.id_title_tv);
            drinkValue = drinkLayout.findViewById(R.id.item_main_drink);
            Typeface boldTypeface = FontCache.getBoldTypeface(context);
            drinkValue.setTypeface(boldTypeface);
            goalText = drinkLayout.findViewById(R.id.item_main_goal);
            waterView = drinkLayout.findViewById(R.id.water_view);
            addButton = drinkLayout.findViewById(R.id.item_main_drink_add);
            drinkInfoLayout = itemView.findViewById(R.id.layout_drink_info);
            applyTabletLayout(HabitDrinkCardHolder.this.tabletMode);
        }

    }

}
