/*
 * Loads recently played courses a page at a time, plus the LesMills permission for the connected
 * devices, and passes the results to the view contract. Both requests go through
 * subscribeWithDisposable using the shared CourseApi model. For the course list, onStart shows
 * loading, and both onNext and onError hide it and end the refresh. The "rows" array is parsed
 * into CourseBean items. An empty result on page 1 shows the empty state, and on a later page
 * shows a no-more-data toast.
 */
package com.fenvatia.haoqing.course.recent

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.course.CourseApi
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import timber.log.Timber

class CourseRecentPlayPresenter(private val view: ConfirmListener.CourseListViewContract) : BaseDestroyPresenter(),
        ConfirmListener.CourseListPresenterContract {
    /**
     * model层数据用于拉取数据
     */
    private val model by lazy { CourseApi() }

    /**
     * 获取最近锻炼列表
     * @param weight
     * @param pageNum 告诉model层page
     */
    override fun loadRecentPlayCourses(weight: Float, pageNum: Int) {
        subscribeWithDisposable(model.getLatelyCourse(weight, pageNum),
                object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                    override fun onNext(response: HttpResponse<JSONObject>) {
                        super.onNext(response)
                        // Loading and refresh are cleared before the success check, so a rejected
                        // response still stops the indicators.
                        view.showOrHideLoading(false)
                        view.refreshComplete()
                        // When the check fails or "rows" is missing, the view receives only the
                        // two calls above and its list is left unchanged.
                        if (response.checkIsAskSuccess(false)) {
                            val data = response.data
                            if (data.containsKey("rows") ) {
                                // Re-serialises the rows array and parses it into CourseBean
                                // items.
                                val courseListBeans : List<CourseBean>? = JSON.parseArray(data.getJSONArray("rows").toJSONString(), CourseBean::class.java)
                                if (courseListBeans.isNullOrEmpty()) {
                                    // An empty first page means there are no recent courses at
                                    // all. An empty later page means the list has reached its end.
                                    if (pageNum == 1) {
                                        view.showEmptyData()
                                    } else {
                                        view.showToast(R.string.no_moredata)
                                    }
                                } else {
                                    view.showRecentPlayCourseList(courseListBeans)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The error path also clears loading and refresh, so the view never stays
                        // stuck in loading.
                        view.showOrHideLoading(false)
                        view.refreshComplete()
                    }

                    override fun onStart() {
                        super.onStart()
                        view.showOrHideLoading(true)
                    }

                })
    }

    override fun loadLesMillsPermission() {
        // Joins every connected device's productId with commas, for example products 12 and 34
        // give "12,34".
        val productIds = DeviceType.deviceInfo.getDeviceList().joinToString(",") { device ->
            device.productId.toString()
        }
        Timber.d("获取莱美权益  产品ID---> $productIds")
        subscribeWithDisposable(model.getLesMillsPermission(productIds),
                object : SimpleDisposableObserver<HttpResponse<CourseLesMillsPermissionBean>>(AppContextHolder.getApplication()) {
                    override fun onNext(response: HttpResponse<CourseLesMillsPermissionBean>) {
                        super.onNext(response)
                        // Only a response that passes the check reaches the view. This request
                        // shows no loading state and adds no error handling of its own.
                        if (response.checkIsAskSuccess(false)) {
                            view.showLesMillsPermission(response.data)
                        }
                    }
                })
    }
}
