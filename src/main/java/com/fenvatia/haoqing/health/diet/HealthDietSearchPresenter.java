/*
 * Backs a diet and sport search screen by turning repository results and locally cached history
 * into calls on the view. init creates the health and goods repositories, and every search or load
 * method uses them, so init must run first. The constructor only captures the current user and
 * that user's weight chart, which loadMore turns into the recommendation request. The two search
 * methods show the list from a response, and loadMore answers each result or error with a
 * showGoods call. refresh and loadHistory each pair the cached history with the server history
 * through zip before handing both lists to the view.
 */
package com.fenvatia.haoqing.health.diet;

import android.view.View;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.health.HealthHistoryCache;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.DietListItem;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.scale.export.WeightDataApiExtKt;
import com.fenvatia.haoqing.scale.export.scale.ScaleExportApi;
import com.fenvatia.haoqing.ui.activity.main.body.RecommendGoodsListBean;

import goods.GoodsModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class HealthDietSearchPresenter implements HealthDietSearchContract.Presenter {

    /**
     * Both repositories stay null until init runs.
     */
    private HealthModel healthRepository;

    private GoodsModel goodsRepository;

    private final HealthDietSearchContract.HealthDietSearchView view;

    private final UserBase user;
    /**
     * Read once at construction; loadMore builds its request parameters from this chart together
     * with the user.
     */
    private final WeightChart weightChart;

    public HealthDietSearchPresenter(HealthDietSearchContract.HealthDietSearchView view) {
        this.view = view;
        this.user = UserManager.getInstance().getUser();
        // The current user must be non-null here, because its id selects the weight chart.
        this.weightChart = UserManager.getWeightChart(user.getUserId());
    }

    /**
     * The presenter keeps no subscriptions, so there is nothing to release.
     */
    @Override
    public void clear() {

    }

    @Override
    public void init() {
        healthRepository = new HealthModel();
        goodsRepository = new GoodsModel();
    }

    @Override
    public void searchByKeyword(String keyword) {
        // The loading indicator is cleared in onComplete or onError.
        view.showLoading(true);
        healthRepository.searchFood(keyword).subscribe(new SimpleDisposableObserver<HttpResponse<List<FoodBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<FoodBean>> listHttpResponse) {
                // A response without data skips showFoods entirely; only a non-null list reaches
                // the view.
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    List<FoodBean> list = listHttpResponse.getData();
                    view.showFoods(list);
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
    public void searchSport(String keyword) {
        view.showLoading(true);
        // Mirrors searchByKeyword for sports: loading is turned off in onComplete or onError, and
        // a response without data skips showSports.
        healthRepository.searchSport(keyword).subscribe(new SimpleDisposableObserver<HttpResponse<List<SportBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<SportBean>> listHttpResponse) {
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    List<SportBean> list = listHttpResponse.getData();
                    view.showSports(list);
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
    public void loadMore() {
        // The parameter string is percent-encoded as UTF-8, a charset every Java runtime must
        // support, so the catch keeps the unencoded string only in theory.
        String params = WeightDataApiExtKt.getInstance(ScaleExportApi.INSTANCE).buildParams(weightChart,user);
        try {
            params = URLEncoder.encode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Unlike the searches, this request toggles no loading indicator.
        goodsRepository.getRecommendGoods(params).subscribe(new SimpleDisposableObserver<HttpResponse<RecommendGoodsListBean>>(view.getContext()) {

            @Override
            public void onNext(HttpResponse<RecommendGoodsListBean> recommendGoodsListBeanHttpResponse) {
                super.onNext(recommendGoodsListBeanHttpResponse);

                // Any missing level (response, data or goods list) sends an empty list, so the
                // view always gets a list it can render.
                if (recommendGoodsListBeanHttpResponse != null
                        && recommendGoodsListBeanHttpResponse.getData() != null
                        && recommendGoodsListBeanHttpResponse.getData().getGoods() != null) {
                    view.showGoods(recommendGoodsListBeanHttpResponse.getData().getGoods());
                } else {
                    view.showGoods(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors also end with an empty list instead of leaving the view without an
                // answer.
                view.showGoods(new ArrayList<>());
            }
        });
    }

    @Override
    public void refresh() {
        // The scroll view stays hidden until both history sources have been zipped and onComplete
        // runs.
        view.getScrollView().setVisibility(View.GONE);
        view.showLoading(true);
        // zip waits for one item from each source and combines them, so the cached list and the
        // server list reach onNext together.
        Observable.zip(
                Observable.create(new ObservableOnSubscribe<List<FoodBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<FoodBean>> emitter) throws Exception {
                        List<FoodBean> list = HealthHistoryCache.getFoodHistory();
                        // Reverses the list the cache returned, so its last entry is shown first.
                        Collections.reverse(list);
                        emitter.onNext(list);
                        Timber.e("jordan getHotAndHistortBean 0 " + list );
                        emitter.onComplete();
                    }
                }),
                healthRepository.getFoodHistory().onErrorReturn(new Function<Throwable, HttpResponse<List<FoodBean>>>() {
                    @Override
                    public HttpResponse<List<FoodBean>> apply(Throwable throwable) throws Exception {
                        Timber.e("jordan zip error " + throwable.toString()) ;
                        return new HttpResponse<>();
                    }
                }),
                new BiFunction<List<FoodBean>, HttpResponse<List<FoodBean>>, List<FoodBean>[]>() {
                    @Override
                    public List<FoodBean>[] apply(List<FoodBean> list, HttpResponse<List<FoodBean>> listHttpResponse) throws Exception {
                        // Index 0 holds the cached list and index 1 the server list, which is
                        // never null; onNext relies on this order.
                        List<FoodBean>[] baseResultDataList = new ArrayList[2];
                        baseResultDataList[0] = list;
                        if (listHttpResponse != null && listHttpResponse.getData() != null){
                            baseResultDataList[1] = listHttpResponse.getData();
                        } else {
                            baseResultDataList[1] = new ArrayList<>();
                        }
                        return baseResultDataList;
                    }
                }
        ).subscribe(new Observer<List<FoodBean>[]>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<FoodBean>[] foodBeans) {
                // Each FoodBean is wrapped in a DietListItem; the cached list goes to showHistory
                // and the server list to showMixedHistory.
                List<FoodBean> list = foodBeans[0];
                List<FoodBean> mixList = foodBeans[1];
                List<DietListItem> dietListItemList = new ArrayList<>();
                for (FoodBean sb : list
                ) {
                    dietListItemList.add(new DietListItem(sb));
                }
                List<DietListItem> dietListItemListAll = new ArrayList<>();
                for (FoodBean sb : mixList
                ) {
                    dietListItemListAll.add(new DietListItem(sb));
                }
                view.showHistory(dietListItemList);
                view.showMixedHistory(dietListItemListAll);
            }

            @Override
            public void onError(Throwable e) {
            }

            // Only here, after zip completes, are the scroll view and the loading indicator
            // restored.
            @Override
            public void onComplete() {
                view.getScrollView().setVisibility(View.VISIBLE);
                view.showLoading(false);
            }
        });
    }

    @Override
    public void loadHistory() {
        // Sport counterpart of refresh: the same zip of cached and server history, but the scroll
        // view is not hidden.
        view.showLoading(true);
        Observable.zip(
                Observable.create(new ObservableOnSubscribe<List<SportBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<SportBean>> emitter) throws Exception {
                        List<SportBean> list  = HealthHistoryCache.getSportHistory();
                        Collections.reverse(list);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }),
                healthRepository.getSportHistory().onErrorReturn(
                        new Function<Throwable, HttpResponse<List<SportBean>>>() {
                            @Override
                            public HttpResponse<List<SportBean>> apply(Throwable throwable) throws Exception {
                            return new HttpResponse<>();
                            }
                        }
                ),
                new BiFunction<List<SportBean>, HttpResponse<List<SportBean>>, List<SportBean>[]>() {
                    @Override
                    public List<SportBean>[] apply(List<SportBean> list, HttpResponse<List<SportBean>> listHttpResponse) throws Exception {
                        Timber.e("jordan zip 0 " + list.toString()) ;
                        Timber.e("jordan zip 1 " + listHttpResponse.toString()) ;
                        List<SportBean>[] baseResultDataList = new ArrayList[2];
                        baseResultDataList[0] = list;
                        // The error fallback above always yields a non-null response, so only its
                        // data is checked; null data becomes an empty list at index 1.
                        if (listHttpResponse.getData() != null){
                            baseResultDataList[1] = listHttpResponse.getData();
                        } else {
                            baseResultDataList[1] = new ArrayList<>();
                        }
                        Timber.e("jordan zip " + baseResultDataList.toString()) ;
                        return baseResultDataList;
                    }
                }
        ).subscribe(new Observer<List<SportBean>[]>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<SportBean>[] sportBeans) {
                Timber.e("jordan zip onNext 0 "+ sportBeans[0].toString()) ;
                Timber.e("jordan zip onNext 1 "+ sportBeans[1].toString()) ;
                List<SportBean> list = sportBeans[0];
                List<SportBean> mixList = sportBeans[1];
                // Sports reuse DietListItem, the same row type as foods, so the same showHistory
                // and showMixedHistory calls serve both searches.
                List<DietListItem> listItemList = new ArrayList<>();
                for (SportBean sb : list
                ) {
                    listItemList.add(new DietListItem(sb));
                }
                List<DietListItem> mixListItemList = new ArrayList<>();
                for (SportBean sb : mixList
                ) {
                    mixListItemList.add(new DietListItem(sb));
                }
                view.showHistory(listItemList);
                view.showMixedHistory(mixListItemList);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Loading is turned off once zip has completed.
                view.showLoading(false);
            }
        });
    }

}
