/*
 * Fetches the "user_target" dictionary and turns it into a list of targets for the view. The JSON
 * "value" string is parsed into UserTargetBean items. When the data is unusable or the request
 * fails, a fixed list built from string resources is shown instead. onNextStep is the only entry
 * point, and the API client is created on its first call.
 */
package com.fenvatia.haoqing.ui.activity.main.usetarget

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserTargetBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import app.remote.api.AppApiClient
import app.util7.ResourceUtils

/**
 * The presenter acts as the view's NextStepListener. Every path through onNext and onError ends in
 * one showUserTargetList call on the view passed in here.
 */
class CollectUseAppTargetPresenter(val view: UseAppTargetCallback.UserTargetView) :
    BasePresenter(), UseAppTargetCallback.NextStepListener {

    /**
     * Built lazily on the first onNextStep and reused by later calls.
     */
    val api by lazy { createApi() }

    private fun createApi(): AppApiClient {
        return AppApiClient()
    }

    override fun onNextStep() {
        // Each call sends a new request, so repeated calls can each deliver a list to the view.
        api.getCommonDict("user_target")
            .subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    // The base observer handling runs before the payload is read.
                    super.onNext(t)
                    // A failed response, a missing "value" or a null parse falls back to the
                    // defaults, as a transport error does.
                    if (t.checkIsAskSuccess(false)) {
                        val detailJson = t.data
                        if (detailJson.containsKey("value")) {
                            // The dictionary entry stores its array as a JSON string, so it is
                            // parsed a second time. For example,
                            // "[{\"itemId\":1,\"key\":\"a\",\"value\":\"b\"}]" yields one bean
                            // with itemId 1, key "a" and value "b".
                            val value = detailJson.getString("value")
                            val array = JSON.parseArray(value)
                            // An empty array shows an empty list.
                            array?.let {
                                val list = mutableListOf<UserTargetBean>()
                                var count = it.size
                                for (i in 0 until count) {
                                    // Each element is read as a JSON object. Fields that are
                                    // absent keep whatever the no-argument UserTargetBean
                                    // constructor gives them.
                                    val jsonItem = it.getJSONObject(i)
                                    val item = UserTargetBean()
                                    if (jsonItem.containsKey("itemId")) {
                                        item.itemId = jsonItem.getInteger("itemId")
                                    }
                                    if (jsonItem.containsKey("key")) {
                                        item.key = jsonItem.getString("key")
                                    }
                                    if (jsonItem.containsKey("value")) {
                                        item.value = jsonItem.getString("value")
                                    }
                                    list.add(item)
                                }
                                view.showUserTargetList(list)
                                // Returning here skips the default list below, so the view gets
                                // only the parsed list.
                                return
                            }
                        }
                    }
                    showDefaultTargets()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A transport or upstream error lands here and gets the same fallback as an
                    // unusable response.
                    showDefaultTargets()
                }

                private fun showDefaultTargets() {
                    // 请求失败时使用本地默认的目标列表
                    val list = mutableListOf<UserTargetBean>()
                    // Five entries are added in the order diet, sport, weight, product, other,
                    // with itemIds 2, 3, 1, 4, 5, so the list order does not follow itemId. The
                    // texts come from the enum's resource ids, so they follow the app's string
                    // resources.
                    list.add(
                        UserTargetBean(
                            2,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_DIET.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_DIET.targetDesc)
                        )
                    )
                    list.add(
                        UserTargetBean(
                            3,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_SPORT.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_SPORT.targetDesc)
                        )
                    )
                    list.add(
                        UserTargetBean(
                            1,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_WEIGHT.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_WEIGHT.targetDesc)
                        )
                    )
                    list.add(
                        UserTargetBean(
                            4,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_PRODUCT.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_PRODUCT.targetDesc)
                        )
                    )
                    list.add(
                        UserTargetBean(
                            5,
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_OTHER.target),
                            ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_OTHER.targetDesc)
                        )
                    )
                    view.showUserTargetList(list)
                }
            })
    }
}
