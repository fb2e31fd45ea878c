/*
 * Drives photo recognition: it uploads a captured image, submits a recognition request and queries
 * the remaining recognition count for non-members. Results reach the UI only through LiveData:
 * uploadResult after an upload, recipeData after a successful submission, availableTimes after the
 * count query, and the inherited message for errors. Each failure path sets loading to true along
 * with a message. Some submission error codes instead open a membership renewal dialog on the
 * current activity.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import observer.HttpObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.image.AppImageManager
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.util7.startOfTodaySeconds
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.bean.AvailableTimesBean
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.health.bean.UniqueCodeBean
import com.fenvatia.haoqing.health.export.R
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.lib.application.BaseApplication
import schedulers.RxSchedulers
import health.recipe.api.RecipeRepository
import io.reactivex.disposables.Disposable
import java.io.File
import com.fenvatia.haoqing.ui.ActivityStack

class PhotoRecognitionViewModel : BaseViewModel() {

    /**
     * The repository is created on first use and shared by all requests here; uploads also use it
     * for their IO scheduler.
     */
    private val repository: RecipeRepository by lazy { RecipeRepository() }

    val loading = MutableLiveData<Boolean>()
    val availableTimes = MutableLiveData<Int>()
    val uploadResult = MutableLiveData<UploadPhotoBean?>()
    val recipeData = MutableLiveData<RecipeDataBean>()

    /**
     * 获取剩余识别次数
     */
    fun loadAvailableTimes() {
        // Errors are left to the observer base class. A response without data publishes 0
        // remaining times.
        repository.fetchAvailableTimes().subscribe(object :
            SimpleErrorToastDisposableObserver<HttpResponse<AvailableTimesBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<AvailableTimesBean>) {
                super.onNext(t)
                availableTimes.value = t.data?.availableTimes ?: 0
            }
        })
    }

    fun checkMemberAndLoad() {
        // VIP members skip the query, so availableTimes keeps its previous value, which is none on
        // a fresh ViewModel.
        val isMember =
            RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()
        if (!isMember) {
            // 未开通会员，查询剩余次数
            loadAvailableTimes()
        }
    }


    /**
     * 提交识别
     */
    fun submitRecognition(
        amount: Float,
        eatType: Int,
        source: Int,
        imgUrl: String,
        recordTime: Long,
        callback: RecognitionDismissListener? = null
    ) {
        repository.createRecipe(amount, eatType, source, imgUrl, "", recordTime)
            .subscribe(object : HttpObserver<HttpResponse<UniqueCodeBean>>() {
                override fun onNext(t: HttpResponse<UniqueCodeBean>) {
                    // Success is decided by checkIsAskSuccess(false). The bean stores the eatType
                    // in dateNum, the source in mealType and the start of today in createTime. Its
                    // code is the returned uniqueCode, or empty when data is null.
                    if (t.checkIsAskSuccess(false)) {
                        val bean = RecipeDataBean(
                            relatedId = 0,
                            dateNum = eatType.toLong(),
                            createTime = startOfTodaySeconds(),
                            mealType = source,
                            imgUrl = imgUrl,
                            generateCode = t.data?.uniqueCode ?: ""
                        )
                        recipeData.value = bean
                    } else {
                        // A rejected response posts result.msgcn as the message.
                        message.value = t.result.msgcn
                        loading.value = true
                    }
                    // The callback runs on both success and rejection here, and onError calls it
                    // too, so it fires on every ending path.
                    callback?.onDismiss()
                }

                override fun onError(e: Throwable) {
                    if (e is HttpResultError) {
                        // Codes 232005 and 232006 open the renewal dialog with the expired or the
                        // trial-limit module and post no message. Code 232004 and every other code
                        // post the error's own message.
                        when (e.code) {
                            232004 -> message.value =
                                e.message
                            232005 -> showMemberDialog(HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_EXPIRED)
                            232006 -> showMemberDialog(HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_TRIAL_LIMIT)
                            else -> message.value = e.message
                        }
                    } else {
                        // Errors that are not an HttpResultError are turned into readable text by
                        // HttpExceptionHelper.
                        val result = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                        message.value = result.msg
                    }
                    // This runs after every error branch, including those that opened the member
                    // dialog.
                    loading.value = true
                    callback?.onDismiss()
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun showMemberDialog(module: HaoqingPlusMemberDialogModule) {
        val context = ActivityStack.getInstance().currentActivity()
        // The renewal dialog needs a live FragmentActivity. If the top activity is null, finishing
        // or not a FragmentActivity, the dialog is skipped without notice.
        val activity = if (context == null || context.isFinishing || context !is FragmentActivity) {
            null
        } else {
            context
        }
        activity?.let {
            val plusMemberService = RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
            plusMemberService.showPlusMemberRenewalDialog(it, module, false)
        }
    }

    /**
     * 上传识别图片
     */
    fun uploadCaptureImage(localPath: String) {
        val bean = UploadPhotoBean()
        bean.localpath = localPath
        AppImageManager.getInstance()
            .uploadMomentImage(
                bean,
                UserInfoUtil.getInstance().getStoredUId(),
                BlucktType.foodRecognition
            )
            .subscribeOn(repository.obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(repository.obtainIoThread())
            .subscribe(object : HttpObserver<UploadPhotoBean>() {
                override fun onNext(t: UploadPhotoBean) {
                    // The local capture is deleted whether the upload succeeds or fails, so a
                    // retry needs a fresh capture.
                    File(localPath).takeIf { it.exists() }?.delete()
                    uploadResult.value = t
                }

                override fun onError(e: Throwable) {
                    File(localPath).takeIf { it.exists() }?.delete()
                    loading.value = true
                    message.value = ResourceUtils.getString(R.string.health_ai_recognition_failure_toast)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

            })
    }

    override fun onCleared() {
        super.onCleared()
    }
}
