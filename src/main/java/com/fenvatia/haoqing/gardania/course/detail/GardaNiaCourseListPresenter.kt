/*
 * Loads a device's course list, either by muscle group or by position, and passes the result to
 * the view. loadCourseList picks which model request to make, and requestCourses maps the response
 * to its rows or to an error. Every path ends with the view receiving either a list or null.
 */
package com.fenvatia.haoqing.gardania.course.detail

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import app.buildinfo2.GardaNiaModel
import com.fenvatia.haoqing.gardania.bean.GardaNiaGroupRowBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.Observable

internal class GardaNiaCourseListPresenter(private val view: CourseListViewContract) :
    BaseDestroyPresenter(), CourseListPresenterContract {

    private val gardaNiaModel by lazy {
        GardaNiaModel()
    }

    private fun requestCourses(observable: Observable<HttpResponse<GardaNiaGroupRowBean>>) {
        subscribeWithDisposable(observable.flatMap {
            // A result code of 0 counts as success; missing data becomes an empty list, so the
            // view gets an empty list rather than null.
            val list = if (it.result?.code == 0) {
                val rows = it.data?.rows ?: mutableListOf()
                Observable.just(rows)
            } else {
                Observable.error(Throwable(it.result?.msgcn))
            }
            return@flatMap list
        }, object : SimpleErrorToastDisposableObserver<List<CourseBean>>(BaseApplication.mContext) {
            // A non-zero result code also arrives here, so the view is cleared with null after the
            // base handler runs.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.showFasciaCourseList(null)
            }

            override fun onNext(t: List<CourseBean>) {
                super.onNext(t)
                view.showFasciaCourseList(t)
            }
        })
    }

    override fun loadCourseList(deviceId: Int, muscleGroupId: Int, positionId: Int) {
        // The muscle group wins over the position: with device 5, group 3 and position 7, only the
        // scene request for group 3 is made.
        if (deviceId <= 0) {
            view.showFasciaCourseList(null)
        } else if (muscleGroupId > 0) {
            requestCourses(gardaNiaModel.getSceneCourseList(deviceId, muscleGroupId))
        } else if (positionId > 0) {
            requestCourses(gardaNiaModel.getMuscleCourseList(deviceId, positionId))
        } else {
            view.showFasciaCourseList(null)
        }
    }
}
