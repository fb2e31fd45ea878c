/*
 * Fetches one of three course lists and shows it in the recommend view, tagging every course with
 * the list it came from. loadCourses picks a loader by type. Each loader calls the model with the
 * shared weight, then flatMaps the response through a mapper that sets courseType on each item and
 * re-emits the same response. The resulting stream goes to the base class's addSubscribe with an
 * observer that toggles the loading state and refreshes the view. Both model and weight are
 * created lazily on the first load.
 */
package com.fenvatia.scale.ui.activity.course.recommend

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.ui.activity.course.CourseModel
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.RecommendCourseListBean
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import io.reactivex.Observable

class RecommendCoursePresenter(private val view: RecommendCourseContract.View) : BaseDestroyPresenter(), RecommendCourseContract.Presenter {
    private val model: CourseModel by lazy { CourseModel() }
    /**
     * Read once, on first use, as the first value from CourseUtils.getWeightValues, then reused
     * for every later request of any type, so a change in the stored value after the first load is
     * not picked up by this presenter.
     */
    private val weight: Float by lazy { CourseUtils.getWeightValues(MainApplication.mContext)[0] }

    // 加载最新课程
    private fun loadNewCourseList(): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        return model.getNewCourseList(weight)
            .flatMap { mapNewCourseList(it) }
    }

    /**
     * Mutates the beans in place and wraps the same response object; a response with null data is
     * passed through unchanged, so both branches emit the same thing.
     */
    private fun mapNewCourseList(response: HttpResponse<List<RecommendCourseListBean>>): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        val data = response.data
        data?.let {
            for (recommendCourseListBean in data) {
                recommendCourseListBean.courseType = RecommendCourseType.NEW_COURSE
            }
            return Observable.just(response)
        }

        return Observable.just(response)
    }

    // 加载推荐课程
    private fun loadRecommendCourseList(): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        return model.getRecommendCourseList(weight)
            .flatMap { mapRecommendCourseList(it) }
    }

    /**
     * Same shape as mapNewCourseList, but tags items as RECOMMEND_COURSE so the view can tell the
     * lists apart.
     */
    private fun mapRecommendCourseList(response: HttpResponse<List<RecommendCourseListBean>>): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        val data = response.data
        data?.let {
            for (recommendCourseListBean in data) {
                recommendCourseListBean.courseType = RecommendCourseType.RECOMMEND_COURSE
            }
            return Observable.just(response)
        }

        return Observable.just(response)
    }

    // 加载排行榜课程
    private fun loadWeekRankCourseList(): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        return model.getWeekRanCourseList(weight)
            .flatMap { mapWeekRankCourseList(it) }
    }

    /**
     * Tags items as WEEK_RANK_COURSE; null data passes through untouched.
     */
    private fun mapWeekRankCourseList(response: HttpResponse<List<RecommendCourseListBean>>): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        val data = response.data
        data?.let {
            for (recommendCourseListBean in data) {
                recommendCourseListBean.courseType = RecommendCourseType.WEEK_RANK_COURSE
            }
            return Observable.just(response)
        }

        return Observable.just(response)
    }

    override fun loadCourses(type: RecommendCourseType) {
        // The when is used as an expression, so it must cover every RecommendCourseType constant;
        // adding a constant without a branch stops compilation.
        val loadCall: Observable<HttpResponse<List<RecommendCourseListBean>>> = when (type) {
            RecommendCourseType.RECOMMEND_COURSE -> loadRecommendCourseList()
            RecommendCourseType.WEEK_RANK_COURSE -> loadWeekRankCourseList()
            RecommendCourseType.NEW_COURSE -> loadNewCourseList()
        }

        addSubscribe(loadCall,
            object : HttpResponseObserver<HttpResponse<List<RecommendCourseListBean>>>(MainApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                    // Loading is shown when the subscription starts, and both onNext and onError
                    // hide it again.
                    view.showLoading(true)
                }

                override fun onNext(t: HttpResponse<List<RecommendCourseListBean>>) {
                    super.onNext(t)
                    view.showLoading(false)
                    val data = t.data
                    // With null data the spinner is hidden, but the view keeps whatever list it
                    // showed before.
                    if (data != null) {
                        view.refreshShowCourseList(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showLoading(false)
                    // On failure the view is given an empty list, so courses from a previously
                    // loaded type are cleared rather than left on screen.
                    view.refreshShowCourseList(ArrayList())
                }
            })
    }
}
