/*
 * Reacts to the server's reply to a drink-record request made from an AI chat message. When the
 * reply checks as successful, it marks the message as punched and refreshes its list item. It then
 * shows the drink integral-task dialog, tracks the recorded capacity, posts two EventBus notices
 * and reports. Finally it appends the message to the repository. Otherwise it does nothing beyond
 * the base observer's handling.
 */
package com.fenvatia.haoqing.aiagent.vm

import android.app.Application
import analytics2.SensorsTracker
import appcontext.AppContextHolder
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchDrinkBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import app.health4.ResultHolders
import core.di.IntegralTaskListener
import integral.resolveInstance
import org.greenrobot.eventbus.EventBus
import app.locator2.ReportUseCase
import report.getService

internal class DrinkRecordObserver(
    private val message: AiSessionUiMessage,
    private val repository: ChatRepository,
    private val bean: AiChatSessionExtraPunchDrinkBean,
    application: Application,
) : SimpleDisposableObserver<HttpResponse<String>>(application) {

    override fun onNext(response: HttpResponse<String>) {
        super.onNext(response)
        // checkIsAskSuccess(false) gates every side effect below, so a failed check leaves
        // message.punchRecord unchanged.
        if (response.checkIsAskSuccess(false)) {
            message.punchRecord = 1
            repository.postEvent(
                AIAgentEvent.ItemUpdateEvent(message, "payload_drink_record_success")
            )
            IntegralTaskListener.resolveInstance()
                .showTaskDialog(AppContextHolder.get(), EnumIntegralTaskV2.TASK_RECORD_DRINK, true)
            SensorsTracker.getInstance().trackRecordWater(bean.capacity, "AI")
            EventBus.getDefault().post(ResultHolders.TimedFlag(bean.drinkTime, false))
            EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
            getService(ReportUseCase).report(AppContextHolder.get())
            // Appending runs last, after punchRecord is set to 1, so the appended message already
            // carries the recorded state.
            repository.appendMessage(message)
        }
    }
}
