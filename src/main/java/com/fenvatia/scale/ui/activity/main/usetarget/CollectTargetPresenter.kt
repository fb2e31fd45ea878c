/*
 * Loads the user's target choices from the remote config key "user_target" and passes them to the
 * view as UserTargetBean items. loadUserTarget subscribes to an AlertRequest call through an
 * observer built on the application context. onNext turns a usable response into beans, one per
 * JSON element. onError and any unusable response both fall back to a fixed list of five targets
 * built from string resources, so every path ends in view.showUserTargetList.
 */
package com.fenvatia.scale.ui.activity.main.usetarget

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.scale.logic.bean.UserTargetBean
import com.fenvatia.scale.logic.http.app.AlertRequest
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class CollectTargetPresenter(val view: TrainPreviewContract.TargetView) : BaseDestroyPresenter(),
    TrainPreviewContract.TargetPresenterContract {

    /**
     * Created on the first loadUserTarget call and reused by later calls.
     */
    private val model: AlertRequest by lazy { AlertRequest() }
    override fun loadUserTarget() {
        // Each call subscribes again, and nothing in this method disposes an earlier subscription.
        model.getConfigValue("user_target")
            .subscribe(object : ContextSubscriber<HttpResponse<JSONObject>>(MainApplication.mContext) {
                override fun onNext(data: HttpResponse<JSONObject>) {
                    // The base handling runs first, before the response content is checked.
                    super.onNext(data)
                    // Only a successful response that holds a "value" key is parsed. Any other
                    // response shows the built-in target list.
                    if (data.checkIsAskSuccess(false) && data.data.containsKey("value")) {
                        // "value" holds a JSON array as a string. If it parses to null, the
                        // built-in target list is shown. Each element becomes one bean, and a
                        // missing key leaves that field at the bean's default.
                        JSON.parseArray(data.data.getString("value"))?.let {
                            // Example: a "value" of [{"itemId":2,"key":"Diet"}] gives one bean
                            // with itemId 2 and key "Diet", and its value stays at the bean
                            // default.
                            val itemList = ArrayList<UserTargetBean>()
                            for (index in 0 until it.size) {
                                val targetJson = it.getJSONObject(index)
                                val targetBean = UserTargetBean()
                                if (targetJson.containsKey("itemId")) {
                                    targetBean.itemId = targetJson.getInteger("itemId")
                                }

                                if (targetJson.containsKey("key")) {
                                    targetBean.key = targetJson.getString("key")
                                }
                                if (targetJson.containsKey("value")) {
                                    targetBean.value = targetJson.getString("value")
                                }
                                itemList.add(targetBean)
                            }
                            // An empty array gives an empty list, which is shown as it is and does
                            // not trigger the built-in list.
                            view.showUserTargetList(itemList)
                        } ?: showDefaultTargets()
                    } else {
                        showDefaultTargets()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Runs after the base error handling, so a failed request still fills the
                    // view.
                    showDefaultTargets()
                }

                // Private to this observer and shared by the error path and both fallbacks in
                // onNext.
                private fun showDefaultTargets() {
                    // Fall back to the built-in target list when the request fails or gives no list
                    val itemList = ArrayList<UserTargetBean>()
                    // The list is handed over in the order of ids 2, 3, 1, 4, 5, not in id order,
                    // and each title and subtitle is read from string resources through the enum
                    // entries.
                    itemList.add(
                        UserTargetBean(
                            2,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_DIET.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_DIET.targetDesc)
                        )
                    )
                    itemList.add(
                        UserTargetBean(
                            3,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_SPORT.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_SPORT.targetDesc)
                        )
                    )
                    itemList.add(
                        UserTargetBean(
                            1,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_WEIGHT.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_WEIGHT.targetDesc)
                        )
                    )
                    itemList.add(
                        UserTargetBean(
                            4,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_PRODUCT.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_PRODUCT.targetDesc)
                        )
                    )
                    itemList.add(
                        UserTargetBean(
                            5,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_OTHER.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_OTHER.targetDesc)
                        )
                    )
                    view.showUserTargetList(itemList)
                }
            })
    }
}
