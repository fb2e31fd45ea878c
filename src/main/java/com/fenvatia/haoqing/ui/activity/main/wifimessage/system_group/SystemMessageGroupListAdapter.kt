/*
 * Renders the system-notification group list, choosing each row's title, visible controls and tap
 * behaviour from the message's numeric type. Types 14, 15 and 17 open a web page when the row is
 * tapped; type 14 first checks for bound devices. Type 16 shows agree and reject buttons instead.
 * Tapping either button stores a localized label in the item's tempLocalInfo, sends the reply to
 * the server and replaces the buttons with that label. After the server reports success, the item
 * is written back to the local message store.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.expendfunction.setRoundedBackground
import com.fenvatia.haoqing.expendfunction.setStrokedBackground
import analytics2.SensorsTracker
import com.fenvatia.haoqing.dralerex.main.RopeNoDeviceTipsActivity
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.ChallengeMainModel
import com.fenvatia.haoqing.ui.activity.WebActivity
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterModel
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable
import com.fenvatia.scale.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt

/**
 * Each row is bound from item_message_system_group_list, and the rows come from the base adapter's
 * data list.
 */
class SystemMessageGroupListAdapter : BaseQuickAdapter<MessageCenterTable, BaseViewHolder>(R.layout.item_message_system_group_list) {

    /** 建立与服务器交互的请求  */
    private val httpModel: ChallengeMainModel by lazy{
        // Created on first use, and used only by handleInviteReply to send a friend-invite answer.
        ChallengeMainModel()
    }

    /** 建立与数据库交互的请求  */
    private val dbModel by lazy {
        // Used only after the server accepts an invite reply, to write the changed item back.
        MessageCenterModel()
    }

    /**
     * This value is passed through roundToInt, so 0.5 becomes 1 for the reject button's outline.
     */
    private val strokeWidth = 0.5
    /**
     * The text size, padding and corner radius are shared by both buttons so that they match.
     */
    private val textSize = 13f
    private val paddingVertical = 5f
    private val cornerRadius = 20f

    /**
     * Holders are recycled, so every branch sets all three visibilities and the row listener
     * again. Otherwise a row would keep state from the item last bound to the holder.
     */
    override fun convert(holder: BaseViewHolder, item: MessageCenterTable) {
        val titleTv = holder.getView<TextView>(R.id.titleTv)
        val inviteLayout = holder.getView<LinearLayout>(R.id.inviteLayout)
        val replyTv = holder.getView<TextView>(R.id.replyTv)
        val descTv = holder.getView<TextView>(R.id.descTv)
        val agreeTv = holder.getView<TextView>(R.id.agreeTv)
        val rejectTv = holder.getView<TextView>(R.id.rejectTv)
        val moreBtn = holder.getView<ConstraintLayout>(R.id.moreBtn)
        // Styles are reapplied on every bind. Agree gets the rounded style and reject the stroked
        // style, both in the theme blue.
        agreeTv.setRoundedBackground(textSize, R.color.app_theme_blue, paddingVertical, cornerRadius)
        rejectTv.setStrokedBackground(textSize, R.color.app_theme_blue, strokeWidth.roundToInt(), paddingVertical, cornerRadius)

        // Any type outside 14 to 17 falls to the else branch.
        when (item.type) {
            // 通知 - PK挑战 邀请
            14 -> {
                titleTv.text = this@SystemMessageGroupListAdapter.context.getString(R.string.system_message_rope_pk_invite)
                inviteLayout.visibility = View.GONE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    // With no bound devices, the user goes to the tips screen instead of the web
                    // page. Only this type and the type-16 buttons record a click event.
                    if (DeviceType.deviceInfo.getDeviceList().isEmpty()){
                        RopeNoDeviceTipsActivity.start(this@SystemMessageGroupListAdapter.context)
                    } else {
                        WebActivity.toActivity(this@SystemMessageGroupListAdapter.context, "https://community.app.example/skip/pk-challenge?hideNavbar=1")
                    }
                    SensorsTracker.getInstance().trackMessageClick("系统通知", titleTv.text.toString())
                }
            }

            // 通知 - PK挑战 应答
            15 -> {
                titleTv.text = this@SystemMessageGroupListAdapter.context.getString(R.string.system_message_rope_pk_reply)
                inviteLayout.visibility = View.GONE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    WebActivity.toActivity(this@SystemMessageGroupListAdapter.context, "https://community.app.example/skip/pk-challenge?hideNavbar=1")
                }
            }

            // 通知 - 好友 邀请
            16 -> {
                titleTv.text = this@SystemMessageGroupListAdapter.context.getString(R.string.system_message_rope_friend_invite)
                inviteLayout.visibility = View.VISIBLE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.GONE
                // Clears a listener a recycled holder may still carry, so only the two buttons
                // respond for this type.
                holder.itemView.setOnClickListener(null)

                // Does nothing while tempLocalInfo is null or empty. Otherwise it hides the
                // buttons and shows the stored reply text.
                val finishListener = action0@{
                    if (item.tempLocalInfo.isNullOrEmpty()) {
                        return@action0
                    }
                    inviteLayout.visibility = View.GONE
                    replyTv.visibility = View.VISIBLE
                    replyTv.text = item.tempLocalInfo
                }

                agreeTv.setOnClickListener {
                    // The label is set before the request, so the row switches to it at once
                    // whatever the server answers. The item carrying it is what a successful reply
                    // passes to the database update.
                    item.tempLocalInfo = this@SystemMessageGroupListAdapter.context.getString(R.string.family_message_agree)
                    handleInviteReply(item, true)
                    finishListener.invoke()
                    SensorsTracker.getInstance().trackMessageClick("系统通知", titleTv.text.toString())
                }

                rejectTv.setOnClickListener {
                    item.tempLocalInfo = this@SystemMessageGroupListAdapter.context.getString(R.string.family_message_refuse)
                    handleInviteReply(item, false)
                    finishListener.invoke()
                    SensorsTracker.getInstance().trackMessageClick("系统通知", titleTv.text.toString())
                }

                // Running this at bind time restores an answer already chosen for this item, for
                // example after the row scrolls off and back.
                finishListener.invoke()
            }

            // 通知 - 好友 应答
            17 -> {
                titleTv.text = this@SystemMessageGroupListAdapter.context.getString(R.string.system_message_rope_friend_reply)
                inviteLayout.visibility = View.GONE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    WebActivity.toActivity(this@SystemMessageGroupListAdapter.context, "https://community.app.example/skip/pk-challenge?hideNavbar=1")
                }
            }

            // 通知 - 其它
            else -> {
                // The title is blanked so text from a previously bound type does not remain.
                titleTv.text = ""
                inviteLayout.visibility = View.GONE
                replyTv.visibility = View.GONE
                moreBtn.visibility = View.GONE
                holder.itemView.setOnClickListener(null)
            }
        }

        // The memo is shown for every type, including unknown ones.
        descTv.text = item.memo
    }


    /**
     * The agree flag becomes action 1 and reject becomes action 2. These are sent with the id from
     * the item's usersInfoBean.
     */
    private fun handleInviteReply(item: MessageCenterTable, agree: Boolean) {
        // 请求网络同意或者拒绝
        val action = if (agree) 1 else 2
        httpModel.replyFriendInvite(item.usersInfoBean.id, action)
                .subscribe(object : Observer<HttpResponse<String>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onNext(response: HttpResponse<String>) {
                        if (response.checkIsAskSuccess(true)) {
                            // This runs only when the server reply passes checkIsAskSuccess. The
                            // update's result and errors lead to no further change in the row.
                            dbModel.updateMessage(this@SystemMessageGroupListAdapter.context, item)
                                    .subscribe(object : Observer<Boolean> {
                                        override fun onSubscribe(d: Disposable) {}
                                        override fun onNext(t: Boolean) {
                                        }

                                        override fun onError(e: Throwable) {}
                                        override fun onComplete() {}
                                    })
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }
}
