/*
 * Shows a plan calendar whose selected day drives the sport, food and tip cards below it. onCreate
 * binds views, sets up both lists, wires the listeners and asks the presenter to load the plan.
 * refreshCalendar fills the header counts and target type, and refreshUI fills one day's content.
 * Tapping a date stores the day and passes it to presenter.changeDay. Each refreshUI slides the
 * cards in and fills them 300 ms later. Food swaps go to the presenter by position, come back
 * through refreshfood or changeFail, and leaving with back saves the target.
 */
package com.fenvatia.scale.ui.activity.target;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.common.theme.ResIdMapper;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.ui.ActivityStack;
import weekreport.RecommendAdapter;
import app.locator.AppRouter;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as the listener for the sport adapter, the food adapter and
 * the calendar layout, all registered in initView.
 */
public class PlanCalendarActivity extends BaseMVPActivity implements PlanCalendarContract.PlanCalendarView, SportAdapter.SportClickListener, FoodAdapter.FoodChangeListener, PlanCalendarFrameLayout.OnDateClickListener {

    /**
     * Values for the "type" extra: HOMETYPE shows the home label, and NOHOMETYPE or any other
     * value hides it.
     */
    public static final int HOMETYPE = 0;
    public static final int NOHOMETYPE = 1;
    /**
     * Filled by ButterKnife.bind in onCreate and nulled again by unbind, which is why the delayed
     * refresh checks sportRecycle.
     */
    @BindView(R.id.calenderLayout)
    PlanCalendarFrameLayout calenderLayout;

    @BindView(R.id.tv_pastDays)
    TextView pastDaysTv;

    @BindView(R.id.tv_be_over_day)
    TextView beOverDaysTv;

    @BindView(R.id.tv_target_type)
    TextView targetTypeTv;

    @BindView(R.id.sport_recycle)
    RecyclerView sportRecycle;

    @BindView(R.id.food_recycle)
    RecyclerView foodRecycle;

    @BindView(R.id.card_sport)
    CardView sportCard;

    @BindView(R.id.card_food)
    CardView foodCard;

    @BindView(R.id.card_tip)
    CardView tipCard;

    @BindView(R.id.tv_home)
    TextView homeTv;

    @BindView(R.id.ll_sport_rest)
    ConstraintLayout sportRestLayout;

    @BindView(R.id.plan_bg)
    ImageView planBgImg;

    @BindView(R.id.ads_rl)
    RelativeLayout adsRl;

    @BindView(R.id.ads_tv)
    TextView adsTv;

    /**
     * Assigned only in createPresenter, so that must have run before loadPlan, changeDay or any
     * other presenter call.
     */
    private PlanCalendarContract.Presenter presenter;
    private SportAdapter sportAdapter;
    private FoodAdapter foodAdapter;
    /**
     * Days left, counting today, set by refreshCalendar.
     */
    private int beOverDays;
    private int pastDays;
    /**
     * Stays 0 until refreshCalendar runs. Value 1 selects food tip page 1 and shows the tip card;
     * any other value selects page 2 and hides it.
     */
    private int targetType;
    /**
     * Day index from the last calendar tap.
     */
    private int selectedDay;

    /**
     * Divides the day-start difference to turn it into whole days.
     */
    private int secondsPerDay = 86400;

    /**
     * Loaded in initView and applied only to the remaining-days count.
     */
    private Typeface typeface = null;

    /**
     * Pass HOMETYPE to show the home label or NOHOMETYPE to hide it.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, PlanCalendarActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_calendar;
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new PlanCalendarPresenter(this);
        return presenter;
    }

    private void initView() {
        // createFromAsset throws if the font file is missing, which aborts initView before the
        // lists are set up.
        typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/DINCond-Medium.otf");
        foodRecycle.addItemDecoration(new ItemSpaceDecoration());
        sportRecycle.addItemDecoration(new ItemSpaceDecoration());
        // With focus and nested scrolling off, the list moves with the outer page instead of
        // scrolling by itself.
        sportRecycle.setFocusable(false);
        sportRecycle.setNestedScrollingEnabled(false);
        sportRecycle.setLayoutManager(new LinearLayoutManager(this));
        sportAdapter = new SportAdapter(this);
        sportRecycle.setAdapter(sportAdapter);
        sportAdapter.setSportClickListener(this);
        foodRecycle.setFocusable(false);
        foodRecycle.setNestedScrollingEnabled(false);
        foodRecycle.setLayoutManager(new LinearLayoutManager(this));
        foodAdapter = new FoodAdapter(this);
        foodRecycle.setAdapter(foodAdapter);
        foodAdapter.setFoodChangeListener(this);
        // A missing extra falls back to HOMETYPE, so the home label shows by default.
        int type = getIntent().getIntExtra("type", HOMETYPE);
        homeTv.setVisibility(type == HOMETYPE ? View.VISIBLE : View.GONE);
        calenderLayout.setOnDateClickListener(this);
        beOverDaysTv.setTypeface(typeface);
        planBgImg.setImageDrawable(getResources().getDrawable(ResIdMapper.getDrawableId(505)));
    }

    @OnClick({R.id.ll_back, R.id.tv_reset, R.id.ll_food_tip, R.id.ll_tip})
    public void onClick(View view) {
        // All four ids reach this method through the debouncing listeners set up by the view
        // binding.
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_food_tip:
                // targetType 1 opens page 1 of the food tip; any other value, including 0 before
                // data arrives, opens page 2.
                if (targetType == 1) {
                    showPlanWebDialog(1);
                } else {
                    showPlanWebDialog(2);
                }
                break;
            case R.id.ll_tip:
                showPlanWebDialog(3);
                break;
            case R.id.tv_reset:
                // Opens target setting with argument 0 and finishes this screen. Unlike back, this
                // path does not call presenter.saveTarget.
                AppRouter.openTargetSetDefault(this, 0);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateClick(int day) {
        // Stores the day first, then asks the presenter for that day's content.
        selectedDay = day;
        presenter.changeDay(day);
    }

    @Override
    public void refreshUI(PlanCalendarBean bean, int day) {
        // A null bean keeps the previous day's content and skips the animation.
        if (bean == null) {
            return;
        }
        // The cards start sliding in now, and the data is set 300 ms later. The last card finishes
        // at 600 ms (200 ms delay + 400 ms), so the content changes mid-slide.
        animateCards();
        ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The task can run after the screen is torn down. unbind nulls sportRecycle, so
                // this check stops the task from touching released views.
                if (bean == null || sportRecycle == null || presenter == null) {
                    return;
                }
                List<PlanCalendarBean.PlanDaily> planDaily = bean.getPlanDaily();
                List<PlanCalendarBean.FoodgroupDaily> foodgroupDailies = bean.getFoodgroupDailies();

                // A null or empty sport list shows the rest layout instead of the list.
                if (planDaily != null && planDaily.size() > 0) {
                    sportRecycle.setVisibility(View.VISIBLE);
                    sportRestLayout.setVisibility(View.GONE);
                    sportAdapter.setData(planDaily);
                } else {
                    sportRestLayout.setVisibility(View.VISIBLE);
                    sportRecycle.setVisibility(View.GONE);
                }

                // A null or empty food list clears the food data and the presenter's items.
                if (foodgroupDailies != null && foodgroupDailies.size() > 0) {
                    foodAdapter.setDay(day);
                    foodAdapter.setData(foodgroupDailies);
                    // Keys follow list order: three groups give keys 0, 1 and 2. Each item starts
                    // with false and is tagged with this day.
                    Map<Integer, FoodGroupItem> foodMap = new HashMap<>();
                    for (int i = 0; i < foodgroupDailies.size(); i++) {
                        foodMap.put(i, new FoodGroupItem(false, i, day, foodgroupDailies.get(i)));
                    }
                    presenter.setPlanItems(foodMap);
                } else {
                    foodAdapter.setDay(day);
                    foodAdapter.setData(new ArrayList<PlanCalendarBean.FoodgroupDaily>());
                    presenter.setPlanItems(new HashMap<Integer, FoodGroupItem>());
                }

                // Shown for a day with a recommendation, hidden for one without.
                if (bean.getSubjectRecommend() != null) {
                    adsRl.setVisibility(View.VISIBLE);
                    adsTv.setText(bean.getSubjectRecommend().getTitle());
                    // The listener is replaced on every refresh. A click opens the subject's
                    // redirect URL from the activity on top of ActivityStack, with 25 as the last
                    // argument.
                    adsRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RecommendAdapter.openUrl((Context) ActivityStack.getInstance().getCurrentActivity(), bean.getSubjectRecommend().getSubjectRedirectUrl(), 25);
                        }
                    });
                } else {
                    adsRl.setVisibility(View.GONE);
                }
            }
        }, 300);

    }

    @Override
    public void changeSucc(int position) {

    }

    @Override
    public void changeFail(int position) {
        // Only a toast is shown; the adapter is not touched, so the old food stays in the list.
        showToast(R.string.noNetwork);
    }

    @Override
    public void changeClick(PlanCalendarBean.FoodgroupDaily foodgroupDaily, int position) {
        // Only the position reaches the presenter; the tapped group object is not passed on.
        presenter.changeFood(position);
    }

    @Override
    public void refreshfood(FoodGroupBean foodGroupBean, int position) {
        // Replaces the food group at the given position inside the adapter.
        foodAdapter.refreshFood(foodGroupBean, position);
    }

    @Override
    public void refreshCalendar(ScalesSetTarget scalesSetTarget) {
        calenderLayout.setData(scalesSetTarget);
        // days elapsed since the plan started, today included
        pastDays = (DateUtil.getDayStart(new Date()) - DateUtil.getDayStart(scalesSetTarget.getStartTime())) / secondsPerDay + 1;
        // Counts today as well: with 30 target days and pastDays 4, 30 - 4 + 1 = 27. After the
        // last day this reaches 0 or goes below.
        beOverDays = scalesSetTarget.getTargetDays() - pastDays + 1;

        // The spaces pad the number inside the text around it.
        pastDaysTv.setText(" " + pastDays + " ");
        beOverDaysTv.setText(beOverDays + "");
        targetType = scalesSetTarget.getTargetType();
        if (targetType == 1) {
            targetTypeTv.setText(String.format(getString(R.string.plan_calendar_target_type), getString(R.string.new_main_minus_weight)));
            tipCard.setVisibility(View.VISIBLE);
        } else {
            targetTypeTv.setText(String.format(getString(R.string.plan_calendar_target_type), getString(R.string.new_main_add_weight)));
            tipCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void sportClick(List<PlanCalendarBean.PlanDaily> planCalendarBeans, int type) {
        showSportDemoDialog(planCalendarBeans, type);
    }

    private void animateCards() {
        // All three sets fade from 0 to 1 while sliding from one screen width to their place over
        // 400 ms. Food starts at once, sport after 100 ms and tip after 200 ms, which staggers
        // their entry.
        AnimatorSet sportAnimatorSet = new AnimatorSet();
        AnimatorSet foodAnimatorSet = new AnimatorSet();
        AnimatorSet tipAnimatorSet = new AnimatorSet();
        ObjectAnimator alphaSport = ObjectAnimator.ofFloat(sportCard, "alpha", 0, 1);
        ObjectAnimator sportORStranslationX = ObjectAnimator.ofFloat(sportCard, "translationX", DensityUtil.getScreenWidth(PlanCalendarActivity.this), 0);
        ObjectAnimator offsetAnimator = ObjectAnimator.ofFloat(sportCard, "translationX", 0, +10, 0, -10, 0);
        sportAnimatorSet.play(alphaSport).with(sportORStranslationX);
        sportAnimatorSet.setDuration(400);

        ObjectAnimator food = ObjectAnimator.ofFloat(foodCard, "alpha", 0, 1);
        ObjectAnimator foodORStranslationX = ObjectAnimator.ofFloat(foodCard, "translationX", DensityUtil.getScreenWidth(PlanCalendarActivity.this), 0);
        ObjectAnimator foodOffsetAnimator = ObjectAnimator.ofFloat(foodCard, "translationX", 0, +10, 0, -10, 0);
        foodAnimatorSet.play(food).with(foodORStranslationX);
        foodAnimatorSet.setDuration(400);
        foodAnimatorSet.start();

        ObjectAnimator tip = ObjectAnimator.ofFloat(tipCard, "alpha", 0, 1);
        ObjectAnimator tipORStranslationX = ObjectAnimator.ofFloat(tipCard, "translationX", DensityUtil.getScreenWidth(PlanCalendarActivity.this), 0);
        ObjectAnimator tipOffsetAnimator = ObjectAnimator.ofFloat(tipCard, "translationX", 0, +10, 0, -10, 0);
        tipAnimatorSet.play(tip).with(tipORStranslationX);
        tipAnimatorSet.setDuration(400);

        foodCard.postDelayed(new Runnable() {
            @Override
            public void run() {
                sportAnimatorSet.start();
            }
        }, 100);

        tipCard.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipAnimatorSet.start();
            }
        }, 200);
    }

    private void showSportDemoDialog(List<PlanCalendarBean.PlanDaily> planCalendarBeans, int type) {
        SportDemoDialog sportDemoDialog = new SportDemoDialog();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so an implementation that is not serializable fails
        // here with ClassCastException.
        bundle.putSerializable("planDailies", (Serializable) planCalendarBeans);
        // The "position" key carries the type value the sport adapter reported.
        bundle.putInt("position", type);
        sportDemoDialog.setArguments(bundle);
        sportDemoDialog.show(getSupportFragmentManager(), "SportDemoDialog");
    }

    private void showPlanWebDialog(int position){
        PlanWebDialog planWebDialog = new PlanWebDialog();
        Bundle bundle = new Bundle();
        // The dialog reads its page from "type": 1 or 2 for the food tip and 3 for the general
        // tip.
        bundle.putInt("type", position);
        planWebDialog.setArguments(bundle);
        planWebDialog.show(getSupportFragmentManager(), "PlanWebDialog");
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first, and then the target is saved. The ll_back button takes
        // this same path.
        super.onBackPressed();
        presenter.saveTarget();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be in place before ButterKnife.bind, because the binding looks up
        // views in the window's decor view.
        setContentView(R.layout.activity_plan_calendar);
        ButterKnife.bind(this);
        initView();
        // Loading starts only after initView, so the adapters and listeners exist before any
        // refresh arrives.
        presenter.loadPlan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is cleared only after the base class has finished its own teardown.
        presenter.clear();
    }
}
