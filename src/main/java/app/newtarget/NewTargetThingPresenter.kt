/*
 * Loads the "weight_target_thing" dictionary from the API and reads its "value" entry as a JSON
 * array of strings. It builds one NewTargetThingBean per name, appends the "other" and "nothing"
 * items, and passes the list to the view. If the success check fails, the key is missing or
 * parsing yields null, the view is never called.
 */
package app.newtarget

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.scale.R
import app.remote.api.AppApiClient
import app.util7.ResourceUtils

class NewTargetThingPresenter(val view: NewTargetCallbacks.ThingsListener) : 
    BasePresenter(), NewTargetCallbacks.DoneListener {

    private val api: AppApiClient by lazy { AppApiClient() }

    override fun onDone() {
        api.getCommonDict("weight_target_thing").subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<JSONObject>) {
                super.onNext(t)
                // The success check runs with false as its argument before the data is read.
                if (t.checkIsAskSuccess(false)) {
                    if (t.data.containsKey("value")) {
                        // "value" holds the array as JSON text, so it is parsed a second time into
                        // plain strings.
                        JSON.parseArray(t.data.getString("value"), String::class.java)?.let { targetList ->
                            val things = mutableListOf<NewTargetThingBean>()
                            targetList.forEach { name ->
                                things.add(NewTargetThingBean(name))
                            }

                            // Order is fixed: server names first, then "other", then "nothing".
                            // The fragment matches "other" by this same resource string.
                            things.add(NewTargetThingBean(ResourceUtils.getString(R.string.new_target_set_thing_other_item)))
                            things.add(NewTargetThingBean(ResourceUtils.getString(R.string.new_target_set_thing_nothing_item)))
                            view.onThingsLoaded(things)
                        }
                    }
                }
            }
        })
    }
}
