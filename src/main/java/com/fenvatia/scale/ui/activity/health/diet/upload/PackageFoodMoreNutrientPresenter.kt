/*
 * Turns the edited nutrient list into an updated food detail: saveNutrition reads the 29 rows from
 * the view, copies view.foodDetailBean with those values, posts the copy as a MoreNutrientEvent on
 * the default EventBus and then finishes the view.
 */
package com.fenvatia.scale.ui.activity.health.diet.upload

import com.fenvatia.scale.ui.activity.health.HabitEvents
import com.fenvatia.scale.ui.activity.health.bean.toFloatValue
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import org.greenrobot.eventbus.EventBus
import logging.Logger

class PackageFoodMoreNutrientPresenter(val view: FoodNutritionContract.View2) : BaseDestroyPresenter(),
    FoodNutritionContract.Presenter {
    override fun saveNutrition() {
        val data = view.nutritionList
        // Any other row count, including an empty list, returns without posting or finishing, so
        // the fixed indices below never read past the end.
        if (data.size != 29) return

        // Writes the 29 edited nutrient values back onto a copy of the food detail
        val foodDetailBean = view.foodDetailBean.let {
            // Fields are chosen by row position, not by row name: data[0] becomes carbohydrate and
            // data[5] becomes heat, so reordering the rows changes which field gets which value;
            // fields not listed keep the source bean's values.
            it.copy(
                heat = data[5].nutritionValue.toFloatValue(),
                VA = data[21].nutritionValue.toFloatValue(),
                VK = data[22].nutritionValue.toFloatValue(),
                VB1 = data[23].nutritionValue.toFloatValue(),
                VE = data[24].nutritionValue.toFloatValue(),
                VCFlag = data[25].nutritionValue.toFloatValue(),

                VC_mg = data[19].nutritionValue.toFloatValue(),
                sodium = data[16].nutritionValue.toFloatValue(),
                carbohydrate = data[0].nutritionValue.toFloatValue(),
                cellulose = data[3].nutritionValue.toFloatValue(),
                protein = data[1].nutritionValue.toFloatValue(),
                cholesterol = data[6].nutritionValue.toFloatValue(),
                running = data[11].nutritionValue.toFloatValue(),
                weEha = data[14].nutritionValue.toFloatValue(),
                fat = data[12].nutritionValue.toFloatValue(),
                niacin = data[13].nutritionValue.toFloatValue(),
                iron = data[15].nutritionValue.toFloatValue(),
                magnesium = data[8].nutritionValue.toFloatValue(),
                potassium = data[9].nutritionValue.toFloatValue(),
                VA_bre = data[2].nutritionValue.toFloatValue(),
                VA_sna = data[4].nutritionValue.toFloatValue(),
                VA_bee = data[7].nutritionValue.toFloatValue(),
                VA_lun = data[10].nutritionValue.toFloatValue(),
                VA_aft = data[17].nutritionValue.toFloatValue(),
                VC_bre = data[18].nutritionValue.toFloatValue(),
                VC_sna = data[20].nutritionValue.toFloatValue(),
                VC_bee = data[26].nutritionValue.toFloatValue(),
                VC_lun = data[27].nutritionValue.toFloatValue(),
                VC_aft = data[28].nutritionValue.toFloatValue(),
            )
        }

        // Logs the untouched source bean next to the copy, since copy leaves view.foodDetailBean
        // as it was.
        Logger.logDebug("copy after ======foodDetailBean = ${view.foodDetailBean}\n copy bean = ${foodDetailBean}")

        // The edited values leave this screen only through this event, and finish runs after the
        // post.
        EventBus.getDefault()
            .post(HabitEvents.MoreNutrientEvent(foodDetailBean))
        view.finish()
    }

}
