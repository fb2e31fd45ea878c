/*
 * Fetches the scene list from the model and passes it to the view. Only code 0 passes the data on,
 * and it may itself be null. A non-zero code or a stream error gives the view null, so it shows
 * its empty state. Unlike CourseListPresenter, the code is checked inside onNext, so a non-zero
 * code never reaches onError.
 */
package com.fenvatia.haoqing.gardania.course.scene

import com.fenvatia.haoqing.gardania.course.scene.SceneContract.SceneView
import com.fenvatia.haoqing.gardania.course.scene.SceneContract.ScenePresenter

import androidx.compose.runtime.internal.StabilityInferred
import app.buildinfo2.GardaNiaModel
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

@StabilityInferred(parameters = 0)
class SceneListPresenter(private val view: SceneView) : BasePresenter(), ScenePresenter {
    private val model: GardaNiaModel by lazy { GardaNiaModel() }

    override fun onSceneClick() {
        subscribeAndTrack(
            model.getSceneList(),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<List<GardaNiaSceneListBean>>>(
                    BaseApplication.mContext
                ) {
                override fun onNext(t: HttpResponse<List<GardaNiaSceneListBean>>) {
                    super.onNext(t)
                    // Code 0 means success; a null result is treated like a failure code.
                    if (t.result?.code == 0) {
                        view.showSceneList(t.data)
                    } else {
                        view.showSceneList(null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed request shows the same empty state as a non-zero code.
                    view.showSceneList(null)
                }
            }
        )
    }
}
