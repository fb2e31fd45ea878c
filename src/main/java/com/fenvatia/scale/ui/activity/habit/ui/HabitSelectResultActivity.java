/*
 * Shows the user's latest recorded weight, or a default when none exists, in the user's unit, and
 * on finish saves a habit plan built from the chosen fat-reason items plus that weight. The item
 * list arrives through the Intent extra set by to(). onCreate binds views, registers on the
 * EventBus and calls init, which reads the current user and seeds updateWeightView. A
 * WeightChangeEvent from the bus replaces the stored weight, so savePlan sends the last value
 * shown. A successful save opens the plan preview, broadcasts PlanSavedEvent and closes this
 * screen.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.WeightBaseService;
import logging.Logger;
import unnamed.EventMessages;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.ui.activity.habit.HabitEvents;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.bean.FatReasonBean;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 习惯选择结果
 */
public class HabitSelectResultActivity extends BaseMVPActivity {

    private String logTag = "alex + HabitSelectResultActivity";

    @BindView(R.id.title)
    CustomTitleView mTitleLayoutr;
    @BindView(R.id.tv_finish)
    TextView mFinishTV;
    @BindView(R.id.weight_num)
    MagicWeightViewNew magicWeightViewNew;//体重
    @BindView(R.id.tv_weight_title)
    TextView mWeightTitleTv;//体重标题

    /**
     * Raw value sent by savePlan and passed to convertWeight as its source; displayWeight holds
     * the converted value for the user's unit.
     */
    private float weight;// 体重
    private float displayWeight;//需要显示出来的体重值
    private UserBase userBase;
    private String unitName;
    private List<FatReasonBean> habitBeans;

    private HabitModel habitModel;

    /**
     * The list is cast to Serializable for the extra, so a list implementation that is not
     * Serializable fails here with a ClassCastException.
     */
    public static void to(Context context, List<FatReasonBean> habitBeans) {
        Intent intent = new Intent(context, HabitSelectResultActivity.class);
        intent.putExtra("habitBeans", (Serializable) habitBeans);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; savePlan calls HabitModel directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_habit_setect_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Unchecked cast of the extra set by to(); it is null if the activity was started without
        // it, and that null would be passed on to saveHabitPlan2.
        habitBeans = (List<FatReasonBean>) getIntent().getSerializableExtra("habitBeans");
        habitModel = new HabitModel();

        mTitleLayoutr.setTitleText(getResources().getString(R.string.habit_add_weight));
        // Registration is balanced by the unregister in onDestroy; it must happen before any
        // WeightChangeEvent is expected.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        userBase = UserManager.getInstance().getCurrentUser();
        // The unit name is resolved once here and reused by every updateWeightView call.
        unitName = getString(EnumWeightUnit.get(userBase.getUnit()).getName());
        WeightChart weightChart = new WeightBaseService(this).getLatestChart(userBase.getUserId());
        // With no chart, the weight falls back to 60 or 48 depending on getSex(), and a different
        // title string is shown.
        if(weightChart == null){
            weight = userBase.getSex()==1?60:48;
            mWeightTitleTv.setText(getResources().getString(R.string.habit_add_weight_title_no));
        }else{
            weight = weightChart.getWeight();
            mWeightTitleTv.setText(getResources().getString(R.string.habit_add_weight_title));
        }

        updateWeightView(weight);
    }

    /**
     * Stores the weight as well as drawing it, so a later save uses whatever value was last
     * displayed.
     */
    private void updateWeightView(float weight) {
        this.weight = weight;
        displayWeight = NumberUtils.convertWeight(EnumWeightUnit.get(userBase.getUnit()), weight, 1);

        magicWeightViewNew.setNumber(displayWeight);
        magicWeightViewNew.setShowBottomText(false);
        magicWeightViewNew.setShowUnit(true);
        magicWeightViewNew.setShowBottomIcon(false);
        magicWeightViewNew.setUnitText(unitName);
        magicWeightViewNew.postInvalidate();
    }

    @OnClick({R.id.tv_finish, R.id.weight_num, R.id.iv_edit})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // Returns early when ClickUtils.canClick refuses this view id, so a repeated tap
                // does not start a second save.
                if (!ClickUtils.canClick(view.getId())) {
                    return;
                }
                savePlan();
                break;
            case R.id.weight_num: // 点击体重
            case R.id.iv_edit:
                if (!ClickUtils.canClick(view.getId())) {
                    return;
                }
                AnalyticsTracker.onEvent("s_slimming_weight_share");
                EventBus.getDefault().post(new EventMessages.ShareEvent());
                break;
        }
    }

    private void savePlan() {
        // The dialog is hidden in onNext or onError; a response with null or empty data hides it
        // but leaves the screen open with no message.
        showLoadDialog(false);
        // 调用接口保存计划，保存成功后跳转预览页面
        habitModel.saveHabitPlan2(habitBeans, weight).subscribe(new Observer<HttpResponse<List<HabitPlanBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<HabitPlanBean>> response) {
                hideLoadDialog();
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    // The preview is started and PlanSavedEvent is posted before finish(), so both
                    // happen while this activity still exists.
                    HabitPlanPreviewActivity.to(HabitSelectResultActivity.this, response.getData());
                    EventBus.getDefault().post(new HabitEvents.PlanSavedEvent());
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen stays open with the same weight and items, so tapping
                // finish again retries the save.
                Logger.error(logTag, " savePlan onError = " + e.toString());
                showToast("保存计划失败，请重试");
                hideLoadDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe
    public void onWeightChangeEvent(EventMessages.WeightChangeEvent event) {
        // Takes the new chart's weight, then converts and redraws it like the initial value.
        updateWeightView(event.getWeightChart().getWeight());
    }
}
