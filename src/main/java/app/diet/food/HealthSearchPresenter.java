/*
 * Fetches search data through HealthModel and hands it to the view. A typed word gets pages of
 * foods or a list of matching sports; the empty search box gets the locally kept history words
 * first and the server's hot words later. The two word searches turn the loading indicator on
 * before subscribing and off again in onComplete or onError. The history and hot-word loads never
 * touch the indicator. healthModel stays null until init(), so a request made earlier throws
 * NullPointerException.
 */
package app.diet.food;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.SportBean;

import java.util.ArrayList;
import java.util.List;

import app.diet.FoodSportBeans;

/**
 * Presenter of HealthSearchFragment. History words are the ones HealthPreferences keeps (newest
 * shown first), hot words and results come from HealthModel. init() must run first.
 */
public class HealthSearchPresenter implements FoodSearchContract.FoodSearchPresenter {

    private final FoodSearchContract.FoodSearchView view;
    private HealthModel healthModel;

    public HealthSearchPresenter(FoodSearchContract.FoodSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        healthModel = new HealthModel();
    }

    @Override
    public void loadSearchResults(String word, int page) {
        view.showLoading(true);
        healthModel.getDietSearchList2(word, page).subscribe(new SimpleDisposableObserver<HttpResponse<List<FoodBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<FoodBean>> response) {
                // Unlike the sport search, a null response is passed on as null rather than
                // skipped.
                view.showFoods(response == null ? null : response.getData());
            }

            @Override
            public void onComplete() {
                // The loader is hidden after the base observer's own handling, on both normal
                // completion and error.
                super.onComplete();
                view.showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading(false);
            }
        });
    }

    @Override
    public void onSearchTextChanged(String word) {
        view.showLoading(true);
        healthModel.searchSport(word).subscribe(new SimpleDisposableObserver<HttpResponse<List<SportBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<SportBean>> response) {
                // A null response or null data leaves the earlier sport results on screen; only
                // the loader is cleared.
                if (response != null && response.getData() != null) {
                    view.showSports(response.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading(false);
            }
        });
    }

    @Override
    public void onSearchSubmit() {
        List<FoodSportBeans> history = new ArrayList<>();
        for (FoodBean food : HealthPreferences.getDietSearchHistory()) {
            // Inserting each word at index 0 reverses the stored order. For example, stored [a, b,
            // c] is shown as [c, b, a].
            history.add(0, new FoodSportBeans(food));
        }
        // History is shown at once, before the hot-word request starts; the hot words arrive later
        // through showFoodList.
        view.showSearchResults(history);
        healthModel.getFoodHistory().subscribe(new SimpleDisposableObserver<HttpResponse<List<FoodBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<FoodBean>> response) {
                List<FoodSportBeans> hot = new ArrayList<>();
                // A null response still calls showFoodList, with an empty list. There is no
                // onError override here, so a failed request leaves the hot words as they were.
                if (response != null && response.getData() != null) {
                    for (FoodBean food : response.getData()) {
                        hot.add(new FoodSportBeans(food));
                    }
                }
                view.showFoodList(hot);
            }
        });
    }

    /**
     * The recommended goods are asked with the user's weight summary (weightInfo), whose builder
     * the tree lacks; until it exists the goods section stays hidden.
     */
    @Override
    public void showEmptyState() {
        view.showGoods(new ArrayList<>());
    }

    @Override
    public void onSearchCleared() {
        List<FoodSportBeans> history = new ArrayList<>();
        // Same steps as onSearchSubmit, using the sport history, which is also reversed so the
        // last stored word comes first.
        for (SportBean sport : HealthPreferences.getSportSearchHistory()) {
            history.add(0, new FoodSportBeans(sport));
        }
        view.showSearchResults(history);
        healthModel.getSportHistory().subscribe(new SimpleDisposableObserver<HttpResponse<List<SportBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<SportBean>> response) {
                List<FoodSportBeans> hot = new ArrayList<>();
                if (response != null && response.getData() != null) {
                    for (SportBean sport : response.getData()) {
                        hot.add(new FoodSportBeans(sport));
                    }
                }
                // Hot sports go to showFoodList as well, the same slot the hot food words use.
                view.showFoodList(hot);
            }
        });
    }
}
