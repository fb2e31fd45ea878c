/*
 * Fetches the config entry keyed "weight_target_thing", parses its "value" string as a JSON array
 * of strings and makes one option bean per string. Two fixed entries from string resources,
 * "other" and "nothing", are appended in that order after the server items. The finished list goes
 * to the view through showThingList. If the response check fails, the key is missing or parsing
 * gives null, the view is never called.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.scale.R

import api.MessageApi

/**
 * 新目标设置 - 目标所为
 */
class NewTargetThingPresenter(val view: NewTargetThingContract.View2) :
    BaseDestroyPresenter(), NewTargetThingContract.Presenter {

    private val model: MessageApi by lazy {
        MessageApi()
    }

    override fun loadThingList() {
        model.getConfig("weight_target_thing")
            .subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        val data = t.data
                        if (data.containsKey("value")) {
                            // A null parse result ends the callback without updating the view.
                            val array = JSON.parseArray(data.getString("value"), String::class.java) ?: return
                            val thingDataList = ArrayList<NewTargetThingBean>()
                            for (thingItem in array) {
                                thingDataList.add(NewTargetThingBean(thingItem))
                            }

                            // The fragment compares item names against this same resource string
                            // to decide when typed text is required, so the two must stay in step.
                            thingDataList.add(NewTargetThingBean(ResourceUtils.getString(R.string.new_target_set_thing_other_item)))

                            thingDataList.add(NewTargetThingBean(ResourceUtils.getString(R.string.new_target_set_thing_nothing_item)))

                            view.showThingList(thingDataList)
                        }
                    }
                }
            })
    }

}
