package com.fenvatia.scale.ui.activity.course.bgm

import com.fenvatia.scale.ui.activity.course.CourseEvents
import org.greenrobot.eventbus.c

/**
 * Only completion has an effect. Progress and errors are ignored.
 */
class BgmEventListener : CourseNewBgmModel.DownloadListener2 {
	override fun onProgress(progress: Int) = Unit

	override fun onFinish() {
		c.f().q(CourseEvents.RecordDetailListener(true))
	}

	override fun onError() = Unit
}
