/*
 * Fetches a special plan's daily preview and builds an HTML share page for it, publishing results
 * and error text through LiveData. Repositories are created lazily on first access and kept for
 * the ViewModel's life. loadTrainDetail posts the detail, which a caller can then pass to
 * createPreviewHtmlShare, and that call posts the same bean paired with the returned share data.
 * Both flows report failures into one error stream through postValue, so they may complete on any
 * thread.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.date.StringUtil
import app.locator.htmlShareApi
import app.share3.HtmlShareApi
import app.train.CourseRepository
import app.train.presenter.SpecialTrainPresenter
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import logging.Logger
import appcontext.AppContextHolder

class SpecialPlanPreviewViewModel : BaseViewModel() {

    private val trainDetailLiveData = MutableLiveData<TrainDetailBean>()
    private val errorLiveData = MutableLiveData<String>()
    /**
     * The first element is the exact bean passed to createPreviewHtmlShare; the second is the
     * response data and may be null.
     */
    private val shareLiveData = MutableLiveData<Pair<TrainDetailBean, HtmlShareBean?>>()

    private fun createPlanService(): CourseRepository {
        return CourseRepository()
    }

    /**
     * Not built until planService is first read, which loadTrainDetail does only after its user id
     * check.
     */
    private val planServiceLazy = lazy(::createPlanService)
    val planService: CourseRepository
        get() = planServiceLazy.value

    private fun createShareRepository(): HtmlShareApi {
        return HtmlShareApi.INSTANCE.htmlShareApi
    }

    private val shareRepositoryLazy = lazy(::createShareRepository)
    val shareRepository: HtmlShareApi
        get() = shareRepositoryLazy.value


    fun getTrainDetailData(): LiveData<TrainDetailBean> {
        return trainDetailLiveData
    }

    fun getShareData(): LiveData<Pair<TrainDetailBean, HtmlShareBean?>> {
        return shareLiveData
    }

    fun getErrorData(): LiveData<String> {
        return errorLiveData
    }

    fun loadTrainDetail(planId: Int, dayId: Int) {
        // Nothing is loaded for user id 199999999
        if (UserInfoUtil.getInstance().getUserId() == 199999999) {
            return
        }
        planService.getSpecialTrainPreview(planId, dayId)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<TrainDetailBean>>(AppContextHolder.getApplication()) {
                // A response that fails checkIsAskSuccess posts nothing to either stream.
                override fun onNext(trainDetail: HttpResponse<TrainDetailBean>) {
                    if (trainDetail.checkIsAskSuccess(false)) {
                        trainDetailLiveData.postValue(trainDetail.data)
                    }
                }

                // Errors whose derived message is empty are dropped, so observers of the error
                // stream see only displayable text.
                override fun onError(e: Throwable) {
                    val httpThrowable = HttpExceptionHelper.handleException(AppContextHolder.getApplication(), e)
                    if (StringUtil.hasValue(httpThrowable.msg)) {
                        errorLiveData.postValue(httpThrowable.msg)
                    }
                }
            })
    }

    fun createPreviewHtmlShare(specialPlanPreviewBean: TrainDetailBean) {
        // The whole bean is serialized with fastjson, so each of its exposed properties goes into
        // the request.
        shareRepository.getShareHtml(
            JSON.toJSONString(specialPlanPreviewBean),
            HtmlShareTypeEnum.SPORT_PLAN
        )
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<HtmlShareBean>>(AppContextHolder.getApplication()) {
                override fun onNext(bean: HttpResponse<HtmlShareBean>) {
                    if (bean.checkIsAskSuccess(false)) {
                        shareLiveData.postValue(Pair(specialPlanPreviewBean, bean.data))
                    }
                }

                override fun onError(e: Throwable) {
                    // Logs the raw error before deriving a message; as in loadTrainDetail, only a
                    // non-empty message reaches errorLiveData.
                    Logger.d("${SpecialTrainPresenter::class.simpleName} createTrainPreviewHtmlShareParam()出错${e.message}")
                    val httpThrowable = HttpExceptionHelper.handleException(AppContextHolder.getApplication(), e)
                    if (StringUtil.hasValue(httpThrowable.msg)) {
                        errorLiveData.postValue(httpThrowable.msg)
                    }
                }
            })

    }


}
