/*
 * Fetches course pages from the network for the course screen, sending the page number and the
 * user's weight, and reports loading state and rows back through the view. page and weight stay in
 * the presenter between calls, so repeated loadCourses calls move forward through the pages.
 */
package com.fenvatia.scale.rope.main.course

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * <p>
 *     跳绳课程页面的Presenter
 * </p>
 */
class NewRopeCoursePresenter(private val view: RopeCourseContract.View2) : RopeCourseContract.Presenter {


    // 本方案不为本地先展示，直接交互网络请求获取展示。
    var page = 1
    var weight = UserManager.getInstance().userBase.basisWeight

    val model = RopeCourseModel()

    /**
     * A stored weight of 0 counts as unset. Sex 1 gets 75.0, and any other value gets 58.0.
     */
    init {
        // 未设置体重时按性别使用默认体重
        if (weight == 0f) {
            weight = if (UserManager.getInstance().userBase.sex == 1) 75.0f else 58.0f
        }
    }

    override fun loadCourses(isRopeV2CourseType: Boolean) {

        val weight = weight
        model.requestCourses(isRopeV2CourseType, page, weight)
            .subscribe(object : Observer<HttpResponse<RopeV2CourseBean>> {
                override fun onSubscribe(d: Disposable) {
                    view.showLoading()
                }

                override fun onNext(t: HttpResponse<RopeV2CourseBean>) {
                    // A failed check or an empty or null rows list leaves the view data and page
                    // unchanged, so the next load asks for the same page again.
                    if (t.checkIsAskSuccess(false)) {
                        if (!t.data.rows.isNullOrEmpty()) {
                            view.refreshData(t.data.rows)

                            page++  //请求成功时分页++
                        }
                    }

                    view.hideLoading()
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                }

                override fun onComplete() {
                }

            })
    }
}
