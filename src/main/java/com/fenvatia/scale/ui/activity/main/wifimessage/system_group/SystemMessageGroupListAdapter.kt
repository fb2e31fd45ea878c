/*
 * Draws system message rows by type and sends replies to friend invites. convert uses item.type to
 * pick the title, whether the invite buttons, reply text and more arrow are visible, and what a
 * click does. Rows are recycled, so every branch sets all three views and the row click listener.
 * Agreeing or rejecting stores the chosen text in item.tempLocalInfo and sends the reply through
 * respondInvite. On a successful response, respondInvite writes the item to the local store
 * through dbModel.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage.system_group

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager
import com.fenvatia.scale.expendfunction.setCornerBackground
import com.fenvatia.scale.expendfunction.setStrokeBackground
import com.fenvatia.haoqing.dralerex.main.RopeNoDeviceTipsActivity
import com.fenvatia.scale.dralerex.main.train.challenge.main.ChallengeHttpModel
import com.fenvatia.haoqing.ui.activity.WebActivity
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCenterModel
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.toRoundedInt

class SystemMessageGroupListAdapter :
    BaseQuickAdapter<MessageCenterTable, BaseViewHolder>(R.layout.item_message_system_group_list) {
    /**
     * Both models are created on first use, so a list where nobody answers an invite never builds
     * them.
     */
    private val httpModel by lazy { ChallengeHttpModel() }
    private val dbModel by lazy { MessageCenterModel() }
    /**
     * Passed through toRoundedInt to give the reject button's stroke width.
     */
    private val ratio = 0.5
    /**
     * textSize, cornerRadius and paddingHorizontal are shared by both buttons so the two match.
     */
    private val textSize = 13F
    private val cornerRadius = 5f
    private val paddingHorizontal = 20f

    // 1 同意，2 拒绝；成功后更新本地消息
    private fun respondInvite(item: MessageCenterTable, agree: Boolean) {
        // item.usersInfoBean.id picks the invite to answer. The click handler has already set
        // tempLocalInfo before this request is sent.
        httpModel.replyInvitation(item.usersInfoBean.id, if (agree) 1 else 2).subscribe(object :
            Observer<HttpResponse<String>> {
            override fun onSubscribe(d: Disposable) {}

            @SuppressLint("NotifyDataSetChanged")
            override fun onNext(baseResp: HttpResponse<String>) {
                // Only a response that passes checkIsAskSuccess updates the item in the local
                // store; the result goes to ToggleResultObserver.
                if (baseResp.checkIsAskSuccess(true)) {
                    dbModel.updateMessage(context, item).subscribe(ToggleResultObserver())
                }
            }

            // Request errors are dropped, so the row keeps the reply text that the click handler
            // showed.
            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    override fun convert(holder: BaseViewHolder, item: MessageCenterTable) {
        val titleTv = holder.getView<TextView>(R.id.titleTv)
        val inviteLayout = holder.getView<LinearLayout>(R.id.inviteLayout)
        val replyTv = holder.getView<TextView>(R.id.replyTv)
        val agreeTv = holder.getView<TextView>(R.id.agreeTv)
        val rejectTv = holder.getView<TextView>(R.id.rejectTv)
        val moreBtn = holder.getView<ConstraintLayout>(R.id.moreBtn)

        // Backgrounds are applied again on every bind, even for types that hide the buttons.
        agreeTv.setCornerBackground(textSize, R.color.app_theme_blue, cornerRadius, paddingHorizontal)
        rejectTv.setStrokeBackground(textSize, R.color.app_theme_blue, ratio.toRoundedInt(), cornerRadius, paddingHorizontal)

        // Example: type 16 shows the agree and reject buttons and has no row click. Type 14 hides
        // the buttons, shows the more arrow and makes the whole row clickable.
        when (item.type) {
            // 跳绳PK邀请
            14 -> {
                titleTv.text = context.getString(R.string.system_message_rope_pk_invite)
                inviteLayout.visibility = View.GONE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE

                holder.itemView.setOnClickListener {
                    // When the manager's device list is empty, the user gets a tips screen instead
                    // of the web page.
                    if (GalteLinManager.instance.getDeviceList().isEmpty()) {
                        RopeNoDeviceTipsActivity.start(context)
                    } else {
                        WebActivity.toActivity(context, "https://community.example/skip/pk-challenge?hideNavbar=1")
                    }
                }
            }
            // 跳绳PK回复
            15 -> {
                titleTv.text = context.getString(R.string.system_message_rope_pk_reply)
                inviteLayout.visibility = View.GONE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE

                holder.itemView.setOnClickListener {
                    WebActivity.toActivity(context, "https://community.example/skip/pk-challenge?hideNavbar=1")
                }
            }
            // 好友邀请
            16 -> {
                titleTv.text = context.getString(R.string.system_message_rope_friend_invite)
                inviteLayout.visibility = View.VISIBLE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.GONE
                // Cleared so a recycled row does not keep a click action from another type.
                holder.itemView.setOnClickListener(null)

                fun finishListener() {
                    // An empty tempLocalInfo means the invite has no answer yet, so the buttons
                    // stay.
                    if (!TextUtils.isEmpty(item.tempLocalInfo)) {
                        inviteLayout.visibility = View.GONE
                        replyTv.visibility = View.VISIBLE
                        replyTv.text = item.tempLocalInfo
                    }
                }

                agreeTv.setOnClickListener {
                    item.tempLocalInfo = context.getString(R.string.family_message_agree)
                    respondInvite(item, true)
                    // Runs right after the request is sent, so the reply text appears without
                    // waiting for the server.
                    finishListener()
                }

                rejectTv.setOnClickListener {
                    item.tempLocalInfo = context.getString(R.string.family_message_refuse)
                    respondInvite(item, false)
                    finishListener()
                }

                // Also run at bind time, so a recycled row for an invite that already has an
                // answer shows its reply text instead of the buttons.
                finishListener()
            }
            // 好友邀请回复
            17 -> {
                titleTv.text = context.getString(R.string.system_message_rope_friend_reply)
                inviteLayout.visibility = View.GONE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE

                holder.itemView.setOnClickListener {
                    WebActivity.toActivity(context, "https://community.example/skip/pk-challenge?hideNavbar=1")
                }
            }
            else -> {
                // Unknown types show only the description taken from memo.
                titleTv.text = ""
                inviteLayout.visibility = View.GONE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.GONE
                holder.itemView.setOnClickListener(null)
            }
        }
        // Set for every type, unknown ones included.
        holder.getView<TextView>(R.id.descTv).text = item.memo
    }
}
