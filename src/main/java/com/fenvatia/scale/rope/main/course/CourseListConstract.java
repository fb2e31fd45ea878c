/*
 * Declares the contract for a paged rope course list. The view owns the title, type, page, page
 * size and LRecyclerView. It receives a full replacement through setCourseBeans and appended pages
 * through addCourseBeans. The presenter initializes, refreshes and pages the list and deletes
 * courses by id.
 */
package com.fenvatia.scale.rope.main.course;

import android.content.Context;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvatia.haoqing.rope.bean.RopeCourseBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class CourseListConstract {


    public interface CourseListView extends BaseView {

        /**
         * 获取标题
         */
        String getTitle();

        /**
         * 获取type
         */
        int getType();

        /**
         * 设置数据
         * @param data
         */
        void setCourseBeans(List<RopeCourseBean> data);

        /**
         * 添加数据
         * @param data
         */
        void addCourseBeans(List<RopeCourseBean> data);

        /**
         * Paging position and page size are read from the view, so a presenter implementing this
         * contract needs no paging state of its own.
         */
        int getPage();
        int getRows();
        void showLoading();
        void hideLoading();
        void showNoData();
        void refreshData();

        Context getContext();

        /**
         * Exposes the list widget itself, so a presenter can work on it directly rather than only
         * through the data setters.
         */
        LRecyclerView getRecycleView();

        /**
         * Takes no arguments, so the view is not told which id deleteCourse removed.
         */
        void delectSucc();
    }

    public interface Presenter extends IBasePresenter {
        /**
         * 初始化数据
         */
        void initCourses();
        /**
         * 触发刷新
         */
        void refreshCourseList();

        /**
         * 加载分页数据
         */
        void loadCoursePage(int page);

        /**
         * 加载更多
         */

        void loadMoreCourses();

        /**
         * 删除
         * @param id
         */

        void deleteCourse(int id);



    }
}
