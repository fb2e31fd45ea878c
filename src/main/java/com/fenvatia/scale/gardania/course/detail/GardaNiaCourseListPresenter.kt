/*
 * Fetches the course list for a product, either by muscle group or by scene, and hands it to the
 * view. Bad ids, a non-zero result code and request errors all end in showFasciaCourseList(null).
 * A successful response ends in showFasciaCourseList(list). The muscle group takes precedence over
 * the scene, and the network chain is passed to the inherited subscribe.
 */
package com.fenvatia.scale.gardania.course.detail

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import app.buildinfo2.GardaNiaModel
import com.fenvatia.scale.gardania.bean.GardaNiaGroupRowBean
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import io.reactivex.Observable

class GardaNiaCourseListPresenter(private val view: GardaNiaCourseListContract.View2) : BaseDestroyPresenter(), GardaNiaCourseListContract.Presenter {

    private val gardaNiaModel: GardaNiaModel by lazy { GardaNiaModel() }

    override fun loadCourses(productId: Int, muscleGroupId: Int, sceneId: Int) {
        // A non-positive productId shows null at once, and no request is made.
        if (productId <= 0) {
            view.showFasciaCourseList(null)
            return
        }
        // When both ids are positive the muscle query wins, so muscleGroupId 3 with sceneId 5
        // queries by muscle.
        if (muscleGroupId > 0) {  // 按肌群查询课表
            subscribeCourses(gardaNiaModel.getCoursesByMuscle(productId, muscleGroupId))
        } else if (sceneId > 0) { // 按场景查询课表
            subscribeCourses(gardaNiaModel.getCoursesByScene(productId, sceneId))
        } else {
            view.showFasciaCourseList(null)
        }
    }

    private fun subscribeCourses(observable: Observable<HttpResponse<GardaNiaGroupRowBean>>) {
        val disposable = observable.flatMap { response ->
            val result = response.result;
            // Only code 0 counts as success; missing data or rows then yields an empty list rather
            // than an error, so the view sees an empty list, not null.
            if (result != null && result?.code == 0) {
                val bean = response.data
                val list = bean?.rows ?: ArrayList()
                return@flatMap Observable.just(list);
            } else {
                // A failed code becomes an error whose message is msgcn, which may be null, and
                // this routes the failure to onError.
                return@flatMap Observable.error(Throwable(response.result?.msgcn))
            }
        }
        subscribe(disposable, object : HttpResponseObserver<List<CourseBean>>(MainApplication.mContext) {
            override fun onNext(t: List<CourseBean>) {
                super.onNext(t)
                view.showFasciaCourseList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The error path still calls the view, so failures and bad ids reach it the same
                // way, as null.
                view.showFasciaCourseList(null)
            }
        })
    }

}
