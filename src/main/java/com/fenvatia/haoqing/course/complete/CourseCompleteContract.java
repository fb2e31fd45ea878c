/*
 * Defines the two interfaces of a view–presenter pair and holds no behaviour of its own. The view
 * side offers a Context, display and loading hooks, toasts and a root ViewGroup for share images.
 * The presenter side extends BasePresenter2 with operations on a CourseRecordBean, paging by train
 * type, and sharing to feed, community or course record.
 */
package com.fenvatia.haoqing.course.complete;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class CourseCompleteContract {

    public interface CourseCompleteView {

        Context getContext();

        void showInfoUi(CourseRecordBean model);

        void showSportMedal(List<MedalBean> list);

        void showTrainUI(CourseEveryDayBean t);

        void showRecmmendCourse(List<CourseBean> list);

        void showLoading(boolean needLoading);

        void shareHQCommunity(String shareImagePath);

        /**
         * Lets a presenter reach the view hierarchy, for example to render a share image, without
         * holding the view type itself.
         */
        ViewGroup getShareRootView();

        void showToast(String ret);

        void showTrainReport(int type);
    }

    public interface Presenter extends BasePresenter2 {

        void updateRecordProgress(CourseRecordBean courseRecordBean, int trainType);

        void openCourseInfo(CourseRecordBean courseRecordBean);

        void requestPage(int trainType);


        void loadRecords();

        void clear();

        void init();

        void shareRecordToFeed(CourseRecordBean courseRecordBean, String userId);

        void shareCourseRecord(CourseRecordBean courseRecordBean, String userId);

        void shareToCommunity(String shareImagePath);
        /**
         * Takes the share result as an int code together with the course id it applies to.
         */
        void updateCourseShareStatus(int shareSuccess,String courseId);



    }
}
