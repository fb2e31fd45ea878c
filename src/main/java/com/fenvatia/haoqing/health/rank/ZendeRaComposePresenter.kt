/*
 * Serves the combo package list screen and a food detail's collect toggle, sending requests
 * through HealthModel and reporting results to the view contract. Loading a page always ends in
 * showComposePackageList, with either data or an empty list. A successful delete reloads the page
 * it was given. A successful collect toggle updates the view and the bean, shows a tip or a toast,
 * and posts a CollectChangeEvent.
 */
package com.fenvatia.haoqing.health.rank

import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.ZendeRaComposePackageBean
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import app.registry.ServiceRegistry
import org.greenrobot.eventbus.EventBus

/**
 * 组合餐包列表Presenter
 */
class ZendeRaComposePresenter(
    private val view: ConfirmListener.CourseListViewContract
) : BaseDestroyPresenter(), ConfirmListener.CourseListPresenterContract {
    /**
     * Created on the first request and shared by all three operations.
     */
    private val model: HealthModel by lazy { HealthModel() }

    /**
     * 获取餐包列表
     * @param page 分页
     */
    override fun getZendeRaComposePackageList(page: Int) {
        // Every outcome of this request reaches showComposePackageList, so the view always gets a
        // list back.
        model.getComposePackageList(page)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<List<ZendeRaComposePackageBean>>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<List<ZendeRaComposePackageBean>>) {
                    super.onNext(t)
                    // If the response check fails, the view gets an empty list instead of t.data.
                    if (t.checkIsAskSuccess(false)) {
                        view.showComposePackageList(t.data)
                    } else {
                        view.showComposePackageList(arrayListOf())
                    }
                }

                // After the base error handling, the view still receives an empty list.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showComposePackageList(arrayListOf())
                }
            })
    }

    /**
     * 删除指定餐包
     * @param page 分页
     * @param composePackageBean 所要删除的餐包
     */
    override fun deleteComposePackage(page: Int, composePackageBean: ZendeRaComposePackageBean) {
        // A null setmealId sends no request and shows nothing.
        composePackageBean.setmealId?.toInt()?.let {
            model.deleteSetmeal(it)
                .subscribe(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                    override fun onNext(t: Boolean) {
                        // Only a true result shows a toast and reloads the same page; a false
                        // result gives no feedback.
                        if (t) {
                            view.showToastStr(ResourceUtils.getString(R.string.delete_success))
                            // 删除后重新刷新列表
                            getZendeRaComposePackageList(page)
                        }
                    }
                })
        }
    }

    /**
     * 收藏或取消收藏指定食物
     */
    override fun toggleFoodCollect(detail: ZendeRaDetailBean?) {
        // A null detail or a null status sends no request.
        detail?.status?.let {
            // A status of 1 means the food is already collected, so the uncollect call is made.
            // For example, with status 1 and a true result, the view gets false and the status
            // becomes 0.
            val isCollect = it == 1
            val observable = if (isCollect) model.uncollectFood(detail.foodId) else model.collectFood(detail.foodId)
            observable.subscribe(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    if (t) {
                        view.updateCollectState(!isCollect)
                        // The bean is changed in place, so the next toggle on the same detail
                        // makes the opposite call.
                        detail.status = if (isCollect) 0 else 1
                        // 如果从未收藏过，还会多一个弹弹弹
                        if (!ServiceRegistry.getInstance().getConfig().hasCollectedFood()) {
                            if (!isCollect) {
                                ServiceRegistry.getInstance().getConfig().setHasCollectedFood(true)
                                view.showFirstCollectTip()
                            } else {
                                view.showToastStr(ResourceUtils.getString(R.string.food_rank_add_collect_cancel))
                            }
                        } else {
                            val tempStr = if (isCollect) R.string.food_rank_add_collect_cancel else R.string.food_rank_add_collect_success
                            view.showToastStr(ResourceUtils.getString(tempStr))
                        }
                        // Posted only after a successful change, carrying the food id and its new
                        // collected state.
                        EventBus.getDefault().post(HealthEvents.CollectChangeEvent(detail.foodId, !isCollect))
                    }
                }
            })
        }
    }
}
