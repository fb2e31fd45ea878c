/*
 * Drives a food and sport search screen: it runs keyword searches, loads recommended goods, and
 * builds the hot and history lists by zipping a local history source with a network hot list. The
 * user and that user's weight chart are read once in the constructor. init() must run before any
 * search or load, because it creates healthRepo and httpApi, which are null until then. Every
 * subscription goes into one CompositeDisposable, so clear() cancels whatever is still pending.
 * Results go back through the view callbacks, and showLoading is switched on and off around
 * searches and hot/history loads.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.view.View;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.http.app.AlertRequest;
import com.fenvatia.scale.ui.activity.health.DrinkClockSettings;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.SearchItemBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.ui.activity.main.body.RecommendGoodsListBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import unnamed.CombineFunction;
import unnamed.ListMapper;
import unnamed.WeightChartDao2;
import unnamed.WeightShareTextBuilder;

public class HealthDietSearchPresenter implements HealthDietSearchContract.Presenter {

    /**
     * Receives every result, loading toggle and list; all callbacks here write to it.
     */
    private final HealthDietSearchContract.View view;

    /**
     * Both stay null until init(), so calling a search or load first throws a
     * NullPointerException.
     */
    private HealthModel healthRepo;
    private AlertRequest httpApi;

    /**
     * Shared by all methods. clear() disposes the held subscriptions, but the container stays
     * usable for later calls.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Captured once at construction, so later user changes are not seen; the constructor calls
     * getUserId() on it, so getUser() must not return null here.
     */
    private final UserBase userBase;
    /**
     * Looked up by the user's id and used only to build the text for loadRecommendGoods.
     */
    private final WeightChart weightChart;

    public HealthDietSearchPresenter(HealthDietSearchContract.View view) {
        this.view = view;
        this.userBase = UserManager.getInstance().getUser();
        this.weightChart = new WeightChartDao2(MainApplication.mContext).getWeightChart(userBase.getUserId());
    }

    @Override
    public void init() {
        healthRepo = new HealthModel();
        httpApi = new AlertRequest();
    }

    @Override
    public void clear() {
        disposables.clear();
    }

    @Override
    public void searchFood(String searchStr) {
        // The indicator is turned off in onComplete or onError, so it clears whether the request
        // succeeds or fails.
        view.showLoading(true);
        disposables.add(healthRepo.searchFood(searchStr)
                .subscribeWith(new SimpleDisposableObserver<HttpResponse<List<FoodBean>>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<FoodBean>> listHttpResponse) {
                        // A null response or null data shows nothing, leaving the previous results
                        // on screen, but onComplete still hides the loading indicator.
                        if (listHttpResponse != null && listHttpResponse.getData() != null) {
                            List<FoodBean> list = listHttpResponse.getData();
                            view.showFoodSearchResult(list);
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
    public void searchSport(String searchStr) {
        view.showLoading(true);
        // Same flow as searchFood, but with sport results and showSportSearchResult.
        disposables.add(healthRepo.searchSport(searchStr).subscribeWith(new SimpleDisposableObserver<HttpResponse<List<SportBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<SportBean>> listHttpResponse) {
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    List<SportBean> list = listHttpResponse.getData();
                    view.showSportSearchResult(list);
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
    public void loadRecommendGoods() {
        // Every Java platform must support UTF-8, so the catch branch is not expected to run; if
        // it did, the unencoded text would be sent.
        String weightShareText = WeightShareTextBuilder.build(weightChart, userBase);
        try {
            weightShareText = URLEncoder.encode(weightShareText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        disposables.add(httpApi.getRecommendGoods(weightShareText)
                .subscribeWith(new SimpleDisposableObserver<HttpResponse<RecommendGoodsListBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<RecommendGoodsListBean> response) {
                        // Unlike the search observers, this one also passes each item to the base
                        // class.
                        super.onNext(response);
                        // Any missing level (response, data or goods) becomes an empty list, and
                        // so does an error below, so the view always gets a list. No loading
                        // indicator is used for this call.
                        if (response != null && response.getData() != null && response.getData().getGoods() != null) {
                            view.showRecommendGoods(response.getData().getGoods());
                        } else {
                            view.showRecommendGoods(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showRecommendGoods(new ArrayList<>());
                    }
                }));
    }

    @Override
    public void loadHotAndHistoryFood() {
        // The panel stays hidden until onComplete, so the user never sees a half-filled history or
        // hot list.
        view.getHotHistoryView().setVisibility(View.GONE);
        view.showLoading(true);

        // 查询本地历史数据
        Observable<List<FoodBean>> localSource = Observable.create(new ObservableOnSubscribe<List<FoodBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FoodBean>> e) throws Exception {
                // The stored history is reversed in place before it is emitted, so it is shown
                // back to front from the stored order.
                List<FoodBean> list = DrinkClockSettings.getFoodSearchHistory();
                Collections.reverse(list);
                e.onNext(list);
                Timber.e("jdoe getHotAndHistortBean 0 " + list);
                e.onComplete();
            }
        });

        // 查询线上数据
        Observable<HttpResponse<List<FoodBean>>> networkSource = healthRepo.getHotFoodList().onErrorReturn(new ListMapper<Throwable, HttpResponse<List<FoodBean>>>() {
            @Override
            public HttpResponse<List<FoodBean>> apply(Throwable throwable) throws Exception {
                Timber.e("jdoe zip error " + throwable.toString());
                return new HttpResponse<List<FoodBean>>();
            }
        });
        // zip + merge
        Observable.zip(localSource, networkSource, new CombineFunction<List<FoodBean>, HttpResponse<List<FoodBean>>, List<FoodBean>[]>() {

            @Override
            public List<FoodBean>[] apply(List<FoodBean> local, HttpResponse<List<FoodBean>> netResult) throws Exception {
                // A raw ArrayList array is used because Java cannot create generic arrays. Index 0
                // holds local history and index 1 holds the network hot list.
                List<FoodBean>[] lists = new ArrayList[2];

                lists[0] = local;
                if (netResult != null && netResult.getData() != null) {
                    lists[1] = netResult.getData();
                } else {
                    lists[1] = new ArrayList<>();
                }

                return lists;
            }
        }).subscribe(new Observer<List<FoodBean>[]>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Registered so clear() can cancel the zip while the network call is still
                // running.
                disposables.add(d);
            }

            @Override
            public void onNext(List<FoodBean>[] lists) {
                // Each FoodBean is wrapped in a SearchItemBean so both lists share one item type
                // on the view.
                List<FoodBean> local = lists[0];
                List<FoodBean> net = lists[1];

                List<SearchItemBean> localSearchList = new ArrayList<>();
                for (FoodBean foodBean : local) {
                    localSearchList.add(new SearchItemBean(foodBean));
                }

                List<SearchItemBean> netSearchList = new ArrayList<>();
                for (FoodBean foodBean : net) {
                    netSearchList.add(new SearchItemBean(foodBean));
                }

                view.showHistoryList(localSearchList);
                view.showHotList(netSearchList);
            }

            // An error that reaches here, for example from the local source, is ignored, so the
            // loading indicator stays on and the panel stays hidden.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Only on completion are the panel shown and loading cleared, which is after
                // onNext has filled both lists.
                view.getHotHistoryView().setVisibility(View.VISIBLE);
                view.showLoading(false);
            }
        });


    }

    @Override
    public void loadHotAndHistorySport() {
        // Sport version of loadHotAndHistoryFood. It does not hide or show the hot/history panel,
        // only the loading indicator.
        view.showLoading(true);

        // 查询本地历史数据
        Observable<List<SportBean>> localSource = Observable.create(new ObservableOnSubscribe<List<SportBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SportBean>> e) throws Exception {
                List<SportBean> list = DrinkClockSettings.getSportSearchHistory();
                Collections.reverse(list);
                e.onNext(list);
                e.onComplete();
            }
        });

        // 查询线上数据
        Observable<HttpResponse<List<SportBean>>> netSource = healthRepo.getHotSportList();
        // Any network error becomes a fresh HttpResponse, so the zip still completes with the
        // local history.
        netSource = netSource.onErrorReturn(new ListMapper<Throwable, HttpResponse<List<SportBean>>>() {
            @Override
            public HttpResponse<List<SportBean>> apply(Throwable throwable) throws Exception {

                return new HttpResponse<List<SportBean>>();
            }
        });
        // zip + merge
        Observable.zip(localSource, netSource, new CombineFunction<List<SportBean>, HttpResponse<List<SportBean>>, List<SportBean>[]>() {

            @Override
            public List<SportBean>[] apply(List<SportBean> localBean, HttpResponse<List<SportBean>> netResult) throws Exception {
                Timber.e("jdoe zip 0 " + localBean.toString());
                Timber.e("jdoe zip 1 " + netResult.toString());

                // Index 0 is local history and index 1 is network hot sports, empty when the
                // response has no data.
                List<SportBean>[] listS = new ArrayList[2];
                listS[0] = localBean;
                if (netResult != null && netResult.getData() != null) {
                    listS[1] = netResult.getData();
                } else {
                    listS[1] = new ArrayList<>();
                }
                Timber.e("jdoe zip " + listS.toString());
                return listS;
            }
        }).subscribe(new Observer<List<SportBean>[]>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<SportBean>[] listS) {
                Timber.e("jdoe zip onNext 0 " + listS[0].toString());
                Timber.e("jdoe zip onNext 1 " + listS[1].toString());

                List<SportBean> local = listS[0];
                List<SportBean> net = listS[1];
                List<SearchItemBean> searchLocalItemBeans = new ArrayList<>();
                for (SportBean l : local) {
                    searchLocalItemBeans.add(new SearchItemBean(l));
                }
                List<SearchItemBean> searchNetItemBeans = new ArrayList<>();

                for (SportBean n : net) {
                    searchNetItemBeans.add(new SearchItemBean(n));
                }

                // History and hot lists are pushed together, each wrapped as SearchItemBean.
                view.showHistoryList(searchLocalItemBeans);
                view.showHotList(searchNetItemBeans);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Loading ends only on completion; an error leaves the indicator on because
                // onError is empty.
                view.showLoading(false);
            }
        });
    }
}
