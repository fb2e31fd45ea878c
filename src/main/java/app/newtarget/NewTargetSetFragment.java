/*
 * Lets the user pick a target weight on a ruler, then turns that choice into a NewTargetBean for
 * the host activity. initData reads the current user and the latest weight chart. From them it
 * sets the shared fields: unit, current weight, normal range, recommended weight and target
 * weight. It also builds the ruler, which starts at the recommended weight. Each ruler change
 * rewrites targetWeight and runs refreshTargetViews, which updates the button state, the texts and
 * the tips from those fields. On "next", saveTarget fills targetBean and passes it to
 * activityCallback, either directly or after a confirmation dialog, so setTargetData must be
 * called before that. A weight record event carrying a different weight marks weightChanged and
 * runs initData again after 200 ms.
 */
package app.newtarget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.app.databinding.FragmentNewTargetSetBinding;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.scale.service.StatsProvider;
import app.scale.service.DeviceServiceKt;

import app.util2.BmiUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import display.DensityUtil;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import app.locator.AppRouter;
import app.ui.ViewClickKt;
import app.registry.ServiceRegistry;
import app.scale.config.ScaleModels;
import app.util2.ModelHolder;
import app.target.TargetWeightUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

public class NewTargetSetFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentNewTargetSetBinding>  {

    public Typeface typeface = null;

    public String weightUnitText = null;

    public boolean isImperial = false;

    /**
     * Ruler labels, cleared and refilled by buildRulerValues on every initData run.
     */
    public List<String> pickerValues = null;

    /**
     * Maps each ruler value to its label index; as buildRulerValues fills it, every value maps to
     * itself.
     */
    public SparseIntArray indexMap = null;

    public UserBase userInfo;//用户信息

    public float currentWeight;//当前体重
    public float targetWeight;//目标体重
    public float recommendWeight = 0;//推荐理想体重

    public float minWeight;//理想体重下限
    public float maxWeight;//理想体重上限

    /**
     * Set only in saveTarget, from the sign of target minus current; the value 2 is only read from
     * stored beans.
     */
    public int targetType;//目标类型 1降低体重 0增加体重
    public String detailTip;//用户提示语

    /**
     * True when the passed bean has a non-zero plan id or target type 2; initData uses it to show
     * the current-weight editor, and saveTarget uses it to choose its branch.
     */
    public boolean hasPlan = false;
    /**
     * Set only by onFinishInputWeight; it chooses the dialog message and forces the dialog when an
     * existing plan is saved.
     */
    public boolean weightChanged = false;

    public EnumWeightUnit weightUnit;

    public WeightChart weightChart;

    public NewTargetBean targetBean;

    public NewTargetSetActivity.NewTargetSetCallback activityCallback;

    /**
     * Both set by setFlags; keepFlag is only forwarded to the keep route, while skipConfirmDialog
     * is forwarded too and also bypasses the pending type-2 check in saveTarget.
     */
    public boolean keepFlag = false;
    public boolean skipConfirmDialog = false;

    @SuppressLint("SetTextI18n")
    private void initData() {
        if (checkStateInvalid()) return;
        // The guard matters because initData runs again after a weight event, and a second
        // register would fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        weightUnitText = UserInfoUtil.getInstance().getWeightUnitName();
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        // This flag is passed to every weight conversion and format call below, so all displayed
        // and compared weights share one precision.
        isImperial = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        pickerValues = new ArrayList<>();
        indexMap = new SparseIntArray();
        typeface = FontCache.getBoldTypeface(getContext());
        getBinding().weightNum.setTypeface(typeface);

        userInfo = UserInfoUtil.getInstance().getCurrentUser();

        // 泡泡气泡提示语
        setupBubbleTip();

        // With no user or no chart, the method stops before the ruler and limits are set, and
        // weightChart stays null, so saveTarget later does nothing.
        if (userInfo == null) return ;
        weightChart =  new WeightBaseService(getContext()).getLatestChart(userInfo.getUserId());
        if (weightChart == null) return;
        //推荐体重
        recommendWeight = calcRecommendWeight();
        //判断normal范围
        currentWeight = NumberUtils.weightToFloat(weightUnit, weightChart.getWeight(), isImperial);
        getBinding().targetCurrentWeightTv.setText(NumberUtils.formatWeightDisplay(weightUnit, currentWeight, isImperial) + weightUnitText);
        minWeight = NumberUtils.weightToFloat(weightUnit, BmiUtil.minNormalWeight(userInfo.getHeight()), isImperial);//理想体重上下限
        maxWeight = NumberUtils.weightToFloat(weightUnit, BmiUtil.maxNormalWeight(userInfo.getHeight()), isImperial);//理想体重上下限

        //显示最佳体重
        getBinding().recommendWeight.setText(getString(R.string.bestdesc, (BmiUtil.buildWeightRange(userInfo.getHeight(), userInfo.getUnit(), " ~ ", isImperial)+"")) + weightUnitText);
        //目标体重
        targetWeight = recommendWeight;
        getBinding().targetWeightUnit.setText(weightUnitText);
        getBinding().tvLeftUnit.setText(weightUnitText);
        //设置尺子
        getBinding().targetRuler.setmAddHeight(DensityUtil.dpToPx(6.0f));
        // The ruler starts at the rounded target, lists the values from buildRulerValues, and gets
        // the ceiling of 5 weight units (converted) as its minimum argument.
        getBinding().targetRuler.setDataListWithMin(NumberUtils.roundToInt(targetWeight), buildRulerValues(), (int) Math.ceil(NumberUtils.weightToFloat(weightUnit, 5f, isImperial)));
        getBinding().targetRuler.setScrollingListener(new RulerWheel.ScrollingListener<Integer>() {
            @Override
            public void onScrollingStarted(RulerWheel wheel) {}

            @Override
            public void onChanged(RulerWheel wheel, Integer oldValue, Integer newValue) {
                // Ruler values are integers, so targetWeight is always whole after scrolling; it
                // is stored before the finishing check, so the value is kept even when views are
                // not refreshed.
                targetWeight = newValue;
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                refreshTargetViews();
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {}
        });

        refreshTargetViews();


        // Only an existing plan shows the current-weight row; the edit button posts ResultCode
        // 998, with clicks throttled to one per 1000 ms.
        if (hasPlan) {
            getBinding().layoutCurWeight.setVisibility(View.VISIBLE);
            getBinding().targetCurrentWeightEdit.setVisibility(View.VISIBLE);

            ViewClickKt.setThrottledClickListener(getBinding().targetCurrentWeightEdit, 1000L, (v) -> {
                 EventBus.getDefault().post(new ModelHolder.ResultCode(998));
                return null;
            });

        }



    }

    /**
     * i stays 0, so count always equals index and runs 0, 1, …, decent; for example, if decent is
     * 150, this gives 151 labels, "0"+unit up to "150"+unit, each mapped to itself.
     */
    private List<String> buildRulerValues() {
        pickerValues.clear();
        indexMap.clear();
        StringBuilder builder = new StringBuilder();
        int i = 0, count = 0, index = 0, decent = (int) Math.ceil(NumberUtils.weightToFloat(weightUnit, 150f, isImperial));
        while (count <= decent) {
            builder.append(count);
            builder.append(weightUnitText);
            pickerValues.add(builder.toString());
            indexMap.put(count, index);
            // Resets the builder so each label holds only its own number and unit.
            builder.setLength(0);
            index++;
            count = i + index;
        }
        return pickerValues;
    }

    private void setupBubbleTip() {
        if (checkStateInvalid()) return;

        // Styles the bubble with a 10 dp corner radius and an 8 dp pointer on the top centre,
        // whose width equals the radius.
        int mBubbleRadius = DensityUtils.dpToPx(BaseApplication.mContext,10);
        int mLookLength = DensityUtils.dpToPx(BaseApplication.mContext,8);
        getBinding().bubbleTargetSetTip.setBubbleColor(ContextCompat.getColor(BaseApplication.mContext, R.color.color_E3F2FF));
        getBinding().bubbleTargetSetTip.setBubbleRadius(mBubbleRadius);
        getBinding().bubbleTargetSetTip.setLook(BubbleLayout.Look.TOP);
        getBinding().bubbleTargetSetTip.setLookPositionCenter(true);
        getBinding().bubbleTargetSetTip.setLookLength(mLookLength);
        getBinding().bubbleTargetSetTip.setLookWidth(mBubbleRadius);
    }



    /**
     * Enables "next" only when the target is within 70%–130% of the converted chart weight and the
     * rounded distance from the current weight is non-zero. For example, with a current weight of
     * 60, targets from 42 to 78 pass except 60 itself.
     */
    private void updateNextButtonState() {
        if (checkStateInvalid()) return;

        boolean enable = !(targetWeight > (NumberUtils.weightToFloat(weightUnit, weightChart.getWeight(), isImperial) * 1.3f)
                || targetWeight < (NumberUtils.weightToFloat(weightUnit, weightChart.getWeight(), isImperial) * 0.7f))
                && NumberUtils.roundToInt(Math.abs(targetWeight - currentWeight)) != 0;

        getBinding().tvNext.setEnabled(enable);
        getBinding().tvNext.setAlpha(enable? 1.0f: 0.5f);
    }

    /**
     * Builds a new bean from the latest chart instead of reusing targetBean; the dialog's confirm
     * path uses it. It reads targetType, which saveTarget has already set by then.
     */
    private NewTargetBean buildTargetBean() {
        NewTargetBean targetBean1 = new NewTargetBean();
        targetBean1.setBmi(weightChart.getBmi());

        //bmi等级
        WeightStandard queryBmiRecord = DeviceServiceKt.toDeviceService(StatsProvider.INSTANCE)
                .queryRecord(EnumStandardDateType.TYPE_BMI, userInfo, weightChart.getBmi(), weightChart.getWeight());

        // A missing BMI standard record falls back to level 2; the fat level below does the same.
        targetBean1.setBmiLevel(queryBmiRecord == null ? 2: queryBmiRecord.getIndex());
        targetBean1.setBmr(weightChart.getBmr());
        targetBean1.setFat(weightChart.getFat());
        targetBean1.setMuscle(weightChart.getMuscle());
        //脂肪等级
        WeightStandard queryFatRecord = DeviceServiceKt.toDeviceService(StatsProvider.INSTANCE)
                .queryRecord(EnumStandardDateType.TYPE_FAT, userInfo, weightChart.getFat(), weightChart.getWeight());

        targetBean1.setFatLevel(queryFatRecord == null ? 2: queryFatRecord.getIndex());

        //设置目标类型
        targetBean1.setTargetType(targetType);
        // The start and current weights are stored as the raw chart value, while the end weight is
        // the rounded display-unit target.
        targetBean1.setStartWeight(weightChart.getWeight());
        targetBean1.setCurrWeight(weightChart.getWeight());
        targetBean1.setCurrBmi(weightChart.getBmi());
        targetBean1.setPlanStartDate(DateUtils2.startOfDaySeconds(new Date()));
        targetBean1.setPlanEndWeight(NumberUtils.roundWeight(weightUnit, targetWeight));

        return targetBean1;
    }

    private void refreshTargetViews() {
        if (checkStateInvalid()) return;
        updateNextButtonState();
        updateWeightText(targetWeight);
        updateRecommendVisibility();

        // An equal target counts as the "down" case. detailTip is set here before updateTipsText,
        // which formats with it.
        if (targetWeight <= currentWeight) {
            getBinding().tvIsUp.setText(getString(R.string.targetchangeTwo));
            detailTip = getString(R.string.new_target_detail_down);
        } else {
            getBinding().tvIsUp.setText(getString(R.string.targetchangeOne));
            detailTip = getString(R.string.new_target_detail_up);
        }

        getBinding().tvUpWeight.setText(NumberUtils.formatWeightDisplay(weightUnit, Math.abs(targetWeight - currentWeight), isImperial));

        updateTipsText();
    }

    /**
     * 更新体重文本
     */
    public final void updateWeightText(float weight) {
        if (checkStateInvalid()) return;

        getBinding().weightNum.setText(NumberUtils.roundToIntString(weight));
    }

    /**
     * 更新Tip
     */
    public final void updateTipsText() {
        if (checkStateInvalid()) return;

        String tips = null;
        float weightChange = targetWeight - currentWeight;
        String[] stringArray = getResources().getStringArray(R.array.new_target_set_weight_tips);
        // The first match wins. Index 2 applies when the change is more than 30% of the current
        // weight: for example, current 80 and target 50 gives 30 > 24. Index 0 applies when losing
        // to more than 2.5 units below the normal minimum, and index 1 when gaining to more than
        // 2.5 units above the maximum, in both cases only when the target is not the recommended
        // weight.
        if (Math.abs(weightChange) > currentWeight * 0.3f) {
            tips = String.format(stringArray[2], detailTip, detailTip);
        } else if (targetWeight < (minWeight - NumberUtils.weightToFloat(weightUnit, 2.5f, isImperial)) && recommendWeight != targetWeight && currentWeight > targetWeight) {
            tips = stringArray[0];
        }  else if (targetWeight > (maxWeight + NumberUtils.weightToFloat(weightUnit, 2.5f, isImperial)) && currentWeight < targetWeight && recommendWeight != targetWeight) {
            tips = stringArray[1];
        }

        // With no matching tip, the whole tips layout is hidden rather than left empty.
        if (StringUtil.hasValue(tips)) {
            getBinding().tipsLayout.setVisibility(View.VISIBLE);
            getBinding().tvTips.setText(tips);
        } else {
            getBinding().tipsLayout.setVisibility(View.GONE);
        }

        getBinding().tvToKeep.setText(getString(R.string.new_target_set_to_keep_weight, detailTip));
    }

    public final void updateRecommendVisibility() {
        if(checkStateInvalid()) return;

        // An exact float comparison works here because both values come from integers, the ruler
        // and calcRecommendWeight. INVISIBLE keeps the label's space in the layout.
        if (targetWeight == recommendWeight) {
            getBinding().idRecommendTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().idRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    public final int calcRecommendWeight() {
        // Needs weightChart to be set; it combines the chart BMI with the weight converted to the
        // display unit.
        return TargetWeightUtil.getRecommendWeight(weightChart.getBmi(), NumberUtils.weightToFloat(weightUnit, weightChart.getWeight(), isImperial));
    }


    public void setTargetData(NewTargetBean bean, NewTargetSetActivity.NewTargetSetCallback cb) {
        this.activityCallback = cb;
        this.targetBean = bean;
        hasPlan = bean.getPlanId() != 0 || bean.getTargetType() == 2;
    }
    public void setFlags(boolean keepToOneRecord, boolean bypassChangeDialog) {
        this.keepFlag = keepToOneRecord;
        this.skipConfirmDialog = bypassChangeDialog;
    }

    public void onButtonClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            // The save runs only when TouchAreaHelper grants this view id, on top of the click
            // throttle set in onViewCreated.
            if (TouchAreaHelper.tryAcquireDefault(v.getId())) {
                saveTarget();
            }
        } else if (id == R.id.tv_to_keep) {
            // Opens the keep-weight route with both flags, then finishes the host activity.
            AppRouter.openTargetKeepWithFlags(getContext(), keepFlag, skipConfirmDialog);
            getLifecycleActivity().finish();
        }
    }

    /**
     * 更新方案
     */
    public final void saveTarget() {
        // With no chart loaded, nothing is saved and no callback fires.
        if (weightChart == null) return;

        // For example, target 60 and current 60 gives 1, the same "down" side that
        // refreshTargetViews shows.
        targetType = (targetWeight - currentWeight <= 0)? 1: 0;

        // The passed bean always gets the latest chart's weight, BMI, BMR, fat, muscle and levels
        // before any branch is chosen.
        targetBean.setCurrWeight(weightChart.getWeight());
        targetBean.setCurrBmi(weightChart.getBmi());
        targetBean.setPlanEndWeight(NumberUtils.roundWeight(weightUnit, targetWeight));

        //bmi等级
        WeightStandard queryBmiRecord = DeviceServiceKt.toDeviceService(StatsProvider.INSTANCE)
                .queryRecord(EnumStandardDateType.TYPE_BMI, userInfo, weightChart.getBmi(), weightChart.getWeight());

        targetBean.setBmiLevel(queryBmiRecord == null ? 2 : queryBmiRecord.getIndex());
        targetBean.setBmr(weightChart.getBmr());
        targetBean.setFat(weightChart.getFat());
        targetBean.setMuscle(weightChart.getMuscle());
        //脂肪等级
        WeightStandard queryFatRecord = DeviceServiceKt.toDeviceService(StatsProvider.INSTANCE)
                .queryRecord(EnumStandardDateType.TYPE_FAT, userInfo, weightChart.getFat(), weightChart.getWeight());

        targetBean.setFatLevel(queryFatRecord == null ? 2 : queryFatRecord.getIndex());

        //新增方案
        NewTargetBean latestTarget = new NewTargetDBManager(getContext(), 0, new Object[]{UserInfoUtil.getInstance().getStoredUId()}).queryLast(NewTargetBean.class);
        if (!skipConfirmDialog && latestTarget != null && latestTarget.getTargetType() == 2 && latestTarget.getStatus() == 0) {
            showChangeDialog();
        } else if (!hasPlan) {
            targetBean.setTargetType(targetType);
            targetBean.setStartWeight(weightChart.getWeight());
            targetBean.setBmi(weightChart.getBmi());
            targetBean.setPlanStartDate(DateUtils2.startOfDaySeconds(new Date()));
            targetBean.setPlanEndWeight(NumberUtils.roundWeight(weightUnit, targetWeight));
            activityCallback.onNextStep(targetBean);
        } else {
            boolean needDialog = false;
            // Against an existing plan, a target on the wrong side of the plan's converted start
            // weight shows the dialog at once. A target past start but back across the current
            // weight only sets needDialog.
            if (targetBean.getTargetType() == 0) {
                if (targetWeight <= NumberUtils.weightToFloat(weightUnit, targetBean.getStartWeight(), isImperial)) {
                    showChangeDialog();
                    return;
                } else {
                    if (targetWeight < currentWeight) {
                        needDialog = true;
                    }
                }
            } else if (targetBean.getTargetType() == 1) {
                if (targetWeight >= NumberUtils.weightToFloat(weightUnit, targetBean.getStartWeight(), isImperial)) {
                    showChangeDialog();
                    return;
                } else {
                    if (targetWeight > currentWeight) {
                        needDialog = true;
                    }
                }
            }

            // Plans of type 2, or a weight changed since entry, always go through the dialog;
            // otherwise the updated bean moves on without one.
            if (needDialog || targetBean.getTargetType() == 2 || weightChanged) {
                showChangeDialog();
                return;
            }
            activityCallback.onNextStep(targetBean);
        }
    }

    public final void showChangeDialog() {
        String contentStr;
        // The message differs when a new weight was recorded on this screen.
        if (weightChanged) {
            contentStr = ResourceUtils.getString(R.string.new_target_change_initialWeight_type_dialog_message);
        } else {
            contentStr = ResourceUtils.getString(R.string.new_target_change_weight_type_dialog_message);
        }
        Dialog dialog = new YmDialogYesNo(getContext(), ResourceUtils.getString(R.string.tips), contentStr)
                .setBtnYesText(getResources().getString(R.string.new_target_change_plan_dialog_no), (dialog1, which) -> {
                    dialog1.dismiss();
                    // Confirming tells the activity to ignore the original plan, then sends a
                    // freshly built bean instead of targetBean.
                    activityCallback.onIgnoreOriginalChanged(true);
                    activityCallback.onNextStep(buildTargetBean());

                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                }).setBtnNoText(getResources().getString(R.string.new_target_change_weight_type_dialog_reture), (dialog1, which) -> {
                    dialog1.dismiss();
                    // Declining ends the flow by finishing the host activity, if it is still
                    // attached.
                    if (getLifecycleActivity() != null) {
                        getLifecycleActivity().finish();
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                }).createDialog();
        // The dialog is shown only while the activity is alive, so a closing screen gets no
        // dialog.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishInputWeight(ScaleModels.WeightRecord addWeightSuccessEvent) {
        // Reacts only when the recorded weight differs from the loaded chart weight; otherwise the
        // screen stays as it is.
        if (addWeightSuccessEvent.getWeightInfo() != null && weightChart != null && weightChart.getWeight() != addWeightSuccessEvent.getWeightInfo().getWeight()) {
            weightChanged = true;
            ServiceRegistry.getInstance().getNewTarget().setVirusWeightTime(DateUtils2.toSeconds(addWeightSuccessEvent.getWeightInfo().getCreateTime()));
            // After 200 ms, initData reloads the latest chart, so the current weight, ruler and
            // target are reset to the new recommendation.
            ActivityStack.getInstance().postDelayed(() -> {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                initData();
            }, 200L);
        }
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();

        // Both buttons share one handler, with clicks throttled to one per 1000 ms; it is attached
        // after initData has set the fields that the handler reads.
        ViewClickKt.setThrottledClickListeners(new View[] {
                getBinding().tvToKeep,
                getBinding().tvNext,
        }, 1000L, (btnView) -> {
            onButtonClick(btnView);
            return null;
        });
    }
}
