/*
 * Declares the presenter and view interfaces for a daily punch screen that records food and
 * exercise entries. The presenter loads or refreshes data, switches the shown date or punch type,
 * and punches foods or exercises for a date. Each punch has a second form that also takes an int
 * type. The view renders a HealthHomeBean and reports the date that is currently shown.
 */
package com.fenvatia.scale.ui.activity.health.home;

import android.content.Context;

import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

public class HealthPunchContract {
    public interface Presenter extends IBasePresenter{

        void loadData();
        void refreshData();

        void loadDate(CustomDate customDate);
        void loadPunchType(int selectPunchType);
        void punchFood(CustomDate currentDate, HealthHomeBean.FoodsTypeBean foodsTypeBean);
        void punchFoodWithType(CustomDate currentDate, HealthHomeBean.FoodsTypeBean foodsTypeBean, int type);


        void punchExercise(CustomDate currentDate, HealthHomeBean.ExercisesTypeBean foodsTypeBean );

        void punchExerciseWithType(CustomDate currentDate, HealthHomeBean.ExercisesTypeBean foodsTypeBean, int type);
    }

    public interface HealthPunchView extends BaseView{
        void showDateUi(HealthHomeBean healthHomeBean);
        Context getContext();
        /**
         * Lets the presenter read the view's date itself instead of needing it passed on every
         * load.
         */
        CustomDate getCurrDate();
        void isShowLoading(boolean isShow);
        void showToast(String message);
    }
}
