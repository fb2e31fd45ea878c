/*
 * Renders a seven-day sign-in strip with an icon, a score label and a date label per slot plus a
 * total-days text, all looked up once in the constructor. setSignDate takes the signed dates, uses
 * the first as the strip's start day, labels seven days from there and marks the first N slots
 * signed, where N is the list size.
 */
package com.fenvatia.scale.ui.integral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntegralSignCalendar extends FrameLayout {
    private final Context context;

    private View rootView;

    private List<ImageView> signIcons;
    private List<TextView> signScoreViews;
    private List<TextView> dateViews;
    private TextView signDaysText;


    /**
     * The three id arrays are parallel: initViews walks them with one index bounded by
     * signIconIds.length, so slot i's icon, score and date view must sit at the same position in
     * each.
     */
    private final int[] signIconIds = {R.id.iv_is_sign_1,R.id.iv_is_sign_2,R.id.iv_is_sign_3,R.id.iv_is_sign_4,R.id.iv_is_sign_5,R.id.iv_is_sign_6,R.id.iv_is_sign_7};
    private final int[] signScoreIds = {R.id.tv_sign_score_1,R.id.tv_sign_score_2,R.id.tv_sign_score_3,R.id.tv_sign_score_4,R.id.tv_sign_score_5,R.id.tv_sign_score_6,R.id.tv_sign_score_7};
    private final int[] dateIds = {R.id.tv_date_1,R.id.tv_date_2,R.id.tv_date_3,R.id.tv_date_4,R.id.tv_date_5,R.id.tv_date_6,R.id.tv_date_7};

    public IntegralSignCalendar(@NonNull Context context) {
        this(context,null);
    }

    public IntegralSignCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralSignCalendar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_integral_sign_calendar, this);

        signIcons = new ArrayList<>();
        signScoreViews = new ArrayList<>();
        dateViews = new ArrayList<>();
        for(int i = 0;i < signIconIds.length;i++){
            signIcons.add((ImageView)rootView.findViewById(signIconIds[i]));
            signScoreViews.add((TextView)rootView.findViewById(signScoreIds[i]));
            dateViews.add((TextView) rootView.findViewById(dateIds[i]));
        }

        signDaysText = (TextView)rootView.findViewById(R.id.tv_sign_days);
    }

    /**
     * Signed slots show the check icon and hide the score with INVISIBLE, which keeps its layout
     * space so the row does not shift.
     */
    private void setSignState(int signIndex,boolean isSign){
            signIcons.get(signIndex).setImageResource(isSign ? R.drawable.icon_integral_sign_yes : R.drawable.shape_integral_sign_no);
            signScoreViews.get(signIndex).setVisibility(isSign ? View.INVISIBLE : View.VISIBLE);
    }

    // Labels consecutive days from startDay; the current day is shown as "today"
    private void setDateText(int startDay){
        for(int i = 0;i < dateViews.size();i++){
            int dateTime = DateUtils2.addDays(i,startDay);
            TextView dateTextView = dateViews.get(i);
            if(dateTime == DateUtils2.getDayStartSeconds(System.currentTimeMillis())){
                dateTextView.setText(getResources().getString(R.string.today));
            }else {
                // dateTime is in seconds; multiplying by the long literal 1000l widens to long
                // before the Date is built, avoiding int overflow.
                dateTextView.setText(DateUtils2.format(new Date(dateTime*1000l), EnumDateFormatter.DATE_DOT_MONTH));
            }
        }
    }
    public void setSignDate(List<Integer> dateList){
        int startDay = DateUtils2.getDayStartSeconds(System.currentTimeMillis());
        int signCount = 0;
        // A null or empty list leaves the start at today and the count at 0, so every slot shows
        // unsigned.
        if(dateList != null && dateList.size() != 0){
            // Only the first entry is parsed, as the digits of the int under the DATE_NUM pattern;
            // later entries count toward signCount but their values are not read.
            Date startDate = DateUtils2.parse(""+String.valueOf(dateList.get(0)), EnumDateFormatter.DATE_NUM.getFormatter());
            startDay = DateUtils2.getDayStartSeconds(startDate.getTime());
            signCount = dateList.size();
        }
        signDaysText.setText(signCount + getResources().getString(R.string.day));

        setDateText(startDay);

        for(int i = 0;i < dateViews.size();i++){
            // With three dates, slots 0 to 2 are signed and 3 to 6 unsigned; more than seven
            // entries marks all seven signed.
            setSignState(i,i < signCount);
        }
    }
}
