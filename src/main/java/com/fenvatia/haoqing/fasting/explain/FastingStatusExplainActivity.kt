/*
 * Shows a snapping list of fasting status descriptions and, below it, the details of whichever
 * item is centred. The view model's status list fills the adapter, and after a short delay the
 * screen scrolls to the index passed in the intent and selects it. Taps and idle snaps both end in
 * selectStatus, which moves the selection flag from the previous item to the new one, tracks it in
 * selectedPosition and refreshes the detail texts.
 */
package com.fenvatia.haoqing.fasting.explain

import android.os.Bundle

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import app.date.DensityUtils
import androidx.core.content.ContextCompat
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.constant.FastingStatusDescription
import com.fenvatia.haoqing.fasting.databinding.ActivityFastingStatusExplainBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.view.center.CenterOffsetLayoutManager

import fasting.explain.FastingStatusExplainAdapter
import fasting.explain.FastingStatusExplainViewModel

@Route(path = "/fasting/explain/FastingStatusExplainActivity")
class FastingStatusExplainActivity : BaseMvvmViewBindingActivity<FastingStatusExplainViewModel, ActivityFastingStatusExplainBinding>() {

    /**
     * Stage to open on, read once from the intent. It falls back to 0 when the intent or the extra
     * is absent and is range-checked against the loaded list before use.
     */
    private val statusIndex by lazy { intent?.getIntExtra("KEY_FASTING_STATUS_INDEX", 0) ?: 0 }
    val adapter by lazy { FastingStatusExplainAdapter() }
    /**
     * Adapter position currently flagged as selected. A value of -1 means none yet, so the first
     * selectStatus call has nothing to clear.
     */
    private var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)
        window?.navigationBarColor = ContextCompat.getColor(this, com.fenvatia.haoqing.base.view.R.color.color_F4F6FA)

        binding.rvFastingStatus.adapter = adapter
        binding.rvFastingStatus.layoutManager = CenterOffsetLayoutManager(this)
        binding.rvFastingStatus.addItemDecoration(FastingStatusPhaseItemDecoration(DensityUtils.dpToPx(application, 20f)))

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvFastingStatus)

        // A tap only scrolls. Selection follows once the scroll settles and the idle listener
        // picks up the snapped view.
        adapter.setOnItemClickListener { _, _, position ->
            binding.rvFastingStatus.smoothScrollToPosition(position)
        }

        binding.rvFastingStatus.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acting only on idle waits for the snap helper to finish settling, so the view it
                // reports is the final centred one and not one passed mid-fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        val snapView = snapHelper.findSnapView(layoutManager)
                        if (snapView != null) {
                            val position = layoutManager.getPosition(snapView)
                            selectStatus(position)
                        }
                    }
                }
            }
        })

        // Each emission replaces the adapter contents before the delayed scroll, so the positions
        // used below refer to the new list.
        observe(this, vm.getStatusList()) { statusList ->
            adapter.setList(statusList)

            // The 200 ms post lets the new items be laid out before scrolling. The isFinishing
            // check stops the work if the activity is already closing.
            binding.rvFastingStatus.postDelayed({
                if (!isFinishing) {
                    // Example: index 7 with a 5-item list is out of range, so position 0 is used
                    // instead.
                    val targetPosition = if (statusIndex in statusList.indices) statusIndex else 0
                    binding.rvFastingStatus.smoothScrollToPosition(targetPosition)
                    // Already centred (the first stage), the list does not scroll and no idle snap selects it.
                    selectStatus(targetPosition)
                    showReferences()
                }
            }, 200)
        }

        vm.loadStatuses()
    }

    /**
     * Clears the old item with a false payload, then sets the new one with a true payload and
     * shows its texts. Repeating the current position does nothing, and a position with no item
     * leaves selectedPosition unchanged.
     */
    fun selectStatus(position: Int) {
        if (selectedPosition != position) {
            if (selectedPosition >= 0) {
                adapter.getItemOrNull(selectedPosition)?.let {
                    it.select = false
                    adapter.notifyItemChanged(selectedPosition, false)
                }
            }

            adapter.getItemOrNull(position)?.let {
                it.select = true
                adapter.notifyItemChanged(position, true)
                selectedPosition = position

                // An item without a status is still selected but leaves the previous detail texts
                // on screen.
                it.status?.let { status ->
                    showStatusDescription(status)
                }
            }
        }
    }

    fun showStatusDescription(status: FastingStatusDescription) {
        // Skipped while finishing, because this can run from the delayed post after the activity
        // starts closing.
        if (isFinishing) return
        binding.tvFastingStatusDuration.setText(status.duration)
        binding.tvFastingStatusStage.setText(status.stage)
        binding.tvFastingStatusPhysiology.setText(status.physiology)
        binding.tvFastingStatusHormone.setText(status.hormone)
        binding.tvFastingStatusSensation.setText(status.sensation)
        binding.tvFastingStatusAttention.setText(status.attention)
    }

    fun showReferences() {
        // Joins the reference strings one per line into a single text view.
        val referencesArray = resources.getStringArray(R.array.fasting_status_references_content)
        val joinedText = referencesArray.joinToString("\n")
        binding.tvFastingStatusReferences.text = joinedText
    }
}
