/*
 * Turns the edited nutrient rows back into a food detail and publishes it. onDetailNotified reads
 * the rows from the view, drops any list that is not exactly 23 long, and hands the rest to
 * buildCopiedBean, which reads each row by position and copies the view's bean with those 23
 * nutrient fields replaced. The result is logged, posted on the default EventBus wrapped in
 * HealthDataHolder.FoodDetailHolder, and then the view is closed.
 */
package com.fenvatia.haoqing.health.diet.upload

import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import app.diet.parseFloatOrZero
import app.logging.FileLogger

class PackageFoodMoreNutrientPresenter(
    val view: FoodDetailContract.FoodDetailView
) : BasePresenter(), FoodDetailContract.FoodDetailCallback {

    override fun onDetailNotified() {
        val nutrientList = view.getNutritionList()
        // Only the full list of 23 rows can be mapped back onto the bean
        if (nutrientList.size != 23) return
        val updatedFoodDetail = buildCopiedBean(nutrientList)

        // Logs the original and the copy side by side; copy leaves the original bean unchanged.
        FileLogger.logError("copy after ======foodDetailBean = ${view.foodDetailBean}\n copy bean = $updatedFoodDetail")
        org.greenrobot.eventbus.EventBus.getDefault().post(HealthDataHolder.FoodDetailHolder(updatedFoodDetail))
        // Finishing happens only on the 23-row path and after posting; a list of another size
        // leaves the screen open with nothing posted.
        view.finish()
    }

    // Copies the food detail with each row's value written back to its field
    fun buildCopiedBean(nutrientList: List<FoodNutritionBean>): FoodDetailBean {
        // Rows are read by fixed index, so the list order must match this mapping: 0 is vitamin A,
        // 10 calcium, 13 sodium, 22 cholesterol. Reordering or inserting a row shifts every later
        // field.
        val vitaminA = nutrientList[0].nutritionValue.parseFloatOrZero()
        val carotene = nutrientList[1].nutritionValue.parseFloatOrZero()
        val vitaminD = nutrientList[2].nutritionValue.parseFloatOrZero()
        val vitaminE = nutrientList[3].nutritionValue.parseFloatOrZero()
        val vitaminK = nutrientList[4].nutritionValue.parseFloatOrZero()
        val vitaminB1 = nutrientList[5].nutritionValue.parseFloatOrZero()
        val vitaminB2 = nutrientList[6].nutritionValue.parseFloatOrZero()
        val vitaminB6 = nutrientList[7].nutritionValue.parseFloatOrZero()
        val vitaminB12 = nutrientList[8].nutritionValue.parseFloatOrZero()
        val vitaminC = nutrientList[9].nutritionValue.parseFloatOrZero()
        val calcium = nutrientList[10].nutritionValue.parseFloatOrZero()
        val phosphorus = nutrientList[11].nutritionValue.parseFloatOrZero()
        val potassium = nutrientList[12].nutritionValue.parseFloatOrZero()
        val sodium = nutrientList[13].nutritionValue.parseFloatOrZero()
        val magnesium = nutrientList[14].nutritionValue.parseFloatOrZero()
        val iron = nutrientList[15].nutritionValue.parseFloatOrZero()
        val zinc = nutrientList[16].nutritionValue.parseFloatOrZero()
        val selenium = nutrientList[17].nutritionValue.parseFloatOrZero()
        val copper = nutrientList[18].nutritionValue.parseFloatOrZero()
        val manganese = nutrientList[19].nutritionValue.parseFloatOrZero()
        val iodine = nutrientList[20].nutritionValue.parseFloatOrZero()
        val fluorine = nutrientList[21].nutritionValue.parseFloatOrZero()
        val cholesterol = nutrientList[22].nutritionValue.parseFloatOrZero()
        // copy keeps every field not named here from the original bean. Sodium and potassium go to
        // natrium and kalium; for example, a row 13 value of "120" ends up as natrium = 120f.
        return view.foodDetailBean.copy(
            cholesterol = cholesterol,
            iron = iron,
            natrium = sodium,
            vitaminA = vitaminA,
            vitaminB1 = vitaminB1,
            vitaminB12 = vitaminB12,
            vitaminB2 = vitaminB2,
            vitaminB6 = vitaminB6,
            vitaminC = vitaminC,
            vitaminD = vitaminD,
            vitaminE = vitaminE,
            carotene = carotene,
            phosphorus = phosphorus,
            calcium = calcium,
            kalium = potassium,
            magnesium = magnesium,
            zinc = zinc,
            selenium = selenium,
            copper = copper,
            manganese = manganese,
            iodine = iodine,
            fluorine = fluorine,
            vitaminK = vitaminK
        )
    }
}
