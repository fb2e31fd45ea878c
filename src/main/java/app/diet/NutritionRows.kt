@file:JvmName("NutritionRows")

package app.diet

import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionChildBean
import com.fenvatia.scale.R

/** One nutrient of a food: its name, amount per serving, unit and whether it is part of the row above. */
private class Nutrient(val name: String, val value: Float, val unit: String, val child: Boolean = false)

/**
 * The 23 nutrients of the nutrition-facts table, in the order the correction form lists them
 * (FoodCorrectionPresenter reads them back by these positions): protein, fat and its four fatty
 * acids, cholesterol, carbohydrate with sugar and fibre, sodium, alcohol, vitamins A, D, E, B1, B2,
 * B6, B12, C, then calcium, iron and potassium.
 */
private fun FoodDetailBean.mainNutrients(): List<Nutrient> = listOf(
    Nutrient("蛋白质", protein, "g"),
    Nutrient("脂肪", fat, "g"),
    Nutrient("饱和脂肪酸", satuFatty, "g", true),
    Nutrient("反式脂肪", transFat, "g", true),
    Nutrient("单不饱和脂肪酸", mufa, "g", true),
    Nutrient("多不饱和脂肪酸", pufa, "g", true),
    Nutrient("胆固醇", cholesterol, "mg"),
    Nutrient("碳水化合物", carbohydrate, "g"),
    Nutrient("糖", sugar, "g", true),
    Nutrient("膳食纤维", fiber, "g", true),
    Nutrient("钠", natrium, "mg"),
    Nutrient("酒精", alcohol, "g"),
    Nutrient("维生素A", vitaminA, "μg"),
    Nutrient("维生素D", vitaminD, "μg"),
    Nutrient("维生素E", vitaminE, "mg"),
    Nutrient("维生素B1", vitaminB1, "mg"),
    Nutrient("维生素B2", vitaminB2, "mg"),
    Nutrient("维生素B6", vitaminB6, "mg"),
    Nutrient("维生素B12", vitaminB12, "μg"),
    Nutrient("维生素C", vitaminC, "mg"),
    Nutrient("钙", calcium, "mg"),
    Nutrient("铁", iron, "mg"),
    Nutrient("钾", kalium, "mg"),
)

/** Further minerals and vitamins a food may carry; shown on the detail page only when known. */
private fun FoodDetailBean.moreNutrients(): List<Nutrient> = listOf(
    Nutrient("胡萝卜素", carotene, "μg"),
    Nutrient("叶酸", folate, "μg"),
    Nutrient("烟酸", niacin, "mg"),
    Nutrient("维生素K", vitaminK, "μg"),
    Nutrient("磷", phosphorus, "mg"),
    Nutrient("镁", magnesium, "mg"),
    Nutrient("锌", zinc, "mg"),
    Nutrient("碘", iodine, "μg"),
    Nutrient("硒", selenium, "μg"),
    Nutrient("铜", copper, "mg"),
    Nutrient("氟", fluorine, "mg"),
    Nutrient("锰", manganese, "mg"),
).filter { it.value > 0f }

/** The editable rows of the correction form: the 23 main nutrients, fatty acids, sugar and fibre marked as children. */
fun FoodDetailBean.buildMainNutrition(): MutableList<FoodNutritionBean> =
    mainNutrients().mapTo(mutableListOf()) {
        FoodNutritionBean(it.name, it.value.toString(), isChild = it.child, nutritionUnit = it.unit)
    }

/**
 * The rows of the food detail nutrition list: the calorie row first, then each main nutrient as a
 * FoodNutritionBean with its parts as FoodNutritionChildBean rows, then the further nutrients known.
 */
fun buildNutritionDetails(bean: FoodDetailBean): MutableList<Any> {
    val rows = mutableListOf<Any>()
    val calorieUnit = bean.caloryUnit.ifBlank { ResourceUtils.getString(R.string.unit_calory) }
    rows.add(FoodNutritionBean(ResourceUtils.getString(R.string.calorie), bean.calory.toString(), isCalorie = true, nutritionUnit = calorieUnit))
    (bean.mainNutrients() + bean.moreNutrients()).forEach {
        rows.add(
            if (it.child) FoodNutritionChildBean(it.name, it.value.toString(), it.unit)
            else FoodNutritionBean(it.name, it.value.toString(), nutritionUnit = it.unit)
        )
    }
    return rows
}

/**
 * The rows of the packaged-food "more nutrients" form, in the order PackageFoodMoreNutrientPresenter
 * reads them back (rows 0-9 vitamins, 10-21 minerals, 22 cholesterol). groupTitle feeds the sticky
 * headers; the titles are inferred from this function's name (vitamins and minerals), the last row
 * standing apart.
 */
fun FoodDetailBean.buildVitaminAndMineralList(): MutableList<FoodNutritionBean> {
    val vitamins = listOf(
        Nutrient("维生素A", vitaminA, "μg"), Nutrient("胡萝卜素", carotene, "μg"),
        Nutrient("维生素D", vitaminD, "μg"), Nutrient("维生素E", vitaminE, "mg"),
        Nutrient("维生素K", vitaminK, "μg"), Nutrient("维生素B1", vitaminB1, "mg"),
        Nutrient("维生素B2", vitaminB2, "mg"), Nutrient("维生素B6", vitaminB6, "mg"),
        Nutrient("维生素B12", vitaminB12, "μg"), Nutrient("维生素C", vitaminC, "mg"),
    )
    val minerals = listOf(
        Nutrient("钙", calcium, "mg"), Nutrient("磷", phosphorus, "mg"), Nutrient("钾", kalium, "mg"),
        Nutrient("钠", natrium, "mg"), Nutrient("镁", magnesium, "mg"), Nutrient("铁", iron, "mg"),
        Nutrient("锌", zinc, "mg"), Nutrient("硒", selenium, "μg"), Nutrient("铜", copper, "mg"),
        Nutrient("锰", manganese, "mg"), Nutrient("碘", iodine, "μg"), Nutrient("氟", fluorine, "mg"),
    )
    val rows = mutableListOf<FoodNutritionBean>()
    vitamins.mapTo(rows) { FoodNutritionBean(it.name, it.value.toString(), nutritionUnit = it.unit, groupTitle = "维生素") }
    minerals.mapTo(rows) { FoodNutritionBean(it.name, it.value.toString(), nutritionUnit = it.unit, groupTitle = "矿物质") }
    rows.add(FoodNutritionBean("胆固醇", cholesterol.toString(), nutritionUnit = "mg", groupTitle = "其他"))
    return rows
}
