/*
 * Shows a seven-column strip of days around today within the plan, with one day highlighted.
 * setData picks the window from how far the plan's start and end are from today, and addDayItem
 * inflates each cell and records its date text and timestamp by column. onLayout places the
 * children in equal columns. The click listener moves the highlight using selectedPosition and the
 * two maps, then reports the chosen day's timestamp.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * instruction :
 * 1 昨天+今天+未来5天
 * 2 今天+未来六天
 * 3 依次移动“今天”的位置，直到计划最后一天
 *
 */

public class NewtargetPlanCalendarFrameLayout extends FrameLayout {

    public interface DateClickListener {
        void onDateClick(int dayTimestamp);
    }

    /**
     * All timestamps here are in seconds.
     */
    private int secondsPerDay = 24 * 60 * 60;
    /**
     * Both maps are keyed by column index, 0 to 6, and filled by addDayItem.
     */
    private Map<Integer, TextView> dayTextViews = null;
    private Map<Integer, Integer> dayTimestamps = null;
    private int columnCount = 7; // 列总个数
    private boolean initialized = false;
    private Context context;
    private int selectedPosition; // 当前选中的位置

    public NewtargetPlanCalendarFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Creates empty maps. It is called from the constructor, so the maps exist before setData adds
     * cells.
     */
    private void initState() {
        dayTextViews = new HashMap<>();
        dayTimestamps = new HashMap<>();
        if (!initialized) {
            initialized = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        // Example: a width of 340 gives 48 px columns, leaving 4 px unused at the right.
        int dayWidth = width / columnCount;
        int startIndex = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            int measuredWidth = childView.getMeasuredWidth();
            int measuredHeight = childView.getMeasuredHeight();
            // 每个子View占一列，等宽排列
            int l = startIndex * dayWidth;
            int t = 0;
            startIndex += 1;
            // The child's measured size is ignored. Its box is one column wide and the full
            // height, assigned in child order.
            childView.layout(l, t, dayWidth * startIndex, getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a constraint the view measures 340 by 50 px; see getMeasureSize.
        int width = getMeasureSize(340, widthMeasureSpec);
        int height = getMeasureSize(50, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 调用此方法控制如何加载item
     * @param newTargetBean 计划数据
     */
    public void setData(NewTargetBean newTargetBean){
        if(newTargetBean==null){
            return;
        }
        int startTime = newTargetBean.getPlanStartDate();
        Calendar calendar = Calendar.getInstance();
        int todayTimestamp = DateUtils2.getDayStartSeconds(calendar.getTimeInMillis());
        // This becomes 1 when daysBetween returns 0 for the plan start. The end value is formed
        // the same way.
        int startIntervalDays = DateUtil.daysBetween(todayTimestamp,startTime)+1;
        int endIntervalDays = DateUtil.daysBetween(todayTimestamp,newTargetBean.getPlanEndDate())+1;
        Log.d("print","setData:"+endIntervalDays+"  "+startIntervalDays +"  ");
        // If startIntervalDays is below 1 while endIntervalDays is at least 7, no branch matches
        // and no cells are added.
        if(startIntervalDays>1&&endIntervalDays>=7){
            //显示 昨天+今天+未来5天
            selectedPosition = 1;
            Log.d("print","setData: 昨天+今天+未来5天");
            for(int i=0;i<7;i++){
                // i runs from 0 to 6, giving day offsets -1 to 5, so column 1 is today.
                addDayItem(todayTimestamp + (i-1)*secondsPerDay,i==1,i, newTargetBean.getPlanStartDate());
            }
        }else if(startIntervalDays==1&&endIntervalDays>=7){
            // 今天+未来六天
            Log.d("print","setData: 今天+未来6天 ");
            selectedPosition = 0;
            for(int i=0;i<7;i++){
                addDayItem(todayTimestamp + (i)*secondsPerDay,i==0,i, newTargetBean.getPlanStartDate());
            }
        }else if(endIntervalDays<7){
            //依次移动“今天”的位置，直到计划最后一天
            Log.d("print","setData: 依次移动“今天”的位置，直到计划最后一天 ");
            // Example: endIntervalDays 3 gives selectedPosition 4 and offsets i - 4. The columns
            // then cover today - 4 to today + 2, and today sits in column 4.
            selectedPosition = 7-endIntervalDays;
            for(int i=0;i<7;i++){
                addDayItem(todayTimestamp + (endIntervalDays-(7-i) ) *secondsPerDay,i==selectedPosition,i,newTargetBean.getPlanStartDate());
            }
        }
        // Requests layout so onLayout places the newly added cells.
        requestLayout();
    }

    public NewtargetPlanCalendarFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewtargetPlanCalendarFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initState();
    }

    /**
     * 生成一个Item
     * @param timestamp 当天的时间戳（秒）
     */
    private void addDayItem(int timestamp,boolean isToday, int position, int planStartDate) {
        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000L widens the value to long before the product can overflow an int.
        calendar.setTimeInMillis(timestamp * 1000L);
        DateUtil.daysBetween(calendar.getTime(), new Date(planStartDate*1000L));
        final View dayContentView = LayoutInflater.from(getContext()).inflate(R.layout.item_new_target_calendar, null);
        final TextView weekTextView = dayContentView.findViewById(R.id.tv_date);
        final TextView dateTextView = dayContentView.findViewById(R.id.tv_date_num);
        dateTextView.setTypeface(FontUtils.getTypeface(this.context));
        // These fixed params do not set the final bounds, because onLayout assigns every child a
        // full column.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dpToPx(46.87f), DensityUtil.dpToPx(35.0F));
        Log.d("print","addItemView: "+getMeasuredWidth()/columnCount);
        dayContentView.setLayoutParams(lp);
        // Despite its name, isToday marks the selected column. That cell gets the "today" label
        // and the highlighted style.
        if(isToday){
            weekTextView.setText(context.getResources().getString(R.string.today));
            dateTextView.setTextColor(context.getResources().getColor(R.color.white));
            dateTextView.setBackground(getResources().getDrawable(R.drawable.shape_new_target_calendar_yes));
        }else{
            weekTextView.setText(DateUtil.getWeekDayName(getContext(),calendar.get(Calendar.DAY_OF_WEEK)));
            dateTextView.setTextColor(context.getResources().getColor(R.color.black_4a));
            dateTextView.setBackground(getResources().getDrawable(R.drawable.shape_new_target_calendar_no));

        }
        dateTextView.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        dayContentView.setClickable(true);
        // The column index stored in the tag is read back by the click listener.
        dayContentView.setTag(Integer.valueOf(position));
        dayContentView.setOnClickListener(itemClickListener);
        dayTextViews.put(position, dateTextView);
        dayTimestamps.put(position, timestamp);
        addView(dayContentView);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            /**
             * 点击日期时，选中状态变化.
             */
            Log.d(" print "," onClick "+v.getTag());
            // Cells without a tag are ignored.
            if(v.getTag() == null){
                return;
            }
            /**
             * 如果有之前选中日期，还原正常状态
             */
            TextView preTextView = dayTextViews.get(selectedPosition);
            if(preTextView == null){
                return;
            }
            preTextView.setTextColor(context.getResources().getColor(R.color.black_4a));
            preTextView.setBackground(getResources().getDrawable(R.drawable.shape_new_target_calendar_no));


            /**
             * 选中状态
             */
            selectedPosition = (int)v.getTag();
            if (dateClickListener != null) {
                /**
                 * 日期点击的回调
                 */
                dateClickListener.onDateClick(dayTimestamps.get(selectedPosition));
            }

            TextView mTextView = dayTextViews.get(selectedPosition);
            mTextView.setTextColor(context.getResources().getColor(R.color.white));
            mTextView.setBackground(getResources().getDrawable(R.drawable.shape_new_target_calendar_yes));
            mTextView.invalidate();
            preTextView.invalidate();
            // Requests a new layout after the highlight moves.
            requestLayout();

        }

    };
    private DateClickListener dateClickListener;

    public void setOnDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }


    /**
     * Chooses a size from a measure spec. UNSPECIFIED keeps the default, AT_MOST caps it (a
     * default of 340 with a limit of 300 gives 300), and EXACTLY takes the spec size.
     */
    public int getMeasureSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                break;
        }
        return result;
    }
}
