/*
 * Lets the user choose a jogging cadence in bpm from a grid of presets, three shortcut buttons or
 * a free numeric field, then returns it to the caller. The mutable bpm field is the shared state.
 * Every input path writes it, then calls updateButtonStates and refreshSelection so the buttons
 * and the grid match it. onCreate loads the incoming value before initView, because the grid's
 * initial selection and the custom-field prefill both read bpm. Confirm checks the range, stores
 * the value for the current user through the jogging service, and finishes with RESULT_OK carrying
 * the value.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.bpm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseViewModel
import decoration.GridSpacingItemDecoration
import display.DensityUtil
import app.jogging.adapter.JoggingBpmAdapter
import app.registry.ServiceRegistry
import app.routing.WebViewNavigator
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.KeyboardUtil
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.app.databinding.ActivityJoggingBpmSettingBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingBpmBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.scale.R

class JoggingBpmSettingActivity : BaseMvvmViewBindingActivity<BaseViewModel, ActivityJoggingBpmSettingBinding>() {

    /**
     * Holds -1 while the custom field is empty or holds no parseable number, so nothing is
     * selected then.
     */
    var bpm: Int = 150
    /**
     * The user is loaded on first access, which in this class happens only when a valid value is
     * confirmed.
     */
    private val userBaseLazy = lazy { loadUserBase() }
    private val userBase by userBaseLazy
    private val initialBpmLazy = lazy { readBpmFromIntent() }
    val initialBpm by initialBpmLazy

    private val adapterLazy = lazy { createAdapter() }
    val adapter by adapterLazy

    companion object {
        /**
         * Builds the launch intent; the confirm branch uses the same extra key to put the result
         * back.
         */
        fun create(context: Context, bpm: Int): Intent {
            return Intent(context, JoggingBpmSettingActivity::class.java).apply {
                putExtra("intent_key_jogging_bpm", bpm)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        loadInitialBpm()
        initView()
        bindClickListeners()
        bindInputListeners()
        updateButtonStates()
    }

    fun loadInitialBpm() {
        bpm = initialBpm
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(binding.etCustom)
    }

    private fun initView() {
        binding.rvBpm.layoutManager = GridLayoutManager(this, 4)
        // The guard stops the spacing decoration from being added a second time if initView runs
        // again on the same RecyclerView.
        if (binding.rvBpm.itemDecorationCount == 0) {
            binding.rvBpm.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtil.dp2px(5f),
                    false,
                    false,
                    true,
                    false
                )
            )
        }
        binding.rvBpm.adapter = adapter

        // This yields 12 items (90, 100, …, 200), so only multiples of ten in that range can start
        // selected. An incoming 155 matches none and goes to the custom field instead.
        val bpmList = (90..200 step 10).map { bpmValue ->
            JoggingBpmBean(
                bpm = bpmValue,
                selected = bpmValue == this@JoggingBpmSettingActivity.bpm
            )
        }
        val hasSelection = bpmList.any { it.selected }
        adapter.setList(bpmList)

        // A value outside the preset list is shown in the custom input field
        if (!hasSelection) {
            // This runs before bindInputListeners adds the watcher, so the prefill does not go
            // through onCustomInputChanged.
            binding.etCustom.setText(bpm.toString())
            binding.tvHint.visibility = View.GONE
        }

        // Clearing the field fires the watcher with empty text, which sets bpm to -1. The
        // assignment on the following lines must therefore come after the clear to win.
        adapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < adapter.data.size) {
                hideKeyboard()
                binding.etCustom.text.clear()
                binding.etCustom.clearFocus()
                binding.tvHint.visibility = View.VISIBLE
                bpm = adapter.data[position].bpm
                updateButtonStates()
                refreshSelection()
            }
        }
    }

    private fun bindClickListeners() {
        batchViewOnClick(
            arrayOf(
                binding.titleView.rightTextView,
                binding.tvConfirm,
                binding.tvBpm150,
                binding.tvBpm180,
                binding.tvBpm200
            ),
            500L
        ) {
            // Inside this block the receiver is the clicked view, which is matched against each
            // bound view by equality.
            when (this) {
                binding.titleView.rightTextView -> WebViewNavigator.openMain(
                    this@JoggingBpmSettingActivity,
                    "https://knowledge.example/page/202510/20b1e98fa8e64c7f8da73e2e03d42cce.html"
                )
                binding.tvBpm150 -> selectBpm(150)
                binding.tvBpm180 -> selectBpm(180)
                binding.tvBpm200 -> selectBpm(200)
                binding.tvConfirm -> {
                    hideKeyboard()
                    // The range is inclusive. Empty or invalid input (-1), 0 or 301 shows the
                    // toast and leaves the screen open.
                    if (bpm !in 50..300) {
                        showToast(R.string.jogging_custom_stride_rate_toast)
                        return@batchViewOnClick
                    }
                    ServiceRegistry.getInstance().getJogging().setJoggingBpm(userBase.userId, bpm)
                    val resultIntent = Intent()
                    resultIntent.putExtra("intent_key_jogging_bpm", bpm)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    }

    private fun bindInputListeners() {
        // The hint is hidden while the field has focus, and after focus is lost it reappears only
        // if the field is blank.
        binding.etCustom.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvHint.visibility = View.GONE
                return@setOnFocusChangeListener
            }
            binding.tvHint.visibility =
                if (binding.etCustom.text.isNullOrBlank()) View.VISIBLE else View.GONE
        }

        binding.etCustom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString().orEmpty()
                // Strip leading zeros without re-triggering this watcher
                if (input.length > 1 && input.startsWith("0")) {
                    val trimmed = input.trimStart('0').ifEmpty { "0" }
                    binding.etCustom.removeTextChangedListener(this)
                    binding.etCustom.setText(trimmed)
                    binding.etCustom.setSelection(trimmed.length)
                    binding.etCustom.addTextChangedListener(this)
                    onCustomInputChanged(trimmed)
                    return
                }
                onCustomInputChanged(s?.toString())
            }
        })
    }

    fun onCustomInputChanged(value: String?) {
        // Empty, non-numeric or Int-overflowing text maps to -1, which matches no preset and
        // clears every selection.
        val num = value?.toIntOrNull() ?: -1
        // An unchanged value skips the redundant rebind of the buttons and the grid.
        if (num != bpm) {
            bpm = num
            updateButtonStates()
            refreshSelection()
        }
    }

    fun refreshSelection() {
        // The selected flags on the adapter's own items are changed in place, then the whole list
        // is rebound.
        adapter.data.forEach { it.selected = it.bpm == bpm }
        adapter.notifyDataSetChanged()
    }

    fun updateButtonStates() {
        binding.tvBpm150.isSelected = (bpm == 150)
        binding.tvBpm180.isSelected = (bpm == 180)
        binding.tvBpm200.isSelected = (bpm == 200)
    }

    /**
     * Follows the same order as a grid click: the clear fires the watcher, which sets -1, before
     * the chosen value is assigned.
     */
    fun selectBpm(value: Int) {
        hideKeyboard()
        binding.etCustom.text.clear()
        binding.etCustom.clearFocus()
        binding.tvHint.visibility = View.VISIBLE
        bpm = value
        updateButtonStates()
        refreshSelection()
    }

    /**
     * Falls back to 150 when the extra is missing.
     */
    private fun readBpmFromIntent(): Int = intent?.getIntExtra("intent_key_jogging_bpm", 150) ?: 150

    private fun loadUserBase(): UserBase = UserInfoUtil.getInstance().getCurrentUser()

    private fun createAdapter(): JoggingBpmAdapter = JoggingBpmAdapter()
}
