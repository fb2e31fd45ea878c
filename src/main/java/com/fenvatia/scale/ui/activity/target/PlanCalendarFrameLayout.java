/*
 * Draws a seven-day strip of a target plan: each day gets a shaded background block and a
 * clickable text label, a thin divider spans the full width and a short bar marks the selected
 * day. setData must run once the plan is known; it picks which seven days to show, builds the
 * items through addDayItem and adds the bar last. onLayout places the blocks and labels in equal
 * slots in the order they were added, and places the two lines by their tags. A click recolors
 * labels, moves selectedIndex, reports the day's start seconds to OnDateClickListener and lays the
 * view out again so the bar follows.
 */
package com.fenvatia.scale.ui.activity.target;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PlanCalendarFrameLayout extends FrameLayout {

    /**
     * Tags tell the two ImageView children apart in onLayout, which reads them as Strings from any
     * child that is neither a TextView nor a FrameLayout.
     */
    private final String lineTag = "line";
    private final String selectLineTag = "selectline";//选中线
    private OnDateClickListener dateClickListener;
    /**
     * dayViews, dayTimes and dayLayouts are keyed by slot index 0 to 6, the same index stored as
     * each label's tag; dayTimes holds the day-start value in seconds that the click listener
     * passes on.
     */
    private Map<Integer,TextView> dayViews = null;
    private Map<Integer,Integer> dayTimes = null;
    private Map<Integer, FrameLayout> dayLayouts = null;
    private int secondsPerDay = 24 * 60 * 60; //每天的时间（秒）
    private int topPadding=0;
    private int leftPadding=0;
    /**
     * Slot of the highlighted day; setData sets it from the plan position, clicks change it, and
     * onLayout centers the bar on this slot.
     */
    private int selectedIndex;//日历默认选中index
    /**
     * Field initializers run after the FrameLayout constructor returns, so getResources() is
     * usable here; the same color paints unselected labels and the divider.
     */
    private int unselectedTextColor = getResources().getColor(R.color.white30);
    private int lineTopOffset=0;
    private Context context;
    private int selectLineWidth=0;
    /**
     * Number of equal slots the width is split into; each branch of setData builds seven items to
     * match.
     */
    private int dayCount=7;
    private boolean initialized=false;

    public PlanCalendarFrameLayout(@NonNull Context context) {
        this(context,null);
    }

    public PlanCalendarFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanCalendarFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context=context;
        initViews();
    }

    private void addLineView(){
        ImageView lineView=new ImageView(context);
        lineView.setTag(lineTag);
        lineView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(1f)));
        lineView.setBackgroundColor(unselectedTextColor);
        // Added from the constructor, so the divider is the first child, before any day item.
        this.addView(lineView);

    }

    private void addSelectLineView(){
        ImageView lineView=new ImageView(context);
        lineView.setTag(selectLineTag);
        lineView.setLayoutParams(new FrameLayout.LayoutParams(selectLineWidth, DensityUtil.dpToPx(3f)));
        lineView.setBackgroundColor(getResources().getColor(R.color.white));
        this.addView(lineView);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Slots use integer division: a 340 px width gives 340 / 7 = 48 px per slot, leaving 4 px
        // unused at the right edge.
        int width = getMeasuredWidth();
        int count = getChildCount();
        int itemWidth = width / dayCount;
        // Separate counters let the i-th FrameLayout and the i-th TextView land in the same slot,
        // since addDayItem adds them as a pair in the same order; the divider and bar advance
        // neither counter.
        int textIndex = 0;
        int layoutIndex = 0;
        for(int j=0;j<count;++j){
            View view = getChildAt(j);
            int view_width = view.getMeasuredWidth();
            int view_height = view.getMeasuredHeight();
            if(view instanceof TextView){
                view.layout((textIndex++)*itemWidth,DensityUtil.dpToPx(2f), (textIndex)*itemWidth, getMeasuredHeight());//setText区域宽度
            }else if(view instanceof FrameLayout){
                view.layout((layoutIndex++)*itemWidth,DensityUtil.dpToPx(2f), (layoutIndex)*itemWidth, getMeasuredHeight());//setText区域宽度
            }else {
                // Only the ImageView children reach this branch, and both carry a String tag.
                String tag= (String) view.getTag();
                if(tag.equals(lineTag)){
                    view.layout(0, view_height+lineTopOffset, width, lineTopOffset+DensityUtil.dpToPx(2f));
                }else if(tag.equals(selectLineTag)){
                    // Centers the bar in the selected slot: with 48 px slots, a 40 px bar and
                    // selectedIndex 1, left is 48 + 24 - 20 = 52 and right is 92.
                    view.layout(itemWidth*selectedIndex+itemWidth/2-view_width/2,lineTopOffset, view_width+itemWidth*selectedIndex+itemWidth/2-view_width/2, view_height+lineTopOffset);
                    // The bar wiggles 10 px each way over 200 ms every time a layout pass reaches
                    // it, including the pass requested after a click.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                            0, -10, 0, 10, 0);
                    animator.setDuration(200);
                    animator.start();
                }
            }
        }
    }

    private void initViews(){
        // The maps are recreated on each call, while the dp-based sizes are set only once through
        // the initialized flag.
        dayViews = new HashMap();
        dayTimes = new HashMap();
        dayLayouts = new HashMap();
        if (!initialized) {
            initialized = true;
            leftPadding = DensityUtil.dpToPx(0f);
            topPadding = DensityUtil.dpToPx(0f);
            lineTopOffset = DensityUtil.dpToPx(0f);
            selectLineWidth = DensityUtil.dpToPx(20f);
        }
        addLineView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(340, widthMeasureSpec);
        int height = measureSize(50, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves one dimension from a spec: UNSPECIFIED keeps size, AT_MOST caps it (size 340 with a
     * 300 limit gives 300, with a 500 limit gives 340), EXACTLY takes the spec size.
     */
    public int measureSize(int size, int measureSpec) {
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
        }
        return result;
    }

    public void setData(ScalesSetTarget target){
        // Both values are day starts in seconds, so their difference divided by secondsPerDay
        // counts whole days; todayIndex is 1-based, e.g. a plan started three days ago gives
        // todayIndex 4.
        final int today = DateUtils2.getDayStartSeconds(Calendar.getInstance().getTimeInMillis());
        int firstDay = DateUtils2.getDayStartSeconds(target.getStartTime().getTime());
        int todayIndex = (today - firstDay)/secondsPerDay +1;
        // Days left including today: 30 target days with todayIndex 4 gives rDay 27.
        int rDay =   (target.getTargetDays()-todayIndex)+1 ;
        Log.d("print", "setData:" + rDay + "  " + todayIndex + "  ");
        if(todayIndex>1&&rDay>=7){
            //昨天+今天+未来5天。
            selectedIndex = 1;
            Log.d("print", "setData: 昨天+今天+未来5天");
            for(int i=0;i<7;++i){
                addDayItem(today+ secondsPerDay *(i-1), i==1,i);
            }
        }else if(todayIndex==1&&rDay>=7){
            //今天+未来6天
            Log.d("print", "setData: 今天+未来6天 ");
            selectedIndex = 0;
            for(int i=0;i<7;++i){
                addDayItem(today+ secondsPerDay *(i), i==0,i);
            }
        }else if(rDay<7){
            //依次移动“今天”的位置，直到计划最后一天
            Log.d("print", "setData: 依次移动“今天”的位置，直到计划最后一天 ");
            // The strip ends on the last plan day: rDay 3 gives selectedIndex 4, and slot i shows
            // today plus (i - 4) days, so slot 6 is today + 2. When rDay is 0 or less,
            // selectedIndex is 7 or more and no label is highlighted; when the plan starts after
            // today with seven or more days left, no branch matches and only the bar is added.
            selectedIndex = 7 - rDay;
            for(int i=0; i<7;++i){
                addDayItem(today+ secondsPerDay *(rDay-(7-i)),i == selectedIndex,i);
            }
        }
        // The bar is added after the day items, and requestLayout makes onLayout place it using
        // the selectedIndex set above.
        addSelectLineView();
        requestLayout();
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener(){
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            Log.d(" print "," onClick " + view.getTag());
            if(view.getTag()!=null){
                // Labels carry their Integer slot as tag, and only labels use this listener. If no
                // label exists at the current selectedIndex, the click is only tracked and nothing
                // changes.
                TextView old_selected = (TextView) dayViews.get(selectedIndex);
                if(old_selected==null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                old_selected.setTextColor(unselectedTextColor);
                selectedIndex = ((Integer)view.getTag()).intValue();
                if(dateClickListener!=null)dateClickListener.onDateClick(dayTimes.get(selectedIndex));
                TextView new_selected = (TextView) dayViews.get(selectedIndex);
                new_selected.setTextColor(getResources().getColor(R.color.white));
                new_selected.invalidate();
                old_selected.invalidate();
                // requestLayout makes onLayout move the bar to the new slot.
                requestLayout();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private void addDayItem(int timeSecond,boolean isToday,int storageindex){
        Calendar cal = Calendar.getInstance();
        // Cast to long before multiplying, because current epoch seconds times 1000 exceed the int
        // range.
        cal.setTimeInMillis(((long)timeSecond)*1000);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        TextView view = new TextView(context);
        FrameLayout layout=new FrameLayout(context);
        // Odd and even slots get different translucent black backgrounds so neighbouring days
        // stand apart.
        if(storageindex%2==1){
            layout.setBackgroundColor(Color.parseColor("#11000000"));
        }else {
            layout.setBackgroundColor(Color.parseColor("#22000000"));
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dpToPx(46.87f), DensityUtil.dpToPx(35f));
        Log.d("print","addItemView: " + getMeasuredWidth()/dayCount);

        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(layoutParams);
        String dayString;
        // isToday is true for the selected slot computed in setData; that label shows the today
        // string in white instead of the day of month.
        if(isToday){
            dayString  = context.getResources().getString(R.string.today);
            view.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            dayString  =String.valueOf(day);
            view.setTextColor(unselectedTextColor);
        }
        view.setTextSize(11);
        view.setText(dayString);
        view.setClickable(true);
        // The slot index stored as tag is what the click listener reads back as the new
        // selectedIndex.
        view.setTag(storageindex);
        view.setOnClickListener(itemClickListener);
        dayViews.put(storageindex,view);
        dayTimes.put(storageindex,timeSecond);
        dayLayouts.put(storageindex,layout);
        // The background block is added before its label so the label draws on top of it.
        this.addView(layout);
        this.addView(view);
    }

    public void setOnDateClickListener(OnDateClickListener listener){
        dateClickListener = listener;
    }

    public interface OnDateClickListener{
        void onDateClick(int selectedTimeSecond);
    }
}
