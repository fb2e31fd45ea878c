/*
 * Pairs a view, which toggles a loading indicator and receives a new course list, with a presenter
 * built on BasePresenter2 that is told when a course type is chosen.
 */
package com.fenvatia.haoqing.course.recommend;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.course.bean.RecommendCourseListBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class RecommendCourseContract {

    public interface RecommendCourseView {

        void showLoading(boolean isShow);

        void refreshShowCourseList(@NotNull List<? extends RecommendCourseListBean> courseListBeans);
    }

    public interface RecommendCoursePresenter extends BasePresenter2 {

        void onCourseTypeSelected(@NotNull RecommendCourseType recommendCourseType);
    }
}
