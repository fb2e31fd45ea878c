/*
 * Lets the user pick a weight range to keep, a whole-number minimum and maximum in the user's
 * unit, starting from their latest weight record. onCreate reads the intent flags, registers for
 * EventBus and binds views; initData then loads the user, latest record and last stored target,
 * computes a default range and sets up the ruler. Each ruler change writes to the edge being
 * edited and rechecks the next button and tip. The next button picks a dialog or goes straight to
 * saveTarget, which opens a further page with a copy of the target. A later TargetCreateEvent
 * reports the change, saves it and closes this screen.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.app.databinding.ActivityNewTargetSetKeepBinding;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util2.BmiUtil;
import app.ui.ViewClickKt;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.dialog.BaseDialogFragment;
import app.logging.FileLogger;
import app.locator.AppRouter;
import app.meal.MealNavigator;
import app.scale.service.DeviceServiceKt;
import app.scale.service.StatsProvider;
import target.TargetCreateEvent;
import app.dialog2.VelroNoChangeDialog;
import app.target.save.TargetSaveActions;
import app.date.NumberUtils;
import app.date.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so other screens can open it by path.
 */
@Route(path = "/appmodule/activity/targetsetkeep")
public class NewTargetSetKeepActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityNewTargetSetKeepBinding> {

    public TextView tvTips;
    public View tipsLayout;
    public TextView tvMinWeight;
    public TextView tvMaxWeight;
    public RulerWheel targetRuler;
    public TextView tvWeightUnit;
    public ImageView ivSelectMin;
    public ImageView ivSelectMax;
    public LinearLayout noWeightLayout;
    public NestedScrollView keepLayout;
    public WeightChart weightChart;
    public UserBase userBase;
    public EnumWeightUnit weightUnit;
    /**
     * Passed to every weightToFloat conversion so the ruler, defaults and checks use the same
     * precision.
     */
    public boolean twoDecimalPrecision;
    /**
     * Computed once in initData and kept only so onTargetCreateEvent can report them next to the
     * edited range.
     */
    public int defaultKeepMin;
    public int defaultKeepMax;
    /**
     * Whole numbers in the user's unit; fillTargetInfo converts them back with roundWeight when
     * filling a target.
     */
    public int keepMin;
    public int keepMax;
    /**
     * Most recent stored target for this user, or null if none exists or the ignore flag is set;
     * onClickEvent replaces a null with a new target from createKeepTarget before saving.
     */
    public NewTargetBean lastTarget;
    public TextView tvNext;
    /**
     * Allocated in initData only once a weight record exists; buildRulerValues clears and refills
     * both on every call.
     */
    public List<String> rulerValues = null;
    public SparseIntArray rulerIndexes = null;
    public Typeface numberTypeface = null;
    public String unitName = null;
    /**
     * Chooses which edge the ruler edits; true edits keepMin.
     */
    public boolean isSelectMin = true;
    /**
     * Set by saveTarget and read later by onTargetCreateEvent for reporting.
     */
    public boolean keepTypeChanged = false;
    public boolean isCreateAiTarget = false;
    public boolean isIgnoreOriginalTarget = false;
    /**
     * Kept unless the intent carries key_from_source; passed on to every page this screen opens.
     */
    public NewTargetSetSourceEnum fromSource = NewTargetSetSourceEnum.WEIGHT_TARGET;

    /**
     * Stores the ruler's new value in the edge chosen by isSelectMin and shows it, then rechecks
     * the button and the tip for that same edge.
     */
    private void onRulerValueChanged(Integer num) {
        if (this.isSelectMin) {
            this.keepMin = num;
            this.tvMinWeight.setText("" + this.keepMin);
        } else {
            this.keepMax = num;
            this.tvMaxWeight.setText("" + this.keepMax);
        }
        updateNextButton();
        showTipsText(this.isSelectMin);
    }

    /**
     * Enables next only for a valid range; with no weight record it returns and leaves the button
     * as it was. Example with a weight that converts to 60: 55..65 passes, 60..60 fails because
     * min equals max, 50..59 fails because max is below 60, and 40..65 fails because 40 is under
     * 42, the 70% bound.
     */
    public final void updateNextButton() {
        WeightChart chart = this.weightChart;
        if (chart == null) {
            return;
        }
        int min = this.keepMin;
        int max = this.keepMax;
        // the keep range must contain the current weight and stay within 70%..130% of it
        boolean enabled;
        if (min != max && min <= max
                && !(min > NumberUtils.weightToFloat(this.weightUnit, chart.getWeight(), this.twoDecimalPrecision))
                && !(this.keepMin < NumberUtils.weightToFloat(this.weightUnit, this.weightChart.getWeight(), this.twoDecimalPrecision) * 0.7f)
                && !(this.keepMax > NumberUtils.weightToFloat(this.weightUnit, this.weightChart.getWeight(), this.twoDecimalPrecision) * 1.3f)
                && !(this.keepMax < NumberUtils.weightToFloat(this.weightUnit, this.weightChart.getWeight(), this.twoDecimalPrecision))) {
            enabled = true;
        } else {
            enabled = false;
        }
        this.tvNext.setEnabled(enabled);
        // A disabled button is drawn at half opacity.
        this.tvNext.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private void initView() {
        this.tvNext = this.binding.tvNext;
        this.tvTips = this.binding.tvTips;
        this.tipsLayout = this.binding.tipsLayout;
        this.tvMinWeight = this.binding.tvMinWeight;
        this.tvMaxWeight = this.binding.tvMaxWeight;
        this.targetRuler = this.binding.targetRuler;
        this.tvWeightUnit = this.binding.targetWeightUnit;
        this.ivSelectMin = this.binding.ivSelectMin;
        this.ivSelectMax = this.binding.ivSelectMax;
        this.noWeightLayout = this.binding.targetNoWeight;
        this.keepLayout = this.binding.layoutTargetKeep;
        // One listener serves all four views, throttled to 1000 ms; the lambda returns null to
        // satisfy the Kotlin function type the helper takes.
        ViewClickKt.setThrottledClickListeners(new View[]{this.binding.tvToSetWeight, this.binding.tvNext, this.binding.tvMaxWeight, this.binding.tvMinWeight}, 1000L, view -> {
            onClickEvent(view);
            return null;
        });
    }

    /**
     * Target used when no stored one exists: type 2, status -1. Status -1 keeps it out of the two
     * dialog branches in onClickEvent, which need status 0.
     */
    public final NewTargetBean createKeepTarget() {
        NewTargetBean newTargetBean = new NewTargetBean();
        newTargetBean.setTargetType(2);
        newTargetBean.setStatus(-1);
        return newTargetBean;
    }

    /**
     * Only onChanged is used; the start and finish callbacks do nothing.
     */
    private void setupRulerAndNext() {
        this.targetRuler.setScrollingListener(new RulerWheel.ScrollingListener<Integer>() {
            @Override
            public void onScrollingFinished(RulerWheel rulerWheel) {
            }

            @Override
            public void onScrollingStarted(RulerWheel rulerWheel) {
            }

            @Override
            public void onChanged(RulerWheel rulerWheel, Integer oldValue, Integer newValue) {
                NewTargetSetKeepActivity.this.onRulerValueChanged(newValue);
            }
        });
        NewTargetBean newTargetBean = this.lastTarget;
        // The confirm label is shown only when the last target has type 2 and status 0, the same
        // case in which onClickEvent opens the change confirm dialog.
        if (newTargetBean == null || newTargetBean.getTargetType() != 2 || this.lastTarget.getStatus() != 0) {
            this.tvNext.setText(R.string.next);
        } else {
            this.tvNext.setText(R.string.new_target_change_confirm_text);
        }
    }

    /**
     * The dialog's two callbacks call saveTarget with true and false, that is, keep the original
     * type or change it. The dialog is built before the isFinishing check, so a closing activity
     * builds it but never shows it.
     */
    public final void showTargetChangeConfirmDialog() {
        BaseDialogFragment changeDialog = VelroNoChangeDialog.createWithNew(() -> saveTarget(true), () -> saveTarget(false));
        if (isFinishing()) {
            return;
        }
        changeDialog.show(getSupportFragmentManager(), "VelroNoChangeConfirmTipDialog");
    }

    /**
     * Expects lastTarget to be non-null; onClickEvent ensures this on each path that reaches here.
     * Passing false marks the type as changed and sets type 2 on the copy, leaving lastTarget
     * itself untouched. Only an AI target with a changed type is filled from the weight record and
     * sent to the new target set page. Every other case, such as an AI target that keeps its type,
     * goes to the full keep target page with the range.
     */
    public final void saveTarget(boolean keepOriginalType) {
        if (this.weightChart == null) {
            return;
        }
        this.keepTypeChanged = !keepOriginalType;
        NewTargetBean newTargetBeanDeepCopy = this.lastTarget.deepCopy();
        if (this.keepTypeChanged && newTargetBeanDeepCopy != null) {
            newTargetBeanDeepCopy.setTargetType(2);
        }
        if (this.isCreateAiTarget && this.keepTypeChanged) {
            if (newTargetBeanDeepCopy != null) {
                fillTargetInfo(newTargetBeanDeepCopy);
                MealNavigator.openNewTargetSet(this, newTargetBeanDeepCopy, true, keepOriginalType, false, false, this.fromSource);
                return;
            }
            return;
        }
        AppRouter.openKeepTargetSetFull(this, newTargetBeanDeepCopy, keepOriginalType, this.weightChart, this.keepMin, this.keepMax, false, this.fromSource);
    }

    public final void showChangeTypeDialog() {
        // The yes button saves with the type changed, through saveTarget(false); the no button
        // closes this screen without saving.
        Dialog dialog = new YmDialogYesNo(this, ResourceUtils.getString(R.string.tips), ResourceUtils.getString(R.string.new_target_change_weight_type_dialog_message)).setBtnYesText(getResources().getString(R.string.new_target_change_plan_dialog_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                NewTargetSetKeepActivity.this.saveTarget(false);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        }).setBtnNoText(getResources().getString(R.string.new_target_change_weight_type_dialog_reture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                NewTargetSetKeepActivity.this.finish();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        }).createDialog();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    // ruler labels from 0 up to 150 kg in the user's unit
    public final List<String> buildRulerValues() {
        this.rulerValues.clear();
        this.rulerIndexes.clear();
        StringBuilder sb = new StringBuilder();
        int index = 0;
        int maxValue = (int) Math.ceil(NumberUtils.weightToFloat(this.weightUnit, 150.0f, this.twoDecimalPrecision));
        int value = 0;
        while (value <= maxValue) {
            sb.append(value);
            sb.append(this.unitName);
            this.rulerValues.add(sb.toString());
            this.rulerIndexes.put(index, value);
            sb.setLength(0);
            value++;
            index++;
        }
        return this.rulerValues;
    }

    /**
     * Marks and brightens the chosen edge, dims the other to 0.2, and rebuilds the ruler list on
     * each switch.
     */
    public final void selectEdge(boolean selectMin) {
        this.isSelectMin = selectMin;
        // Switching edges hides any tip left from the other edge.
        this.tipsLayout.setVisibility(View.GONE);
        this.ivSelectMin.setVisibility(selectMin ? View.VISIBLE : View.GONE);
        this.ivSelectMax.setVisibility(!selectMin ? View.VISIBLE : View.GONE);
        this.tvMinWeight.setAlpha(selectMin ? 1.0f : 0.2f);
        this.tvMaxWeight.setAlpha(!selectMin ? 1.0f : 0.2f);
        // The ruler starts at the value edited so far on that edge. Its last argument is 5
        // converted to the user's unit and rounded up.
        this.targetRuler.setDataListWithMin(selectMin ? this.keepMin : this.keepMax, buildRulerValues(), (int) Math.ceil(NumberUtils.weightToFloat(this.weightUnit, 5.0f, this.twoDecimalPrecision)));
    }

    /**
     * Copies the latest record into the bean; it relies on weightChart being set, which saveTarget
     * checks before calling it. When no standard is found for the record, BMI and fat levels fall
     * back to 2. Start and current weight both take the record's weight.
     */
    public final void fillTargetInfo(NewTargetBean newTargetBean) {
        if (newTargetBean == null) {
            return;
        }
        StatsProvider.Companion companion = StatsProvider.Companion;
        WeightStandard bmiStandard = DeviceServiceKt.toDeviceService(companion).queryRecord(EnumStandardDateType.TYPE_BMI, this.userBase, this.weightChart.getBmi(), this.weightChart.getWeight());
        newTargetBean.setBmiLevel(bmiStandard == null ? 2 : bmiStandard.getIndex());
        newTargetBean.setBmr(this.weightChart.getBmr());
        newTargetBean.setFat(this.weightChart.getFat());
        newTargetBean.setMuscle(this.weightChart.getMuscle());
        WeightStandard fatStandard = DeviceServiceKt.toDeviceService(companion).queryRecord(EnumStandardDateType.TYPE_FAT, this.userBase, this.weightChart.getFat(), this.weightChart.getWeight());
        newTargetBean.setFatLevel(fatStandard != null ? fatStandard.getIndex() : 2);
        newTargetBean.setMinWeight(NumberUtils.roundWeight(this.weightUnit, this.keepMin));
        newTargetBean.setMaxWeight(NumberUtils.roundWeight(this.weightUnit, this.keepMax));
        newTargetBean.setCurrWeight(this.weightChart.getWeight());
        newTargetBean.setCurrBmi(this.weightChart.getBmi());
        newTargetBean.setStartWeight(this.weightChart.getWeight());
        newTargetBean.setBmi(this.weightChart.getBmi());
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is created for this screen; all its work is done here.
        return null;
    }

    /**
     * With no current user it returns before touching either layout. With no weight record it
     * shows only the no-weight layout and leaves the range fields unset.
     */
    public void initData() {
        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
        this.userBase = currentUser;
        if (currentUser == null) {
            return;
        }
        WeightChart latestChart = new WeightBaseService(this).getLatestChart(this.userBase.getUserId());
        this.weightChart = latestChart;
        if (latestChart == null) {
            this.noWeightLayout.setVisibility(View.VISIBLE);
            this.keepLayout.setVisibility(View.GONE);
            return;
        }
        this.noWeightLayout.setVisibility(View.GONE);
        this.keepLayout.setVisibility(View.VISIBLE);
        this.unitName = UserInfoUtil.getInstance().getWeightUnitName();
        EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        this.weightUnit = weightUnit;
        this.twoDecimalPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        this.rulerValues = new ArrayList<>();
        this.rulerIndexes = new SparseIntArray();
        Typeface typeface = FontCache.getRegularTypeface(this);
        this.numberTypeface = typeface;
        this.tvMinWeight.setTypeface(typeface);
        this.tvMaxWeight.setTypeface(this.numberTypeface);
        // Reads stored targets for the stored user id, and queryLast takes the most recent one.
        NewTargetDBManager newTargetDBManager = new NewTargetDBManager(this, 0, new Object[]{Integer.valueOf(UserInfoUtil.getInstance().getStoredUId())});
        this.lastTarget = (NewTargetBean) newTargetDBManager.queryLast(NewTargetBean.class);
        // With the ignore flag, the stored target is dropped, so the next press proceeds as if
        // none existed and creates a new keep target.
        if (this.isIgnoreOriginalTarget) {
            this.lastTarget = null;
        }
        this.tvWeightUnit.setText(this.unitName);
        // normal BMI: default range is the healthy weight range for the user's height
        if (new WeightScoreCalculator(this.weightChart, this.userBase).getReport().bmiIsNormal()) {
            this.defaultKeepMin = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, BmiUtil.minNormalWeight(this.userBase.getHeight()), this.twoDecimalPrecision));
            this.defaultKeepMax = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, BmiUtil.maxNormalWeight(this.userBase.getHeight()), this.twoDecimalPrecision));
        } else {
            // Otherwise the range is the current weight ±2.5 before conversion; a weight of 70
            // gives bounds from 67.5 and 72.5, then converted and rounded.
            this.defaultKeepMin = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, this.weightChart.getWeight() - 2.5f, this.twoDecimalPrecision));
            this.defaultKeepMax = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, this.weightChart.getWeight() + 2.5f, this.twoDecimalPrecision));
        }
        // Editing starts from the defaults, so reporting can later tell whether the user moved
        // them.
        this.keepMin = this.defaultKeepMin;
        this.keepMax = this.defaultKeepMax;
        this.tvMinWeight.setText("" + this.keepMin);
        this.tvMaxWeight.setText("" + this.keepMax);
        // setupRulerAndNext needs lastTarget loaded for its label, and selectEdge needs the ruler
        // lists allocated above, so both must come last.
        setupRulerAndNext();
        selectEdge(true);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // Extras are read before initData because it uses isIgnoreOriginalTarget.
        this.isCreateAiTarget = getIntent().getBooleanExtra("key_is_create_ai_target", false);
        this.isIgnoreOriginalTarget = getIntent().getBooleanExtra("key_is_ignore_original_target", false);
        if (getIntent().hasExtra("key_from_source")) {
            this.fromSource = (NewTargetSetSourceEnum) getIntent().getSerializableExtra("key_from_source");
        }
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_F5FAFF));
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Next has three cases. Last target with status 0 and a type other than 2 leads to the change
     * type dialog. Type 2 with status 0 leads to the change confirm dialog. Anything else,
     * including no target at all, saves directly with the type changed.
     */
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_max_weight:
                selectEdge(false);
                break;
            case R.id.tv_min_weight:
                selectEdge(true);
                break;
            case R.id.tv_next:
                NewTargetBean newTargetBean = this.lastTarget;
                if (newTargetBean != null && newTargetBean.getTargetType() != 2 && this.lastTarget.getStatus() == 0) {
                    showChangeTypeDialog();
                    break;
                } else {
                    NewTargetBean newTargetBean2 = this.lastTarget;
                    if (newTargetBean2 != null && newTargetBean2.getTargetType() == 2 && this.lastTarget.getStatus() == 0) {
                        showTargetChangeConfirmDialog();
                    } else {
                        if (this.lastTarget == null) {
                            this.lastTarget = createKeepTarget();
                        }
                        saveTarget(false);
                    }
                    break;
                }
            case R.id.tv_to_set_weight:
                // Opens the target set page with type 2 and this screen's flags, then closes this
                // screen so it is not left in the back stack.
                AppRouter.openTargetSetWithSource(this, 2, this.isCreateAiTarget, this.isIgnoreOriginalTarget, this.fromSource);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Warns only about the edge being edited. With a weight that converts to 60, editing min at 62
     * shows the out-max tip, and editing max at 58 shows the out-min tip. Otherwise, or with no
     * weight record, the tip is hidden.
     */
    public final void showTipsText(boolean selectMin) {
        FileLogger.log("target_dev", " showTipsText mKeepMin = " + this.keepMin + " mKeepMax = " + this.keepMax);
        WeightChart chart = this.weightChart;
        String tips;
        if (chart != null) {
            if (selectMin && NumberUtils.weightToFloat(this.weightUnit, chart.getWeight(), this.twoDecimalPrecision) < this.keepMin) {
                tips = getResources().getString(R.string.new_target_set_keep_out_max_tips);
            } else if (!selectMin && NumberUtils.weightToFloat(this.weightUnit, this.weightChart.getWeight(), this.twoDecimalPrecision) > this.keepMax) {
                tips = getResources().getString(R.string.new_target_set_keep_out_min_tips);
            } else {
                tips = null;
            }
        } else {
            tips = null;
        }
        if (StringUtil.isNotEmpty(tips)) {
            this.tipsLayout.setVisibility(View.VISIBLE);
            this.tvTips.setText(tips);
            return;
        }
        this.tipsLayout.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread. The change is reported only when the event carries a new
     * target, using the last target and default range for comparison. Saving and closing happen
     * either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetCreateEvent(TargetCreateEvent targetCreateEvent) {
        boolean isReset = targetCreateEvent.isReset();
        NewTargetBean newTarget = targetCreateEvent.getNewTarget();
        if (newTarget != null) {
            TargetSaveActions.reportPlanChange(newTarget, this.lastTarget, isReset, this.keepTypeChanged, this.keepMin, this.keepMax, this.defaultKeepMin, this.defaultKeepMax, this.fromSource.getEnterMode());
        }
        TargetSaveActions.saveTargetByFlag(targetCreateEvent, true);
        finish();
    }
}
