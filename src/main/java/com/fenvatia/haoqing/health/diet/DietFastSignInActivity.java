/*
 * Quick meal check-in screen: it builds a list of fullness levels whose calories are eighths of
 * the meal's recommended calories, lets the user pick one, and submits it. Callers start it
 * through go(), which packs the extras that onCreate reads back before the list is built. The add
 * button takes one of two routes. With a non-zero jumpType, the pick is sent as a one-item food
 * JSON through applyFood. Otherwise it goes through dietFastSignIn2, after a confirmation dialog
 * when the passed card has a non-zero id and is not a quick card. On success both routes unlock
 * medals, post events and close the screen.
 */
package com.fenvatia.haoqing.health.diet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FastSignInBean;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.databinding.ActivityHealthDietFastPunchBinding;
import com.fenvatia.haoqing.health.view.GapDividerDecoration;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import app.health4.ResultHolders;

import org.greenrobot.eventbus.EventBus;

import display.DensityUtil;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;

/**
 * 描述:快速打卡页面
 *
 */
public class DietFastSignInActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthDietFastPunchBinding> implements FastSignInAdapter.OnCheckListener {

    /**
     * Extra keys shared by go() and onCreate; both sides must use the same constants.
     */
    public static final String RECOMMEND_CALORIES_KEY = "RECOMMEND_CALORIES";
    public static final String PUNCH_TYPE_KEY = "PUNCH_TYPE_KEY";
    public static final String PUNCH_TIMEMILLIS_KEY = "PUNCH_TIMEMILLIS_KEY";
    public static final String DEFAULT_SELECTED_ITEM_NAME_KEY = "DEFAULT_SELECTED_ITEM_NAME_KEY";
    public static final String PUNCH_CARD_KEY = "PUNCH_CARD_KEY";
    public static final String JUMP_TYPE_KEY = "JUMP_TYPE_KEY";
    public RecyclerView recyclerView;
    public FastSignInAdapter adapter;
    public List<FastSignInBean> fastSignInList;
    //默认的推荐热量
    public int recommendCalories = 0;
    //餐次
    public int punchType = 0;
    public int punchTimeMillis = 0;//打卡的时间
    /**
     * Index 2 is preselected, so the button can submit even if the user never taps a row.
     */
    public int selectedIndex = 2;//默认选中
    public String defaultSelectedItemName;//指定默认选中项
    /**
     * Stays 0 when no card was passed, and that 0 is sent to dietFastSignIn2.
     */
    public long cardId;
    public TextView addButton;
    public HealthRepository dietHelper;
    public FoodsTypeBean punchCard;//饮食卡片
    public int jumpType;//跳转参数 0 默认

    /**
     * Uses jumpType 0, which sends the later submission down the check-in route rather than
     * applyFood.
     */
    public static void go(Activity activity, int recommendCalories, int punchType, int punchTimeMillis, String defaultSelectedName,
                          FoodsTypeBean punchCard) {
        go(activity, recommendCalories,
                punchType, punchTimeMillis, defaultSelectedName, punchCard, 0);
    }

    public static void go(Activity activity, int recommendCalories, int punchType, int punchTimeMillis, String defaultSelectedName,
                          FoodsTypeBean punchCard,int jumpType) {
        Intent intent = new Intent(activity, DietFastSignInActivity.class);
        intent.putExtra(RECOMMEND_CALORIES_KEY, recommendCalories);
        intent.putExtra(PUNCH_TYPE_KEY, punchType);
        intent.putExtra(PUNCH_TIMEMILLIS_KEY, punchTimeMillis);
        intent.putExtra(DEFAULT_SELECTED_ITEM_NAME_KEY, defaultSelectedName);
        intent.putExtra(PUNCH_CARD_KEY,punchCard);
        intent.putExtra(JUMP_TYPE_KEY,jumpType);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter; this screen calls HealthRepository directly.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        recyclerView = getBinding().recyclerView;
        addButton = getBinding().tvAdd;
        addButton.setOnClickListener(this::punchCardClick);
        Intent intent = getIntent();
        // A missing extra gives -1, which replaces the field's initial 0 and is passed to
        // getRecommendAmount.
        recommendCalories = getIntent().getIntExtra(RECOMMEND_CALORIES_KEY, -1);
        punchType = intent.getIntExtra(PUNCH_TYPE_KEY, 0);
        // Without the extra, the time defaults to DateUtils2.startOfDaySeconds for the current
        // date.
        punchTimeMillis = intent.getIntExtra(PUNCH_TIMEMILLIS_KEY, DateUtils2.startOfDaySeconds(new Date()));
        defaultSelectedItemName = intent.getStringExtra(DEFAULT_SELECTED_ITEM_NAME_KEY);
        punchCard = (FoodsTypeBean) intent.getSerializableExtra(PUNCH_CARD_KEY);
        jumpType = intent.getIntExtra(JUMP_TYPE_KEY,0);

        if(punchCard!= null){
            this.cardId = punchCard.getId();
        }

        // Built only after the extras are read, because each level's calories depend on
        // recommendCalories and punchType.
        fastSignInList = buildFastSignInList();
        adapter = new FastSignInAdapter(fastSignInList, this);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //加分割线
        recyclerView.addItemDecoration(new GapDividerDecoration(DensityUtil.dpToPx(14.0F), DensityUtil.dpToPx(14.0F), getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_10)));
        recyclerView.setAdapter(adapter);

        // Both submit routes go through this repository.
        dietHelper = new HealthRepository();
    }


    @Override
    public void onCheck(int index) {
        selectedIndex = index;
        adapter.setSelectedPosition(index);
        setAddButtonEnabled(true);
    }

    @SensorsDataInstrumented
    public void punchCardClick(View view) {
        // When TouchAreaHelper refuses the touch, the click is only tracked and nothing is
        // submitted.
        if(!TouchAreaHelper.tryAcquireDefault(R.id.tv_add)){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (jumpType != 0) {//跳转进来的情况
            submitFoodPunch();
        } else {
            //1、饮食卡片为空则打卡
            //2、饮食卡片选择的智能打卡则打卡
            if (punchCard == null  || punchCard.getId()== 0 || punchCard.isFastCard()) {
                signInSelectedFast();
            } else {
                showChangeDialog();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void submitFoodPunch() {
        //提交食物
        String foodJson = buildSelectedFoodJson();
        // An out-of-range selection gives null JSON, which shows an error toast instead of calling
        // the server.
        if(StringUtil.isNullOrEmpty(foodJson)){
            showToast(R.string.health_fast_punch_card_error);
            return;
        }
        dietHelper.applyFood(punchType, foodJson, 1)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<BigDecimal>>(this){
                    @Override
                    public void onNext(HttpResponse<BigDecimal> response) {
                        super.onNext(response);
                        // Only a response carrying data counts as success; otherwise the screen
                        // stays open. The events are posted before finish().
                        if(response!= null && response.getData()!= null){
                            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(2);
                            EventBus.getDefault().post(new ResultHolders.FoodApplyEvent());
                            EventBus.getDefault().post(new HealthDataHolder.FoodAppendSuccessEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 描述:构建单个食物的json
     */
    public final String buildSelectedFoodJson() {
        // Wraps the single selected level as a one-element JSON array; returns null for an
        // out-of-range index.
        if (selectedIndex >= 0 && selectedIndex < fastSignInList.size()) {
            FastSignInBean bean = fastSignInList.get(selectedIndex);
            List<FoodAddBean> foods = new ArrayList<>();
            foods.add(bean.toFoodAddBean());
            return JSON.toJSONString(foods);
        }
        return null;
    }

    /**
     * Item i gets round(R * (n - i) / 8) calories, where n is the number of names and R is the
     * meal's recommended amount. For example, with ten names and R = 600, the first item is 750,
     * the third is 600 and the last is 75. names may hold no more entries than the tips array or
     * the ten images, or indexing throws.
     */
    public final List<FastSignInBean> buildFastSignInList() {
        String[] names = getResources().getStringArray(R.array.fast_sign_in_how_full_array);
        String[] message = getResources().getStringArray(R.array.fast_sign_in_how_full_array_tips);
        int[] imgIds = new int[]{com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_10,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_9,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_8,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_7,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_6,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_5,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_4,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_3,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_2,
                com.fenvatia.haoqing.health.export.R.drawable.health_diet_fast_1};

        List<FastSignInBean> foodList = new ArrayList<>();
        // Turns the daily figure into the amount for this meal type.
        int recommendDietCalories = HealthCalculationHelper.getRecommendAmount(this.recommendCalories, punchType);//餐次的推荐热量
        int dotNum = names.length - 1;
        for (int i = 0; i < names.length; i++) {
            // The product is computed in int and then divided by 8f, so fractions survive until
            // roundToInt.
            int calorie = NumberUtils.roundToInt((recommendDietCalories * (dotNum + 1) / 8f));
            String name = names[i];
            String newName;
            // The level equal to eight eighths (the full recommended amount) uses a different
            // title format.
            if (dotNum + 1 == 8) {//八分满
                newName = name + getString(R.string.fast_sign_in_how_full_calories2, calorie);
            } else {
                newName = name + getString(R.string.fast_sign_in_how_full_calories, calorie);
            }
            String tips = message[i];
            FastSignInBean bean = new FastSignInBean();
            bean.setCalorie(calorie);
            bean.setTitle(newName);
            bean.setImgIds(imgIds[i]);
            bean.setName(name);
            bean.setMessage(tips);
            // Keeps dotNum + 1 equal to names.length - i for the next pass.
            dotNum--;

            foodList.add(bean);
        }

        return foodList;
    }

    /**
     * A disabled button is drawn at half opacity.
     */
    public final void setAddButtonEnabled(boolean enabled) {
        if (enabled) {
            addButton.setEnabled(true);
            addButton.setAlpha(1.0f);
        } else {
            addButton.setEnabled(false);
            addButton.setAlpha(0.5f);
        }
    }

    public final void signInSelectedFast() {
        // An out-of-range selection does nothing and shows no message.
        if (selectedIndex >= 0 && selectedIndex < fastSignInList.size()) {
            FastSignInBean bean = fastSignInList.get(selectedIndex);
            dietHelper.dietFastSignIn2(punchType, bean, cardId, punchTimeMillis)
                    .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<FoodsTypeBean>>(this) {
                        @Override
                        public void onNext(HttpResponse<FoodsTypeBean> response) {
                            super.onNext(response);
                            if (response != null && response.getData() != null) {
                                //添加解锁勋章
                                ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(2);
                                EventBus.getDefault().post(new ResultHolders.FoodApplyEvent());
                                // finish() does not stop this method, so the success event below
                                // is still posted.
                                finish();
                                EventBus.getDefault().post(new HealthDataHolder.PunchDietSuccessEvent());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    public final void showChangeDialog() {
        // The button set with setBtnNoText carries the confirm label and runs the check-in; the
        // one set with setBtnYesText carries the cancel label and only dismisses.
        YmDialogYesNo dialog = new YmDialogYesNo(this, getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_fastsigin_change_dialog_message));
        dialog.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
            dialog1.dismiss();
            signInSelectedFast();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        });

        dialog.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog12, which) -> {
            dialog12.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
        });
        // The dialog is not shown for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }
}
