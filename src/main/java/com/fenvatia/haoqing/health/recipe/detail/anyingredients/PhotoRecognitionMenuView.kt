/*
 * Switches one panel between three phases: capture buttons, a recognition progress bar, and a
 * result group. setPhase shows only the group that matches the phase and resets the bar and its
 * text. It then either starts a timed fill of the bar or stops any running animation. Taps on the
 * capture and gallery views go to one replaceable listener.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.databinding.ViewAnyIngredientsPhaseMenuBinding
import kotlin.math.min
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils

/**
 * 拍照/相册菜单，同时承载识别中进度状态与识别结果阶段。
 */
class PhotoRecognitionMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewAnyIngredientsPhaseMenuBinding =
        ViewAnyIngredientsPhaseMenuBinding.inflate(LayoutInflater.from(context), this)

    private var listener: PhotoSourceListener? = null

    private var progressIndex = 0

    /**
     * Loaded on first use. resetProgress shows its first entry, or no text if the array is empty.
     */
    private val progressTextArray: Array<String> by lazy {
        ResourceUtils.getStringArray2(R.array.health_recognition_progress)
    }
    private val animationDuration = 2000L
    private var progressAnimator: ValueAnimator? = null
    private var secondaryAnimator: ValueAnimator? = null

    init {
        // Both views share one click block whose receiver is the tapped view, so comparing
        // identity selects the callback. Nothing fires while no listener is set.
        arrayOf<View>(
            binding.ivAiRecognitionCaptureBtn,
            binding.tvAiRecognitionGallery
        ).batchViewOnClick {
            if (this == binding.ivAiRecognitionCaptureBtn) {
                listener?.onCapture(this)
            } else if (this == binding.tvAiRecognitionGallery) {
                listener?.onGallery(this)
            }
        }
    }

    fun setPhase(phase: PhotoRecognitionPhase) {
        binding.groupCapture.setVisibility(if (phase === PhotoRecognitionPhase.CAPTURE) VISIBLE else GONE)
        binding.groupRecognition.setVisibility(if (phase === PhotoRecognitionPhase.RECOGNITION) VISIBLE else GONE)
        binding.groupResult.setVisibility(if (phase === PhotoRecognitionPhase.RESULT) VISIBLE else GONE)
        // Runs on every phase change, so the bar always starts again from 0 of 100 before the
        // recognition animation begins.
        resetProgress()

        when (phase) {
            PhotoRecognitionPhase.CAPTURE -> {
                cancelAnimators()
            }

            PhotoRecognitionPhase.RECOGNITION -> {
                startProgressAnimation()
            }

            PhotoRecognitionPhase.RESULT -> {
                cancelAnimators()
            }
        }
    }

    /** 设置拍照/相册点击回调。 */
    fun setPhotoSourceListener(listener: PhotoSourceListener?) {
        this.listener = listener
    }

    /** 清除拍照/相册点击回调。 */
    fun clearListener() {
        listener = null
    }

    private fun resetProgress() {
        progressIndex = 0
        binding.tvRecognitionProgressTextTip.text = progressTextArray.getOrNull(0)
        binding.recognitionProgress.setMaxValue(100L).setProgressValue(0L).invalidate()
    }

    private fun startProgressAnimation() {
        // Stopping any earlier animator first keeps repeated RECOGNITION calls from running two
        // fills on the same bar.
        cancelAnimators()
        progressAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = animationDuration
            addUpdateListener { animation ->
                val value = animation.getAnimatedValue() as Float
                // Over 2000 ms the value rises from 0 to 100. toLong truncates, so 57.9 shows as
                // 57, and min caps the result at 100.
                binding.recognitionProgress.setProgressValue(min(value.toLong(), 100L)).invalidate()
            }
        }
        progressAnimator!!.start()
    }

    private fun cancelAnimators() {
        // Listeners are removed before cancel so that no callbacks reach the bar during or after
        // cancelling. The fields are then nulled so that the next start creates new animators.
        progressAnimator?.let { animator ->
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            animator.cancel()
        }
        progressAnimator = null

        secondaryAnimator?.let { animator ->
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            animator.cancel()
        }
        secondaryAnimator = null
    }
}
