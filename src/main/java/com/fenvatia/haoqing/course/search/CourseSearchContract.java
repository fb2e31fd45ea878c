/*
 * Pairs a search screen with its presenter: the presenter loads history, hot words, paged course
 * results, typed-input suggestions and a today-train list, and hands each back through a
 * SearchView callback, while the view supplies the context, the list widget whose refresh must be
 * finished, a weight value, and loading and toast display.
 */
package com.fenvatia.haoqing.course.search;

import android.content.Context;

import com.fenvatia.haoqing.course.bean.TodayTrainRowBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

public class CourseSearchContract {
    public interface SearchPresenter extends BasePresenter2 {

        void init();

        void clear();

        void loadHistory();

        /**
         * Sets the page number the next searchCourses call requests; the implementation advances
         * it after each non-empty page, so a new keyword needs it reset.
         */
        void setPage(int page);

        void searchCourses(String keyword, int type);

        // 获取今日推荐
        void loadTodayTrain();
        //加载搜索联想词
        void loadSearchTips(String inputKeyWord);
    }

    public interface SearchView {
        void setSearching(boolean searching);

        void showHistoryData(List<String> keywordList);

        void showHotSearchData(List<String> keywordList);

        void showSearchResult(List<CourseBean> dataList, boolean showNoResult, int page, String keyword);

        void showSearchTips(List<String> tips);


        PullToRefreshRecyclerView getRvSearchList();

        float getWeight();

        void showLoading(boolean show);

        void showToast(String msg);

        Context getContext();

        void refreshGuysTraining(List<TodayTrainRowBean> dataList);
    }
}
