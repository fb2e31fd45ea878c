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

import annotations2.NonNull2;
import annotations2.Nullable2;

@StabilityInferred(parameters = 1)
public final class HomeContract {
   public static final int stabilityParameters = 0;

   /**
    * Presenter for the custom train home screen; the nullable arguments below must be accepted
    * without failing.
    */
   public interface HomePresenter extends BasePresenter2 {
      void initData();

      void loadCourseList(int id, boolean refresh, int type);

      void loadTrainDetail(int id, boolean refresh, int type);

      /**
       * content may be null.
       */
      void saveTrainRecord(int id, @Nullable2 String content, int type, int value);

      void selectWeekDay(int day);

      void startTrain(int id);
   }

   /**
    * context() may return null, so callers must check it before using resources or starting
    * screens.
    */
   public interface HomeView {
      void bindTrainDetail(@NonNull2 TrainDetailBean trainDetailBean);

      @Nullable2
      Context context();

      void dismissLoading();

      int getCurrentDay();

      boolean isFinish();

      /**
       * courseList may be null and the view must handle it.
       */
      void showCourseList(@Nullable2 List<CourseBean> courseList);

      void showEmptyView();

      void showFinishStatus(boolean finished);

      void showLastState(@NonNull2 TrainLastStateBean lastStateBean);

      void showLoading();

      /**
       * recommendBean may be null.
       */
      void showRecommendFood(@Nullable2 NewTargetRecommendSportFoodBean recommendBean);

      void showResumeDialog(@NonNull2 TrainLastStateBean lastStateBean);

      void showRetryView();

      void showSpecialPlans(@NonNull2 SpecialPlanListBean specialPlanListBean);

      /**
       * targetBean may be null.
       */
      void showTargetInfo(@Nullable2 NewTargetBean targetBean);

      /**
       * trainDetailBean and the share beans below must be non-null.
       */
      void showTrainDetail(@NonNull2 TrainDetailBean trainDetailBean);

      void showToastStr(@Nullable2 String message);

      void showShareDialog(@NonNull2 TrainDetailBean trainDetailBean, @NonNull2 HtmlShareBean htmlShareBean);

      boolean isPlanValid();

      void navigateToCompleteStep();

      void setHeaderVisible(boolean visible);

      void setRefreshing(boolean refreshing);
   }
}
