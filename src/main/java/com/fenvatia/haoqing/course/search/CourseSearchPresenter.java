/*
 * Drives the course search screen. init creates the API client and starts three independent loads:
 * hot keywords, locally stored history and today's training list, each pushed to the view when it
 * arrives. Searches are paged by the page field, which advances after each non-empty result and is
 * reset only through setPage. Every RxJava subscription goes into one CompositeDisposable, so
 * clear cancels all pending requests at once. repository exists only after init, so search and
 * loadSearchTips must not be called before it.
 */
package com.fenvatia.haoqing.course.search;

import logging.Logger;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.TodayTrainBean;
import com.fenvatia.haoqing.course.export.CourseBgmManager;
import com.fenvatia.haoqing.course.CourseApi;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.List;

public class CourseSearchPresenter implements CourseSearchContract.Presenter {

    private CourseSearchContract.CourseSearchView view;

    private CourseApi repository;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private static final int DEFAULT_PAGE = 0;

    /**
     * Next page to request; it starts at 1, advances after each search that returns rows and stays
     * the same when a page comes back empty.
     */
    private int page = 1;

    public CourseSearchPresenter(CourseSearchContract.CourseSearchView view) {
        this.view = view;
    }

    @Override
    public void clear() {
        // CompositeDisposable.clear cancels the current subscriptions but leaves the container
        // usable, so requests started later are still tracked.
        disposables.clear();
    }

    @Override
    public void init() {
        repository = new CourseApi();
        loadHotSearch();
        loadHistory();
        loadTodayTrain();
    }


    @Override
    public void loadHistory() {
        List<String> searchHistory = CourseBgmManager.getSearchHistory();
        Collections.reverse(searchHistory);
        view.showHistoryData(searchHistory);
    }


    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void loadTodayTrain() {
        if (null != view) {
            // Requests with a fixed first argument of 1 and the first element of the screen-size
            // array for the view's context; nothing is requested when there is no view.
            repository.getTodayTrain(1, UserManager.getScreenSize(view.getContext())[0])
                    .subscribe(new Observer<HttpResponse<TodayTrainBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(@NonNull HttpResponse<TodayTrainBean> response) {
                    // The training list is refreshed only when the result code is 0 and rows is
                    // non-empty; any other response, and every error, leaves the current display
                    // as it is.
                    if (response.getResult() != null && response.getResult().getCode() == 0) {
                        if (response.getData() != null) {
                            if (response.getData().getRows() != null && response.getData().getRows().size() > 0) {
                                view.refreshGuysTraining(response.getData().getRows());
                            }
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
    }

    @Override
    public void search(String keyword, int searchType) {
        // doOnSubscribe adds the subscription to disposables before the request runs, so clear can
        // cancel an in-flight search; the view's weight and the current page go into the request.
        repository.searchCourse(keyword, view.getWeight(), page).doOnSubscribe(disposables::add).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {

            @Override
            public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                super.onNext(jsonObjectHttpResponse);
                // Loading, searching and pull-to-refresh states are reset before the null check,
                // so the spinner stops even when the response carries no data.
                view.showLoading(false);
                view.setSearching(false);
                view.getRvSearchList().onRefreshComplete();

                if (jsonObjectHttpResponse == null || jsonObjectHttpResponse.getData() == null) {
                    return;
                }

                JSONObject data = jsonObjectHttpResponse.getData();

                // Only an isRecommend value of exactly 1 counts as true; a missing key gives
                // false.
                boolean isRecommend = data.containsKey("isRecommend") && data.getInteger("isRecommend") == 1;

                if (data.containsKey("rows")) {
                    JSONArray rows = data.getJSONArray("rows");
                    // searchType maps to the analytics label: 1 for a hot keyword, 2 for a history
                    // keyword and 3 for a typed keyword. Any other value records nothing, and a
                    // null rows array is reported as 0 results.
                    if (searchType == 1) {//热词搜索
                        SensorsTracker.getInstance().trackCourseSearch((rows != null ? rows.size() : 0), keyword, "热词");
                    } else if (searchType == 2) {//历史搜索
                        SensorsTracker.getInstance().trackCourseSearch((rows != null ? rows.size() : 0), keyword, "历史词");
                    } else if (searchType == 3) {//搜索
                        SensorsTracker.getInstance().trackCourseSearch((rows != null ? rows.size() : 0), keyword, "搜索词");
                    }

                    if (rows != null && rows.size() > 0) {
                        List<CourseBean> resultList = JSON.parseArray(rows.toJSONString(), CourseBean.class);
                        view.showSearchResult(resultList, isRecommend, page, keyword);
                        // The page advances only after rows arrive: for example, page 1 returns 20
                        // rows and page becomes 2, and if page 2 then returns none, the toast
                        // appears and page stays 2.
                        page++;
                    } else {
                        // An empty first page shows no toast; only running out of rows on a later
                        // page does.
                        if (page != 1) {
                            view.showToast(view.getContext().getResources().getString(R.string.hotgroup_no_newest_cards));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The parent observer handles the error toast, and the same view states as in
                // onNext are reset so the screen does not stay in loading mode.
                super.onError(e);
                view.showLoading(false);
                view.setSearching(false);
                view.getRvSearchList().onRefreshComplete();
                Logger.e("taylor", " onError = " + e.getMessage());
            }
        });
    }

    private void loadHotSearch() {
        repository.getHotSearch().subscribe(new Observer<HttpResponse<List<String>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HttpResponse<List<String>> response) {
                // Hot keywords reach the view only when data is present; errors are ignored and
                // leave the view untouched.
                if (response != null && response.getData() != null) {
                    view.showHotSearchData(response.getData());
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
    public void loadSearchTips(String keyword) {
        // Each call adds another subscription to disposables, and earlier tip requests keep
        // running until they finish or clear is called.
        repository.getSearchTips(keyword).subscribe(new Observer<HttpResponse<List<String>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HttpResponse<List<String>> response) {
                if (response != null && response.getData() != null) {
                    view.showSearchTips(response.getData());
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


}
