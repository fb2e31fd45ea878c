/*
 * Shows progress through a combined training made of several segments: a segmented ProgressView,
 * an elapsed-time label, a description and an "index/total" counter. setTotalIndex builds the
 * segment boundaries and sets totalCount, so it has to come before reset and advance, which print
 * that total. advance moves on to the next segment and updateRealtimeProgress fills the current
 * one. Both pass currentIndex − 1 to the bar, so the counter is 1-based while the bar index is
 * 0-based and −1 means no segment is active. applyTheme and setBurnMode recolor different parts
 * for burn mode versus the normal theme.
 */
package com.fenvatia.haoqing.dralerex.main.train.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import app.logging.FileLogger;

import app.rope.train.TimeFormatUtils;

import app.util7.ResourceUtils;

import logging.Logger;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class RopeV2TrainProgressView extends ConstraintLayout {

    public ProgressView progressView;


    public TextView durationText;
    public TextView descriptionText;
    public TextView currentIndexText;
    public TextView totalIndexText;

    // 设置最大进度
    public static final int MAX_PROGRESS = 100;

    /**
     * Counts the segments started so far; it is 0 before the first advance and after reset.
     */
    public int currentIndex = 0;
    /**
     * Holds only the last value passed to setTime; nothing in this view increments it.
     */
    public int currentTime = 0;
    /**
     * Size of the whole plan list, set in setTotalIndex and shown after the slash.
     */
    public int totalCount;

    public RopeV2TrainProgressView(Context context) {
        super(context);
        initViews(context);
    }

    public RopeV2TrainProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RopeV2TrainProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_train_progress_view, this);
        progressView = rootView.findViewById(R.id.dralerex_train_combination_progressview);
        durationText = rootView.findViewById(R.id.dralerex_train_combination_total_duration);
        descriptionText = rootView.findViewById(R.id.dralerex_train_combination_description);
        currentIndexText = rootView.findViewById(R.id.dralerex_train_combination_current_progress_index);
        totalIndexText = rootView.findViewById(R.id.dralerex_train_combination_total_progress_index);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    @SuppressLint("SetTextI18n")
    public void reset() {
        currentIndex = 0;
        currentIndexText.setText(String.valueOf(currentIndex));
        totalIndexText.setText("/" + totalCount);
        Logger.e("group:lineProgressView refreshIndex ：" + currentIndex);
        progressView.setCurrentIndex(-1)
                .setProgressValue(0)
                .initPaint();
        FileLogger.logError("组合训练初始化进度数据" + totalCount + " c" + currentIndex);
    }

    @SuppressLint("SetTextI18n")
    public void advance() {
        currentIndex = currentIndex + 1;
        currentIndexText.setText(String.valueOf(currentIndex));
        totalIndexText.setText("/" + totalCount);
        Logger.e("group:lineProgressView refreshIndex ：" + currentIndex);
        progressView.setProgressValue(0)
                .setCurrentIndex(currentIndex - 1)
                .initPaint();
        FileLogger.logError("组合训练刷新下一节数据" + totalCount + " c" + currentIndex);
    }


    public void setDescription(@Nullable String description) {
        descriptionText.setText(description);
    }

    /**
     * The value is passed on without clamping; the bar's maximum is the summed plan total set in
     * setTotalIndex, and its index stays on the current segment.
     */
    public void updateRealtimeProgress(int progress) {
        progressView.
                setProgressValue(progress)
                .setCurrentIndex(currentIndex - 1)
                .initPaint();
        FileLogger.logError("组合训练刷新实时数据" + totalCount + " c" + currentIndex + "  p " + progress);
    }

    /**
     * Burn mode uses white shades and the normal theme uses theme text colors; in both, the
     * current index gets the strongest shade and the other labels get the 70% variant.
     */
    public void applyTheme(boolean isBurnMode) {
        // 设置文字颜色
        // 当前时长
        durationText.setTextColor(ResourceUtils.getAppColor(isBurnMode ? com.fenvatia.haoqing.base.view.R.color.white70 : com.fenvatia.haoqing.res.common.R.color.theme_text_color_70));
        descriptionText.setTextColor(ResourceUtils.getAppColor(isBurnMode ? com.fenvatia.haoqing.base.view.R.color.white70 : com.fenvatia.haoqing.res.common.R.color.theme_text_color_70));
        currentIndexText.setTextColor(ResourceUtils.getAppColor(isBurnMode ? com.fenvatia.haoqing.base.view.R.color.white90 : com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        totalIndexText.setTextColor(ResourceUtils.getAppColor(isBurnMode ? com.fenvatia.haoqing.base.view.R.color.white70 : com.fenvatia.haoqing.res.common.R.color.theme_text_color_70));
        // The bar's normal and paragraph colors change with the mode, and initPaint is called
        // after the setters so the new colors take effect.
        if (isBurnMode) {
            progressView.setNormalColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.color_E9EBF2_30)).setParagraphColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)).initPaint();
        } else {
            progressView.setNormalColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.color_E9EBF2)).setParagraphColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.white70)).initPaint();
        }
    }

    /**
     * The seconds are formatted by formatClock for display and also stored so getCurrentTime can
     * return them.
     */
    public void setTime(int secs) {
        durationText.setText(TimeFormatUtils.formatClock(secs));
        currentTime = secs;
    }

    /**
     * Only the bar's pressed color changes here; text and other bar colors are handled by
     * applyTheme, so each call covers different colors.
     */
    public void setBurnMode(boolean isBurnMode) {
        if (isBurnMode) {
            progressView.setPressedColor(ContextCompat.getColor(getContext(), R.color.dralerex_heart_rate_burn_text_color)).initPaint();
        } else {
            progressView.setPressedColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.app_theme_blue)).initPaint();
        }

    }

    @SuppressLint("SetTextI18n")
    public void setTotalIndex(ArrayList<RopeV2SingleTrainBean> trainPlans) {
        // times holds cumulative end points of the segments. Only COUNT and TIME plans add to it,
        // using the count for COUNT and the duration for TIME, in one running total. Example:
        // COUNT 100 then TIME 60 gives times [100, 160] and a maximum of 160.
        ArrayList<Long> times = new ArrayList<>();
        long totalTime = 0;
        for (RopeV2SingleTrainBean trainBean : trainPlans) {
            if (trainBean.getType() == RopeV2Enums.TrainMode.COUNT.getValue() || trainBean.getType() == RopeV2Enums.TrainMode.TIME.getValue()) {
                totalTime += trainBean.getType() == RopeV2Enums.TrainMode.COUNT.getValue() ? trainBean.getCount() : trainBean.getDuration();
                times.add(totalTime);
            }
        }

        progressView.setMaxValue(totalTime).setValues(times).setCurrentIndex(-1).setProgressValue(0).initPaint();
        // totalCount is the size of the full list, including plans whose type added no segment
        // above.
        totalCount = trainPlans.size();
        // currentIndex is not reset here, so the counter shows its current value, which is 0 on a
        // fresh view.
        currentIndexText.setText(String.valueOf(currentIndex));
        totalIndexText.setText("/" + totalCount);
        durationText.setText("00:00");
        FileLogger.logError("组合训练初始化数据" + totalCount + " c" + currentIndex);
    }
}
