/*
 * Defines both sides of the knowledge search screen. The presenter takes requests for initial
 * data, keyword search, paging, keyword recording and history clearing. The view receives results,
 * hot words, history, recommendations, toasts, the loading state and the end-of-list notice
 * through its callbacks.
 */
package com.fenvatia.haoqing.community.knowledge.search;

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KnowledgeSearchContract {
    /**
     * 搜索界面逻辑
     */
    interface KnowledgeSearchView {
        /**
         * Results come with the paging flag, the total count, and the keyword and type of the
         * search that produced them, so the view can label what it shows.
         */
        void showSearchResult(@Nullable List<? extends KnowledgeBean> results, boolean refresh, int total, @Nullable String keyword, @NotNull KnowledgeSearchTypeEnum type);

        void showHotSearchData(@Nullable List<String> hotWords);

        void showHistoryData(@Nullable List<String> historyWords);

        void showToastStr(@NotNull String message);

        void showLoading(boolean show);

        void showRecommendKnowledge(@Nullable List<KnowledgeBean> knowledgeList);

        void showNoMoreMsg();
    }

    /**
     * 搜索界面逻辑
     */
    interface KnowledgeSearchPresenter extends IBasePresenter {
        void initData();

        void loadMore();

        /**
         * The keyword may be null, but the type is required, so every search states how it was
         * started.
         */
        void searchKeyword(@Nullable String keyword, @NotNull KnowledgeSearchTypeEnum type);

        void recordKeyword(@NotNull String keyword);

        void clearHistory();

        /**
         * Gives a yes or no verdict on a possibly null keyword; the rule it applies belongs to the
         * implementing presenter.
         */
        boolean checkKeyword(@Nullable String keyword);
    }
}
