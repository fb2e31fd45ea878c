/*
 * Runs paged food searches through the repository and reports back to the view. Loading is
 * switched on before each request and off on completion or error, and each non-null result list
 * goes to showFoods. init must run before searchFoods, since the repository is created there. All
 * subscriptions share one composite, so clear cancels every pending search.
 */
package app.foodsearch;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.logic.bean.UserBase;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.util7.UserInfoUtil;

public class SearchPresenterImpl implements SearchContract.SearchPresenterContract {

    public final SearchContract.SearchViewContract view;

    public HealthRepository healthRepository;

    public final UserBase user;

    private final CompositeDisposable searches = new CompositeDisposable();

    public SearchPresenterImpl(SearchContract.SearchViewContract view) {
        this.view = view;
        user = UserInfoUtil.getInstance().getCurrentUser();
    }

    @Override
    public void init() {
        healthRepository = new HealthRepository();
    }

    @Override
    public void searchFoods(String word, int page) {
        view.showLoading(true);
        searches.add(healthRepository.getDietSearchList2(word, page)
                .subscribeWith(new SimpleDisposableObserver<HttpResponse<List<FoodBean>>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<FoodBean>> foodResponse) {
                        // A null response or null data is skipped. The view then gets no showFoods
                        // call, so its paging state stays as it was.
                        if (foodResponse != null && foodResponse.getData() != null) {
                            List<FoodBean> foods = foodResponse.getData();
                            view.showFoods(foods);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showLoading(false);
                    }
        }));
    }

    @Override
    public void clear() {
        // Disposes the current subscriptions but leaves the composite usable, so later searches
        // can still be added to it.
        searches.clear();
    }
}
