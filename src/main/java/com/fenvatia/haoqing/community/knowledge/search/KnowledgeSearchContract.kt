/*
 * Declares the contract between the knowledge search screen and its presenter. Hot words, history,
 * recommendations and paged results flow to the view. The view in turn asks for search, paging,
 * saving history and clearing history.
 */
package com.fenvatia.haoqing.community.knowledge.search

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface KnowledgeSearchContract {
    interface KnowledgeSearchView {
        fun showLoading(isShow: Boolean)
        fun showHotSearchData(data: MutableList<String>?)
        fun showHistoryData(data: MutableList<String>?)
        fun showRecommendKnowledge(data: MutableList<KnowledgeBean>?)
        /**
         * Each batch comes with its page number, keyword and search type, plus a flag telling
         * whether the list holds recommendations rather than matches.
         */
        fun showSearchResult(
            data: List<KnowledgeBean>?,
            isRecommend: Boolean,
            currentPage: Int,
            searchKeyword: String?,
            searchType: KnowledgeSearchTypeEnum
        )

        fun showNoMoreMsg()
        fun showToastStr(str: String)
    }

    interface Presenter : IBasePresenter {
        fun initData()
        fun saveHistory(search: String)
        fun search(searchKeyword: String?, searchType: KnowledgeSearchTypeEnum)
        fun loadMore()
        fun clearHistory()
        fun isValidKeyword(search: String?): Boolean
    }
}
