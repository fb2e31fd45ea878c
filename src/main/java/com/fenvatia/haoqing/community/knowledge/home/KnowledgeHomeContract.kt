/*
 * Defines how the knowledge home screen and its presenter talk: the presenter loads category
 * types, article rows and search-bar operation items, and hands each to the view through its own
 * show callback, which accepts null.
 */
package com.fenvatia.haoqing.community.knowledge.home

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchOperaBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface KnowledgeHomeContract {
    interface KnowledgeHomeView {
        fun showTypeList(data: MutableList<KnowledgeTypeBean>?)
        fun showKnowledgeList(data: MutableList<KnowledgeBean>?)
        /**
         * Called with null when the operation request fails, so implementations must cope with an
         * empty search bar.
         */
        fun showSearchOperaData(data: MutableList<KnowledgeSearchOperaBean>?)
    }
    interface  Presenter :IBasePresenter{
        /**
         * 加载数据
         */
        fun initData()

        /**
         * 加载文章首页
         */
        fun loadKnowledgeHome()

        /**
         * 加载搜索栏运营位
         */
        fun loadSearchOperaData()

    }
}
