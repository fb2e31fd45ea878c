/*
 * Presenter that loads one of three recommended course lists, chosen by RecommendCourseType. Each
 * list property builds a new request from CourseRepository, using the first value returned by
 * getWeightAndBmi. It then stamps every returned bean with its matching type, so items carry the
 * list they came from. onCourseTypeSelected subscribes to the chosen request, toggles loading, and
 * passes the data to the view; on error it passes an empty list.
 */
package com.fenvatia.haoqing.course.recommend

import io.reactivex.Observable
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.course.bean.RecommendCourseListBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import course.download.CourseRepository
import app.util7.UserInfoUtil

class RecommendCoursePresenterImpl(private val view: RecommendCourseContract.RecommendCourseView) : BasePresenter(),
    RecommendCourseContract.RecommendCoursePresenter {

    private val api by lazy { CourseRepository() }
    /**
     * Computed once per presenter from element 0 of getWeightAndBmi, so a later change in user
     * info is not seen until a new presenter is created.
     */
    private val screenWidth by lazy { UserInfoUtil.getWeightAndBmi(AppContextHolder.get())[0] }

    override fun onCourseTypeSelected(type: RecommendCourseType) {
        // The when covers every enum value, so adding a value to RecommendCourseType requires a
        // branch here.
        val observable = when (type) {
            RecommendCourseType.RECOMMEND_COURSE -> recommendCourses
            RecommendCourseType.WEEK_RANK_COURSE -> weekRankCourses
            RecommendCourseType.NEW_COURSE -> newCourses
        }
        subscribe(
            observable,
            object : SimpleErrorToastDisposableObserver<HttpResponse<List<RecommendCourseListBean>>>(
                AppContextHolder.get()
            ) {
                override fun onStart() {
                    super.onStart()
                    view.showLoading(true)
                }

                override fun onNext(httpResponse: HttpResponse<List<RecommendCourseListBean>>) {
                    super.onNext(httpResponse)
                    view.showLoading(false)
                    // Null data leaves the currently shown list as it is, while an error below
                    // clears it.
                    if (null != httpResponse.data) {
                        view.refreshShowCourseList(httpResponse.data)
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showLoading(false)
                    // An empty list replaces the old rows, so a failed switch never leaves another
                    // type's courses on screen.
                    view.refreshShowCourseList(ArrayList<RecommendCourseListBean>())
                }
            })
    }

    /**
     * Each read of this getter builds a new request chain; nothing is cached between selections.
     */
    val newCourses: Observable<HttpResponse<List<RecommendCourseListBean>>>
        get() = api.fetchNewCourses(screenWidth)
            .flatMap { t: HttpResponse<List<RecommendCourseListBean>> ->
                t.data?.let {
                    for (bean in it) {
                        bean.courseType = RecommendCourseType.NEW_COURSE
                    }
                }
                // flatMap with just re-emits the same response object, now tagged.
                Observable.just(t)
            }

    val recommendCourses: Observable<HttpResponse<List<RecommendCourseListBean>>>
        get() = api.fetchRankedRecommendCourses(
            screenWidth
        )
            .flatMap { t: HttpResponse<List<RecommendCourseListBean>> ->
                t.data?.let {
                    // Same tagging as newCourses, with RECOMMEND_COURSE.
                    for (bean in it) {
                        bean.courseType = RecommendCourseType.RECOMMEND_COURSE
                    }
                }
                Observable.just(t)
            }

    val weekRankCourses: Observable<HttpResponse<List<RecommendCourseListBean>>>
        get() = api.fetchWeekRankCourses(
            screenWidth
        )
            .flatMap { t: HttpResponse<List<RecommendCourseListBean>> ->
                t.data?.let {
                    for (bean in it) {
                        // Same tagging, with WEEK_RANK_COURSE.
                        bean.courseType = RecommendCourseType.WEEK_RANK_COURSE
                    }
                }
                Observable.just(t)
            }
}
