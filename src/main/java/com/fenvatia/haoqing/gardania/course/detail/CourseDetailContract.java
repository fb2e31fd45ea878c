/*
 * Pairs a view that shows a possibly null list of course beans with a presenter told the chosen
 * course by course id, record id and course number.
 */
package com.fenvatia.haoqing.gardania.course.detail;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import java.util.List;

import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class CourseDetailContract {

  public static final int $stable = 0;

  public interface CourseDetailView {

    public void showFasciaCourseList(@Nullable List<? extends CourseBean> courseBeans);
  }

  public interface CourseDetailPresenter {

    public void onCourseChosen(int courseId, int recordId, int courseNumber);
  }
}
