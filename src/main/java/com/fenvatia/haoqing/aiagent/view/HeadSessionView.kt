/*
 * Inflates the session header layout into itself and wires its back, share and session buttons
 * once XML inflation finishes. Share and session taps go to an optional HeaderActionListener that
 * callers set and clear, while back finishes the hosting activity directly. The header also shows
 * a remaining-uses label and the session name, and plays a looping PAG animation of the assistant
 * avatar.
 */
package com.fenvatia.haoqing.aiagent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity
import com.fenvatia.haoqing.aiagent.databinding.ViewSessionHeadBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import org.libpag.PAGFile
import app.util7.ResourceUtils

/**
 * 会话页头部视图。
 */
class HeadSessionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSessionHeadBinding.inflate(LayoutInflater.from(context), this)

    interface HeaderActionListener {
        fun onShareClick()
        fun onSessionClick()
    }

    private var headerActionListener: HeaderActionListener? = null

    /**
     * onFinishInflate runs only when the view is built from XML. A header created in code gets no
     * click handlers or animation unless setupClickListeners runs some other way.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        playPagAnimation()
        // Inside the lambda, this is the clicked view, matched against the bound buttons.
        batchViewOnClick(binding.ivSession, binding.ivBack, binding.ivShare) {
            when (this) {
                binding.ivShare -> {
                    headerActionListener?.onShareClick()
                }

                binding.ivSession -> {
                    headerActionListener?.onSessionClick()
                }

                // Back uses a hard cast, so a host that is not AiAgentSessionActivity throws
                // ClassCastException.
                binding.ivBack -> {
                    (context as AiAgentSessionActivity).finish()
                }
            }
        }
    }

    fun setAvailableTimes(taskLimit: Int) {
        // A negative limit hides the label, but the text is formatted either way. For example, 0
        // shows the label and -1 hides it.
        binding.tvAvailableTimes.visibility = if (taskLimit < 0) GONE else VISIBLE
        binding.tvAvailableTimes.text =
            ResourceUtils.getFormattedString(R.string.ai_agent_available_times, taskLimit)
    }

    fun setHeaderActionListener(listener: HeaderActionListener?) {
        headerActionListener = listener
    }

    fun setSessionName(name: String) {
        binding.tvName.text = name
    }

    fun clearHeaderActionListener() {
        headerActionListener = null
    }

    fun playPagAnimation() {
        // 播放 AI 形象的 PAG 动画。
        binding.pagAiAgentName.setComposition(
            PAGFile.Load(context.assets, "pag/aiagent/pag_xiaoqing_ball.pag")
        )
        // A PAG repeat count of 0 makes the animation loop indefinitely.
        binding.pagAiAgentName.setRepeatCount(0)
        binding.pagAiAgentName.play()
    }
}
