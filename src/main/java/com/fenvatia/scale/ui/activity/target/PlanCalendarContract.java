/*
 * Declares the plan calendar screen's view, which redraws the plan, calendar and food groups and
 * reports food changes, and its presenter, which loads the plan, switches day or food group, sets
 * plan items by key and saves the target.
 */
package com.fenvatia.scale.ui.activity.target;

import android.content.Context;

import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.Map;

public class PlanCalendarContract {

  public interface PlanCalendarView extends BaseView{
    Context getContext();

    void refreshUI(PlanCalendarBean planCalendarBean, int planType);

    void refreshCalendar(ScalesSetTarget scalesSetTarget);

    void refreshfood(FoodGroupBean foodGroupBean, int index);

    void changeSucc(int position);

    void changeFail(int foodGroupId);
  }

  public interface Presenter extends BasePresenter2{
    void loadPlan();

    void clear();

    void changeFood(int foodGroupId);

    void changeDay(int day);

    void setPlanItems(Map<Integer, FoodGroupItem> items);

    void saveTarget();
  }

}
