/*
 * Base for received-message rows in a multi-type chat list: it shows the timestamp, an AI label,
 * up to two action buttons and a "possible ask" suggestion list under each reply. While a reply is
 * still being typed out, those extra views stay hidden. Each created holder gets a TyperCallback
 * on its typing text view. When typing completes, the callback points the shared
 * messageBean/holder fields at that row, clears needTyperAnim, posts a completion event and calls
 * refresh to redraw the extra views. Subclasses react to typing through onTyperChange and
 * onTyperComplete.
 */
package com.fenvatia.haoqing.ai.message.receive

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.chatroom.AssistantChatActivity
import com.fenvatia.haoqing.ai.view.OnTyperListener
import com.fenvatia.haoqing.ai.view.TyperTextView
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import analytics2.SensorsTracker
import com.fenvatia.utils.common.DateUtils

import logging.Logger

import events.AssistantEvents


import org.greenrobot.eventbus.EventBus

import kotlin.math.abs

/**
 * 接收消息
 *
 * 需要展示接收的 AI 类型消息重写它
 */
abstract class AbstractReceiveProvider : BaseItemProvider<ChatMessageUIBean>() {

    /**
     * One provider instance serves every row of its view type, so these fields hold only the most
     * recently bound item and holder. The refresh and typing-step callbacks act on that last
     * binding; typing completion first points them at the row that fired.
     */
    protected var messageBean: ChatMessageUIBean? = null
    protected var holder: BaseViewHolder? = null

    /**
     * Called on every typing step with the position the typer view reports; empty by default.
     */
    open fun onTyperChange(position: Int) {}
    /**
     * Called only when typing completes for a bean whose msgStyle matches this provider and whose
     * reply is finished.
     */
    open fun onTyperComplete() {}
    private fun logRecycled() {
        Logger.a("onRecycled: ${holder?.bindingAdapterPosition}")
    }

    /**
     * Rebuilds the label, action buttons and suggestion list from item flags; convert, the payload
     * convert and refresh all route through here.
     */
    private fun refreshExtraInfo(holder: BaseViewHolder, item: ChatMessageUIBean) {
        Logger.d(">>>>> 》》》 刷新额外信息展示")
        val layoutActionButton = holder.getViewOrNull<View>(R.id.layout_action_button)
        val tvMoreLeft = holder.getViewOrNull<TextView>(R.id.tv_assistant_more_action_left)
        val tvMoreRight = holder.getViewOrNull<TextView>(R.id.tv_assistant_more_action_right)
        // Reads the stored holder field rather than the parameter, so that field must be set
        // first, otherwise this throws; convert and the typing callback set it beforehand.
        val listView = this.holder!!.getViewOrNull<FlexboxLayout>(R.id.flexbox_other_reply)
        listView?.removeAllViews()
        // A reply still typing hides every extra view and stops here; after typing, the completion
        // callback clears the flag and calls refresh to show them.
        if (item.needTyperAnim) {
            Logger.d(">>>>> 》》》 刷新额外信息展示  需要逐字输出 ")
            holder.getViewOrNull<View>(R.id.tv_assistant_ai_label)?.visibility = View.GONE
            layoutActionButton?.visibility = View.GONE
            tvMoreLeft?.visibility = View.GONE
            tvMoreRight?.visibility = View.GONE
            listView?.visibility = View.GONE
            return
        }
        val tvAlbsLabel = holder.getViewOrNull<View>(R.id.tv_assistant_ai_label)
        // The label shows only when msgType is 2 and msgStatus is 0; any other pair hides it.
        tvAlbsLabel?.isVisible = (item.msgType == 2 && item.msgStatus == 0)
        Logger.d(">>>>> 》》》 刷新额外信息展示  msgType = ${item.msgType}  msgStatus = ${item.msgStatus}")
        layoutActionButton?.visibility = View.GONE
        tvMoreLeft?.visibility = View.GONE
        tvMoreRight?.visibility = View.GONE
        // Only the first two entries are used: a three-entry list fills left and right and ignores
        // the third, while an empty list leaves both hidden.
        val btnList = item.btnList
        if (btnList != null) {
            val textLeft = btnList.getOrNull(0)
            val textRight = btnList.getOrNull(1)

            if (textLeft != null) {
                tvMoreLeft?.isVisible = true
                tvMoreLeft?.text = textLeft.btnText
            }
            if (textRight != null) {
                tvMoreRight?.isVisible = true
                tvMoreRight?.text = textRight.btnText
            }
        }

        // 操作按钮
        layoutActionButton?.isVisible = item.btnList?.isNotEmpty() == true
        //未展示快捷菜单，不处理
        if (item.needShowFastMenu == false) {
            // Only an explicit false stops here; null or true goes on to build the suggestion
            // list.
            holder.getViewOrNull<View>(R.id.flexbox_other_reply)?.visibility = View.GONE
            return
        }
        // Uses the stored messageBean, which the binding methods set to this same item before
        // calling.
        updateAskListView(item = messageBean)
    }

    /**
     * 更新可能想问列表
     */
    private fun updateAskListView(item: ChatMessageUIBean?) {
        // Nothing has been bound yet, so there is no row to fill.
        if (item == null || holder == null) {
            return
        }
        holder?.let {
            val listView = it.getViewOrNull<FlexboxLayout>(R.id.flexbox_other_reply) ?: return
            listView.removeAllViews()
            // Suggestions appear only on the row at adapter position 0.
            val isFirst = (it.bindingAdapterPosition == 0)
            val possibleAskList = item.possibleAskList
            // When hidden, needShowFastMenu is set to false, so later refreshExtraInfo calls on
            // this bean return before reaching here.
            if (!isFirst || item.msgStatus == 4 || possibleAskList.isNullOrEmpty()) {
                listView.visibility = View.GONE
                item.needShowFastMenu = false
                return
            }

            // A header view goes first, then one inflated chip for each suggestion, in list order.
            listView.visibility = View.VISIBLE
            //添加标题
            val header = LayoutInflater.from(listView.context)
                .inflate(R.layout.item_flexbox_other_reply_header, listView, false)
            header.findViewById<TextView>(R.id.tv_assistant_chat_other_reply_header).apply {
                text = ResourceUtils.getString(R.string.assistant_chat_possible_ask)
            }
            listView.addView(header)

            possibleAskList.forEach { reply ->
                val replyItem = LayoutInflater.from(listView.context)
                    .inflate(R.layout.item_flexbox_other_reply, listView, false)
                replyItem.findViewById<TextView>(R.id.tv_assistant_chat_other_reply).apply {
                    text = reply.showTxt
                }
                replyItem.click {
                    // Tapping posts the suggestion's userPrompt with this message's id on the
                    // default EventBus, then tracks the click labelled by model: msgType 2 versus
                    // any other.
                    val event = AssistantEvents.SendAssistantChatPromptEvent(reply.userPrompt, item.msgId, false)
                    EventBus.getDefault().post(event)
                    val modelName =
                        if (item.msgType == 2) "ChatGPT" else "好轻消息"
                    SensorsTracker.getInstance()
                        .trackAskClick(modelName, "你也许是想", reply.showTxt)
                }

                listView.addView(replyItem)
            }
        }
    }

    /**
     * Returns without change only when the style differs from this provider's type and the reply
     * is not finished. A matching style, or a finished reply, goes on to redraw.
     */
    open fun refresh() {
        messageBean?.let { bean ->
            if (bean.msgStyle != itemViewType && !bean.replyIsFinish) {
                return
            }
            holder?.let {
                refreshExtraInfo(it, bean)
            }
        }
    }

    /**
     * Only logs; the typing branch does nothing, so detaching never interrupts typing.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        Logger.d("onViewDetachedFromWindow 》》》》》》${messageBean?.msgStyle}  item style ${itemViewType}")
        if (messageBean?.msgStyle == itemViewType) {
            if (messageBean?.needTyperAnim == true) {
                // 逐字输出中，暂不处理
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        Logger.d("接收消息 onViewHolderCreated 》》》》》 base  $viewType")
        // Set once per created holder. On completion the callback points provider state at this
        // holder and its current item.
        holder.getViewOrNull<TyperTextView>(R.id.tv_assistant_chat_normal_text)
            ?.setOnTyperListener(TyperCallback(viewType, this, holder))
    }

    /**
     * Keeps the holder it was created for, so completion can find that row's current item by its
     * bindingAdapterPosition.
     */
    private class TyperCallback(
        private val viewType: Int,
        private val provider: AbstractReceiveProvider,
        private val boundHolder: BaseViewHolder
    ) : OnTyperListener {
        override fun onComplete() {
            // When the lookup yields no item, the provider fields keep whatever row was bound
            // last.
            val boundItem = provider.getAdapter()?.getItemOrNull(boundHolder.bindingAdapterPosition)
            if (boundItem != null) {
                provider.messageBean = boundItem
                provider.holder = boundHolder
            }
            Logger.d(
                ">>>>> 》》》 viewType = $viewType  msgType = ${provider.messageBean?.msgType} " +
                        "msgStyle = ${provider.messageBean?.msgStyle}  typer complete"
            )
            // 当前 holder 还是老的 item主体
            if (provider.messageBean?.msgStyle == provider.itemViewType
                && provider.messageBean?.replyIsFinish == true
            ) {
                // Clearing the flag before refresh lets refreshExtraInfo get past its early return
                // and show the extra views.
                provider.messageBean?.needTyperAnim = false
                provider.onTyperComplete()
                EventBus.getDefault().post(AssistantEvents.TextTyperCompleteEvent())
                (provider.context as? AssistantChatActivity)?.isLoadingData = false
            }

            // Runs even when the check above failed; refresh then applies its own style and
            // finished test.
            provider.refresh()
            (provider.context as? AssistantChatActivity)?.smoothScrollToBottom()
        }

        override fun onTyperIndex(position: Int) {
            Logger.d(
                ">>>>> 》》》 viewType = $viewType  msgType = ${provider.messageBean?.msgType} " +
                        "msgStyle = ${provider.messageBean?.msgStyle} typer change $position"
            )
            // On each step the activity is marked as loading and scrolled so the growing text
            // stays in view.
            provider.onTyperChange(position)
            (provider.context as? AssistantChatActivity)?.isLoadingData = true
            (provider.context as? AssistantChatActivity)?.smoothScrollToBottom()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        // Stored so refresh, updateAskListView and the typing callback act on this binding.
        messageBean = item
        holder = helper

        // 需要展示时间戳
        val nextBean =
                getAdapter()?.getItemOrNull(helper.bindingAdapterPosition + 1)
        // The last row compares against the current time. The stamp shows when the gap exceeds 5
        // min (300000 ms) and displayTime is not blank: a 10:00 item followed by a 10:06 one shows
        // it, while a 10:03 follower hides it.
        val nextTime = nextBean?.createTime ?: DateUtils.now().time
        val isNeedShow =
                abs(nextTime - item.createTime) > 5 * 60 * 1000 && item.displayTime.isNotBlank()
        helper.setText(R.id.tv_assistant_chat_time, item.displayTime)
            .setGone(R.id.tv_assistant_chat_time, !isNeedShow)

        refreshExtraInfo(helper, item)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessageUIBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        Logger.d("刷新局部 》》》》》 base")
        messageBean = item
        this.holder = holder


        // Partial updates redraw the extra views like a full bind but leave the timestamp as it
        // is.
        refreshExtraInfo(holder, item)
        val payloadFirst = payloads.getOrNull(0)
        if (payloads.isNotEmpty() && payloadFirst is String) {
            // The feedback payload only logs here.
            if (payloadFirst == "message_payloads_feedback") {
                // 局部刷新消息反馈
                Logger.d("刷新局部 》》》》》 base 消息反馈")
            }
        }
    }
}
