/*
 * Lets the user pick the end date of a weight plan on three linked year, month and day wheels,
 * then turns that date into a week count and a weekly weight change. setData must run before
 * onCreateView, because initData reads the plan bean and the adjust flag that setData stores.
 * initData then works out the fastest, slowest and recommended dates, fills the wheels and wires
 * the listeners. Every wheel change passes through setMonthData, setDayData or the day listener
 * into updateWeekData, which rebuilds mPlanEndDate from the shared start offsets and indexes. The
 * Next button writes the chosen date, the weekly change and an adjustment record into the bean,
 * then passes it on either directly or after a dialog.
 */
package com.fenvatia.scale.ui.activity.newtrage;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ClickUtil;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.log.LogUtil;
import com.fenvatia.scale.lib.util.DateUtil;
import com.fenvatia.scale.lib.util.NumberFormatUtil;
import com.fenvatia.scale.ui.activity.newtrage.help.EnumTargetEvaluateType;
import com.fenvatia.scale.ui.activity.newtrage.help.EvaluateTypeParser;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.AlertDialogBuilder;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewTargetTimeFragment extends BaseFragment {
    @BindView(R.id.tv_target_weight)
    TextView mTragetWeightTv;
    @BindView(R.id.id_year_wheel)
    WheelPicker mYearWheel;
    @BindView(R.id.id_month_wheel)
    WheelPicker mMonthWheel;
    @BindView(R.id.id_date_wheel)
    WheelPicker mDateWheel;
    @BindView(R.id.tv_is_up)
    TextView mIsUpTv;
    @BindView(R.id.tv_week_num)
    TextView mWeekNumTv;
    @BindView(R.id.tv_week_weight)
    TextView mWeekWeightTv;
    @BindView(R.id.tv_next)
    TextView mNextTv;

    @BindView(R.id.id_recommend_tv)
    TextView mRecommendTv;

    @BindView(R.id.ll_to_keep)
    LinearLayout mToKeepLayout;

    //年月日的数据源
    private List<Integer> mYearList;
    /**
     * Each list holds a contiguous run of values, so index i in mMonthList stands for month
     * mStartMonth + i. setMonthData and setDayData replace these lists with new ones.
     */
    private List<Integer> mMonthList;
    private List<Integer> mDayList;

    private String mUnit; // 单位
    /**
     * The absolute gap between start and end weight, so it is never negative; the target type, not
     * a sign, decides the direction wording.
     */
    private float mWeightDiff; //差值
    private float mEndWeight; //终点体重
    /**
     * Whole weeks from today to mPlanEndDate, recomputed by updateWeekData and stored on the bean
     * for a new plan.
     */
    private int mTotalWeek;

    /**
     * Selected positions on the three wheels; updateWeekData adds them to the start year,
     * mStartMonth and mStartDay to rebuild the chosen date.
     */
    private int mYearIndex;
    private int mMonthIndex;
    private int mDayIndex;
    /**
     * Derived from the BMI category and the weekly change; the Next handler compares it with
     * TARGET_EVALUATE_TONIC to decide whether to warn first.
     */
    private int mEvaluateType;

    private Typeface mTypeface = null;
    private TextView mTempTv = null;
    private StringBuilder mStringBuilder = null;

    // 开始开期
    private int mStartMonth;
    /**
     * First value in the day list: the fastest date's day in the first year and month only,
     * otherwise 1.
     */
    private int mStartDay;
    /**
     * The weight and BMI the plan is measured from: the bean's start values for a new plan, its
     * current values when adjusting.
     */
    private float mStartWeight;
    private float mBmi;
    /**
     * True when the bean already carries a non-zero plan id, so an existing plan is being
     * adjusted.
     */
    private boolean mIsAdjust;

    private NewTragetSetActivity.TargetStepListener mPlanCallback;
    private NewTargetBean mTargetBean;


    /**
     * Set once as a field initializer, so every week count in this fragment is measured from the
     * day the fragment was constructed.
     */
    private CustomDate mTodayDate = new CustomDate(new Date());
    private int mRecommendDayNum;//推荐减肥时间
    private CustomDate mRecommendDate;//推荐日期
    private CustomDate mStartDate;//最快日期
    private CustomDate mEndDate;//最慢日期
    private CustomDate mPlanEndDate;//计划结束日期
    private float mWeeklySubWeight;//周减重

    /**
     * Derives three dates from the weight gap: the recommended one at a fixed 0.3 per week, plus
     * the fastest and slowest from BMI-based weekly limits. Each date lies weeks * 7 - 1 days
     * after now, so a quotient of 10 weeks gives 69 days. The addDays result, based on toUnixTime,
     * is multiplied by 1000L to get the milliseconds Date takes.
     */
    private void getRecommendDay() {
        float diffWeight = Math.abs(mStartWeight - mEndWeight);
        mRecommendDayNum = NumberFormatUtil.toInt(diffWeight / 0.3f) * 7 - 1;
        mRecommendDate = new CustomDate(new Date(DateUtil.addDays(mRecommendDayNum, DateUtil.toUnixTime(new Date())) * 1000L));
        // Dividing by the smallest weekly change gives the most weeks, which bounds the latest
        // selectable date (mEndDate). The largest weekly change on the next line bounds the
        // earliest one (mStartDate).
        int maxWeek = NumberFormatUtil.toInt(diffWeight / EvaluateTypeParser.getMinWeeklyWeight(mBmi));
        int minWeek = NumberFormatUtil.toInt(diffWeight / EvaluateTypeParser.getMaxWeeklyWeight(mBmi));
        mEndDate = new CustomDate(new Date(DateUtil.addDays(maxWeek * 7 - 1, DateUtil.toUnixTime(new Date())) * 1000L));
        mStartDate = new CustomDate(new Date(DateUtil.addDays(minWeek * 7 - 1, DateUtil.toUnixTime(new Date())) * 1000L));
        LogUtil.log("wenny", " getRecommendDay mRecommendDay = " + mRecommendDate.toDateNum()
                + " mStartDate = " + mStartDate.toDateNum() + " mEndDate = " + mEndDate.toDateNum() + " minWeek " + minWeek);
    }

    /**
     * Does nothing once the activity is finishing or the views are unbound, since unbind sets the
     * bound fields to null.
     */
    private void updateWeekData() {
        if (getActivity() != null && mRecommendTv != null && !getActivity().isFinishing()) {
            // Offsets turn back into values because each list is a contiguous range: mStartMonth 5
            // with mMonthIndex 2 gives month 7.
            mPlanEndDate = new CustomDate(mStartDate.getYear() + mYearIndex,mStartMonth + mMonthIndex,mStartDay + mDayIndex);

            // Compares day numbers, so the recommended label shows only when the chosen date is
            // the recommended one.
            if (mPlanEndDate.toDateNum() == mRecommendDate.toDateNum()) {
                mRecommendTv.setVisibility(View.VISIBLE);
            } else {
                mRecommendTv.setVisibility(View.INVISIBLE);
            }
            // Counts weeks including the end day: an end date 69 days after today gives (69 + 1) /
            // 7 = 10, turned into an int by NumberFormatUtil.toInt.
            mTotalWeek = NumberFormatUtil.toInt((DateUtil.daysBetween(mPlanEndDate.toZeoDateUnix(), mTodayDate.toZeoDateUnix()) + 1) / 7f);
            // Spreads the gap over those weeks and rounds to two places; a gap of 3.0 over 10
            // weeks gives 0.3.
            mWeeklySubWeight = NumberFormatUtil.round(Math.abs(mWeightDiff / mTotalWeek),2);
            mWeekNumTv.setText(mTotalWeek + "");
            // Target type 1 uses the new_target_week_weight text and any other type uses the _up
            // variant; the same type test picks the mIsUpTv label in initData.
            if (mTargetBean.getTargetType() == 1) {
                mWeekWeightTv.setText(String.format(getString(R.string.new_target_week_weight), formatWeight(mWeeklySubWeight) + mUnit));
            } else {
                mWeekWeightTv.setText(String.format(getString(R.string.new_target_week_weight_up), formatWeight(mWeeklySubWeight) + mUnit));
            }

            // The BMI category comes from the bean's current BMI, even for a new plan whose date
            // range was built from its start BMI.
            mEvaluateType = EvaluateTypeParser.getEvaluateType(EvaluateTypeParser.getBmiType(mTargetBean.getCurrBmi()),
                    mWeeklySubWeight);
            // A weekly change of 0.1 or less offers switching to a keep-weight plan instead.
            if (mWeeklySubWeight <= 0.1f) {
                mToKeepLayout.setVisibility(View.VISIBLE);
            } else {
                mToKeepLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills the wheels once with the range from mStartDate to mEndDate and preselects the
     * recommended date. It must run after getRecommendDay, which sets the three dates it reads. If
     * a recommended value is missing from its list, that index keeps its previous value, which is
     * 0 on first entry.
     */
    private void initWheelData() {
        //构造数据源
        for (int i = mStartDate.getYear(); i <= mEndDate.getYear(); i++) {
            if (i == mRecommendDate.getYear()) {
                mYearIndex = mYearList.size();
            }
            mYearList.add(i);
        }

        mYearWheel.setData(mYearList);
        mYearWheel.setSelectedItemPosition(mYearIndex);
        //先确定年
        if (mYearIndex == 0) {
            // Only the first year is cut at the fastest date's month; later years start in
            // January.
            mStartMonth = mStartDate.getMonth();
        } else {
            mStartMonth = 1;
        }

        // Only the last year ends at the slowest date's month; other years run to December.
        int initMonth = 12;
        if (mYearIndex == mYearList.size() - 1) {
            initMonth = mEndDate.getMonth();
        }
        for (int i = mStartMonth; i <= initMonth; i++) {
            if (i == mRecommendDate.getMonth()) {
                mMonthIndex = mMonthList.size();
            }
            mMonthList.add(i);
        }

        mMonthWheel.setData(mMonthList);
        mMonthWheel.setSelectedItemPosition(mMonthIndex);
        //确定日
        mStartDay = 1;
        int initDay;
        // The day range is trimmed at the front only in the first year and month. It is trimmed at
        // the end only in the last year and month; elsewhere it runs to mRecommendDate.getDays().
        if (mYearIndex == 0 && mMonthIndex == 0) {
            mStartDay = mStartDate.getDay();
        } else {
            mStartDay = 1;
        }
        if (mYearIndex == mYearList.size() - 1 && mMonthIndex == mMonthList.size() - 1) {
            initDay = mEndDate.getDay();
        } else {
            initDay = mRecommendDate.getDays();
        }
        for (int i = mStartDay; i <= initDay; i++) {
            if (i == mRecommendDate.getDay()) {
                mDayIndex = mDayList.size();
            }
            mDayList.add(i);
        }

        mDateWheel.setData(mDayList);
        mDateWheel.setSelectedItemPosition(mDayIndex);


        // A year change rebuilds the months, a month change rebuilds the days, and a day change
        // only stores the index. Each path ends in updateWeekData, and each listener treats its
        // third lambda argument as the selected position.
        mYearWheel.setOnItemSelectedListener((picker, position1, position) -> {
            setMonthData(position);
        });
        mMonthWheel.setOnItemSelectedListener((picker, position1, position) -> {
            setDayData(position);
        });
        mDateWheel.setOnItemSelectedListener((picker, position1, position) -> {
            mDayIndex = position;
            updateWeekData();
        });
        // Computes the week figures for the preselected date before any user input.
        updateWeekData();
    }

    /**
     * 设置日
     *
     * @param position
     */

    private void setDayData(int position) {
        // Rebuilds the day list for month position position in the selected year. It reads
        // mYearIndex, so a year change must store that index before calling here.
        LogUtil.log("wenny ", " setDayData position = " + position);
        if (getActivity() == null || getActivity().isFinishing()
                || mDateWheel == null) return;
        mMonthIndex = position;
        Calendar maxDay;
        // The month value is mStartMonth plus the position, so mStartMonth must already match the
        // selected year.
        maxDay = DateUtil.getCalendar(mStartDate.getYear() + mYearWheel.getCurrentItemPosition(), mStartMonth + position);

        // The DAY_OF_MONTH of the Calendar that DateUtil.getCalendar returns serves as the last
        // day of the list.
        int maxDays = maxDay.get(Calendar.DAY_OF_MONTH);
        LogUtil.log("wenny ", " setDayData xxx maxDay = " + maxDays);
        //设置最后的
        if (mYearIndex == mYearList.size() - 1 && position == mMonthList.size() - 1) {
            // The last month of the last year stops at the slowest date's day.
            maxDays = mEndDate.getDay();
        }
        //设置开始
        if (mYearIndex == 0 && position == 0) {
            mStartDay = mStartDate.getDay();
        } else {
            mStartDay = 1;
        }

        LogUtil.log("wenny ", " startDays = " + mStartDay + " setDayData maxDay = " + maxDays);
        mDayList = new ArrayList<>();
        for (int i = mStartDay; i <= maxDays; i++) {
            mDayList.add(i);
        }

        // Keeps the day wheel's position but clamps it to the new list; position 30 in a 30-day
        // list becomes 29.
        mDayIndex = mDateWheel.getCurrentItemPosition();
        if (mDayIndex >= mDayList.size()) {
            mDayIndex = mDayList.size() - 1;
        }
        mDateWheel.setData(mDayList);
        mDateWheel.setSelectedItemPosition(mDayIndex);
        updateWeekData();
    }

    /**
     * 设置月
     *
     * @param position
     */
    private void setMonthData(int position) {
        // Handles a year change: it rebuilds that year's months, clamps the month index, then
        // rebuilds the days through setDayData. mYearIndex is set first because setDayData checks
        // it.
        LogUtil.log("wenny ", " setMonthData position = " + position);
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mMonthWheel == null) return;
        mYearIndex = position;
        mStartMonth = 1;
        int endMonth = 12;
        if (position == 0) {
            mStartMonth = mStartDate.getMonth();
        }
        if (position == mYearList.size() - 1) {
            endMonth = mEndDate.getMonth();
        }
        LogUtil.log("wenny ", " setMonthData startMonth = " + mStartMonth + "  endMonth = " + endMonth);
        mMonthList = new ArrayList<>();
        for (int i = mStartMonth; i <= endMonth; i++) {
            mMonthList.add(i);
        }
        // Keeps the month wheel's position and clamps it to the new list; position 8 in a
        // four-month final year becomes 3.
        mMonthIndex = mMonthWheel.getCurrentItemPosition();

        if (mMonthIndex >= mMonthList.size()) {
            mMonthIndex = mMonthList.size() - 1;
        }
        mMonthWheel.setData(mMonthList);
        mMonthWheel.setSelectedItemPosition(mMonthIndex);
        setDayData(mMonthIndex);
        updateWeekData();
    }

    /**
     * Sets up the font and empty lists, then reads the weights, writes the summary and builds the
     * wheels, but only when a bean was supplied. Without a bean it returns after the typeface
     * setup, leaving the wheels empty and the buttons without listeners.
     */
    private void initData() {
        mUnit = UserManager.getInstance().getUnitName(); // 公斤 斤

        mTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/DINCond-Medium.otf");
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<Integer>();


        mYearWheel.setTypeface(mTypeface);
        mMonthWheel.setTypeface(mTypeface);
        mDateWheel.setTypeface(mTypeface);

        if (mTargetBean == null) return;
        mEndWeight = mTargetBean.getPlanEndWeight();
        if (!mIsAdjust) {
            mStartWeight = mTargetBean.getStartWeight();
            mBmi = mTargetBean.getBmi();
        } else {
            mStartWeight = mTargetBean.getCurrWeight();
            mBmi = mTargetBean.getCurrBmi();
        }

        int targetType = mTargetBean.getTargetType();


        // The summary holds the formatted end weight and unit, a full-width comma, the direction
        // label, then the weight gap in the same unit.
        StringBuilder builder = new StringBuilder();
        builder.append(NumberFormatUtil.formatNumber(formatWeight(mEndWeight)) + "");
        builder.append(mUnit);
        builder.append("\uff0c");
        if (targetType == 1) {
            builder.append(getString(R.string.targetchangeTwo));
            mIsUpTv.setText(getString(R.string.targetchangeTwo));
        } else {
            builder.append(getString(R.string.targetchangeOne));
            mIsUpTv.setText(getString(R.string.targetchangeOne));
        }
        mWeightDiff = Math.abs(mStartWeight - mEndWeight);
        builder.append(formatWeight(mWeightDiff) + mUnit);
        mTragetWeightTv.setText(builder.toString());
        //初始化日期数据
        getRecommendDay();
        //初始话选择轮
        initWheelData();



        // Stores the chosen date and evaluation and records the plan segment, then routes on. The
        // tonic type gets the warning dialog, an adjustment gets the save dialog, and anything
        // else goes straight to the next step.
        mNextTv.setOnClickListener(view -> {
            // A click that ClickUtil rejects is still tracked but changes nothing.
            if (!ClickUtil.isClickAllowed(view.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            mTargetBean.setPlanEndDate(mPlanEndDate.toZeoDateUnix());
            mTargetBean.setEvaluateType(mEvaluateType);

            if (mIsAdjust) {
                // Adjusted plans count weeks from the plan's original start date, whereas
                // mTotalWeek counts from today.
                int totalWeek = NumberFormatUtil.toInt((DateUtil.daysBetween(mPlanEndDate.toZeoDateUnix(), mTargetBean.getPlanStartDate()) + 1) / 7f);
                // Appends a new segment to the existing records; it runs from today at the current
                // weight to the plan's end weight.
                List<NewTargetBean.AjustRecordBean> ajustRecord = mTargetBean.getAjustRecord();
                NewTargetBean.AjustRecordBean ajustRecordBean = new NewTargetBean.AjustRecordBean();
                ajustRecordBean.setEndDate(mPlanEndDate.toZeoDateUnix());
                ajustRecordBean.setStartDate(mTodayDate.toZeoDateUnix());
                ajustRecordBean.setWeeklySubWeight(mWeeklySubWeight);
                ajustRecordBean.setStartWeight(mStartWeight);
                ajustRecordBean.setEndWeight(mTargetBean.getPlanEndWeight());
                ajustRecord.add(ajustRecordBean);
                mTargetBean.setAjustRecord(ajustRecord);
                mTargetBean.setTotalWeek(totalWeek);
            } else {
                // A new plan starts with a single record from today, and that record sets no end
                // weight.
                List<NewTargetBean.AjustRecordBean> ajustRecord = new ArrayList<>();
                NewTargetBean.AjustRecordBean ajustRecordBean = new NewTargetBean.AjustRecordBean();
                ajustRecordBean.setStartDate(mTodayDate.toZeoDateUnix());
                ajustRecordBean.setStartWeight(mStartWeight);
                ajustRecordBean.setEndDate(mPlanEndDate.toZeoDateUnix());
                ajustRecordBean.setWeeklySubWeight(mWeeklySubWeight);
                ajustRecord.add(ajustRecordBean);
                mTargetBean.setAjustRecord(ajustRecord);
                mTargetBean.setTotalWeek(mTotalWeek);
            }

            mTargetBean.setEvaluateType(mEvaluateType);
            mTargetBean.setWeeklySubWeight(mWeeklySubWeight);
            if (mTargetBean.getEvaluateType() == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType()) {
                showLeaveDialog();
            } else if (mIsAdjust) {
                this.showSaveTargetDialog();
            } else {
                mPlanCallback.goToNextStep(mTargetBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Switches to the keep-weight flow and closes this activity.
        mToKeepLayout.setOnClickListener((v) -> {
            NewTargetSetKeepActivity.startActivity(getContext());
            getActivity().finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Asks whether to keep the adjusted plan, and is shown only while the activity is alive. The
     * left button also makes the plan editable and resets the total to the week count from today
     * before moving on. The right button moves on with the count taken from the plan start.
     */
    private void showSaveTargetDialog() {
        Dialog dialog = new AlertDialogBuilder(getContext(), getResources().getString(R.string.new_target_change_plan_dialog_message)).
                setLeftButton(getResources().getString(R.string.new_target_change_plan_dialog_no), (dialog1, which) -> {
                    dialog1.dismiss();
                    mPlanCallback.setEditable(true);
                    mTargetBean.setTotalWeek(mTotalWeek);
                    mPlanCallback.goToNextStep(mTargetBean);
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                }).
                setRightButton(getResources().getString(R.string.new_target_change_plan_dialog_yes), (dialog12, which) -> {
                    dialog12.dismiss();
                    mPlanCallback.goToNextStep(mTargetBean);
                    SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
                }).create();
        if (getActivity() != null && !getActivity().isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Binding must happen before initData, which uses the bound wheels and text views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_new_target_time, container, false);
        bindButterknife(mainView);
        initData();
        return mainView;
    }

    /**
     * Must be called before the view is created; a plan id of 0 marks a new plan, and any other id
     * marks an adjustment.
     */
    public void setData(NewTargetBean targetBean, NewTragetSetActivity.TargetStepListener planCallback) {
        mPlanCallback = planCallback;
        mTargetBean = targetBean;
        mIsAdjust = targetBean.getPlanId() != 0 ? true : false;
    }


    /**
     * Converts a weight into the current user's unit through EnumWeightUnit and
     * NumberFormatUtil.convertWeight; every weight shown on this page passes through here.
     */
    private float formatWeight(float weight) {
        return NumberFormatUtil.convertWeight(
                EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()),
                weight,1);
    }


    /**
     * Warning for the tonic evaluation type. The left button continues the way Next otherwise
     * would, and the right button only dismisses, so the user can pick another date.
     */
    public void showLeaveDialog() {
        Dialog dialog = new AlertDialogBuilder(getContext(), getResources().getString(R.string.new_target_set_out_dialog_title),
                getResources().getString(R.string.new_target_set_out_dialog_message)).
                setLeftButton(getResources().getString(R.string.new_target_set_out_dialog_left), (dialog12, which) -> {
                    dialog12.dismiss();
                    if (mIsAdjust) {
                        showSaveTargetDialog();
                    } else {
                        mPlanCallback.goToNextStep(mTargetBean);
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
                }).setRightButton(getResources().getString(R.string.new_target_set_out_dialog_right), (dialog1, which) -> {
                    dialog1.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                }).create();
        if (getActivity() != null && !getActivity().isFinishing()) {
            dialog.show();
        }
    }

}
