/*
 * Declares the contract between the topic home screen and its presenter: the presenter loads
 * categories, and the view shows loading, an error or the category list.
 */
package com.fenvatia.haoqing.community.topic.home

import android.content.Context
import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface TopicHomeContract {

    interface TopicHomeView {

        val context: Context

        fun showLoading(showLoading: Boolean)
        fun showAskError()
        fun refreshCategory(response: List<TopicHomeBean>)
    }


    interface Presenter : IBasePresenter {
        fun loadCategories()

    }
}
