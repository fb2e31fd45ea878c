/*
 * Builds and drives a main-screen card that shows today's calorie balance, per-meal intake rings
 * and a stack of recipe cards. onCreateHolder inflates the layout, creates the nested view holder,
 * registers with EventBus through onHide and calls bindData, which fetches the home recipe and
 * today's summary from two repositories. loadRecipeList turns the response into a reversed list of
 * beans, gives it to the adapter and reattaches the swipe helper. It then either reorders the
 * meals by the current hour or starts a handler loop that moves the last card to the front every
 * five seconds. EventBus subscribers reload the list, the summary or both, and onRelease
 * unregisters and stops the loop.
 */
package com.fenvatia.haoqing.logic.bean.main.recipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.bean.TodaySummaryBean;
import com.fenvatia.haoqing.common.AnimationUtils2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.eventbus.CollectEvents;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.airecognition.AiRecognitionLauncher;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.export.HealthNavigator;
import com.fenvatia.haoqing.health.export.RecipeEvents;
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity;
import com.fenvatia.haoqing.health.recipe.RecipeMealType;
import com.fenvatia.haoqing.health.recipe.RecipeRepository;
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.HomeUsingRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.health.recipe.detail.RecommendRecipeDetailActivity;
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity;
import com.fenvatia.haoqing.health.recipe.home.SubstituteRecipeDetailActivity;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.main.RecipeVisitorGuard;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommendMiddleBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.widgets.export.WidgetsManager;
import com.fenvatia.haoqing.widgets.export.WidgetsManagerExtKt;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.publish.topic.detail.VisitorInterceptClickListener;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.registry.ServiceRegistry;
import card.CardInfo;
import haoqingplus.PlusEvents;
import logging.Logger;
import repository.MainRepository;
import sport.SportEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewRecipeCardItem extends AbstractMainCard {
    /**
     * Single holder created in onCreateHolder; the event handlers, the handler loop and the nested
     * holder's own click code all reach the views through this field.
     */
    private RecipeViewHolder viewHolder;
    /**
     * Taken from the parent in onCreateHolder before the holder is built, because initViews
     * already needs it for the number typeface.
     */
    private Context context;
    /**
     * Card metadata read from getItem2(); bindData takes the title and right-hand title from it.
     */
    private CardInfo profileHost;

    private RecipeRepository recipeRepository;

    /**
     * Message code used both to post the rotation tick and to check in startAutoRotate whether one
     * is already queued.
     */
    private final int refreshMessageWhat = 1;
    /**
     * Rotation interval of 5 * 1000 = 5000 ms between automatic card moves.
     */
    private final int refreshDelayMillis = 5 * 1000;

    /**
     * Written by the touch listener set in startAutoRotate: true only after an ACTION_UP, so a
     * rotation tick is skipped while a finger is down or moving on the card list.
     */
    private boolean isTouchReleased = true;
    /**
     * Picks the list's percent width (0.5 versus 0.496) and the wide mode of both item binders;
     * set from DeviceUtils at creation and later by updateLayoutMode.
     */
    private boolean isTablet = false;
    private MainRepository recipeCardHelper;
    private int recommendIntake;
    private VisitorInterceptClickListener visitorClickListener;
    private ItemTouchHelper swipeTouchHelper;
    /**
     * Set by onRelease and cleared by onHide; startAutoRotate checks it so no new rotation loop
     * begins after release.
     */
    private boolean isReleased = false;
    /**
     * Self-rescheduling loop: each message rotates the card stack when no touch is in progress,
     * then posts the next message 5000 ms later. It runs until stopRefresh removes all pending
     * messages.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (isTouchReleased) {
                removeLastCardAnimated();
            }
            // Reposted even when the rotation was skipped for an active touch, so the loop keeps
            // running and retries on the next tick.
            refreshHandler.sendEmptyMessageDelayed(refreshMessageWhat, refreshDelayMillis);
        }
    };

    /**
     * Created lazily on the first failed weight check and reused afterwards, so repeated taps
     * never stack several dialogs.
     */
    private ConfirmDialog hintDialog = null;

    public NewRecipeCardItem(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Placeholder card with meal type 998, added to a running plan's list while the plan has days
     * left or has no total day count.
     */
    private FoodsRecommendMiddleBean createEmptyMealBean() {
        FoodsRecommendMiddleBean emptyBean = new FoodsRecommendMiddleBean();
        emptyBean.setMealType(998);
        return emptyBean;
    }

    /**
     * Animates the last child of the card list off screen, then moves the last data item to the
     * front. With data [A, B, C] the result is [C, A, B]. It does nothing with fewer than two
     * items, since a single card cannot rotate.
     */
    private void removeLastCardAnimated() {
        if (viewHolder == null || viewHolder.itemView == null || viewHolder.adapter == null
                || viewHolder.adapter.getData().size() < 2) {
            return;
        }

        RecyclerView recyclerView = viewHolder.itemView.findViewById(R.id.rv_home_recipe);
        if (recyclerView == null || recyclerView.getChildCount() <= 0) {
            return;
        }

        View lastCard = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (lastCard == null) {
            return;
        }

        AnimationUtils2.swipeOut(lastCard, new AnimatorListenerAdapter() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Checked again at the end of the animation because the data may have been
                // replaced or emptied while the card was sliding out.
                if (viewHolder == null || viewHolder.adapter == null || viewHolder.adapter.getData() == null
                        || viewHolder.adapter.getData().size() < 2) {
                    return;
                }

                // The animated view is reset to zero translation and made visible before the data
                // change, so the recycled view does not come back shifted or hidden.
                if (recyclerView.getChildCount() > 0) {
                    View bottomCard = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    if (bottomCard != null) {
                        bottomCard.setTranslationX(0);
                        bottomCard.setVisibility(View.VISIBLE);
                    }
                }

                // The removal and the reinsertion at index 0 are each followed by a full refresh;
                // the item is put back only if it was non-null.
                Object last = viewHolder.adapter.getData().remove(viewHolder.adapter.getData().size() - 1);
                viewHolder.adapter.notifyDataSetChanged();
                if (last != null) {
                    viewHolder.adapter.getData().add(0, last);
                    viewHolder.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns true only when the top activity is alive and the current user has a stored last
     * weight. Otherwise it returns false, and for a missing weight it shows the non-cancelable
     * hint dialog, which is built with the activity that was on top at the first failure. Each
     * meal ring, the AI button and the whole-card click are gated by it.
     */
    private boolean checkWeightRecorded() {
        Activity currentActivity = ActivityStack.getInstance().getTopActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return false;
        }
        boolean weightRecorded = new WeightBaseService(currentActivity).getLastWeight(getCurrentUserId()) != null;
        if (!weightRecorded) {
            if (hintDialog == null) {
                hintDialog = new ConfirmDialog(currentActivity,
                        currentActivity.getString(R.string.hint_input_weight_tip_title),
                        currentActivity.getResources().getString(R.string.hint_input_weight_tip_content));
                hintDialog.setConfirmButton(currentActivity.getString(R.string.i_know),
                                (dialog, which) -> onDialogConfirm(dialog, which))
                        .setDialogCancelable(false);
            }
            // Not shown again while it is already visible, or when the activity began finishing in
            // the meantime.
            if (hintDialog != null && !hintDialog.isShowing() && !currentActivity.isFinishing()) {
                hintDialog.show();
            }
            return false;
        }
        return true;
    }

    /**
     * Removes every pending message and callback from the rotation handler and releases the shared
     * RecipeCardConfig; onRelease calls it.
     */
    private void stopRefresh() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        RecipeCardConfig.Companion.getInstance().release();
    }

    @Override
    public int getCardType() {
        return 205;
    }

    /**
     * Returns the layout resource that onCreateHolder inflates for this card.
     */
    @Override
    public int getPriority() {
        return R.layout.item_main_recipe_new;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    /**
     * Re-arms the card: clears the released flag, registers with EventBus only if not yet
     * registered (a second register call would fail), and rebinds the root click listener with the
     * current guest state. onCreateHolder calls it before bindData.
     */
    @Override
    public void onHide() {
        super.onHide();
        isReleased = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindClickListener();
    }

    /**
     * Holds the card's views and the recipe adapter, and handles every tap on the title, meal
     * rings, punch toggles and AI button through one onClick.
     */
    private class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout punchLayout;

        private RecipeCaloryProgressView breakfastProgress;
        private RecipeCaloryProgressView lunchProgress;
        private RecipeCaloryProgressView dinnerProgress;
        private RecipeCaloryProgressView extraProgress;

        private ConstraintLayout rootLayout;
        private ImageView aiRecognitionButton;

        public LinearLayout titleLayout;
        public TextView titleText = null;
        public TextView titleRightText = null;
        public TextView titleSubText = null;

        public RecyclerView recipeRecyclerView;
        private MealRecipeItem mealRecipeItem;
        private RecommendRecipeItem recommendRecipeItem;
        private ImageView punchClockButton;
        private ImageView closePunchButton;
        private RecipeCaloryProgressView calorieProgress;
        private TextView calorieTipsText;
        private TextView calorieText;
        private Group calorieGroup;

        /**
         * Last response given through setRecipeData; the meal-card click reads the running plan
         * from it.
         */
        private HomeRecipeBean recipeBean;

        public BaseBinderAdapter adapter;

        public RecipeViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews();
        }

        /**
         * For a guest user it fires a LOGIN_CONFIRM_INTERCEPT listener with a null view and
         * returns true so the caller stops. Its valid-click body is empty, so only the
         * interception itself takes effect; logged-in users get false.
         */
        private boolean isLoginIntercepted() {
            if (isGuestUser()) {
                new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {

                    }
                }.onClick(null);
                return true;
            }
            return false;
        }

        /**
         * Looks up every child view, sets ring line widths (4/4/2 for the four meals, 10/10/5 for
         * the total ring), applies the width ratio, and wires the adapter with one binder per bean
         * type. Tap listeners are attached last.
         */
        private void initViews() {
            rootLayout = itemView.findViewById(R.id.item_main_recipe_new_layout);
            punchLayout = itemView.findViewById(R.id.ll_diet_punch);

            breakfastProgress =  itemView.findViewById(R.id.calorie_progress_breakfast);
            breakfastProgress.setLineWidth(4, 4, 2);
            lunchProgress =  itemView.findViewById(R.id.calorie_progress_lunch);
            lunchProgress.setLineWidth(4, 4, 2);
            dinnerProgress =  itemView.findViewById(R.id.calorie_progress_dinner);
            dinnerProgress.setLineWidth(4, 4, 2);
            extraProgress =  itemView.findViewById(R.id.calorie_progress_extra);
            extraProgress.setLineWidth(4, 4, 2);
            aiRecognitionButton =  itemView.findViewById(R.id.iv_ai_recognition_food);
            punchClockButton = itemView.findViewById(R.id.iv_punch_clock);
            closePunchButton = itemView.findViewById(R.id.iv_close_punch_clock);
            calorieProgress = itemView.findViewById(R.id.calorie_progress);
            calorieProgress.setLineWidth(10, 10, 5);
            calorieTipsText = itemView.findViewById(R.id.tv_calorie_tips);
            calorieText = itemView.findViewById(R.id.tv_calorie);
            calorieText.setTypeface(FontUtils.getNumberTypeface(context));
            calorieGroup = itemView.findViewById(R.id.group_calorie);

            titleText =  itemView.findViewById(R.id.id_title_tv);
            titleRightText =  itemView.findViewById(R.id.id_title_right_tv);
            titleSubText =  itemView.findViewById(R.id.id_title_sub_tv);
            titleLayout =  itemView.findViewById(R.id.item_title_layout);
            recipeRecyclerView = itemView.findViewById(R.id.rv_home_recipe);

            View bottomLine =  itemView.findViewById(R.id.id_title_bottom_line);
            // The shared title layout's divider is kept invisible rather than gone, so it still
            // takes its space.
            bottomLine.setVisibility(View.INVISIBLE);

            applyPercentWidth();

            adapter = new BaseBinderAdapter();

            // Tap on a running-plan meal card. Tomorrow is chosen when the meal type equals
            // RecipeMealType.TOMORROW. If the user's latest stored new-target record has status 0,
            // it opens the new-target flow; otherwise it opens the running recipe detail with that
            // plan's name, id and type.
            mealRecipeItem = new MealRecipeItem() {
                @Override
                public void o(@NonNull BaseViewHolder holder, @NonNull View view, @NonNull FoodsRecommendMiddleBean data, int position) {
                    super.o(holder, view, data, position);
                    if (isLoginIntercepted()) {
                        return;
                    }
                    HomeUsingRecipeBean homeUsingRecipeBean = recipeBean.getRecipeItemList();
                    if (homeUsingRecipeBean == null) {
                        return;
                    }
                    boolean isTomorrow = data.getMealType() == RecipeMealType.TOMORROW.getMealType();
                    NewTargetBean newTarget = new NewTargetDBManager(BaseApplication.mContext,
                            0, new Object[]{UserManager.getInstance().getUserId()}).queryLast(NewTargetBean.class);
                    if (newTarget != null && newTarget.getStatus() == 0) {
                        //跳转新目标
                        RecipeVisitorGuard.openNewTarget(context, false, false, false, true);
                    } else {
                        //跳转执行中的食谱
                        UsingRecipeDetailActivity.start(context, isTomorrow, homeUsingRecipeBean.getName(), homeUsingRecipeBean.getRecipeId(), homeUsingRecipeBean.getRecipeType());
                    }

                }
            };
            // Tap on a recommended recipe card: type 3 opens the substitute recipe detail with the
            // bean itself, and any other type opens the recommend detail by name, id and type.
            recommendRecipeItem = new RecommendRecipeItem() {
                @Override
                public void o(@NonNull BaseViewHolder holder, @NonNull View view, RecipeBean data, int position) {
                    super.o(holder, view, data, position);
                    if (isLoginIntercepted()) {
                        return;
                    }
                    if (data.getType() == 3) {
                        //跳转替轻食谱
                        SubstituteRecipeDetailActivity.start(getContext(), data, null);
                    } else {
                        //跳转推荐食谱
                        RecommendRecipeDetailActivity.start(context, data.getName(), data.getId(), data.getType());
                    }
                }
            };
            // Each list item is routed to its binder by class: FoodsRecommendMiddleBean for
            // running-plan meals and the placeholder, RecipeBean for recommendations.
            adapter.addItemBinder(FoodsRecommendMiddleBean.class, mealRecipeItem).addItemBinder(RecipeBean.class, recommendRecipeItem);
            recipeRecyclerView.setLayoutManager(new SwipeCardLayoutManager(adapter));
            recipeRecyclerView.setAdapter(adapter);

            titleLayout.setOnClickListener(this);
            punchClockButton.setOnClickListener(this);
            closePunchButton.setOnClickListener(this);
            breakfastProgress.setOnClickListener(this);
            lunchProgress.setOnClickListener(this);
            dinnerProgress.setOnClickListener(this);
            extraProgress.setOnClickListener(this);
            aiRecognitionButton.setOnClickListener(this);
        }

        /**
         * Clones the root constraints, sets the recipe list's percent width by isTablet and
         * applies them back. It is a no-op until both views exist.
         */
        private void applyPercentWidth() {
            if (rootLayout == null || recipeRecyclerView == null) {
                return;
            }
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            // The list takes 50% of the width in tablet mode and 49.6% otherwise.
            constraintSet.constrainPercentWidth(R.id.rv_home_recipe, isTablet ? 0.5f : 0.496f);
            constraintSet.applyTo(rootLayout);
        }

        /**
         * Also passes the bean to the meal binder, so the cards and the click handler read the
         * same response.
         */
        public void setRecipeData(HomeRecipeBean bean) {
            this.recipeBean = bean;
            mealRecipeItem.setRecipeData(bean);
        }


        /**
         * Guest users are stopped before any action, but the click is still reported to the
         * analytics helper on both the early return and the normal path.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (isLoginIntercepted()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            switch (view.getId()) {
                // The four meal rings pass 100 to 103 in the order breakfast, lunch, dinner, extra
                // meal, after the weight check passes. Each also logs a meal click with its meal
                // name.
                case R.id.calorie_progress_breakfast:
                    if (checkWeightRecorded()) {
                        HealthPunchHomeActivity.to(context, 0, 100);
                        SensorsTracker.getInstance().trackMealClick("早餐");
                    }
                    break;
                case R.id.calorie_progress_lunch:
                    if (checkWeightRecorded()) {
                        HealthPunchHomeActivity.to(context, 0, 101);
                        SensorsTracker.getInstance().trackMealClick("午餐");
                    }
                    break;
                case R.id.calorie_progress_dinner:
                    if (checkWeightRecorded()) {
                        HealthPunchHomeActivity.to(context, 0, 102);
                        SensorsTracker.getInstance().trackMealClick("晚餐");
                    }
                    break;
                case R.id.calorie_progress_extra:
                    if (checkWeightRecorded()) {
                        HealthPunchHomeActivity.to(context, 0, 103);
                        SensorsTracker.getInstance().trackMealClick("加餐");
                    }
                    break;
                case R.id.item_title_layout:
                    HealthNavigator.openRecipeHome(context);
                    SensorsTracker.getInstance().trackModuleClick("食谱");
                    SensorsTracker.getInstance().trackEvent("RecipeBannerClcik");
                    break;
                // Refers to the outer viewHolder field, which is this same holder once
                // onCreateHolder has run. It shows the punch panel and close button, hides the
                // calorie group and animates the panel open.
                case R.id.iv_punch_clock:
                    viewHolder.closePunchButton.setVisibility(View.VISIBLE);
                    viewHolder.punchLayout.setVisibility(View.VISIBLE);
                    viewHolder.calorieGroup.setVisibility(View.GONE);
                    AnimationUtils2.expandIn(viewHolder.punchLayout, null);
                    SensorsTracker.getInstance().trackPunchClockClick("+");
                    break;
                // Reverses the "+" toggle: hides the panel and close button and shows the calorie
                // group again, without an animation.
                case R.id.iv_close_punch_clock:
                    viewHolder.closePunchButton.setVisibility(View.GONE);
                    viewHolder.punchLayout.setVisibility(View.GONE);
                    viewHolder.calorieGroup.setVisibility(View.VISIBLE);
                    SensorsTracker.getInstance().trackPunchClockClick("x");
                    break;
                case R.id.iv_ai_recognition_food:
                    if (checkWeightRecorded()) {
                        AiRecognitionLauncher.launch();
                    }
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Refreshes the bound cards only once the list has both an adapter and a layout manager.
         */
        public void refreshAdapter() {
            if (adapter == null) {
                return;
            }
            if (recipeRecyclerView == null
                    || recipeRecyclerView.getAdapter() == null
                    || recipeRecyclerView.getLayoutManager() == null) {
                return;
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * Stores the mode in isTablet and in RecipeCardConfig before the readiness checks, so the
         * flag is kept even when the views cannot be re-laid out yet. Afterwards it reapplies the
         * width ratio, switches both binders' wide mode and refreshes.
         */
        public void updateLayoutMode(boolean isLongPhone) {
            isTablet = isLongPhone;
            RecipeCardConfig.Companion.getInstance().updateTablet(isTablet);
            if (adapter == null) {
                return;
            }
            if (recipeRecyclerView == null
                    || recipeRecyclerView.getAdapter() == null
                    || recipeRecyclerView.getLayoutManager() == null) {
                return;
            }
            applyPercentWidth();
            if (mealRecipeItem != null) {
                mealRecipeItem.setWide(isTablet);
            }
            if (recommendRecipeItem != null) {
                recommendRecipeItem.setWide(isTablet);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the home recipe. On result code 0 it builds the card list by data type: 1 gives the
     * recommendation list and clears the subtitle, 2 gives the plan's meals from
     * convertRecommendList. It then stores the bean, reverses the list, clears old child views,
     * sets the data, reattaches the swipe helper and applies ordering or rotation. Any other data
     * type yields an empty list.
     */
    private void loadRecipeList() {
        recipeRepository.getHomeRecipe().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HomeRecipeBean>>(context) {
            @Override
            public void onNext(@NonNull HttpResponse<HomeRecipeBean> homeRecipeListBeanHttpResponse) {
                super.onNext(homeRecipeListBeanHttpResponse);
                if (homeRecipeListBeanHttpResponse != null && homeRecipeListBeanHttpResponse.getResult().getCode() == 0 && viewHolder != null && viewHolder.itemView != null) {
                    HomeRecipeBean homeRecipeListBean = homeRecipeListBeanHttpResponse.getData();
                    if (homeRecipeListBean != null) {

                        List<Object> recommendRecipeList = new ArrayList<>();
                        if (homeRecipeListBean.getDataType() == 1) {
                            recommendRecipeList.addAll(homeRecipeListBean.getRecipeList());
                            viewHolder.titleSubText.setText(null);
                        } else if (homeRecipeListBean.getDataType() == 2) {
                            recommendRecipeList.addAll(convertRecommendList(homeRecipeListBean.getRecipeItemList().getFood()));
                            //不是最后一天或总天数为0时 添加空卡片
                            if (homeRecipeListBean.getRecipeItemList().getCurrDayNum() < homeRecipeListBean.getRecipeItemList().getTotalDays() || homeRecipeListBean.getRecipeItemList().getTotalDays() == 0) {
                                recommendRecipeList.add(createEmptyMealBean());
                            }
                        }
                        viewHolder.setRecipeData(homeRecipeListBean);
                        // Reversed so the first item ends up at the last index, the end that the
                        // rotation and handleHomeRecipe act on: meals [6, 7, 8, 998] become [998,
                        // 8, 7, 6].
                        Collections.reverse(recommendRecipeList);
                        viewHolder.recipeRecyclerView.removeAllViews();
                        viewHolder.adapter.setList(recommendRecipeList);
                        attachSwipeHelper();
                        handleHomeRecipe(homeRecipeListBean);

                    }
                }
            }
        });
    }

    /**
     * Wraps the meal's intake and punch type in a FoodsTypeBean and reads them back for
     * HealthCalculationHelper. Index 0 of the returned array is used as the ring's maximum and
     * index 1 as its colour.
     */
    private int[] calculateCalorieRange(int recommendIntake, int punchType, int intake) {
        HealthHomeBean.FoodsTypeBean foodsTypeBean = new HealthHomeBean.FoodsTypeBean();
        foodsTypeBean.setIntake(intake);
        foodsTypeBean.setPunchType(punchType);
        return HealthCalculationHelper.calculateMealIntakeRange(recommendIntake, foodsTypeBean.getIntake(), foodsTypeBean.getPunchType());
    }

    /**
     * Skipped for guest users. On result code 0 with non-null data it refreshes the calorie ring
     * and meal rings.
     */
    private void loadTodaySummary() {
        if (isGuestUser()) {
            return;
        }
        recipeCardHelper.getTodaySummary().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<TodaySummaryBean>>(context) {
            @Override
            public void onNext(@NonNull HttpResponse<TodaySummaryBean> todaySummaryBeanHttpResponse) {
                super.onNext(todaySummaryBeanHttpResponse);
                if (todaySummaryBeanHttpResponse != null && todaySummaryBeanHttpResponse.getResult().getCode() == 0) {
                    TodaySummaryBean todaySummaryBean = todaySummaryBeanHttpResponse.getData();
                    if (todaySummaryBean != null) {
                        updateCalorieSummary(todaySummaryBean);
                    }
                }
            }
        });
    }

    /**
     * Sets the whole-card click listener, intercepting for login when the user is a guest at bind
     * time. Valid clicks go to onPunchClick; it is rebuilt on each onHide so a later login changes
     * the behaviour.
     */
    private void bindClickListener() {
        if (viewHolder == null) {
            return;
        }
        VisitorInterceptType interceptType = isGuestUser() ?
                VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        visitorClickListener = new VisitorInterceptClickListener(interceptType) {
            @Override
            public void onValidClick(View view) {
                onPunchClick(view);
            }
        };
        if (viewHolder.itemView != null) {
            viewHolder.itemView.setOnClickListener(visitorClickListener);
        }
    }

    /**
     * Requires profileHost and viewHolder to be set, as onCreateHolder does before calling it.
     * Empty titles leave the layout's text in place.
     */
    private void bindData() {
        if (StringUtils.isNotEmpty(profileHost.getTitle())) {
            viewHolder.titleText.setText(profileHost.getTitle());
        }
        if (StringUtils.isNotEmpty(profileHost.getRightTitle())) {
            viewHolder.titleRightText.setText(profileHost.getRightTitle());
        }
        loadRecipeList();
        int userId = getCurrentUserId();
        // On a user's first summary load the flag is cleared right away and the summary is fetched
        // 4000 ms later through ActivityStack; later loads fetch immediately.
        if (ServiceRegistry.getInstance().getUserConfig().isFirstLoadSummary(userId)) {
            ServiceRegistry.getInstance().getUserConfig().setFirstLoadSummary(userId, false);
            ActivityStack.getInstance().postDelayed(() -> reloadSummary(), 4000L);
        } else {
            loadTodaySummary();
        }
    }

    /**
     * Order matters: context and the tablet flag must be set before the holder is built, because
     * initViews uses both, and the holder and profileHost must exist before onHide and bindData
     * run.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        recipeRepository = new RecipeRepository();

        recipeCardHelper = new MainRepository();

        isTablet = DeviceUtils.isTablet(ActivityStack.getInstance().getTopActivity());
        RecipeCardConfig.Companion.getInstance().init(isTablet);

        View inflate = LayoutInflater.from(context).inflate(getPriority(), parent, false);
        viewHolder = new RecipeViewHolder(inflate);
        profileHost = (CardInfo) getItem2();

        onHide();
        bindData();
        return viewHolder;
    }

    /**
     * Marks the card released so startAutoRotate will not restart the loop, unregisters from
     * EventBus if registered, and stops the loop.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        isReleased = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopRefresh();

    }

    /**
     * Module codes are checked in the order 3, 6, 5 and the first match returns. A set holding 3
     * therefore reloads only the summary, while 6 or 5 reload both the list and the summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIRefreshModule(AppEvents.AiRefreshEvent event) {
        HashSet<Integer> module = event.getModules();

        if (module.contains(3)) {
            //刷新饮食打卡模块  热量摄入数据
            Logger.log("AI 页面退出， 饮食打卡变更 刷新饮食打卡模块-热量摄入数据");
            loadTodaySummary();
            return;
        }

        if (module.contains(6)) {
            //刷新饮食打卡模块  食谱&热量摄入数据
            Logger.log("AI 页面退出， 食谱变更 刷新饮食打卡模块-食谱&热量摄入数据");
            loadRecipeList();
            loadTodaySummary();
            return;
        }

        if (module.contains(5)) {
            //刷新饮食打卡模块  食谱&热量摄入数据
            Logger.log("AI 页面退出， 体重目标变更 刷新饮食打卡模块-食谱&热量摄入数据");
            loadRecipeList();
            loadTodaySummary();
            return;
        }
    }

    /**
     * Without a thread mode EventBus uses its default, which delivers on the posting thread.
     */
    @Subscribe
    public void onChangeIntakeEvent(HealthEvents.IntakeChangeEvent event) {
        loadTodaySummary();
    }

    /**
     * Passes the event's tablet flag on through setVipState to updateLayoutMode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(CollectEvents.ConfigChangedEvent event) {
        setVipState(event.isTablet());
    }

    /**
     * Only rebinds the existing cards so they redraw with the new status; nothing is refetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaoqingPlusStatusDataUpdateEvent(PlusEvents.HaoqingPlusStatusEvent event) {
        if (viewHolder != null) {
            viewHolder.refreshAdapter();
        }
    }

    @Subscribe
    public void onNewTargetStatusRefreshEvent(LogicEvents.NewTargetStatusEvent event) {
        loadRecipeList();
        loadTodaySummary();
    }

    @Subscribe
    public void onPunchCaloriesChangeEvent(HealthEvents.DietPunchEvent event) {
        loadTodaySummary();
    }

    @Subscribe
    public void onRecipeChangeEvent(RecipeEvents.AiCustomRecipeEvent event) {
        loadRecipeList();
        loadTodaySummary();
    }

    @Subscribe
    public void onSportCaloriesChangeEvent(SportEvents.SportCaloriesChangeEvent event) {
        loadTodaySummary();
    }

    @Subscribe
    public void onSyncFoodPunchEvent(HealthEvents.DietChangedEvent event) {
        loadTodaySummary();
    }

    /**
     * Shared confirm action of the weight hint dialog: closes the lazily built dialog and reports
     * the dialog click to analytics.
     */
    @SensorsDataInstrumented
    private void onDialogConfirm(DialogInterface dialog, int which) {
        hintDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void reloadSummary() {
        loadTodaySummary();
    }

    /**
     * Posts the first rotation tick only if none is queued, so repeated list loads never start two
     * loops. It also installs a touch listener that returns false, so the list and swipe helper
     * still receive every event while the listener tracks whether the finger is up.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void startAutoRotate() {
        if (isReleased) {
            return;
        }
        if (!refreshHandler.hasMessages(refreshMessageWhat)) {
            refreshHandler.sendEmptyMessageDelayed(refreshMessageWhat, refreshDelayMillis);
        }
        viewHolder.recipeRecyclerView.setOnTouchListener((v, event) -> {
            isTouchReleased = MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP;
            return false;
        });
    }

    /**
     * Runs only for clicks on the card root with a live top activity. It opens the punch home
     * without a meal code once the weight check passes.
     */
    private void onPunchClick(View view) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (view == viewHolder.itemView) {
            if (checkWeightRecorded()) {
                HealthPunchHomeActivity.to(context, 0);
            }
        }
    }

    /**
     * Forwards to updateLayoutMode, which treats the flag as the tablet layout mode; nothing
     * happens before the holder exists.
     */
    private void setVipState(boolean isVip) {
        if (viewHolder != null) {
            viewHolder.updateLayoutMode(isVip);
        }
    }

    /**
     * Sets the ring fill to intake / max with the given colour. A max of 0 or less leaves the ring
     * unchanged, which avoids dividing by zero. With 300 of 600 kcal the fill is 0.5.
     */
    private void bindProgress(RecipeCaloryProgressView progressView, int intake, int max, int mealTypeColor) {
        if (max > 0) {
            progressView.setProgress((float) intake / max, mealTypeColor, 0);
        }
    }

    /**
     * Detaches the previous ItemTouchHelper before attaching a new one built over the current
     * adapter. Since it runs on every list load, this keeps a single swipe handler on the list.
     */
    private void attachSwipeHelper() {
        ItemTouchHelper.Callback swipeCardCallback = new SwipeCardCallback(viewHolder.adapter);
        if (swipeTouchHelper != null) {
            swipeTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCardCallback);
        touchHelper.attachToRecyclerView(viewHolder.recipeRecyclerView);
        swipeTouchHelper = touchHelper;
    }

    /**
     * The budget is recommended intake plus sport burn, and intake is the sum of the four meals.
     * With 1500 recommended, 300 burned and meals 400+600+700+200, the budget is 1800 and intake
     * 1900. The difference is +100, so the card shows "100" with the over-budget tip.
     */
    private void updateCalorieSummary(TodaySummaryBean data) {
        if (viewHolder == null || viewHolder.itemView == null) {
            return;
        }
        recommendIntake = data.getRecommendIntake();
        int excess = data.getRecommendIntake() + data.getSportBurn();
        int kcal = data.getBreakfisrtIntake() + data.getLunchIntake() + data.getDinnerIntake() + data.getExtraMealIntake();
        int excessVal = kcal - excess;
        viewHolder.calorieText.setText(String.valueOf(Math.abs(excessVal)));
        if (excessVal > 0) {
            viewHolder.calorieTipsText.setText(context.getString(R.string.health_sign_in_calories_tips_1));
        } else {
            viewHolder.calorieTipsText.setText(context.getString(R.string.health_sign_in_calories_tips_2));
        }

        float targetProgress = 0f;
        // The total ring is updated only for a positive budget; in the example its fill is 1900 /
        // 1800, about 1.056. With no budget the value passed on below stays 0.
        if (excess > 0) {
            targetProgress = (float) kcal / (float) excess;
            viewHolder.calorieProgress.setProgress(targetProgress, -1, excessVal);
        }


        // Breakfast, lunch and dinner get their max and colour from punch types 6, 7 and 8. The
        // extra meal uses the server's own recommended value and colour 0.
        int[] breakFast = calculateCalorieRange(data.getRecommendIntake(), 6, data.getBreakfisrtIntake());
        bindProgress(viewHolder.breakfastProgress, data.getBreakfisrtIntake(), breakFast[0], breakFast[1]);

        int[] lunch = calculateCalorieRange(data.getRecommendIntake(), 7, data.getLunchIntake());
        bindProgress(viewHolder.lunchProgress, data.getLunchIntake(), lunch[0], lunch[1]);

        int[] dinner = calculateCalorieRange(data.getRecommendIntake(), 8, data.getDinnerIntake());
        bindProgress(viewHolder.dinnerProgress, data.getDinnerIntake(), dinner[0], dinner[1]);

        bindProgress(viewHolder.extraProgress, data.getExtraMealIntake(), data.getExtraMealRecommendIntake(), 0);

        // The widget and the stored daily diet record get the same totals. Their final flag is
        // true when intake exceeds the budget by 125 kcal or more, so the example's 100 gives
        // false.
        WidgetsManagerExtKt.getInstance(WidgetsManager.Companion).updateDietData(kcal, data.getSportBurn(), data.getRecommendIntake(), excessVal, targetProgress, excessVal >= 125);
        ServiceRegistry.getInstance().getWidgetConfig().saveTodayDiet(getCurrentUserId(), DateUtils.getDateNum(new Date()), kcal, data.getSportBurn(), data.getRecommendIntake(), excessVal, targetProgress, excessVal >= 125);
    }

    /**
     * Auto rotation starts only when the plan has recipe type 2 and the latest new-target record
     * is not pending (status 0). Otherwise, for a running plan (data type 2), the meal card
     * matching the current hour is rotated to the last index without starting the loop.
     */
    private void handleHomeRecipe(HomeRecipeBean homeRecipeBean) {
        NewTargetBean target = new NewTargetDBManager(BaseApplication.mContext,
                0, new Object[]{UserManager.getInstance().getUserId()}).queryLast(NewTargetBean.class);
        if ((target != null && target.getStatus() == 0) || homeRecipeBean == null || homeRecipeBean.getRecipeItemList() == null || homeRecipeBean.getRecipeItemList().getRecipeType() != 2) {
            if (homeRecipeBean.getDataType() == 2) {
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                HomeUsingRecipeBean usingRecipeBean = homeRecipeBean.getRecipeItemList();
                List<Object> recipeList = viewHolder.adapter.getData();
                int lastIndex = recipeList.size() - 1;

                // Category 1 windows: breakfast (6) from 0 to 10 h, lunch (7) from 11 to 16 h,
                // dinner (8) from 17 h. At 13 h, [998, 8, 7, 6] becomes [6, 998, 8, 7] after one
                // move and stops with lunch last.
                if (usingRecipeBean.getRecipeCategory() == 1) {
                    for (int i = lastIndex; i >= 0; i--) {
                        // Always reads the current last item; each pass moves it to the front, so
                        // the next pass sees a new item. If no item matches, n passes bring an
                        // n-item list back to its starting order.
                        FoodsRecommendMiddleBean currentRecipeBean = (FoodsRecommendMiddleBean) recipeList.get(lastIndex);
                        if (currentRecipeBean == null) {
                            return;
                        }
                        // 判断当前时间点，把对应时间点食谱移动到首位
                        if ((currentRecipeBean.getMealType() == 6 && hour >= 0 && hour < 11) ||
                                (currentRecipeBean.getMealType() == 7 && hour >= 11 && hour < 17) ||
                                (currentRecipeBean.getMealType() == 8 && hour >= 17 && hour < 24)) {
                            break;
                        }
                        recipeList.add(0, recipeList.remove(lastIndex));
                    }
                    viewHolder.adapter.notifyDataSetChanged();

                } else if (usingRecipeBean.getRecipeCategory() == 2) {
                    // Category 2, period 1: breakfast until 10 h, lunch from 11 to 14 h, dinner
                    // from 15 h.
                    if (usingRecipeBean.getTimePeriod() == 1) {
                        for (int i = lastIndex; i >= 0; i--) {
                            FoodsRecommendMiddleBean currentRecipeBean = (FoodsRecommendMiddleBean) recipeList.get(lastIndex);
                            if (currentRecipeBean == null) {
                                return;
                            }
                            // 判断当前时间点，把对应时间点食谱移动到首位
                            if ((currentRecipeBean.getMealType() == 6 && hour >= 0 && hour < 11) ||
                                    (currentRecipeBean.getMealType() == 7 && hour >= 11 && hour < 15) ||
                                    (currentRecipeBean.getMealType() == 8 && hour >= 15 && hour < 24)) {
                                break;
                            }
                            recipeList.add(0, recipeList.remove(lastIndex));
                        }
                        viewHolder.adapter.notifyDataSetChanged();
                    } else if (usingRecipeBean.getTimePeriod() == 2) {
                        for (int i = lastIndex; i >= 0; i--) {
                            FoodsRecommendMiddleBean currentRecipeBean = (FoodsRecommendMiddleBean) recipeList.get(lastIndex);
                            if (currentRecipeBean == null) {
                                return;
                            }
                            // 判断当前时间点，把对应时间点食谱移动到首位
                            if ((currentRecipeBean.getMealType() == 6 && hour >= 0 && hour < 15) ||
                                    (currentRecipeBean.getMealType() == 7 && hour >= 15 && hour < 19) ||
                                    (currentRecipeBean.getMealType() == 8 && hour >= 19 && hour < 24)) {
                                break;
                            }
                            recipeList.add(0, recipeList.remove(lastIndex));
                        }
                        viewHolder.adapter.notifyDataSetChanged();
                    }
                }
            }

        } else {
            startAutoRotate();
        }

    }

    /**
     * Copies each meal into its own bean, except types 9, 1006, 1007 and 1008. Those are merged
     * into one type-9 bean with summed calories and joined food lists, appended last and only when
     * it holds food. Types [6, 1006, 7, 9] with 300, 50, 500 and 100 kcal give [6:300, 7:500,
     * 9:150].
     */
    private List<FoodsRecommendMiddleBean> convertRecommendList(List<FoodsRecommend> list) {
        List<FoodsRecommendMiddleBean> retList = new ArrayList<>();
        FoodsRecommendMiddleBean beanTemp = new FoodsRecommendMiddleBean();
        for (FoodsRecommend foodsRecommend : list) {
            if (foodsRecommend.getMealType() == 9 || foodsRecommend.getMealType() == 1006 || foodsRecommend.getMealType() == 1007 || foodsRecommend.getMealType() == 1008) {
                beanTemp.setMealType(9);
                beanTemp.setCalory(beanTemp.getCalory() + foodsRecommend.getCalory());
                List<Food> foodList = beanTemp.getFood();
                foodList.addAll(foodsRecommend.getFood());
                beanTemp.setFood(foodList);
            } else {
                FoodsRecommendMiddleBean foodsRecommendBean = new FoodsRecommendMiddleBean();
                foodsRecommendBean.setFood(foodsRecommend.getFood());
                foodsRecommendBean.setCalory(foodsRecommend.getCalory());
                foodsRecommendBean.setMealType(foodsRecommend.getMealType());
                retList.add(foodsRecommendBean);
            }
        }
        if (beanTemp.getFood() != null && beanTemp.getFood().size() > 0) {
            retList.add(beanTemp);
        }
        return retList;
    }
}
