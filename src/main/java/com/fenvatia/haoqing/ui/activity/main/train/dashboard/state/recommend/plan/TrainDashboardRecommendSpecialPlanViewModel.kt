/*
 * Fetches a special training plan preview and builds an HTML share for it, exposing each result
 * through LiveData. loadTrainDetail posts the plan detail. requestPreviewShare serializes a detail
 * with fastjson, requests share data for the sport plan type, and posts that detail paired with
 * the result. Both requests post non-empty error messages to messageLiveData. Unsuccessful
 * responses post nothing.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import appcontext.AppContextHolder as AppContext
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import app.locator.htmlShareApi
import app.share3.HtmlShareApi
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import app.train.CourseRepository
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import app.train.presenter.SpecialTrainPresenter
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.utils.common.StringUtils
import timber.log.Timber

class TrainDashboardRecommendSpecialPlanViewModel : BaseViewModel() {

    private val detailLiveData = MutableLiveData<TrainDetailBean>()
    fun getDetailLiveData(): LiveData<TrainDetailBean> = detailLiveData

    /**
     * The pair keeps the detail that was shared together with its share result, so observers
     * receive both in one value.
     */
    private val previewLiveData = MutableLiveData<Pair<TrainDetailBean, HtmlShareBean>>()
    fun getPreviewLiveData(): LiveData<Pair<TrainDetailBean, HtmlShareBean>> = previewLiveData

    private val messageLiveData = MutableLiveData<String>()
    fun getMessageLiveData(): LiveData<String> = messageLiveData

    private val trainModel by lazy { CourseRepository() }
    /**
     * Lazily taken from HtmlShareApi.INSTANCE on the first share request.
     */
    private val communityModel by lazy { HtmlShareApi.INSTANCE.htmlShareApi }

    /**
     * 请求方案详情
     */
    fun loadTrainDetail(planId: Int, actionDayId: Int) {
        // For this one user id the method returns before any request, so no LiveData changes.
        val userID = UserManager.getInstance().getUserId()
        if (userID == 199999999) {
            return
        }
        trainModel.getSpecialTrainPreview(planId, actionDayId).subscribe(
            object : SimpleDisposableObserver<HttpResponse<TrainDetailBean>>(AppContext.getApplication()) {
                override fun onNext(it: HttpResponse<TrainDetailBean>) {
                    // Responses failing checkIsAskSuccess(false) are dropped without a message.
                    if (it.checkIsAskSuccess(false)) {
                        detailLiveData.postValue(it.data)
                    }
                }

                override fun onError(e: Throwable) {
                    // Empty messages are not posted, so observers only receive text they can show.
                    val msg = HttpExceptionHelper.handleException(AppContext.getApplication(), e).msg
                    if (StringUtils.isNotEmpty(msg)) {
                        messageLiveData.postValue(msg)
                    }
                }
            }
        )
    }

    /**
     * 请求运动课程分享
     */
    fun requestPreviewShare(specialPlanPreviewBean: TrainDetailBean) {
        // The whole bean, serialized as JSON, is sent as the share payload.
        val jsonStr = JSON.toJSONString(specialPlanPreviewBean)
        communityModel.getShareHtml(jsonStr, HtmlShareTypeEnum.SPORT_PLAN).subscribe(object : SimpleDisposableObserver<HttpResponse<HtmlShareBean>>(AppContext.getApplication()) {
            override fun onNext(bean: HttpResponse<HtmlShareBean>) {
                if (bean.checkIsAskSuccess(false)) {
                    // postValue lets the result be delivered from whichever thread the observer
                    // runs on.
                    previewLiveData.postValue(Pair(specialPlanPreviewBean, bean.data))
                }
            }

            override fun onError(e: Throwable) {
                Timber.d("${SpecialTrainPresenter::class.simpleName} createTrainPreviewHtmlShareParam()出错" + e.message)
                val msg = HttpExceptionHelper.handleException(AppContext.getApplication(), e).msg
                if (StringUtils.isNotEmpty(msg)) {
                    messageLiveData.postValue(msg)
                }
            }
        })
    }

}
