/*
 * Groups the two interfaces that link the course detail screen's presenter and view. Presenter
 * declares the operations for loading course detail and info, collecting, sharing, saving train
 * records, and receiving recommendation, tab, section, play progress and step events.
 * CourseDetailView declares what a presenter can read from the screen (contexts, activity, course
 * number, info bean, publisher uid, play-state flags) and the show and refresh methods that take
 * results back to it.
 */
package com.fenvatia.haoqing.course.detail;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.course.bean.EquipmentBean;
import com.fenvatia.haoqing.course.bean.TodayTrainUserBean;
import com.fenvatia.haoqing.member.bean.CourseLesMillsPermissionBean;
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean;
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

public class CourseDetailContract {

    public interface Presenter extends IBasePresenter {
        void checkSportRiskStatus();//体测状态查询
        void loadCourseDetail();
        /**
         * Besides the course number, it takes a CourseDetailPresenter.CourseGoodsCallback for the
         * loaded info, so this call depends on a type declared in the presenter class.
         */
        void loadCourseInfo(String courseNo, CourseDetailPresenter.CourseGoodsCallback infoUiCallback);
        void showLoadDialog();
        void onDestory();
        void shareCourse(String lessonNo);
        void collectCourse();
        void release();
        void saveTrainRecord(CourseInfoBean infobean, List<String> resourceNames, List<CourseBean> courseList);
        /**
         * These four take positions, indices or progress as plain ints; the interface sets no
         * range on them.
         */
        void onRecommendSelected(int recommendPosition);
        void onTabSelected(int tabPosition);
        void onSectionChanged(int secondPosition);
        void onPlayProgress(int progress);
        void onStepFinished(int currentStepIndex);
    }

    public interface CourseDetailView {

        Context getAppContext();

        Context getContext();

        String getCourseNo();

        CourseInfoBean getInfoBean();

        String getPublishUid();

        boolean isActive();

        void showInfoUi(CourseInfoBean infoBean);

        void showLoading(boolean isShow);

        void showRecmmendCourse(List<CourseBean> courseList);

        void showRecmmendKnowledge(List<KnowledgeBean> knowledgeList);

        void showShareDialog(HtmlShareInfoBean htmlShareInfoBean);

        void collectOrCancelSucc(int operateId);

        void showSportRiskStatus(boolean status);

        void showVipStatus(VipMemberStatusBean vipMemberStatusBean);

        /**
         * Three play-state flags that the implementing view answers on demand; the interface
         * itself keeps no state.
         */
        boolean isRealPlay();
        boolean isCompletePlay();
        boolean isFinish();

        void showToast(String toast);

        void showCourseNoExistDialog(String desc);
        void refreshTrainingGuys(TodayTrainUserBean bean);

        void showLesMillsPermission(CourseLesMillsPermissionBean bean);
        void showVipMemberProduct(VipMemberProductPackageListBean productListBean);

        FragmentActivity getActivity();

        void showListGroupEquipt(List<EquipmentBean> list);

        /**
         * Progress is passed as a count against a total, e.g. 3 and 10, while showSyncSmartLoading
         * takes a message plus two boolean flags.
         */
        void showSyncSmartLoadingProgress(int progress,int total);

        void showSyncSmartLoading(String s, boolean isLoading, boolean isShowProgress);
    }
}
