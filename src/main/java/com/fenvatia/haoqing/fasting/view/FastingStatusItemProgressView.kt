/*
 * A ConstraintLayout with rounded corners that shows one fasting status, either as a static image
 * or as a progress indicator plus a PAG animation. RoundCornerHelper is wired into construction,
 * layout and drawing. showNormalStatus loads the animation from the bean's asset path and leaves
 * it stopped and hidden. showProgressStatus then reveals and plays whatever composition was last
 * loaded.
 */
package com.fenvatia.haoqing.fasting.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.constant.FastingStatusDescription
import com.fenvatia.haoqing.fasting.databinding.ViewFastingStatusItemProgressBinding
import org.libpag.PAGFile
import ui.layout.RoundCornerHelper
import ui.layout.ViewLayoutListener

class FastingStatusItemProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), ViewLayoutListener {

    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding: ViewFastingStatusItemProgressBinding = ViewFastingStatusItemProgressBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var generalRoundViewImpl: RoundCornerHelper

    init {
        // The helper is lateinit, so it is created here in init, before any onLayout or
        // dispatchDraw call can reach it.
        initRoundView(this, context, attributeSet)
    }

    /**
     * 圆角处理包裹父类的绘制
     */
    override fun dispatchDraw(canvas: Canvas) {
        // The helper draws both before and after the children, so its corner drawing surrounds
        // their output.
        generalRoundViewImpl.drawOverlay(canvas)
        super.dispatchDraw(canvas)
        generalRoundViewImpl.draw(canvas)
    }

    /**
     * 圆角
     */
    private fun initRoundView(view: View, context: Context, attrs: AttributeSet?) {
        // The corner radius is read from the corner_radius attribute of this view's own styleable.
        generalRoundViewImpl = RoundCornerHelper(
            view, context, attrs,
            R.styleable.FastingStatusItemProgressView,
            R.styleable.FastingStatusItemProgressView_corner_radius
        )
    }

    fun showNormalStatus(bean: FastingStatusDescription?) {
        // A null bean changes nothing and keeps whatever status was shown before.
        bean?.let {
            binding.ivFatingStatus.setImageResource(bean.normalStatusImg)
            binding.ivFatingStatus.visibility = View.VISIBLE

            binding.progressFastingStatus.visibility = View.GONE
            binding.pagFatingStatus.visibility = View.GONE
            val pagFile: PAGFile? = PAGFile.Load(AppContextHolder.getContext().assets, bean.pagStatus)
            binding.pagFatingStatus.composition = pagFile
            // In libpag a repeat count of 0 makes the animation loop without end once it is
            // played.
            binding.pagFatingStatus.setRepeatCount(0)
            // The animation is stopped so it stays idle while hidden, until showProgressStatus
            // calls play.
            binding.pagFatingStatus.stop()
        }
    }

    fun showProgressStatus(bean: FastingStatusDescription?) {
        bean?.let {
            binding.progressFastingStatus.setDuration(100L).setInterval(100L).start()
            binding.ivFatingStatus.setImageResource(bean.normalStatusImg)
            binding.progressFastingStatus.visibility = View.VISIBLE
            binding.pagFatingStatus.visibility = View.VISIBLE

            binding.ivFatingStatus.visibility = View.GONE
            binding.pagFatingStatus.play()
        }
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The helper runs after super, so it sees the bounds that were just laid out.
        generalRoundViewImpl.onLayout(changed, left, top, right, bottom)
    }

    override fun setCornerRadius(radius: Float) {
        generalRoundViewImpl.setCornerRadius(radius)
    }
}
