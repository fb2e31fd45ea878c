/*
 * Declares the presenter and view interfaces for a training home screen. The presenter extends
 * BasePresenter2; it loads course lists, saves train records, selects week days and starts
 * training. The view renders training detail, last state, special plans, target info, recommended
 * food and share dialogs. It also controls loading, empty, retry, refresh and header states, and
 * exposes its current day, finish state, plan validity and a nullable context.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanListBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class HomeContract {
   public static final int stabilityParameters = 0;

   public interface HomePresenter extends BasePresenter2 {
      void initData();

      void loadCourseList(int id, boolean refresh, int type);

      void adjustMenstruation(int id, boolean refresh, int type);

      /**
       * Content may be null, but value is a primitive int, so every record carries a number.
       */
      void saveTrainRecord(int id, @Nullable String content, int type, int value);

      void selectWeekDay(int day);

      void startTrain(int id);
   }

   public interface HomeView {
      void bindTrainDetail(@NonNull TrainDetailBean trainDetailBean);

      /**
       * Nullable, so callers must handle a view that no longer has a context.
       */
      @Nullable
      Context context();

      void dismissLoading();

      int getCurrentDay();

      boolean isFinish();

      /**
       * The list is nullable and separate from showEmptyView, so each implementation decides how a
       * null list is drawn.
       */
      void showCourseList(@Nullable List<CourseBean> courseList);

      void showEmptyView();

      void showFinishStatus(boolean finished);

      void showLastState(@NonNull TrainLastStateBean lastStateBean);

      void showLoading();

      void showRecommendFood(@Nullable NewTargetRecommendSportFoodBean recommendBean);

      void showResumeDialog(@NonNull TrainLastStateBean lastStateBean);

      void showRetryView();

      void showSpecialPlans(@NonNull SpecialPlanListBean specialPlanListBean);

      void showTargetInfo(@Nullable NewTargetBean targetBean);

      void showTrainDetail(@NonNull TrainDetailBean trainDetailBean);

      void showToastStr(@Nullable String message);

      void showShareDialog(@NonNull TrainDetailBean trainDetailBean, @NonNull HtmlShareBean htmlShareBean);

      boolean isPlanValid();

      void navigateToCompleteStep();

      void setHeaderVisible(boolean visible);

      void setRefreshing(boolean refreshing);
   }
}
