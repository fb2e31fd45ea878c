/*
 * Drives the course search screen: init creates the repository and starts loading hot words,
 * stored history and the today-train list, and later calls fetch results page by page and
 * typed-input suggestions. Every network subscription goes into one CompositeDisposable, so
 * clear() cancels whatever is still in flight. Results go to the view and the page counter
 * advances after each non-empty page; setPage resets it for a new search. Failures in the
 * hot-word, tips and today-train calls are swallowed, while search failures end the loading and
 * refresh state.
 */
package com.fenvatia.haoqing.course.search;

import observer.HttpObserver;

import androidx.annotation.NonNull;

import course.router.CourseHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.TodayTrainBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import course.download.CourseRepository;
import app.util7.UserInfoUtil;
import analytics2.SensorsTracker;
import app.logging.FileLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class SearchPresenterImpl implements CourseSearchContract.SearchPresenter {

    public static final int NO_TYPE = 0;
    /**
     * Assigned only in init, so each fetch method needs init to have run first.
     */
    public CourseRepository api;
    /**
     * Next page to request; it starts at 1 and moves forward only after a page with rows arrives.
     */
    public int page = 1;
    public CourseSearchContract.SearchView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SearchPresenterImpl(CourseSearchContract.SearchView view) {
        this.view = view;
    }

    @Override
    public void searchCourses(String name, int type) {
        // Requests the current page for the keyword with the view's weight; the page value is
        // taken when the request is built.
        disposables.add(api.searchCourses(name, view.getWeight(), page).subscribeWith(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                super.onNext(jsonObjectHttpResponse);
                // Loading, searching state and pull-to-refresh are ended on every response before
                // the body is checked, so an empty reply still releases the screen.
                view.showLoading(false);
                view.setSearching(false);
                view.getRvSearchList().onRefreshComplete();
                if (jsonObjectHttpResponse != null && jsonObjectHttpResponse.getData() != null) {
                    boolean isRecommend = false;
                    JSONObject jsonObject = jsonObjectHttpResponse.getData();
                    if (jsonObject.containsKey("isRecommend")) {
                        // isRecommend is passed to showSearchResult as its showNoResult argument.
                        isRecommend = jsonObject.getInteger("isRecommend") == 1;
                    }
                    if (jsonObject.containsKey("rows")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        // type picks the tracking label: 1 for hot word, 2 for history word, 3 for
                        // typed word; any other type sends no search-request event.
                        if (type == 1) {
                            SensorsTracker.getInstance().trackSearchRequest(jsonArray != null ? jsonArray.size() : 0, name, "热词");
                        } else if (type == 2) {
                            SensorsTracker.getInstance().trackSearchRequest(jsonArray != null ? jsonArray.size() : 0, name, "历史词");
                        } else if (type == 3) {
                            SensorsTracker.getInstance().trackSearchRequest(jsonArray != null ? jsonArray.size() : 0, name, "搜索词");
                        }
                        // A non-empty page is shown and page is then incremented, so the next call
                        // fetches the following page; after pages 1 and 2 load, page is 3.
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<CourseBean> dataList = JSON.parseArray(jsonArray.toJSONString(), CourseBean.class);
                            view.showSearchResult(dataList, isRecommend, page, name);
                            page++;
                        } else {
                            //加载到底部数据
                            if (page != 1) {
                                // An empty page after the first means the end of the list has been
                                // reached and shows a toast; an empty first page shows nothing.
                                view.showToast(view.getContext().getResources().getString(R.string.hotgroup_no_newest_cards));
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showLoading(false);
                view.setSearching(false);
                view.getRvSearchList().onRefreshComplete();
                FileLogger.error("mila", " onError = " + throwable.getMessage());
            }
        }));
    }

    @Override
    public void loadTodayTrain() {
        if (view == null) {
            return;
        }
        // Uses the first element returned by getWeightAndBmi as the weight argument.
        api.fetchTodayTrainList(1, UserInfoUtil.getWeightAndBmi(view.getContext())[0]).subscribe(new HttpObserver<HttpResponse<TodayTrainBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Registering the disposable here lets clear() cancel this request.
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HttpResponse<TodayTrainBean> todayTrainBeanHttpResponse) {
                // The view is refreshed only when the result code is 0 and at least one row came
                // back; otherwise the earlier list stays.
                if (todayTrainBeanHttpResponse.getResult() != null
                        && todayTrainBeanHttpResponse.getResult().getCode() == 0) {
                    if (todayTrainBeanHttpResponse.getData() != null
                            && todayTrainBeanHttpResponse.getData().getRows() != null
                            && todayTrainBeanHttpResponse.getData().getRows().size() > 0) {
                        view.refreshGuysTraining(todayTrainBeanHttpResponse.getData().getRows());
                    }

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });

    }

    @Override
    public void loadSearchTips(String inputKeyWord) {
        api.fetchSearchTips(inputKeyWord).subscribe(new HttpObserver<HttpResponse<List<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(HttpResponse<List<String>> listHttpResponse) {
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    view.showSearchTips(listHttpResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void clear() {
        // clear() disposes every tracked request but, unlike dispose(), leaves the container
        // usable, so later loads can still be added.
        disposables.clear();
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    public final void loadHotWords() {

        api.fetchHotSearchWords().subscribe(new HttpObserver<HttpResponse<List<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(HttpResponse<List<String>> listHttpResponse) {
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    view.showHotSearchData(listHttpResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void init() {
        // The repository must be created before loadHotWords and loadTodayTrain, which both use
        // it.
        api = new CourseRepository();
        loadHotWords();
        loadHistory();
        loadTodayTrain();
    }

    @Override
    public void loadHistory() {
        List<String> history = CourseHelper.getCourseSearchHistory();
        // Reversed in place, so the history shows in the opposite order to the list
        // getCourseSearchHistory returns.
        Collections.reverse(history);
        view.showHistoryData(history);
    }
}
