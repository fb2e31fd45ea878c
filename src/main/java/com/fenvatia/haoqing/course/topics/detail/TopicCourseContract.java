package com.fenvatia.haoqing.course.topics.detail;

import android.content.Context;

import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.bean.TopicsCourseListBean;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

/**
 * Description : 话题详情契约类
 */
public interface TopicCourseContract {

    /**
     * View side of the topic detail screen. In both list callbacks the payload is read only when
     * isNoNet and isError are both false.
     */
    interface TopicCourseView {
        /**
         * 刷新话题顶部数据
         *
         * @param topicsListItemBean 话题顶部数据，失败 null
         */
        void refreshTopData(TopicsListItemBean topicsListItemBean);

        /**
         * 刷新课程列表
         *
         * @param topicsCourseList
         * @param isNoNet
         * @param isError
         */
        void refreshCourseList(TopicsCourseListBean topicsCourseList, boolean isNoNet, boolean isError);

        /**
         * 刷新lesmills 课程列表
         * @param rows
         * @param isNoNet
         * @param isError
         */
        void refreshLesmillsCourseList(List<CourseTopCommonBean> rows, boolean isNoNet, boolean isError);

        /**
         * Context supplied to the presenter.
         */
        Context getContext();
    }

    /**
     * topicType is passed to both loads; screens opened through gotoActivity always pass 0.
     */
    interface TopicCoursePresenter extends BasePresenter2 {
        /**
         * 获取话题详情
         *
         * @param topicId 话题id
         */
        void loadTopic(int topicId, int topicType);

        /**
         * 加载课程列表
         *
         * @param topicId 话题id
         */
        void loadCourseList(int topicId, int pageIndex, int topicType);
    }
}
