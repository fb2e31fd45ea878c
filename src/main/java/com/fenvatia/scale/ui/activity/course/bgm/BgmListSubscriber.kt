/*
 * Takes the BGM list response and acts only when checkIsAskSuccess(false) passes, storing the list
 * and then rechecking downloaded files; completion, subscription and errors are ignored.
 */
package com.fenvatia.scale.ui.activity.course.bgm

import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.ui.activity.course.CourseUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BgmListSubscriber : Observer<HttpResponse<List<CourseNewBgmInfoBean>>> {
	override fun onComplete() = Unit
	override fun onSubscribe(d: Disposable) = Unit

	override fun onNext(t: HttpResponse<List<CourseNewBgmInfoBean>>) {
		if (t.checkIsAskSuccess(false)) {
			CourseUtils.saveCourseBgmInfoList(t.data)

			// This runs after saving because the check walks CourseUtils.getCourseBgmInfoList().
			CourseNewBgmModel.instance.checkDownloadedBgm()
		}
	}

	override fun onError(e: Throwable) = Unit
}
