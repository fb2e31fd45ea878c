/*
 * Checks the view's food name and nutrition list, then builds a corrected food detail bean by
 * copying the view's current bean, and submits it through the repository. The name check runs
 * first and shows a warning if the name is blank. The list check follows and returns without any
 * message unless the list has exactly 23 entries. The copy puts each list value into a fixed
 * constructor slot and keeps the original values for slots the list does not cover. After
 * submitting, a successful response opens the result dialog with the returned correction id.
 */
package com.fenvatia.haoqing.health.diet.detail

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.bean.CorrectionFoodBean
import app.logging.FileLogger
import app.date.NumberUtils

/**
 * Reads every input from the view it is given and reports back to that same view, so it holds no
 * form state of its own.
 */
class FoodCorrectionPresenter(val view: FoodDetailContract.FoodDetailView) : FoodDetailContract.FoodDetailPresenter {

    /**
     * Created lazily, so no repository exists until a request first needs one.
     */
    val service by lazy { HealthRepository() }

    override fun refreshDetail() {
        if (view.foodName.isBlank()) {
            view.showPostWaring(view.context.applicationContext.getString(R.string.food_name_not_empty))
            return
        }
        val nutritionList = view.nutritionList
        // Besides skipping partial data, this check keeps the fixed indices 0 to 22 used below
        // inside the list's bounds.
        if (nutritionList.size != 23) {
            // 只提交完整的 23 项营养数据
            return
        }

        // Kotlin's copy with positional arguments fills parameters in declaration order, so this
        // argument order must follow FoodDetailBean's constructor exactly. There are 33 arguments:
        // the 23 list values, the view's calorie and name in slots 3 and 16, and the original
        // values kept through componentN in slots 5, 8, 10, 11, 12, 19, 23 and 25. For example,
        // nutritionList[11] goes into the first parameter and nutritionList[0] into the
        // eighteenth. Each value string goes through parseFloatOrZero.
        val foodDetailBean = view.foodDetailBean
        // 未修改的字段沿用原值
        val newFoodDetailBean = foodDetailBean.copy(
            NumberUtils.parseFloatOrZero(nutritionList[11].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[20].nutritionValue),
            view.foodCalorie,
            NumberUtils.parseFloatOrZero(nutritionList[7].nutritionValue),
            foodDetailBean.component5(),
            NumberUtils.parseFloatOrZero(nutritionList[6].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[1].nutritionValue),
            foodDetailBean.component8(),
            NumberUtils.parseFloatOrZero(nutritionList[9].nutritionValue),
            foodDetailBean.component10(),
            foodDetailBean.component11(),
            foodDetailBean.component12(),
            NumberUtils.parseFloatOrZero(nutritionList[21].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[22].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[4].nutritionValue),
            view.foodName,
            NumberUtils.parseFloatOrZero(nutritionList[10].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[0].nutritionValue),
            foodDetailBean.component19(),
            NumberUtils.parseFloatOrZero(nutritionList[5].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[2].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[8].nutritionValue),
            foodDetailBean.component23(),
            NumberUtils.parseFloatOrZero(nutritionList[3].nutritionValue),
            foodDetailBean.component25(),
            NumberUtils.parseFloatOrZero(nutritionList[12].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[15].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[18].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[16].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[17].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[19].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[13].nutritionValue),
            NumberUtils.parseFloatOrZero(nutritionList[14].nutritionValue)
        )

        // Reads view.foodDetailBean again here, so the log pairs the view's current bean with the
        // copy that is about to be sent.
        FileLogger.logError("copy after ======foodDetailBean = ${view.foodDetailBean}\n copy bean = $newFoodDetailBean")
        service.saveFoodCorrection2(newFoodDetailBean)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<CorrectionFoodBean>>(view.context) {
                override fun onNext(value: HttpResponse<CorrectionFoodBean>) {
                    // The base observer's onNext runs before the dialog opens, and the dialog gets
                    // the correction id from the response data.
                    super.onNext(value)
                    view.showResultDialog(value.data.foodCorrectionId)
                }

            })
    }
}
