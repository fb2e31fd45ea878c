/*
 * Loads rope courses page by page through NewRopeCourseModel and passes them to the view. On
 * construction the page starts at 1, and a body weight is taken from the user profile and sent
 * with every request. Each loadCourseList call shows loading on subscribe, gives a non-empty row
 * list to the view and advances the page, and hides loading after a result or an error.
 */
package com.fenvatia.haoqing.rope.main.course

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * @Desc: 新跳绳课程显示
 */
class NewRopeCoursePresenter(mView: NewRopeCourseContract.NewRopeCourseView) : NewRopeCourseContract.Presenter {
    val model: NewRopeCourseModel
    private val view: NewRopeCourseContract.NewRopeCourseView
    var page: Int = 1
    var mBasisWeight: Float = 0.0f

    init {
        this.page = 1
        this.model = NewRopeCourseModel()
        this.view = mView
        this.mBasisWeight = UserManager.getInstance().userInfo.basisWeight
        // A zero profile weight falls back to a default: 75 when sex equals 1, otherwise 58.
        if (this.mBasisWeight == 0.0f) {
            this.mBasisWeight = if (UserManager.getInstance().userInfo.sex == 1) 75.0f else 58.0f
        }
    }

    /**
     * allReset is only forwarded to the model, and page is not reset here.
     */
    override fun loadCourseList(AllReset: Boolean) {
        model.requestCourseList(AllReset, this.page, this.mBasisWeight).subscribe(object :
            Observer<HttpResponse<RopeV2CourseBean>> {
            override fun onSubscribe(d: Disposable) {
                view.showLoading()
            }

            override fun onNext(ropeV2CourseBeanHttpResponse: HttpResponse<RopeV2CourseBean>) {
                if (ropeV2CourseBeanHttpResponse.checkIsAskSuccess(false)) {
                    if (ropeV2CourseBeanHttpResponse.getData().getRows() != null && !ropeV2CourseBeanHttpResponse.getData()
                            .getRows().isEmpty()
                    ) {
                        view.refreshData(ropeV2CourseBeanHttpResponse.getData().getRows())
                        // The page advances only when rows arrived, so after an empty or failed
                        // response the next call asks for the same page again.
                        this@NewRopeCoursePresenter.page += 1
                    }
                }
                view.hideLoading()
            }

            override fun onError(e: Throwable) {
                view.hideLoading()
            }

            // Loading is already hidden in onNext or onError, so completion needs no action.
            override fun onComplete() {
            }
        })
    }

}
