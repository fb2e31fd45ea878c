/*
 * Renders the tip rows of an assistant chat message, choosing one of six registered providers for
 * each row by the bean's tipsType. Button, action, food and sport providers register
 * tv_tips_button as a clickable child, so taps on it reach the adapter's child-click listener,
 * while normal and placeholder rows register none.
 */
package com.fenvatia.haoqing.ai.message.receive.tips

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageTipsParentBean

class AssistantChatMessageTipsAdapter: BaseProviderMultiAdapter<ChatMessageTipsParentBean>() {

    init {
        addItemProvider(NormalTipsProvider())
        addItemProvider(TipsButtonProvider().apply {
            addChildClickViewIds(R.id.tv_tips_button)
        })
        addItemProvider(TipsActionProvider().apply {
            addChildClickViewIds(R.id.tv_tips_button)
        })
        addItemProvider(PlaceholderTipsProvider())
        addItemProvider(FoodTipsProvider().apply {
            addChildClickViewIds(R.id.tv_tips_button)
        })
        addItemProvider(SportTipsProvider().apply {
            addChildClickViewIds(R.id.tv_tips_button)
        })
    }

    override fun getItemType(data: List<ChatMessageTipsParentBean>, position: Int): Int {
        // A position outside the list falls back to the normal-tips provider's item view type.
        return data.getOrNull(position)?.tipsType ?: NormalTipsProvider().itemViewType
    }
}
