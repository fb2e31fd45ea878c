/*
 * Binds each RopeV2RecordGroupTotalData group to a card with a rounded label showing its serial
 * number and a nested list of its child rows. Every bind creates a new RecordGroupItemAdapter,
 * attaches it to the nested RecyclerView, inflates a fresh header into it and then hands it the
 * group's childDataList, so nothing from an earlier bind of a recycled holder carries over.
 */
package zw

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordGroupTotalData
import app.ui.applyRoundedBackground
import com.fenvatia.haoqing.res.common.R as CommonR

class RecordGroupTotalAdapter :
    BaseQuickAdapter<RopeV2RecordGroupTotalData, BaseViewHolder>(R.layout.item_dralerex_record_group_total) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RopeV2RecordGroupTotalData) {
        val recyclerView: RecyclerView = holder.getView(
            R.id.groupItemRv
        )
        val groupNoTv: TextView = holder.getView(R.id.groupNoTv)
        val itemAdapter = RecordGroupItemAdapter()
        groupNoTv.text = "训练 ${item.groupSerialNo}"
        groupNoTv.applyRoundedBackground(
            12f,
            CommonR.color.color_48CE93,
            2f,
            16f
        )

        recyclerView.run {
            isNestedScrollingEnabled = false
            // Uses this adapter's context, which is available once the outer adapter is attached
            // to its RecyclerView.
            layoutManager = LinearLayoutManager(this@RecordGroupTotalAdapter.context)
            setHasFixedSize(true)
            adapter = itemAdapter
        }

        val headerView: View? =
            LayoutInflater.from(context).inflate(R.layout.header_dralerex_record_combination_title, null, false)
        itemAdapter.removeAllHeaderView()
        // The header takes position 0 of the inner adapter, which is why the child rows are
        // numbered from 1.
        headerView?.let { itemAdapter.addHeaderView(it) }

        itemAdapter.setList(item.childDataList)
    }
}
