/*
 * Shows one body-size measurement type as a curve, a target, recorded entries and a date range
 * chosen by tab or by a calendar screen. It is the view for BodySizePresenter: clicks and dialogs
 * call the presenter, and the presenter answers through the overridden view methods such as
 * setCurveListener, showBodySizeList, showGoalValue and setCurveGoal. bodySizeType indexes titles,
 * minValues and maxValues, and type 6 gets its own formatting and refreshes. EventBus events from
 * other screens change the range or trigger reloads.
 */
package com.fenvatia.haoqing.bodysize;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvatia.haoqing.bodysize.bean.BodySizeBean;
import com.fenvatia.haoqing.bodysize.calendar.BodySizeCalendarActivity;
import com.fenvatia.haoqing.bodysize.databinding.FragmentBodySizeLayoutBinding;
import com.fenvatia.haoqing.bodysize.dialog.UserInfoPopupWindow;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.ViewClickKt;

import app.date.NumberUtils;
import app.date.DateUtils2;

import app.util7.FontCache;

import bodysize.data.BodySizeDesDialog;

import app.calendar2.CalendarModels;

public class BodySizeFragment extends BaseMVPViewBindingFragment<BodySizeContract.BodySizeMainView, FragmentBodySizeLayoutBinding>
        implements BodySizeContract.BodySizeDataView, BodySizeAdapter.OnDeleteListener {
    public BodySizeAdapter adapter;
    public BodySizeCurveLineView curveView;

    // 选中时间Tab
    public int selectedTab = 0;

    //  当前记录类型
    public int bodySizeType;
    /**
     * Loaded in initView and indexed by bodySizeType. The labels and dialogs read it, so it must
     * be set before any of them run.
     */
    public String[] titles;

    // 录入值
    public float recordInput = 0f;
    /**
     * The last known target, set by setCurveGoal and by the target dialog, and handed to the next
     * target dialog.
     */
    public float targetInput;

    /**
     * Unix seconds for the start and end of the shown range. Both are 0 for the all-data tab, and
     * they are set by selectTab or by a calendar range event.
     */
    public int startDateUnix;
    public int endDateUnix;

    public int calendarIndex;

    // 各类型录入的最小值/最大值
    public final float[] minValues = new float[]{40.0f, 20, 45f, 10, 10, 10, 0.05f};
    /**
     * Both arrays hold seven entries indexed by bodySizeType, so types 0 to 6 are valid. The same
     * bounds feed both the record dialog and the target dialog.
     */
    public final float[] maxValues = new float[]{220f, 250f, 230f, 130, 150, 140, 5.6f};


    //绑定点击
    private void bindClickListeners() {
        // All listed views share one handler that dispatches on view id, and the 1000 argument
        // throttles repeated clicks. The handler returns null because the Kotlin function type
        // expects a Unit result.
        ViewClickKt.setThrottledClickListeners(
                new View[]{
                        getBinding().tv30Day,
                        getBinding().tv90Day,
                        getBinding().tvAllDay,
                        getBinding().tvAddRecord,
                        getBinding().llTarget,
                        getBinding().llSelectDate,
                        getBinding().ivBodyTips,
                        getBinding().tvSyncClose,
                        getBinding().tvSync,
                        getBinding().llMore
                },
                1000,
                it -> {
                    if (it.getId() == R.id.tv_30_day) {
                        selectTab(0);
                    } else if (it.getId() == R.id.tv_90_day) {
                        selectTab(1);
                    } else if (it.getId() == R.id.tv_all_day) {
                        selectTab(2);
                    } else if (it.getId() == R.id.tv_add_record) {
                        showAddRecordDialog();
                    } else if (it.getId() == R.id.ll_target) {
                        showTargetDialog();
                    } else if (it.getId() == R.id.ll_select_date) {
                        BodySizeCalendarActivity.go(getActivity(), bodySizeType, calendarIndex);
                    } else if (it.getId() == R.id.iv_body_tips) {
                        showDescriptionDialog();
                    } else if (it.getId() == R.id.tv_sync_close) {
                        mPresenter.showEmptyState();
                    } else if (it.getId() == R.id.tv_sync) {
                        mPresenter.refreshData();
                    } else if (it.getId() == R.id.ll_more) {
                        BodySizeHistoryActivity.to(getContext(), bodySizeType);
                    }
                    return null;
                }
        );
    }

    private static final String ARG_BODY_SIZE_TYPE = "bodySizeType";

    /**
     * The type is stored in a field and in the fragment arguments, so it survives recreation.
     */
    public static BodySizeFragment newInstance(int bodySizeType) {
        BodySizeFragment bodySizeFragment = new BodySizeFragment();
        bodySizeFragment.bodySizeType = bodySizeType;
        Bundle args = new Bundle();
        args.putInt(ARG_BODY_SIZE_TYPE, bodySizeType);
        bodySizeFragment.setArguments(args);
        return bodySizeFragment;
    }


    /**
     * Runs after initView. The presenter is initialised first, then selectTab(0) sets the default
     * 30-day range and sends it to the presenter, and only then is presenter.selectTab called for
     * this type.
     */
    private void initData() {
        mPresenter.init();
        selectTab(0);

        if (bodySizeType == 6) {
            mPresenter.refreshRecordList();
        }
        mPresenter.selectTab(bodySizeType);
    }

    @Override
    public int getCurrentType() {
        return bodySizeType;
    }

    @Subscribe
    public void onBodySizeDelectEvent(CalendarModels.DayIndex day_index) {
        // Only an event whose value equals this fragment's type triggers setSyncEnabled(true).
        // Fragments for other types ignore it.
        if (day_index.getValue() == bodySizeType) {
            setSyncEnabled(true);
        }
    }

    @Subscribe
    public void onBodySizeSelectCalendarEvent(CalendarModels.RangeSelection span) {
        // The range is taken only when both ends are present and getDays() equals this type. The
        // ends are converted to Unix seconds, and selectTab(-1) then clears every tab highlight
        // while keeping these dates.
        if (span.getStartDate() != null && span.getEndDate() != null && bodySizeType == span.getDays()) {
            startDateUnix = span.getStartDate().toZeoDateUnix();
            endDateUnix = span.getEndDate().toZeoDateUnix();
            selectTab(-1);
        }
    }

    @Subscribe
    public void onBodySizeSyncWaistHipRatioEvent(CalendarModels.Placeholder syncWaistHipRatioEvent) {
        if (bodySizeType == 6) {
            mPresenter.refreshRecordList();
        }
    }

    @Override
    public void setSelectedTab(int tab) {
        calendarIndex = tab;
    }

    /**
     * A count of 0 hides the sync bar and shows the separator line. Any other count shows the bar
     * with the count inserted into the sync tips text.
     */
    @Override
    public void setPageIndex(int pageNum) {
        if (getBinding().llDataSync == null) {
            return;
        }
        if (pageNum == 0) {
            getBinding().llDataSync.setVisibility(View.GONE);
            getBinding().lineDataSync.setVisibility(View.VISIBLE);
        } else {
            getBinding().llDataSync.setVisibility(View.VISIBLE);
            getBinding().lineDataSync.setVisibility(View.GONE);
            getBinding().tvSyncNum.setText(String.format(getString(R.string.body_size_sync_tips), pageNum + ""));
        }
    }

    /**
     * Always re-sends the current range to the presenter. Only when hasSync is true does it also
     * ask the presenter to reload this type.
     */
    @Override
    public void setSyncEnabled(boolean hasSync) {
        //  设置选择日期
        mPresenter.showSelectedDate(bodySizeType, startDateUnix, endDateUnix);

        if (hasSync) {
            mPresenter.selectTab(bodySizeType);
        }
    }

    /**
     * Tabs 0 and 1 are rolling ranges that end today, and tab 2 means all data. Tab -1 keeps a
     * range that a calendar event already stored in the fields, and it highlights no button.
     */
    public final void selectTab(int tab) {
        selectedTab = tab;
        getBinding().tv30Day.setBackground(getResources().getDrawable(tab == 0 ? R.drawable.shape_body_size_date_check_yes : R.drawable.shape_body_size_date_check_no));
        getBinding().tv90Day.setBackground(getResources().getDrawable(tab == 1 ? R.drawable.shape_body_size_date_check_yes : R.drawable.shape_body_size_date_check_no));
        getBinding().tvAllDay.setBackground(getResources().getDrawable(tab == 2 ? R.drawable.shape_body_size_date_check_yes : R.drawable.shape_body_size_date_check_no));
        if (tab >= 0) {
            switch (tab) {
                case 0: {
                    endDateUnix = DateUtils2.startOfDaySeconds(new Date());
                    // Going 29 days back from today's start gives 30 days counting both ends: if
                    // today is the 31st, the range runs from the 2nd to the 31st. Tab 1 uses 89 to
                    // get 90 days.
                    startDateUnix = DateUtils2.subtractDaysFromSeconds(29, endDateUnix);
                    break;
                }
                case 1: {
                    endDateUnix = DateUtils2.startOfDaySeconds(new Date());
                    startDateUnix = DateUtils2.subtractDaysFromSeconds(89, endDateUnix);
                    break;
                }
                default: {
                    endDateUnix = 0;
                    startDateUnix = 0;
                    break;
                }
            }
        }

        // The all-data label is not built from the zero ends here. setCurveListener writes it once
        // the curve data arrives.
        if (tab != 2) {
            updateDateRange(startDateUnix, endDateUnix);
        }
        mPresenter.showSelectedDate(bodySizeType, startDateUnix, endDateUnix);

    }

    @Override
    public void setCurveListener(BodySizeCurveLineView.CurveData valueListener) {
        if (valueListener == null || curveView == null) {
            return;
        }

        // For the all-data tab, the label runs from the first getClickIndices() entry, read as
        // Unix seconds, to today. When there are no entries it shows today to today.
        if (selectedTab == 2) {
            int[] indices = valueListener.getClickIndices();
            if (indices == null || indices.length == 0) {
                int nowTime = DateUtils2.startOfDaySeconds(new Date());
                updateDateRange(nowTime, nowTime);
            } else {
                updateDateRange(indices[0], DateUtils2.startOfDaySeconds(new Date()));
            }
        }

        curveView.setShowIndicator(false);
        curveView.setValueHolder(valueListener);
        curveView.postInvalidate();
    }

    /**
     * Each end is formatted on its own, as month-day inside the current year and as year-month-day
     * otherwise, and the two are joined with " - ".
     */
    public final void updateDateRange(int startUnix, int endUnix) {
        String startMonth = DateUtils2.format2(new Date(startUnix * 1000L), DateUtils2.isSameYear(startUnix, DateUtils2.startOfDaySeconds(new Date())) ? EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);
        String endMonth = DateUtils2.format2(new Date(endUnix * 1000L), DateUtils2.isSameYear(endUnix, DateUtils2.startOfDaySeconds(new Date())) ? EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);
        getBinding().tvDateRange.setText(startMonth + " - " + endMonth);
    }


    //录入弹出框
    public void showAddRecordDialog() {
        if (getActivity().isFinishing()){
            return;
        }
        UserInfoPopupWindow popupWindow = new UserInfoPopupWindow(getContext(), getContext().getResources().getString(R.string.body_size_Input) + titles[bodySizeType], recordInput, minValues[bodySizeType], maxValues[bodySizeType], bodySizeType != 6, true);
        popupWindow.obtainPopupWindow().showBottom();
        // The entered value is kept in recordInput for the next dialog. The picked date goes to
        // the presenter as whole Unix seconds, with milliseconds divided by 1000 and the fraction
        // dropped.
        popupWindow.setListener((float inputValue, Calendar date) -> {
            recordInput = inputValue;
            mPresenter.addBodySize(bodySizeType, (int) (date.getTimeInMillis() / 1000L), inputValue);
        });
    }


    @Override
    public void showGoalValue(boolean isGoalEnable, float value) {
        if (getBinding().tvValueDiff == null) {
            return;
        }
        // With no goal the text shows "--" and the arrow is hidden. Otherwise a value of 0 or more
        // turns the arrow 180 degrees and a negative one leaves it unrotated, and the text shows
        // the absolute value with 2 decimals for type 6 and 1 for other types.
        if (!isGoalEnable) {
            getBinding().tvValueDiff.setText("--");
            getBinding().ivValueDiff.setVisibility(View.GONE);
        } else {
            getBinding().ivValueDiff.setVisibility(View.VISIBLE);
            if (value >= 0) {
                getBinding().ivValueDiff.setRotation(180);
            } else {
                getBinding().ivValueDiff.setRotation(0);
            }
            getBinding().tvValueDiff.setText(NumberUtils.formatFloatHalfUp(Math.abs(value), bodySizeType == 6 ? 2 : 1));
        }
    }


    //设置目标弹出框

    public final void showTargetDialog() {
        // Prefilled with the current target. It uses the same min/max bounds as
        // record entry.
        UserInfoPopupWindow popupWindow = new UserInfoPopupWindow(getContext(), getContext().getResources().getString(com.fenvatia.haoqing.base.view.R.string.setting) + titles[bodySizeType] + getResources().getString(R.string.target), targetInput, minValues[bodySizeType], maxValues[bodySizeType], bodySizeType != 6, false);
        popupWindow.obtainPopupWindow().showBottom();
        // A confirmed target is stored in targetInput and sent to the presenter for this type. The
        // date that the dialog reports is not used.
        popupWindow.setListener((float inputValue, Calendar date) -> {
            targetInput = inputValue;
            mPresenter.updateValueAt(bodySizeType, inputValue);
        });
    }

    public final void showDescriptionDialog() {
        if (getActivity().isFinishing()) {
            return;
        }
        // Type 6 opens BodySizeDesDialog, and every other type opens BodySizeTipDialog set to its
        // own index.
        if (bodySizeType == 6) {
            new BodySizeDesDialog().show(getChildFragmentManager(), "BodySizeDesDialog");
        } else {
            BodySizeTipDialog dialog = new BodySizeTipDialog();
            dialog.setIndex(bodySizeType);
            dialog.show(getChildFragmentManager(), "BodySizeDialog");
        }
    }

    //初始化控件
    public void initView() {
        curveView = getBinding().curveView;
        // The string array must hold an entry for bodySizeType, since the three labels below index
        // it.
        titles = getContext().getResources().getStringArray(com.fenvatia.haoqing.biz.common.R.array.body_size);
        getBinding().tvTargetTitle.setText(titles[bodySizeType] + getResources().getString(R.string.target));
        getBinding().tvAddRecord.setText(getResources().getString(R.string.body_size_record) + titles[bodySizeType]);
        getBinding().tvRecordTitle.setText(titles[bodySizeType] + getResources().getString(R.string.body_size_record));
        getBinding().tvTargetValue.setTypeface(FontCache.getBoldTypeface(getContext()));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter uses the activity as its context and this fragment as its delete listener,
        // so a long press on a row reaches onDelect.
        adapter = new BodySizeAdapter(getActivity(), bodySizeType);
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        getBinding().recyclerView.setFocusable(false);
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    //设置目标值显示
    @Override
    public void setCurveGoal(float targetValue) {
        // targetInput is updated before the view check, so the target dialog still gets the latest
        // value even when the view is missing.
        targetInput = targetValue;
        if (getBinding().tvTargetSet == null) {
            return;
        }
        // A target of 0 counts as not set: the set prompt and a grey arrow are shown instead of
        // the value and unit.
        if (targetValue == 0) {
            getBinding().tvTargetSet.setVisibility(View.VISIBLE);
            getBinding().tvTargetValue.setVisibility(View.GONE);
            getBinding().tvTargetUnit.setVisibility(View.GONE);
            getBinding().tvTargetArrow.setImageResource(com.fenvatia.haoqing.res.common.R.drawable.hq_body_size_arrow_right_gery);
        } else {
            getBinding().tvTargetSet.setVisibility(View.GONE);
            getBinding().tvTargetValue.setVisibility(View.VISIBLE);
            getBinding().tvTargetValue.setText(String.valueOf(targetValue));
            getBinding().tvTargetUnit.setVisibility(bodySizeType == 6 ? View.GONE : View.VISIBLE);
            getBinding().tvTargetArrow.setImageResource(com.fenvatia.haoqing.res.common.R.drawable.hq_body_size_arrow_right_green);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (getBinding().pdLoading == null) {
            return;
        }
        if (show) {
            getBinding().pdLoading.setVisibility(View.VISIBLE);
        } else {
            getBinding().pdLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 删除按钮，默认yes
     */
    @Override
    public void onDelect(int position, BodySizeBean bodySizeBean) {
        YmDialogYesNo yesNo = new YmDialogYesNo(getContext(), getResources().getString(R.string.body_size_delect_dialog_title));
        // Type 6, and types 1 and 2, each get their own message line. Other types show only the
        // title.
        if (bodySizeType == 6) {
            yesNo.setMessage(getResources().getString(R.string.body_size_delect_dialog_message1));
        } else if (bodySizeType == 1 || bodySizeType == 2) {
            yesNo.setMessage(getResources().getString(R.string.body_size_delect_dialog_message2));
        }
        // The no-button carries the delete label in red and deletes the entry through
        // presenter.updateBodySize. The yes-button is labelled cancel and only closes the dialog.
        yesNo.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete), Color.parseColor("#FF5C59"), (dialog, which) -> {
            dialog.dismiss();
            mPresenter.updateBodySize(bodySizeType, bodySizeBean);
        });
        yesNo.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        if (getActivity().isFinishing()){
            return;
        }
        yesNo.show();
    }

    @Override
    public void showBodySizeList(List<BodySizeBean> items) {

        if (getBinding().llNoData == null) {
            return;
        }

        // A null or empty list hides the list and the more link and shows the empty state.
        // Otherwise the adapter receives the list itself through setItems.
        if (items == null || items.size() == 0) {
            getBinding().llMore.setVisibility(View.GONE);
            getBinding().llNoData.setVisibility(View.VISIBLE);
            getBinding().recyclerView.setVisibility(View.GONE);
        } else {
            getBinding().llNoData.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.VISIBLE);
            getBinding().llMore.setVisibility(View.VISIBLE);
            adapter.setItems(items);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // curveView is null until initView runs. Once the fragment is visible, the indicator is
        // hidden and the curve is redrawn.
        if (isVisibleToUser) {
            if (curveView != null) {
                curveView.setShowIndicator(false);
                curveView.postInvalidate();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The argument takes priority over the field set in newInstance, and the field stays
            // as the default when the argument is absent.
            bodySizeType = getArguments().getInt(ARG_BODY_SIZE_TYPE, bodySizeType);
        }
        // greenrobot EventBus throws if a subscriber registers twice, so registration is skipped
        // when the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters here: the presenter must exist before initData and the click handlers use
        // it. initView must build titles, curveView and the adapter before initData selects a tab.
        mPresenter = new BodySizePresenter(this);
        setPresenter(mPresenter);
        initView();
        initData();
        bindClickListeners();
    }

}
