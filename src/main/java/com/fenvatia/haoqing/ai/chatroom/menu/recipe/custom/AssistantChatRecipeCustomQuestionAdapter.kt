/*
 * Binds each custom recipe question to a list row. A full bind sets the title, a position-of-total
 * counter and up to three answer views. A partial bind with an Int payload changes only which
 * answer view is selected and leaves the texts as they are.
 */
package com.fenvatia.haoqing.ai.chatroom.menu.recipe.custom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatRecipeCustomQuestionBean
import app.util7.ResourceUtils

/**
 * 新建AI食谱 - 问题列表适配器
 */
class AssistantChatRecipeCustomQuestionAdapter: BaseQuickAdapter<ChatRecipeCustomQuestionBean, BaseViewHolder>(R.layout.item_assistant_chat_recipe_custom_question) {

    override fun convert(
        holder: BaseViewHolder,
        item: ChatRecipeCustomQuestionBean
    ) {
        // The counter is the row's adapter position plus one, over the current list size, so the
        // third row of five shows 3 and 5.
        holder.setText(R.id.tv_question_title, item.question)
            .setText(
                R.id.tv_assistant_chat_recipe_question_num,
                ResourceUtils.getFormattedString(R.string.assistant_chat_recipe_custom_question_num, holder.bindingAdapterPosition + 1, data.size)
            )

        // getOrNull leaves a view empty when the question has fewer than three answers, and a null
        // answer list clears all three.
        holder.getViewOrNull<AssistantRecipeAnswerTextView>(R.id.tv_question_answer_1)?.text = item.answer?.getOrNull(0)
        holder.getViewOrNull<AssistantRecipeAnswerTextView>(R.id.tv_question_answer_2)?.text = item.answer?.getOrNull(1)
        holder.getViewOrNull<AssistantRecipeAnswerTextView>(R.id.tv_question_answer_3)?.text = item.answer?.getOrNull(2)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ChatRecipeCustomQuestionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only the first payload is read. An Int of 0, 1 or 2 selects that answer view and
        // deselects the other two, any other Int deselects all three, and non-Int payloads change
        // nothing.
        val payload = payloads[0]
        if (payload is Int){
            holder.getViewOrNull<AssistantRecipeAnswerTextView>(R.id.tv_question_answer_1)?.isSelected = (payload == 0)
            holder.getViewOrNull<AssistantRecipeAnswerTextView>(R.id.tv_question_answer_2)?.isSelected = (payload == 1)
            holder.getViewOrNull<AssistantRecipeAnswerTextView>(R.id.tv_question_answer_3)?.isSelected = (payload == 2)
        }
    }
}
