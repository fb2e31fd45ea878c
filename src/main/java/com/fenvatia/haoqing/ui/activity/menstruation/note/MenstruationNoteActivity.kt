/*
 * Lets the user record, for one date taken from the launching intent, a set of moods, a set of
 * body reactions and a free-text feeling, starting from an existing note when one is passed in.
 * The date and optional note go to the view model, whose observed data then fills two selectable
 * grids and the text box. Taps flip each item's selected flag in place and refresh the save
 * button. Saving joins the selected feeling ids into comma-separated strings and hands them, with
 * the trimmed text, to the view model. Whenever the view model emits a note, the activity returns
 * it as its result and closes; deleting goes through a confirmation dialog first.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.note

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.date.DateUtils2
import app.date.DensityUtils
import app.dialog2.BottomTipDialog
import app.dialog2.ConfirmCallback
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.menstruation.R
import com.fenvatia.haoqing.menstruation.databinding.ActivityMenstruationNoteBinding
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.view.CustomTitleView
import decoration.GridSpacingItemDecoration
import menstruation.feeling.MenstruationBodyFeelingAdapter
import menstruation.feeling.MenstruationMoodFeelingAdapter
import menstruation.feeling.MenstruationNoteViewModel
import java.util.Date

/**
 * 经期笔记页面：记录心情、身体反应和当天感受
 */
class MenstruationNoteActivity : BaseMvvmViewBindingActivity<MenstruationNoteViewModel, ActivityMenstruationNoteBinding>() {

    /**
     * Date in seconds: the current time is used both when the extra is absent (the default value
     * of getIntExtra) and when the intent itself is null (the elvis branch).
     */
    private val dateTimestamp: Int by lazy {
        intent?.getIntExtra("KEY_FEELING_NOTE_DATE_TIMESTAMP", DateUtils2.toSeconds(Date()))
            ?: DateUtils2.toSeconds(Date())
    }
    /**
     * The safe cast yields null when the extra is missing or is not a MenstruationNoteBean, so
     * loadNote must accept a null note.
     */
    private val noteBean: MenstruationNoteBean? by lazy {
        intent?.getSerializableExtra("KEY_FEELING_NOTE_INFO_BEAN") as? MenstruationNoteBean
    }

    private val moodAdapter: MenstruationMoodFeelingAdapter by lazy { MenstruationMoodFeelingAdapter() }
    private val bodyAdapter: MenstruationBodyFeelingAdapter by lazy { MenstruationBodyFeelingAdapter() }

    private var noteDialog: BottomTipDialog? = null

    /**
     * Order matters: initView attaches the adapters and the text watcher before initData registers
     * observers and triggers loadNote, so the first data lands in ready views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        bindClickListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        StatusBarUtils.setFullScreenTransparent(this, true)

        // 心情
        binding.rvMenstruationMoodFeeling.layoutManager = GridLayoutManager(this, 5)
        binding.rvMenstruationMoodFeeling.addItemDecoration(
            GridSpacingItemDecoration(5, DensityUtils.dp2px(application, 20f), false, false, true, false)
        )
        binding.rvMenstruationMoodFeeling.adapter = moodAdapter
        // The selected flag is changed on the adapter's own item object, and the new value is sent
        // as a partial-update payload. updateSaveButton reads that same adapter data straight
        // away.
        moodAdapter.setOnItemClickListener { _, _, position ->
            val item = moodAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            item.select = !item.select
            moodAdapter.notifyItemChanged(position, item.select)
            updateSaveButton()
        }

        // 身体反应
        binding.rvMenstruationBodyFeeling.layoutManager = GridLayoutManager(this, 4)
        binding.rvMenstruationBodyFeeling.addItemDecoration(
            GridSpacingItemDecoration(4, DensityUtils.dp2px(application, 8f), false, false, true, false)
        )
        binding.rvMenstruationBodyFeeling.adapter = bodyAdapter
        bodyAdapter.setOnItemClickListener { _, _, position ->
            val item = bodyAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            item.select = !item.select
            bodyAdapter.notifyItemChanged(position, item.select)
            updateSaveButton()
        }

        binding.etMenstruationDayFeeling.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // For example, 37 characters show "37/100" in the theme colour; the pink colour
            // appears only at exactly 100 characters.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.tvMenstruationDayFeelingTip.text = "$length/100"
                val colorRes = if (length == 100) R.color.color_FF85B2 else com.fenvatia.haoqing.res.common.R.color.theme_text_color_60
                binding.tvMenstruationDayFeelingTip.setTextColor(ContextCompat.getColor(application, colorRes))
                updateSaveButton()
            }
        })
    }

    private fun initData() {
        observe(this, vm.getHasNote()) { hasNote ->
            binding.title.setRightShowMode(if (hasNote) CustomTitleView.MODE_RIGHT_IMAGE else CustomTitleView.MODE_NONE)
        }
        observe(this, vm.getMoodItems()) { moodList ->
            moodAdapter.setList(moodList)
        }
        observe(this, vm.getBodyFeelItems()) { bodyList ->
            bodyAdapter.setList(bodyList)
        }
        // setText fires afterTextChanged, so loading a saved feeling also refreshes the counter
        // and the save button state.
        observe(this, vm.getPerception()) { feeling ->
            binding.etMenstruationDayFeeling.setText(feeling)
        }
        // Any emission from getNote ends the screen, returning the bean under
        // RESULT_FEELING_NOTE_INFO_BEAN with RESULT_OK.
        observe(this, vm.getNote()) { resultNoteInfoBean ->
            val result = Intent()
            result.putExtra("RESULT_FEELING_NOTE_INFO_BEAN", resultNoteInfoBean)
            setResult(RESULT_OK, result)
            finish()
        }

        // Called after all observers are registered, so none of the loaded values are missed.
        vm.loadNote(dateTimestamp, noteBean)
    }

    private fun bindClickListeners() {
        // The lambda receives the clicked view as its receiver, which the when block compares
        // against the two bound views.
        batchViewOnClick(binding.title.rightImgMore, binding.tvSaveAction) {
            when (this) {
                binding.title.rightImgMore -> showDeleteDialog()
                binding.tvSaveAction -> {
                    // For example, selected items with ids 2 and 5 become "2,5", and no selection
                    // gives an empty string.
                    val selectedIdsMoodId = moodAdapter.data
                        .filter { it.select }
                        .joinToString(",") { item -> "${item.feeling.id}" }
                    val selectedIdsBodyId = bodyAdapter.data
                        .filter { it.select }
                        .joinToString(",") { item -> "${item.feeling.id}" }
                    val text = binding.etMenstruationDayFeeling.text.toString().trim()
                    vm.saveNote(dateTimestamp, selectedIdsMoodId, selectedIdsBodyId, text)
                }
            }
        }
    }

    /**
     * Saving is enabled when any mood or body item is selected or the trimmed text is non-empty.
     * For example, text made only of spaces with nothing selected leaves the button disabled at
     * 0.3 alpha.
     */
    private fun updateSaveButton() {
        val selectedIdsMoodId = moodAdapter.data.filter { it.select }.joinToString(",") { item -> "${item.feeling.id}" }
        val selectedIdsBodyId = bodyAdapter.data.filter { it.select }.joinToString(",") { item -> "${item.feeling.id}" }
        val dayFeeling = binding.etMenstruationDayFeeling.text.toString().trim()
        val enabled = selectedIdsMoodId.isNotBlank() || selectedIdsBodyId.isNotBlank() || dayFeeling.isNotBlank()
        binding.tvSaveAction.isEnabled = enabled
        binding.tvSaveAction.alpha = if (enabled) 1f else 0.3f
    }

    private fun showDeleteDialog() {
        // 显示删除对话框
        noteDialog?.dismiss()
        // Any earlier dialog is dismissed before a new one is built, so only one delete dialog is
        // held in noteDialog.
        noteDialog = BottomTipDialog.newWithCheckListener(
            titleEnable = false,
            titleImg = R.drawable.ic_menstruation_delete_note_warning,
            titleImgEnable = true,
            desc = ResourceUtils.getString(R.string.menstruation_note_delete_tip),
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    vm.deleteNote(dateTimestamp)
                }
            }
        )
        // Skips showing the dialog through the fragment manager once the activity is finishing.
        if (!isFinishing) {
            noteDialog?.show(supportFragmentManager, "MenstruationNoteDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed only when it is currently showing.
        noteDialog?.takeIf { it.isShowing }?.dismiss()
    }

}
