/*
 * Fetches the list of recipe methods from the network and exposes either the list or an error
 * message through LiveData for a screen to observe. requestRecipeMethods subscribes to the API
 * call. A successful response puts its list into methodList. A failure becomes a message in
 * errorMessage, and a server error with code 24001 also opens the member page.
 */
package com.fenvatia.haoqing.velrono.recipe.method.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.member.export.HaoqingPlusMember
import com.fenvatia.haoqing.member.export.instance
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDataBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodListBean
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils
import velrono.VelroNoApi

class RecipeMethodListViewModel : BaseViewModel() {

    /**
     * The API object is created on first use, so it exists only once a request has been made.
     */
    private val recipeModel by lazy { VelroNoApi() }

    private val _methodList = MutableLiveData<List<RecipeDietMethodDataBean>>()
    val methodList: LiveData<List<RecipeDietMethodDataBean>> get() = _methodList

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * 获取食谱方法列表
     */
    fun requestRecipeMethods() {
        // Both LiveData values are assigned with setValue, which LiveData accepts only on the main
        // thread, so the callbacks must arrive there.
        recipeModel.getRecipeMethodList()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<RecipeDietMethodListBean>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<RecipeDietMethodListBean>) {
                    super.onNext(response)
                    // Only a response that passes checkIsAskSuccess updates methodList; any other
                    // response leaves the previous list in place and sets no error here.
                    if (response.checkIsAskSuccess(false)){
                        _methodList.value = response.data.list
                    }
                }

                override fun onError(e: Throwable) {
                    // The exception is converted first so that its message can serve as the
                    // fallback in both branches below.
                    val errorData = HttpExceptionHelper.convert(BaseApplication.mContext, e)
                    if (e is HttpResultError) {
                        if (e.code == 24001) {
                            // 唤起VIP中心
                            HaoqingPlusMember.instance.openMemberPage()
                        }
                        // A non-empty server message takes priority; for example, a 24001 error
                        // that carries a msg opens the member page and also publishes that msg.
                        if (StringUtils.isNotEmpty(e.msg)) {
                            _errorMessage.value = e.msg
                        } else {
                            _errorMessage.value = errorData.msg
                        }
                    } else {
                        _errorMessage.value = errorData.msg
                    }
                }
            })
    }

}
