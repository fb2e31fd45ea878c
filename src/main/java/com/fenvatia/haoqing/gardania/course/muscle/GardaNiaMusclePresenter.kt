/*
 * Loads the muscle list, marks which muscles have a course from previews parsed out of a JSON
 * string, and passes the result to the view. loadMuscles wraps the parsed previews in an
 * Observable and flatMaps into requestMuscles. requestMuscles fetches muscles from the model and
 * flatMaps each list into mergeCourseFlags. The flagged list reaches view.showMuscleList in onNext
 * of the observer registered through subscribeWithDisposable.
 */
package com.fenvatia.haoqing.gardania.course.muscle

import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication

import io.reactivex.Observable
import io.reactivex.ObservableSource

class GardaNiaMusclePresenter(private val view: GardaNiaMuscleContract.View2) :
    BaseDestroyPresenter(), GardaNiaMuscleContract.Presenter {
    private val muscleModel: GardaNiaMuscleModel by lazy { GardaNiaMuscleModel() }

    override fun loadMuscles(courseJson: String?) {
        // A null or blank string gives an empty preview list, so every muscle keeps its own
        // hasCourse value.
        val coursePreviews = if (courseJson.isNullOrBlank()) {
            arrayListOf<GardaNiaMuscleCoursePreviewBean>()
        } else {
            FDJsonUtil.jsonToList(courseJson, GardaNiaMuscleCoursePreviewBean::class.java)
        }
        Observable.just(coursePreviews).flatMap {
            requestMuscles(coursePreviews, it)
        }.let {
            subscribeWithDisposable(
                it,
                object : SimpleDisposableObserver<List<GardaNiaMuscleBean>>(BaseApplication.mContext) {
                    override fun onNext(result: List<GardaNiaMuscleBean>) {
                        super.onNext(result)
                        view.showMuscleList(result)
                    }
                })
        }
    }

    private fun requestMuscles(
        coursePreviews: List<GardaNiaMuscleCoursePreviewBean>?,
        previewBeans: List<GardaNiaMuscleCoursePreviewBean>
    ): ObservableSource<List<GardaNiaMuscleBean>> {
        return muscleModel.getMuscles().flatMap {
            mergeCourseFlags(coursePreviews, it)
        }
    }

    // Marks each muscle whose group has a course preview.
    private fun mergeCourseFlags(
        previewBeans: List<GardaNiaMuscleCoursePreviewBean>?,
        it: List<GardaNiaMuscleBean>
    ): ObservableSource<List<GardaNiaMuscleBean>> {
        // A null preview list returns the muscles untouched. Flags are written into the fetched
        // muscle objects themselves, and when several previews share a groupId the last one wins.
        // Example: previews (3, true) then (3, false) leave the group 3 muscle with false, while a
        // group 5 muscle keeps what it had.
        previewBeans?.let { coursePreviews ->
            coursePreviews.forEach { preview ->
                it.forEach { muscle ->
                    if (preview.groupId == muscle.group.groupId) {
                        muscle.hasCourse = preview.hasCourse
                    }
                }
            }
            return Observable.just(it)
        }
        return Observable.just(it)
    }
}
