/*
 * Drives a month-paged menstrual calendar screen: a ViewPager of month pages built from the
 * presenter's month beans, a start/end switch pair for the selected day, and recommendation
 * sections below. onCreate builds the pager on today's page, then registers the page listener and
 * asks the presenter to refresh. syncCalender pushes new month data, replays onPageSelected, and
 * loads ads and sleep content. Every page selection becomes a synthetic onClick on the same day
 * number, so selectedDay, selectedCell and the startChecked/endChecked mirrors are the shared
 * state the switch handlers read. Switch changes become presenter calls that update, delete or
 * fill records, or are reverted with a hint dialog. Any change type the presenter reports through
 * onMenstrulChange is posted on the event bus in onPause.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.fenvatia.haoqing.common.ClickFilter;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.StatusBarHelper;
import logging.AppLogger;
import com.fenvatia.haoqing.community.export.KnowledgeNavigator;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.course.export.CourseNavigator;
import com.fenvatia.haoqing.expendfunction.ViewExtKt;
import com.fenvatia.haoqing.export.SchemeExtKt;
import com.fenvatia.haoqing.export.scheme.SchemeRoute;
import com.fenvatia.haoqing.logic.advertisement.AdvertisementBannerAdapter;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.menstruation.export.MenstruationConstants;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.menstruation.export.event.MenstruationEvents;
import com.fenvatia.haoqing.ui.activity.menstruation.adapter.CalenderPageAdapterNew;
import com.fenvatia.haoqing.ui.activity.menstruation.adapter.CalenerFragmentNew;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendArticleAdapter;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendArticleBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendCourseAdapter;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendCourseBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationAdapter;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationBean;
import com.fenvatia.haoqing.ui.activity.menstruation.report.MenstruationReportActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewThemeTipDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CalendarCell;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.webview.export.aroute.NativeFragmentExtKt;
import com.fenvatia.haoqing.webview.export.aroute.WebPageNavigator;
import com.fenvatia.haoqing.webview.export.aroute.WebRoute;
import com.fenvatia.lib.application.AppDensity;
import com.fenvatia.maiwidget.ui.dialog.MessageDialog;
import com.fenvatia.scale.R;
import com.fenvatia.scale.menstruation.databinding.ActivityMenstruationNewBinding;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class MenstruationCalenderActivityNew
        extends BaseMVPViewBindingActivity<MenstruationCalenderContractNew.Presenter, ActivityMenstruationNewBinding>
        implements MenstruationCalendarViewNew.OnCellClickListener, ViewPager.OnPageChangeListener,
        MenstruationCalenderContractNew.MenstruationCalenderView {

    /**
     * Last cell handed to onClick, from the calendar view or replayed by onPageSelected. It is
     * assigned before the null check there, so a null cell clears it and makes both switch
     * handlers do nothing.
     */
    MenstruationMonthBean.CellState selectedCell;

    private MenstruationCalenderContractNew.Presenter presenter;

    CalenderPageAdapterNew pageAdapter;

    /**
     * -1 means no pending change. onMenstrulChange overwrites it, and onPause posts it once and
     * resets it, so only the last type reported before a pause is published.
     */
    private int menstrualChange = -1;
    /**
     * Day-of-month number used as the key into the current month's cell states. It is kept across
     * page changes, so paging to another month reselects the same day number there.
     */
    private int selectedDay;
    private int currentPosition;

    /**
     * Mirrors of what the two switches show. The check-change handlers compare against them to
     * ignore changes that do not alter the value, so they must be updated whenever a switch is set
     * programmatically.
     */
    private boolean startChecked;
    private boolean endChecked;
    /**
     * Pager index and day number of today, captured once in onCreate. They are compared with
     * currentPosition/selectedDay to decide whether today is being viewed.
     */
    private int todayPosition, todayDay;
    private MenstruationMonthBean currentMonth;
    private MenstruationRecommendBean recommendBean;
    private MenstruationRecommendArticleAdapter articleAdapter;
    private MenstruationSleepMeditationAdapter sleepAdapter;

    /**
     * Courses are shown only while today's page and today's day are both selected and the course
     * list is non-empty. The "more" link additionally needs a non-empty topic link. With no
     * recommendation loaded yet it returns without touching visibility, so whatever state the
     * layout had stays.
     */
    private void updateRecommendCourseVisibility() {
        if (recommendBean == null) {
            return;
        }
        boolean isTodeayDate = currentPosition == todayPosition && selectedDay == todayDay;
        List<MenstruationRecommendCourseBean> courseList = recommendBean.getCourses();
        String courseMoreLink = recommendBean.getCourseTopicLink();
        boolean isShowCourse = courseList != null && !courseList.isEmpty() && isTodeayDate;
        binding.groupMenstruationRecommendCourse.setVisibility(isShowCourse ? View.VISIBLE : View.GONE);
        boolean courseMoreVisible = isShowCourse && StringUtils.isNotEmpty(courseMoreLink);
        binding.tvMenstruationRecommendCourseMore.setVisibility(courseMoreVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets up the two banners, plus the horizontal article and sleep lists with their adapters.
     * onCreate calls it before the presenter is initialised, so the adapters exist before any
     * show* callback writes into them.
     */
    private void initRecommendViews() {
        MenstruationRecommendCourseAdapter courseAdapter = new MenstruationRecommendCourseAdapter(new ArrayList<>());
        courseAdapter.setOnBannerListener((course, position) -> onCourseBannerClick(course, position));
        binding.bannerMenstruationRecommendCourse.setAdapter(courseAdapter)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setIndicatorHeight(DensityUtils.dip2px(this, 6))
                .setLoopTime(3000)
                .setBannerRound(DensityUtils.dip2px(this, 10));

        AdvertisementBannerAdapter advertisementBannerAdapter = new AdvertisementBannerAdapter(new ArrayList<>(), "经期");
        binding.bannerMenstruationRecommendProduct.setAdapter(advertisementBannerAdapter)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setIndicatorHeight(DensityUtils.dip2px(this, 6))
                .setLoopTime(3000)
                .setBannerRound(DensityUtils.dip2px(this, 16));

        articleAdapter = new MenstruationRecommendArticleAdapter();
        binding.rvMenstruationRecommendArticle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvMenstruationRecommendArticle.setAdapter(articleAdapter);
        // Spacing rule: the first item gets 16dp on the left, the last item 16dp on the right, and
        // every other item 8dp on the right only. With three items this gives (16,8), (0,8),
        // (0,16), i.e. 8dp gaps. A single item counts as both first and last and gets 16dp on each
        // side.
        binding.rvMenstruationRecommendArticle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int middleSpace = AppDensity.dpToPx(8);
                int leftSpace = parent.getChildAdapterPosition(view) == 0 ? AppDensity.dpToPx(16) : 0;
                int rightSpace = parent.getChildAdapterPosition(view) == articleAdapter.getData().size() - 1
                        ? AppDensity.dpToPx(16) : middleSpace;
                outRect.set(leftSpace, 0, rightSpace, 0);
            }
        });
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleItemClick(adapter, view, position));

        sleepAdapter = new MenstruationSleepMeditationAdapter();
        binding.rvMenstruationSleepMeditation.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvMenstruationSleepMeditation.setAdapter(sleepAdapter);
        // Same edge rule as the article list, but with 12dp between items. For example, two items
        // get (16,12) and (0,16).
        binding.rvMenstruationSleepMeditation.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int middleSpace = AppDensity.dpToPx(12);
                int leftSpace = parent.getChildAdapterPosition(view) == 0 ? AppDensity.dpToPx(16) : 0;
                int rightSpace = parent.getChildAdapterPosition(view) == sleepAdapter.getData().size() - 1
                        ? AppDensity.dpToPx(16) : middleSpace;
                outRect.set(leftSpace, 0, rightSpace, 0);
            }
        });
        sleepAdapter.setOnItemClickListener((adapter, view, position) -> onSleepItemClick(adapter, view, position));
    }

    /**
     * Opens the tapped course by its number, passing the fixed value 1023 through unchanged to the
     * navigator.
     */
    private void onCourseBannerClick(MenstruationRecommendCourseBean item, int position) {
        CourseNavigator.openCourse(this, item.getCourseNo(), 1023);
    }

    /**
     * Looks the article up in the adapter by position rather than using the adapter argument, then
     * opens it in the menstrual-home knowledge entry mode.
     */
    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenstruationRecommendArticleBean item = articleAdapter.getItem(position);
        KnowledgeNavigator.openArticle(this, item.getId(), KnowledgeEnterMode.KNOWLEDGE_MENSTRUAL_HOME);
    }

    /**
     * Builds the page address by appending the item's uniqueCode as the last query value of a
     * fixed URL.
     */
    private void onSleepItemClick(BaseQuickAdapter adapter, View view, int position) {
        String url = "https://sq.app.example/yogaNidra?hideNavbar=1&hideTitle=1&uniqueCode="
                + sleepAdapter.getItem(position).getUniqueCode();
        WebPageNavigator.openUrl(this, url, 39);
    }

    /**
     * Builds the selected date's description. Dates before today hide the layout and return
     * without changing the text. Otherwise the text is the month/day, then a today marker, then,
     * for a non-zero state, a forecast label for future dates or the confirm label for today, then
     * a state word. The safe states discard all of that and keep only the rising/falling phrase
     * from findOvulationDirection, or an empty text for type 3. The final block hides everything
     * again for today, so the description is only ever visible for future dates.
     */
    private void updateDateDesc(MenstruationMonthBean.CellState cellState, boolean isToday) {
        CharSequence time = DateUtils.format(cellState.getCustomDate().toCalendar().getTime()
                , EnumDateFormatter.DATE_MONTH_NUM.getFormatter()) + " ";
        StringBuilder sb = new StringBuilder(time);

        int state = cellState.getState();
        if (cellState.getCustomDate().toDateNum() < new CustomDate().toDateNum()) {
            binding.tvDateLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.tvDateLayout.setVisibility(View.VISIBLE);
        }
        if (isToday) {
            sb.append(" ( " + getResources().getString(R.string.today) + " ) ");
        }
        if (cellState.getState() != 0) {
            if (cellState.getCustomDate().toDateNum() > new CustomDate().toDateNum()) {
                sb.append(getResources().getString(R.string.menstrual_forecase_state));
            } else {
                sb.append(getResources().getString(R.string.btnConfirmYes));
            }
        }
        if (state == MenstruationConstants.STATE_PERIOD) {
            sb.append(getResources().getString(R.string.menstruation_ing));
        } else if (state == MenstruationConstants.STATE_OVULATION) {
            sb.append(getResources().getString(R.string.menstruation_ovulate));
        } else if (state == MenstruationConstants.STATE_SAFE_FORECAST || state == MenstruationConstants.STATE_SAFE_RECORDED
                || state == MenstruationConstants.STATE_SAFE) {
            // Uses selectedDay rather than this cell's own day. Callers set selectedDay to the
            // cell's day before calling, so the two match.
            int clickType = findOvulationDirection(selectedDay);
            sb.delete(0, sb.length());
            if (clickType == 1) {
                sb.append(
                        getResources().getString(R.string.menstruation_pregnancy_up));
            } else if (clickType == 2) {
                sb.append(
                        getResources().getString(R.string.menstruation_pregnancy_down));
            } else if (clickType == 3) {
                sb.append("");
            }
        } else if (state == MenstruationConstants.STATE_OVULATION_DAY) {
            sb.append(getResources().getString(R.string.menstruation_ovulate_day));
        } else if (state == MenstruationConstants.STATE_PERIOD_START || state == MenstruationConstants.STATE_PERIOD_MIDDLE
                || state == MenstruationConstants.STATE_PERIOD_END) {
            sb.append(getResources().getString(R.string.menstruation_ing));
        }

        binding.tvDateDesc.setText(sb);
        if (isToday) {
            binding.tvDateLayout.setVisibility(View.GONE);
            binding.tvDateDesc.setVisibility(View.GONE);
        } else {
            binding.tvDateLayout.setVisibility(View.VISIBLE);
            binding.tvDateDesc.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示开始开关或结束开关
     *
     * @param isStart
     */
    private void updateStartEndVisibility(boolean isStart) {
        // Exactly one of the start and end rows is shown. The divider is restored here because
        // onClick hides it for future dates.
        binding.llStart.setVisibility(isStart ? View.VISIBLE : View.GONE);
        binding.llEnd.setVisibility(isStart ? View.GONE : View.VISIBLE);
        binding.bottomeline.setVisibility(View.VISIBLE);
    }

    /**
     * Guards showComfirmDialog against stacking. The dialog's callback clears it through
     * resetDialogFlag.
     */
    private boolean dialogShowing;

    private void resetDialogFlag() {
        dialogShowing = false;
    }

    /**
     * Updates the mirror and the view together, so later comparisons in onStartCheckChanged match
     * what the switch shows.
     */
    private void setStartSwitch(boolean start) {
        startChecked = start;
        binding.startSwitchView.setCheckedSilently(start);
        AppLogger.d("MenstruationCal", " setStartSwitchChecked end " + startChecked);
    }

    private void setEndSwitch(boolean end) {
        endChecked = end;
        binding.endSwitchView.setCheckedSilently(end);
    }

    /**
     * Click type from the most recent onClick. onPageSelected always passes 1, and
     * onStartSwitchChanged treats 2 specially when ClickFilter rejects a change.
     */
    private int clickType;

    /**
     * All eight views share one handler with a 1000 ms interval. Clicks reach onViewClick through
     * onViewClicked.
     */
    private void initClickListeners() {
        View[] views = new View[]{
                binding.ivSetting, binding.flLast, binding.flNext, binding.tvBackToday,
                binding.ivReport, binding.menstruationExplainLayout,
                binding.tvMenstruationRecommendCourseMore, binding.tvMenstruationRecommendArticleMore};
        ViewExtKt.setOnIntervalClickListener(views, 1000L, this::onViewClicked);
    }

    /**
     * Month paging also passes through ClickFilter and stops with a toast at the first or last
     * page. setCurrentItem then triggers onPageSelected, which updates currentPosition again and
     * replays the day selection. The report button opens the report only when at least one record
     * exists, otherwise it shows the no-data dialog. The "more" buttons open their scheme links
     * only when the bean and link are present.
     */
    private Unit onViewClick(View v) {
        if (v.getId() == R.id.iv_setting) {
            MenstruationSettingActivityNew.to(this, presenter.getRecords());
        } else if (v.getId() == R.id.fl_last) {
            if (!ClickFilter.isClickable(v.getId())) {
                return null;
            }
            if (currentPosition == 0) {
                showToast("不能往前翻页咯");
            } else {
                currentPosition--;
                binding.viewpager.setCurrentItem(currentPosition);
            }
        } else if (v.getId() == R.id.fl_next) {
            if (!ClickFilter.isClickable(v.getId())) {
                return null;
            }
            if (currentPosition == pageAdapter.getCount() - 1) {
                showToast("不能预测之后的时间");
            } else {
                currentPosition++;
                binding.viewpager.setCurrentItem(currentPosition);
            }
        } else if (v.getId() == R.id.tv_back_today) {
            // Today's day must be set before moving the pager, because onPageSelected reads
            // selectedDay to choose the cell.
            selectedDay = new CustomDate().getDay();
            binding.viewpager.setCurrentItem(todayPosition);
            // Covers the case where the pager is already on today's page, so that the day
            // selection and switches are still reset to today.
            if (currentPosition == todayPosition) {
                onPageSelected(todayPosition);
            }
            currentPosition = todayPosition;

        } else if (v.getId() == R.id.iv_report) {
            if (presenter.getRecords() != null && presenter.getRecords().size() != 0) {
                MenstruationReportActivity.to(this);
            } else {
                //没有数据
                showComfirmDialog();
            }
        } else if (v.getId() == R.id.menstruation_explain_layout) {
            NativeFragmentExtKt.webRouter(WebRoute.Companion)
                    .openWebPage(this, "https://knowledge.app.example/page/202105/cbe6eab319d94fee961b610706f7c93b.html?v=1", 32);
        } else if (v.getId() == R.id.tv_menstruation_recommend_course_more) {
            if (recommendBean != null && StringUtils.isNotEmpty(recommendBean.getCourseTopicLink())) {
                SchemeExtKt.schemeRouter(SchemeRoute.Companion).open(recommendBean.getCourseTopicLink());
            }
        } else if (v.getId() == R.id.tv_menstruation_recommend_article_more) {
            if (recommendBean != null && StringUtils.isNotEmpty(recommendBean.getArticlesLink())) {
                SchemeExtKt.schemeRouter(SchemeRoute.Companion).open(recommendBean.getArticlesLink());
            }
        }
        return null;
    }

    public static void to(Context context) {
        context.startActivity(new Intent(context, MenstruationCalenderActivityNew.class));
    }

    /**
     * Entry point for day taps from the calendar view and for the replay from onPageSelected. It
     * selects the day in the adapter, then splits by date. Future days hide both switch rows and
     * the divider and only update the description. Today and past days show the start switch when
     * the cell allows a start, checked if the cell is a period start, or else the end switch,
     * checked if it is a period end. Recommendations are reloaded only when the cell is today.
     */
    @Override
    public void onClick(View view, CalendarCell calendarView, MenstruationMonthBean.CellState cell, int clickType) {
        this.clickType = clickType;
        this.selectedCell = cell;
        if (cell == null) {
            return;
        }
        selectedDay = cell.getCustomDate().getDay();
        pageAdapter.setSelectedDay(selectedDay);
        updateBackTodayVisibility();

        AppLogger.d("MenstruationCal", " onClick  getCycleIndex = " + cell);
        // Dates are compared as toDateNum values, so only the calendar day matters, not the time.
        if (cell.getCustomDate().toDateNum() > new CustomDate().toDateNum()) {
            binding.llStart.setVisibility(View.GONE);
            binding.llEnd.setVisibility(View.GONE);
            binding.bottomeline.setVisibility(View.GONE);
            updateDateDesc(cell, cell.getCustomDate().toDateNum() == new CustomDate().toDateNum());
        } else {
            updateDateDesc(cell, cell.getCustomDate().toDateNum() == new CustomDate().toDateNum());
            if (cell.isShowStart()) {
                ClickFilter.reset();
                updateStartEndVisibility(true);
                setStartSwitch(cell.getState() == MenstruationConstants.STATE_PERIOD_START);
            } else {
                ClickFilter.reset();
                updateStartEndVisibility(false);
                setEndSwitch(cell.getState() == MenstruationConstants.STATE_PERIOD_END);
            }

            if (cell.getCustomDate().toDateNum() == new CustomDate().toDateNum()) {
                presenter.loadRecommendInfo();
            }
        }
    }


    /**
     * When ClickFilter accepts the change, or rejects it for any click type other than 2, the
     * change is applied and handled. With type 2 and a rejection, the switch and mirror are set
     * back to the opposite of the new value and nothing is saved.
     */
    private void onStartSwitchChanged(CompoundButton b, boolean checked) {
        AppLogger.d("MenstruationCal", " mStartSwitch " + checked + " compoundButton.getId():" + b.getId());
        if (ClickFilter.isClickable(b.getId())) {
            binding.startSwitchView.setChecked(checked);
            onStartCheckChanged(checked);
        } else {
            if (clickType == 2) {
                AppLogger.d("MenstruationCal", " mStartSwitch isClickable...." + !checked);
                setStartSwitch(!checked);
                return;
            } else {
                binding.startSwitchView.setChecked(checked);
                onStartCheckChanged(checked);
            }
        }
    }

    /**
     * Unlike the start switch, a change rejected by ClickFilter is always reverted, whatever the
     * click type.
     */
    private void onEndSwitchChanged(CompoundButton b, boolean checked) {
        AppLogger.d("MenstruationCal", " mEndSwitch " + checked);
        if (ClickFilter.isClickable(b.getId())) {
            binding.endSwitchView.setChecked(checked);
            onEndCheckChanged(checked);
        } else {
            setEndSwitch(!checked);
        }
    }

    /**
     * Order matters here. Views are prepared before presenter.init, and init runs before
     * getMonthBeans feeds the adapter. The pager jumps to today before the page listener is added,
     * so that first jump does not fire onPageSelected; today's description is set directly
     * instead. The switch listeners are attached last, after refreshCalendar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.initStatusBar(this);
        StatusBarHelper.setStatusBarIconMode(this, true);

        initRecommendViews();
        presenter.init();
        selectedDay = new CustomDate().getDay();
        todayDay = selectedDay;
        List<MenstruationMonthBean> monthBeanList = presenter.getMonthBeans();
        pageAdapter = new CalenderPageAdapterNew(getSupportFragmentManager(), this, monthBeanList, selectedDay, this);
        binding.viewpager.setAdapter(pageAdapter);
        todayPosition = pageAdapter.getTodayPosition();
        MenstruationMonthBean.CellState todayCell = pageAdapter.getTodayCellState();
        binding.viewpager.setCurrentItem(todayPosition);
        updateDateDesc(todayCell, true);
        currentPosition = todayPosition;

        binding.viewpager.addOnPageChangeListener(this);
        presenter.refreshCalendar();
        binding.startSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> onStartSwitchChanged(buttonView, isChecked));
        binding.endSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> onEndSwitchChanged(buttonView, isChecked));

        initClickListeners();
    }

    /**
     * The back-to-today button hides exactly when today's page and today's day are both selected.
     * Course visibility depends on the same condition, so it is refreshed here too.
     */
    private void updateBackTodayVisibility() {
        boolean isTodeayDate = currentPosition == todayPosition && selectedDay == todayDay;
        binding.tvBackToday.setVisibility(isTodeayDate ? View.GONE : View.VISIBLE);
        updateRecommendCourseVisibility();
    }

    /**
     * 结束开关切换
     * 打开：所选日期设为结束日期
     * 关闭：只有最后一条记录可以修改，否则提示无法修改
     *
     * @param endChecked
     */
    private void onEndCheckChanged(boolean endChecked) {
        // Acts only when the value differs from the mirror and a cell is selected. Checking it
        // stores the selected date as the record's end and saves. Unchecking is allowed only on
        // the last record: if it has an end equal to the selected date, the hint is shown and the
        // switch re-checked. If it has no end, the end is cleared while the days from start to
        // today stay below getPeriod(). For example, a start 3 days ago with a period of 5 clears
        // it, and 5 or more re-checks the switch. Earlier records always get the hint and a
        // re-check.
        if (this.endChecked != endChecked) {
            if (selectedCell != null) {
                AppLogger.d("MenstruationCal", " endCheckEvent " + endChecked);
                MenstruationRecord record = selectedCell.getRecord();
                CustomDate customDate = selectedCell.getCustomDate();
                List<MenstruationRecord> recordList = presenter.getRecords();
                MenstrualSetBean setBean = presenter.getMenstrualSet();
                if (endChecked) {
                    //点击的日期就是end日期
                    record.setEndTime(customDate.toZeoDateUnix());
                    presenter.updateRecord(record);
                } else {
                    //最后一条记录
                    if (selectedCell.getRecordIndex() == recordList.size() - 1) {
                        // Days from the record's start to today, not to the selected date.
                        int towDaysDiss = DateUtils.daysBetween(record.getStartTime(), new CustomDate().toZeoDateUnix());
                        AppLogger.e("MenstruationCal", " endCheckEvent towDaysDiss " + towDaysDiss);
                        if (record.getEndTime() > 0) {
                            CustomDate lastEndTimeCal = new CustomDate(record.getEndTime());
                            if (lastEndTimeCal.getYear() == customDate.getYear()
                                    && lastEndTimeCal.getMonth() == customDate.getMonth()
                                    && lastEndTimeCal.getDay() == customDate.getDay()) {
                                showModifyEndHint();
                                setEndSwitch(true);
                            }
                        } else {
                            if (towDaysDiss < setBean.getPeriod()) {
                                record.setEndTime(0);
                                presenter.updateRecord(record);
                            } else {
                                showModifyEndHint();
                                setEndSwitch(true);
                            }
                        }
                    } else {
                        //不是最后一条记录
                        showModifyEndHint();
                        setEndSwitch(true);
                    }
                }
            }
        }
    }

    /**
     * 开始开关切换
     * 打开：新增经期，或询问是否调整下一次经期的开始日期
     * 关闭：删除当前记录
     *
     * @param startChecked
     */
    private void onStartCheckChanged(boolean startChecked) {
        // The mirror is updated first, so a dialog later reverting through setStartSwitch(false)
        // brings it back in step. Turning on with no later record fills a period from the selected
        // date. Otherwise the gap to the next record decides between filling a period and asking
        // to move the next start. Turning off deletes the selected cell's record when there is
        // one.
        if (this.startChecked != startChecked) {
            if (selectedCell != null) {
                this.startChecked = startChecked;
                AppLogger.d("MenstruationCal", " startCheckEvent " + startChecked);
                List<MenstruationRecord> recordList = presenter.getRecords();
                MenstrualSetBean setBean = presenter.getMenstrualSet();
                CustomDate selectedDate = selectedCell.getCustomDate();
                int position = selectedCell.getRecordIndex();
                MenstruationRecord currentRecord = selectedCell.getRecord();
                if (startChecked) {
                    // Also covers an empty or null record list, where no next record can exist.
                    if (recordList == null || recordList.size() == 0 || position >= recordList.size() - 1) {
                        //没有保存记录 或者 他是末尾项(他之后没有记录)则不用判断间隔，直接调整日期
                        //填充可能的经期日期
                        int endDays = 0;
                        // An end day is passed only when the selected date plus getDays()-1 still
                        // falls before today. Otherwise 0 is passed. For example, with 5 days set,
                        // a date 10 days back gives 11 > 5 and an end of date+4 days, while a date
                        // 2 days back gives 3 > 5 false and 0.
                        int towDaysDiss = DateUtils.daysBetween(selectedDate.toZeoDateUnix(), new CustomDate().toZeoDateUnix());
                        if ((towDaysDiss + 1) > setBean.getDays()) {
                            endDays = DateUtils.addDays(setBean.getDays() - 1, selectedDate.toZeoDateUnix());
                        }
                        presenter.loadMonthData(selectedDate.toZeoDateUnix(), endDays);
                    } else {
                        //有下一条记录
                        if (position < recordList.size() - 1) {
                            position = position + 1;
                            MenstruationRecord recordNext = recordList.get(position);
                            int int2 = DateUtils.daysBetween(selectedDate.toZeoDateUnix(), recordNext.getStartTime());
                            AppLogger.d("MenstruationCal", " onCheckedChanged  position = 是  间隔 = "
                                    + int2 + " recordNext = " + recordNext);
                            // Enough room for a full period plus the minimum interval before the
                            // next start. For example, with 5 days set, the gap must be at least 5
                            // plus MIN_PERIOD_INTERVAL_DAYS.
                            if (setBean.getDays() + MenstruationConstants.MIN_PERIOD_INTERVAL_DAYS <= int2) {
                                //填充可能的经期日期
                                presenter.loadMonthData(selectedDate.toZeoDateUnix(), DateUtils.addDays(setBean.getDays() - 1, selectedDate.toZeoDateUnix()));
                            } else {
                                // 间隔不足，询问是否把下一次经期的开始日期改为所选日期
                                String time1 = DateUtils.formatMonthDay(recordNext.getStartTime() * 1000L);
                                String time2 = selectedDate.getMonth() + "月" + selectedDate.getDay() + "日";
                                AppLogger.d("MenstruationCal", " onCheckedChanged  time1 = " + time1 + " time2 = " + time2);
                                // Reset before the dialog, so the ClickFilter check on the next
                                // switch change starts fresh.
                                ClickFilter.reset();
                                showChangeDateDialog(time1, time2, new Runnable() {
                                    @Override
                                    public void run() {
                                        recordNext.setStartTime(selectedDate.toZeoDateUnix());
                                        presenter.updateRecord(recordNext);
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        setStartSwitch(false);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    if (currentRecord == null) {
                        return;
                    }
                    presenter.deleteRecord(currentRecord);
                }
            }
        }
    }

    /**
     * The hint cannot be dismissed by back or outside touch, only by its button. It is skipped
     * when the activity is finishing.
     */
    private void showModifyEndHint() {
        MessageDialog dialogUtils = new MessageDialog(this, "请通过在结束日期前或者结束日期后点击' 经期走了' 来修改结束日期");
        dialogUtils.setDialogCancelable(false);
        dialogUtils.setOutsideCancelable(false);
        dialogUtils.setPositiveButton("确定", (di, which) -> {
            dialogUtils.dismiss();
        });

        if (!this.isFinishing()) {
            dialogUtils.show();
        }

    }

    /**
     * Both the negative button and any cancel of the dialog run cancleRun, so the start switch is
     * reverted however the dialog is declined. Only the positive button runs onbtnClick.
     */
    private void showChangeDateDialog(String time1, String time2, Runnable onbtnClick, Runnable cancleRun) {
        Dialog dialog = new MessageDialog(getContext(),
                String.format(getString(R.string.menstruation_dialog_title), time1, time2))
                .setNegativeButton(getResources().getString(R.string.btnCancel), (dialog1, which) -> {
                    dialog1.dismiss();
                    cancleRun.run();
                }).setOutsideCancelable(false)
                .setPositiveButton(getResources().getString(R.string.bind_sure), (dialog1, which) -> {
                    dialog1.dismiss();
                    onbtnClick.run();
                }).create();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancleRun.run();
            }
        });
        if (!this.isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Keeps its own reference to the presenter it returns. Every presenter call in this activity
     * goes through this field.
     */
    @Override
    public MenstruationCalenderContractNew.Presenter createPresenter() {
        this.presenter = new MenstruationCalenderPresenterNew(this);
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onMenstrulChange(int type) {
        menstrualChange = type;
    }

    /**
     * Tracks the page, tells that month's fragment to select selectedDay, and shows the month
     * title. It then replays the selection as onClick with type 1 on the cell stored under the
     * same day number, so the description and switches follow the new month. The fragment may be
     * null, in which case only the fragment selection is skipped.
     */
    @Override
    public void onPageSelected(int position) {
        AppLogger.d("MenstruationCal", " onPageSelected  position = " + position);
        currentPosition = position;
        updateBackTodayVisibility();
        CalenerFragmentNew calenerFragment = pageAdapter.getFragment(position);
        if (calenerFragment != null) {
            calenerFragment.selectDay(selectedDay);
        }
        List<MenstruationMonthBean> currentMonthlyRecordList = pageAdapter.getMonthBeans();
        currentMonth = currentMonthlyRecordList.get(position);
        binding.tvMonth.setText(DateUtils.format(currentMonth.getMonth().toCalendar().getTime(),
                EnumDateFormatter.DATE_YEAR_MONTH.getFormatter()));
        onClick(null, null, currentMonth.getCellStates().get(selectedDay), 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Publishes the pending record change once per pause and clears it, so a second pause without
     * a new change posts nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (menstrualChange != -1) {
            EventBus.getDefault().post(new MenstruationEvents.RecordChangeEvent(menstrualChange));
            menstrualChange = -1;
        }
    }

    /**
     * The flag blocks a second dialog until the dialog's callback resets it. If the activity is
     * finishing, the dialog is not shown but the flag stays set.
     */
    public void showComfirmDialog() {
        if (dialogShowing) return;
        dialogShowing = true;
        String title = ResourceUtils.getString(R.string.menstruation_report_dialog_title);
        BaseDialogFragment dialog = NewThemeTipDialog.newInstance(
                null,
                false, title,
                ResourceUtils.getString(R.string.iknow),
                null, Gravity.CENTER,
                true, false, false, true, null, null, false, () -> {
                    resetDialogFlag();
                });

        if (!isFinishing()) {
            AppLogger.e("MenstruationDialog", "showComfirmDialog。。。。");
            dialog.show(getSupportFragmentManager(), "showComfirmDialog");
        }
    }

    /**
     * The bean is stored even when null, which makes later course-visibility updates return early.
     * Articles show when the list is non-empty, and their "more" link also needs a non-empty link.
     * Courses go through updateRecommendCourseVisibility because they also depend on today being
     * selected.
     */
    @Override
    public void showRecommendInfo(MenstruationRecommendBean recommendBean) {
        this.recommendBean = recommendBean;
        if (recommendBean == null) {
            return;
        }
        List<MenstruationRecommendCourseBean> courseList = recommendBean.getCourses();
        List<MenstruationRecommendArticleBean> articleList = recommendBean.getArticles();
        String articleMoreLink = recommendBean.getArticlesLink();
        boolean isShowArticle = articleList != null && !articleList.isEmpty();
        binding.groupMenstruationRecommendArticle.setVisibility(isShowArticle ? View.VISIBLE : View.GONE);
        boolean articleMoreVisible = isShowArticle && StringUtils.isNotEmpty(articleMoreLink);
        binding.tvMenstruationRecommendArticleMore.setVisibility(articleMoreVisible ? View.VISIBLE : View.GONE);
        updateRecommendCourseVisibility();
        binding.bannerMenstruationRecommendCourse.setDatas(courseList);
        articleAdapter.setList(articleList);
    }

    /**
     * A null bean leaves the product section as it was. Otherwise the section shows only for a
     * non-empty row list.
     */
    @Override
    public void showRecommendProduct(AdvertisementBean advertisementBean) {
        if (advertisementBean == null) {
            return;
        }
        List<AdvertisementChildBean> productList = advertisementBean.getRows();
        binding.groupMenstruationRecommendProduct.setVisibility(productList != null && !productList.isEmpty()
                ? View.VISIBLE : View.GONE);
        binding.bannerMenstruationRecommendProduct.setDatas(productList);
    }

    /**
     * A null or empty list hides the section. The list is still handed to the adapter either way.
     */
    @Override
    public void showSleepMeditation(List<MenstruationSleepMeditationBean> sleepMeditationBeanList) {
        binding.groupMenstruationSleepMeditation.setVisibility(sleepMeditationBeanList == null
                || sleepMeditationBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        sleepAdapter.setList(sleepMeditationBeanList);
    }

    /**
     * After new month data arrives, replays onPageSelected on the current page, so selectedCell
     * and the switches reflect the updated records. Only then are ads and sleep content requested.
     */
    @Override
    public void syncCalender(List<MenstruationMonthBean> menstruationMonthBeans) {
        pageAdapter.refreshData(menstruationMonthBeans);
        onPageSelected(binding.viewpager.getCurrentItem());
        presenter.loadAdvertisement();
        presenter.loadSleepMeditation();
    }

    /**
     * 根据所选日期前后的经期和排卵期判断描述类型
     *
     * @param currentStartTs 当前选中日期
     * @return 1 怀孕几率上升，2 怀孕几率下降，3 无描述
     */
    private int findOvulationDirection(int currentStartTs) {
        if (currentMonth != null && currentStartTs > 0) {
            AppLogger.d("MenstruationDesc", "click day:" + currentStartTs);
            for (int i = currentStartTs - 1; i > 0; i--) {
                MenstruationMonthBean.CellState cellState = currentMonth.getCellStates().get(i);
                if (cellState.getState() == MenstruationConstants.STATE_PERIOD_END
                        || cellState.getState() == MenstruationConstants.STATE_PERIOD) {
                    return 1;
                }
                if (cellState.getState() == MenstruationConstants.STATE_OVULATION) {
                    return 2;
                }
            }
            // Treats the cell keys as day numbers 1 through the map size.
            for (int i = currentStartTs; i <= currentMonth.getCellStates().size(); i++) {
                if (currentMonth.getCellStates().indexOfKey(i) >= 0) {
                    MenstruationMonthBean.CellState cellState = currentMonth.getCellStates().get(i);
                    if (cellState.getState() == MenstruationConstants.STATE_PERIOD) {
                        return 2;
                    }
                    if (cellState.getState() == MenstruationConstants.STATE_OVULATION) {
                        return 1;
                    }
                }
            }
        }
        return 3;
    }

    /**
     * Adapter for the interval-click API, which expects a function returning Unit. The real
     * dispatch happens in onViewClick.
     */
    public Unit onViewClicked(View v) {
        onViewClick(v);
        return null;
    }

    /**
     * The activity itself serves as the context, which showChangeDateDialog uses to build its
     * dialog.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
