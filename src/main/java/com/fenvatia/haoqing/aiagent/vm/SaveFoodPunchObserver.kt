/*
 * Handles the server reply to a food check-in made from a chat message. On success it marks the
 * message as punched and refreshes that list item. It then saves a copy whose punch-food data
 * holds the chosen foods and today's start-of-day seconds. Finally it updates the meal day's diet
 * status, notifies the repository and records each of the meal bean's foods. A failed reply gets
 * nothing here beyond the base observer's handling.
 */
package com.fenvatia.haoqing.aiagent.vm

import android.app.Application
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchFoodBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchMealBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import app.date.DateUtils2

class SaveFoodPunchObserver(
    private val uiMessage: AiSessionUiMessage,
    private val repository: ChatRepository,
    private val mealBean: AiChatSessionExtraPunchMealBean,
    private val foods: List<AiChatSessionExtraPunchFoodBean>,
    application: Application,
) : SimpleErrorToastDisposableObserver<HttpResponse<FoodsTypeBean>>(application) {

    override fun onNext(response: HttpResponse<FoodsTypeBean>) {
        super.onNext(response)
        if (response.checkIsAskSuccess(false)) {
            uiMessage.punchRecord = 1
            // 刷新打卡消息
            repository.sendEvent(AIAgentEvent.ItemUpdateEvent(uiMessage, "payload_punch_food_success"))
            // 用打卡后的食物更新消息副本并保存
            val insertMessage = uiMessage.copy()
            // Two lists are used: foods goes into the saved message, while mealBean.foods drives
            // the per-food records below.
            val insertFoods = foods
            insertMessage.mediaExtra?.punchFood?.let { punchFood ->
                punchFood.dateNum = DateUtils2.startOfDaySeconds(System.currentTimeMillis()).toLong()
                punchFood.foods = insertFoods
                repository.saveMessage(
                    localId = uiMessage.messageId,
                    punchFood = punchFood,
                    uiMessage = insertMessage,
                    update = true
                )
            }
            // Status is keyed by the meal's own dateNum, not by the date stamp written into the
            // saved copy above.
            repository.updateDietPunchStatus(mealBean.dateNum)
            repository.onFoodPunchSuccess()
            mealBean.foods?.forEach { food ->
                repository.recordPunchedFood(
                    imgUrl = food.imgUrl,
                    foodName = food.name,
                    mealType = mealBean.mealType,
                    foodCalory = food.calory,
                    quantity = food.quantity
                )
            }
        }
    }
}
