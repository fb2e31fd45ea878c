package app.diet.food;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import app.diet.FoodSportBeans;

/**
 * Contract of HealthSearchFragment (food or sport search). The view shows the history words, the
 * hot words, the paged food results, the sport results and the recommended goods.
 */
public class FoodSearchContract {

    public interface FoodSearchView {

        void showLoading(boolean show);

        /** Hot words. */
        void showFoodList(List<FoodSportBeans> foodList);

        /** History words. */
        void showSearchResults(List<FoodSportBeans> results);

        /** One page of food results; an empty page ends paging. */
        void showFoods(List<FoodBean> foods);

        void showSports(List<SportBean> sports);

        void showGoods(List<GoodsBean> goods);

        NestedScrollView getScrollView();

        Context getContext();
    }

    public interface FoodSearchPresenter extends BasePresenter2 {

        /** Must run before any other call. */
        void init();

        /** Requests the given page of foods for the word. */
        void loadSearchResults(String word, int page);

        /** Searches sports for the word. */
        void onSearchTextChanged(String word);

        /** Loads the food history and hot words. */
        void onSearchSubmit();

        /** Loads the goods recommended next to the empty food search. */
        void showEmptyState();

        /** Loads the sport history and hot words. */
        void onSearchCleared();
    }
}
