package velrono

import app.velrono.repository.VelroNoRepository
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodListBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAFavoriteFoodListBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import io.reactivex.Observable

/** The AI plan's requests under the names its screens use; the work is done by VelroNoRepository. */
class VelroNoApi {
    private val repository = VelroNoRepository()

    fun getRecipeMethodList(): Observable<HttpResponse<RecipeDietMethodListBean>> =
        repository.getRecipeDietMethodList2()

    fun getMethodDetail(id: Int): Observable<HttpResponse<RecipeDietMethodDetailBean>> =
        repository.getRecipeDietMethodDetail2(id)

    /** Switches the plan to the recipe method [id]; [executionDays] as the server takes them. */
    fun useMethod(id: Int, executionDays: String?): Observable<SimpleHttpResponse> =
        repository.changeRecipeMethod2(id, executionDays)

    /** Changes today's recommended food [foodId] of a meal to [newFoodId] with [quantity]. */
    fun getFoods(dateNum: Int, foodId: Int, mealType: Int, newFoodId: Int, quantity: Int): Observable<SimpleHttpResponse> =
        repository.changeRecipeMethodFood2(dateNum, mealType, foodId, newFoodId, quantity)

    @Suppress("UNCHECKED_CAST")
    fun getQaList(recipeDietMethodId: String?): Observable<HttpResponse<List<VelroNoQAListBean>>> =
        repository.getVelroNoQaList(recipeDietMethodId) as Observable<HttpResponse<List<VelroNoQAListBean>>>

    fun fetchFavoriteFoods(): Observable<HttpResponse<VelroNoQAFavoriteFoodListBean>> =
        repository.getVelroNoQaFavoriteFoodList()

    fun upgradeAiTarget(target: NewTargetBean?): Observable<HttpResponse<NewTargetBean>> =
        repository.upgradeAiTarget(target)

    fun saveTarget(target: NewTargetBean?, isForceCreate: Int): Observable<HttpResponse<NewTargetBean>> =
        repository.saveAiTarget(target, isForceCreate)
}
