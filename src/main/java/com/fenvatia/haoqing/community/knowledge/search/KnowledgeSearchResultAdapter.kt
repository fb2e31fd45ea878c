/*
 * Lists knowledge search results in a load-more list, picking each row's provider from the bean's
 * dataSource and falling back to a no-result row when there is no bean at that position. Two
 * providers are registered: the result row, whose click opens the article, and the no-result row.
 * updateSearch stores the keyword and search type, and the click handler reads them when it sends
 * the tracking events.
 */
package com.fenvatia.haoqing.community.knowledge.search

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity
import analytics2.SensorsTracker

class KnowledgeSearchResultAdapter : BaseProviderMultiAdapter<KnowledgeBean>(), LoadMoreModule {
    /**
     * Read only when a result is clicked, so updateSearch must run before clicks for the events to
     * carry the current search.
     */
    var searchKeyword: String = ""
    var searchType: KnowledgeSearchTypeEnum = KnowledgeSearchTypeEnum.INPUT

    // Item type comes from the bean's data source; an empty or out-of-range position shows the no-result item
    override fun getItemType(data: List<KnowledgeBean>, position: Int): Int {
        return if (data.isNotEmpty() && position in data.indices) {
            data[position].dataSource
        } else {
            // A new provider is built only to read its view type, so this row is handled by the
            // no-result provider registered in init.
            KnowledgeSearchNoResultProvider().itemViewType
        }
    }

    init {
        this.addItemProvider(object : KnowledgeSearchResultProvider() {
            // Opens the article and reports the click
            override fun onClick(helper: BaseViewHolder, view: View, data: KnowledgeBean, position: Int) {
                // Calls the base click handling before adding navigation and tracking.
                super.onClick(helper, view, data, position)
                KnowledgeDetailActivity.startActivity(view.context, data.id, KnowledgeEnterMode.KNOWLEDGE_LIST)
                SensorsTracker.getInstance().onContentClick("article", "" + data.id, data.title)
                // The position is sent as a string, and searchType.type is resolved as a string
                // resource.
                SensorsTracker.getInstance().onSearchResultClick("KAP",searchKeyword, ResourceUtils.getString(searchType.type), "$position","article", data.id, data.title);
            }
        })
        this.addItemProvider(KnowledgeSearchNoResultProvider())

    }

    fun updateSearch(keyword: String?, searchTypeEnum: KnowledgeSearchTypeEnum) {
        // A null keyword is stored as an empty string, so the tracking calls never receive null.
        this.searchKeyword = keyword?:""
        this.searchType = searchTypeEnum
    }

}
