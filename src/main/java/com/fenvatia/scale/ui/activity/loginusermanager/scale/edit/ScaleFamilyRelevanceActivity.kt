/*
 * Screen for picking or typing a relevance text. It has an edit field prefilled from the launching
 * intent, a four-column grid of preset labels from a string array, and a title-bar action that
 * returns the text. start launches it for a result. Tapping a grid cell copies that label into the
 * field. The confirm action sends the field's text back under the same extra key with RESULT_OK.
 * No presenter is used.
 */
package com.fenvatia.scale.ui.activity.loginusermanager.scale.edit

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityScaleFamilyRelevanceBinding
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import logging.Logger

class ScaleFamilyRelevanceActivity : BaseMVPViewBindingActivity<ActivityScaleFamilyRelevanceBinding, BasePresenter<*>>() {

    /**
     * Text passed in by start; it is empty when the extra is missing or null.
     */
    private val curRelevance: String by lazy {
        intent?.getStringExtra(KEY_CUR_RELEVANCE) ?: ""
    }

    /**
     * Grid position last copied into the field; it starts at -1 so the first tap always applies. A
     * repeat tap on the same cell is ignored even if the field was edited since.
     */
    private var selectedIndex = -1
    private val relevanceAdapter: FoodNutritionAdapter by lazy {
        FoodNutritionAdapter().apply {
            F1 { adapter, _, position ->
                if (selectedIndex == position) {
                    return@F1
                }

                selectedIndex = position
                binding.etScaleFamilyInfoRelevance.setText(N()[position] as String)
                // The cursor moves to the end of the inserted label so typing continues after it.
                binding.etScaleFamilyInfoRelevance.setSelection(
                    (N()[position] as String).length
                )
            }
        }
    }

    // 4列之间的横向间距
    private val itemDecorationSpace by lazy {
        // Gap between the four columns: the width left after the padding and the cells, split over
        // three gaps. For example, if screenWidth() is 1080 and the dpToPx calls give 96 and 864,
        // each gap is (1080 - 96 - 864) / 3 = 40.
        val screenPadding = DensityUtil2.dpToPx(32f)
        val allChildWidth = DensityUtil2.dpToPx(288f)
        (DensityUtil2.screenWidth() - screenPadding - allChildWidth) / 3
    }

    private val itemDecorationBottom by lazy {
        DensityUtil2.dpToPx(8f)
    }

    private fun setupRecyclerView() {
        // A missing array resource gives an empty grid instead of a crash.
        val relevanceList = try {
            resources.getStringArray(R.array.scale_family_info_relevance_array).toList()
        } catch (e: Resources.NotFoundException) {
            mutableListOf<String>()
        }

        with(binding.rvScaleFamilyInfoRelevance) {
            layoutManager = GridLayoutManager(this@ScaleFamilyRelevanceActivity, 4)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the last column (position % 4 == 3, e.g. positions 3 and 7) gets no
                    // right offset, so rows end flush. Every cell gets the bottom gap.
                    val right = if (parent.getChildAdapterPosition(view) % 4 !=
                        3
                    ) {
                        itemDecorationSpace
                    } else{
                        0
                    }
                    outRect.set(0, 0, right, itemDecorationBottom)
                    Logger.d("========itemDecoration3======right===$right")
                }
            })
            adapter = relevanceAdapter
        }

        relevanceAdapter.setList(relevanceList)
    }

    private fun setupListeners() {
        with(binding) {
            titleView.rightTextView.setOnClickListener tv@{
                // The tap is dropped unless ClickUtils allows it for this view id.
                if (!ClickUtils.isClickAllowed(titleView.rightTextView.id)) return@tv
                val relevanceStr = etScaleFamilyInfoRelevance.text.toString()
                // Whitespace-only input counts as empty: a hint toast is shown and the screen
                // stays open.
                if (relevanceStr.isBlank()) {
                    showToast(R.string.scale_family_info_relevance_hint)
                    return@tv
                }

                val intent = Intent()
                // The result reuses KEY_CUR_RELEVANCE, so the caller reads it under the same key
                // it sent.
                intent.putExtra(KEY_CUR_RELEVANCE, relevanceStr)
                setResult(Activity.RESULT_OK, intent)

                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(this, true)

        setupListeners()

        // The field is prefilled before the grid is set up, and selectedIndex is not matched to
        // this text, so no cell counts as chosen at start.
        binding.etScaleFamilyInfoRelevance.setText(curRelevance)

        setupRecyclerView()
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    companion object {

        const val KEY_CUR_RELEVANCE = "CUR_RELEVANCE"
        const val REQUEST_CODE_SCALE_FAMILY = 100

        @JvmStatic
        fun start(context: Activity, curRelevance: String?) {
            val intent = Intent(context, ScaleFamilyRelevanceActivity::class.java)
            intent.putExtra(KEY_CUR_RELEVANCE, curRelevance)
            // The caller's onActivityResult should match REQUEST_CODE_SCALE_FAMILY to pick up the
            // returned text.
            context.startActivityForResult(intent, REQUEST_CODE_SCALE_FAMILY)
        }
    }
}
