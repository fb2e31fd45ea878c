/*
 * Lists the four header card modules, each pairing a view type, the uniqueCode carried by row data
 * and a title string. Both lookups scan values() and return DRINK when nothing matches.
 */
package com.fenvatia.haoqing.ai.chatroom.head

import androidx.annotation.StringRes
import com.fenvatia.scale.R

enum class AssistantChatHeadModule(
    val moduleType: Int,
    val moduleUniqueCode: String,
    @StringRes val description: Int,
) {

    WEIGHT(1, "weight", R.string.assistant_top_card_weight),
    DIET(3, "punchFoods", R.string.assistant_top_card_diet),
    SPORT(4, "punchSports", R.string.assistant_top_card_sport),
    DRINK(2, "drinkWater", R.string.assistant_top_card_drink);

    companion object {
        fun getByModuleType(moduleType: Int): AssistantChatHeadModule {
            return values().find { it.moduleType == moduleType } ?: DRINK
        }

        fun getByUniqueCode(uniqueCode: String): AssistantChatHeadModule {
            return values().find { it.moduleUniqueCode == uniqueCode } ?: DRINK
        }
    }

}
