/*
 * Defines the contract between the diet/sport search screen and its presenter. The view side shows
 * loading, food or mixed history, and food, sport or goods results, and gives the presenter its
 * context and scroll view. The presenter side covers setup, loading history, keyword searches for
 * food and sport, paging and refresh.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.bean.DietListItem;
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

public class HealthDietSearchContract {
    /**
     * The screen exposes its NestedScrollView, as well as Context, to the presenter.
     */
    public interface HealthDietSearchView {
        void showLoading(boolean b);

        void showHistory(List<DietListItem> foodHistory);

        void showMixedHistory(List<DietListItem> mixedHistory);

        void showFoods(List<FoodBean> foods);

        void showSports(List<SportBean> sportList);

        void showGoods(List<GoodsBean> goods);

        Context getContext();

        NestedScrollView getScrollView();

        void showToast(String msg);
    }

    /**
     * loadMore and refresh page through the results of the last search.
     */
    public interface Presenter extends IBasePresenter {
        void init();

        void loadHistory();

        void searchByKeyword(String keyword);

        void searchSport(String keyword);

        void loadMore();

        void clear();

        void refresh();
    }
}
