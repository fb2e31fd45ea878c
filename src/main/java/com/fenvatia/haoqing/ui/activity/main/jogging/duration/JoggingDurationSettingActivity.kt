/*
 * Lets the user pick a jogging target in minutes, either from a two-column grid of presets or by
 * typing a custom number, and returns the choice to the caller. onCreate copies the intent value
 * into the mutable duration field and builds the preset list around it. It then wires the clicks
 * and the custom input. Grid taps and text edits both write duration and call refreshSelection, so
 * the highlighted preset follows that field. Confirm checks the value against 1..360, saves it
 * through the jogging service for the current user, and returns it under the extra key
 * createIntent uses.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.duration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.app.databinding.ActivityJoggingDurationSettingBinding
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingDurationBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.scale.R
import display.DensityUtil
import app.base.BaseViewModel
import decoration.GridSpacingItemDecoration
import app.jogging.adapter2.JoggingDurationAdapter
import app.registry.ServiceRegistry
import app.util7.KeyboardUtil
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.routing.WebViewNavigator

class JoggingDurationSettingActivity : BaseMvvmViewBindingActivity<BaseViewModel, ActivityJoggingDurationSettingBinding>() {

    private val userBase by lazy { loadCurrentUser() }
    /**
     * Falls back to 15 when the intent or its extra is missing, matching the field's default.
     */
    val initialDuration by lazy { readIntentDuration() }
    val adapter by lazy { createAdapter() }
    /**
     * Holds -1 when the custom text is blank or not a number, which the confirm check rejects as
     * below 1.
     */
    var duration = 15

    companion object {
        fun createIntent(context: Context, duration: Int): Intent =
            Intent(context, JoggingDurationSettingActivity::class.java).apply {
                putExtra("intent_key_jogging_duration", duration)
            }

        private fun createAdapter() = JoggingDurationAdapter()

        private fun loadCurrentUser() = UserInfoUtil.getInstance().currentUser

        private fun JoggingDurationSettingActivity.readIntentDuration(): Int {
            return intent?.getIntExtra("intent_key_jogging_duration", 15) ?: 15
        }

        /**
         * Only the two views registered in bindBatchClicks reach here, and the when has no branch
         * for anything else.
         */
        private fun handleBatchClick(self: JoggingDurationSettingActivity, v: View) {
            when (v) {
                self.binding.titleView.rightTextView -> WebViewNavigator.openMain(
                    self,
                    "https://knowledge.example/page/202510/20b1e98fa8e64c7f8da73e2e03d42cce.html"
                )
                self.binding.tvConfirm -> {
                    self.hideKeyboard()
                    // Same bounds as applyCustomInput: a typed 0 stops here with the minimum toast
                    // and 400 with the maximum one, so nothing is saved or returned.
                    if (self.duration < 1) {
                        self.showToast(R.string.jogging_custom_target_duration_min_toast)
                        return
                    }
                    if (self.duration > 360) {
                        self.showToast(R.string.jogging_custom_target_duration_max_toast)
                        return
                    }

                    // Stored before the result is set, so the value is persisted even if the
                    // caller ignores the result.
                    ServiceRegistry.instance.jogging.setJoggingDuration(self.userBase.userId, self.duration)
                    val intentData = Intent().apply {
                        putExtra("intent_key_jogging_duration", self.duration)
                    }
                    self.setResult(Activity.RESULT_OK, intentData)
                    self.finish()
                }
            }
        }

        private fun handleCustomFocusChange(
            self: JoggingDurationSettingActivity,
            view: View,
            hasFocus: Boolean
        ) {
            // The hint sits over the custom field; it hides while editing and returns on blur only
            // if nothing was typed.
            if (hasFocus) {
                self.binding.tvHint.visibility = View.GONE
            } else {
                self.binding.tvHint.visibility =
                    if (self.binding.etCustom.text.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        }

        private fun handleAdapterItemClick(
            self: JoggingDurationSettingActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            if (position < 0 || position >= self.adapter.data.size) {
                return
            }

            self.hideKeyboard()
            // Clearing fires the text watcher with an empty string, which sets duration to -1
            // without a toast; the lines below then overwrite it with the tapped preset, so this
            // order matters.
            self.binding.etCustom.text.clear()
            self.binding.etCustom.clearFocus()
            self.binding.tvHint.visibility = View.VISIBLE
            self.duration = self.adapter.data[position].minute
            self.binding.tvDuration.text = self.duration.toString()
            self.refreshSelection()
        }
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(binding.etCustom)
    }

    private fun bindBatchClicks() {
        batchViewOnClick(arrayOf<View>(binding.titleView.rightTextView, binding.tvConfirm), 500L) {
            handleBatchClick(this@JoggingDurationSettingActivity, this)
        }
    }

    private fun initCustomInput() {
        binding.etCustom.setOnFocusChangeListener { view, hasFocus ->
            handleCustomFocusChange(this, view, hasFocus)
        }

        binding.etCustom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Strip leading zeros without re-triggering this watcher
                if (text.length > 1 && text.startsWith("0")) {
                    // trimStart can empty an all-zero string, so "000" becomes "0" rather than
                    // blank, while "007" becomes "7".
                    val cleanText = text.trimStart('0').ifEmpty { "0" }
                    binding.etCustom.removeTextChangedListener(this)
                    binding.etCustom.setText(cleanText)
                    // setText moves the cursor, so it is put back after the cleaned text to keep
                    // typing at the end.
                    binding.etCustom.setSelection(cleanText.length)
                    binding.etCustom.addTextChangedListener(this)
                    // Called directly because the detached watcher never saw the cleaned text.
                    applyCustomInput(cleanText)
                } else {
                    applyCustomInput(s?.toString())
                }
            }
        })
    }

    private fun applyCustomInput(text: String?) {
        // Blank, non-numeric or overflowing text such as "99999999999" gives -1, which matches no
        // preset and clears the highlight.
        val newDuration = text?.toIntOrNull() ?: -1
        if (newDuration != duration) {
            duration = newDuration
            refreshSelection()
            // The big number only shows valid values, so typing 500 keeps the last valid number on
            // screen while duration holds 500.
            if (duration in 1..360) {
                binding.tvDuration.text = "$duration"
            }
        }
        // Blank text stays silent, but out-of-range text toasts on every keystroke, even when
        // duration did not change.
        if (!text.isNullOrBlank()) {
            if (newDuration < 1) {
                showToast(R.string.jogging_custom_target_duration_min_toast)
            }
            if (newDuration > 360) {
                showToast(R.string.jogging_custom_target_duration_max_toast)
            }
        }
    }

    private fun initView() {
        binding.tvDuration.applyTypeface(true)
        binding.rvDuration.layoutManager = GridLayoutManager(this, 2)
        // Skips adding spacing again if the list already has a decoration.
        if (binding.rvDuration.itemDecorationCount == 0) {
            binding.rvDuration.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    DensityUtil.dpToPx(7f),
                    false,
                    false,
                    true,
                    false
                )
            )
        }
        binding.rvDuration.adapter = adapter
        var hasDurationInList = false
        // Presets are 10, 15, …, 60 (11 values) plus 120; the flag records whether the starting
        // duration is one of them.
        val list = (10..60 step 5).map { minute ->
            if (minute == duration) {
                hasDurationInList = true
            }
            JoggingDurationBean(minute = minute, selected = minute == duration)
        }.toMutableList()

        list.add(JoggingDurationBean(minute = 120, selected = 120 == duration))
        hasDurationInList = hasDurationInList || 120 == duration

        adapter.setList(list)
        // A starting value such as 90 is not a preset, so it goes into the custom field with its
        // hint hidden. The watcher is attached later in onCreate, so this setText does not pass
        // through applyCustomInput.
        if (!hasDurationInList) {
            binding.etCustom.setText("$duration")
            binding.tvHint.visibility = View.GONE
        }
        binding.tvDuration.text = "$duration"
        adapter.setOnItemClickListener { adapter, view, position ->
            handleAdapterItemClick(this, adapter, view, position)
        }
    }

    /**
     * With a non-preset duration no item is selected; the whole grid is redrawn on each call.
     */
    fun refreshSelection() {
        adapter.data.forEach {
            it.selected = it.minute == duration
        }
        adapter.notifyDataSetChanged()
    }

    fun restoreDuration() {
        duration = initialDuration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // Must precede initView, which reads duration to mark the starting preset; initCustomInput
        // comes last so the custom-field setText in initView reaches no watcher.
        restoreDuration()
        initView()
        bindBatchClicks()
        initCustomInput()
    }
}
