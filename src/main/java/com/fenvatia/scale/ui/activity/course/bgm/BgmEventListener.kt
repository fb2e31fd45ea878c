/*
 * Turns download callbacks into event-bus posts: only a finished download posts
 * CourseEvents.RecordDetailListener(true), while progress and errors are dropped.
 */
package com.fenvatia.scale.ui.activity.course.bgm

import com.fenvatia.scale.ui.activity.course.CourseEvents
import org.greenrobot.eventbus.EventBus

class BgmEventListener : CourseNewBgmModel.DownloadListener2 {
	override fun onProgress(progress: Int) = Unit

	override fun onFinish() {
		EventBus.getDefault().post(CourseEvents.RecordDetailListener(true))
	}

	override fun onError() = Unit
}
