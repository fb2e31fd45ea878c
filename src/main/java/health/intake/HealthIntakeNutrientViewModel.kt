/*
 * Loads and saves a user's recommended calorie intake and nutrient ratio, and reports progress,
 * results and messages through LiveData. fetchIntakeAndNutrient subscribes to one repository
 * request and publishes the bean when the response checks out. saveIntakeAndNutrient validates the
 * calorie and picks reset or custom requests for both calorie and ratio. It then runs both
 * together and merges their outcomes into one pair. That pair decides which message, EventBus
 * events and success flag the screen gets, and the loading flag is set on start and cleared at
 * every end.
 */
package health.intake

import io.reactivex.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.health4.ResultHolders
import app.util7.ResourceUtils
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.HealthIntakeAndNutrientBean
import org.greenrobot.eventbus.EventBus

class HealthIntakeNutrientViewModel : BaseViewModel() {
    private val healthRepository: HealthRepository by lazy { HealthRepository() }

    private val intakeAndNutrientData = MutableLiveData<HealthIntakeAndNutrientBean>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * Set to true only when both the calorie save and the nutrient save succeed.
     */
    private val changeSuccess = MutableLiveData<Boolean>()

    fun getIntakeAndNutrientLiveData(): LiveData<HealthIntakeAndNutrientBean> = intakeAndNutrientData

    fun getChangeSuccessLiveData(): LiveData<Boolean> = changeSuccess

    fun getLoadingLiveData(): LiveData<Boolean> = loading

    /**
     * 获取推荐的摄入量和营养数据
     */
    fun fetchIntakeAndNutrient() {
        healthRepository.recommendIntakeAndNutrient2.subscribe(object :
            SimpleDisposableObserver<HttpResponse<HealthIntakeAndNutrientBean>>(AppContextHolder.getApplication()) {
            override fun onNext(httpResponse: HttpResponse<HealthIntakeAndNutrientBean>) {
                super.onNext(httpResponse)
                loading.value = false
                // Data is published only for a response that passes checkIsAskSuccess(false). A
                // failed check just ends loading.
                if (httpResponse.checkIsAskSuccess(false)) {
                    intakeAndNutrientData.value = httpResponse.data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loading.value = false
            }

            override fun onStart() {
                super.onStart()
                loading.value = true
            }
        })
    }

    fun saveIntakeAndNutrient(calorie: Int, protein: Int, fat: Int, carbohydrate: Int, isDefault: Boolean) {
        // Accepted calories run from 1 to 9999. A negative value gets the empty warning, and zero
        // or anything above 9999 (e.g. 10000) gets the out-of-range one. In both cases nothing is
        // sent.
        if (calorie < 0) {
            message.value =
                ResourceUtils.getString(com.fenvatia.scale.R.string.health_calorie_change_warning_empty)
            return
        }
        if (calorie == 0 || calorie > 9999) {
            message.value =
                ResourceUtils.getString(com.fenvatia.scale.R.string.health_calorie_change_warning_out)
            return
        }
        // With isDefault, both requests reset the recommendation and the numbers passed in are not
        // sent.
        val changeCalorieObservable = if (isDefault) {
            healthRepository.resetRecommendIntake2()
        } else {
            healthRepository.changeCalorie2(calorie)
        }
        val changeNutrientRatioObservable = if (isDefault) {
            healthRepository.resetRecommendNutrientRatio2()
        } else {
            healthRepository.setCustomNutrientRatio(protein, carbohydrate, fat)
        }

        // Each error becomes a response with code -1, so zip still gets one item from each side.
        // Without this, one failure would end the zip and lose the other outcome.
        Observable.zip(
            changeCalorieObservable.onErrorReturn { _ ->
                SimpleHttpResponse().apply {
                    result = SimpleHttpResponse.Result().also { it.code = -1 }
                }
            },
            changeNutrientRatioObservable.onErrorReturn { _ ->
                SimpleHttpResponse().apply {
                    result = SimpleHttpResponse.Result().also { it.code = -1 }
                }
            },
            { calorieResult: SimpleHttpResponse, nutrientResult: SimpleHttpResponse ->
                val calorieSuccess = calorieResult.result?.code == 0
                val nutrientSuccess = nutrientResult.result?.code == 0
                Pair(calorieSuccess, nutrientSuccess)
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                SimpleDisposableObserver<Pair<Boolean, Boolean>>(AppContextHolder.getApplication()) {
                // The observeOn above delivers this on the main thread, so the LiveData values are
                // set directly.
                override fun onNext(result: Pair<Boolean, Boolean>) {
                    loading.value = false
                    val (calorieSuccess, nutrientSuccess) = result
                    // A partial success still posts the event for the part that saved, with a
                    // message naming the part that failed. changeSuccess is set only when both
                    // succeed.
                    if (calorieSuccess && nutrientSuccess) {
                        message.value =
                            ResourceUtils.getString(com.fenvatia.scale.R.string.health_intake_and_nutrient_change_success)
                        EventBus.getDefault().post(ResultHolders.CalorieChangeEvent())
                        changeSuccess.value = true
                    } else if (calorieSuccess) {
                        EventBus.getDefault().post(ResultHolders.CalorieChangeEvent())
                        message.value =
                            ResourceUtils.getString(com.fenvatia.scale.R.string.health_nutrient_change_error)
                    } else if (nutrientSuccess) {
                        EventBus.getDefault().post(ResultHolders.NutrientChangeEvent())
                        message.value =
                            ResourceUtils.getString(com.fenvatia.scale.R.string.health_intake_change_error)
                    } else {
                        message.value =
                            ResourceUtils.getString(com.fenvatia.scale.R.string.health_intake_and_nutrient_change_error)
                    }
                }

                // The two requests' own errors already arrive as failed codes, so only other
                // errors reach here.
                override fun onError(e: Throwable) {
                    loading.value = false
                    message.value =
                        ResourceUtils.getString(com.fenvatia.scale.R.string.health_intake_and_nutrient_change_error)
                }

                override fun onStart() {
                    super.onStart()
                    loading.value = true
                }
            })
    }
}
