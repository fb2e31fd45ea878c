/*
 * Loads the course list for one product, chosen by scene id or else by muscle id, and hands it to
 * the view through showFasciaCourseList. onCourseChosen picks the model request, and each response
 * goes through toCourseList, which turns a non-zero result code into an Observable error. Because
 * of that, a server-side failure and a transport failure both end in the observer's onError, which
 * gives the view null. The model is created lazily on the first request, and subscribing is left
 * to subscribeAndTrack from BasePresenter.
 */
package com.fenvatia.haoqing.gardania.course.detail

import com.fenvatia.haoqing.gardania.course.detail.CourseDetailContract.CourseDetailView
import com.fenvatia.haoqing.gardania.course.detail.CourseDetailContract.CourseDetailPresenter

import io.reactivex.ObservableSource
import io.reactivex.Observable
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.gardania.bean.GardaNiaGroupRowBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import app.buildinfo2.GardaNiaModel

@StabilityInferred(parameters = 0)
class CourseListPresenter(private val view: CourseDetailView) : BasePresenter(), CourseDetailPresenter {
    private val model: GardaNiaModel by lazy { GardaNiaModel() }
    /**
     * 根据部位/场景id获取课程列表
     */
    override fun onCourseChosen(productId: Int, scene: Int, muscle: Int) {
        // A missing or non-positive product id shows the empty state at once, without any request.
        if(productId <= 0) {
            view.showFasciaCourseList(null)
            return
        }
        when {
            // Scene is checked before muscle, so if both are positive (scene 3, muscle 2) only the
            // scene list is requested; values of 0 or -1 count as not set.
            scene > 0 -> {
                subscribeAndTrack(
                    model.getSceneCourseList(productId, scene)
                        .flatMap { toCourseList(it) },
                    object : SimpleErrorToastDisposableObserver<List<CourseBean>?>(BaseApplication.mContext) {
                        override fun onNext(t: List<CourseBean>) {
                            super.onNext(t)
                            // An empty list from toCourseList arrives here too, so the view
                            // decides whether to show the empty state.
                            view.showFasciaCourseList(t)
                        }
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Null tells the view to show its empty state, the same as when the
                            // result code is non-zero.
                            view.showFasciaCourseList(null)
                        }
                    }
                )
            }
            muscle > 0 -> {
                subscribeAndTrack(
                    model.getMuscleCourseList(productId, muscle)
                        .flatMap {  toCourseList(it) },
                    object : SimpleErrorToastDisposableObserver<List<CourseBean>?>(BaseApplication.mContext) {
                        override fun onNext(t: List<CourseBean>) {
                            super.onNext(t)
                            view.showFasciaCourseList(t)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view.showFasciaCourseList(null)
                        }

                    }
                )
            }
            else -> {
                // Neither id is positive, for example both -1 from missing extras, so no request
                // is made and the view gets null.
                view.showFasciaCourseList(null)
            }
        }
    }

    private fun toCourseList(
        it: HttpResponse<GardaNiaGroupRowBean>
    ): ObservableSource<out List<CourseBean>?>? {
        // Code 0 means success, and missing rows become an empty list, so onNext never receives
        // null from this path.
        return if (it.result?.code == 0 ) {
            Observable.just(if (it.data?.rows == null) ArrayList() else it.data!!.rows)
        } else {
            // The server's msgcn text becomes the error message and may be null.
            Observable.error(Throwable(it.result?.msgcn))
        }
    }
}
