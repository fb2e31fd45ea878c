/*
 * Shows a one-month sign-in calendar built from a header row of seven weekday labels, a 1-pixel
 * divider, 31 reusable day cells and a Today button, all created once in the constructor.
 * populateMonth re-tags the same cells with yyyyMMdd strings for the displayed month, hides days
 * past the month's end and styles each cell against today's tag. onMeasure and onLayout then place
 * the cells in a Monday-first grid using firstWeekdayOffset, which computeMonthLayout sets. One
 * shared click handler tells day cells from the Today button by their tags and reports the chosen
 * date to the listener, while updateDayItem pushes per-day progress or arc state into the
 * displayed month's cells, found by the same tag.
 */
package com.fenvatia.scale.ui.activity.healthsignin.calendar;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import app.date.DensityUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class HealthSignInCalendarFrameLayout extends FrameLayout {

    private final static String TAG = "TrueLies" + HealthSignInCalendarFrameLayout.class.getName();

    // 构造函数中赋值
    private Context context = null;

    // 每个月的第一天是星期几
    private int firstWeekdayOffset = 0;

    // 每个月总共有多少天
    private int daysInMonth = 0;

    private int spareInt = 0;

    private int spareIntTwo = 0;

    // 整屏的宽
    private int screenWidth = 0;

    // 整屏的高
    private int screenHeight = 0;

    // 今天的年份
    private int todayYear = 0;

    // 今天的月份
    private int todayMonth = 0;

    // 当前显示的年份
    private int currentYear = 0;

    // 当前显示的月份
    private int currentMonth = 0;

    // 当前选中的天
    private int selectedDay = 0;

    // 今天的天数
    private int todayDay = 0;

    // 日历最大格子数量
    private int maxCells = 31;

    /**
     * Makes initDimensions run its dp conversions only once per instance.
     */
    private boolean dimensionsInitialized = false;

    // 返回今天的按钮
    private TextView todayView = null;

    /**
     * Cell holding today's date, set whenever populateMonth shows today's month; it is not cleared
     * when another month is shown.
     */
    private HealthSignInCalendarItemView selectedItemView = null;

    // 头部星期高度
    private int headerHeight = 0;

    // 最大行数
    private int maxRow = 0;

    // 头部外边距
    private int topPadding = 0;

    // 每个格子左右的内边距
    private int horizontalPadding = 0;

    // 两侧外边距
    private int sidePadding = 0;

    // 每个格子上下的内边距
    private int rowSpacing = 0;

    // 日历的最小格子宽度
    private int itemWidth = 0;

    /**
     * Day cell currently drawn as selected, or null after Today is clicked; because the same cell
     * views are reused for every month, this view carries the same day number whenever clickedYear
     * and clickedMonth are displayed again.
     */
    private View lastClickedView = null;

    /**
     * Year and month of the last clicked cell; populateMonth restores the selected look only while
     * this month is on screen.
     */
    private int clickedYear = 0;

    private int clickedMonth = 0;

    // 今天的标签
    private String todayTag = null;

    /**
     * Cells of the displayed month keyed by their yyyyMMdd tag, rebuilt by each populateMonth
     * call; updateDayItem can only redraw dates found here.
     */
    private Map<String, HealthSignInCalendarItemView> itemViewMap = null;

    /**
     * Day data pushed through updateDayItem, keyed like itemViewMap; emptied at the start of every
     * populateMonth.
     */
    private Map<String, CalendarDateModel> itemDataMap = null;

    /**
     * True when the displayed month is judged earlier than today's month; nextMonth only moves
     * forward while it is true.
     */
    private boolean pastMonth = false;

    /**
     * Both gaps are added to the measured height, and footerGap is also the Today button's
     * distance from the bottom edge.
     */
    private int headerGap = 0;

    private int footerGap = 0;

    // Today按钮的宽度
    private int todayWidth = 0;

    // Today按钮的高度
    private int todayHeight = 0;

    // 日历的高度
    private int measuredHeight = 0;

    // 每天的点击监听
    private OnCalendarItemClickListener listener = null;

    // 每周天数
    private int daysPerWeek = 7;

    // 周一至周日
    private String[] weekLabels = {
        this.getResources().getString(R.string.health_sign_in_week_one),
        this.getResources().getString(R.string.health_sign_in_week_two),
        this.getResources().getString(R.string.health_sign_in_week_three),
        this.getResources().getString(R.string.health_sign_in_week_four),
        this.getResources().getString(R.string.health_sign_in_week_five),
        this.getResources().getString(R.string.health_sign_in_week_six),
        this.getResources().getString(R.string.health_sign_in_week_seven),
    };

    public HealthSignInCalendarFrameLayout(Context context) {
        this(context, (AttributeSet) null);
        this.context = context;
    }

    public HealthSignInCalendarFrameLayout(Context context,
                                           @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HealthSignInCalendarFrameLayout(Context context,
                                           @Nullable AttributeSet attrs, int defStyle) {
        // context is assigned before the init calls because dpToPx and initCalendarState read the
        // field; the one- and two-argument constructors reach this one first, so their own
        // assignments repeat it.
        super(context, attrs, defStyle);
        this.context = context;
        setBackgroundColor(Color.WHITE);

        // 初始化大小
        initDimensions();

        // 初始化日历状态
        initCalendarState();

        // 星期、线、日历按钮、Today按钮等构造
        buildCalendar();

        // 默认显示今天, Today按钮半透明
        todayView.setAlpha(0.3f);
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Converts the fixed dp spacings to pixels for the current density, e.g. at density 3
     * dpToPx(50) gives 150 for headerHeight.
     */
    private void initDimensions() {
        if (!dimensionsInitialized) {
            dimensionsInitialized = true;

            headerHeight = dpToPx(50);

            horizontalPadding = dpToPx(17);

            sidePadding = dpToPx(19);

            rowSpacing = dpToPx(13);

            topPadding = dpToPx(12);

            todayWidth = dpToPx(60);

            todayHeight = dpToPx(27);

            headerGap = dpToPx(13);

            footerGap = dpToPx(13);
        }
    }

    private void initCalendarState() {

        // Screen size in pixels is read once here; onMeasure uses screenWidth as the view's width
        // whatever the parent allows.
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        itemViewMap = new HashMap<>();
        itemDataMap = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        todayYear = year;
        todayMonth = month;
        todayDay = day;
        // A day counts as selected from the start, so getCurrentDay returns today's day before any
        // click.
        selectedDay = day;

        // 每个月的第一天是星期几; 每个月总共有多少天
        computeMonthLayout(todayYear, todayMonth);

        // Counts the rows needed after the first, partial week: for a 30-day month starting on
        // Thursday (offset 4), spareDays = 30 - 3 = 27, remainder 6, so maxRow = 27 / 7 + 1 = 4.
        int spareDays = daysInMonth - (daysPerWeek - firstWeekdayOffset);
        int spareWeeks = spareDays % daysPerWeek;
        maxRow = spareWeeks > 0 ? spareDays / daysPerWeek + 1 : spareDays / daysPerWeek;

        Log.e(TAG, "mMaxRow--->" + maxRow);
    }

    /**
     * Child order created here is relied on later: 7 week labels, the divider, 31 day cells in
     * ascending order, then the Today button. populateMonth numbers cells by their position and
     * onLayout gives week labels columns in the order met, and populateMonth must run last because
     * it walks the cells just added.
     */
    private void buildCalendar() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        StringBuffer dateTagStringBuffer = new StringBuffer();
        dateTagStringBuffer.append(year);
        // Month and day are zero-padded to two digits so tags compare as integers in date order.
        dateTagStringBuffer.append("" + (month < 10 ? "0" + month : month));
        dateTagStringBuffer.append("" + (day < 10 ? "0" + day : day));

        // 今天的标签, 示例: 20181103
        todayTag = dateTagStringBuffer.toString();

        // 星期
        addWeekLabels();

        // 线
        addDivider();

        // 日历按钮
        addDayItems();

        // Today按钮
        addTodayButton();

        // 刷新
        populateMonth(year, month);
    }

    private void addWeekLabels() {
        TextView weekLabel = null;
        for (int i = 0; i < weekLabels.length; i++) {
            weekLabel = new TextView(context);
            weekLabel.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Week labels get tags "0" to "6" and no click listener; onLayout tells them from the
            // Today button only by its "today" tag.
            weekLabel.setTag(String.valueOf(i));
            weekLabel.setText(weekLabels[i]);
            weekLabel.setTextSize(12);
            addView(weekLabel);
        }
    }

    private void addDivider() {
        ImageView divider = new ImageView(context);
        // One pixel high; onLayout stretches it across the screen width at the bottom of the
        // header.
        divider.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#999999"));
        addView(divider);
    }

    private void addDayItems() {
        // Always creates maxCells (31) cells, enough for any month; populateMonth hides the
        // surplus and relabels the rest.
        for (int i = 0; i < maxCells; i++) {
            // setCompactMode(false) switches each cell to its larger size before the text size is
            // set.
            HealthSignInCalendarItemView itemView = new HealthSignInCalendarItemView(context);
            itemView.setCompactMode(false)
                    .setText(String.valueOf(i + 1))
                    .setTextSize(16)
                    .refresh();
            // All cells share clickHandler, which reads the date from the clicked cell's tag.
            itemView.setOnClickListener(clickHandler);
            addView(itemView);
        }
    }

    private void addTodayButton() {
        todayView = new TextView(context);
        todayView.setGravity(Gravity.CENTER);
        // The "today" tag is how clickHandler and onLayout recognise this view.
        todayView.setTag("today");
        LayoutParams params = new FrameLayout.LayoutParams(todayWidth, todayHeight);
        params.gravity = Gravity.CENTER;
        todayView.setLayoutParams(params);
        todayView.setText(context.getString(R.string.health_sign_in_come_today));
        todayView.setTextColor(Color.parseColor("#4a90e2"));
        todayView.setBackgroundResource(R.drawable.health_sign_in_calendar_toady_selector);
        todayView.setOnClickListener(clickHandler);
        addView(todayView);
    }

    private void populateMonth(int year, int month) {

        // Both maps are emptied, so per-day data given through updateDayItem must be given again
        // after every month change.
        itemViewMap.clear();
        itemDataMap.clear();

        // 年月小于当前
        pastMonth = (month < todayMonth || year < todayYear);

        // 年
        currentYear = year;

        // 月
        currentMonth = month;

        // 每月第一天是星期几、每月天数
        computeMonthLayout(year, month);

        // 多余的格子数
        int spareCells = maxCells - daysInMonth;

        // 今天的标签, 示例: 20181103
        int currentProgressTag = Integer.parseInt(todayTag);
        // Days are numbered from 1 in child order, counting only day cells and passing over
        // labels, divider and Today button by type.
        int childCount = getChildCount();
        int day = 1;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof HealthSignInCalendarItemView) {
                HealthSignInCalendarItemView itemView = (HealthSignInCalendarItemView) child;
                StringBuffer sb = new StringBuffer();
                sb.append(year);
                sb.append("" + (month < 10 ? "0" + month : month));
                sb.append("" + (day < 10 ? "0" + day : day));
                itemView.setTag(sb.toString());
                // Hides cells past the month's end: day + spareCells > 31 holds exactly when day >
                // daysInMonth, e.g. in a 28-day February spareCells is 3, so day 29 gives 32 and
                // is hidden.
                if (day + spareCells > maxCells) {
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }

                CalendarDateModel dateModel = itemDataMap.get(sb.toString());
                // Tags compare as yyyyMMdd integers, so 20181104 > 20181103 marks a later date:
                // future days get grey text and no arc, today gets the outlined arc, past days get
                // dark text.
                if (Integer.parseInt(sb.toString()) > currentProgressTag) {
                    itemView.setArcState(HealthSignInCalendarItemView.ARC_DISABLE)
                            .setText(String.valueOf(day))
                            .setTextColor(Color.parseColor("#888888"))
                            .refresh();
                } else if (currentProgressTag == Integer.parseInt(sb.toString())) {
                    itemView.setArcState(HealthSignInCalendarItemView.ARC_NORMAL)
                            .setTextColor(Color.TRANSPARENT)
                            .setText(String.valueOf(day))
                            .refresh();
                    selectedItemView = itemView;
                } else {
                    // Of the two setTextColor calls the later one, #323232, is the colour kept.
                    itemView.setArcState(HealthSignInCalendarItemView.ARC_DISABLE)
                            .setTextColor(Color.TRANSPARENT)
                            .setTextColor(Color.parseColor("#323232"))
                            .setText(String.valueOf(day))
                            .refresh();
                }

                if (dateModel != null) {
                    itemView.setProgress(dateModel.getProgress())
                            .setDotColor(dateModel.getDotColor())
                            .refresh();
                } else {
                    itemView.setShowDot(false).refresh();
                }

                itemViewMap.put(sb.toString(), itemView);
                day++;
            }
        }

        // Reapplies the selected look to the clicked cell only when its month is on screen, since
        // the styling above has just reset every cell.
        if (lastClickedView != null) {
            if (year == clickedYear && month == clickedMonth) {
                Log.e(TAG, "mCurrentTag---->" + todayTag
                        + "---->mHistoryClickView.getTag()" + lastClickedView.getTag());
                ((HealthSignInCalendarItemView) lastClickedView).setArcState(HealthSignInCalendarItemView.ARC_SELECTED)
                        .setTextColor(Color.WHITE)
                        .refresh();
            }
        }

        // Layout must be redone because firstWeekdayOffset, and with it every cell's row and
        // column and the measured height, may have changed.
        requestLayout();
    }

    //下一个月日历日期刷新
    public void nextMonth() {
        // Starting from today's month, stepping forward stops there because that month is not
        // flagged as past; December rolls over to January of the next year.
        if (pastMonth) {
            if (currentMonth == 12) {
                currentYear++;
                currentMonth = 1;
            } else {
                currentMonth++;
            }
            populateMonth(currentYear, currentMonth);
        }
    }

    //上一个月日历日期刷新
    public void previousMonth() {
        // No lower bound: January rolls back to December of the previous year.
        if (currentMonth == 1) {
            currentYear--;
            currentMonth = 12;
        } else {
            currentMonth--;
        }
        populateMonth(currentYear, currentMonth);
    }

    /**
     * 修改日历数据
     *
     * @param data        数据
     * @param currentYear 为 true 时更新圆环状态, 否则更新进度
     */
    public void updateDayItem(CalendarDateModel data, boolean currentYear) {
        // The boolean parameter shadows the currentYear field. isToday is true only when data is
        // for today. In that case the Today button fades to 0.3 and today's cell keeps how it is
        // drawn. Any other date makes the button fully opaque.
        boolean isToday = false;

        // data is dereferenced without a null check, so it must not be null.
        if (currentYear) {
            if (data.getYear() == todayYear) {
                if (data.getMonth() == todayMonth) {
                    if (data.getDay() == todayDay) {
                        isToday = true;
                        todayView.setAlpha(0.3f);
                    } else {
                        isToday = false;
                        todayView.setAlpha(1f);
                    }
                } else {
                    isToday = false;
                    todayView.setAlpha(1f);
                }
            } else {
                isToday = false;
                todayView.setAlpha(1f);
            }
        } else {
            isToday = false;
        }

        // Builds the same zero-padded yyyyMMdd key as the cell tags; the data is stored even when
        // no cell of the displayed month matches.
        StringBuffer sb = new StringBuffer();
        sb.append(data.getYear());
        sb.append("" + (data.getMonth() < 10 ? "0" + data.getMonth() : data.getMonth()));
        sb.append("" + (data.getDay() < 10 ? "0" + data.getDay() : data.getDay()));
        itemDataMap.put(sb.toString(), data);

        HealthSignInCalendarItemView itemView = itemViewMap.get(sb.toString());
        timber.log.Timber.e("sb.toString() - " + sb.toString());
        // Only cells of the displayed month are in itemViewMap, so data for any other month is not
        // drawn here.
        if (itemView != null) {
            if (sb.toString().equals(itemView.getTag().toString())) {
                if (currentYear) {
                    if (!isToday) {
                        itemView.setArcState(data.getArcState()).setDotColor(data.getDotColor())
                                .setTextColor(Color.WHITE)
                                .refresh();
                    }
                } else {
                    itemView.setProgress(data.getProgress())
                            .setDotColor(data.getDotColor())
                            .refresh();
                }
            }
        }
    }

    /**
     * Clearing lastClickedView first stops populateMonth from redrawing an old selection;
     * selectedDay is left as it was.
     */
    private void onTodayClicked() {
        lastClickedView = null;
        populateMonth(todayYear, todayMonth);
        if (listener != null) {
            listener.onDateSelected(todayYear, todayMonth, todayDay);
        }
    }

    private OnClickListener clickHandler = new OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            // The Today button is recognised by its tag before any tag is parsed as a number.
            if (tag.toString().equals("today")) {
                onTodayClicked();
            } else {
                int currentProgressTag = Integer.parseInt(todayTag);
                // Cells dated after today ignore clicks.
                if (Integer.parseInt(v.getTag().toString()) > currentProgressTag) {
                    return;
                }
                // Returns the previous selection to the outlined arc if it is today's cell,
                // otherwise to the no-arc state.
                if (lastClickedView != null) {
                    if (lastClickedView instanceof HealthSignInCalendarItemView) {
                        ((HealthSignInCalendarItemView) lastClickedView).setArcState(
                                todayTag.equals(lastClickedView.getTag())
                                        ? HealthSignInCalendarItemView.ARC_NORMAL
                                        : HealthSignInCalendarItemView.ARC_DISABLE)
                                .setTextColor(Color.TRANSPARENT)
                                .refresh();
                    }
                }
                if (v instanceof HealthSignInCalendarItemView) {
                    String tagStr = v.getTag().toString();
                    // Splits the yyyyMMdd tag: "20181103" gives year 2018, month 11 and day 3,
                    // since parseInt drops the leading zero; this needs a four-digit year.
                    clickedYear = Integer.parseInt(tagStr.substring(0, 4));
                    clickedMonth = Integer.parseInt(tagStr.substring(4, 6));
                    selectedDay = Integer.parseInt(tagStr.substring(6, tagStr.length()));
                    ((HealthSignInCalendarItemView) v).setArcState(HealthSignInCalendarItemView.ARC_SELECTED)
                            .setTextColor(Color.WHITE)
                            .refresh();
                    lastClickedView = v;
                    if (listener != null) {
                        listener.onDateSelected(clickedYear, clickedMonth, selectedDay);
                    }
                }
            }
        }
    };

    /**
     * 计算某月第一天是星期几及该月天数
     *
     * @param year
     * @param month
     */
    private void computeMonthLayout(int year, int month) {
        // Sets day 1 of the month and reads its weekday: DAY_OF_WEEK runs Sunday = 1 to Saturday =
        // 7, so after subtracting 1 Sunday becomes 0 and is moved to 7, giving Monday = 1 through
        // Sunday = 7 to match the week labels.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int sDOW = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (sDOW == 0) {
            firstWeekdayOffset = daysPerWeek;
        } else {
            firstWeekdayOffset = sDOW;
        }

        // getActualMaximum gives 28 or 29 for February depending on the year.
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children must be measured before the loop reads a day cell's measured size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int itemHeight = 0;
        int childCount = getChildCount();
        // All day cells share one size, so the first one found is enough.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof HealthSignInCalendarItemView) {
                itemWidth = child.getMeasuredWidth();
                itemHeight = child.getMeasuredHeight();
                break;
            }
        }

        // Rows are counted for 31 cells whatever the month length: a month starting on Sunday
        // (offset 7) gives 6 + 31 = 37 positions, 5 full weeks plus 2, so 6 rows; starting on
        // Monday gives 31, so 5 rows.
        int totalMonthDays = firstWeekdayOffset - 1 + maxCells;
        int totalMonthWeeks = totalMonthDays / daysPerWeek;
        if (totalMonthDays % daysPerWeek > 0) {
            totalMonthWeeks++;
        }

        measuredHeight = headerHeight + totalMonthWeeks * (rowSpacing + itemHeight)
                + todayHeight + headerGap + footerGap;

        // Width is always the screen width, ignoring the parent's measure spec.
        setMeasuredDimension(screenWidth, measuredHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.e(TAG, "ChildrenLength--->" + getChildCount());

        int childCount = getChildCount();
        // This local column width shadows the itemWidth field set in onMeasure: screen width minus
        // both side paddings, divided by 7.
        int itemWidth = (DensityUtils.getScreenSize().x - sidePadding * 2) / daysPerWeek;

        int mDayIndex = 0;
        int weekIndex = 0;
        for (int i = 0; i < childCount; i++) {

            int currentRow = 0;
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (child instanceof HealthSignInCalendarItemView) {
                // Position counted from the grid's top-left: a month starting on Wednesday (offset
                // 3) puts day 1 at position 2, row 0, column 3, and day 6 at position 7, row 1,
                // column 1.
                int dayPosition = firstWeekdayOffset - 1 + mDayIndex;
                currentRow = dayPosition / daysPerWeek;
                // 列号, 从1开始
                int column = (dayPosition + daysPerWeek) % daysPerWeek + 1;

                // Centres the cell in its column, whose centre is at itemWidth * column -
                // itemWidth / 2.
                int cl = itemWidth * column - itemWidth / 2 - cw / 2;
                // Rows start below the header plus topPadding, each one rowSpacing plus the cell
                // height tall.
                int ct = (rowSpacing + ch) * currentRow;

                child.layout(
                        horizontalPadding + cl,
                        topPadding + headerHeight + ct,
                        horizontalPadding + itemWidth * column - itemWidth / 2 + cw / 2,
                        headerHeight + topPadding + ct + ch
                );

                mDayIndex++;
            } else {
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    // The Today button sits at the bottom right, inset by horizontalPadding and
                    // footerGap from the measured edges.
                    if (textView.getTag() != null && textView.getTag().toString().equals("today")) {
                        child.layout(
                                screenWidth - cw - horizontalPadding,
                                measuredHeight - ch - footerGap,
                                screenWidth - horizontalPadding,
                                measuredHeight - footerGap
                        );
                    } else {
                        // Week labels are met in the order added, so weekIndex 1 to 7 lines each
                        // label up with the day column of the same number, centred vertically in
                        // the header.
                        weekIndex++;
                        child.layout(
                                horizontalPadding + itemWidth * weekIndex - itemWidth / 2 - cw / 2,
                                headerHeight - headerHeight / 2 - ch / 2,
                                horizontalPadding + itemWidth * weekIndex - itemWidth / 2 + cw / 2,
                                headerHeight - headerHeight / 2 + ch / 2
                        );
                    }
                } else if (child instanceof ImageView) {
                    // The divider spans the full screen width just below the header.
                    child.layout(
                            0,
                            headerHeight,
                            screenWidth,
                            headerHeight + 1
                    );
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 17 dp at density 2.75 gives
     * 46.75 + 0.5, so 47.
     */
    public int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding, using scaledDensity so the user's font scale is included.
     */
    public int spToPx(float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public boolean isPastMonth() {
        return pastMonth;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    /**
     * Returns the last clicked day, or today's day if no cell has been clicked; the Today button
     * does not change it.
     */
    public int getCurrentDay() {
        return selectedDay;
    }

    // 日历按钮点击监听接口
    public interface OnCalendarItemClickListener {
        /**
         * month runs from 1 to 12.
         */
        void onDateSelected(int year, int month, int day);
    }
}
