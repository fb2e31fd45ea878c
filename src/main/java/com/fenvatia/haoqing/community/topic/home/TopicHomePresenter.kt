/*
 * Fetches topic categories from a lazily created repository and passes the result to the view.
 * Subscribing shows the loading dialog. A response hides it and then either refreshes the
 * categories or, if the success check fails, reports an error. A stream error reports the error
 * and then hides loading.
 */
package com.fenvatia.haoqing.community.topic.home

import observer.HttpObserver
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean
import community.topic2.TopicRepository
import io.reactivex.disposables.Disposable

class TopicHomePresenter(val view: TopicHomeContract.View2) : TopicHomeContract.Presenter {

    /**
     * The repository is created on the first loadCategory call and reused after that.
     */
    private val repositoryLazy = lazy { createRepository() }

    private fun getRepository(): TopicRepository = repositoryLazy.value

    private fun createRepository(): TopicRepository = TopicRepository()

    override fun loadCategory() {
        getRepository().getTopicHomeData2().subscribe(object : HttpObserver<HttpResponse<List<TopicHomeBean>>>() {
            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                view.showAskError()
                view.showLoading(false)
            }

            override fun onNext(t: HttpResponse<List<TopicHomeBean>>) {
                view.showLoading(false)
                // Loading is already hidden here, so a failed check only needs to show the error.
                if (t.checkIsAskSuccess(false)) {
                    view.refreshCategory(t.data)
                } else {
                    view.showAskError()
                }
            }

            override fun onSubscribe(d: Disposable) {
                view.showLoading(true)
            }

        })
    }
}
