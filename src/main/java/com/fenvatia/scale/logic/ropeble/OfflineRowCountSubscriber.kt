/*
 * Reports a finished offline load by posting syncOfflineSuccess on the EventBus, carrying the
 * number of row-detail beans the observed stream emitted.
 */
package com.fenvatia.scale.logic.ropeble

import android.content.Context
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.scale.dralerex.RopeV2Event
import com.fenvatia.scale.dralerex.db.RopeV2RowDetailBean
import org.greenrobot.eventbus.EventBus

class OfflineRowCountSubscriber(context : Context?) : ContextSubscriber<List<RopeV2RowDetailBean>>(context) {

    override fun onNext(t: List<RopeV2RowDetailBean>) {
        EventBus.getDefault().post(RopeV2Event.syncOfflineSuccess(t.size))
    }
}
