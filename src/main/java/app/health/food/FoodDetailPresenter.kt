/*
 * Requests a food's detail by id from a lazily created HealthRepository and hands the resulting
 * FoodDetailBean to the view callback passed to the constructor. The subscription goes through
 * BasePresenter's subscribeAndTrack, using an observer built on the application context.
 */
package app.health.food

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

class FoodDetailPresenter(val view: FoodDetailContract.FoodDetailCallback) : BasePresenter(),
    FoodDetailContract.PositionCallback {

    private val repository: HealthRepository by lazy { createRepository() }

    fun createRepository(): HealthRepository {
        return HealthRepository()
    }

    /**
     * 加载食物详情
     */
    override fun loadFoodDetail(foodId: Int) {
        subscribeAndTrack(repository.getFoodDetail(foodId),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<FoodDetailBean>>(BaseApplication.mContext) {
                public override fun onNext(response: HttpResponse<FoodDetailBean>) {
                    super.onNext(response)
                    // The data is forwarded only when checkIsAskSuccess(false) accepts the
                    // response; otherwise the view gets no callback for this request.
                    if (response.checkIsAskSuccess(false)) {
                        view.showFoodDetail(response.data)
                    }
                }
            })
    }
}
