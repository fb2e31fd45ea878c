/*
 * Handles a health-home response. Only when the response carries data, it passes the bean to the
 * optional callback and then posts it as a HealthPunchInfoEvent. A null data field does nothing.
 */
package com.fenvatia.haoqing.aiagent.vm

import android.app.Application
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.bean.HealthHomeBean

class HealthHomeObserver(
    private val callback: ((HealthHomeBean) -> Unit)?,
    private val repository: ChatRepository,
    context: Application,
) : SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean>>(context) {
    override fun onNext(t: HttpResponse<HealthHomeBean>) {
        t.data?.let {
            callback?.invoke(it)
            repository.postEvent(AIAgentEvent.HealthPunchInfoEvent(it))
        }
    }
}
