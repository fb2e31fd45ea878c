/*
 * A camera overlay menu whose setPhase shows one of three view groups. It routes taps on four
 * controls to a CameraActionListener. During RECOGNITION, two ValueAnimators share 3 seconds: one
 * fills a progress bar that is capped at 99, the other steps through tip strings. RESULT loads the
 * list stored by setMealTypeList into a centre-snapping horizontal picker and scrolls to the first
 * pre-flagged item. When scrolling settles, the snapped item becomes selected and a haptic pulse
 * fires. setMealTypeList must come before setPhase(RESULT), because only setPhase hands the list
 * to the adapter.
 */
package com.fenvatia.haoqing.health.airecognition.menu

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.meal.HealthAIRecognitionMealTypeBean
import com.fenvatia.haoqing.health.databinding.ViewRecognitionPhaseMenuBinding
import com.fenvatia.haoqing.ui.view.center.CenterOffsetLayoutManager
import camera.CameraActionListener
import camera.MealTypePickerAdapter
import androidx.recyclerview.widget.LinearSnapHelper as CenterSnapHelper
import recycler.SpacingItemDecoration
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import display.DensityUtil

class RecognitionMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent. updateCaptureButtonPosition clones
     * constraints from this layout and expects the capture button to be constrained inside it.
     */
    private val binding = ViewRecognitionPhaseMenuBinding.inflate(LayoutInflater.from(context), this)

    private var currentPhase = RecognitionPhase.CAPTURE

    private val mealTypeAdapter: MealTypePickerAdapter by lazy {
        MealTypePickerAdapter()
    }

    private val progressTextArray: Array<String> by lazy {
        ResourceUtils.getStringArray2(R.array.health_recognition_progress)
    }
    /**
     * Holds the adapter position of the highlighted meal type, where -1 means none. setPhase
     * resets it, so the next settled scroll always runs the selection logic again.
     */
    private var selectedIndex = -1

    // 餐数据
    private val mealTypeList = arrayListOf<HealthAIRecognitionMealTypeBean>()

    // 耗时
    private val animationDuration = 3000L

    // Haptic feedback flags; the global setting can only be ignored below API 33
    private val hapticType =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING else HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING

    private var progressIndex = 0
    private var progressAnimator: ValueAnimator? = null
    private var textAnimator: ValueAnimator? = null

    private var listener: CameraActionListener? = null

    /**
     * The float 0–100 is truncated and capped at 99, so the bar never reads full from the
     * animation. For example, 99.7 and 100 both show 99.
     */
    private fun updateProgress(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding.recognitionProgress.setProgressValue(value.toLong().coerceAtMost(99L)).invalidate()
    }

    /**
     * The animated Int indexes the tip array, and getOrNull yields null text instead of throwing
     * for an index outside it.
     */
    private fun updateProgressText(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        binding.tvRecognitionProgressTextTip.text = progressTextArray.getOrNull(value)
    }

    /**
     * Matches the clicked view by equality against the four bound controls. Any other view is
     * ignored, and nothing is sent while no listener is set.
     */
    private fun handleActionClick(view: View) {
        when (view) {
            binding.ivAiRecognitionCaptureBtn -> {
                listener?.onCapture(view)
            }

            binding.tvAiRecognitionGallery -> {
                listener?.onGallery(view)
            }

            binding.viewAiRecognitionAdjust -> {
                listener?.onAdjustPercent(view)
            }

            binding.viewAiRecognitionConfirm -> {
                listener?.onRecord(view)
            }
        }
    }

    init {
        batchViewOnClick(
            binding.ivAiRecognitionCaptureBtn,
            binding.tvAiRecognitionGallery,
            binding.viewAiRecognitionAdjust,
            binding.viewAiRecognitionConfirm
        ) {
            // Inside the lambda, the receiver is the clicked view, and it is passed straight on.
            handleActionClick(this)
        }

        setupMealTypeList()
    }

    fun setListener(listener: CameraActionListener?) {
        this.listener = listener
    }

    /**
     * Any running pair is stopped first, so repeated RECOGNITION calls never leave two animators
     * writing the same views.
     */
    private fun startProgressAnimation() {
        stopProgressAnimation()
        progressAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = animationDuration
            addUpdateListener {
                updateProgress(it)
            }
        }

        // With four tips, the index sweeps 0 to 3 across the same 3000 ms as the bar. The steps
        // are not evenly timed, because the default interpolator eases in and out.
        textAnimator = ValueAnimator.ofInt(0, progressTextArray.size - 1).apply {
            duration = animationDuration
            addUpdateListener {
                updateProgressText(it)
            }
        }

        progressAnimator?.start()
        textAnimator?.start()
    }

    /**
     * Update listeners are removed before cancel, so no late frame writes to the views. The
     * trailing apply clears each field even when it was already null.
     */
    private fun stopProgressAnimation() {
        progressAnimator?.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }.apply { progressAnimator = null }
        textAnimator?.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }.apply { textAnimator = null }
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Clears both vertical constraints of the capture button and reattaches it to the parent's
     * bottom or top. The margins are set after applyTo, because applyTo rewrites the layout params
     * from the cloned set. setMargins also zeroes the horizontal margins and the opposite vertical
     * one.
     */
    fun updateCaptureButtonPosition(isBottom: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        val marginBottom = DensityUtil.dpToPx(30f)
        if (isBottom) {
            with(R.id.iv_ai_recognition_capture_btn) {
                constraintSet.clear(this, ConstraintSet.BOTTOM)
                constraintSet.clear(this, ConstraintSet.TOP)
                constraintSet.connect(
                    this,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
        } else {
            with(R.id.iv_ai_recognition_capture_btn) {
                constraintSet.clear(this, ConstraintSet.BOTTOM)
                constraintSet.clear(this, ConstraintSet.TOP)
                constraintSet.connect(
                    this,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            }
        }
        constraintSet.applyTo(this)
        val layoutParams =
            binding.ivAiRecognitionCaptureBtn.layoutParams as ViewGroup.MarginLayoutParams
        if (isBottom) {
            layoutParams.setMargins(0, 0, 0, marginBottom)
        } else {
            layoutParams.setMargins(0, marginBottom, 0, 0)
        }
        binding.ivAiRecognitionCaptureBtn.layoutParams = layoutParams
    }

    /**
     * Every call shows exactly one group, rewinds the progress display and forgets the highlighted
     * position before doing the phase-specific work.
     */
    fun setPhase(phase: RecognitionPhase) {
        binding.groupCapture.isVisible = phase == RecognitionPhase.CAPTURE
        binding.groupRecognition.isVisible = phase == RecognitionPhase.RECOGNITION
        binding.groupResult.isVisible = phase == RecognitionPhase.RESULT

        resetProgress()
        selectedIndex = -1

        when (phase) {
            RecognitionPhase.CAPTURE -> {
                stopProgressAnimation()
            }

            RecognitionPhase.RECOGNITION -> {
                startProgressAnimation()
            }

            RecognitionPhase.RESULT -> {
                stopProgressAnimation() // 选中列表
                mealTypeAdapter.setList(mealTypeList)
                val index = findSelectedIndex(mealTypeList)

                // The scroll is posted 200 ms later, so it runs after the adapter has received the
                // new list. When it settles, the scroll listener performs the selection.
                binding.rvMealType.postDelayed({
                    scrollToMealType(index)
                }, 200)
            }
        }
    }

    /**
     * Copies the entries into this view's own list. The picker only shows them on the next
     * setPhase(RESULT).
     */
    fun setMealTypeList(mealTypeList: List<HealthAIRecognitionMealTypeBean>) {
        this.mealTypeList.clear()
        this.mealTypeList += mealTypeList
    }

    private fun findSelectedIndex(list: List<HealthAIRecognitionMealTypeBean>): Int {
        // Returns the first item flagged selected, or 0. For example, flags [false, true, true]
        // give 1, and all false or an empty list give 0.
        return list.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: 0
    }

    private fun setupMealTypeList() {
        binding.rvMealType.apply {
            adapter = mealTypeAdapter
            layoutManager = CenterOffsetLayoutManager(this@RecognitionMenuView.context, RecyclerView.HORIZONTAL, false)
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(0))
            }
            val snapHelper = CenterSnapHelper()
            // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so any
            // existing one is cleared first.
            setOnFlingListener(null)
            snapHelper.attachToRecyclerView(this)

            // A tap only scrolls the item to the centre. Selection waits until the scroll goes
            // idle.
            mealTypeAdapter.setOnItemClickListener { _, _, position ->
                smoothScrollToPosition(position)
            }

            addOnScrollListener(SnapHapticScrollListener(snapHelper))
        }
    }

    /**
     * 重置进度
     */
    private fun resetProgress() {
        progressIndex = 0
        binding.tvRecognitionProgressTextTip.text = progressTextArray.getOrNull(progressIndex)
        // The maximum is 100 to match the 0–100 range of the progress animator.
        binding.recognitionProgress.setMaxValue(100).setProgressValue(0).invalidate()
    }

    private fun scrollToMealType(index: Int) {
        // An out-of-range index falls back to 0, for example when the list is empty.
        val safeIndex = if (index in mealTypeList.indices) index else 0
        binding.rvMealType.smoothScrollToPosition(safeIndex)
    }

    private fun selectMealType(index: Int) {
        // Moves the highlight from the old position to the new one. For example, going from 2 to 4
        // clears item 2, sets item 4 and stores 4. Each change is sent as a payload to
        // notifyItemChanged.
        if (selectedIndex == index) return
        if (selectedIndex >= 0) {
            mealTypeAdapter.getItemOrNull(selectedIndex)?.let {
                it.selected = false
                mealTypeAdapter.notifyItemChanged(selectedIndex, false)
            }
        }
        mealTypeAdapter.getItemOrNull(index)?.let {
            // Items that already arrive flagged selected in the data do not trigger
            // onMealTypeSelect when they are snapped to.
            if (!it.selected) {
                // 之前未选中, 当前是选中的状态, 需要回调
                listener?.onMealTypeSelect(it.mealType)
            }
            it.selected = true
            mealTypeAdapter.notifyItemChanged(index, true)
            selectedIndex = index
        }
    }

    /**
     * 吸附 + 震动
     */
    inner class SnapHapticScrollListener(private val snapHelper: CenterSnapHelper) :
        RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Acts only once scrolling has stopped. The snap helper's view nearest the centre gets
            // the haptic pulse, and its adapter position is selected.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager ?: return
                val snapView = snapHelper.findSnapView(layoutManager)
                if (snapView != null) {
                    snapView.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        hapticType
                    )
                    val position = layoutManager.getPosition(snapView)
                    selectMealType(position)
                }
            }
        }
    }

}
