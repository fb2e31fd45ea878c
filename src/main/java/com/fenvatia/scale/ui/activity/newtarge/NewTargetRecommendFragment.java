/*
 * Shows a recommended plan of sport items and food groups for one calendar day, inside a fragment
 * inflated from layout_new_target_detail_recommend. The host passes target and recommendation data
 * through setTargetData before the view is built. onCreateView then binds the views, wires both
 * adapters and the calendar listener, and renders the stored recommendation. Picking a calendar
 * date asks the presenter to load a new recommendation, which returns through showRecommend.
 * Tapping a food row's change action goes to the presenter, which answers through refreshfood or
 * changeFail, while the tip and sport rows open web or demo dialogs in the child fragment manager.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import app.util7.DisplayUtils;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetPlanCalendarLayout;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.scale.ui.activity.target.FoodAdapter;
import com.fenvatia.scale.ui.activity.target.FoodGroupBean;
import com.fenvatia.scale.ui.activity.target.FoodGroupItem;
import com.fenvatia.scale.ui.activity.target.ItemSpaceDecoration;
import com.fenvatia.scale.ui.activity.target.PlanCalendarBean;
import com.fenvatia.scale.ui.activity.target.PlanWebDialog;
import com.fenvatia.scale.ui.activity.target.SportAdapter;
import com.fenvatia.scale.ui.activity.target.SportDemoDialog;
import com.fenvatia.scale.ui.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐方案
 */
public class NewTargetRecommendFragment extends BaseFragment implements NewTargetRecommendContract.NewTargetRecommendView, SportAdapter.SportClickListener, FoodAdapter.FoodChangeListener, NewTargetPlanCalendarLayout.DateClickListener {

    @BindView(R.id.food_recycle)
    RecyclerView foodRecycle;

    @BindView(R.id.sport_recycle)
    RecyclerView sportRecycle;
    @BindView(R.id.card_tips)
    LinearLayout mCardTipsCard;

    @BindView(R.id.calenderLayout)
    NewTargetPlanCalendarLayout calendarFrameLayout;

    @BindView(R.id.tv_adv)
    TextView mAdvTv ;

    @BindView(R.id.ll_sport_rest)
    ConstraintLayout sportRestLayout;

    @BindView(R.id.ll_adv_layout)
    LinearLayout mAdvLayout;

    @BindView(R.id.ll_recommend)
    LinearLayout mRecommendlayout;

    private FoodAdapter foodAdapter;
    private SportAdapter sportAdapter;
    /**
     * The recommendation used for the first render. Only setTargetData assigns it, so later loads
     * from the calendar do not update it.
     */
    private NewTargetRecommendBean recommendBean;
    /**
     * Decides whether the tips card is shown and which web dialog the food tip opens. It must be
     * non-null before showRecommend renders any data or the food tip is tapped.
     */
    private NewTargetBean targetBean;

    /**
     * The current user's weight record, read once in init. When present, its weight is sent with
     * every calendar reload.
     */
    private WeightChart weightChart;
    private NewTargetRecommendContract.NewTargetRecommendPresenterContract presenter;

    /**
     * Must run after bindButterknife, because every view field used here is injected by the
     * binding. The listeners and weight chart are set up before the first render.
     */
    private void init() {
        foodRecycle.addItemDecoration(new ItemSpaceDecoration());
        sportRecycle.addItemDecoration(new ItemSpaceDecoration());

        sportRecycle.setFocusable(false);
        sportRecycle.setNestedScrollingEnabled(false);

        sportRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        sportAdapter = new SportAdapter(getContext());
        sportRecycle.setAdapter(sportAdapter);
        sportAdapter.setSportClickListener(this);


        foodRecycle.setFocusable(false);
        foodRecycle.setNestedScrollingEnabled(false);
        foodRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        foodAdapter = new FoodAdapter(getContext());
        foodRecycle.setAdapter(foodAdapter);
        foodAdapter.setFoodChangeListener(this);
        calendarFrameLayout.setOnDateClickListener(this);

        weightChart = UserInfoUtil.queryWeightChart(UserManager.getInstance().getUserId());

        // Renders the data given to setTargetData. If that data is null, nothing is drawn.
        showRecommend(recommendBean, DateUtil.getDayStart(new Date()));
    }

    /**
     * Type codes: the food tip passes 1 or 2 depending on the target type, and the general tip
     * passes 3. The dialog receives the code as its "type" argument.
     */
    private void showPlanWebDialog(int type) {
        PlanWebDialog planWebDialog = new PlanWebDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        planWebDialog.setArguments(bundle);
        planWebDialog.show(getChildFragmentManager(), "PlanWebDialog");
    }

    /**
     * Throws a NullPointerException if setTargetData has not supplied a target.
     */
    public boolean isTargetTypeOne() {
        return targetBean.getTargetType() == 1;
    }

    /**
     * Only stores the references. Call it before the view is created, or the data will not appear
     * on the first render.
     */
    public void setTargetData(NewTargetBean targetBean, NewTargetRecommendBean recommendBean) {
        this.targetBean = targetBean;
        this.recommendBean = recommendBean;
    }


    @Override
    public void changeClick(PlanCalendarBean.FoodgroupDaily foodgroupDaily, int position) {
        presenter.changeFood(position);
    }

    @Override
    public void changeFail(int position) {
        // A rejected server response and a stream error both arrive here, so one no-network toast
        // covers both.
        showToast(R.string.noNetwork);
    }

    @Override
    public void changeSucc(int position) {
    }

    @OnClick({R.id.ll_food_tip, R.id.ll_tip})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_food_tip: {
                if (isTargetTypeOne()) {
                    showPlanWebDialog(1);
                } else {
                    showPlanWebDialog(2);
                }
                break;
            }
            case R.id.ll_tip:
                showPlanWebDialog(3);
                break;
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is built and initialized before super.onCreate. It therefore already
        // exists when onCreateView runs init and showRecommend hands it the food items.
        presenter = new NewTargetRecommendPresenter(this);
        setPresenter(presenter);
        presenter.init();
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.layout_new_target_detail_recommend, container, false);

        // Views must be bound before init touches any injected field.
        bindButterknife(mainView);

        init();
        return mainView;
    }

    @Override
    public void onDateClick(int position) {
        // A stored basis weight of 0 is treated as unknown and replaced by a default: 75 for sex
        // code 1, otherwise 58.
        float weight = UserManager.getInstance().getUserInfo().getBasisWeight();
        if (weight == 0) {
            if (UserManager.getInstance().getUserInfo().getSex() == 1) {
                weight = 75f;
            } else {
                weight = 58f;
            }
        }
        // A saved weight chart takes precedence: when one exists, its weight is sent instead of
        // the value above. Example: with no chart, a basis weight of 0 and sex 2, the call is
        // loadRecommend(position, 58f).
        if (weightChart == null) {
            presenter.loadRecommend(position, weight);
        } else {
            presenter.loadRecommend(position, weightChart.getWeight());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from the event bus after the fragment's own teardown.
        presenter.clear();
    }

    @Override
    public void refreshfood(FoodGroupBean item, int position) {
        foodAdapter.refreshFood(item, position);
    }

    @Override
    public void sportClick(List<PlanCalendarBean.PlanDaily> planDailies, int pos) {
        showSportDemo(planDailies, pos);
    }

    @Override
    public void showLoading(boolean show) {

    }

    /**
     * Called with the initial data and with each loaded result. day is whatever int the caller
     * passes; loadRecommend passes the calendar position.
     */
    @Override
    public void showRecommend(NewTargetRecommendBean recommend, int day) {
        if (recommend == null) return;
        List<PlanCalendarBean.PlanDaily> planDailies = recommend.getSport();
        List<NewTargetRecommendBean.FoodBean> foodlists = recommend.getFoodsRecommend();
        // Beans are converted in order, so index i in foodGroups matches index i in foodlists.
        List<PlanCalendarBean.FoodgroupDaily> foodGroups = new ArrayList<>();
        if (foodlists != null) {
            for (NewTargetRecommendBean.FoodBean singleBean : foodlists) {
                foodGroups.add(singleBean.toPlanFoodGroup());
            }
        }

        // If the sport list is missing or empty, the rest layout is shown in place of the list.
        if (planDailies != null && planDailies.size() > 0) {
            sportRecycle.setVisibility(View.VISIBLE);
            sportRestLayout.setVisibility(View.GONE);
            sportAdapter.setData(planDailies);
        } else {
            sportRestLayout.setVisibility(View.VISIBLE);
            sportRecycle.setVisibility(View.GONE);
        }
        if (foodlists != null && foodlists.size() > 0) {
            foodAdapter.setDay(day);
            foodAdapter.setData(foodGroups);
            // Each row gets an item keyed by its index, which is the position the adapter later
            // passes to changeClick. This map replaces the presenter's previous one. If foodlists
            // is empty, the adapter and presenter keep their earlier data.
            Map<Integer, FoodGroupItem> foodItems = new HashMap<>();
            for (int i = 0; i < foodlists.size(); i++) {
                FoodGroupItem item = new FoodGroupItem(false, i, day, foodGroups.get(i));
                foodItems.put(i, item);
            }
            presenter.setFoodItems(foodItems);
        }
        if (null != recommend.getSubjectRecommend() ){
            mAdvLayout.setVisibility(View.VISIBLE);
            mAdvTv.setText(recommend.getSubjectRecommend().getTitle());
            // The listener reads the subject from recommend at click time. The next render either
            // replaces this listener or clears it.
            mAdvLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The current activity from the activity stack is used as the Context, not this
                    // fragment's host.
                    DisplayUtils.openWeb((Context) ActivityStack.getInstance().getCurrentActivity(), recommend.getSubjectRecommend().getSubjectRedirectUrl(), 25);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Without a subject, the layout is hidden and its previous listener is dropped.
            mAdvLayout.setVisibility(View.GONE);
            mAdvLayout.setOnClickListener(null);
        }

        // The tips card appears only for target type 1.
        if (isTargetTypeOne()) {
            mCardTipsCard.setVisibility(View.VISIBLE);
        } else {
            mCardTipsCard.setVisibility(View.GONE);
        }
    }

    /**
     * The list is cast to Serializable for the bundle. The list passed in must implement
     * Serializable, or the cast throws ClassCastException.
     */
    private void showSportDemo(List<PlanCalendarBean.PlanDaily> planDailies, int pos) {
        SportDemoDialog sportDemoDialog = new SportDemoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("planDailies", (Serializable) planDailies);
        bundle.putInt("position", pos);
        sportDemoDialog.setArguments(bundle);
        sportDemoDialog.show(getChildFragmentManager(), "SportDemoDialog");
    }
}
