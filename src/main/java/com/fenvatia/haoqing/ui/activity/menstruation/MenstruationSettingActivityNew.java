/*
 * Screen for editing period length, cycle length and two reminder switches, and saving them to the
 * server. onCreate loads the stored settings into menstrualSetBean, shows them, and sets up the
 * switches and the throttled clicks. The pickers and switches change only menstrualSetBean, and
 * the complete button sends all of its values in one save call. A successful reply shows a toast,
 * posts an event on the default EventBus and closes the screen. A null reply or an error shows the
 * no-network toast and keeps the screen open.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import observer.HttpObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.menstruation.databinding.ActivityMenstruationSettingNewBinding;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import app.util2.NetworkUtil;

import app.menstrual.MenstrualSettingsLoader;
import app.menstrual.MenstruationCalendarManager;
import app.menstrual.MenstruationRepository;

import app.logging.FileLogger;
import app.ui.state.StateHolders;
import click.ThrottledClickHelperKt;
import stats.MenstruationStats;
import app.util7.StatusBarUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

public class MenstruationSettingActivityNew extends BaseMVPViewBindingActivity<BasePresenter2, ActivityMenstruationSettingNewBinding>
 {
    /**
     * 一天秒数
     */
    public final int ONEDAY = 24 * 60 * 60;

    /**
     * 一个小时的秒数
     */
    public final int ONEHOUR = 60 * 60;

    /**
     *开始前提醒
     */
    public int startAlertTime;

    /**
     * 姨妈开始提醒
     */
    public int menstrualAlertTime;

    /**
     * 结束后提醒
     */
    public int endAlertTime;

    /**
     * Copied from the loaded settings in initData; picker results go to menstrualSetBean, not to
     * these fields.
     */
    public int days;
    public int period;

    /**
     * Records passed in by to(); initData reads them from the intent.
     */
    public List<MenstruationRecord> recordList;

    /**
     * Working copy of the settings: every edit lands here, and saveSetting reads only from it.
     */
    public MenstrualSetBean menstrualSetBean;

    /**
     * The list is sent as a Serializable extra, so it must be a Serializable list type such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void to(Context context, List<MenstruationRecord> list) {
        Intent intent = new Intent(context, MenstruationSettingActivityNew.class);
        intent.putExtra("recordList", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        initData();
        setupClickListeners();
    }
    /**
     * Clicks go through the throttled helper with an interval of 1000L. The lambda returns null to
     * satisfy the helper's function type.
     */
    private void setupClickListeners() {
        ThrottledClickHelperKt.setThrottledClickListeners(
                new View[]{
                        binding.llPeriodDays,binding.llCycleDays,
                        binding.tvComplete,
                        binding.llInformTime},
                1000L, v  ->{
                    if (v.getId() == R.id.ll_period_days) {
                        showPeriodSelectWeel();
                    } else if (v.getId() == R.id.ll_cycle_days) {
                        showCycleSelectWeel();
                    } else if (v.getId() == R.id.tv_complete) {
                        int periodDays = menstrualSetBean.getDays();
                        int avgPeriod = menstrualSetBean.getPeriod();
                        saveSetting();
                    }
                    return null;
                });
    }

    private void initData() {
        // Unchecked cast of the extra set by to(); it is null if the screen was started without
        // that extra.
        recordList = (List<MenstruationRecord>) getIntent().getSerializableExtra("recordList");
        menstrualSetBean = MenstrualSettingsLoader.loadMenstrualSettings();
        FileLogger.debug("mira ", " setting menstrualSetBean = " +menstrualSetBean.toString());
        days = menstrualSetBean.getDays();
        period = menstrualSetBean.getPeriod();
        // The labels show the stored values plus the day unit: 5 becomes "5" followed by that
        // unit.
        binding.tvPeriodDays.setText(menstrualSetBean.getDays()+getResources().getString(com.fenvatia.haoqing.base.view.R.string.day));
        binding.tvCycleDays.setText(menstrualSetBean.getPeriod()+getResources().getString(com.fenvatia.haoqing.base.view.R.string.day));
        menstrualAlertTime = menstrualSetBean.getMenstrualAlertTime();
        startAlertTime = menstrualSetBean.getStartAlertTime();
        endAlertTime = menstrualSetBean.getEndAlertTime();
        // The start switch shows as on when its time is positive, or when the time is zero and the
        // menstrual alert time is not -1. These calls come before the listeners are attached, so
        // they write nothing into the bean.
        if (startAlertTime > 0) {
            binding.swithInform.setChecked(true);
        } else if (startAlertTime == 0
                && menstrualAlertTime != -1) {
            binding.swithInform.setChecked(true);
        } else {
            binding.swithInform.setChecked(false);
        }
        binding.swithInform.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on while offline opens network settings and flips it back,
                // which fires this listener again with false and stores -1. Online, the start time
                // becomes 3 × 86400 + 10 × 3600 = 295200 seconds.
                if (isChecked) {
                    if (!NetworkUtil.isNetworkAvailable(MenstruationSettingActivityNew.this)) {
                        NetworkUtil.openNetworkSettings(MenstruationSettingActivityNew.this);
                        binding.swithInform.setChecked(false); // 恢复开关为关闭状态
                    } else {
                        startAlertTime = 3 * ONEDAY + 10 * ONEHOUR;
                        menstrualSetBean.setStartAlertTime(startAlertTime);
                    }
                } else {
                    menstrualSetBean.setStartAlertTime(-1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);  // 埋点触发
            }
        });
        // The end switch is on only when its stored time is positive; it is set before its
        // listener is attached, so nothing is written.
        binding.swithEndInform.setChecked(endAlertTime > 0);
        binding.swithEndInform.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Follows the same rule as the start switch: offline flips it back off and stores
                // -1, online stores 295200 seconds.
                if (isChecked) {
                    if (!NetworkUtil.isNetworkAvailable(MenstruationSettingActivityNew.this)) {
                        NetworkUtil.openNetworkSettings(MenstruationSettingActivityNew.this);
                        binding.swithEndInform.setChecked(false);
                    } else {
                        endAlertTime = 3 * ONEDAY + 10 * ONEHOUR;
                        menstrualSetBean.setEndAlertTime(endAlertTime);
                    }
                } else {
                    menstrualSetBean.setEndAlertTime(-1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView); // 埋点触发
            }
        });

        // Both listeners are attached by now, so switching an on switch off here also writes -1
        // into the bean. A screen opened offline therefore saves both reminders as off unless they
        // are turned back on.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            binding.swithInform.setChecked(false);
            binding.swithEndInform.setChecked(false);
        }

        // The reminder section is shown only when the calendar manager reports a female user.
        if (MenstruationCalendarManager.getInstance().isFemale()) {
            binding.llMenstrualReminder.setVisibility(View.VISIBLE);
        } else {
            binding.llMenstrualReminder.setVisibility(View.GONE);
        }
    }

    /**
     * Stats receive both lengths and whether each reminder time is positive. The repository call
     * takes days, period, a fixed 0, and then the menstrual, start and end alert times from the
     * bean.
     */
    public void saveSetting() {
        MenstruationStats.onSettingSaved(menstrualSetBean.getPeriod(), menstrualSetBean.getDays(), menstrualSetBean.getStartAlertTime() > 0, menstrualSetBean.getEndAlertTime() > 0);
        new MenstruationRepository().saveMenstrualSettingV1(menstrualSetBean.getDays(), menstrualSetBean.getPeriod(), 0, menstrualSetBean.getMenstrualAlertTime(), menstrualSetBean.getStartAlertTime(), menstrualSetBean.getEndAlertTime())
                .subscribe(new HttpObserver<MenstrualSetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MenstrualSetBean menstruationRecordResultBean) {
                        // A non-null result counts as success, and IntValueState(1) is posted to
                        // the default EventBus before finish().
                        if (menstruationRecordResultBean != null) {
                            showToast(getResources().getString(R.string.menstruation_save_success));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new StateHolders.IntValueState(1));
                            finish();
                        } else {
                            showToast(getResources().getString(com.fenvatia.haoqing.base.view.R.string.noNetwork));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the same no-network text as a null reply. The bean
                        // keeps the edits, so pressing complete again retries them.
                        showToast(getResources().getString(com.fenvatia.haoqing.base.view.R.string.noNetwork));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The cycle picker uses type 2, a range of 21 to 100. The label and the bean change only when
     * save is pressed in the popup.
     */
    public void showCycleSelectWeel() {
        MenstruationDaysPicker pickerPopup = new MenstruationDaysPicker(this, menstrualSetBean.getPeriod(), 2);
        pickerPopup.getPopup().showBottom();
        pickerPopup.setInputListener(p -> {
            binding.tvCycleDays.setText(String.valueOf(p)+getResources().getString(com.fenvatia.haoqing.base.view.R.string.day));
            menstrualSetBean.setPeriod(p);
        });
    }

    /**
     * The period picker uses type 1, a range of 2 to 12. A stored value above 12 starts the wheel
     * at 12, but the bean changes only on save.
     */
    public void showPeriodSelectWeel() {
        MenstruationDaysPicker picker = new MenstruationDaysPicker(this, menstrualSetBean.getDays(),1);
        picker.getPopup().showBottom();
        picker.setInputListener(p -> {
            binding.tvPeriodDays.setText(String.valueOf(p)+getResources().getString(com.fenvatia.haoqing.base.view.R.string.day));
            menstrualSetBean.setDays(p);
        });
    }


 }
