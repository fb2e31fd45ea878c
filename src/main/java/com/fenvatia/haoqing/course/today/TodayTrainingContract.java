package com.fenvatia.haoqing.course.today;

import android.content.Context;

import com.fenvatia.haoqing.course.bean.TodayTrainRowBean;

import java.util.List;

/**
 * Description : 今日训练契约
 */
public interface TodayTrainingContract {

    /**
     * list is non-null only when isEmpty and isError are both false.
     */
    interface TodayTrainingView {

        /**
         * 刷新列表
         *
         * @param list    数据
         * @param isEmpty 是否没有更多数据
         * @param isError 是否错误
         */
        void refreshTodayTrainingList(List<TodayTrainRowBean> list, boolean isEmpty, boolean isError);

        /**
         * Used by the presenter to read user info for the request.
         */
        Context getContext();
    }

    /**
     * P层
     */
    interface TodayTrainingLoader {

        /**
         * 加载数据
         *
         * @param pageIndex 页码
         */
        void loadPage(int pageIndex);
    }
}
