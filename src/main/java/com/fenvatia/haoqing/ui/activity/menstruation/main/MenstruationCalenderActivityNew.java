/*
 * Shows a menstrual-cycle calendar screen where the user picks a day, records when a period
 * started or ended, keeps daily mood and body notes, and browses recommended courses, articles,
 * products and sleep sessions. The presenter supplies month data to syncCalender. That method
 * attaches each day's CellState to the calendar as a scheme object. onCalendarSelect reads the
 * object back into selectedCell, and onClick uses it to update the panel and request that day's
 * note and recommendations. The start and end switches pass through a throttle into
 * handleStartCheck and handleEndCheck, which ask the presenter to create, update or delete
 * records. The mirror fields startSwitchChecked and endSwitchChecked stop the code's own switch
 * updates from being treated as user edits.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.fenvatia.haoqing.calendarview.Calendar;
import com.fenvatia.haoqing.calendarview.CalendarUtil;
import com.fenvatia.haoqing.calendarview.CalendarView;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.menstruation.databinding.ActivityMenstruationNewBinding;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationSettingActivityNew;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.note.MenstruationNoteActivity;
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeelingItem;
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeelingItem;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendArticleBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendCourseBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationBean;
import com.fenvatia.haoqing.ui.activity.menstruation.report.MenstruationReportActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.dialog.BaseDialogFragment;
import app.dialog2.BottomTipDialog;
import app.community2.CommunityRouter;
import app.locator.ProfileLocator;
import app.logging.FileLogger;
import app.menstrual.MenstruationCalendarManager;
import app.menstruation.MenstruationCycleUtil;
import app.routing.ServiceLocator;
import app.routing.WebViewNavigator;
import app.ui.ViewClickKt;
import app.ui.state.StateHolders;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import advertisement.AdvertisementBannerAdapter;
import course.router.CourseNavigator;
import fold.FoldUtil;
import menstruation.MenstruationArticleAdapter;
import menstruation.MenstruationCourseBannerAdapter;
import menstruation.MenstruationSleepAdapter;
import menstruation.adapter.MenstruationBodyFeelingAdapter;
import menstruation.adapter.MenstruationMoodFeelingAdapter;
import menstruation.feeling.MenstruationBodyFeelingConverter;
import menstruation.feeling.MenstruationMoodFeelingConverter;
import org.greenrobot.eventbus.EventBus;
import display.DensityUtil;
import report.ReportSink;
import decoration.GridSpacingItemDecoration;
import app.date.DensityUtils;
import app.date.StringUtil;
import app.date.DateUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route path lets the router open this screen. The activity serves as the presenter's view and
 * as its own listener for selection, month, year and year-view events, so all calendar callbacks
 * land in the methods below.
 */
@Route(path = "/menstruationmodule/activity/menstruationmain")
public class MenstruationCalenderActivityNew extends BaseMVPViewBindingActivity<MenstruationMainContract.Presenter, ActivityMenstruationNewBinding>
        implements
        MenstruationMainContract.View2,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnYearViewChangeListener {


    // ── 开始/结束日期 Switch 状态 ──────────────────────────────

    public boolean startSwitchChecked;
    /**
     * Each of these two fields holds the switch value the code last accepted. The handle methods
     * return at once when the listener reports the same value, and the setters write the field
     * before the widget. That order keeps programmatic syncs from changing records.
     */
    public boolean endSwitchChecked;

    /**
     * This is the day object last delivered to onCalendarSelect. syncCalender matches new cells
     * against it when no cell has been bound yet.
     */
    public Calendar selectedCalendar;

    /**
     * The field is assigned in createPresenter, so it refers to the same instance the base class
     * holds, and onCreate can call it right after super.onCreate.
     */
    public MenstruationMainContract.Presenter presenter;

    /**
     * A value of -1 means no change is pending. onMenstrulChange stores the latest day value, and
     * onPause posts it once and resets the field. If several changes arrive before a pause, only
     * the last value is sent.
     */
    public int pendingMenstrualChange = -1;

    public MenstruationMonthBean monthData;
    /**
     * This flag keeps the empty-report tip dialog from being stacked. The dialog's dismiss
     * callback clears it.
     */
    public boolean isComfirmDialogShowing;

    /**
     * The field stays null until showRecommendInfo runs. While it is null, the two "more" buttons
     * do nothing and updateCourseVisibility leaves the course group unchanged.
     */
    public MenstruationRecommendBean recommendBean;
    public MenstruationArticleAdapter articleAdapter;
    public MenstruationSleepAdapter sleepMeditationAdapter;
    /**
     * The launcher for the note editor. It must be registered during onCreate, because AndroidX
     * rejects registration once the activity has started.
     */
    public ActivityResultLauncher<Intent> noteLauncher;
    public MenstruationMoodFeelingAdapter moodAdapter;
    public MenstruationBodyFeelingAdapter bodyAdapter;
    /**
     * The note for the selected day. It is passed to the note editor as its starting state and
     * replaced whenever a note load or an editor result arrives.
     */
    public MenstruationNoteBean noteBean;
    public int selectedYear;
    public int selectedMonth;
    /**
     * These three values are 0 until the first select, month or year event arrives, and the "> 0"
     * checks treat 0 as unset. onMonthChange changes only the year and month, and onYearChange
     * changes only the year.
     */
    public int selectedDay;
    // 年份视图展开时对应的年份和月份
    public int showYearModeYear;
    /**
     * Recorded when the year view is opened from the mode button, and read through the public
     * getters.
     */
    public int showYearModeMonth;
    /**
     * The CellState bound to the selected day, taken from its calendar scheme. All switch handling
     * and the note button depend on it, and both do nothing while it is null.
     */
    public MenstruationMonthBean.CellState selectedCell;

    @Override
    public MenstruationMainContract.Presenter createPresenter() {
        presenter = new MenstruationMainPresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first so the view binding exists before initCalendar and the
        // other setup steps use binding.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        // Calendar listeners are registered here, before the presenter starts loading, so the
        // first month and selection events are not missed.
        initCalendar();

        initRecommendViews();
        // Registered here rather than lazily, because registerForActivityResult throws once the
        // lifecycle has reached STARTED.
        registerNoteResult();
        initFeelingAdapters();

        // init runs before refreshCalendar, which is the order the presenter is called in here.
        presenter.init();
        presenter.refreshCalendar();

        // ==========================================
        // 开始日期 Switch 监听（带节流）
        // ==========================================
        binding.startSwitchView.setOnCheckedChangeListener((compoundButton, compoundButton1) -> {
            FileLogger.debug("wenny", " mStartSwitch " + compoundButton1 + " compoundButton.getId():" + compoundButton.getId() );
            // When the throttle refuses the toggle, the switch and its mirror field are set back
            // to the opposite of the reported value, so a rapid second tap changes no record.
            if(!TouchAreaHelper.tryAcquireDefault(compoundButton.getId())){
                FileLogger.debug("wenny", " mStartSwitch isClickable...."  + !compoundButton1);
                setStartSwitchChecked(!compoundButton1);
            }else{
                // This sets the same value the widget already has. CompoundButton only notifies
                // listeners when the state actually changes, so the listener is not triggered
                // again.
                binding.startSwitchView.setChecked(compoundButton1);
                handleStartCheck(compoundButton1);
            }
            // Reports the toggle to the analytics helper after handling, on both the refused and
            // the accepted path.
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });

        // ==========================================
        // 结束日期 Switch 监听
        // ==========================================
        binding.endSwitchView.setOnCheckedChangeListener((compoundButton, compoundButton1) -> {
            FileLogger.debug("wenny", " mEndSwitch " + compoundButton1 );
            // Same throttle rule as the start switch: a refused toggle reverts the widget through
            // setEndSwitchChecked, and an accepted one is passed to handleEndCheck.
            if(!TouchAreaHelper.tryAcquireDefault(compoundButton.getId())){
                setEndSwitchChecked(!compoundButton1);
            }else{
                binding.endSwitchView.setChecked(compoundButton1);
                handleEndCheck(compoundButton1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });

        bindClickListeners();
    }

    private void bindClickListeners() {
        // One handler serves every listed view and branches on the view id. The 1000 ms window
        // drops repeated taps. Each branch returns null as the handler's result, and unmatched ids
        // fall through to the final return.
        ViewClickKt.setThrottledClickListeners(new View[]{
                        binding.ivSetting,
                        binding.flLast,
                        binding.flNext,
                        binding.tvBackToday,
                        binding.ivReport,
                        binding.menstruationExplainLayout,
                        binding.tvMenstruationRecommendCourseMore,
                        binding.tvMenstruationRecommendArticleMore,
                        binding.tvMenstruationFeelingNote,
                        binding.layoutMenstruationNote,
                        binding.tvMenstruationMonthMode,
                        binding.tvMenstruationYearMode},
                1000L,
                (view) -> {

                    if (view.getId() == R.id.iv_setting) {
                        // The settings screen receives the presenter's current record list.
                        MenstruationSettingActivityNew.to(this, presenter.getRecords());
                        return null;
                    }
                    if (view.getId() == R.id.fl_last) {
                        binding.calendarView.scrollToPrevious(true);
                        return null;
                    }
                    if (view.getId() == R.id.fl_next) {
                        binding.calendarView.scrollToNext(true);
                        return null;
                    }
                    if (view.getId() == R.id.tv_back_today) {
                        // In the year view, "back to today" reopens the year grid at the current
                        // year instead of scrolling the month pager.
                        if (binding.calendarView.isYearSelectLayoutVisible()) {
                            int year = binding.calendarView.getCurYear();
                            binding.calendarView.showYearSelectLayout(year);
                        } else {
                            binding.calendarView.scrollToCurrent();
                        }
                        return null;
                    }
                    if (view.getId() == R.id.iv_report) {
                        // The report needs at least one record. A null or empty list shows the tip
                        // dialog instead.
                        if (presenter.getRecords() == null || presenter.getRecords().size() == 0) {
                            showComfirmDialog();
                        } else {
                            MenstruationReportActivity.to(this);
                        }
                        return null;
                    }
                    if (view.getId() == R.id.menstruation_explain_layout) {
                        String url = "https://knowledge.example/page/202105/cbe6eab319d94fee961b610706f7c93b.html?v=1";
                        // Opens a fixed explanation page in the in-app web view. The second
                        // argument is passed through unchanged.
                        ServiceLocator.serviceOf().openWebActivity(this, url, 32);

                        return null;
                    }
                    if (view.getId() == R.id.tv_menstruation_recommend_course_more) {
                        // Works only after recommendations have loaded and when the course topic
                        // link is non-empty. The link is then passed to the profile-resolved
                        // reporter.
                        if (recommendBean != null && StringUtil.hasValue(recommendBean.getCourseTopicLink())) {
                            ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(recommendBean.getCourseTopicLink());
                        }
                        return null;
                    }
                    if (view.getId() == R.id.tv_menstruation_recommend_article_more) {
                        // Same guard as the course link, applied to the article list link.
                        if (recommendBean != null && StringUtil.hasValue(recommendBean.getArticlesLink())) {
                            ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(recommendBean.getArticlesLink());
                        }
                        return null;
                    }
                    if (view.getId() == R.id.layout_menstruation_note
                            || view.getId() == R.id.tv_menstruation_feeling_note) {
                        // The editor needs a concrete day, so nothing happens until a cell is
                        // bound.
                        if (selectedCell == null) {
                            return null;
                        }
                        // The day's timestamp goes to the editor together with the current note.
                        // The edited note comes back through the callback in registerNoteResult.
                        int timestamp = selectedCell.getCustomDate().toZeoDateUnix();
                        Intent intent = new Intent(this, MenstruationNoteActivity.class);
                        intent.putExtra("KEY_FEELING_NOTE_DATE_TIMESTAMP", timestamp);
                        intent.putExtra("KEY_FEELING_NOTE_INFO_BEAN", noteBean);
                        noteLauncher.launch(intent);
                        return null;
                    }
                    if (view.getId() == R.id.tv_menstruation_month_mode) {
                        // Acts only while the year grid is open. The button is otherwise already
                        // showing month mode.
                        if (binding.calendarView.isYearSelectLayoutVisible()) {
                            binding.calendarView.closeYearSelectLayout();
                            updateModeSelection(false);
                        }
                        return null;
                    }
                    if (view.getId() == R.id.tv_menstruation_year_mode) {
                        if (binding.calendarView.isYearSelectLayoutVisible()) {
                            return null;
                        }
                        // Falls back to the calendar's current year when no select, month or year
                        // event has set selectedYear yet.
                        int targetYear = selectedYear > 0 ? selectedYear : binding.calendarView.getCurYear();
                        // 记录年份视图展开时的年份和月份
                        showYearModeYear = targetYear;
                        showYearModeMonth = selectedMonth;
                        binding.calendarView.showYearSelectLayout(targetYear);
                        updateModeSelection(true);
                        return null;
                    }

                    return null;
                });
    }

    public final void registerNoteResult() {
        // Uses the standard start-for-result contract. The callback is the only path by which the
        // note editor's output reaches this screen.
        noteLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled editor leaves the current note and panel untouched.
                        if (result.getResultCode() != RESULT_OK) return;
                        Intent data = result.getData();
                        MenstruationNoteBean infoBean = null;
                        if (data != null) {
                            // A missing extra, or one of another type, leaves infoBean null.
                            // refreshMenstruationNote then shows the empty "add note" prompt.
                            Serializable extra = data.getSerializableExtra("RESULT_FEELING_NOTE_INFO_BEAN");
                            if (extra instanceof MenstruationNoteBean) {
                                infoBean = (MenstruationNoteBean) extra;
                            }
                        }
                        refreshMenstruationNote(infoBean);
                    }
                }
        );
    }

    public final void initFeelingAdapters() {
        // Mood tags scroll in a single horizontal row.
        moodAdapter = new MenstruationMoodFeelingAdapter();
        getBinding().rvMenstruationMoodFeeling.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvMenstruationMoodFeeling.setAdapter(moodAdapter);

        boolean isTableMode = FoldUtil.isTabletActivity(this);
        bodyAdapter = new MenstruationBodyFeelingAdapter();
        // Body feelings use a grid with 8 columns on tablets and 4 otherwise. updateFeelingLayout
        // and resetScreenLayoutParams may later replace this layout manager.
        getBinding().rvMenstruationBodyFeeling.setLayoutManager(new GridLayoutManager(this, isTableMode ? 8 : 4));
        // The count check stops a repeated call from stacking spacing decorations, which would
        // double the gaps.
        if (getBinding().rvMenstruationBodyFeeling.getItemDecorationCount() == 0) {
            getBinding().rvMenstruationBodyFeeling.addItemDecoration(
                    new GridSpacingItemDecoration(
                            4,
                            DensityUtils.dpToPx(BaseApplication.mContext, 6f),
                            false,
                            false,
                            false, false
                    )
            );
        }
        getBinding().rvMenstruationBodyFeeling.setAdapter(bodyAdapter);
    }

    public final void initRecommendViews() {
        // The banner starts with an empty list. showRecommendInfo fills it later with setDatas.
        MenstruationCourseBannerAdapter courseBannerAdapter = new MenstruationCourseBannerAdapter(new ArrayList<>());
        courseBannerAdapter.setOnBannerListener((OnBannerListener<MenstruationRecommendCourseBean>) (data, position) -> {
            // A tap opens the course detail for the tapped item's course number. The constant is
            // passed through unchanged.
            CourseNavigator.navigateToCourseDetail(this, data.getCourseNo(), 1023);
        });
        binding.bannerMenstruationRecommendCourse.setAdapter(courseBannerAdapter)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setIndicatorHeight(DensityUtils.dpToPx(this, 6f))
                .setLoopTime(3000L)
                .setBannerRound(DensityUtils.dpToPx(this, 10f));

        // Banner 商品推广区域
        AdvertisementBannerAdapter productAdapter = new AdvertisementBannerAdapter(new ArrayList<>(), "经期");
        // The product banner is set up like the course banner but with larger corner rounding. Its
        // rows arrive through showRecommendProduct.
        binding.bannerMenstruationRecommendProduct.setAdapter(productAdapter)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setIndicatorHeight(DensityUtils.dpToPx(this, 6f))
                .setLoopTime(3000L)
                .setBannerRound(DensityUtils.dpToPx(this, 16f));

        articleAdapter = new MenstruationArticleAdapter();
        binding.rvMenstruationRecommendArticle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMenstruationRecommendArticle.setAdapter(articleAdapter);
        binding.rvMenstruationRecommendArticle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dp16 = DensityUtil.dpToPx(16);
                int dp8 = DensityUtil.dpToPx(8);
                // The first item gets a 16 dp left inset and the last a 16 dp right inset, and
                // every other item gets 8 dp on the right. With 3 articles, positions 0, 1 and 2
                // get (16, 8), (0, 8) and (0, 16) as left and right insets.
                outRect.set(parent.getChildAdapterPosition(view) == 0 ? dp16 : 0, 0, (parent.getChildAdapterPosition(view) == articleAdapter.getData().size() - 1) ? dp16 : dp8, 0);
            }
        });
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the knowledge article by its id, with the menstrual-home entry mode.
            CommunityRouter.openKnowledgeDetail(this, articleAdapter.getItem(position).getId(), KnowledgeEnterMode.KNOWLEDGE_MENSTRUAL_HOME);
        });

        sleepMeditationAdapter = new MenstruationSleepAdapter();
        binding.rvMenstruationSleepMeditation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMenstruationSleepMeditation.setAdapter(sleepMeditationAdapter);
        binding.rvMenstruationSleepMeditation.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dp16 = DensityUtil.dpToPx(16);
                int dp8 = DensityUtil.dpToPx(8);
                // Uses the same edge-inset rule as the article list, but measured against the
                // sleep adapter's size.
                outRect.set(parent.getChildAdapterPosition(view) == 0 ? dp16 : 0, 0, (parent.getChildAdapterPosition(view) == sleepMeditationAdapter.getData().size() - 1) ? dp16 : dp8, 0);
            }
        });
        sleepMeditationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item's unique code is appended to the fixed page address as a query
            // value, and the page opens in the web view.
            String link = "https://community.example/yogaNidra?hideNavbar=2&uniqueCode=" + sleepMeditationAdapter.getItem(position).getUniqueCode();
            WebViewNavigator.openMainWithType(this, link, 39);
        });
    }

    public final void initCalendar() {
        // The title and the range both come from the calendar's notion of the current date.
        int year = binding.calendarView.getCurYear();
        int month = binding.calendarView.getCurMonth();
        binding.calendarView.getCurDay();


        CalendarUtil.getMonthDaysCount(year, month);


        // Syncs the month and year buttons with whichever layout is showing when the screen opens.
        updateModeSelection(binding.calendarView.isYearSelectLayoutVisible());
        binding.tvMonth.setText(ResourceUtils.getFormattedString(R.string.menstruation_calendar_year_month_text, year, month));


        // 设置日历范围属性
        binding.calendarView.setRange(2018, 1, 1, year + 1, 12, 31);


        // 注册监听事件
        binding.calendarView.setOnMonthChangeListener(this);
        // Each listener points back to this activity. Registration happens before the presenter
        // loads data, as ordered in onCreate.
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnYearViewChangeListener(this);


        // Posted so the scroll runs after the calendar has been laid out. Scrolling before
        // measurement may not take effect.
        binding.calendarView.post(() -> binding.calendarView.scrollToCurrent());
    }


    @Override
    public void onDestroy() {
        // The presenter is cleared after the base class has run its own teardown.
        super.onDestroy();
        presenter.clear();
    }


    @Override
    public void syncCalender(List<MenstruationMonthBean> monthData) {
        Map<String, Calendar> map = new HashMap<>();
        // If a date appears in more than one month bean, the key from toString repeats and map.put
        // keeps the cell from the later month.
        for (int i = 0; i < monthData.size(); i++) {
            SparseArray<MenstruationMonthBean.CellState> cellStates = monthData.get(i).getCellStates();


            for (int i1 = 0; i1 < cellStates.size(); i1++) {
                MenstruationMonthBean.CellState cellState = cellStates.valueAt(i1);
                Calendar calendar = new Calendar();
                calendar.setYear(cellState.getCustomDate().getYear());
                calendar.setMonth(cellState.getCustomDate().getMonth());
                calendar.setDay(cellState.getCustomDate().getDay());
                Calendar.Scheme scheme = new Calendar.Scheme();
                scheme.setObj(cellState);
                calendar.addScheme(scheme);


                // The selected cell is swapped for the freshly built state object of the same
                // date. Later switch handling then works on the current record and index, not on a
                // stale object from before the refresh. When the day was selected before the first
                // records arrived (no scheme yet, so selectedCell stayed null), the selected day's
                // cell is taken here; otherwise the "period started" switch did nothing until
                // another day was tapped.
                if (selectedCell != null ? selectedCell.getCustomDate().toDateNum() == cellState.getCustomDate().toDateNum() : calendar.equals(selectedCalendar)) {
                    selectedCell = cellState;
                    updateSelectDateDescription();
                    // 刷新 Switch 状态为最新的状态对象
                    updateSwitchesForCell(selectedCell);
                }
                // The key comes from the Calendar's own string form, which is how setSchemeDate
                // matches keys to drawn days.
                map.put(calendar.toString(), calendar);
            }


        }
        // Replaces all previous schemes with the new map, so days missing from this sync lose
        // their cell objects.
        binding.calendarView.setSchemeDate(map);

        // The product and sleep sections are requested again after every calendar sync, not only
        // at startup.
        presenter.loadRecommendProduct();
        presenter.loadSleepMeditation();
    }


    @Override
    public void onMonthChange(int year, int month) {
        selectedYear = year;
        selectedMonth = month;

        // In the year grid the title shows only the year, so the month title is written only in
        // the month view.
        if (!binding.calendarView.isYearSelectLayoutVisible()) {
            binding.tvMonth.setText(
                    ResourceUtils.getFormattedString(
                            R.string.menstruation_calendar_year_month_text, year, month
                    )
            );
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stored for syncCalender, which uses it to bind the cell once records arrive for a day
        // that had no scheme at first.
        selectedCalendar = calendar;
        selectedYear = calendar.getYear();

        selectedMonth = calendar.getMonth();
        selectedDay = calendar.getDay();

        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // Only days carrying a scheme, meaning days built by syncCalender, can replace
        // selectedCell.
        if (schemes != null && !schemes.isEmpty()) {
            selectedCell = (MenstruationMonthBean.CellState) schemes.get(0).getObj();
        }
        // Updates both the header title and the panel's date label to the tapped day.
        binding.tvMonth.setText(ResourceUtils.getFormattedString(R.string.menstruation_calendar_year_month_text, calendar.getYear(), calendar.getMonth()));
        binding.tvMenstruationSelectDate.setText(ResourceUtils.getFormattedString(R.string.menstruation_calendar_month_day_text, calendar.getMonth(), calendar.getDay()));


        // Visibility is recomputed first, and then onClick updates the day panel from the bound
        // cell.
        updateBackTodayVisibility();
        onClick(selectedCell);
    }

    public final void updateModeSelection(boolean isYearMode) {


        // Exactly one of the two mode buttons is marked selected at any time.
        binding.tvMenstruationMonthMode.setSelected(!isYearMode);
        binding.tvMenstruationYearMode.setSelected(isYearMode);
    }

    public final void updateBackTodayVisibility() {
        boolean isCurrentSelection;
        // The year grid compares only the year. The month view needs year, month and day to match.
        // For example, with today's date selected the button is hidden, and picking another day in
        // the same month shows it.
        if (binding.calendarView.isYearSelectLayoutVisible()) {
            isCurrentSelection = selectedYear == binding.calendarView.getCurYear();
        } else {
            isCurrentSelection = selectedYear == binding.calendarView.getCurYear() &&
                    selectedMonth == binding.calendarView.getCurMonth() &&
                    selectedDay == binding.calendarView.getCurDay();
        }


        binding.tvBackToday.setVisibility(isCurrentSelection ? View.GONE : View.VISIBLE);

        // Courses depend on whether today is selected, so their visibility changes whenever the
        // selection does.
        updateCourseVisibility();

    }

    public final void updateCourseVisibility() {
        // Does nothing until recommendations have loaded.
        if (recommendBean != null) {

            boolean isCurrentSelection = selectedYear == binding.calendarView.getCurYear() && selectedMonth == binding.calendarView.getCurMonth() && selectedDay == binding.calendarView.getCurDay();
            List<MenstruationRecommendCourseBean> courses = recommendBean.getCourses();
            String courseTopicLink = recommendBean.getCourseTopicLink();

            // Courses appear only for today's date and a non-empty list. The "more" button also
            // needs a non-empty topic link.
            boolean showCourseGroup = courses != null && !courses.isEmpty() && isCurrentSelection;
            boolean showCourseMore = showCourseGroup && StringUtil.hasValue(courseTopicLink);

            binding.groupMenstruationRecommendCourse.setVisibility(showCourseGroup ? View.VISIBLE : View.GONE);
            binding.tvMenstruationRecommendCourseMore.setVisibility(showCourseMore ? View.VISIBLE : View.GONE);

        }

    }

    public final void updateSwitchesForCell(MenstruationMonthBean.CellState cell) {
        // Only one switch group is shown per cell. isShowStart picks the start group, which is
        // checked when the state is DAY_ONE. Otherwise the end group is shown, checked when the
        // state is DAY_THREE.
        if (cell == null) return;

        if (cell.isShowStart()) {
            // Throttle flags are cleared before the switch is set from code, so this refresh does
            // not count against the user's next tap.
            TouchAreaHelper.clearThrottleFlags();
            updateStartEndGroups(true);
            setStartSwitchChecked(cell.getState() == MenstruationCycleUtil.DAY_ONE);
        } else {
            TouchAreaHelper.clearThrottleFlags();
            updateStartEndGroups(false);
            setEndSwitchChecked(cell.getState() == MenstruationCycleUtil.DAY_THREE);
        }
    }

    /**
     * 更新开始/结束日期组的显示与隐藏
     */
    public final void updateStartEndGroups(boolean isStart) {
        // Exactly one of the two groups stays visible.
        binding.groupMenstruationStart.setVisibility(isStart ? View.VISIBLE : View.GONE);
        binding.groupMenstruationEnd.setVisibility(!isStart ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置开始日期 Switch 的选中状态
     */
    public final void setStartSwitchChecked(boolean checked) {
        // The field is written before the widget. The checked-change listener fires from
        // setChecked, reaches handleStartCheck, finds the field already equal and returns, so
        // syncing the switch from data never creates or deletes a record.
        startSwitchChecked = checked;
        binding.startSwitchView.setChecked(checked);
        FileLogger.debug("wenny", " setStartSwitchChecked end " + startSwitchChecked);
    }

    /**
     * 设置结束日期 Switch 的选中状态
     */
    public final void setEndSwitchChecked(boolean checked) {
        // Same ordering as the start setter: handleEndCheck sees the field already equal and
        // changes no record.
        endSwitchChecked = checked;
        binding.endSwitchView.setChecked(checked);
    }

    public final void updateSelectDateDescription() {
        // The day description comes from the shared calendar manager for the bound cell.
        String calendarDesc = MenstruationCalendarManager.getInstance().getCalendarDesc(selectedCell);
        binding.tvMenstruationSelectDateDescription.setText(calendarDesc);
    }

    public void onClick(MenstruationMonthBean.CellState cellState) {
        // The cell is stored even when it is null, so the note button and switch handlers then do
        // nothing.
        selectedCell = cellState;
        if (cellState == null) return;
        FileLogger.debug("wenny", " onClick  getCycleIndex = " + cellState);
        updateSelectDateDescription();
        // Days after today cannot be recorded. Both switch groups and both note views are hidden,
        // a "not allowed" label is shown, and no note or recommendation load starts.
        if (cellState.getCustomDate().toDateNum() > new CustomDate().toDateNum()) {
            binding.groupMenstruationStart.setVisibility(View.GONE);
            binding.groupMenstruationEnd.setVisibility(View.GONE);
            binding.tvMenstruationSelectDateRecordNotAllowed.setVisibility(View.VISIBLE);
            binding.groupMenstruationEditFeelingNote.setVisibility(View.GONE);
            binding.layoutMenstruationNote.setVisibility(View.GONE);
            return;
        }
        binding.tvMenstruationSelectDateRecordNotAllowed.setVisibility(View.GONE);


        // 更新开始/结束日期 Switch
        updateSwitchesForCell(selectedCell);


        // Recommendations are loaded only when today is selected, which matches
        // updateCourseVisibility showing courses only for today.
        if (cellState.getCustomDate().toDateNum() == new CustomDate().toDateNum()) {
            presenter.loadRecommendInfo();
        }
        // Every day up to and including today requests its note. The result arrives through
        // refreshMenstruationNote.
        presenter.loadMenstruationNote(cellState.getCustomDate().toZeoDateUnix());
    }


    /**
     * 处理【开始日期】Switch 状态变化。
     * <p>
     * case 1: 打开，且没有记录或选中位置不在已有记录之前 → 从选中日期开始计算经期
     * case 2: 打开，且后面还有记录 → 间隔足够则新增，否则弹窗确认是否修改下一条记录的开始日期
     * case 3: 关闭开始日期 → 删除该记录
     *
     * @param isOn true=打开开始日期, false=关闭开始日期
     */
    public final void handleStartCheck(boolean isOn) {
        // The mirror-field check drops the echo caused by setStartSwitchChecked. The field is
        // updated before any record work, so a later echo of the same value is also ignored.
        if (startSwitchChecked == isOn) return;
        if (selectedCell == null) return;
        startSwitchChecked = isOn;

        FileLogger.debug("wenny", " startCheckEvent " + isOn);
        List<MenstruationRecord> records = presenter.getRecords();
        MenstrualSetBean config = presenter.getMenstrualSet();
        // The record index chooses the branch. An index at or past the last record counts as "no
        // later record", and a smaller index means a later record exists at position + 1.
        int position = selectedCell.getRecordIndex();
        CustomDate selectedCustomDate = selectedCell.getCustomDate();
        // ── 打开开始日期 ────────────────────────────────────────
        if (isOn) {
            final CustomDate startCustomDate = selectedCustomDate;
            // case1: 没有经期记录，或选中位置在最后一条记录及之后
            if (records == null || records.size() == 0 || position >= records.size() - 1) {
                int endTime = 0;
                // Counts days inclusively from the start day to today. With days set to 5, a start
                // 3 days ago gives 4, so endTime stays 0 and the end is left open. A start 10 days
                // ago gives 11, which exceeds 5, so the end is set 4 days after the start,
                // covering 5 days in all.
                int daysOfToday = DateUtils2.daysBetween(startCustomDate.toZeoDateUnix(), new CustomDate().toZeoDateUnix()) + 1;
                if (daysOfToday > config.getDays()) {
                    endTime = DateUtils2.plusDaysSeconds(config.getDays() - 1, startCustomDate.toZeoDateUnix());

                }
                presenter.loadCalendar(startCustomDate.toZeoDateUnix(), endTime);
                return;
            }
            // case2: 后面还有记录 → 校验是否可新增开始日期
            if (position < records.size() - 1) {
                MenstruationRecord recordNextMentruationTime = records.get(position + 1);
                int interval = DateUtils2.daysBetween(selectedCustomDate.toZeoDateUnix(),
                        recordNextMentruationTime.getStartTime());
                FileLogger.debug("wenny", " onCheckedChanged  position = 是  间隔 = " + interval + " recordNext = " + recordNextMentruationTime);
                // A new period fits only if the gap to the next record's start is at least the
                // configured length plus DEFAULT_SPAN. Otherwise the user must choose whether to
                // move the next record instead.
                if (config.getDays() + MenstruationCycleUtil.DEFAULT_SPAN <= interval) {
                    int endTime = DateUtils2.plusDaysSeconds(config.getDays() - 1, startCustomDate.toZeoDateUnix());
                    presenter.loadCalendar(startCustomDate.toZeoDateUnix(), endTime);
                } else {
                    // The next record's start is multiplied by 1000 before formatting, while the
                    // selected day's label is built directly from its month and day fields.
                    String time1 = DateUtils2.formatMonthDay(recordNextMentruationTime.getStartTime() * 1000L);
                    String time2 = startCustomDate.getMonth() + "月" + startCustomDate.getDay() + "日";
                    FileLogger.debug("wenny", " onCheckedChanged  time1 = " + time1 + " time2 = " + time2);
                    // Flags are cleared before the dialog, so the cancel path's
                    // setStartSwitchChecked is not blocked by the throttle.
                    TouchAreaHelper.clearThrottleFlags();
                    showRecordConflictDialog(
                            time1,
                            time2,
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Confirming moves the next record's start back to the
                                    // selected day. The record object from the presenter's list is
                                    // changed and then saved.
                                    recordNextMentruationTime.setStartTime(startCustomDate.toZeoDateUnix());
                                    presenter.updateRecord(recordNextMentruationTime);
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Cancelling resets the switch and its field to off through
                                    // the field-first setter, so no delete follows.
                                    setStartSwitchChecked(false);
                                }
                            }
                    );
                }
            }
            // Every "switch on" path ends here, so the delete below runs only when the switch is
            // turned off.
            return;
        }

        // ── 关闭开始日期 → 删除该记录 ─────────────────────────────
        if (selectedCell.getRecord() != null) {
            presenter.deleteRecord(selectedCell.getRecord());
        }

    }

    /**
     * 处理【结束日期】Switch 状态变化。
     * <p>
     * 打开时把选中日期设为该记录的结束日期；关闭时只有最后一条记录在允许的情况下可清除结束日期，
     * 否则弹窗提示并恢复为打开状态。
     *
     * @param isOn true=打开结束日期, false=关闭结束日期
     */
    public final void handleEndCheck(boolean isOn) {
        // Same echo guard as handleStartCheck: setEndSwitchChecked writes the field first, so its
        // listener callback stops here.
        if (endSwitchChecked == isOn) return;
        if (selectedCell == null) return;
        endSwitchChecked = isOn;

        FileLogger.debug("wenny", " endCheckEvent " + isOn);

        MenstruationRecord record = selectedCell.getRecord();
        CustomDate selectedDate = selectedCell.getCustomDate();
        List<MenstruationRecord> records = presenter.getRecords();
        MenstrualSetBean config = presenter.getMenstrualSet();

        // ── 打开结束日期 ────────────────────────────────────────
        if (isOn) {
            // Turning the switch on makes the selected day the end of the cell's record and saves
            // it.
            record.setEndTime(selectedDate.toZeoDateUnix());
            presenter.updateRecord(record);
            return;
        }

        // ── 关闭结束日期 ────────────────────────────────────────
        // 判断是否是最后一条记录
        if (selectedCell.getRecordIndex() == records.size() - 1) {
            // Days from the record's start to today. It is compared with the configured cycle
            // period to decide whether the open-ended state may be kept.
            int towDaysDiss = DateUtils2.daysBetween(record.getStartTime(), new CustomDate().toZeoDateUnix());
            FileLogger.error("wenny", " endCheckEvent towDaysDiss " + towDaysDiss);
            // A record with no stored end (0 or less) may stay open while fewer than period days
            // have passed since its start. Later than that, the warning is shown and the switch
            // goes back on.
            if (record.getEndTime() <= 0) {
                if (towDaysDiss < config.getPeriod()) {
                    record.setEndTime(0);
                    presenter.updateRecord(record);
                } else {
                    showChangeEndTimeDialog();
                    // Restoring through the setter keeps the field and widget in step, so the
                    // resulting listener callback returns early.
                    setEndSwitchChecked(true);
                }
            } else {
                // With an end date stored, the switch is refused only when that end falls on the
                // selected day.
                CustomDate currentDateTime = new CustomDate(record.getEndTime());
                //判断是否是同一天
                if (currentDateTime.getYear() == selectedDate.getYear()
                        && currentDateTime.getMonth() == selectedDate.getMonth()
                        && currentDateTime.getDay() == selectedDate.getDay()) {
                    showChangeEndTimeDialog();
                    setEndSwitchChecked(true);
                }
            }
        } else {
            //不是最后一条记录则不能关闭
            showChangeEndTimeDialog();
            setEndSwitchChecked(true);
        }

    }


    /**
     * 月经日期有冲突时弹出确认对话框。
     * 用户点确认 → 执行 onSure 回调（如更新记录）；点取消 → 执行 onCancel 回调
     */
    public final void showRecordConflictDialog(String existingRecord, String conflictingRecord,
                                          Runnable onSure, Runnable onCancel) {
        // The title combines the existing record's date and the newly chosen date. The "no" button
        // dismisses the dialog and then runs onCancel, and the "yes" button dismisses it and then
        // runs onSure.
        Dialog dialog = new YmDialogYesNo(
                this.getContext(),
                String.format(this.getString(R.string.menstruation_dialog_title),
                        existingRecord, conflictingRecord))
                .setBtnNoText(this.getResources().getString(com.fenvatia.maiutils.R.string.btnCancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            onCancel.run();
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        }).setIsCanOutCanale(false)
                .setBtnYesText(this.getResources().getString(R.string.bind_sure), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    onSure.run();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }).createDialog();
        // A cancel, for example through the back key, also runs onCancel, so the start switch is
        // reset whenever the dialog closes without confirmation.
        dialog.setOnCancelListener(dialogInterface -> onCancel.run());
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 关闭结束日期时的警告对话框（只能设置为最后一天结束）。
     */
    public final void showChangeEndTimeDialog() {
        // An information-only dialog: the "no" button is hidden and the single button just
        // dismisses it. The caller re-checks the end switch itself.
        YmDialogYesNo dialog = new YmDialogYesNo(this, ResourceUtils.getString(R.string.menstruation_change_end_time_tip));
        dialog.setBtnNoVisible(false);
        dialog.setIsCanOutCanale(false);
        dialog.setBtnYesText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialogInterface, i) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public Context getContext() {
        // The presenter contract asks for a Context, and the activity itself is returned.
        return this;
    }

    public int getShowYearModeYear() {
        return showYearModeYear;
    }

    public int getShowYearModeMonth() {
        return showYearModeMonth;
    }

    @Override
    public void onBackPressed() {
        // While the year grid is open, back returns to the month view and keeps the activity open.
        // A second back press finishes it as usual.
        if (binding.calendarView.isYearSelectLayoutVisible()) {
            // 年份视图：收回到月份视图
            binding.calendarView.closeYearSelectLayout();
            updateModeSelection(false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * isYearView 与 isMonthView 不同时为 true 时视为年份视图，
     * 此时更新标题为年份，并高亮"按年"模式按钮。
     */
    @Override
    public void onYearViewChange(boolean isYearView, boolean isMonthView) {
        // When both flags are true, the title is left as it is and the month button is
        // highlighted. In any other combination, the title shows the selected or current year and
        // the year button is highlighted.
        boolean yearMode = isYearView && isMonthView;
        if (!yearMode) {
            int year = selectedYear > 0 ? selectedYear : binding.calendarView.getCurYear();
            binding.tvMonth.setText(
                    ResourceUtils.getFormattedString(
                            R.string.menstruation_calendar_year_text, year
                    )
            );
        }
        updateModeSelection(!yearMode);
        // The back-today rule depends on which layout is visible, so it is recomputed after every
        // layout switch.
        updateBackTodayVisibility();
    }

    @Override
    public void onYearChange(int year) {
        // Only the year changes here. The month and day keep their previous values for the
        // month-view comparison.
        selectedYear = year;
        if (binding.calendarView.isYearSelectLayoutVisible()) {
            binding.tvMonth.setText(
                    ResourceUtils.getFormattedString(
                            R.string.menstruation_calendar_year_text, year
                    )
            );
        }
        updateBackTodayVisibility();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (pendingMenstrualChange != -1) {
            // The pending change is posted once, when the user leaves the screen, instead of after
            // every edit.
            EventBus.getDefault().post(new StateHolders.CounterState(pendingMenstrualChange));
            pendingMenstrualChange = -1;
        }
    }

    @Override
    public void onMenstrulChange(int day) {
        // Overwrites any earlier value, so only the most recent day value is sent on pause.
        pendingMenstrualChange = day;
    }


    @Override
    public void refreshMenstruationNote(MenstruationNoteBean info) {
        // The bean is stored even when null, so the next editor launch starts from an empty note.
        this.noteBean = info;
        boolean hasNote = info != null;
        // Exactly one of the "add note" prompt and the note card is visible. With no note, the
        // card's three sections are also hidden.
        getBinding().groupMenstruationEditFeelingNote.setVisibility(hasNote ? View.GONE : View.VISIBLE);
        getBinding().layoutMenstruationNote.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        if (!hasNote) {
            getBinding().rvMenstruationMoodFeeling.setVisibility(View.GONE);
            getBinding().rvMenstruationBodyFeeling.setVisibility(View.GONE);
            getBinding().tvMenstruationDayFeeling.setVisibility(View.GONE);
            return;
        }
        String moodId = info.getMoodIds();
        // Mood and body ids are converted into display items. An empty result hides the matching
        // list.
        List<MenstruationMoodFeelingItem> moodItems = MenstruationMoodFeelingConverter.getSelectedMoodItems(moodId);
        if (moodAdapter != null) {
            moodAdapter.setList(moodItems);
        }
        getBinding().rvMenstruationMoodFeeling.setVisibility(moodItems.isEmpty() ? View.GONE : View.VISIBLE);
        List<MenstruationBodyFeelingItem> bodyItems = MenstruationBodyFeelingConverter.buildSelected(info.getBodyFeelIds());
        if (bodyAdapter != null) {
            bodyAdapter.setList(bodyItems);
        }
        getBinding().rvMenstruationBodyFeeling.setVisibility(bodyItems.isEmpty() ? View.GONE : View.VISIBLE);
        String content = info.getPerception();
        // The text line is shown only for non-empty content, but its text is set in either case.
        getBinding().tvMenstruationDayFeeling.setVisibility(StringUtil.hasValue(content) ? View.VISIBLE : View.GONE);
        getBinding().tvMenstruationDayFeeling.setText(content);

        // 动态更新布局：若心情标签和身体感受均不为空且不超过三个，则单行展示
        boolean moodAndBodyOneRow = !moodItems.isEmpty() && moodItems.size() <= 3
                && !bodyItems.isEmpty() && bodyItems.size() <= 3;
        updateFeelingLayout(moodAndBodyOneRow);
    }

    /**
     * 根据心情标签和身体感受的行数动态调整布局。
     * <p>
     * 单行展示（moodAndBodyOneRow = true）：
     * <ul>
     *   <li>心情标签：自适应宽度</li>
     *   <li>身体感受：挂到心情标签右侧，间距 4dp</li>
     * </ul>
     * <p>
     * 多行展示（moodAndBodyOneRow = false）：
     * <ul>
     *   <li>心情标签：拉伸至右侧 parent</li>
     *   <li>身体感受：挂接左侧 parent，上方紧贴心情标签，间距 4dp</li>
     * </ul>
     */
    public final void updateFeelingLayout(boolean moodAndBodyOneRow) {
        // 1. 调整心情标签 RecyclerView 宽度：单行自适应，多行拉伸填充
        ConstraintLayout.LayoutParams moodLp =
                (ConstraintLayout.LayoutParams) getBinding().rvMenstruationMoodFeeling.getLayoutParams();
        // A width of 0 means match-constraint, so in the stacked layout the mood list spans the
        // space between its start and end constraints.
        moodLp.width = moodAndBodyOneRow
                ? ConstraintLayout.LayoutParams.WRAP_CONTENT
                : 0;  // 0dp = MATCH_CONSTRAINT（拉伸填充约束范围）
        getBinding().rvMenstruationMoodFeeling.setLayoutParams(moodLp);

        // The body list scrolls horizontally in one row and uses a grid otherwise. A new layout
        // manager is created on each call.
        if (moodAndBodyOneRow) {
            getBinding().rvMenstruationBodyFeeling.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            boolean isTableMode = FoldUtil.isTabletActivity(this);
            getBinding().rvMenstruationBodyFeeling.setLayoutManager(new GridLayoutManager(this, isTableMode ? 8 : 4));
        }
        // 2. 重新约束身体感受 RecyclerView 的方向
        ConstraintSet set = new ConstraintSet();
        // Cloning the current constraints means only the edges cleared below change, and every
        // other constraint in the note card stays as it was.
        set.clone(getBinding().layoutMenstruationNote);

        int moodId = R.id.rv_menstruation_mood_feeling;
        int bodyId = R.id.rv_menstruation_body_feeling;

        // 清除可能已有的约束
        set.clear(moodId, ConstraintSet.END);
        set.clear(bodyId, ConstraintSet.START);
        set.clear(bodyId, ConstraintSet.TOP);
        set.clear(bodyId, ConstraintSet.BOTTOM);

        if (moodAndBodyOneRow) {
            // 单行：身体感受挂到心情标签右侧
            set.connect(moodId, ConstraintSet.END, bodyId, ConstraintSet.START);
            set.connect(bodyId, ConstraintSet.START, moodId, ConstraintSet.END);
            set.connect(bodyId, ConstraintSet.TOP, moodId, ConstraintSet.TOP);
            set.connect(bodyId, ConstraintSet.BOTTOM, moodId, ConstraintSet.BOTTOM);
            // 间距：左侧 4dp，上方 6dp
            set.setMargin(bodyId, ConstraintSet.START, DensityUtil.dpToPx(4f));
            set.setMargin(bodyId, ConstraintSet.TOP, DensityUtil.dpToPx(6f));
            // END margin 与 TOP gone margin 置 0
            set.setMargin(bodyId, ConstraintSet.END, 0);
            set.setGoneMargin(bodyId, ConstraintSet.TOP, 0);
        } else {
            // 多行：心情标签拉伸至右侧 parent；身体感受挂接左侧 parent，上方紧贴心情标签
            set.connect(moodId, ConstraintSet.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.END);
            set.connect(bodyId, ConstraintSet.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.START);
            set.connect(bodyId, ConstraintSet.TOP, moodId, ConstraintSet.BOTTOM);
            // 间距：左侧 10dp，上方 4dp
            set.setMargin(bodyId, ConstraintSet.START, DensityUtil.dpToPx(10f));
            set.setMargin(bodyId, ConstraintSet.TOP, DensityUtil.dpToPx(4f));
            // 右侧 margin 10dp
            set.setMargin(bodyId, ConstraintSet.END, DensityUtil.dpToPx(10f));
            set.setGoneMargin(bodyId, ConstraintSet.TOP, DensityUtil.dpToPx(18f));
        }

        // Applies the edited constraints together with the margins set above.
        set.applyTo(getBinding().layoutMenstruationNote);
    }

    @Override
    public void showRecommendInfo(MenstruationRecommendBean data) {
        // Stored before the visibility checks, because updateCourseVisibility reads the field. A
        // null result leaves every section as it was.
        this.recommendBean = data;
        if (data != null) {
            List<MenstruationRecommendCourseBean> banners = data.getCourses();
            List<MenstruationRecommendArticleBean> articles = data.getArticles();
            String articleMoreLink = data.getArticlesLink();

            // The article section needs a non-empty list, and its "more" button also needs a
            // non-empty link.
            boolean showArticleGroup = articles != null && !articles.isEmpty();
            boolean showArticleMore = showArticleGroup && StringUtil.hasValue(articleMoreLink);
            binding.groupMenstruationRecommendArticle.setVisibility(showArticleGroup ? View.VISIBLE : View.GONE);
            binding.tvMenstruationRecommendArticleMore.setVisibility(showArticleMore ? View.VISIBLE : View.GONE);

            updateCourseVisibility();

            // Course data reaches the banner whether or not its group is visible. Visibility is
            // decided only by updateCourseVisibility.
            binding.bannerMenstruationRecommendCourse.setDatas(banners);
            articleAdapter.setList(articles);
        }
    }

    @Override
    public void showRecommendProduct(AdvertisementBean data) {
        // A null result leaves the product section unchanged. Otherwise it is shown only when
        // there are rows.
        if (data != null) {
            List<AdvertisementChildBean> rows = data.getRows();
            binding.groupMenstruationRecommendProduct.setVisibility(rows != null && !rows.isEmpty() ? View.VISIBLE : View.GONE);
            binding.bannerMenstruationRecommendProduct.setDatas(rows);
        }
    }

    @Override
    public void showSleepMeditation(List<MenstruationSleepMeditationBean> data) {
        // A null or empty list hides the section, but the list is still passed to the adapter.
        boolean hasData = data != null && !data.isEmpty();
        binding.groupMenstruationSleepMeditation.setVisibility(hasData ? View.VISIBLE : View.GONE);

        sleepMeditationAdapter.setList(data);
    }

    @Override
    public void resetScreenLayoutParams(boolean isTablet) {
        // Runs when the screen size class changes. Only an existing grid is rebuilt with the new
        // column count, so a single-row horizontal body list is left alone.
        super.resetScreenLayoutParams(isTablet);
        if (binding.rvMenstruationBodyFeeling.getLayoutManager() instanceof GridLayoutManager) {
            binding.rvMenstruationBodyFeeling.setLayoutManager(new GridLayoutManager(this, isTablet ? 8 : 4));
        }
        // The open year grid is refreshed so its layout follows the new screen size.
        if (binding.calendarView.isYearSelectLayoutVisible()) {
            binding.calendarView.refreshYearSelectLayout();
        }
    }

    public void showComfirmDialog() {
        // Ignores the call while a dialog from an earlier call is still open. The dismiss callback
        // passed below clears the flag.
        if (!isComfirmDialogShowing) {

            isComfirmDialogShowing = true;
            BaseDialogFragment baseDialogFragment = BottomTipDialog.newWithDismissListener(
                    null,
                    false,
                    0,
                    false,
                    ResourceUtils.getString(R.string.menstruation_report_dialog_title),
                    null,
                    ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.iknow),
                    null,
                    Gravity.CENTER,
                    true,
                    false,
                    false,
                    true,
                    null,
                    null,
                    false,
                    () -> {
                        isComfirmDialogShowing = false;
                    }
            );

            // The fragment is shown only while the activity is not finishing.
            if (!isFinishing()) {
                FileLogger.error("owen", "showComfirmDialog。。。。");
                baseDialogFragment.show(getSupportFragmentManager(), "showComfirmDialog");
            }

        }
    }
}
