/*
 * MVP contract for the health punch home screen. HealthPunchView lists the callbacks a presenter
 * uses to update that screen. Presenter lists the requests the screen makes for a selected date:
 * loading its data, adding and deleting food and exercise records, recipes, recommended sports,
 * push settings and the input-type setting.
 */
package com.fenvatia.haoqing.health.home;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.RecentWeekBean;
import com.fenvatia.haoqing.health.recipe.bean.HealthHomeUsingRecipeBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

public class HealthPunchContract {

    public interface HealthPunchView {
        void getInputTypeSetting(int type);
        void saveInputTypeSuccess();
        /**
         * Receives the home data for a date together with the loading flag passed to loadDateData.
         */
        void showDateUi(HealthHomeBean weightRecordDBBean, boolean isShowLoading);
        void isShowLoading(boolean isShowLoading);
        void isOpenWeChatPush(boolean isOpen);
        Context getContext();
        void refreshHeatRecord();

        CustomDate getCurrDate();

        void showUsingRecipe(@Nullable HealthHomeUsingRecipeBean bean);
        void showRecommendSport(PunchCardRecommendSportBean bean);

        void showToast(String text);

        void showRecentWeekInTake(List<RecentWeekBean> weekBeanList);
    }

    public interface Presenter extends IBasePresenter {

        /**
         * Declared here next to clear(), giving the screen explicit set-up and tear-down calls.
         */
        void init();

        /**
         * isLoadRecent and isShowLoading are passed in by the caller for the given date.
         */
        void loadDateData(CustomDate date, boolean isLoadRecent, boolean isShowLoading);

        void setPushEnabled(int type, boolean isRefresh);

        void loadUsingRecipe();

        void loadRecommendSport();

        void clear();

        // 增加饮食记录
        void addFoodRecord(CustomDate customDate, FoodsTypeBean recordBean, int pos);
        void saveSportRecord(CustomDate customDate, int id, String sportName, int pos, String calorie);
        /**
         * Parameter names are used as they stand.
         */
        void addRecommendSports(List<Sport> sports, int from, int unitCal, int zixunjiname, int min);
        void deleteFoodRecord(CustomDate customDate, FoodsTypeBean recordBean);
        void updateExerciseRecord(CustomDate customDate, HealthHomeBean.ExercisesTypeBean recordBean,int min);
        void deleteExerciseRecord(CustomDate customDate, HealthHomeBean.ExercisesTypeBean recordBean);

        void openRecipe(String id);

        void submitFoodImages(CustomDate currDate, int type, List<String> recordIds);

        void setDateSelected(CustomDate date, boolean b);

        void refreshHomeData();

        void saveInputTypeSetting(int typeHealthPunch);

        void loadInputTypeSetting();

        void loadRecentWeek();

        /**
         * Takes home data already fetched for a date, apart from loadDateData's own request.
         */
        void applyHomeData(CustomDate date, HealthHomeBean healthHomeBean);
    }

}
