/*
 * Handles the food-ranking screen's requests: it deletes a combination package and reloads the
 * list, loads the package list for a type, and toggles whether a food entry is collected. Each
 * request goes through a lazily created HealthRepository. Each is subscribed with an observer that
 * reports back through the ZendeRaPackageView given to the constructor. The collect toggle also
 * updates the bean in place, uses a cached flag to pick between a first-time path and a toast, and
 * posts an event with the food id and its new state.
 */
package com.fenvatia.haoqing.health.rank

import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.ZendeRaComposePackageBean
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import app.registry.ServiceRegistry
import app.util7.ResourceUtils

class ZendeRaDetailPresenter(
    private val view: ZendeRaPackageContract.ZendeRaPackageView
) : BasePresenter(), ZendeRaPackageContract.ZendeRaPackagePresenter {

    private val repository by lazy { HealthRepository() }

    /**
     * This deletes the package's diet; with a null setmealId no request is made. A true result
     * shows the delete message and reloads the list for the same typeId; a false result shows
     * nothing here.
     */
    override fun selectComposePackage(typeId: Int, composePackageBean: ZendeRaComposePackageBean) {
        val setmealId = composePackageBean.setmealId
        if (setmealId != null) {
            repository.deletePackageDiet(setmealId.toInt())
                .subscribe(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                    override fun onNext(t: Boolean) {
                        if (t) {
                            view.showToastStr(ResourceUtils.getString(R.string.delete_success))
                            getZendeRaComposePackageList(typeId)
                        }
                    }
                })
        }
    }

    /**
     * The view is given a list in every outcome: the response data when the check passes, or an
     * empty list when the check fails or the request errors.
     */
    override fun getZendeRaComposePackageList(typeId: Int) {
        repository.getZendeRaComposePackageList2(typeId)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<List<ZendeRaComposePackageBean>>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<List<ZendeRaComposePackageBean>>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        view.showZendeRaComposePackageList(t.data)
                        return
                    }
                    view.showZendeRaComposePackageList(ArrayList())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showZendeRaComposePackageList(ArrayList())
                }
            })
    }

    override fun selectZendeRaDetail(zendeRaDetailBean: ZendeRaDetailBean?) {
        if (zendeRaDetailBean != null) {
            // Status 1 means collected. The state is captured before the request so the callback
            // knows which way it toggled: status 1 calls cancelCollectDiet and, on success,
            // becomes 0.
            val isCollected = zendeRaDetailBean.status == 1
            val observable = if (isCollected) {
                repository.cancelCollectDiet(zendeRaDetailBean.foodId)
            } else {
                repository.collectDiet2(zendeRaDetailBean.foodId)
            }
            observable.subscribe(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    // A false result leaves the status unchanged and shows nothing.
                    if (t) {
                        // Passes the new collected state. The bean's status is changed in place,
                        // so the next call on the same bean toggles back.
                        view.setLoadingState(!isCollected)
                        zendeRaDetailBean.status = if (!isCollected) 1 else 0
                        // Until the tip flag is set, a new collect marks it and notifies the view instead of a toast.
                        if (!ServiceRegistry.getInstance().getCache().isFirstSaveZendeRaAddCollect()) {
                            if (!isCollected) {
                                ServiceRegistry.getInstance().getCache().setFirstSaveZendeRaAddCollect(true)
                                view.hideLoading()
                            } else {
                                // A cancel made before the flag is set shows the cancel toast and
                                // leaves the flag unset.
                                view.showToastStr(
                                    ResourceUtils.getString(com.fenvatia.haoqing.health.R.string.food_rank_add_collect_cancel)
                                )
                            }
                        } else {
                            val resId = if (isCollected) {
                                com.fenvatia.haoqing.health.R.string.food_rank_add_collect_cancel
                            } else {
                                com.fenvatia.haoqing.health.R.string.food_rank_add_collect_success
                            }
                            view.showToastStr(ResourceUtils.getString(resId))
                        }
                        // Posted after every successful toggle with the new state, for example
                        // (foodId, false) after a cancel, so that subscribers elsewhere can match
                        // it.
                        org.greenrobot.eventbus.EventBus.getDefault().post(HealthDataHolder.IntFlagPair(zendeRaDetailBean.foodId, !isCollected))
                    }
                }
            })
        }
    }
}
