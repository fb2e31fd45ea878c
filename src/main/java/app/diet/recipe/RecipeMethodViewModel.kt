/*
 * Fetches the recipe diet method list from the repository and exposes it, along with a failure
 * message, as read-only LiveData for a screen to observe. Each loadRecipeMethods call subscribes
 * to a new request. A successful response publishes its list, and any error becomes a message; one
 * specific error code also clears the stored plus-member status first.
 */
package app.diet.recipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.date.StringUtil
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.velrono.repository.VelroNoRepository
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDataBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodListBean
import com.fenvatia.lib.application.BaseApplication

class RecipeMethodViewModel : BaseViewModel() {
    private val recipeMethodList = MutableLiveData<List<RecipeDietMethodDataBean>>()
    private val errorMessage = MutableLiveData<String>()

    val api by lazy { VelroNoRepository() }

    fun getErrorMessage(): LiveData<String> = errorMessage

    fun loadRecipeMethods() {
        api.getRecipeDietMethodList2().subscribe(object: SimpleDisposableObserver<HttpResponse<RecipeDietMethodListBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<RecipeDietMethodListBean>) {
                super.onNext(t)
                // Only a response that passes checkIsAskSuccess replaces the list; otherwise
                // observers keep whatever value they last received.
                if (t.checkIsAskSuccess(false)) {
                    recipeMethodList.value = t.data.list
                }
            }

            override fun onError(e: Throwable) {
                val httpResult = HttpExceptionHelper.convert(BaseApplication.mContext, e)
                // For an HttpResultError, its own msg is used when StringUtil.hasValue accepts it,
                // and the converted message is the fallback; any other throwable always uses the
                // converted message.
                if (e is HttpResultError) {
                    if (e.code == 24001) {
                        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus()
                    }
                    if (StringUtil.hasValue(e.msg)) {
                        errorMessage.value = e.msg
                    } else {
                        errorMessage.value = httpResult.msg
                    }
                } else {
                    errorMessage.value = httpResult.msg
                }
            }
        })
    }

    fun getRecipeMethodList(): LiveData<List<RecipeDietMethodDataBean>> = recipeMethodList
}
