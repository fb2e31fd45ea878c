package com.fenvatia.haoqing.ai.message.receive

import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.view.TyperTextView
import com.fenvatia.haoqing.ui.view.ProgressView

/**
 * A reply drawn around its text. The stream refreshes the row with "message_payloads_gpt_text" as
 * the text grows: the typer takes the whole text so far, or the text is shown at once when typing
 * has ended.
 */
abstract class ReplyTextProvider : AbstractReceiveProvider() {

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        helper.bindReplyText(item)
    }

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if ("message_payloads_gpt_text" !in payloads) return
        val tv = helper.getViewOrNull<TyperTextView>(R.id.tv_assistant_chat_normal_text) ?: return
        tv.setTextContent(item.content)
        if (!tv.isWriting()) tv.text = item.content
    }
}

/** A reply of the given style that is its text alone. */
abstract class NormalTextProvider(private val style: AssistantMessageStyle) : ReplyTextProvider() {

    override val itemViewType: Int
        get() = style.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_normal_text
}

/** Shows the reply text, typed out while needTyperAnim is set. */
fun BaseViewHolder.bindReplyText(item: ChatMessageUIBean) {
    val tv = getViewOrNull<TyperTextView>(R.id.tv_assistant_chat_normal_text) ?: return
    if (item.needTyperAnim) {
        tv.text = ""
        tv.setTextContent(item.content)
        tv.start()
    } else {
        tv.text = item.content
    }
}

/** Lists the rows under a card, with a fresh adapter on every bind. */
fun <T> RecyclerView.showList(adapter: BaseQuickAdapter<T, *>, list: Collection<T>?) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    this.adapter = adapter.also { it.setList(list) }
}

/** Today's value against its target in a card's group, which hides without data. */
fun BaseViewHolder.bindDailyProgress(value: Int?, target: Int?, groupId: Int, valueId: Int, targetId: Int, barId: Int) {
    setGone(groupId, value == null || target == null)
    if (value == null || target == null) return
    setText(valueId, value.toString()).setText(targetId, target.toString())
    getView<ProgressBar>(barId).apply {
        max = target
        progress = value
    }
}

/** Today's burn against the recommended burn. */
fun BaseViewHolder.bindBurnProgress(recommendBurn: Int?, todayCalory: Int?) {
    getView<ProgressView>(R.id.sport_burn_progress_view)
        .setMaxValue((recommendBurn ?: 0).toLong())
        .setProgressValue((todayCalory ?: 0).toLong())
        .setValueText((todayCalory ?: 0).toString())
        .refresh()
}
