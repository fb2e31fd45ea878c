/*
 * Fetches course pages one at a time for the bound view, sending the first value returned by
 * UserInfoUtil.getWeightAndBmi as ratio, and shows or hides loading around each request.
 */
package com.fenvatia.haoqing.rope.main.course

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import rope.RopeCourseRepository
import app.util7.UserInfoUtil

class CoursePresenter(private val mView: RopeCourseContract.CourseView) : RopeCourseContract.CoursePresenter {
    var page = 1
    val repository = RopeCourseRepository()
    /**
     * Read once when the presenter is built, so later changes to the stored user data are not seen
     * here.
     */
    var ratio = UserInfoUtil.getWeightAndBmi(AppContextHolder.getAppContext())[0]

    override fun loadCourses(isV2: Boolean) {
        repository.getCoursePage(isV2, page, ratio).subscribe(object : Observer<HttpResponse<RopeV2CourseBean>> {
            override fun onSubscribe(d: Disposable) {
                mView.showLoading()
            }

            override fun onNext(response: HttpResponse<RopeV2CourseBean>) {
                if (response.checkIsAskSuccess(false)) {
                    if (!response.data.rows.isNullOrEmpty()) {
                        mView.refreshData(response.data.rows)
                        // Only a successful, non-empty page advances the counter, so after a
                        // failed or empty response the next load asks for the same page again.
                        page++
                    }
                }
                mView.hideLoading()
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                // Hiding here as well as in onNext ends the loading state on failure, so the user
                // can pull again.
                mView.hideLoading()
            }
        })
    }
}
