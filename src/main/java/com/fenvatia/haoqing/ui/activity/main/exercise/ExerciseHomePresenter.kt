/*
 * Fetches the course entry data that fits the user's connected devices and passes it on to the
 * view. The product IDs from the device list are joined into one query string for the course
 * repository. The observer forwards the response data to the view only when the response check
 * passes.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean
import course.download.CourseRepository as CourseApi
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import timber.log.Timber

class ExerciseHomePresenter(val view: ExerciseContract.View) : BaseDestroyPresenter(),
    ExerciseContract.Presenter {

    /**
     * Built on the first call to getLesMillsEntry and reused by every later call.
     */
    private val courseModel : CourseApi by lazy { CourseApi() }

    override fun getLesMillsEntry() {
        // IDs are joined in device-list order, so two devices with IDs 12 and 7 give "12,7".
        val ids = DeviceType.deviceInfo
            .getDeviceList().joinToString(",") {
                it.productId.toString()
            }
        Timber.d("获取莱美权益  产品ID---> $ids")
        courseModel.fetchLesMillsEntry(
            ids
        )
            .subscribe(object : SimpleDisposableObserver<HttpResponse<CourseLesMillsEntryBean>>(
                AppContextHolder.get()
            ) {
                override fun onNext(data: HttpResponse<CourseLesMillsEntryBean>) {
                    super.onNext(data)
                    // A failed check sends nothing to the view, so it keeps whatever it showed
                    // before.
                    if (data.checkIsAskSuccess(false)) {
                        view.onLesMillsEntryChanged(data.data)
                    }
                }

            })
    }
}
