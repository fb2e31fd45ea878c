/*
 * Loads one of three course lists from CourseApi, each request keyed by the user's weight, and
 * delivers the result to the view. Each fetch method flatMaps the response through a mark method.
 * That method stamps every returned item with its list type, which the adapter later reads to
 * choose its layout. loadCourses picks the fetch by type and subscribes through the base
 * presenter, turning loading on before the request and off when it ends.
 */
package com.fenvatia.haoqing.course.recommend

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.course.CourseApi
import com.fenvatia.haoqing.course.bean.RecommendCourseListBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 *
 * desc : 推荐课程列表P
 * 包含：推荐课程、周排行榜、上新课程
 */
class RecommendCoursePresenter(private val view: RecommendCourseContract.RecommendCourseView) :
    BaseDestroyPresenter(), RecommendCourseContract.Presenter {

    private val model by lazy { CourseApi() }
    /**
     * Read once, on the first fetch, from the first entry of the weight history, then reused for
     * every later load by this presenter.
     */
    private val weight by lazy { UserManager.weightHistory(AppContextHolder.get())[0] }

    /**
     * 获取上新课程
     */
    private fun fetchNewCourses(): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        return model.getNewCourseList(weight).flatMap { markNewCourses(it) }
    }

    private fun markNewCourses(response: HttpResponse<List<RecommendCourseListBean>>): ObservableSource<HttpResponse<List<RecommendCourseListBean>>> {
        // A null data field passes through unchanged; when there is data, each item present gets
        // its type set.
        response.data?.forEach {
            it.courseType = RecommendCourseType.NEW_COURSE
        }

        return Observable.just(response)
    }

    /**
     * 获取推荐课程
     */
    private fun fetchRecommendCourses(): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        return model.getRecommendCourseList(weight).flatMap { markRecommendCourses(it) }
    }

    private fun markRecommendCourses(response: HttpResponse<List<RecommendCourseListBean>>): ObservableSource<HttpResponse<List<RecommendCourseListBean>>> {
        response.data?.forEach {
            it.courseType = RecommendCourseType.RECOMMEND_COURSE
        }

        return Observable.just(response)
    }

    /**
     * 获取周热度排行榜课程
     */
    private fun fetchWeekRankCourses(): Observable<HttpResponse<List<RecommendCourseListBean>>> {
        return model.getWeekRanCourseList(weight).flatMap { markWeekRankCourses(it) }
    }

    private fun markWeekRankCourses(response: HttpResponse<List<RecommendCourseListBean>>): ObservableSource<HttpResponse<List<RecommendCourseListBean>>> {
        response.data?.forEach {
            it.courseType = RecommendCourseType.WEEK_RANK_COURSE
        }

        return Observable.just(response)
    }


    override fun loadCourses(type: RecommendCourseType) {
        //订阅 加载数据
        subscribeWithDisposable(
            when (type) {
                RecommendCourseType.RECOMMEND_COURSE -> fetchRecommendCourses()
                RecommendCourseType.WEEK_RANK_COURSE -> fetchWeekRankCourses()
                RecommendCourseType.NEW_COURSE -> fetchNewCourses()
            },
            //订阅对象
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<List<RecommendCourseListBean>>>(
                    AppContextHolder.get()
                ) {
                override fun onNext(response: HttpResponse<List<RecommendCourseListBean>>) {
                    super.onNext(response)
                    view.showLoading(false)
                    // When data is null, the view is not refreshed, so the list keeps what it
                    // showed before.
                    response.data?.let { view.refreshShowCourseList(it) }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Loading is hidden here as well as in onNext because an error ends the stream
                    // without calling onNext.
                    view.showLoading(false)
                    //接口请求失败时传递空数组
                    view.refreshShowCourseList(arrayListOf())
                }

                override fun onStart() {
                    super.onStart()
                    // Loading is shown as soon as the subscription starts, before any response
                    // arrives.
                    view.showLoading(true)
                }
            }

        )
    }
}
