/*
 * Maps a module code string to a menu entry with its description string; any unknown code falls
 * back to RECIPE, so the lookup never returns null.
 */
package com.fenvatia.haoqing.ai.chatroom.menu

import androidx.annotation.StringRes
import com.fenvatia.scale.R

enum class AssistantChatMenuModule(val moduleUniqueCode: String, @StringRes val description: Int) {
    RECIPE("recipePlan", R.string.assistant_chat_menu_recipe_custom);

    companion object {
        fun fromUniqueCode(uniqueCode: String): AssistantChatMenuModule {
            return values().firstOrNull { it.moduleUniqueCode == uniqueCode }
                ?: RECIPE
        }
    }
}
