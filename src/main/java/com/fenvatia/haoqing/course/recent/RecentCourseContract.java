/*
 * Declares the contract for a recent-course screen. The view side receives loading,
 * refresh-complete, course-list, permission, empty-state and toast callbacks. The presenter side
 * receives data-loaded and weight-change events.
 */
package com.fenvatia.haoqing.course.recent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class RecentCourseContract {

    public interface RecentCourseView {

        void showOrHideLoading(boolean showOrHide);

        void refreshComplete();

        void showRecentPlayCourseList(@NotNull List<CourseBean> eiList);

        void showLesMillsPermission(@NotNull CourseLesMillsPermissionBean permissionBean);

        void showEmptyData();

        void showToast(int contentId);
    }

    public interface RecentCoursePresenter {

        /**
         * Takes no payload, so loaded data can reach the screen only through the view callbacks
         * above.
         */
        void onDataLoaded();

        void onWeightChanged(float newWeight, int position);
    }
}
