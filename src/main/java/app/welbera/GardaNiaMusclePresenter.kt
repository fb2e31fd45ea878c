/*
 * Loads the muscle list for the dialog and marks which muscles have a course, using the
 * course-group JSON that the dialog passes in. The loader supplies every bean, each course entry's
 * hasCourse is copied onto every bean with the same group id, and the result goes back through
 * view.onMusclesLoaded.
 */
package app.welbera

import io.reactivex.Observable
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

class GardaNiaMusclePresenter(
    private val view: GardaNiaMuscleContract.MuscleListCallback
) : BasePresenter(), GardaNiaMuscleContract.MuscleNameCallback {
    val loader: GardaNiaMuscleLoader by lazy { createLoader() }

    override fun onMuscleSelected(muscleGroupId: String?) {
        // A blank argument gives an empty list, so no bean is marked; if parseList returns null,
        // the loaded beans pass through unchanged.
        val muscleCourseList: List<GardaNiaMuscleCoursePreviewBean>? =
            if (muscleGroupId.isNullOrBlank()) {
                ArrayList()
            } else {
                FDJsonUtil.parseList(muscleGroupId, GardaNiaMuscleCoursePreviewBean::class.java)
            }
        val observable = Observable.just(muscleCourseList ?: emptyList())
            .flatMap {
                loader.loadAllMuscles()
                    .flatMap { list ->
                        // Mark the muscles whose group has a course
                        if (muscleCourseList != null) {
                            // Every entry is compared with every bean, so entries for groups A and
                            // B update all beans of those groups; a later entry with a repeated
                            // group id overwrites the earlier value, and beans with no match keep
                            // their hasCourse.
                            muscleCourseList.forEach { muscleCourseBean ->
                                list.forEach { muscleBean ->
                                    if (muscleCourseBean.groupId == muscleBean.group.groupId) {
                                        muscleBean.hasCourse = muscleCourseBean.hasCourse
                                    }
                                }
                            }
                            Observable.just(list)
                        } else {
                            Observable.just(list)
                        }
                    }
            }
        // Only onNext is overridden here, so error handling is whatever the base observer
        // provides.
        subscribeAndTrack(
            observable,
            object : SimpleDisposableObserver<List<GardaNiaMuscleBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(t: List<GardaNiaMuscleBean>) {
                    super.onNext(t)
                    view.onMusclesLoaded(t)
                }
            })
    }

    private fun createLoader(): GardaNiaMuscleLoader = GardaNiaMuscleLoader()
}
