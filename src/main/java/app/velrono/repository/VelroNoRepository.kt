/*
 * Wraps the endpoints of VelroNoHttpService as RxJava Observables for AI weight targets,
 * diet-method recipes, food-plan adjustment and Q&A lists. Most methods pass their arguments
 * straight to one service call. Each chain subscribes on the scheduler from obtainIoThread() and
 * delivers results on the Android main thread, so callers can touch the UI in their observers. The
 * two target methods, upgradeAiTarget and saveAiTarget, first flatten a NewTargetBean into a
 * String map. They fill in defaults for missing values and log the map before sending it.
 */
package app.velrono.repository

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.haoqing.velrono.api.VelroNoHttpService
import com.fenvatia.haoqing.velrono.bean.AICookingSummaryBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodListBean
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustFoodQuantityBean
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustInfoBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAFavoriteFoodListBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import app.logging.FileLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.roundToInt

/**
 * Holds no state of its own, so every call builds its request from its arguments and the service
 * that getRetrofitService returns.
 */
class VelroNoRepository : BaseModel() {

    /**
     * Forwards docType, adjustFactor and a nullable invalidCode unchanged; building the request is
     * left to the service.
     */
    fun getAiVelroNoAdjustInfo(
        docType: Int,
        adjustFactor: Float,
        invalidCode: String?,
    ): Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> {
        // The request runs on the io scheduler, and disposal is moved there too; emissions arrive
        // on the main thread.
        return getRetrofitService(VelroNoHttpService::class.java)
            .getAIVelroNoAdjustInfo(docType, adjustFactor, invalidCode)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Looks up the same adjust-info result by a code string instead of by factor.
     */
    fun getAiVelroNoAdjustInfoByCode(
        uniqueCode: String,
    ): Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .getAIVelroNoAdjustInfoByCode(uniqueCode)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a smaller map than saveAiTarget: it has no targetType, weight, date or isForceCreate
     * keys.
     */
    fun upgradeAiTarget(
        target: NewTargetBean?,
    ): Observable<HttpResponse<NewTargetBean>> {
        // A null target yields an Observable that errors when subscribed, and no request is made.
        if (target == null) return Observable.error(Throwable("请重试"))

        val targetType = target.targetType
        val params = HashMap<String, String>()

        // Both target methods send the same fixed versionCode string.
        params["versionCode"] = "4"
        params["bmi"] = target.bmi.toString()
        // A zero or negative level falls back to 2, so bmiLevel 0 is sent as "2" and bmiLevel 3 as
        // "3".
        params["bmiLevel"] = (target.bmiLevel.takeIf { it > 0 } ?: 2).toString()
        // A null bmr becomes 1500f, and any value is rounded to a whole number before sending,
        // e.g. 1499.6 gives "1500".
        params["bmr"] = (target.bmr ?: 1500f).roundToInt().toString()
        // A null fat or muscle is sent as "0.0", the string form of 0f, rather than being omitted.
        params["fat"] = (target.fat ?: 0f).toString()
        params["fatLevel"] = (target.fatLevel.takeIf { it > 0 } ?: 2).toString()
        params["muscle"] = (target.muscle ?: 0f).toString()

        // These optional text fields get a key only when they are non-null and non-blank, so null,
        // "" and "  " all leave the key out.
        target.executionDays?.let {
            if (it.isNotBlank()) {
                params["executionDays"] = it
            }
        }

        target.favoriteStapleFoods?.let {
            if (it.isNotBlank()) {
                params["favoriteStapleFoods"] = it
            }
        }

        target.favoriteVegetables?.let {
            if (it.isNotBlank()) {
                params["favoriteVegetables"] = it
            }
        }

        target.favoriteFruits?.let {
            if (it.isNotBlank()) {
                params["favoriteFruits"] = it
            }
        }

        target.allergicFoods?.let {
            if (it.isNotBlank()) {
                params["allergicFoods"] = it
            }
        }

        // Same fallback rule as the levels, but the default is 1: sportLevel 0 is sent as "1".
        params["sportLevel"] = (target.sportLevel.takeIf { it > 0 } ?: 1).toString()

        // An explicit dietMethod always wins. Otherwise targetType 0 or 2 picks HIGH_PROTEIN and
        // any other type picks CRD, e.g. targetType 1 with no method sends CRD's methodValue.
        params["dietMethod"] = (target.dietMethod
            ?: if (0 == targetType || 2 == targetType) TargetDietMethod.HIGH_PROTEIN else TargetDietMethod.CRD)
            .methodValue

        params["skipJump"] = target.skipJump.toString()

        // Logs the complete map, including any food and allergy strings, through the error log.
        FileLogger.logError("升级AI体重目标 params= ${params}")

        return getRetrofitService(VelroNoHttpService::class.java)
            .upgradeAIVelroNo(params)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Builds the full target map. isForceCreate is passed through as its integer string, and the
     * weight keys depend on targetType.
     */
    fun saveAiTarget(
        bean: NewTargetBean?,
        isForceCreate: Int,
    ): Observable<HttpResponse<NewTargetBean>> {

        if (bean == null) return Observable.error(Throwable("请重试"))
        val targetType = bean.targetType
        val params = HashMap<String, String>()

        params["versionCode"] = "4"
        params["isForceCreate"] = isForceCreate.toString()
        params["targetType"] = targetType.toString()
        params["startWeight"] = bean.startWeight.toString()
        params["bmi"] = bean.bmi.toString()
        params["bmiLevel"] = (bean.bmiLevel.takeIf { it > 0 } ?: 2).toString()
        params["bmr"] = (bean.bmr ?: 1500f).roundToInt().toString()

        params["fat"] = (bean.fat ?: 0f).toString()
        params["fatLevel"] = (bean.fatLevel.takeIf { it > 0 } ?: 2).toString()
        params["muscle"] = (bean.muscle ?: 0f).toString()

        // Only types 0, 1 and 2 add weight keys. Any other targetType sends none of targetWeight,
        // endDate, evaluateType, minWeight or maxWeight.
        when (targetType) {
            0, 1 -> {
                // For types 0 and 1 the bean's planEndWeight and planEndDate are sent under the
                // server's targetWeight and endDate names.
                params["targetWeight"] = bean.planEndWeight.toString()
                params["endDate"] = bean.planEndDate.toString()
                params["evaluateType"] = bean.evaluateType.toString()
            }

            // Type 2 describes a weight range by its two bounds instead of an end weight and date.
            2 -> {
                params["minWeight"] = bean.minWeight.toString()
                params["maxWeight"] = bean.maxWeight.toString()
            }
        }

        bean.executionDays?.let {
            if (it.isNotBlank()) {
                params["executionDays"] = it
            }
        }

        bean.favoriteStapleFoods?.let {
            if (it.isNotBlank()) {
                params["favoriteStapleFoods"] = it
            }
        }

        bean.favoriteVegetables?.let {
            if (it.isNotBlank()) {
                params["favoriteVegetables"] = it
            }
        }

        bean.favoriteFruits?.let {
            if (it.isNotBlank()) {
                params["favoriteFruits"] = it
            }
        }

        bean.allergicFoods?.let {
            if (it.isNotBlank()) {
                params["allergicFoods"] = it
            }
        }

        params["sportLevel"] = (bean.sportLevel.takeIf { it > 0 } ?: 1).toString()

        // The fallback diet method is chosen the same way as in upgradeAiTarget, so the two
        // requests agree for the same bean.
        val dietMethod = bean.dietMethod
            ?: if (targetType == 0 || targetType == 2) {
                TargetDietMethod.HIGH_PROTEIN
            } else {
                TargetDietMethod.CRD
            }
        params["dietMethod"] = dietMethod.methodValue

        params["skipJump"] = bean.skipJump.toString()

        FileLogger.logError("保存AI体重目标 params= $params")

        // Same scheduling as the upgrade call. The order of observeOn and unsubscribeOn here does
        // not change which thread delivers results.
        return getRetrofitService(VelroNoHttpService::class.java)
            .saveAITarget(params)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Unlike the adjust methods, this chain does not set unsubscribeOn, so disposal is not moved
     * to the io scheduler.
     */
    fun getRecipeDietMethodList2(): Observable<HttpResponse<RecipeDietMethodListBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .getRecipeDietMethodList()
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun getRecipeDietMethodDetail2(id: Int): Observable<HttpResponse<RecipeDietMethodDetailBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .getRecipeDietMethodDetail(id)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * method defaults to null and is forwarded as is, so callers may omit it.
     */
    fun changeRecipeMethod2(id: Int, method: String? = null): Observable<SimpleHttpResponse> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .changeRecipeMethod(id, method)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The five ids are forwarded in this exact order; swapping arguments at a call site would not
     * be caught by the types.
     */
    fun changeRecipeMethodFood2(
        compositeRecipeId: Int,
        foodId: Int,
        andSelfFoodId: Int,
        toFoodId: Int,
        andToFoodId: Int,
    ): Observable<SimpleHttpResponse> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .changeRecipeMethodFood(compositeRecipeId, foodId, andSelfFoodId, toFoodId, andToFoodId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The same id and method pair as changeRecipeMethod2, but method has no default here.
     */
    fun useRecommendRecipeMethod2(id: Int, method: String?): Observable<SimpleHttpResponse> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .useRecommendRecipeMethod(id, method)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The four floats a to d are forwarded positionally, and a null docType is passed through to
     * the service.
     */
    fun adjustFoodPlan2(
        docType: Int?,
        a: Float,
        b: Float,
        c: Float,
        d: Float,
    ): Observable<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .adjustFoodPlan(docType, a, b, c, d)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same argument shape as adjustFoodPlan2, but it goes to the quantity endpoint and returns the
     * same bean type.
     */
    fun adjustFoodQuantity2(
        docType: Int?,
        a: Float,
        b: Float,
        c: Float,
        d: Float,
    ): Observable<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .adjustFoodQuantity(docType, a, b, c, d)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the result of a plan adjustment by the code string the caller supplies.
     */
    fun getAdjustFoodPlanRes2(
        uniqueCode: String,
    ): Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .getAdjustFoodPlanRes(uniqueCode)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The quantity counterpart of getAdjustFoodPlanRes2, returning the same adjust-info bean.
     */
    fun getAdjustFoodQuantityRes2(
        uniqueCode: String,
    ): Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .getAdjustFoodQuantityRes(uniqueCode)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No unsubscribeOn here, so disposal runs on whichever thread disposes.
     */
    fun getAiCookingSummary(
        insightResultId: Int,
    ): Observable<HttpResponse<AICookingSummaryBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .getAICookingSummary(insightResultId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards to the service's getVelroNoQuestionAnswerList call, whose result is typed as the
     * favourite-food list bean.
     */
    fun getVelroNoQaFavoriteFoodList(): Observable<HttpResponse<VelroNoQAFavoriteFoodListBean>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .getVelroNoQuestionAnswerList()
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * query defaults to null and is forwarded unchanged; the result is a mutable list of Q&A
     * beans.
     */
    fun getVelroNoQaList(query: String? = null): Observable<HttpResponse<MutableList<VelroNoQAListBean>>> {
        return getRetrofitService(VelroNoHttpService::class.java)
            .getVelroNoQAList(query)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }
}
