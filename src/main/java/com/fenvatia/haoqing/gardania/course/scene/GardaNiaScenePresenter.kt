/*
 * Fetches the scene list from the model and always answers the view through showSceneList, either
 * with the list or with null. The response is passed to the view only when its result code is 0.
 * Any other code and any stream error both send null.
 */
package com.fenvatia.haoqing.gardania.course.scene

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import app.buildinfo2.GardaNiaModel
import com.fenvatia.haoqing.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication

class GardaNiaScenePresenter(private val view: RunningContract.View2) :
    BaseDestroyPresenter(), RunningContract.Presenter {
    private val gardaNiaModel: GardaNiaModel by lazy { GardaNiaModel() }

    override fun loadSceneList() {
        subscribeWithDisposable(
            gardaNiaModel.getSceneList(),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<MutableList<GardaNiaSceneListBean>>>(
                    BaseApplication.mContext
                ) {
                override fun onNext(data: HttpResponse<MutableList<GardaNiaSceneListBean>>) {
                    super.onNext(data)
                    // A null result compares as not equal to 0, so a response without a result is
                    // treated as a failure.
                    if (data.result?.code == 0) {
                        view.showSceneList(data.data)
                    } else {
                        view.showSceneList(null)
                    }
                }

                // super.onError runs before the view is told, so the base observer's error
                // handling is not skipped.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showSceneList(null)
                }
            })
    }
}
