/*
 * Fetches topic categories from TopicHomeModel and drives the view: loading is shown on
 * subscription and hidden once a response or error arrives, then the category list or an error is
 * shown.
 */
package com.fenvatia.scale.ui.activity.community.topic.home

import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.ui.activity.community.topic.bean.TopicHomeBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TopicHomePresenter(val view: TopicHomeContract.TopicHomeView) :
        TopicHomeContract.TopicHomePresenterContract {

    /**
     * The model is built on first use, when loadCategories first runs.
     */
    private val model by lazy {
        TopicHomeModel()
    }

    override fun loadCategories() {
        model.categories.subscribe(object : Observer<HttpResponse<List<TopicHomeBean>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                view.showLoading(true)
            }

            override fun onNext(response: HttpResponse<List<TopicHomeBean>>) {
                view.showLoading(false)
                // Only a response passing checkIsAskSuccess reaches refreshCategory; any other
                // response shows the error view.
                if (response.checkIsAskSuccess(false)) {
                    view.refreshCategory(response.data)
                } else {
                    view.showAskError()
                }
            }

            // The error path also hides loading so the indicator does not stay on.
            override fun onError(e: Throwable) {
                view.showAskError()
                view.showLoading(false)
            }

        })
    }
}
