/*
 * Drives a home-feed card that pairs a swipeable stack of recipe or meal cards with today's
 * calorie summary. onCreateHolder inflates the layout and builds the inner CardViewHolder. It then
 * registers the card on the default EventBus and calls bindHeader, which starts two independent
 * network loads. loadRecipeList fills the card stack and may start a five-second auto-scroll loop;
 * loadTodaySummary fills the calorie rings and hands the totals to a cache, a broadcast call and a
 * shared flag. Subscribed events re-run one or both loads, and onUnbind unregisters the card and
 * stops the loop so no further ticks or restarts happen.
 */
package com.fenvatia.haoqing.logic.bean.main.recipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.bean.TodaySummaryBean;
import com.fenvatia.haoqing.bean.WearOSDietBean;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.airecognition.HealthAIRecognitionJumpUtil;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity;
import com.fenvatia.haoqing.health.recipe.RecipeMealType;
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity;
import com.fenvatia.haoqing.health.recipe.home.SubstituteRecipeDetailActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommendMiddleBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;

import di.cache.AppNavigator;
import di.cache.CacheAccessKt;

import app.util2.ClickInterceptListener;

import app.home.cards.NewTargetLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.recipe.HomeRecipeItemBinder;
import app.recipe.UsingRecipeItemBinder;

import com.fenvatia.haoqing.health.export.HealthEvents;
import app.health4.HealthNavigationKt;
import app.health4.RecipeHolders;

import app.health4.ResultHolders;

import app.date.DateUtils2;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.UserInfoUtil;
import app.util7.ViewAnimationHelper;

import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;

import app.registry.ServiceRegistry;

import app.share.ShareHolders;

import app.firstpage.TipsRepository;

import app.list.holder.ExposureViewHolder;

import data.page.PageData;

import health.recipe.api.RecipeRepository;

import events.AppEventTypes;

import flags.AppFlags;

import fold.FoldUtil;

import app.compose.stability.StabilityHolder;

import analytics2.SensorsTracker;

import applock.LockedAppsRepository;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The outer card owns the data loading and the auto-scroll loop. The inner CardViewHolder owns the
 * views, and it reads the outer fields context and plusMember directly.
 */
public class MainRecipeCard extends ExposureViewHolder {

    private final int defaultPunchType = 1;

    private CardViewHolder cardHolder;
    private Context context;
    private RecipeRepository foodDataSource;
    private TipsRepository recipeRepository;
    /**
     * Delay in milliseconds between auto-scroll ticks, used both for the first tick and for each
     * reschedule.
     */
    private final int refreshIntervalMs = 5000;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the card. Each message
     * 1 is a tick, and every tick posts the next one, so the loop runs until stopAutoScroll clears
     * the queue.
     */
    private final Handler autoScrollHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick that arrives while a finger is on the list is skipped rather than dropped;
            // the next tick is still scheduled below.
            if (touchIdle) {
                cycleLastRecipe();
            }
            autoScrollHandler.sendEmptyMessageDelayed(1, refreshIntervalMs);
        }
    };
    /**
     * Page data for this card, read from getData2 in onCreateHolder; bindHeader takes the title
     * strings from it.
     */
    private PageData cardPresenter;
    /**
     * Last recommended intake from the summary response, overwritten on every bindSummary call.
     */
    private int recommendIntake;
    /**
     * False from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the recipe list, as set by the
     * touch listener in startAutoScroll.
     */
    private boolean touchIdle = true;
    /**
     * Kept so attachItemTouchHelper can detach the previous helper before attaching a new one
     * after each list reload.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set by onUnbind and cleared by initViews; while true, startAutoScroll does nothing.
     */
    private boolean unbound = false;
    /**
     * Set from FoldUtil.isTabletActivity in onCreateHolder and from configuration events. It
     * selects the list width percentage and the binders' compact layout.
     */
    private boolean plusMember = false;
    /**
     * Built on first need and then reused, so repeated taps show the same dialog instead of
     * stacking new ones.
     */
    private YmDialogYesNo weightTipDialog = null;

    /**
     * Gate for every action that opens meal logging. It returns true only when a latest weight
     * chart exists for the current user. When no chart exists, it shows the weight prompt and
     * returns false, so the caller does not navigate. A missing or finishing top activity also
     * returns false, with no dialog.
     */
    private boolean checkWeightRecorded() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) return false;
        int userId = getCurrentUserId();
        if (new WeightBaseService(activity).getLatestChart(userId) == null) {

            // The dialog has a single confirm button that only dismisses it, because the negative
            // button is hidden.
            if (weightTipDialog == null) {
                weightTipDialog = new YmDialogYesNo(activity,
                        activity.getString(R.string.hint_input_weight_tip_title),
                        activity.getResources().getString(R.string.hint_input_weight_tip_content));
                weightTipDialog.setBtnYesText(activity.getString(R.string.i_know), (dialog, which) -> {
                            weightTipDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                        .setBtnNoVisible(false);
            }
            // The isShowing check keeps a second tap from calling show on a dialog that is already
            // visible.
            if (weightTipDialog != null && !weightTipDialog.isShowing() && !activity.isFinishing()) {
                weightTipDialog.show();
            }
            return false;
        }
        return true;
    }

    /**
     * Clears every pending message, not only message 1, and resets the shared RecipeProgressStyle
     * instance.
     */
    private void stopAutoScroll() {
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
        RecipeProgressStyle.Companion.getInstance().reset();
    }

    public MainRecipeCard(View itemView) {
        super(itemView);
    }

    /**
     * The intercept type is fixed when this runs. A guest gets the login-confirm intercept, and
     * any other user gets no intercept. A later login only takes effect when initViews runs again
     * and builds a new listener.
     */
    private void bindItemClick() {
        if (cardHolder == null) {
            return;
        }
        VisitorInterceptType clickType = isGuestUser() ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        visitorClickListener = new ClickInterceptListener(clickType) {

            @Override
            public void onValidClick(View view) {
                onCardTapped(view);
            }

        };
        // Only the whole item view gets this listener. Inner controls use CardViewHolder.onClick,
        // which has its own guest check.
        if (cardHolder.itemView != null) {
            cardHolder.itemView.setOnClickListener(visitorClickListener);
        }
    }

    /**
     * Titles are replaced only when the presenter supplies non-empty text, so otherwise the
     * layout's text stays. The recipe list starts loading before the summary.
     */
    private void bindHeader() {
        if (StringUtil.hasValue(cardPresenter.getSubTitle())) {
            cardHolder.titleText.setText(cardPresenter.getSubTitle());
        }

        if (StringUtil.hasValue(cardPresenter.getTitle())) {
            cardHolder.titleRightText.setText(cardPresenter.getTitle());
        }
        loadRecipeList();

        int userId = getCurrentUserId();
        boolean justBindDevice = ServiceRegistry.getInstance().getDevicePrefs().isJustBindDevice(userId);
        // The just-bound flag is cleared before the delayed load, so only the first bind after a
        // device pairing waits 4000 ms for the summary. Later binds load it at once.
        if (justBindDevice) {
            ServiceRegistry.getInstance().getDevicePrefs().setJustBindDevice(userId, false);
            ActivityStack.getInstance().postDelayed(() -> {
                loadTodaySummary();
            }, 4000);
        } else {
            loadTodaySummary();
        }
    }

    private ClickInterceptListener visitorClickListener;

    /**
     * Acts only for a tap on the card's own item view, and only when the top activity is alive and
     * a weight record exists.
     */
    private void onCardTapped(View v) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            if (v == cardHolder.itemView && checkWeightRecorded()) {
                HealthPunchHomeActivity.to(context, 0);
            }
        }
    }

    /**
     * Safe to call before the holder exists; in that case the new state is not stored anywhere.
     */
    private void updateMemberState(boolean z) {
        CardViewHolder cardViewHolder = cardHolder;
        if (cardViewHolder != null) {
            cardViewHolder.applyMemberState(z);
        }
    }

    /**
     * Turns the summary into the calorie display. target is recommended intake plus sport burn,
     * and intake is the sum of the four meals. remain is intake minus target, so a positive value
     * means over target. For example, recommend 1500 and burn 300 give a target of 1800. Meals of
     * 400, 600, 500 and 100 give an intake of 1600, so remain is -200. The card shows 200 with
     * tips_2, and the ring fraction is 1600/1800, about 0.889.
     */
    private void bindSummary(TodaySummaryBean todaySummaryBean) {
        if (cardHolder == null || cardHolder.itemView == null) {
            return;
        }
        recommendIntake = todaySummaryBean.getRecommendIntake();
        int targetCalory = todaySummaryBean.getRecommendIntake() + todaySummaryBean.getSportBurn();
        int intakeCalory = todaySummaryBean.getBreakfisrtIntake() + todaySummaryBean.getLunchIntake() + todaySummaryBean.getDinnerIntake() + todaySummaryBean.getExtraMealIntake();
        int remainCalory = intakeCalory - targetCalory;
        //是否超出剩余热量
        new LockedAppsRepository().setTodayCaloriesLeft(remainCalory);
        // Only the magnitude is shown; whether it is over or under target is carried by the tip
        // text chosen just below.
        cardHolder.calorieText.setText(String.valueOf(Math.abs(remainCalory)));
        if (remainCalory > 0) {
            cardHolder.calorieTipsText.setText(context.getString(R.string.health_sign_in_calories_tips_1));
        } else {
            cardHolder.calorieTipsText.setText(context.getString(R.string.health_sign_in_calories_tips_2));
        }
        //设置tab的热量进度
        float progressPercent = 0f;
        // With a zero or negative target the main ring keeps its previous state, and
        // progressPercent stays 0 in the broadcast and cache below.
        if (targetCalory > 0) {
            progressPercent = (float) intakeCalory / (float) targetCalory;
            cardHolder.calorieProgress.setProgress(progressPercent, -1, remainCalory);
        }
        //设置打卡进度
        int[] res = calcPunchTargets(todaySummaryBean.getRecommendIntake(), 6, todaySummaryBean.getBreakfisrtIntake());
        // Punch types 6, 7 and 8 are breakfast, lunch and dinner here, matching the order of the
        // rings. Element 0 of the helper result is used as the meal target, and element 1 is
        // passed through as bindProgress's last argument.
        bindProgress(cardHolder.breakfastProgress, todaySummaryBean.getBreakfisrtIntake(), res[0], res[1]);
        res = calcPunchTargets(todaySummaryBean.getRecommendIntake(), 7, todaySummaryBean.getLunchIntake());
        bindProgress(cardHolder.lunchProgress, todaySummaryBean.getLunchIntake(), res[0], res[1]);
        res = calcPunchTargets(todaySummaryBean.getRecommendIntake(), 8, todaySummaryBean.getDinnerIntake());
        bindProgress(cardHolder.dinnerProgress, todaySummaryBean.getDinnerIntake(), res[0], res[1]);
        // The extra-meal ring takes its target straight from the summary and passes 0 as the last
        // argument, without calling the helper.
        bindProgress(cardHolder.extraProgress, todaySummaryBean.getExtraMealIntake(), todaySummaryBean.getExtraMealRecommendIntake(), 0);
        // The same intake, burn, recommendation, remainder, fraction and remainder flag go to this
        // broadcast call and to the per-user cache below. The cache entry is keyed by the start of
        // today in seconds.
        CacheAccessKt.getAppNavigator(AppNavigator.ZendeRaCategoryPresenterApi.INSTANCE).sendHealthCalorieBroadcasts(
                intakeCalory,
                todaySummaryBean.getSportBurn(),
                todaySummaryBean.getRecommendIntake(),
                remainCalory,
                progressPercent,
                remainCalory >= 125);
        ServiceRegistry.getInstance().getCache().setHealthCalorie(getCurrentUserId(), DateUtils2.startOfDaySeconds(new Date()), intakeCalory, todaySummaryBean.getSportBurn(), todaySummaryBean.getRecommendIntake(), remainCalory, progressPercent, remainCalory >= 125);
        // Stores the per-meal totals and the current time in the shared flag holder, then posts
        // Token2 so subscribers can react to the new values.
        AppFlags.dietData = new WearOSDietBean(intakeCalory, todaySummaryBean.getBreakfisrtIntake(), todaySummaryBean.getLunchIntake(),
                todaySummaryBean.getDinnerIntake(), todaySummaryBean.getExtraMealIntake(), System.currentTimeMillis());
        EventBus.getDefault().post(new ShareHolders.Token2());

    }

    /**
     * The hasMessages check keeps repeated calls from starting a second parallel loop. After
     * onUnbind it does nothing, so a late recipe response cannot restart the loop.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void startAutoScroll() {
        if (unbound) {
            return;
        }
        if (!autoScrollHandler.hasMessages(1)) {
            autoScrollHandler.sendEmptyMessageDelayed(1, refreshIntervalMs);
        }
        // setOnTouchListener replaces any earlier listener, so repeated calls still leave exactly
        // one listener on the list.
        cardHolder.recipeRecyclerView.setOnTouchListener((v, motionEvent) -> {
            // Ticks are allowed again only after ACTION_UP or ACTION_CANCEL. Returning false
            // leaves the touch to the RecyclerView and the swipe helper.
            int action = MotionEventCompat.getActionMasked(motionEvent);
            touchIdle = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            return false;
        });
    }

    /**
     * Layout inflated in onCreateHolder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_main_recipe_new;
    }

    /**
     * Fixed view type for this card.
     */
    @Override
    public int getViewType() {
        return 205;
    }

    /**
     * Called from onCreateHolder after cardHolder exists. Resetting unbound here allows a rebound
     * card to start auto-scroll again.
     */
    @Override
    public void initViews() {
        super.initViews();
        unbound = false;
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // initViews calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindItemClick();
    }

    /**
     * Order matters here. context and plusMember must be set before CardViewHolder is built,
     * because its constructor reads them for the typeface and the list width. cardHolder must exist
     * before initViews, because bindItemClick returns early on null. cardPresenter must be set
     * before bindHeader.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The two repositories are created once per holder; every later load reuses them.
        context = parent.getContext();
        foodDataSource = new RecipeRepository();
        recipeRepository = new TipsRepository();
        // Read from the current top activity, so the value reflects the activity showing when the
        // holder is created.
        plusMember = FoldUtil.isTabletActivity(ActivityStack.getInstance().getTopActivity());
        // Pushes the initial highlight flag into the shared progress style before any ring is
        // drawn.
        RecipeProgressStyle.Companion.getInstance().applyHighlight(plusMember);
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        cardHolder = new CardViewHolder(itemView);
        cardPresenter = (PageData) getData2();
        initViews();
        bindHeader();
        return cardHolder;

    }

    /**
     * Draws intake as a fraction of target, so 300 out of 600 gives 0.5. When the target is not
     * positive the view is left unchanged, so it never receives an infinite or NaN fraction.
     */
    private void bindProgress(RecipeCaloryProgressView recipeCaloryProgressView, int intakeCalory, int targetCalory, int modDecimalPlaces) {
        if (targetCalory > 0) {
            float progressPercent = (float) intakeCalory / (float) targetCalory;
            recipeCaloryProgressView.setProgress(progressPercent, modDecimalPlaces, 0);
        }
    }

    /**
     * Wraps the intake and punch type in a FoodsTypeBean and passes its getters to the helper,
     * which returns a two-element array used by bindSummary.
     */
    private int[] calcPunchTargets(int recommendIntake, int punchType, int currentCalory) {
        FoodsTypeBean foodsTypeBean = new FoodsTypeBean();
        foodsTypeBean.setIntake(currentCalory);
        foodsTypeBean.setPunchType(punchType);
        return HealthCalculationHelper.getMealTargetAndStatus(recommendIntake, foodsTypeBean.getIntake(), foodsTypeBean.getPunchType());
    }

    /**
     * Decides between reordering and auto-scroll. If the latest new-target record has status 0, or
     * the using-recipe data is missing, or its recipe type is not 2, the list is only rotated (for
     * data type 2) and auto-scroll is not started. Auto-scroll starts only when the target record
     * is absent or not status 0 and the recipe type is 2.
     */
    private void bindRecipeOrder(HomeRecipeBean homeRecipeBean) {
        // Reads the latest locally stored target for the stored user id. The same lookup is done
        // in the food click handler.
        NewTargetBean newTargetBean = new NewTargetDBManager(BaseApplication.mContext, 0, new Object[]{UserInfoUtil.getInstance().getStoredUId()}).queryLast(NewTargetBean.class);
        if ((newTargetBean != null && newTargetBean.getStatus() == 0)
                || homeRecipeBean == null || homeRecipeBean.getRecipeItemList() == null || homeRecipeBean.getRecipeItemList().getRecipeType() != 2) {
            if (homeRecipeBean.getDataType() == 2) { // 按照时间顺序排序
                // Hour in 24-hour form, from 0 to 23, used to choose which meal should be on top.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                HomeUsingRecipeBean homeUsingRecipeBean = homeRecipeBean.getRecipeItemList();
                List<Object> objects = cardHolder.adapter.getData();
                int size;
                FoodsRecommendMiddleBean foodsRecommendMiddleBean;
                // Category 1 windows are breakfast 0–10, lunch 11–16 and dinner 17–23.
                if (homeUsingRecipeBean.getRecipeCategory() == 1) {
                    // size stays fixed at the last index while i only counts iterations. Each pass
                    // looks at the last element and, if it is not the current meal, moves it to
                    // the front. There are at most size+1 passes, so if nothing matches the list
                    // returns to its original order. For example, [998, 9, 8, 7, 6] at 13:00 moves
                    // 6 to the front, giving [6, 998, 9, 8, 7]; then 7 matches lunch and the loop
                    // stops.
                    for (int i = size = objects.size() - 1; i >= 0; i--) {
                        // The cast holds because data type 2 lists are built only from
                        // FoodsRecommendMiddleBean items in loadRecipeList.
                        foodsRecommendMiddleBean = (FoodsRecommendMiddleBean) objects.get(size);
                        if (foodsRecommendMiddleBean == null) {
                            return;
                        }
                        if ((foodsRecommendMiddleBean.getMealType() == 6 && hour >= 0 && hour < 11)
                                || (foodsRecommendMiddleBean.getMealType() == 7 && hour >= 11 && hour < 17)
                                || (foodsRecommendMiddleBean.getMealType() == 8 && hour >= 17 && hour < 24)) {
                            break;
                        }
                        // Filler (998) and merged extra (9) items never match a window, so they
                        // are always rotated past.
                        objects.add(0, objects.remove(size));
                    }
                    // One full refresh after all moves, because several positions may have
                    // changed.
                    cardHolder.adapter.notifyDataSetChanged();
                    return;
                } else if (homeUsingRecipeBean.getRecipeCategory() == 2) {
                    // Category 2 with time period 1 shifts the windows: breakfast 0–10, lunch
                    // 11–14, dinner 15–23.
                    if (homeUsingRecipeBean.getTimePeriod() == 1) {
                        for (int i2 = size = objects.size() - 1; i2 >= 0; i2--) {
                            foodsRecommendMiddleBean = (FoodsRecommendMiddleBean) objects.get(size);
                            if (foodsRecommendMiddleBean == null) {
                                return;
                            }
                            if ((foodsRecommendMiddleBean.getMealType() == 6 && hour >= 0 && hour < 11)
                                    || (foodsRecommendMiddleBean.getMealType() == 7 && hour >= 11 && hour < 15)
                                    || (foodsRecommendMiddleBean.getMealType() == 8 && hour >= 15 && hour < 24)) {
                                break;
                            }
                            objects.add(0, objects.remove(size));
                        }
                        cardHolder.adapter.notifyDataSetChanged();
                        return;
                    } else if (homeUsingRecipeBean.getTimePeriod() == 2) {
                        // Time period 2 uses breakfast 0–14, lunch 15–18, dinner 19–23. Any other
                        // category or period leaves the order as loaded.
                        for (int i3 = size = objects.size() - 1; i3 >= 0; i3--) {
                            foodsRecommendMiddleBean = (FoodsRecommendMiddleBean) objects.get(size);
                            if (foodsRecommendMiddleBean == null) {
                                return;
                            }
                            if ((foodsRecommendMiddleBean.getMealType() == 6 && hour >= 0 && hour < 15)
                                    || (foodsRecommendMiddleBean.getMealType() == 7 && hour >= 15 && hour < 19)
                                    || (foodsRecommendMiddleBean.getMealType() == 8 && hour >= 19 && hour < 24)) {
                                break;
                            }
                            objects.add(0, objects.remove(size));
                        }
                        cardHolder.adapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
            return;
        }

        // Reached only through the branch described above.
        startAutoScroll();
    }

    /**
     * Every call fetches again and rebuilds the whole card stack. Responses that arrive after the
     * holder's views are gone, or with a non-zero result code, are ignored.
     */
    private void loadRecipeList() {
        foodDataSource.getHomeRecipeData2().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HomeRecipeBean>>(context) {

            @Override
            public void onNext(HttpResponse<HomeRecipeBean> response) {
                super.onNext(response);
                if (response == null || response.getResult().getCode() != 0 || cardHolder == null || cardHolder.itemView == null) {
                    return;
                }
                int userId = getCurrentUserId();
                HomeRecipeBean homeRecipeBean = response.getData();
                if (homeRecipeBean != null) {
                    // Any data type other than 1 or 2 leaves this list empty, which clears the
                    // stack below.
                    List<Object> list = new ArrayList();
                    // 食谱
                    if (homeRecipeBean.getDataType() == 1) {
                        // Data type 1 shows recommended recipes. It clears the sub-title and the
                        // member lock, and it clears the stored using-recipe JSON for this user.
                        list.addAll(homeRecipeBean.getRecipeList());
                        cardHolder.titleSubText.setText(null);
                        cardHolder.hideMemberLock();
                        ServiceRegistry.getInstance().getRecipe().setStringValue(userId, null);
                    } else if (homeRecipeBean.getDataType() == 2) {
                        // Data type 2 is a recipe in use. Subscribers are told that one is in use
                        // before the list is built.
                        EventBus.getDefault().post(new AppEventTypes.RecipeUsingEvent(true));
                        HomeUsingRecipeBean usingRecipeBean = homeRecipeBean.getRecipeItemList();
                        // Meals are converted to FoodsRecommendMiddleBean, with the extra-meal
                        // types merged into one item.
                        list.addAll(toFoodBeans(usingRecipeBean.getFood()));
                        // A filler item is added while days remain, or when the total is 0. On the
                        // last day (current day equal to total) it is omitted.
                        if (usingRecipeBean.getCurrDayNum() < usingRecipeBean.getTotalDays() || usingRecipeBean.getTotalDays() == 0) {
                            list.add(createFillerRecipe());
                        }
                        boolean isVip = RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip();
                        // The lock mask covers the card only for recipe type 3 when the member
                        // repository does not report VIP; every other case hides it.
                        if (usingRecipeBean.getRecipeType() == 3 && !isVip) {
                            cardHolder.showMemberLock();
                        } else {
                            cardHolder.hideMemberLock();
                        }
                        // The in-use recipe is serialised to JSON and stored per user.
                        String usingDataJson = FDJsonUtil.toJsonString(usingRecipeBean);
                        ServiceRegistry.getInstance().getRecipe().setStringValue(userId, usingDataJson);

                    }

                    // The recipe is handed to the holder and its food binder before setList, so
                    // item clicks and binding see the new recipe.
                    cardHolder.bindRecipe(homeRecipeBean);
                    // After reversal, the last element is the one that cycleLastRecipe slides away
                    // and bindRecipeOrder aligns to the current meal.
                    Collections.reverse(list);
                    // Child views are dropped before the new list is set, so none from the
                    // previous stack are left in the layout.
                    cardHolder.recipeRecyclerView.removeAllViews();
                    cardHolder.adapter.setList(list);
                    // A fresh swipe helper is bound to the new adapter contents on every load.
                    attachItemTouchHelper();
                    bindRecipeOrder(response.getData());
                    // Today in seconds is stored per user and passed to the broadcast along with
                    // the member days left.
                    long td = DateUtils2.todaySeconds();
                    ServiceRegistry.getInstance().getRecipe().setLongValueAt(userId, td);
                    long memberDays = RepositoryProvider.getRepository(PlusMemberService.DEFAULT).getMemberDaysLeft();
                    CacheAccessKt.getAppNavigator(AppNavigator.ZendeRaCategoryPresenterApi.INSTANCE).sendRecipeBroadcast(response.getData().getRecipeItemList(), td, memberDays);
                }
            }
        });
    }

    /**
     * Guests never request the summary, so their rings and calorie text keep the layout defaults.
     */
    private void loadTodaySummary() {
        if (isGuestUser()) return;
        recipeRepository.getTodaySummary().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<TodaySummaryBean>>(context) {
            @Override
            public void onNext(HttpResponse<TodaySummaryBean> response) {
                super.onNext(response);
                // Failed or empty responses leave the previous summary on screen.
                if (response != null && response.getResult().getCode() == 0) {
                    TodaySummaryBean todaySummaryBean = response.getData();
                    if (todaySummaryBean != null) {
                        bindSummary(todaySummaryBean);
                    }
                }
            }
        });
    }

    /**
     * Marker item with meal type 998 and no food or calories, appended after the meals in
     * loadRecipeList.
     */
    private FoodsRecommendMiddleBean createFillerRecipe() {
        FoodsRecommendMiddleBean fillBean = new FoodsRecommendMiddleBean();
        fillBean.setMealType(998);
        return fillBean;
    }

    /**
     * Keeps ordinary meals in input order and folds meal types 9, 1006, 1007 and 1008 into one
     * item of type 9. That item's calories are summed and its foods concatenated. For example, a
     * 100 kcal type 9 with 2 foods plus a 50 kcal type 1006 with 1 food becomes one 150 kcal item
     * with 3 foods.
     */
    private List<FoodsRecommendMiddleBean> toFoodBeans(List<FoodsRecommend> list) {
        List<FoodsRecommendMiddleBean> recommendMiddleBeans = new ArrayList<>();
        FoodsRecommendMiddleBean totalBean = new FoodsRecommendMiddleBean();
        for (FoodsRecommend recommend : list) {
            if (recommend.getMealType() == 9 || recommend.getMealType() == 1006 || recommend.getMealType() == 1007 || recommend.getMealType() == 1008) {
                totalBean.setMealType(9);
                totalBean.setCalory(totalBean.getCalory() + recommend.getCalory());
                List<Food> foodList = totalBean.getFood();
                foodList.addAll(recommend.getFood());
                totalBean.setFood(foodList);
                continue;
            }
            FoodsRecommendMiddleBean itemBean = new FoodsRecommendMiddleBean();
            itemBean.setFood(recommend.getFood());
            itemBean.setCalory(recommend.getCalory());
            itemBean.setMealType(recommend.getMealType());
            recommendMiddleBeans.add(itemBean);
        }
        // The merged item is appended last, and only when it gathered at least one food.
        if (totalBean.getFood() != null && totalBean.getFood().size() > 0) {
            recommendMiddleBeans.add(totalBean);
        }
        return recommendMiddleBeans;
    }

    /**
     * Detaching the old helper first ensures that only one ItemTouchHelper handles gestures on the
     * list.
     */
    private void attachItemTouchHelper() {
        CardSwipeCallback swipeCallback = new CardSwipeCallback(cardHolder.adapter);
        ItemTouchHelper.Callback callback = swipeCallback;
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(cardHolder.recipeRecyclerView);
    }

    /**
     * One auto-scroll step. The last child view slides out to the left, and when the animation
     * ends the last data item moves to index 0. For example, [A, B, C] becomes [C, A, B]. Stacks
     * with fewer than two items, or with no laid-out children, are left alone.
     */
    private void cycleLastRecipe() {
        if (cardHolder == null || cardHolder.itemView == null) {
            return;
        }
        if (cardHolder.adapter == null || cardHolder.adapter.getData().size() < 2) {
            return;
        }
        //加食谱逻辑
        final RecyclerView recyclerView = cardHolder.itemView.findViewById(R.id.rv_home_recipe);
        if (recyclerView == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        if (childCount <= 0) {
            return;
        }
        View viewLast = recyclerView.getChildAt(childCount - 1);
        if (viewLast == null) {
            return;
        }
        ViewAnimationHelper.slideOutLeft(viewLast, new AnimatorListenerAdapter() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The data is checked again here because the list may have been reloaded or
                // shortened while the animation ran.
                if (cardHolder == null || cardHolder.adapter == null || cardHolder.adapter.getData() == null) {
                    return;
                }
                int adapterSize = cardHolder.adapter.getData().size();
                if (adapterSize < 2) {
                    return;
                }
                // The animated view is put back in place and made visible before the data change,
                // so its recycled view does not keep the offset.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    int childCount = recyclerView.getChildCount();
                    View view = recyclerView.getChildAt(childCount - 1);
                    if (view != null) {
                        view.setTranslationX(0);
                        view.setVisibility(View.VISIBLE);
                    }
                }
                // Removal and insertion each trigger a full refresh; when the removed item is null
                // it is not re-added.
                Object lastCard = cardHolder.adapter.getData().remove(cardHolder.adapter.getData().size() - 1);
                cardHolder.adapter.notifyDataSetChanged();
                if (lastCard != null) {
                    cardHolder.adapter.getData().add(0, lastCard);
                    cardHolder.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * After this runs, startAutoScroll stays blocked until initViews runs again.
     */
    @Override
    public void onUnbind() {
        super.onUnbind();
        unbound = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopAutoScroll();
    }

    /**
     * Events without a thread mode use the EventBus default, so these handlers run on whichever
     * thread posts the event.
     */
    @Subscribe
    public void onNewTargetStatusRefreshEvent(ShareHolders.ModeHolder holder) {
        loadRecipeList();
        loadTodaySummary();
    }

    /**
     * The punch calorie, intake and sport events below only refresh the summary; the recipe stack
     * is left as is.
     */
    @Subscribe
    public void onPunchCaloriesChangeEvent(HealthEvents.PunchCaloriesChangeEvent holder) {
        loadTodaySummary();
    }

    @Subscribe
    public void onChangeIntakeEvent(HealthEvents.ChangeIntakeEvent holder) {
        loadTodaySummary();
    }

    @Subscribe
    public void onSportCaloriesChangeEvent(StabilityHolder.InnerStabilityHolder holder) {
        loadTodaySummary();
    }

    @Subscribe
    public void onSyncFoodPunchEvent(HealthEvents.SyncFoodPunchEvent holder) {
        loadTodaySummary();
    }

    /**
     * Choosing a different recipe rebuilds the stack and refreshes the summary.
     */
    @Subscribe
    public void onRecipeChangeEvent(RecipeHolders.SelectionState holder) {
        loadRecipeList();
        loadTodaySummary();
    }

    /**
     * Delivered on the main thread because it resizes views and refreshes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(AppEventTypes.ConfigChangedEvent configChanged) {
        updateMemberState(configChanged.isTablet());
    }

    /**
     * Redraws the items with the current adapter data and makes no new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaoqingPlusStatusDataUpdateEvent(ResultHolders.Result2 holder) {
        if (cardHolder != null) {
            cardHolder.refreshAdapter();
        }
    }

    /**
     * Reports data as present unconditionally, even before any request has returned.
     */
    @Override
    public boolean hasData() {
        return true;
    }

    /**
     * Non-static inner holder, so it reads and writes the outer card's context and plusMember. All
     * of its click targets share the single onClick below.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Root ConstraintLayout whose constraint set applyConstraints edits.
         */
        ConstraintLayout rootLayout;
        BaseBinderAdapter adapter;
        RecyclerView recipeRecyclerView;
        //页头
        TextView titleText = null;
        TextView titleRightText = null;
        TextView titleSubText = null;
        LinearLayout titleLayout;
        /**
         * Recipe data from the last successful load, read by the food click handler; it is null
         * until bindRecipe runs.
         */
        HomeRecipeBean recipe;
        HomeRecipeItemBinder recipeClickListener;
        UsingRecipeItemBinder foodClickListener;

        ImageView punchClockIcon;
        ImageView closePunchIcon;
        ImageView aiRecognitionIcon;
        RecipeCaloryProgressView breakfastProgress;
        RecipeCaloryProgressView lunchProgress;
        RecipeCaloryProgressView dinnerProgress;
        RecipeCaloryProgressView extraProgress;
        RecipeCaloryProgressView calorieProgress;
        LinearLayout punchLayout;
        Group calorieGroup;
        TextView calorieText;
        TextView calorieTipsText;
        /**
         * Overlay shown for locked member content; tapping it opens the member page.
         */
        View memberLockMask;


        /**
         * Because the constructor calls initViews, the outer context and plusMember must already
         * be set when it runs.
         */
        CardViewHolder(View view) {
            super(view);
            initViews();
        }

        /**
         * Finds every view and sets the stroke widths. It then hides the lock mask, applies the
         * list width and builds the adapter. Each view that can be tapped routes to this holder's
         * onClick.
         */
        private void initViews() {
            rootLayout = itemView.findViewById(R.id.item_main_recipe_new_layout);
            punchLayout = itemView.findViewById(R.id.ll_diet_punch);
            breakfastProgress = itemView.findViewById(R.id.calorie_progress_breakfast);
            // The four meal rings share one set of stroke widths; the main ring below uses wider
            // ones.
            breakfastProgress.setStrokeWidths(4f, 4f, 2f);
            lunchProgress = itemView.findViewById(R.id.calorie_progress_lunch);
            lunchProgress.setStrokeWidths(4f, 4f, 2f);
            dinnerProgress = itemView.findViewById(R.id.calorie_progress_dinner);
            dinnerProgress.setStrokeWidths(4f, 4f, 2f);
            extraProgress = itemView.findViewById(R.id.calorie_progress_extra);
            extraProgress.setStrokeWidths(4f, 4f, 2f);
            aiRecognitionIcon = itemView.findViewById(R.id.iv_ai_recognition_food);
            punchClockIcon = itemView.findViewById(R.id.iv_punch_clock);
            closePunchIcon = itemView.findViewById(R.id.iv_close_punch_clock);
            calorieProgress = itemView.findViewById(R.id.calorie_progress);
            calorieProgress.setStrokeWidths(10f, 10f, 5f);
            calorieTipsText = itemView.findViewById(R.id.tv_calorie_tips);
            calorieText = itemView.findViewById(R.id.tv_calorie);
            calorieText.setTypeface(FontCache.getBoldTypeface(context));
            calorieGroup = itemView.findViewById(R.id.group_calorie);
            titleText = itemView.findViewById(R.id.id_title_tv);
            titleRightText = itemView.findViewById(R.id.id_title_right_tv);
            titleSubText = itemView.findViewById(R.id.id_title_sub_tv);
            titleLayout = itemView.findViewById(R.id.item_title_layout);
            recipeRecyclerView = itemView.findViewById(R.id.rv_home_recipe);
            // The title's bottom divider is INVISIBLE, not GONE, so it still takes up its space in
            // the layout.
            itemView.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);
            // lock视图
            memberLockMask = itemView.findViewById(R.id.plus_member_lock_mask_view);
            memberLockMask.setVisibility(View.GONE);
            // Runs once here, and again from applyMemberState whenever the member state changes.
            applyConstraints();
            // 初始化内容适配器
            adapter = new BaseBinderAdapter();
            // Tapping a meal item does nothing for a guest beyond the login prompt. When the
            // latest target has status 0, the new-target flow opens; otherwise the in-use recipe
            // detail opens.
            foodClickListener = new UsingRecipeItemBinder() {
                @Override
                public void onClick(@NonNull BaseViewHolder baseViewHolder, @NonNull View view, @NonNull FoodsRecommendMiddleBean foodsRecommendMiddleBean, int i) {
                    super.onClick(baseViewHolder, view, foodsRecommendMiddleBean, i);
                    if (!checkLoginIntercept()) {
                        HomeUsingRecipeBean usingRecipeBean = recipe.getRecipeItemList();
                        if (usingRecipeBean != null) {
                            // A meal type equal to the TOMORROW value makes the detail page open
                            // with the tomorrow flag set.
                            boolean isTomorrowData = foodsRecommendMiddleBean.getMealType() == RecipeMealType.TOMORROW.getMealType();
                            NewTargetBean newTargetBean = new NewTargetDBManager(BaseApplication.mContext, 0, new Object[]{UserInfoUtil.getInstance().getStoredUId()}).queryLast(NewTargetBean.class);
                            if (newTargetBean != null && newTargetBean.getStatus() == 0) {
                                NewTargetLauncher.launchWith4Flags(context, false, false, false, true);
                            } else {
                                UsingRecipeDetailActivity.start(context, isTomorrowData, usingRecipeBean.getName(), usingRecipeBean.getRecipeId(), usingRecipeBean.getRecipeType());
                            }
                        }
                    }
                }
            };
            // A tapped recommended recipe of type 3 opens the substitute detail page; every other
            // type opens the recommended recipe page with a fixed source label.
            recipeClickListener = new HomeRecipeItemBinder() {
                @Override
                public void onClick(@NonNull BaseViewHolder baseViewHolder, @NonNull View view, RecipeBean recipeBean, int i) {
                    super.onClick(baseViewHolder, view, recipeBean, i);
                    if (checkLoginIntercept()) {
                    } else {
                        if (recipeBean.getType() == 3) {
                            // 代餐
                            SubstituteRecipeDetailActivity.start(context, recipeBean, null);
                        } else {
                            HealthNavigationKt.openRecommendRecipe(context, recipeBean.getName(), recipeBean.getId(), recipeBean.getType(), "首页");
                        }
                    }
                }
            };
            // Items are routed to a binder by their class. FoodsRecommendMiddleBean uses the food
            // binder and RecipeBean uses the recipe binder.
            adapter.addItemBinder(FoodsRecommendMiddleBean.class, foodClickListener).addItemBinder(RecipeBean.class, recipeClickListener);
            // The swipe layout manager is given the adapter itself.
            recipeRecyclerView.setLayoutManager(new SwipeCardLayoutManager(adapter));
            recipeRecyclerView.setAdapter(adapter);
            titleLayout.setOnClickListener(this);
            punchClockIcon.setOnClickListener(this);
            closePunchIcon.setOnClickListener(this);
            breakfastProgress.setOnClickListener(this);
            lunchProgress.setOnClickListener(this);
            dinnerProgress.setOnClickListener(this);
            extraProgress.setOnClickListener(this);
            aiRecognitionIcon.setOnClickListener(this);
            memberLockMask.setOnClickListener(this);
        }

        /**
         * Sets the list width as a percentage of the parent: 0.5 when plusMember is true and 0.496
         * otherwise. It does nothing if either view is missing.
         */
        private void applyConstraints() {
            if (rootLayout == null || recipeRecyclerView == null) {
                return;
            }
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.constrainPercentWidth(R.id.rv_home_recipe, plusMember ? 0.5f : 0.496f);
            constraintSet.applyTo(rootLayout);
        }

        /**
         * Must run before the adapter receives a new list, so the food binder holds the same
         * recipe as the holder.
         */
        public void bindRecipe(HomeRecipeBean homeRecipeBean) {
            this.recipe = homeRecipeBean;
            foodClickListener.setRecipe(homeRecipeBean);
        }

        public void showMemberLock() {
            memberLockMask.setVisibility(View.VISIBLE);
        }

        /**
         * For a guest, builds a login-confirm intercept listener and fires its onClick directly to
         * show the prompt. It then returns true so the caller stops; for other users it returns
         * false.
         */
        private boolean checkLoginIntercept() {
            if (isGuestUser()) {
                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {
                    }
                }.onClick(null);
                return true;
            }
            return false;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Guest clicks stop after the login prompt, but the click is still recorded.
            if (checkLoginIntercept()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            switch (v.getId()) {
                case R.id.item_title_layout: // 食谱
                    HealthNavigationKt.openRecipeList(context, "首页");
                    SensorsTracker.getInstance()
                            .trackRecipeListView("食谱");
                    SensorsTracker.getInstance().trackNamedEvent("RecipeBannerClcik");
                    break;
                // The close icon and the punch icon swap the panels. Closing shows the calorie
                // group, and opening shows the meal rings and slides them in.
                case R.id.iv_close_punch_clock:
                    cardHolder.closePunchIcon.setVisibility(View.GONE);
                    cardHolder.punchLayout.setVisibility(View.GONE);
                    cardHolder.calorieGroup.setVisibility(View.VISIBLE);
                    SensorsTracker.getInstance().trackFoodBannerUnButClick("x");
                    break;
                case R.id.iv_punch_clock:
                    cardHolder.closePunchIcon.setVisibility(View.VISIBLE);
                    cardHolder.punchLayout.setVisibility(View.VISIBLE);
                    cardHolder.calorieGroup.setVisibility(View.GONE);
                    ViewAnimationHelper.slideInFromLeft(cardHolder.punchLayout, null);
                    SensorsTracker.getInstance().trackFoodBannerUnButClick("+");
                    break;
                case R.id.iv_ai_recognition_food:
                    // AI recognition, like the meal rings below, first requires a recorded weight
                    // and otherwise shows the weight prompt.
                    if (checkWeightRecorded()) {
                        HealthAIRecognitionJumpUtil.openPunchHome();
                    }
                    break;
                case R.id.plus_member_lock_mask_view:
                    RepositoryProvider.getRepository(PlusMemberService.DEFAULT).startMemberPage(context);
                    break;
                // Each meal ring opens punch home with its own code, 100 to 103 in ring order, and
                // records the meal name.
                case R.id.calorie_progress_breakfast: {
                    if (checkWeightRecorded()) {
                        HealthPunchHomeActivity.to(context, 0, 100);
                        SensorsTracker.getInstance().trackFoodBannerMealClick("早餐");
                    }
                    break;
                }
                case R.id.calorie_progress_lunch:
                    if (checkWeightRecorded()) {
                        HealthPunchHomeActivity.to(context, 0, 101);
                        SensorsTracker.getInstance().trackFoodBannerMealClick("午餐");
                    }
                    break;
                case R.id.calorie_progress_dinner:
                    if (checkWeightRecorded()) {
                        HealthPunchHomeActivity.to(context, 0, 102);
                        SensorsTracker.getInstance().trackFoodBannerMealClick("晚餐");
                    }
                    break;
                case R.id.calorie_progress_extra:
                    if (checkWeightRecorded()) {
                        HealthPunchHomeActivity.to(context, 0, 103);
                        SensorsTracker.getInstance().trackFoodBannerMealClick("加餐");
                    }
                    break;
            }
            // Reached after every case, including ids with no case, so each non-guest click is
            // recorded once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }


        public void hideMemberLock() {
            memberLockMask.setVisibility(View.GONE);
        }

        /**
         * Refreshes only when the adapter and layout manager are attached, so a call before setup
         * does nothing.
         */
        public void refreshAdapter() {
            if (adapter != null && recipeRecyclerView != null && recipeRecyclerView.getAdapter() != null && recipeRecyclerView.getLayoutManager() != null) {
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Stores the new state and updates the shared style even when the list is not ready. Width
         * and compact layout are reapplied only after the adapter and layout manager are attached.
         */
        public void applyMemberState(boolean value) {
            plusMember = value;
            RecipeProgressStyle.Companion.getInstance().updateHighlight(plusMember);
            if (adapter == null || recipeRecyclerView == null || recipeRecyclerView.getAdapter() == null || recipeRecyclerView.getLayoutManager() == null) {
                return;
            }
            applyConstraints();
            if (foodClickListener != null) {
                foodClickListener.setCompactLayout(plusMember);
            }
            if (recipeClickListener != null) {
                recipeClickListener.setCompactLayout(plusMember);
            }
            // One full refresh after the width and both binders have been updated.
            adapter.notifyDataSetChanged();
        }
    }
}
