/*
 * Defines the contract for the course screen: the presenter loads courses with an isRefresh flag,
 * and the view receives a non-null course list and shows or hides a loading state.
 */
package com.fenvatia.haoqing.rope.main.course;

import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import androidx.annotation.NonNull;

public interface RopeCourseContract {
    interface CoursePresenter extends BasePresenter2 {
        void loadCourses(boolean isRefresh);
    }

    interface CourseView {
        void refreshData(@NonNull List<RopeV2CourseBean.CourseInfoBean> courseInfoBeans);

        void showLoading();

        void hideLoading();
    }
}
