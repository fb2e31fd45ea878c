/*
 * Drives a paged special-plan list, a training-detail lookup and a share-link request, and reports
 * every outcome to the injected view. initData resets the paging counters and fetches page 1.
 * loadMore advances page and fetches again. Both go through loadSpecialPlans, whose callbacks
 * update loadedCount and hasMore from each response and undo the page advance when a request
 * fails. Because page is bumped before the request and rolled back only in the callbacks,
 * overlapping loadMore calls would advance it twice. loadTrainDetail and shareTrainPreview are
 * independent one-shot requests that forward successful data to the view and toast any non-empty
 * error message.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.community.CommunityModel
import com.fenvatia.haoqing.export.toCommunityModel
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.cydetor.TrainModel
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanListBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.presenter.SpecialPlanPresenter
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.StringUtils
import appcontext.AppContextHolder as AppContext
import timber.log.Timber

class TrainDashboardSpecialPlanPresenter(val view: SpecialPlanContract.View) : BaseDestroyPresenter(),
    SpecialPlanContract.Presenter {

    private val trainModel by lazy { TrainModel() }
    private val communityModel by lazy { CommunityModel.toCommunityModel() }
    private var page = 1
    private var pageSize = 30
    /**
     * Running total of rows received since the last initData, compared with the server total to
     * decide hasMore.
     */
    private var loadedCount = 0
    /**
     * Starts true so the first loadMore after initData is allowed; once false, loadMore only shows
     * the no-more message until initData resets it.
     */
    private var hasMore = true

    override fun loadMore() {
        if (!hasMore) {
            view.showNoMoreMsg()
            return
        }
        // Advanced before the request so loadSpecialPlans fetches the next page; the callbacks
        // step it back if that page fails, so the next call retries the same page.
        page++
        loadSpecialPlans()
    }

    override fun initData() {
        page = 1
        loadedCount = 0
        hasMore = true
        loadSpecialPlans()
    }

    private fun loadSpecialPlans() {
        trainModel
            .getSpecialPlanList(page)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<SpecialPlanListBean>>(AppContext.getApplication()) {
                override fun onNext(t: HttpResponse<SpecialPlanListBean>) {
                    if (t.data != null) {
                        // Example: with total 45, the first page returns 30 rows, so loadedCount
                        // is 30 and hasMore stays true; the second page adds 15, 45 < 45 is false,
                        // and the next loadMore stops.
                        loadedCount += t.data.rows?.size ?: 0
                        hasMore = loadedCount < t.data.total
                        // The second argument tells the view to append for any page after the
                        // first and to replace the list for page 1.
                        view.showSpecialPlanList(t.data.rows, page != 1)
                    } else {
                        // The flag is computed before the rollback, so a failed later page still
                        // appends.
                        val isLoadMore = page > 1
                        if (isLoadMore) {
                            page--
                        }
                        view.showSpecialPlanList(null, isLoadMore)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val isLoadMore = page > 1
                    if (isLoadMore) {
                        page--
                    }
                    view.showSpecialPlanList(null, isLoadMore)
                }
            })
    }

    fun loadTrainDetail(planId: Int, trainId: Int) {
        // Returns without any request when the current user id equals this fixed value.
        if (UserManager.getInstance().getUserId() == 199999999) {
            return
        }
        trainModel.getTrainDetail(planId, trainId)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDetailBean>>(AppContext.getApplication()) {
                override fun onNext(bean: HttpResponse<TrainDetailBean>) {
                    // Only a response passing checkIsAskSuccess reaches the view; any other
                    // response is dropped here.
                    if (bean.checkIsAskSuccess(false)) {
                        view.showTrainDetail(bean.data)
                    }
                }

                override fun onError(e: Throwable) {
                    // The helper's message is shown as a toast only when it is not empty.
                    HttpExceptionHelper.handle(AppContext.getApplication(), e).apply {
                        msg.takeIf {
                            StringUtils.isNotEmpty(it)
                        }?.run {
                            view.showToastStr(msg)
                        }
                    }
                }
            })
    }

    //创建运动预览的分享参数
    fun shareTrainPreview(trainDetailBean: TrainDetailBean) {
        // The whole detail bean is serialized with fastjson and sent as the share payload, tagged
        // as a sport-plan share.
        communityModel.createHtmlShareParam(JSON.toJSONString(trainDetailBean), HtmlShareTypeEnum.SPORT_PLAN)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HtmlShareBean>>(AppContext.getApplication()) {
                override fun onNext(bean: HttpResponse<HtmlShareBean>) {
                    if (bean.checkIsAskSuccess(false)) {
                        // The original bean is passed back together with the returned share data,
                        // so the view gets both.
                        view.showTrainPreviewShare(trainDetailBean, bean.data)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.d("${SpecialPlanPresenter::class.simpleName} createTrainPreviewHtmlShareParam()出错${e.message}")
                    HttpExceptionHelper.handle(AppContext.getApplication(), e).apply {
                        msg.takeIf {
                            StringUtils.isNotEmpty(it)
                        }?.run {
                            view.showToastStr(msg)
                        }
                    }
                }
            })
    }
}
