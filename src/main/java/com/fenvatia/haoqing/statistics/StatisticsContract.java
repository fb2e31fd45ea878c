/*
 * Groups two callback interfaces for the statistics screen. StatisticsView reports a finished
 * save, toggles a loading indicator and supplies the current card list. Listener receives back and
 * manage clicks.
 */
package com.fenvatia.haoqing.statistics;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean;

import java.util.List;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class StatisticsContract {
    public static final int STABLE = 0;

    public interface StatisticsView {

        /**
         * 保存成功
         */
        void saveSuccess();

        /**
         * 是否展示进度条
         */
        void showLoading(boolean isShowLoading);

        /**
         * 获取卡片数据
         */
        @NonNull
        List<StatisticsCardBean> getCardBean();
    }

    public interface Listener {

        void onBackClick();

        void onManageClick();
    }
}
