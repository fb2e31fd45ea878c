/*
 * Renders each training group as a titled card that holds its own nested list. Every bind builds a
 * fresh RopeV2RecordGroupItemAdapter, attaches a newly inflated column header to it, and fills it
 * with the group's child data.
 */
package com.fenvatia.haoqing.dralerex.main.train.record.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.expendfunction.setRoundedBackground
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordGroupTotalData

/**
 * 跳绳记录按训练组展示的适配器，
 * 每组内嵌该组的连跳次数列表。
 */
class RopeV2RecordGroupTotalAdapter :
    BaseQuickAdapter<RopeV2RecordGroupTotalData, BaseViewHolder>(R.layout.item_dralerex_record_group_total) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RopeV2RecordGroupTotalData) {
        val groupItemRecyclerView = holder.getView<RecyclerView>(R.id.groupItemRv)
        val groupItemTitleTv = holder.getView<TextView>(R.id.groupNoTv)
        val itemAdapter = RopeV2RecordGroupItemAdapter()

        groupItemTitleTv.text = "训练 ${item.groupSerialNo}"
        groupItemTitleTv.setRoundedBackground(12f, R.color.color_48CE93, 2f, 16f)
        // With nested scrolling off, scroll gestures are handled by the outer list rather than the
        // inner one.
        groupItemRecyclerView.setNestedScrollingEnabled(false)
        groupItemRecyclerView.layoutManager = LinearLayoutManager(context)
        groupItemRecyclerView.setHasFixedSize(true)
        groupItemRecyclerView.adapter = itemAdapter
        LayoutInflater.from(context).inflate(R.layout.header_dralerex_record_combination_title, null, false).let {
            itemAdapter.apply {
                removeAllHeaderView()
                if (it != null) {
                    addHeaderView(it)
                }
            }
        }

        // The header occupies position 0 of the inner adapter, so the child rows' adapterPosition,
        // which is shown as their order number, starts at 1.
        itemAdapter.setList(item.childDataList)
    }
}
