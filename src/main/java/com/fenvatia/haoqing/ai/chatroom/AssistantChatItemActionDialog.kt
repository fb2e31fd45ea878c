/*
 * Shows a dialog pinned to the bottom of the screen with useful, useless, copy and delete actions
 * for one chat message. newInstance stores the message in the fragment arguments, and
 * onViewCreated reads it back. initActionUi then picks which action groups show, first from the
 * message style and then from any existing useful rating. Taps go to the listener set through
 * setListener, and the dialog then dismisses itself. The exception is a rating tap on a message
 * that is already rated, which shows a toast and leaves the dialog open.
 */
package com.fenvatia.haoqing.ai.chatroom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.databinding.DialogAssistantItemActionBinding
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

class AssistantChatItemActionDialog : BaseDialogFragment() {

    private lateinit var binding: DialogAssistantItemActionBinding

    private var messageBean: ChatMessageUIBean? = null

    /**
     * This is not restored with the arguments, so a recreated instance has no listener until
     * setListener is called again; while it is null, taps only dismiss.
     */
    private var listener: AssistantChatItemActionListener? = null

    private var destroyed = false

    companion object {
        /**
         * Bundle key used both by newInstance to write the message and by onViewCreated to read
         * it.
         */
        private const val ARG_MESSAGE_BEAN = "MESSAGE_BEAN"

        /**
         * Because the message travels in the arguments, the fragment framework restores it on
         * recreation. A null message gives a dialog whose taps only dismiss it.
         */
        fun newInstance(chatMessageBean: ChatMessageUIBean?): AssistantChatItemActionDialog {
            val dialog = AssistantChatItemActionDialog()
            val bundle = Bundle()
            bundle.putSerializable(ARG_MESSAGE_BEAN, chatMessageBean)
            dialog.arguments = bundle
            return dialog
        }
    }

    fun setListener(listener: AssistantChatItemActionListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so initActionUi and its click handlers depend on onCreateView
        // having run first.
        binding = DialogAssistantItemActionBinding.inflate(inflater, container, false)
        destroyed = false
        return binding.root
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are set in onStart because the dialog and its window exist by
        // then; if either is null, the window keeps its defaults.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            val lp = window.attributes
            // BOTTOM gravity with full width and wrapped height places the dialog as a sheet along
            // the bottom edge of the screen.
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Darkens the content behind by 0.3 on the 0 to 1 dim scale.
            lp.dimAmount = 0.3f
            // Assigning the attributes back applies the edited parameters to the window.
            window.attributes = lp
            window.setWindowAnimations(R.style.plan_calendar_dialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast gives null when the argument is missing or of another type.
        messageBean = arguments?.getSerializable(ARG_MESSAGE_BEAN) as? ChatMessageUIBean
        // This must run after messageBean is read, because both the visibility logic and the click
        // handlers use it.
        initActionUi()
    }

    private fun initActionUi() {
        // Visibility is set in two passes: the style decides which groups are allowed, then an
        // existing rating overrides the two rating groups.
        messageBean?.let { item ->
            val msgStyle = item.msgStyle
            // Every style branch sets all three groups, so their layout visibility never survives;
            // the delete action's visibility is not changed anywhere here.
            if (msgStyle == AssistantMessageStyle.UNDEFINED.styleType) {
                //样式错误
                binding.groupUseful.visibility = View.GONE
                binding.groupUseless.visibility = View.GONE
                binding.groupCopy.visibility = View.GONE
            } else if (msgStyle == AssistantMessageStyle.SEND_MESSAGE.styleType) {
                //发送消息不能点赞和点踩，只能复制和删除
                binding.groupUseful.visibility = View.GONE
                binding.groupUseless.visibility = View.GONE
                binding.groupCopy.visibility = View.VISIBLE
            } else if (msgStyle == AssistantMessageStyle.NORMAL_TEXT.styleType) {
                //接收文字消息，可以点赞点踩复制
                binding.groupUseful.visibility = View.VISIBLE
                binding.groupUseless.visibility = View.VISIBLE
                binding.groupCopy.visibility = View.VISIBLE
            } else if (msgStyle == AssistantMessageStyle.DAILY_SUMMARY.styleType ||
                msgStyle == AssistantMessageStyle.DAILY_RECIPE.styleType ||
                msgStyle == AssistantMessageStyle.MEAL_RECIPE.styleType ||
                msgStyle == AssistantMessageStyle.DAILY_SPORT.styleType ||
                msgStyle == AssistantMessageStyle.DRINK_INFO.styleType ||
                msgStyle == AssistantMessageStyle.CALORIE_INFO.styleType ||
                msgStyle == AssistantMessageStyle.USE_GUIDE.styleType ||
                msgStyle == AssistantMessageStyle.WEIGHT_INFO.styleType ||
                msgStyle == AssistantMessageStyle.DIET_PUNCH_SUMMARY_INFO.styleType ||
                msgStyle == AssistantMessageStyle.SPORT_PUNCH_SUMMARY_INFO.styleType ||
                msgStyle == AssistantMessageStyle.SETTING_AI_HOME.styleType ||
                msgStyle == AssistantMessageStyle.DIET_PUNCH_INFO.styleType ||
                msgStyle == AssistantMessageStyle.SPORT_PUNCH_INFO.styleType ||
                msgStyle == AssistantMessageStyle.DRINK_INFO_2.styleType ||
                msgStyle == AssistantMessageStyle.CHAT_INIT_2.styleType
            ) {
                //卡片消息，可以点赞点踩，不能复制
                binding.groupUseful.visibility = View.VISIBLE
                binding.groupUseless.visibility = View.VISIBLE
                binding.groupCopy.visibility = View.GONE
            } else if (msgStyle == AssistantMessageStyle.CHAT_INIT.styleType) {
                //初始化消息不能点赞和点踩，只能复制和删除
                binding.groupUseful.visibility = View.GONE
                binding.groupUseless.visibility = View.GONE
                binding.groupCopy.visibility = View.VISIBLE
            } else {
                binding.groupUseful.visibility = View.GONE
                binding.groupUseless.visibility = View.GONE
                binding.groupCopy.visibility = View.GONE
            }

            // Sent messages keep the result of the first pass, whatever useful holds.
            if (item.msgStyle == AssistantMessageStyle.SEND_MESSAGE.styleType) {
                // 发送消息，不做任何显示操作即可
            } else {
                // A useful value of 1 or 2 shows only the matching rating group, tinted,
                // regardless of what the style allowed; any other value keeps the first pass. For
                // example, a NORMAL_TEXT message with useful 2 ends with useless and copy visible
                // and useful hidden. A CHAT_INIT message with useful 1 shows the useful group even
                // though the first pass hid it.
                when (item.useful) {
                    1 -> {
                        binding.groupUseful.visibility = View.VISIBLE
                        binding.groupUseless.visibility = View.GONE
                        binding.tvMessageUseful.setTextColor(ResourceUtils.getColor(R.color.color_22A18A_80))
                    }

                    2 -> {
                        binding.groupUseful.visibility = View.GONE
                        binding.groupUseless.visibility = View.VISIBLE
                        binding.tvMessageUseless.setTextColor(ResourceUtils.getColor(R.color.color_BA6B53_80))
                    }
                }
            }
        }

        // Delete is wired for every style, as are the other three actions.
        val views = arrayOf<View>(
            binding.tvMessageUseful,
            binding.tvMessageUseless,
            binding.tvMessageCopy,
            binding.tvMessageDelete,
        )
        // Inside the block, this is the tapped view, which is compared against the bound views
        // below.
        views.batchViewOnClick {
            when (this) {
                binding.tvMessageUseful -> {
                    messageBean?.also { item ->
                        if (item.useful != 0) {
                            // A message that is already rated (useful not 0) cannot be rated
                            // again, so the repeat-feedback toast replaces the listener call.
                            ToastUtils.showToastWithIcon(
                                ResourceUtils.getString(R.string.assistant_chat_feedback_repeat),
                                false,
                                true,
                                0,
                                ResourceUtils.getDrawable(
                                    R.drawable.shape_assistant_toast,
                                    null
                                ))
                            // Returning from the lambda skips dismiss, so the dialog stays open
                            // after the toast.
                            return@batchViewOnClick
                        } else {
                            // The listener receives the bean and handles the rating; this dialog
                            // never changes useful itself.
                            listener?.onUsefulClick(item)
                        }
                    }
                    // Also reached when messageBean is null, in which case the tap only closes the
                    // dialog.
                    dismiss()
                }
                binding.tvMessageUseless -> {
                    messageBean?.also { item ->
                        if (item.useful != 0) {
                            ToastUtils.showToastWithIcon(
                                ResourceUtils.getString(R.string.assistant_chat_feedback_repeat),
                                false,
                                true,
                                0,
                                ResourceUtils.getDrawable(
                                    R.drawable.shape_assistant_toast,
                                    null
                                ))
                            // Same rule as the useful action: an existing rating of either kind
                            // blocks a new one.
                            return@batchViewOnClick
                        } else {
                            listener?.onUselessClick(item)
                        }
                    }
                    dismiss()
                }
                // Copy and delete skip the rating check and always dismiss after notifying the
                // listener.
                binding.tvMessageCopy -> {
                    messageBean?.also { item ->
                        listener?.onCopyClick(item)
                    }
                    dismiss()
                }
                binding.tvMessageDelete -> {
                    messageBean?.also { item ->
                        listener?.onDeleteClick(item)
                    }
                    dismiss()
                }
            }
        }

    }

}
