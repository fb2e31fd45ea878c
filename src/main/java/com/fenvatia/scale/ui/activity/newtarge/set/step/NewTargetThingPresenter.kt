/*
 * Fetches the "weight_target_thing" config through AlertRequest, reads its "value" field as a JSON
 * array of strings, wraps each entry in a NewTargetThingBean and gives the list to the view. Two
 * fixed entries from string resources are always added after the config entries. If the response
 * fails its success check, has no "value" key or parses to null, the view is not called.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.scale.logic.http.app.AlertRequest
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class NewTargetThingPresenter(val view: NewTargetThingContract.IView) : BaseDestroyPresenter(), NewTargetThingContract.Presenter {
    /**
     * Created on the first loadThings call and then reused for every later request.
     */
    private val model: AlertRequest by lazy { AlertRequest() }

    override fun loadThings() {
        model.getConfig("weight_target_thing")
                .subscribe(object : ContextSubscriber<HttpResponse<JSONObject>>(MainApplication.mContext) {
                    override fun onNext(t: HttpResponse<JSONObject>) {
                        super.onNext(t)
                        // A failed response ends here, so the view keeps whatever list it already
                        // had.
                        if (t.checkIsAskSuccess(false)) {
                            val data = t.data
                            if (data.containsKey("value")) {
                                val valueStr = data.getString("value")
                                // A null parse result returns without showing anything. For
                                // example, "[\"a\",\"b\"]" gives two beans here, and four once the
                                // fixed entries are added.
                                val valueList = JSON.parseArray(valueStr, String::class.java) ?: return
                                val thingList = arrayListOf<NewTargetThingBean>()
                                valueList.forEach {
                                    thingList.add(NewTargetThingBean(it))
                                }
                                // These two resource entries always come last, after all
                                // config-driven entries.
                                thingList.add(NewTargetThingBean(ResourceUtils.getString(R.string.new_target_set_thing_other_item)))
                                thingList.add(NewTargetThingBean(ResourceUtils.getString(R.string.new_target_set_thing_nothing_item)))
                                view.showThingList(thingList)
                            }
                        }
                    }
                })
    }

}
