/*
 * Pairs the view and presenter interfaces for food search. The presenter fetches results by word
 * and page, and the view shows foods, toasts and loading state.
 */
package app.foodsearch;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class SearchContract {

    public interface SearchViewContract {

        void showFoods(List<FoodBean> foods);

        void showToast(String content);

        void showLoading(boolean show);

        Context getContext();
    }

    public interface SearchPresenterContract extends BasePresenter2 {

        void init();

        void searchFoods(String word, int page);

        void clear();
    }
}
