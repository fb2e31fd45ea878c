/*
 * Binds system message rows; the item type decides the title, which controls show and what a tap
 * does. Types 14, 15 and 17 show a more arrow and open a web page on tap, and type 14 first sends
 * users with no bound device to a tips screen. Type 16 shows agree and reject buttons. A tap on
 * either records the reply text on the item, sends the answer through ChallengeRepository and
 * swaps the buttons for that text. Only a successful response has MessageCenterRepository store
 * the updated item. Every other type gets an empty title and no controls.
 */
package message.center

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import observer.HttpObserver
import app.dralerex.challenge.ChallengeRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.main.RopeNoDeviceTipsActivity
import com.fenvatia.haoqing.ui.activity.WebActivity
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable
import com.fenvatia.scale.R
import analytics2.SensorsTracker
import app.ui.applyRoundedBackground
import app.ui.applyRoundedStroke
import device.export.AppConstants
import device.export.toJService
import io.reactivex.disposables.Disposable
import com.fenvatia.utils.common.NumberUtils

class MessageCenterAdapter : BaseQuickAdapter<MessageCenterTable, BaseViewHolder>(R.layout.item_message_system_group_list) {

    /**
     * Created on first use; handleInvite sends friend invite answers through it.
     */
    private val friendRepository: ChallengeRepository by lazy {
        ChallengeRepository()
    }

    /**
     * Stores the answered message in handleInvite once the server accepts the reply.
     */
    private val viewModel: MessageCenterRepository by lazy {
        MessageCenterRepository()
    }


    /**
     * 按钮圆角
     */
    private val cornerRadius = 13f

    /**
     * Turned into a float and then, through NumberUtils.toIntValue, into the stroke width argument
     * of the reject outline.
     */
    private val cornerScale = 0.5

    /**
     * 按钮内边距
     */
    private val paddingStart = 5f

    private val paddingEnd = 20f

    /**
     * Rows are recycled, so every branch sets all three control visibilities and either sets or
     * clears the row click listener; leaving one out would carry state over from the previous
     * message.
     */
    override fun convert(holder: BaseViewHolder, item: MessageCenterTable) {
        val titleTv = holder.getView<TextView>(R.id.titleTv)
        val inviteLayout = holder.getView<LinearLayout>(R.id.inviteLayout)
        val inviteReplyTv = holder.getView<TextView>(R.id.replyTv)  //回复按钮
        val agreeTv = holder.getView<TextView>(R.id.agreeTv)
        val rejectTv = holder.getView<TextView>(R.id.rejectTv)
        val moreBtn = holder.getView<ConstraintLayout>(R.id.moreBtn)

        // 文字按钮
        agreeTv.applyRoundedBackground(cornerRadius, R.color.app_theme_blue, paddingStart, paddingEnd)
        // Reject is outlined while agree is filled, both in the theme blue with the same corners
        // and padding.
        rejectTv.applyRoundedStroke(cornerRadius, R.color.app_theme_blue, NumberUtils.toIntValue(cornerScale.toFloat()), paddingStart, paddingEnd)

        when (item.type) {
            14 -> {
                titleTv.text = context.getString(R.string.system_message_rope_pk_invite)
                inviteLayout.visibility = View.GONE
                inviteReplyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE

                holder.itemView.setOnClickListener {
                    // 是否绑定设备
                    val deviceList = toJService(AppConstants).getAllDevices()
                    // An empty device list means nothing is bound, so the tips screen opens
                    // instead of the challenge page.
                    if (deviceList.isEmpty()) {
                        RopeNoDeviceTipsActivity.start(context)
                    } else {
                        WebActivity.toActivity(context, "https://sq.vendor.example/skip/pk-challenge?hideNavbar=1")
                    }
                    // 埋点
                    SensorsTracker.getInstance().trackAppMessageClick("系统通知", titleTv.text.toString())
                }
            }

            15 -> {
                titleTv.text = context.getString(R.string.system_message_rope_pk_reply)
                inviteLayout.visibility = View.GONE
                inviteReplyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    WebActivity.toActivity(context, "https://sq.vendor.example/skip/pk-challenge?hideNavbar=1")
                }
            }

            16 -> {
                titleTv.text = context.getString(R.string.system_message_rope_friend_invite)
                inviteLayout.visibility = View.VISIBLE
                inviteReplyTv.visibility = View.GONE
                moreBtn.visibility = View.GONE
                // Clears any listener left from a recycled row, so tapping the row itself does
                // nothing for this type.
                holder.itemView.setOnClickListener(null)

                // Switches to the reply view only once tempLocalInfo holds text; while it is
                // empty, the buttons set above stay visible.
                val refreshInviteLayout = {
                    if (!TextUtils.isEmpty(item.getTempLocalInfo())) {
                        inviteLayout.visibility = View.GONE
                        inviteReplyTv.visibility = View.VISIBLE
                        inviteReplyTv.text = item.getTempLocalInfo()
                    }
                }
                // 同意
                agreeTv.setOnClickListener {
                    // Set before handleInvite so the item saved after a successful reply carries
                    // the answer text, and set before the refresh so the text shows at once,
                    // whatever the server later returns.
                    item.tempLocalInfo = context.getString(R.string.family_message_agree)
                    handleInvite(item, true)
                    refreshInviteLayout.invoke()

                    // 埋点
                    SensorsTracker.getInstance().trackAppMessageClick("系统通知", titleTv.text.toString())
                }
                // 拒绝
                rejectTv.setOnClickListener {
                    item.tempLocalInfo = context.getString(R.string.family_message_refuse)
                    handleInvite(item, false)
                    refreshInviteLayout.invoke()

                    // 埋点
                    SensorsTracker.getInstance().trackAppMessageClick("系统通知", titleTv.text.toString())
                }

                // Also runs at bind time, so a row answered earlier shows its reply text again
                // instead of the buttons.
                refreshInviteLayout.invoke()
            }

            17 -> {
                titleTv.text = context.getString(R.string.system_message_rope_friend_reply)
                inviteLayout.visibility = View.GONE
                inviteReplyTv.visibility = View.GONE
                moreBtn.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    WebActivity.toActivity(context, "https://sq.vendor.example/skip/pk-challenge?hideNavbar=1")
                }
            }

            else -> {
                // Unknown types clear the title, hide every control and drop the row click
                // listener.
                titleTv.text = ""
                inviteLayout.visibility = View.GONE
                inviteReplyTv.visibility = View.GONE
                moreBtn.visibility = View.GONE
                holder.itemView.setOnClickListener(null)
            }
        }
        // The memo is shown for every type, including unknown ones.
        holder.getView<TextView>(R.id.descTv).text = item.memo
    }

    private fun handleInvite(item: MessageCenterTable, isAgree: Boolean) {
        // Sends 1 for agree and 2 for reject, together with the inviting user's id. onError does
        // nothing, so a failed request leaves the reply text on screen.
        friendRepository.acceptFriendReply(item.usersInfoBean.id, if (isAgree) 1 else 2).subscribe(object : HttpObserver<HttpResponse<String>>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onNext(response: HttpResponse<String>) {
                // The message is stored with its reply only when the response passes checkIsAskSuccess.
                // Otherwise nothing further happens.
                if (!response.checkIsAskSuccess(true)) return
                viewModel.updateMessage(context, item).subscribe(InviteSubscriber())
            }
        })
    }

    /**
     * Forwards onNext to onResult. All handlers are empty, so the result of the save is not
     * acted on.
     */
    class InviteSubscriber : HttpObserver<Boolean>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {
        }

        fun onResult(result: Boolean) {
        }

        override fun onNext(t: Boolean) {
            this.onResult(t)
        }
    }
}
