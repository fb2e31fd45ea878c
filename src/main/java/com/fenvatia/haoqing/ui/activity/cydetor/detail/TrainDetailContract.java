/*
 * Declares the two sides of a training-detail screen as nested interfaces. The presenter loads
 * course data, checks sport risk and records progress. The view exposes its activity and state,
 * and receives course data, errors, loading and risk updates. The class holds no state beyond a
 * constant.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.detail;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TodayCydeTorBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.VelroNoSportRiskBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class TrainDetailContract {
   public static final int stabilityParameters = 0;

   public interface TrainDetailPresenter {
      void checkSportRiskStatus();

      boolean canUpdateView();

      boolean hasSportRisk();

      @Nullable
      VelroNoSportRiskBean getVelroNoSportRisk();

      void initData();

      void loadCourseData(int courseId, int type);

      /**
       * The value parameter is a nullable boxed Integer, so an implementation has to handle a
       * missing value apart from zero.
       */
      void recordTrainProgress(@NonNull String content, int status, @Nullable Integer value);

      void refreshTrainPlan();

      void selectCourseType(int type);
   }

   public interface TrainDetailView {
      @NonNull
      FragmentActivity getActivity();

      int getCourseFromType();

      @Nullable
      CourseInfoBean getInfoBean();

      boolean getIsTargetTrain();

      boolean isActive();

      void refreshCourseData(@NonNull CourseInfoBean infoBean, int type);

      void showBottomLoadStatus(int status, int count);

      void showCourseError(@NonNull String message);

      void showCurDayTrainData(@NonNull TodayCydeTorBean bean);

      void showLoading(boolean show);

      void showSportRiskStatus(boolean hasRisk);

      void showTrainReport(int type);
   }
}
