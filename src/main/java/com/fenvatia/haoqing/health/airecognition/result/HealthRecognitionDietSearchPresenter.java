/*
 * Runs food searches for the search fragment and returns the results through the view interface.
 * init must be called before search, because it creates the model that sends the requests. Each
 * search shows loading and adds its subscription to a shared composite. Loading is hidden when the
 * search completes or fails, and clear disposes every pending subscription.
 */
package com.fenvatia.haoqing.health.airecognition.result;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.logic.bean.UserBase;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * AI识别结果页 - 食物搜索列表
 */
public class HealthRecognitionDietSearchPresenter implements HealthRecognitionDietSearchContract.Presenter {

    private final HealthRecognitionDietSearchContract.DietSearchView view;
    private HealthModel healthModel;

    private final UserBase user;

    private final CompositeDisposable searches = new CompositeDisposable();

    public HealthRecognitionDietSearchPresenter(HealthRecognitionDietSearchContract.DietSearchView view){
        this.view = view;
        user = UserManager.getInstance().getCurrentUser();
    }

    @Override
    public void search(String keys) {
        // The loading bar is shown for each request and hidden when the request completes or fails.
        view.showLoading(true);
        searches.add(healthModel.searchFood(keys)
                .subscribeWith(new SimpleDisposableObserver<HttpResponse<List<FoodBean>>>(view.getContext()){
                    @Override
                    public void onNext(HttpResponse<List<FoodBean>> listHttpResponse) {
                        // A null response or null data leaves the current list unchanged; an empty
                        // list is passed on and shows the empty state.
                        if(listHttpResponse != null && listHttpResponse.getData() != null){
                            List<FoodBean> foodBeans = listHttpResponse.getData();
                            view.showFoodList(foodBeans);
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
                }));
    }

    @Override
    public void clear() {
        // Disposes the subscriptions but keeps the composite usable, so search can still be called
        // afterwards.
        searches.clear();
    }

    @Override
    public void init() {
        // The fragment calls this once before any search; search would throw while the model is
        // still null.
        healthModel = new HealthModel();
    }
}
