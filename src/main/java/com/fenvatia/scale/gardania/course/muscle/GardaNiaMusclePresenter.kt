/*
 * Builds the muscle-group list for the view and marks which groups have courses, using a JSON
 * preview list. The preview JSON is parsed first. The model's muscle list observable is then
 * flat-mapped so each bean's hasCourse is copied from the preview entry with the same groupId. The
 * result is delivered through addSubscription to view.showMuscleList.
 */
package com.fenvatia.scale.gardania.course.muscle

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.scale.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import io.reactivex.Observable

class GardaNiaMusclePresenter(private val view: GardaNiaMuscleContract.View2) : BaseDestroyPresenter(), GardaNiaMuscleContract.Presenter {

    private val muscleModel by lazy { GardaNiaMuscleModel() }


    override fun loadPreviewJson(previewJson: String?) {
        // A null or blank string gives an empty list, so no bean is flagged; parseList itself may
        // still return null, which the code below allows for.
        val previewList: List<GardaNiaMuscleCoursePreviewBean>? = if (previewJson.isNullOrBlank()) {
            arrayListOf()
        } else {
            FDJsonUtil.parseList(previewJson, GardaNiaMuscleCoursePreviewBean::class.java)
        }

        // The outer just only starts the chain and its value is never read; the inner lambda uses
        // previewList directly, and `?.` skips the marking when parsing gave null.
        val observable = Observable.just(previewList ?: emptyList()).flatMap {
            muscleModel.muscleList.flatMap { list ->
                previewList?.forEach { preview ->
                    list.forEach { muscleBean ->
                        if (preview.groupId == muscleBean.group.groupId) {
                            // If two preview entries share a groupId, the later one wins. A bean
                            // with no matching preview keeps the hasCourse value the model gave
                            // it.
                            muscleBean.hasCourse = preview.hasCourse
                        }
                    }
                }
                Observable.just(list)
            }
        }

        addSubscription(observable, object : ContextSubscriber<List<GardaNiaMuscleBean>>(MainApplication.mContext) {
            override fun onNext(t: List<GardaNiaMuscleBean>) {
                super.onNext(t)
                // The same bean list from the model, now updated in place, is what the view
                // receives.
                view.showMuscleList(t)
            }
        })
    }

}
