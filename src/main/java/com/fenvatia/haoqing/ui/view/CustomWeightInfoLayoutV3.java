/*
 * Shows the measured weight in a MagicWeightView and reacts to weight callbacks. setLoading sets
 * inWeightMode, and while it is true showBmiResult, clearView and bindWeight return without doing
 * anything. bindWeight and clearView set or clear the failure flag and mark the precision setting
 * as stale. showBmiResult then reloads precision, formats the number in the current user's unit
 * and shows it, or resets the view to an empty weight state when the view is not in its own weight
 * mode.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.main.measure.WeightChartCallback;
import com.fenvatia.haoqing.ui.view.main.imagenumview.ImageNumListener;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightView;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util7.UserInfoUtil;
import app.util7.WeightViewCallback;
import app.logging.FileLogger;
import app.date.NumberUtils;

public class CustomWeightInfoLayoutV3 extends RelativeLayout implements View.OnClickListener, WeightChartCallback, WeightViewCallback {

    public MagicWeightView weightView;

    public ImageNumListener weightAnimationCallback;

    public boolean weightFail = false;

    /**
     * 加载中时为true，此时忽略称重数据回调
     */
    public boolean inWeightMode = false;

    /**
     * 是否高精度显示的全局标识
     */
    public boolean highPrecision;

    public final boolean enabledFlag = true;

    /**
     * 精度设置是否已刷新，为false时下次显示体重前重新读取
     */
    public boolean precisionLoaded = false;

    public CustomWeightInfoLayoutV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * 根据id来进行注入
     */
    public final void bindViews() {
        weightView = findViewById(R.id.weight_image_num_view);

        weightAnimationCallback = new ImageNumListener() {
            @Override
            public void onAnimationStart() {
                CustomWeightInfoLayoutV3.isWeightFail(CustomWeightInfoLayoutV3.this);
            }

            @Override
            public void onAnimationEnd() {
                CustomWeightInfoLayoutV3.isWeightFail(CustomWeightInfoLayoutV3.this);
            }

            @Override
            public void onAnimationRepeat() {
            }
        };

        // The listener attaches to the view's animation helper, so weightView must be found first;
        // that is why binding waits for onFinishInflate.
        weightView.getAnimationHelper().setAnimationListener(weightAnimationCallback);

        // 称重卡片点击事件
        weightView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks on the weight card are only passed to the analytics helper here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static boolean isWeightFail(CustomWeightInfoLayoutV3 layout) {
        return layout.weightFail;
    }

    /**
     * 称重数据读取失败时的回调
     */
    public final void onWeightFailed() {
    }

    /**
     * 没有称重结果时的回调
     */
    public final void onWeightUnavailable() {
    }


    /**
     * 检查当前的高精度显示的flag，并自动刷新当前的高精度设置flag
     */
    public final void refreshPrecision() {
        // Reads the user setting at most once until bindWeight or clearView resets
        // precisionLoaded, so repeated showBmiResult calls reuse the cached flag.
        if (!precisionLoaded) {
            FileLogger.logDebug("刷新当前用户精度设置：刷新前 num = " + highPrecision);
            precisionLoaded = true;
            highPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
            FileLogger.logDebug("刷新当前用户精度设置：刷新后 num = " + highPrecision);
        }
    }


    /**
     * 将体重数据转化为string
     *
     * @param weight 体重数据
     * @return 转化后的string
     */
    public final String formatWeight(float weight) {
        // Uses highPrecision as last loaded, so refreshPrecision should run first, as it does in
        // showBmiResult.
        String result = NumberUtils.weightToString(EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()), weight, highPrecision);

        return result;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onWeightChartSelected(WeightChart selected) {
    }

    @Override
    public void onWeightChartUpdated(WeightChart current, boolean compareToActive) {
    }

    @Override
    public void showBmiResult(float num, String bmiStatusString, boolean isSelectedResult) {
        if (inWeightMode) {
            return;
        }
        weightFail = false;
        refreshPrecision();
        // While the view is animating, the new number is skipped rather than interrupting the
        // animation.
        if (weightView.isInWeightMode()) {
            if (!weightView.getAnimationHelper().isAnimating()) {
                String numStr = formatWeight(num);
                weightView.setNumber(numStr);
                weightView.postInvalidate();
            }
        } else {
            // This branch runs when the view is not in its own weight mode, for example right
            // after setLoading(true) turned it off. The text is cleared and the helper enters
            // weight mode from zero.
            weightView.setNumberText(null);
            weightView.getAnimationHelper().enterWeightMode(0.0F, 0.0F, 0.0F);
            // 这里展示没有称重结果的状态
            onWeightUnavailable();
        }
    }

    @Override
    public void clearView() {
        FileLogger.error("gg", "weightinfoReadFail");

        if (inWeightMode) {
            return;
        }

        weightFail = true;
        // Resetting precisionLoaded makes the next showBmiResult read the precision setting again.
        precisionLoaded = false;

        weightView.setIsWeightFail(true);
        weightView.getAnimationHelper().switchToNumber(false, 0.0F, "");
        weightView.getAnimationHelper().switchToNumber(false, 0.0F, "");

        onWeightFailed();
    }

    @Override
    public void bindWeight(WeightInfo info, ImageNumListener imageNumListener) {
        FileLogger.error("gg", "weightinfoReaded");

        if (inWeightMode) {
            return;
        }

        weightFail = false;
        precisionLoaded = false;

        weightView.setIsWeightFail(false);
    }

    @Override
    public void setLoading(boolean isLoading) {

        // Loading also turns off the view's own weight mode, so the first showBmiResult after
        // loading ends takes the reset branch.
        inWeightMode = isLoading;
        if (isLoading) {
            weightView.setIsInWeightMode(false);
        }
    }
}
