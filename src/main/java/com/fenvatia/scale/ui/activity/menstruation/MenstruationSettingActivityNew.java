/*
 * Lets the user edit period length, cycle length and the start and end reminder switches, then
 * saves them. onCreate sets up the status bar and calls initData. initData loads the stored
 * settings bean, fills the views and attaches the switch listeners. The wheel dialogs and switches
 * then change that one shared bean in place. Nothing is persisted until the complete click runs
 * saveSetting, whose observer shows a toast and, on a non-null result, posts an event and
 * finishes; onDestroy disposes a pending save.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstrualDbHelper;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.MenstrualCycleHelper;

public class MenstruationSettingActivityNew extends BaseMVPActivity {

    @BindView(R.id.tv_period_days)
    TextView mPeriodDaysTv;
    @BindView(R.id.tv_cycle_days)
    TextView mCycleDaysTv;
    @BindView(R.id.swith_inform)
    Switch mInformStartSwitch;
    @BindView(R.id.swith_end_inform)
    Switch mInformEndSwitch;
    @BindView(R.id.ll_menstrual_reminder)
    LinearLayout mLinearLayoutMenstrualReminder;
    /**
     * Alert times as loaded from the bean. The switch listeners write straight into the bean, so
     * these fields keep only the loaded value or the last default applied by turning a switch on.
     */
    private int menstrualAlertTime;
    private int startAlertTime;
    private int endAlertTime;

    List<MenstruationRecord> records;
    private MenstrualSetBean menstrualSetBean;
    private Disposable saveDisposable;
    /**
     * days and period keep the values loaded in initData, so the complete click can compare them
     * with the edited bean and log change events.
     */
    private int days;
    private int period;
    /**
     * Seconds per day, 86400. With ONEHOUR, each switch's turn-on default is 3 * 86400 + 10 * 3600
     * = 295200.
     */
    public final int ONEDAY = 24 * 60 * 60;
    public final int ONEHOUR = 3600;

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstruation_setting_new;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the activity calls the database helper and the model directly.
        return null;
    }

    private void initData() {
        AnalyticsTracker.onEvent("c_calendar_setinterface_show");
        records = (List<MenstruationRecord>) getIntent().getSerializableExtra("recordList");
        menstrualSetBean = MenstrualDbHelper.getMenstrualSetBean();
        Logger.debug("mira ", " setting menstrualSetBean = " + menstrualSetBean.toString());
        days = menstrualSetBean.getDays();
        period = menstrualSetBean.getPeriod();
        mPeriodDaysTv.setText(menstrualSetBean.getDays() + getResources().getString(R.string.day));
        mCycleDaysTv.setText(menstrualSetBean.getPeriod() + getResources().getString(R.string.day));


        menstrualAlertTime = menstrualSetBean.getMenstrualAlertTime();
        startAlertTime = menstrualSetBean.getStartAlertTime();
        endAlertTime = menstrualSetBean.getEndAlertTime();
        // The start switch shows on when startAlertTime > 0, or when it is 0 and
        // menstrualAlertTime is not -1. For example, start 0 with menstrualAlertTime 5 shows on,
        // while start 0 with -1, or start -1, shows off.
        if (startAlertTime > 0) {
            mInformStartSwitch.setChecked(true);

        } else {
            if (startAlertTime == 0 && menstrualAlertTime != -1) {
                mInformStartSwitch.setChecked(true);

            } else {
                mInformStartSwitch.setChecked(false);
            }

        }

        // Turning on without notification permission opens the system settings and flips the
        // switch back off, which re-enters this listener with false and stores -1. Turning on with
        // permission stores the 295200 default.
        mInformStartSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                boolean isOn = DensityUtil2.isNotificationEnabled(this);
                if (!isOn) {
                    DensityUtil2.openNotificationSetting(this);
                    mInformStartSwitch.setChecked(false);
                } else {
                    startAlertTime = ONEDAY * 3 + 10 * ONEHOUR;
                    menstrualSetBean.setStartAlertTime(startAlertTime);
                }
            } else {
                menstrualSetBean.setStartAlertTime(-1);
            }
        });
        // Unlike the start switch, the end switch has no zero fallback; it is on only for a
        // positive endAlertTime.
        mInformEndSwitch.setChecked(endAlertTime > 0);
        mInformEndSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                boolean isOn = DensityUtil2.isNotificationEnabled(this);
                if (!isOn) {
                    DensityUtil2.openNotificationSetting(this);
                    mInformEndSwitch.setChecked(false);
                } else {
                    endAlertTime = ONEDAY * 3 + 10 * ONEHOUR;
                    menstrualSetBean.setEndAlertTime(endAlertTime);
                }
            } else {
                menstrualSetBean.setEndAlertTime(-1);
            }
        });
        // This runs after the listeners are attached, so unchecking a switch that was on also
        // fires its listener and writes -1 into the bean.
        if (!DensityUtil2.isNotificationEnabled(this)) {
            mInformStartSwitch.setChecked(false);
            mInformEndSwitch.setChecked(false);
        }

        // The reminder row's visibility depends only on the manager flag, not on the switch
        // states.
        if (MenstrualSetManager.isReminderEnabled()) {
            mLinearLayoutMenstrualReminder.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutMenstrualReminder.setVisibility(View.GONE);
        }
    }


    public static void to(Context context, List<MenstruationRecord> recordList) {
        Intent intent = new Intent(context, MenstruationSettingActivityNew.class);
        // The cast throws ClassCastException when the list implementation is not Serializable; an
        // ArrayList passes.
        intent.putExtra("recordList", (Serializable) recordList);
        context.startActivity(intent);
    }


    @OnClick({R.id.ll_period_days, R.id.ll_cycle_days, R.id.tv_complete, R.id.ll_inform_time})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_period_days:
                showPeriodSelectWeel();
                break;
            case R.id.ll_cycle_days:
                showCycleSelectWeel();
                break;
            // Change events are logged by comparing the edited bean with the values captured in
            // initData, then the save starts. A failed save leaves the activity open so the user
            // can retry.
            case R.id.tv_complete:
                AnalyticsTracker.onEvent("c_calendar_set_done_click");
                if (days != menstrualSetBean.getDays()) {
                    AnalyticsTracker.onEvent("c_calendar_set_length_change");
                }
                if (period != menstrualSetBean.getPeriod()) {
                    AnalyticsTracker.onEvent("c_calendar_set_circle_change");
                }
                saveSetting();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarTextDark(this,true);
        initData();
    }

    @Override
    public void onDestroy() {
        // Disposing the save subscription before super.onDestroy stops further observer calls to
        // showToast or finish on a destroyed activity.
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    public void saveSetting() {
        // The helper receives period, days and whether each alert time is positive, before the
        // save result is known.
        MenstrualCycleHelper.onSettingSaved(menstrualSetBean.getPeriod(), menstrualSetBean.getDays(),
                menstrualSetBean.getStartAlertTime() > 0, menstrualSetBean.getEndAlertTime() > 0);
        MenstruationCycleModel model = new MenstruationCycleModel();
        // Arguments here go days then period, the reverse of the helper call above, and the third
        // argument is fixed at 0.
        model.saveMenstrualSetting(menstrualSetBean.getDays(), menstrualSetBean.getPeriod(),
                0, menstrualSetBean.getMenstrualAlertTime(),
                menstrualSetBean.getStartAlertTime(),
                menstrualSetBean.getEndAlertTime()).subscribe(new Observer<MenstrualSetBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                saveDisposable = d;
            }

            @Override
            public void onNext(MenstrualSetBean menstrualSetBean) {
                // The parameter shadows the field. A null result is treated like a network failure
                // and keeps the screen open.
                if (menstrualSetBean != null) {
                    showToast(getResources().getString(R.string.menstruation_save_success));
                    // Posts MenstruationStatusEvent with 1 to EventBus subscribers before the
                    // activity closes.
                    EventBus.getDefault().post(new EventMessages.MenstruationStatusEvent(1));
                    finish();
                } else {
                    showToast(getResources().getString(R.string.noNetwork));
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(getResources().getString(R.string.noNetwork));
            }

            @Override
            public void onComplete() {

            }
        });

    }


    public void showCycleSelectWeel() {
        // The dialog opens at the current cycle length with mode argument 2. A selection only
        // updates the label and the bean; saveSetting persists it later.
        MenstruationWheelDialog select = new MenstruationWheelDialog(this, menstrualSetBean.getPeriod(), 2);
        select.getBottomDialog().showBottom();
        select.setOnSelectListener(select_cycledays -> {

            mCycleDaysTv.setText(String.valueOf(select_cycledays) + getResources().getString(R.string.day));
            menstrualSetBean.setPeriod(select_cycledays);

        });
    }

    public void showPeriodSelectWeel() {
        // Same flow as showCycleSelectWeel, but for period days and with mode argument 1.
        MenstruationWheelDialog select = new MenstruationWheelDialog(this, menstrualSetBean.getDays(), 1);
        select.getBottomDialog().showBottom();
        select.setOnSelectListener(select_perioddays -> {

            mPeriodDaysTv.setText(String.valueOf(select_perioddays) + getResources().getString(R.string.day));
            menstrualSetBean.setDays(select_perioddays);
        });
    }
}
