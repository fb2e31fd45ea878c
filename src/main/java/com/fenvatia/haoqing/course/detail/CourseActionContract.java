/*
 * Declares the view and presenter interfaces of a course detail screen, split in the MVP style.
 * The view side offers queries, such as course info, course number, publisher id and playback
 * state, and methods that display results, such as info, recommendations, membership and loading
 * state. The presenter side extends BasePresenter2 and takes lifecycle, loading, refresh, collect,
 * play-mode and progress events. No implementation is given here, so behaviour depends on the
 * classes that implement the interfaces.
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
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class CourseActionContract {

    /**
     * Methods fall into two groups: getters a presenter can query, and show or refresh methods
     * that render data.
     */
    public interface CourseActionView {
        CourseInfoBean getInfoBean();
        String getCourseNo();

        String getPublishUid();

        boolean isFinish();

        // 展示info必要信息
        void showInfoUi(CourseInfoBean courseInfo);

        void collectOrCancelSucc(int type);

        // 分享页面
        void showShareDialog(HtmlShareInfoBean htmlShareInfoBean);

        void showRecmmendCourse(List<CourseBean> recommendCourses);

        void showRecmmendKnowledge(List<KnowledgeBean> courses);

        // 会员info
        void showVipStatus(VipMemberStatusBean bean);

        // 会员商品
        void showVipMemberProduct(VipMemberProductPackageListBean packageListBean);

        void showLesMillsPermission(CourseLesMillsPermissionBean bean);

        FragmentActivity getActivity();

        Context getContext();

        Context getAppContext();

        void showToast(String msg);

        boolean isActive();

        // 加载
        void showLoading(boolean show);

        // 相关设备
        void showListGroupEquipt(List<EquipmentBean> equipmentBeans);

        boolean isRealPlay();

        boolean isCompletePlay();

        /**
         * Takes the course number so the dialog can refer to the course that was not found.
         */
        void showCourseNoExistDialog(String courseNo);

        void refreshTrainingGuys(TodayTrainUserBean bean);

        void showSportRiskStatus(boolean needShow);

        /**
         * One call carries the message, whether the loading can be cancelled, and whether to show
         * or hide it; progress is reported separately as a maximum and a current value.
         */
        void showSyncSmartLoading(String msg, boolean cancel, boolean show);

        void showSyncSmartLoadingProgress(int max, int progress);
    }

    /**
     * Extends BasePresenter2, the presenter type used as the generic parameter of
     * BaseMVPViewBindingActivity.
     */
    public interface CourseActionPresenter extends BasePresenter2 {

        void onDestory();

        /**
         * Results go through CourseDetailPresenter's nested CourseGoodsCallback type.
         */
        void checkPermission(String no, CourseDetailPresenter.CourseGoodsCallback receiverDataCallback);

        void onRequestFailed(String courseNo);

        /**
         * Takes the loaded info, the list of unsupported types and the recommended courses
         * together in one call.
         */
        void showCourseDetail(CourseInfoBean data, List<String> notSupportTypes, List<CourseBean> recommendCourse);

        void onCollectChanged(int isCollect);

        void onPlayModeChanged(int i);

        void onRetry();

        void showLoadDialog();

        void onLoadFinished();

        void onRefresh();

        /**
         * Status, count and progress arrive as three separate int notifications.
         */
        void onStatusChanged(int status);

        void onCountChanged(int showCount);

        void onProgressChanged(int progress);

        void checkSportRiskStatus();

    }
}
