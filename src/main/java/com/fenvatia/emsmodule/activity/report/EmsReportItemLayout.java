/*
 * One row of the report list for a body position: an image and a name picked by index, calories
 * with a trained or untrained indicator, minutes used and a training count. A click opens the
 * detail screen with the 1-based type and the bean last passed to setEmsDailyBean.
 */
package com.fenvatia.emsmodule.activity.report;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.report.detail.EmsReportDetailActivity;
import com.fenvatia.emsmodule.databinding.EmsReportItemViewBinding;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.utils.common.NumberUtils;

public class EmsReportItemLayout extends RelativeLayout {

    private EmsReportItemViewBinding vb;
    private FragmentActivity mActivity;

    private EmsDailyBean currentBean;

    /**
     * Zero-based index set by setItemInfo. It selects the image and the name, and, plus one, gives
     * the type sent to the detail screen.
     */
    private int mtype;
    private int mColorTvSelect;
    private int mColorTvUnSelect;

    /**
     * Indexed by mtype, so only indices 0 to 3 are valid.
     */
    private static final int[] imagesource = new int[]{
            R.drawable.ems_data_jacket,
            R.drawable.ems_data_pants,
            R.drawable.ems_data_waist,
            R.drawable.ems_data_leg
    };

    /**
     * Static, but each instance reloads it from the same string array; it needs an entry for each
     * index used.
     */
    private static String[] namelist;
    private Typeface typeface;

    public EmsReportItemLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        vb = EmsReportItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        typeface = FontUtil.getTypeface(context);
        vb.emsReportAlluserValue.setTypeface(typeface);
        vb.emsReportUsertimeValue.setTypeface(typeface);
        vb.emsReportTraintimesValue.setTypeface(typeface);

        mColorTvSelect = getResources().getColor(R.color.emd_tab_bottom_text_check);
        mColorTvUnSelect = getResources().getColor(R.color.emd_tab_bottom_text_uncheck);
        namelist = getResources().getStringArray(R.array.ems_device_position_tab);

        vb.emsReportItemLayout.setOnClickListener(view -> {
            // Until setItemInfo and setEmsDailyBean are called, the activity and the bean passed
            // here are still null.
            final int type = mtype + 1;
            EmsReportDetailActivity.toActivity(mActivity,type,currentBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setAllUserCalorie(String value) {
        vb.emsReportAlluserValue.setText(value);
        // The value must be an integer string, or Integer.valueOf throws. Zero or less shows the
        // untrained indicator.
        final int calory = Integer.valueOf(value);
        if(calory <= 0) {
            vb.emsReportItemIndicator.setImageResource(R.drawable.ems_no_train_color);
        } else {
            vb.emsReportItemIndicator.setImageResource(R.drawable.ems_train_color);
        }
    }

    public void setEmsDailyBean(EmsDailyBean dailyBean) {
        this.currentBean = dailyBean;
    }

    public void setItemInfo(final int type, FragmentActivity activity) {
        mtype = type;
        mActivity = activity;
        // A type outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
        vb.emsReportItemBodyImg.setImageResource(imagesource[type]);
        vb.emsReportDevicename.setText(namelist[type]);
    }

    public void setTraningTimes(final int value) {
        vb.emsReportTraintimesValue.setText(String.valueOf(value));
    }

    public void setUseTime(int seconds) {
        // Input is in seconds; for example, 90 s becomes 1.5 minutes before NumberUtils.toIntValue
        // turns it into the whole number shown.
        float minute = seconds / 60.0f;
        vb.emsReportUsertimeValue.setText(String.valueOf(NumberUtils.toIntValue(minute)));
    }

    public EmsReportItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmsReportItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
