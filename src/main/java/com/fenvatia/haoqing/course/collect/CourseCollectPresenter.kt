/*
 * Fetches collected courses and the course permission from CourseRepository and pushes the results
 * to the fragment through the view contract. The collect response is parsed by hand: its rows
 * array becomes CourseBean objects. An empty result shows the empty screen on page 1 and a toast
 * on later pages. Loading and refresh indicators are cleared in both the success and error
 * callbacks, so the pull-to-refresh spinner stops either way. The permission request reports only
 * successful responses to the view.
 */
package com.fenvatia.haoqing.course.collect

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import course.download.CourseRepository
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import timber.log.Timber

class CourseCollectPresenter(private val view: CourseCollectContract.CourseCollectView) : CourseCollectContract.Presenter {

    /**
     * Created on the first request and shared by both loads.
     */
    private val model: CourseRepository by lazy {
        CourseRepository()
    }

    override fun loadCollectList(itemWidth: Float, pageIndex: Int) {
        model.fetchCollectedCourses(itemWidth, pageIndex)
                .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                    override fun onStart() {
                        super.onStart()
                        view.showOrHideLoading(true)
                    }

                    override fun onNext(response: HttpResponse<JSONObject>) {
                        super.onNext(response)
                        // The indicators are reset before the response is checked, so a failed
                        // response, or one without rows, still stops the spinner.
                        view.showOrHideLoading(false)
                        view.refreshComplete()
                        if (response.checkIsAskSuccess(false)) {
                            val data = response.data
                            // When the rows key is missing, nothing is shown and the fragment's
                            // pageIndex stays where it was.
                            if (data.containsKey("rows")) {
                                val rowsJsonArray = data.getJSONArray("rows")
                                // The rows array is serialised back to a string and parsed again
                                // by fastjson into a list of CourseBean.
                                val rowsList = JSON.parseArray(rowsJsonArray.toJSONString(), CourseBean::class.java)
                                if (rowsList == null || rowsList.isEmpty()) {
                                    // pageIndex is the page that was requested. An empty page 1
                                    // means there are no collections at all. An empty later page
                                    // means the end of the list and is reported by toast, leaving
                                    // the rows already shown in place.
                                    if (pageIndex == 1) {
                                        view.showEmptyData()
                                    } else {
                                        view.showToast(R.string.hotgroup_no_newest_cards)
                                    }
                                } else {
                                    view.showCollectList(rowsList)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showOrHideLoading(false)
                        view.refreshComplete()
                    }
                })
    }

    override fun loadLesMillsPermission() {
        // The product ids of all listed devices are joined with commas; for example, ids 12 and 34
        // give "12,34".
        val productIds = DeviceType.deviceInfo.getDeviceList()
                .joinToString(separator = ",") { device ->
                    "${device.productId}"
                }
        Timber.d("获取莱美权益  产品ID---> $productIds")
        model.fetchLesMillsPermission(productIds)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<CourseLesMillsPermissionBean>>(AppContextHolder.getApplication()) {

                    override fun onNext(response: HttpResponse<CourseLesMillsPermissionBean>) {
                        super.onNext(response)
                        // A failed response leaves the fragment's earlier permission value, or
                        // null, in place.
                        if (response.checkIsAskSuccess(false)) {
                            view.showLesMillsPermission(response.data)
                        }
                    }
                })
    }
}
