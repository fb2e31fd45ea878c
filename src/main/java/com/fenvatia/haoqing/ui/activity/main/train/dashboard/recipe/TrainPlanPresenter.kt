/*
 * Drives the special-plan tab: it pages through the plan list and, for a tapped plan, fetches its
 * detail and then its share HTML before handing both to the view. Paging state lives in page,
 * loadedCount and hasMore; initData resets it, and each successful page response updates it.
 * release asks for the next page or reports that there are no more. Opening a plan runs
 * requestTrainDetail, whose result reaches the view's showTrainDetail, which calls back into
 * requestTrainPreview; on success that ends in showDetailWithShare.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe

import appcontext.AppContextHolder
import app.date.StringUtil
import app.locator.htmlShareApi
import logging.Logger
import app.share3.HtmlShareApi
import app.train.CourseRepository
import app.train.presenter.SpecialTrainPresenter
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanListBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.base.BasePresenter

class TrainPlanPresenter(val view: RecipeContract.RecipeView) : BasePresenter(),
    RecipeContract.RecipePresenter {
    private val apiService: CourseRepository by lazy { CourseRepository() }
    val shareApi: HtmlShareApi by lazy { HtmlShareApi.INSTANCE.htmlShareApi }
    private var page = 1
    private var pageSize = 30
    private var hasMore = true
    private var loadedCount = 0
    /**
     * This is the load-more entry point. For example, with a total of 45, pages of 30 and then 15
     * leave loadedCount at 45 and hasMore false, so the next call only shows the no-more message.
     */
    override fun release() {
        if (hasMore) {
            ++page
            requestSpecialPlans()
        } else {
            view.showNoMoreMsg()
        }
    }

    fun requestTrainPreview(
        specialPlanPreviewBean: TrainDetailBean
    ) {
        // The whole detail bean goes to the share service as a fastjson string, tagged SPORT_PLAN.
        shareApi.getShareHtml(
            JSON.toJSONString(specialPlanPreviewBean),
            HtmlShareTypeEnum.SPORT_PLAN
        )
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HtmlShareBean>>(
                AppContextHolder.getApplication()
            ) {
                override fun onNext(response: HttpResponse<HtmlShareBean>) {
                    // Only a response that passes checkIsAskSuccess(false) reaches the view;
                    // otherwise nothing is shown.
                    if (response.checkIsAskSuccess(false)) {
                        view.showDetailWithShare(specialPlanPreviewBean, response.data)
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.d(
                        SpecialTrainPresenter::class.simpleName +
                                " createTrainPreviewHtmlShareParam()出错" + e.message
                    )
                    val exceptionBean = HttpExceptionHelper.handleException(
                        AppContextHolder.getApplication(),
                        e
                    )
                    if (StringUtil.hasValue(exceptionBean.msg)) {
                        view.showToastStr(exceptionBean.msg)
                    }
                }
            })
    }

    fun requestSpecialPlans() {
        apiService.listSpecialPlans(page)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<SpecialPlanListBean>>(
                AppContextHolder.getApplication()
            ) {
                override fun onNext(response: HttpResponse<SpecialPlanListBean>) {
                    // run returns Unit here, so the elvis branch runs only when data itself is
                    // null.
                    response.data?.run {
                        loadedCount += rows?.size ?: 0
                        // Rows are counted cumulatively across pages, and a missing rows list
                        // counts as zero.
                        hasMore = loadedCount < total
                        // Any page other than 1 is appended rather than replacing the list.
                        view.showPlanList(rows, page != 1)
                    } ?: run {
                        val isLoadMore = page > 1
                        // Rolls the page back, so the next load-more retries the same page instead
                        // of skipping it.
                        if (isLoadMore) --page
                        view.showPlanList(null, isLoadMore)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The same rollback runs after the base observer's own error handling; a
                    // failed first page reports null with isLoadMore false.
                    val isLoadMore = page > 1
                    if (isLoadMore) --page
                    view.showPlanList(null, isLoadMore)
                }
            })
    }

    fun requestTrainDetail(trainDay: Int, trainId: Int) {
        // no request for the visitor account
        if (UserInfoUtil.getInstance()
                .getStoredUId() == 199999999
        ) return
        apiService.getSpecialTrainPreview(trainDay, trainId)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDetailBean>>(
                AppContextHolder.getApplication()
            ) {
                override fun onNext(response: HttpResponse<TrainDetailBean>) {
                    if (response.checkIsAskSuccess(false)) {
                        view.showTrainDetail(response.data)
                    }
                }

                override fun onError(e: Throwable) {
                    val exceptionBean = HttpExceptionHelper.handleException(
                        AppContextHolder.getApplication(),
                        e
                    )
                    if (StringUtil.hasValue(exceptionBean.msg)) {
                        view.showToastStr(exceptionBean.msg)
                    }
                }
            })
    }

    /**
     * This must run before release is used, because otherwise loadedCount and hasMore from an
     * earlier load would carry into the new count.
     */
    override fun initData() {
        page = 1
        loadedCount = 0
        hasMore = true
        requestSpecialPlans()
    }
}
