/*
 * Fetches the "user_target" setting through MessageApi, turns the array inside it into
 * UserTargetBean objects and hands the list to the view. Every path through onNext and onError
 * ends in exactly one call to view.showUserTargetList, either with the server list or with a fixed
 * five-item list built from string resources. Each loadUserTargets call starts a new subscription
 * with the same view and model.
 */
package com.fenvatia.haoqing.ui.activity.main.usetarget

import api.MessageApi
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserTargetBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class CollectTargetPresenter(val view: UseTargetContract.UseTargetView) : BaseDestroyPresenter(), UseTargetContract.UseTargetPresenter {

    /**
     * Built on first use, so the first loadUserTargets call creates the MessageApi instance and
     * later calls reuse it.
     */
    private val model by lazy { MessageApi() }

    override fun loadUserTargets() {
        // The observer gets the application context, not the view.
        model.getUserTarget("user_target").subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(MainApplication.mContext){
            override fun onNext(t: HttpResponse<JSONObject>) {
                super.onNext(t)
                // A response that is not successful, has no "value" key or parses to null falls
                // back to the built-in list, as onError does.
                if (t.checkIsAskSuccess(false)) {
                    val data = t.data
                    if (data.containsKey("value")) {
                        // "value" holds the array as a JSON string, so it is parsed a second time;
                        // an empty array shows an empty list.
                        val jsonArray = JSON.parseArray(data.getString("value"))?: return showDefaultTargets()
                        val userTargetList = mutableListOf<UserTargetBean>()
                        // Each array element becomes one bean, and a missing "itemId", "key" or
                        // "value" leaves that field at the bean's default. For example,
                        // {"key":"a"} yields a bean with only key set.
                        for (i in 0 until jsonArray.size) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val targetBean = UserTargetBean()
                            if (jsonObject.containsKey("itemId")) {
                                targetBean.itemId = jsonObject.getInteger("itemId")
                            }
                            if (jsonObject.containsKey("key")) {
                                targetBean.key = jsonObject.getString("key")
                            }
                            if (jsonObject.containsKey("value")) {
                                targetBean.value = jsonObject.getString("value")
                            }
                            userTargetList.add(targetBean)
                        }
                        // The list keeps the server array's order.
                        view.showUserTargetList(userTargetList)
                        // Returning here keeps the fallback list from also being shown after the
                        // server list.
                        return
                    }
                }
                showDefaultTargets()
            }

            override fun onError(e: Throwable) {
                // The base handling runs first, then the fallback list still reaches the view.
                super.onError(e)
                showDefaultTargets()
            }

            // Declared inside the observer so that both onNext and onError can reach it.
            private fun showDefaultTargets() {
                // Fall back to the built-in target list when the request fails
                val localTargetList = mutableListOf<UserTargetBean>()
                // The first constructor arguments run 2, 3, 1, 4, 5, so the displayed order
                // differs from numeric order.
                localTargetList.add(UserTargetBean(2, ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_DIET.target),
                        ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_DIET.targetDesc)))
                localTargetList.add(UserTargetBean(3, ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_SPORT.target),
                        ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_SPORT.targetDesc)))
                localTargetList.add(UserTargetBean(1, ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_WEIGHT.target),
                        ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_WEIGHT.targetDesc)))
                localTargetList.add(UserTargetBean(4, ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_PRODUCT.target),
                        ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_PRODUCT.targetDesc)))
                localTargetList.add(UserTargetBean(5, ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_OTHER.target),
                        ResourceUtils.getString(UseAppTargetEnum.APP_TARGET_OTHER.targetDesc)))
                view.showUserTargetList(localTargetList)
            }
        })
    }

}
