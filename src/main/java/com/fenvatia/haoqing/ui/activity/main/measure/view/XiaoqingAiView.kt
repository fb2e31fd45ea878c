/*
 * A ConstraintLayout that inflates its binding into itself and starts two endlessly looping PAG
 * animations, a ball and a long strip, loaded from assets. Both animations are stopped when the
 * view leaves the window. updateScale squeezes the long animation horizontally, hides or shifts
 * the ball, and resizes the gradient border and the round layout to the scaled width.
 * playOrPausePag2 pauses or resumes both animations together.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.logging.FileLogger
import com.fenvatia.haoqing.app.databinding.ViewXiaoqingAiBinding
import org.libpag.PAGFile

class XiaoqingAiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewXiaoqingAiBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * onFinishInflate runs when the view comes from XML, so that is when the animations start.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        playBallPag()
        playLongPag()
    }


    /**
     * Example: at scale 0.95 the offset is (1 - 0.95) * 5 = 0.25, and at exactly 1 the ball shifts
     * to -5. A scale above 1 leaves the current translation unchanged.
     */
    fun applyScaleTranslation(ball: View, scale: Float) {
        if (scale < 1f) {
            val offset = (1 - scale) * 5f
            ball.translationX = offset
        } else if (scale == 1f) {
            ball.translationX = -5f
        }
    }

    /**
     * 通过 scale 动态调整组件
     */
    fun updateScale(scale: Float) {

        // Below 0.9 the ball is hidden; otherwise it is shown and shifted for the scale.
        if (scale < 0.9f) {
            binding.pagBall.visibility = View.GONE
        } else {
            binding.pagBall.visibility = View.VISIBLE
            applyScaleTranslation(binding.pagBall, scale)
        }
        binding.pagView.scaleX = scale
        // scaleX does not change the layout width, so this is still the unscaled width, and it is
        // 0 before the first layout pass.
        val pagWidth = binding.pagView.width
        // Before layout there is no width to scale from, so only the scaleX change above takes
        // effect.
        if (pagWidth == 0) return
        // Example: a width of 300 at scale 0.9 gives 270, and both the border and the round layout
        // are set to that.
        val scalePagWidth = (pagWidth * scale).toInt()

        ConstraintSet().apply {
            clone(binding.clHaoqingAi)
            constrainWidth(binding.gradientBorder.id, scalePagWidth)

            applyTo(binding.clHaoqingAi)
        }
        // Cloning again picks up the border width applied just above, so the second apply keeps
        // it.
        ConstraintSet().apply {
            clone(binding.clHaoqingAi)
            constrainWidth(binding.roundConstraintLayout.id, scalePagWidth)

            applyTo(binding.clHaoqingAi)
        }
    }

    fun playBallPag() {
        binding.pagBall.composition = PAGFile.Load(context.assets, "pag/aiagent/pag_xiaoqing_ball.pag")
        // In PAG a repeat count of 0 loops the animation without end.
        binding.pagBall.repeatCount = 0
        binding.pagBall.play()
    }

    fun playLongPag() {
        binding.pagView.composition = PAGFile.Load(context.assets, "pag/aiagent/pag_xiaoqing_long.pag")
        binding.pagView.repeatCount = 0
        binding.pagView.play()
    }

    fun playOrPausePag2(play: Boolean) {
        FileLogger.debug("zhangsan", "playOrPausePag() play：$play，isPlaying：${binding.pagView.isPlaying}")
        if (play) {
            binding.pagView.play()
            binding.pagBall.play()
        } else {
            binding.pagView.pause()
            binding.pagBall.pause()
        }
    }

    /**
     * Stopping both animations here keeps them from running after the view is detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.pagView.stop()
        binding.pagBall.stop()
    }
    fun setRootOnClickListener(listener: OnClickListener) {
        binding.root.setOnClickListener(listener)
    }

    fun setXiaoqingAiName(name: String) {
        binding.tvName.text = name
    }

}
