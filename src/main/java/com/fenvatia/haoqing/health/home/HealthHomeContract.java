/*
 * Defines the contract between the health home screen and its presenter as two nested interfaces.
 * HealthHomeView receives rendered data, toasts and loading requests, while HealthHomePresenter,
 * which extends BasePresenter2, exposes the loads, saves, edits and deletes the screen triggers.
 * The view also hands state back to the presenter through getContext and getCurrDate. Both
 * loadDateAll and showDateUi take a Runnable callback and a menu-chosen-date flag, so a date load
 * and its display can be tied together.
 */
package com.fenvatia.haoqing.health.home;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.RecentWeekBean;
import com.fenvatia.haoqing.health.bean.RecipeDataBean;
import com.fenvatia.haoqing.health.recipe.bean.HealthHomeUsingRecipeBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

public class HealthHomeContract {

    /**
     * Implemented by the screen; each method is a result or display hook for the presenter to
     * call.
     */
    public interface HealthHomeView {
        void showDateUi(HealthHomeBean homeBean, boolean menuChooseDate, Runnable callback);

        void saveInputTypeSuccess();

        void getInputTypeSetting(int setting);

        void refreshHeatRecord();

        void editStepRecordSuccess();

        void isShowLoading(boolean show);

        void showToast(String str);

        Context getContext();

        void isOpenWeChatPush(boolean isOpen);

        CustomDate getCurrDate();

        void showRecentWeekInTake(List<RecentWeekBean> list);

        void getLatestSuccess(RecipeDataBean recipeDataBean);

        /**
         * Accepts null, so implementations must handle the case where no recipe is in use.
         */
        void showUsingRecipe(@Nullable HealthHomeUsingRecipeBean recipeBean);

        void showRecommendSport(PunchCardRecommendSportBean recommendSportBean);
    }

    /**
     * Dates are passed as CustomDate throughout. The diet and sport edit calls take the same bean
     * types (FoodsTypeBean, ExercisesTypeBean) that the diet and sport adapters hand back in their
     * listeners.
     */
    public interface HealthHomePresenter extends BasePresenter2 {

        void init();

        void clear();

        void loadDateAll(CustomDate date, boolean isFirstIn, boolean isMenuChooseDate, Runnable callback);

        void refreshDate(CustomDate date, boolean onlyLoadDiet);

        void loadDateHome(CustomDate date, HealthHomeBean homeBean);

        void loadDateDiet(CustomDate date, boolean isFirstIn, Runnable callback);

        void saveDietRecord(CustomDate currentDate, int punchType, String name, int configId, String name1);

        void saveInputTypeSetting(int selectMode);

        void requestInputTypeSetting(int type);

        void editDiet(CustomDate date, FoodsTypeBean typeBean);

        void deleteSport(CustomDate date, HealthHomeBean.ExercisesTypeBean typeBean, int position);

        void editSport(CustomDate currentDate, HealthHomeBean.ExercisesTypeBean typeBean);

        void searchFood(String title);

        void requestHomeData();

        void requestRecommendSport();

        void requestRecentWeek();

        void getLatest();

        void requestUsingRecipe();

        void requestWeChatPushStatus();

        void requestRecognitionImages(CustomDate currentDate, int punchType, List<String> imageKeys);

        void addDietItem(CustomDate date, FoodsTypeBean foodsTypeBean, int addType);

        void showRecommendSports(List<Sport> sportsAdd, int exerciseNum, int count, int seq, int stand);
    }

}
