/*
 * Acts on a chosen plan value: it closes the activity's preview dialog, then asks the presenter to
 * replace the plan using the bean's recipe and training plan ids.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean

class ReplacePlanCallback(private val activity: NewTargetHomeActivity,
                          private val bean: NewTargetRecommendSportFoodBean) : (Int) -> Unit {

    override fun invoke(plan: Int) {
        activity.previewDialog.dismiss()
        activity.mPresenter.replacePlan(bean.recipeId, bean.trainplanId, plan)
    }
}
