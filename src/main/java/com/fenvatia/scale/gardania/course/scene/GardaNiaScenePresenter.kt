/*
 * Loads the scene list from the model and passes it to the view, turning every failure into a null
 * list. If the result is missing, the code is non-zero, or the stream fails, showSceneList gets
 * null, which the activity shows as the empty view. Otherwise the data payload goes to the view
 * unchanged.
 */
package com.fenvatia.scale.gardania.course.scene

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import app.buildinfo2.GardaNiaModel
import com.fenvatia.scale.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class GardaNiaScenePresenter(private val view: GardaNiaSceneContract.View): BaseDestroyPresenter(), GardaNiaSceneContract.Presenter {

    private val gardaNiaModel: GardaNiaModel by lazy {
        GardaNiaModel()
    }

    override fun loadSceneList() {
        val observable = gardaNiaModel.sceneList
        addSubscription(observable, object : HttpResponseObserver<HttpResponse<MutableList<GardaNiaSceneListBean>>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<MutableList<GardaNiaSceneListBean>>) {
                super.onNext(t)
                // 0 is the only code treated as success. On success t.data is passed as it is,
                // even when it is null.
                if (t.result == null || t.result.code != 0) {
                    view.showSceneList(null)
                } else {
                    view.showSceneList(t.data)
                }
            }

            override fun onError(e: Throwable) {
                // The base observer handles the error first, and then the view is told to show the
                // empty state.
                super.onError(e)
                view.showSceneList(null)
            }
        })
    }
}
