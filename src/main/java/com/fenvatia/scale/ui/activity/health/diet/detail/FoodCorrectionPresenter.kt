/*
 * Validates a user's corrected nutrition values for a food and submits them as a correction.
 * onSave rejects a blank name and any nutrition list that does not hold exactly 23 rows. It then
 * copies the view's current food bean, filling each nutrient field from the row at a fixed
 * position and taking the name and calorie straight from the view. The copy is sent through the
 * repository, and the returned correction id is passed to the view's result dialog.
 */
package com.fenvatia.scale.ui.activity.health.diet.detail

import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.activity.health.bean.CorrectionFoodBean
import com.fenvatia.scale.ui.activity.health.bean.FoodNutritionMapper.parseValue
import logging.Logger

class FoodCorrectionPresenter(val view: FoodCorrectionContractView) : FoodCorrectionContractPresenter {

    /**
     * Created on first use and then reused for every save from this presenter.
     */
    private val foodDetailModel by lazy {
        HabitRepository()
    }

    override fun onSave() {
        // A blank name shows the warning string and returns before any nutrition rows are read.
        if (view.getFoodName().isBlank()) {
            view.showPostWaring(view.getContext().applicationContext.getString(R.string.food_name_not_empty))
            return
        }
        val nutritionList: List<FoodNutritionBean> = view.getNutritionList()
        // The copy below reads indexes 0 to 22 by position, so the list order must match that
        // field order; any other count returns silently with no message.
        if(nutritionList.size != 23){
            return
        }
        // copy keeps every field not listed here from the view's bean; energy comes from
        // view.getFoodCalorie, not from the nutrition list.
        val foodDetailParam = view.getFoodDetailBean().copy(
            carbohydrate = parseValue(nutritionList[0].nutritionValue),
            vc = parseValue(nutritionList[1].nutritionValue),
            iodine = parseValue(nutritionList[2].nutritionValue),
            potassium = parseValue(nutritionList[3].nutritionValue),
            foodName = view.getFoodName(),
            vb1 = parseValue(nutritionList[4].nutritionValue),
            copper = parseValue(nutritionList[5].nutritionValue),
            vb2 = parseValue(nutritionList[6].nutritionValue),
            energy = view.getFoodCalorie(),
            cholesterol = parseValue(nutritionList[7].nutritionValue),
            fat = parseValue(nutritionList[8].nutritionValue),
            dietaryFiber = parseValue(nutritionList[9].nutritionValue),
            mufa = parseValue(nutritionList[10].nutritionValue),
            pufa = parseValue(nutritionList[11].nutritionValue),
            calcium = parseValue(nutritionList[12].nutritionValue),
            protein = parseValue(nutritionList[13].nutritionValue),
            sugar = parseValue(nutritionList[14].nutritionValue),
            sfa = parseValue(nutritionList[15].nutritionValue),
            manganese = parseValue(nutritionList[16].nutritionValue),
            selenium = parseValue(nutritionList[17].nutritionValue),
            phosphorus = parseValue(nutritionList[18].nutritionValue),
            salt = parseValue(nutritionList[19].nutritionValue),
            iron = parseValue(nutritionList[20].nutritionValue),
            vb12 = parseValue(nutritionList[21].nutritionValue),
            magnesium = parseValue(nutritionList[22].nutritionValue)
        )

        // Logs the unchanged bean next to the edited copy so the two can be compared.
        Logger.d("copy after ======foodDetailBean = ${view.getFoodDetailBean()}\n copy bean = $foodDetailParam")

        foodDetailModel.submitCorrection(foodDetailParam).subscribe(object :
            HttpResponseObserver<HttpResponse<CorrectionFoodBean>>(view.getContext()) {
            override fun onNext(response: HttpResponse<CorrectionFoodBean>) {
                super.onNext(response)
                // super.onNext runs first; then only the correction id from the response data
                // reaches the view.
                view.showResultDialog(response.data.foodCorrectionId)
            }
        })

    }

}
