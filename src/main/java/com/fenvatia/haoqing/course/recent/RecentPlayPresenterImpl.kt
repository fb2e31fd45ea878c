/*
 * Presenter for the recent-play screen, making two independent requests through CourseRepository
 * and handing each to BasePresenter's subscribe. onDataLoaded sends the product ids of the listed
 * devices and passes the permission bean to the view only on a successful response.
 * onWeightChanged fetches one page for a weight, drives the loading dialog and the pull-to-refresh
 * state, parses the "rows" array into CourseBean objects, and tells the view whether to show rows,
 * the empty state or a no-more-data toast.
 */
package com.fenvatia.haoqing.course.recent

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import device.export.AppConstants
import device.export.toJService
import logging.Logger
import course.download.CourseRepository

class RecentPlayPresenterImpl(private val view: RecentCourseContract.RecentCourseView) : BasePresenter(),
    RecentCourseContract.RecentCoursePresenter {

    private val api by lazy { CourseRepository() }

    override fun onDataLoaded() {
        // Product ids of all listed devices are joined with commas; for example, ids 12 and 34
        // give "12,34".
        val deviceIds = toJService(AppConstants).getDeviceList().map { it.productId }.joinToString(",")
        Logger.log("获取莱美权益  产品ID---> $deviceIds")
        val observable = api.fetchLesMillsPermission(deviceIds)
        subscribe(
            observable,
            object : SimpleDisposableObserver<HttpResponse<CourseLesMillsPermissionBean>>(AppContextHolder.get()) {
                override fun onNext(t: HttpResponse<CourseLesMillsPermissionBean>) {
                    super.onNext(t)
                    // On an unsuccessful response the view keeps whatever permission it had, null
                    // at first, so type 5 courses stay locked.
                    if (t.checkIsAskSuccess(false)) {
                        view.showLesMillsPermission(t.data)
                    }
                }
            })
    }

    override fun onWeightChanged(weight: Float, page: Int) {
        val observable = api.fetchLatelyCourses(weight, page)
        subscribe(
            observable,
            object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.get()) {
                override fun onStart() {
                    super.onStart()
                    view.showOrHideLoading(true)
                }

                override fun onNext(jsonObject: HttpResponse<JSONObject>) {
                    super.onNext(jsonObject)
                    // Loading and refresh state are ended before the success check, so an
                    // unsuccessful response still stops the spinner.
                    view.showOrHideLoading(false)
                    view.refreshComplete()
                    if (jsonObject.checkIsAskSuccess(false)) {
                        val requestObject = jsonObject.data
                        // A reply without "rows" leaves the list, the empty state and the page
                        // counter untouched.
                        if (requestObject.containsKey("rows")) {
                            // The rows array is written back to a JSON string and parsed again
                            // into a list of CourseBean.
                            val list = JSON.parseArray(
                                requestObject.getJSONArray("rows").toJSONString(),
                                CourseBean::class.java
                            )
                            if (list != null && !list.isEmpty()) {
                                view.showRecentPlayCourseList(list)
                            } else {
                                // This page is the one that was requested. An empty first page
                                // shows the empty state; an empty later page only toasts, keeping
                                // the rows already shown and the view's page counter.
                                if (page == 1) {
                                    view.showEmptyData()
                                } else {
                                    view.showToast(R.string.no_moredata)
                                }
                            }
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // The same cleanup as onNext, so a network error does not leave the loading
                    // dialog or the refresh indicator running.
                    view.showOrHideLoading(false)
                    view.refreshComplete()
                }
            })
    }
}
