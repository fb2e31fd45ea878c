/*
 * Requests an entry bean for the products of all devices the app knows and passes it to the view
 * when the request succeeds. loadData is the single entry point, and the result reaches
 * showLesMillsEntry through the observer's onNext.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import course.download.CourseRepository
import device.export.AppConstants
import device.export.toJService
import logging.Logger

class ExercisePresenter(val view :ExerciseHomeContract.LesMillsEntryView) : BasePresenter(), ExerciseHomeContract.ExerciseHomePresenter {

    val service: CourseRepository by lazy { CourseRepository() }


    override fun loadData() {
        val deviceJService = toJService(AppConstants)
        // Product ids are joined with commas, so ids 12 and 34 become "12,34"; with no devices the
        // string is empty.
        val productIdStr = deviceJService.getDeviceList().joinToString(",") { it.productId.toString() }
        Logger.log("获取莱美权益  产品ID---> ${productIdStr}")

        service.fetchLesMillsEntry(productIdStr)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<CourseLesMillsEntryBean>>(AppContextHolder.get()){
                override fun onNext(t: HttpResponse<CourseLesMillsEntryBean>) {
                    super.onNext(t)
                    // The view is called only when checkIsAskSuccess passes; otherwise handling
                    // ends after the base onNext.
                    if (t.checkIsAskSuccess(false))
                        view.showLesMillsEntry(t.data)
                }
            })
    }
}
