/*
 * Groups the two interfaces of a view–presenter pair for a training record screen. The Presenter
 * takes user actions and shows results through View calls: clicking a record, opening or resuming
 * a course, changing a course's share status, sharing a record and saving its image. Examples of
 * those calls are showRecordDetail, showRecommendCourse, showTrainUI and showToastStr. The outer
 * class has no members and only serves as a namespace.
 */
package com.fenvatia.haoqing.gardania.record;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class FasciaRecordContract {
    public interface View{
        void showLoading(boolean isShow);

        void showTrainUI(@Nullable CourseEveryDayBean data);

        void showRecordDetail(@Nullable GardaNiaRecordBean data);

        void showRecommendCourse(@Nullable List<? extends CourseBean> data);

        void showToastStr(@NotNull String text);

        void shareHQCommunity(@Nullable String url);

        @Nullable
        ViewGroup rootView();
    }


    /**
     * onShareRecord takes only the record, while onRecordSave and onRecordShare also take a URL
     * that may be null.
     */
    public interface Presenter {
        /**
         * 初始化
         */
        void init();

        /**
         * 更新课程分享状态
         * @param trainingId 训练id
         * @param followStatus 当前状态
         */
        void updateCourseShareStatus(int followStatus, @NotNull String trainingId);

        /**
         * 点击记录
         */
        void onRecordClick(@Nullable GardaNiaRecordBean data);

        /**
         * 打开课程
         */
        void openCourse(@Nullable String courseId);

        /**
         * 继续训练课程
         */
        void onTrainCourseClick(@Nullable String courseId);

        /**
         * 分享
         */
        void onShareRecord(@Nullable GardaNiaRecordBean resultBean);

        /**
         * 保存图片
         */
        void onRecordSave(@Nullable GardaNiaRecordBean resultBean, @Nullable String keepUrl);

        /**
         * 分享
         */
        void onRecordShare(@Nullable GardaNiaRecordBean resultBean, @Nullable String shareUrl);
    }
}
