/*
 * Pairs a view and a presenter for submitting a food correction. The view exposes the food detail,
 * nutrition list, name and calorie. It can show a warning message or a result dialog for a
 * correction id. submitCorrection is the presenter's one action.
 */
package com.fenvatia.haoqing.health.diet.detail

import android.content.Context
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class FoodCorrectionContract {

    interface View2 {

        val context: Context

        fun showPostWaring(message: String)

        fun showResultDialog(foodCorrectionId: Int)

        /**
         * 食物详情bean
         */
        fun getFoodDetailBean(): FoodDetailBean

        fun getNutritionList(): List<FoodNutritionBean>

        fun getFoodName(): String

        fun getFoodCalorie(): Int
    }

    interface Presenter : IBasePresenter {
        fun submitCorrection()
    }
}
