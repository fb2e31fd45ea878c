/*
 * Collects the period length, cycle length and start date of the last period through a chain of
 * bottom pickers. It then saves them as the menstrual settings, and when a date was chosen it also
 * adds a first record before opening the calendar. Picking a period length opens the cycle picker,
 * and picking a cycle length opens the date picker. Tapping a row reopens its picker. The complete
 * button turns on once both day counts are picked, and it sends one save chain that posts change
 * events on the EventBus when it succeeds.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.StatusBarHelper;
import com.fenvatia.haoqing.common.UserInfoManager;
import logging.AppLogger;
import com.fenvatia.haoqing.expendfunction.ViewExtKt;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.event.MenstruationEvents;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;
import com.fenvatia.scale.menstruation.databinding.ActivityMenstruationGuideBinding;
import com.fenvatia.utils.common.DateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class MenstruationGuideActivity extends BaseMVPViewBindingActivity<IBasePresenter, ActivityMenstruationGuideBinding> {

    /**
     * The three fields stay 0 until their picker delivers a value; lastTimestamp is in Unix
     * seconds.
     */
    private int periodDays;//经期天数
    private int cycleDays;//周期天数
    private int lastTimestamp;//末次经期起始日


    /**
     * 跳转到Activity
     * @param context
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, MenstruationGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.applyStatusBarStyle(this);

        // Disabled at start, because no day counts have been picked yet.
        setCompleteEnabled(false);


        // Opens the first picker 300 ms after creation instead of straight away; the guards in the
        // picker methods cover the case where the activity is finishing by then.
        binding.llPeriodDays.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPeriodSelectWeel();
            }
        }, 300);


        updateTitles();
        bindClickListeners();

    }

    private void bindClickListeners() {
        // Sends taps on the three selector rows and the complete button to onViewClick, passing
        // 1000 to the single-click helper.
        ViewExtKt.setOnSingleClickListener(new View[]{
                binding.llSelectPeriodDays,
                binding.llSelectCycleDays,
                binding.llSelectLastTime,
                binding.tvComplete
        }, 1000, view -> onViewClick(view));
    }






    public void saveSetting(){
    MenstruationRequest request =  new MenstruationRequest();
        // The settings are saved with the three picked values and zeros in the last three
        // arguments; the result is then mapped to one Boolean that says whether the whole save
        // succeeded.
        Observable<Boolean> observable = request.saveMenstrualSet(periodDays,cycleDays,lastTimestamp,0,0,0).
                flatMap(new Function<MenstrualSetBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(MenstrualSetBean menstrualSetBean) throws Exception {
                        // A null settings result maps to false, which the observer shows as a
                        // network error toast.
                        if (menstrualSetBean != null) {
                            // Posted before any record is added, so a registered calendar
                            // presenter reloads its calendar as soon as the settings are saved.
                            EventBus.getDefault().post(new MenstruationEvents.SetChangeEvent(0));
                            // With no date picked (0), no record is created and the save counts as
                            // successful.
                            if (lastTimestamp != 0) {
                                CustomDate todayCustomDate = new CustomDate();
                                int todayTimestamp = todayCustomDate.toZeoDateUnix();
                                int differDay = DateUtils.daysBetween(lastTimestamp, todayTimestamp);

                                int endTimestamp = 0;
                                // End time is filled in only when the span from the picked date to
                                // today, counted inclusively, is longer than the cycle. For
                                // example, with a 28-day cycle and 5 period days: if daysBetween
                                // returns 40, then 41 > 28 and end = start + 4 days; if it returns
                                // 10, then 11 is not over 28 and end stays 0.
                                if (differDay + 1 > cycleDays ) {
                                    endTimestamp = DateUtils.addDays(periodDays - 1, lastTimestamp);
                                }
                                MenstruationRecord record = new MenstruationRecord();
                                // Sync flag 0 marks the record as waiting to be synced.
                                record.setIsSync(0);//待同步
                                record.setStartTime(lastTimestamp);
                                record.setEndTime(endTimestamp);
                                record.setUserId(UserInfoManager.getInstance().getUserId());

                                AppLogger.debug("wenny ", " guide addRecord = " + record);

                                // Only the record insertion is switched to the io scheduler, with
                                // its result observed on the main thread; a non-null record maps
                                // to true.
                                return    request.addRecord(record).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .flatMap(new Function<MenstruationRecord, ObservableSource<Boolean>>() {
                                            @Override
                                            public ObservableSource<Boolean> apply(MenstruationRecord record) throws Exception {
                                                return Observable.just(record != null);
                                            }
                                        });


                            }else {

                                return Observable.just(true);
                            }
                        }else {
                            return Observable.just(false);
                        }
                    }
                });

        observable
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        // On success it posts a record-change event, opens the calendar screen and
                        // finishes, so the back button does not return to the guide.
                        if (success) {
                            EventBus.getDefault().post(new MenstruationEvents.RecordChangeEvent(0));
                            MenstruationCalenderActivityNew.to(MenstruationGuideActivity.this);
                            finish();

                        }else{
                            showToast(getResources().getString(R.string.noNetwork));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the chain shows the same network error toast as a false
                        // result.
                        showToast(getResources().getString(R.string.noNetwork));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 展示经期选择滚轮
     */
    public void showPeriodSelectWeel() {
        // Skipped when the activity is finishing, so that the delayed call from onCreate and the
        // chained picker calls do not show a dialog on a closing screen.
        if (isFinishing() || binding.llPeriodDays == null) {
            return;
        }

        NumberPickerDialog numberPickerDialog = new NumberPickerDialog(this, 5, 1);
        numberPickerDialog.getDialog().showBottom();
        // The chain continues from here: picking a value runs setPeriodDays, which then opens the
        // cycle picker.
        numberPickerDialog.setOnSelectListener(this::onPeriodDaysPicked);

    }

    /**
     * 展示周期选择滚轮
     */
    public void showCycleSelectWeel() {
        if (isFinishing() || binding.llPeriodDays == null) {
            return;
        }


        NumberPickerDialog numberPickerDialog = new NumberPickerDialog(this, 28, 2);
        numberPickerDialog.getDialog().showBottom();
        // Picking a value runs setCycleDays, which then opens the date picker.
        numberPickerDialog.setOnSelectListener(this::onCycleDaysPicked);

    }


    /**
     * 展示日历选择滚轮
     */
    public void showLastTimeSelectWeel() {
        if (isFinishing() || binding.llPeriodDays == null) {
            return;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.getDialog().showBottom();
        // The picked year, month and day go to setLastTime, which ends the chain.
        datePickerDialog.setOnSelectListener(this::onLastTimePicked);


    }


    private void onPeriodDaysPicked(int result) {
        setPeriodDays(result);
    }

    private void onCycleDaysPicked(int result) {
        setCycleDays(result);
    }

    private void onLastTimePicked(int year, int month, int day) {
        setLastTime(year, month, day);
    }

    private void setPeriodDays(int periodDays) {
        if (isFinishing() || binding.llPeriodDays == null) {
            return;
        }

        // Stores the value, shows it with the day suffix, and swaps the arrow for the check icon
        // that updateCompleteState reads as proof of a choice.
        this.periodDays = periodDays;
        binding.tvPeriodDays.setText(periodDays + getResources().getString(R.string.day));
        binding.ivPeriodArrow.setVisibility(View.GONE);
        binding.ivPeriodComplete.setVisibility(View.VISIBLE);
        binding.tvPeriodDays.setTextColor(getResources().getColor(R.color.black_dark));
        showCycleSelectWeel();
        updateCompleteState();

    }

    private void setCycleDays(int cycleDays) {
        if (isFinishing() || binding.llPeriodDays == null) {
            return;
        }


        this.cycleDays = cycleDays;
        binding.tvCycleDays.setText(cycleDays + getResources().getString(R.string.day));
        binding.ivCycleArrow.setVisibility(View.GONE);
        binding.ivCycleComplete.setVisibility(View.VISIBLE);
        binding.tvCycleDays.setTextColor(getResources().getColor(R.color.black_dark));
        showLastTimeSelectWeel();
        updateCompleteState();

    }


    private void setLastTime(int year, int month, int day) {
        if (isFinishing() || binding.llPeriodDays == null) {
            return;
        }


        // Stored as a Unix-seconds timestamp built from CustomDate; the label shows the raw
        // numbers joined with dashes, without zero padding.
        lastTimestamp = (new CustomDate(year, month, day)).toZeoDateUnix();
        binding.tvLastTime.setText(year + "-" + month + "-" + day);
        binding.tvLastTime.setTextColor(getResources().getColor(R.color.black_dark));
        //选择完，恢复结束按钮
        updateCompleteState();

    }


    private void updateCompleteState() {
        // Enabled once both check icons are visible; the last period date is optional, because
        // saveSetting treats 0 as no date.
        setCompleteEnabled(binding.ivPeriodComplete.getVisibility() == View.VISIBLE &&
                binding.ivCycleComplete.getVisibility() == View.VISIBLE);
    }


    private void updateTitles() {
        // Picks the user's own wording or the partner's wording for the three titles, depending on
        // the data manager's isSelf.
        if (MenstruationDataManager.getInstance().isSelf()) {
            binding.tvPeriodDaysTitle.setText(getString(R.string.menstruation_guide_period_days));
            binding.tvCycleDaysTitle.setText(getString(R.string.menstruation_guide_cycle_days));
            binding.tvLastTimeTitle.setText(getString(R.string.menstruation_guide_last_time));

        } else {
            binding.tvPeriodDaysTitle.setText(getString(R.string.menstruation_guide_period_days_partner));
            binding.tvCycleDaysTitle.setText(getString(R.string.menstruation_guide_cycle_days_partner));
            binding.tvLastTimeTitle.setText(getString(R.string.menstruation_guide_last_time_partner));
        }
    }



    private void setCompleteEnabled(boolean isEnabled ) {
        // The half alpha is the only visual cue for the disabled state, alongside setEnabled.
        binding.tvComplete.setAlpha(isEnabled ? 1.0f : 0.5f);
        binding.tvComplete.setEnabled(isEnabled);
    }




    /**
     * Dispatches by view id; ids that match no branch do nothing, and Unit is returned for the
     * Kotlin click callback.
     */
    private Unit onViewClicked(View view ) {
        if (view.getId() == R.id.ll_select_period_days) {
            showPeriodSelectWeel();
        } else if (view.getId() == R.id.ll_select_cycle_days) {
            showCycleSelectWeel();
        } else if (view.getId() == R.id.ll_select_last_time) {
            showLastTimeSelectWeel();
        }  else if (view.getId() == R.id.tv_complete) {
            saveSetting();
        }
        return null;
    }

    @Override
    public IBasePresenter createPresenter() {
        // There is no presenter; the save logic is in this activity.
        return null;
    }

    public Unit onViewClick(View view) {
        onViewClicked(view);
        return null;
    }




}
