/*
 * Fetches data for the collected-courses screen from CourseRepository and pushes the results to
 * the view. loadLesMillsPermission sends the product ids of the device list as one comma-joined
 * string and hands a successful response's data to showLesMillsPermission. loadCollectList shows
 * the loading indicator in onStart, hides it and ends pull-to-refresh on a response or an error,
 * and turns the response's rows array into CourseBean items.
 */
package app.course.collect

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import course.download.CourseRepository
import device.export.AppConstants
import device.export.toJService
import logging.Logger
import com.fenvatia.haoqing.course.collect.CourseCollectContract
import com.fenvatia.haoqing.ui.base.BasePresenter2

class CourseLesMillsPresenter(private val view: CourseCollectContract.CourseCollectView) : CourseCollectContract.Presenter, BasePresenter2 {

    /**
     * Created on first use and shared by both requests.
     */
    private val service: CourseRepository by lazy { createService() }
    private fun createService(): CourseRepository  = CourseRepository()

    override fun loadLesMillsPermission() {
        // For example, devices with product ids 12 and 34 produce "12,34".
        val productIds =
            toJService(AppConstants).getDeviceList()
                .joinToString(",") { it.productId.toString() }
        Logger.log("获取莱美权益  产品ID---> $productIds")
        service
            .fetchLesMillsPermission(productIds)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<CourseLesMillsPermissionBean>>(AppContextHolder.getAppContext()) {
                override fun onNext(response: HttpResponse<CourseLesMillsPermissionBean>) {
                    super.onNext(response)
                    // Only a response passing checkIsAskSuccess reaches the view; otherwise the
                    // permission the fragment already holds, possibly null, stays in place.
                    if (response.checkIsAskSuccess(false)) {
                        val lesMillsPermission = response.data
                        view.showLesMillsPermission(lesMillsPermission)
                    }
                }
            })
    }

    override fun loadCollectList(screenWidth: Float, pageIndex: Int) {
        service
            .fetchCollectedCourses(screenWidth, pageIndex)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getAppContext()) {
                override fun onNext(response: HttpResponse<JSONObject>) {
                    super.onNext(response)
                    // Loading and refresh state are cleared before the success check, so they also
                    // end for unsuccessful responses.
                    view.showOrHideLoading(false)
                    view.refreshComplete()
                    if (response.checkIsAskSuccess(false)) {
                        val res = response.data
                        // A response without a rows key changes nothing else on the view.
                        if (res.containsKey("rows")) {
                            val collectList = JSON.parseArray(res.getJSONArray("rows").toJSONString(), CourseBean::class.java)
                            // An empty first page shows the empty state. An empty later page only
                            // shows a no-more-data toast, and because showCollectList is not
                            // called, the fragment's pageIndex stays unchanged.
                            if (collectList == null || collectList.isEmpty()) {
                                if (pageIndex == 1) {
                                    view.showEmptyData()
                                } else {
                                    view.showToast(R.string.hotgroup_no_newest_cards)
                                }
                            } else {
                                view.showCollectList(collectList)
                            }
                        }
                    }
                }

                // On error the list and the page index stay as they were; only the loading
                // indicator and pull-to-refresh are reset.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showOrHideLoading(false)
                    view.refreshComplete()
                }

                override fun onStart() {
                    super.onStart()
                    view.showOrHideLoading(true)
                }
            })
    }
}
