/*
 * Lets the user pick a relation from a four-column grid of string-array entries or type one, then
 * returns it. The incoming CUR_RELEVANCE extra pre-fills the input, and a grid click copies that
 * entry into the input. The title's right text sends the input back under the same CUR_RELEVANCE
 * key with RESULT_OK. Grid gaps come from itemWidth and spacing, applied per column by an item
 * decoration.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager.scale.edit

import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.account.R
import com.fenvatia.haoqing.account.databinding.ActivityScaleFamilyRelevanceBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import display.DensityUtil
import scale.family.ScaleFamilyAdapter
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import app.logging.FileLogger

/**
 * 功能介绍：选择或输入家庭成员关系，并通过 CUR_RELEVANCE 返回结果
 */
@Route(path = "/account/activity/scalefamilyrelevance")
class ScaleFamilyRelevanceActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityScaleFamilyRelevanceBinding>() {

    private val currentRelevance by lazy {
        intent?.getStringExtra("CUR_RELEVANCE") ?: ""
    }

    private val relevanceAdapter by lazy {
        ScaleFamilyAdapter().apply {
            // A click on the position already recorded does nothing; otherwise the activity's
            // selectedPosition is updated and the entry replaces the input text, with the cursor
            // placed after its last character.
            setOnItemClickListener { adapter, view, position ->
                if (selectedPosition == position) return@setOnItemClickListener
                this@ScaleFamilyRelevanceActivity.selectedPosition = position
                with(binding) {
                    etScaleFamilyInfoRelevance.setText(data[position] as CharSequence)
                    etScaleFamilyInfoRelevance.setSelection((data[position] as String).length)
                }
            }
        }
    }
    
    private val itemWidth by lazy {
        val screenWidth = DensityUtil.getScreenWidth(this);
        // The horizontal space left after removing 32dp and 288dp is split into three gaps; for
        // example, a 1080px screen at density 3 gives (1080 - 96 - 864) / 3 = 40px.
        return@lazy (screenWidth - DensityUtil.dpToPx(32f) - DensityUtil.dpToPx(288f)) / 3
    }
    
    private val spacing by lazy { DensityUtil.dpToPx(8f) } // 间距 8dp
    
    /**
     * Starts at -1, so the pre-filled text never matches a grid entry and the first click on any
     * cell is handled.
     */
    private var selectedPosition = -1 // 当前选中的位置，-1表示没有选中任何项

    override fun createPresenter(): Nothing? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)
        binding.run {
            titleView.getRightTextView().setOnClickListener {  
                // The save action runs only when TouchAreaHelper.tryAcquireDefault returns true
                // for the right text view's id.
                if (TouchAreaHelper.tryAcquireDefault(titleView.rightTextView.id)) {
                    
                    val relevance = etScaleFamilyInfoRelevance.text.toString()
                    // Whitespace-only input is rejected with a hint toast and the activity stays
                    // open; text that is accepted is sent back untrimmed.
                    if (relevance.isBlank()) {
                        showToast(R.string.scale_family_info_relevance_hint)
                        return@setOnClickListener
                    }
                    val resultIntent = Intent()
                    resultIntent.putExtra("CUR_RELEVANCE", relevance)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                    return@setOnClickListener
                }
            }
            // Runs after the listener is attached; when the extra is absent, currentRelevance is
            // "" and the input starts empty.
            etScaleFamilyInfoRelevance.setText(currentRelevance)
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val relevanceList = try {
            resources.getStringArray(R.array.scale_family_info_relevance_array).toList()
        } catch (e: Resources.NotFoundException) {
            ArrayList<String>()
        }

        binding.rvScaleFamilyInfoRelevance.layoutManager = GridLayoutManager(this, 4)

        binding.rvScaleFamilyInfoRelevance.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Items in columns 0 to 2 get itemWidth on their right and column 3 gets none; for
                // example, adapter position 7 has 7 % 4 == 3 and gets 0. Every item gets spacing
                // below.
                val right = if (parent.getChildAdapterPosition(view) % 4 == 3) 0 else itemWidth
                outRect.set(0, 0, right, spacing)
                FileLogger.logError("========itemDecoration3======right===$right")
            }
        })

        binding.rvScaleFamilyInfoRelevance.adapter = relevanceAdapter
        relevanceAdapter.setList(relevanceList)
    }
}
