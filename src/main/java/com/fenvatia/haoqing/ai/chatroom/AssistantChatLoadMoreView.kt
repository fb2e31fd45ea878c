/*
 * Gives the chat history list's adapter its load-more footer: getRootView inflates the row from
 * its own binding, and each of the four state getters returns one child of that row, found by id
 * through the holder, for the adapter to show or hide per state.
 */
package com.fenvatia.haoqing.ai.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ai.databinding.ViewAssistantLoadMoreBinding
import com.fenvatia.scale.R

/**
 * The chat history's load-more row (view_assistant_load_more): loading, complete, end and fail
 * states.
 */
class AssistantChatLoadMoreView : BaseLoadMoreView() {

    /**
     * attachToParent is false because the adapter attaches the row itself; passing the parent
     * still gives the row layout params from it.
     */
    override fun getRootView(parent: ViewGroup): View =
        ViewAssistantLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
