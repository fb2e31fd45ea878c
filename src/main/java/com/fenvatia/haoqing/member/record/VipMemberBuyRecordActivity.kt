/*
 * Shows the member top-up records for one card type as a vertical list, or an empty view when
 * there are none. start puts the card type into the intent, with 1 as the default. onCreate makes
 * the status bar transparent and sets up the list. It then subscribes to vm.records and asks
 * vm.loadRecords for that type. Each records update refills the adapter and shows or hides the
 * empty view.
 */
package com.fenvatia.haoqing.member.record

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.date.DensityUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.member.databinding.ActivityVipMemberBuyRecordBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import vip.member.VipMemberBuyRecordAdapter
import vip.member.VipMemberRecordViewModel

/**
 * 会员充值记录页。
 */
class VipMemberBuyRecordActivity : BaseMvvmViewBindingActivity<VipMemberRecordViewModel, ActivityVipMemberBuyRecordBinding>() {

    companion object {
        const val KEY_CARD_TYPE = "KEY_CARD_TYPE"

        fun start(context: Context, cardType: Int = 1) {
            context.startActivity(Intent(context, VipMemberBuyRecordActivity::class.java).apply {
                putExtra(KEY_CARD_TYPE, cardType)
            })
        }
    }

    /**
     * Read lazily from the launching intent, falling back to 1, the same default that start uses.
     */
    private val cardType: Int by lazy { intent.getIntExtra(KEY_CARD_TYPE, 1) }
    val adapter: VipMemberBuyRecordAdapter by lazy { VipMemberBuyRecordAdapter() }
    private val itemSpacing by lazy { DensityUtils.dp2px(this, 20f) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupRecyclerView()
        observe(this, vm.records) { list ->
            adapter.setList(if (list.isNullOrEmpty()) null else list)
            binding.emptyView.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        vm.loadRecords(cardType)
    }

    fun setupRecyclerView() {
        binding.rvVipMemberBuyRecord.layoutManager = LinearLayoutManager(this)
        binding.rvVipMemberBuyRecord.adapter = adapter
        binding.rvVipMemberBuyRecord.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.layoutManager == null) return
                val position = parent.getChildAdapterPosition(view)
                // The first item gets 20dp above and below, later items only 20dp below. With
                // three items there are 20dp gaps at the top, between each pair and after the
                // last.
                if (position == 0) {
                    outRect.set(0, itemSpacing, 0, itemSpacing)
                } else {
                    outRect.set(0, 0, 0, itemSpacing)
                }
            }
        })
    }
}
