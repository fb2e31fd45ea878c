/*
 * Shows one day of the ask-and-answer calendar as a day-of-month number. The number's circle and
 * text colour are chosen from the bean's status.
 */
package com.fenvatia.haoqing.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.AskAnswerDaysBean;
import com.fenvatia.haoqing.community.databinding.BbsDynamicHeardAskDateBinding;

import java.util.Calendar;
import java.util.Date;

import logging.Logger;
import app.util7.ResourceUtils;
import com.fenvatia.utils.common.CalendarUtil;

public class BBSAskDateView extends FrameLayout {

    public BbsDynamicHeardAskDateBinding binding;

    public BBSAskDateView(@NonNull Context context) {
        this(context,null);
    }

    public BBSAskDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BBSAskDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = BbsDynamicHeardAskDateBinding.inflate(LayoutInflater.from(context),this,true);
    }

    /**
     * index is only logged. The bean supplies a timestamp in seconds and a status code.
     */
    public void setDayData(int index,AskAnswerDaysBean bean) {
        Logger.e("pilo:DATE View setData index " +index);

        // The 1000L literal keeps the seconds-to-milliseconds product in long arithmetic. Only the
        // day of month is shown; for example, the 7th shows as "7".
        int day = CalendarUtil.toCalendar(new Date(bean.getDaystamp() * 1000L)).get(Calendar.DAY_OF_MONTH);
        binding.tvAskDate.setText("" + day);
        // Status 1 gets a white circle with gray text. Every other status, including unexpected
        // values, gets the green circle with white text.
        if (bean.getStatus() == 1) {
            Logger.e("pilo:DATE View 未完成 ");
            binding.tvAskDate.setBackgroundResource(R.drawable.shape_white_circle);
            binding.tvAskDate.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33));
        } else {
            Logger.e("pilo:DATE View 完成 ");
            binding.tvAskDate.setBackgroundResource(R.drawable.shape_green_circle_bg);
            binding.tvAskDate.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        }
    }


}
