/*
 * Loads data for the course search screen and passes it to the view. History comes from
 * CourseUtils. Hot keywords, tips, guys-training rows and search pages come from CourseModel
 * through RxJava observers. init must run first, because it creates courseModel and every network
 * method uses it. pageIndex is shared state: the view resets it to 1 through setPageIndex, and it
 * goes up by one after each page that has rows, so repeated searchCourse calls move through the
 * pages.
 */
package com.fenvatia.scale.ui.activity.course.search;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpResponseObserver;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.course.bean.CourseBean;
import com.fenvatia.scale.ui.activity.course.bean.TodayTrainBean;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.CourseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import unnamed.AnalyticsTracker;
import logging.Logger;

public class CourseSearchPresenter implements CourseSearchContract.Presenter {

  private static final int defaultSource = 0;

  private CourseModel courseModel;

  private CourseSearchContract.View view;
  /**
   * The page number sent with the next search request. It starts at 1.
   */
  private int pageIndex = 1;

  public CourseSearchPresenter(CourseSearchContract.View view) {
    this.view = view;
  }

  /**
   * Errors are ignored, so the hot section keeps whatever state it already had.
   */
  private void loadHotSearch() {
    courseModel.getHotSearch().subscribe(new Observer<HttpResponse<List<String>>>() {

      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(HttpResponse<List<String>> response) {
        if (response != null
            && response.getData() != null) {
          view.showHotSearchData(response.getData());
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
  public void loadSearchTips(String keyword) {
    // Called for each text change while the results are hidden. A null reply or an error produces
    // no view call.
    courseModel.getSearchTips(keyword).subscribe(new Observer<HttpResponse<List<String>>>() {

      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(HttpResponse<List<String>> response) {
        if (response != null && response.getData() != null) {
          view.showSearchTips(response.getData());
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
  public void loadHistory() {
    // The stored list is reversed in place before display. For example, a stored order of [a, b,
    // c] is shown as [c, b, a].
    List<String> keywords = CourseUtils.getHistory();
    Collections.reverse(keywords);
    view.showHistoryData(keywords);
  }

  @Override
  public void loadGuysTraining() {
    // Requests page 1 of guys-training using the first value from getTrainParams for this context.
    if (view == null) {
      return;
    }
    courseModel.getGuysTraining(1, CourseUtils.getTrainParams(view.getContext())[0]).subscribe(new Observer<HttpResponse<TodayTrainBean>>() {

      @Override
      public void onSubscribe(@NonNull Disposable d) {
      }

      @Override
      public void onNext(@NonNull HttpResponse<TodayTrainBean> response) {
        // Updates the view only for result code 0 with at least one row. Otherwise the adapter
        // keeps what it had.
        if (response.getResult() != null && response.getResult().getCode() == 0 && response.getData()!=null
            && response.getData().getRows() != null && response.getData().getRows().size() > 0) {
          view.refreshGuysTraining(response.getData().getRows());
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
  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }

  @Override
  public void clear() {

  }

  @Override
  public void init() {
    // Creates the model before the three loads that depend on it.
    courseModel = new CourseModel();
    loadHotSearch();
    loadHistory();
    loadGuysTraining();
  }

  @Override
  public void searchCourse(String keyword, int dataType) {
    // The click event is recorded on every call, including calls made by pulling for the next
    // page.
    AnalyticsTracker.track("c_search_button_click");
    courseModel.searchCourse(keyword, view.getWeight(), pageIndex)
        .subscribe(new HttpResponseObserver<HttpResponse<JSONObject>>(view.getContext()) {
          @Override
          public void onNext(HttpResponse<JSONObject> response) {
            super.onNext(response);
            // Loading, the searching flag and the list's d() call are handled before the payload
            // is checked, so a reply without data still lets a new search start.
            view.showLoading(false);
            view.setSearching(false);
            view.getRvSearchList().d();
            if (response != null && response.getData() != null) {
              JSONObject jsonObject = response.getData();
              // The result counts as a recommendation only when isRecommend is present and equal
              // to 1.
              boolean recommend = jsonObject.containsKey("isRecommend") && jsonObject.getInteger("isRecommend") == 1;
              if (jsonObject.containsKey("rows")) {
                JSONArray jArray = jsonObject.getJSONArray("rows");
                // Each type code gets its own source label, and the row count is 0 when rows is
                // null. The tips type matches no branch, so no result event is recorded for it.
                if (dataType == CourseSearchActivity.SEARCHTYPE_HOT) {
                  SensorsTracker.getInstance().trackSearchResult(jArray != null ? jArray.size() : 0, keyword, "热词");
                } else if (dataType == CourseSearchActivity.SEARCHTYPE_HISTORY) {
                  SensorsTracker.getInstance().trackSearchResult(jArray != null ? jArray.size() : 0, keyword, "历史词");
                } else if (dataType == CourseSearchActivity.SEARCHTYPE_SEARCH) {
                  SensorsTracker.getInstance().trackSearchResult(jArray != null ? jArray.size() : 0, keyword, "搜索词");
                }
                // A non-empty page is parsed, shown and then counted. For example, the first reply
                // is shown with pageIndex 1 and moves it to 2 for the next pull. An empty page
                // after the first shows a toast. An empty first page changes nothing in the list.
                if (jArray != null && jArray.size() > 0) {
                  List<CourseBean> keywordRowBeans = JSON.parseArray(jArray.toJSONString(), CourseBean.class);
                  view.showSearchResult(keywordRowBeans, recommend, pageIndex, keyword);
                  pageIndex++;
                } else if (pageIndex != 1) {
                  view.showToast(view.getContext().getResources().getString(R.string.hotgroup_no_newest_cards));
                }
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            // Clears the same loading and searching state as onNext so the user can search again
            // after a failure.
            super.onError(e);
            view.showLoading(false);
            view.setSearching(false);
            view.getRvSearchList().d();
            Logger.e("searchdev", " onError = " + e.getMessage());
          }
        });
  }

}
