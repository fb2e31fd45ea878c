/*
 * One report row. It shows calories, usage minutes and training count in bold, picks an indicator
 * icon from the calorie value, and opens the detail screen for its type when clicked. setItemInfo
 * must be called before any click, since it supplies the activity and type that the click handler
 * uses.
 */
package com.fenvatia.haoqing.ems.activity.report;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.report.detail.EmsReportDetailActivity;
import com.fenvatia.haoqing.ems.databinding.EmsReportItemViewBinding;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;

import app.date.NumberUtils;

import app.util7.FontCache;

public class EmsReportItemLayout extends RelativeLayout {

    /**
     * Static, so it is shared by all rows and reloaded from resources in every instance's
     * initView.
     */
    private static String[] namelist;
    /**
     * Indexed by the row type 0 to 3; setItemInfo with any other type throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] imagesource = {R.drawable.ems_data_jacket, R.drawable.ems_data_pants, R.drawable.ems_data_waist, R.drawable.ems_data_leg};
    private Typeface typeface;
    private int mtype;
    private FragmentActivity mActivity;
    private int mColorTvSelect;
    private int mColorTvUnSelect;

    private EmsReportItemViewBinding vb;

    /**
     * Null until setEmsDailyBean is called; a click passes whatever it holds at that moment.
     */
    private EmsDailyBean currentBean;

    public EmsReportItemLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        vb = EmsReportItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        typeface = FontCache.getBoldTypeface(context);
        vb.emsReportAlluserValue.setTypeface(typeface);
        vb.emsReportUsertimeValue.setTypeface(typeface);
        vb.emsReportTraintimesValue.setTypeface(typeface);
        mColorTvSelect = getResources().getColor(R.color.emd_tab_bottom_text_check);
        mColorTvUnSelect = getResources().getColor(R.color.emd_tab_bottom_text_uncheck);
        namelist = getResources().getStringArray(R.array.ems_device_position_tab);
        vb.emsReportItemLayout.setOnClickListener(v -> {
            // The row index is 0-based, and the detail screen receives the 1-based type; for
            // example, row 2 opens type 3.
            int type = mtype + 1;
            EmsReportDetailActivity.toActivity(mActivity, type, currentBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public EmsReportItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmsReportItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setAllUserCalorie(String calorie) {
        vb.emsReportAlluserValue.setText(calorie);
        // The text must parse as an integer, or Integer.valueOf throws NumberFormatException. Zero
        // or a negative value selects the no-training indicator.
        int value = Integer.valueOf(calorie);
        if (value <= 0) {
            vb.emsReportItemIndicator.setImageResource(R.drawable.ems_no_train_color);
        } else {
            vb.emsReportItemIndicator.setImageResource(R.drawable.ems_train_color);
        }
    }

    public void setEmsDailyBean(EmsDailyBean emsDailyBean) {
        currentBean = emsDailyBean;
    }

    public void setItemInfo(int type, FragmentActivity activity) {
        this.mActivity = activity;
        this.mtype = type;
        vb.emsReportItemBodyImg.setImageResource(imagesource[type]);
        vb.emsReportDevicename.setText(namelist[type]);
    }

    public void setTraningTimes(int time) {
        vb.emsReportTraintimesValue.setText(String.valueOf(time));
    }

    public void setUseTime(int useTime) {
        // The input is in seconds; it is divided by 60 before NumberUtils turns it into whole
        // minutes.
        int minute = NumberUtils.truncateToInt(useTime / 60.0f);
        vb.emsReportUsertimeValue.setText(String.valueOf(minute));
    }
}
