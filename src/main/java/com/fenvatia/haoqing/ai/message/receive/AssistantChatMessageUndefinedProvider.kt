/*
 * Fallback row for messages of the UNDEFINED style. It binds nothing per item, and its one
 * tappable text opens a page through CommonRouter with the provider's context.
 */
package com.fenvatia.haoqing.ai.message.receive

import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.common.CommonRouter
import com.fenvatia.haoqing.expendfunction.click

/**
 * 未知消息类型
 */
class AssistantChatMessageUndefinedProvider : BaseItemProvider<ChatMessageUIBean>() {

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_undefined

    override val itemViewType: Int
        get() = AssistantMessageStyle.UNDEFINED.styleType

    /**
     * Returns the same value as itemViewType.
     */
    fun getMsgStyle(): Int = itemViewType

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
    }

    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        // The listener is attached once per created holder, because the tap does not depend on
        // which item is bound.
        holder.getView<TextView>(R.id.tv_assistant_chat_undefined_click)
            .click {
                CommonRouter.openPage(this.context)
            }
    }
}
