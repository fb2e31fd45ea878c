/*
 * Counts the offline rope rows delivered by an observable and posts that count on the default
 * EventBus as a RopeV2RowCountEvent; an empty list posts zero.
 */
package com.fenvatia.haoqing.dralerex.ble

import android.content.Context
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.dralerex.RopeV2Events
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import org.greenrobot.eventbus.EventBus

class OfflineRowCountObserver(context: Context?) : SimpleDisposableObserver<List<RopeV2RowDetailBean>>(context) {
    override fun onNext(ropeV2RowDetailBeans: List<RopeV2RowDetailBean>) {
        EventBus.getDefault().post(RopeV2Events.RopeV2RowCountEvent(ropeV2RowDetailBeans.size))
    }
}
