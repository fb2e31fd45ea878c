/*
 * Holds one device row: initData shows name:address and styles it by state, where 0 shows the
 * index icon on white and 1 shows the binding text on blue. A tap marks the item state 1, repaints
 * it through initData and asks EmsSearchBluetoothHandler to connect to its bean.
 */
package com.fenvatia.emsmodule.activity.search

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.emsmodule.ble.EmsSearchBluetoothHandler

class EmsSearchResultItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var name: TextView
    var state: TextView
    var indexview: ImageView
    var layout: RelativeLayout
    init {
        name = itemView.findViewById(R.id.ems_search_item_name)
        state = itemView.findViewById(R.id.ems_search_item_state)
        indexview = itemView.findViewById(R.id.ems_search_item_index)
        layout = itemView.findViewById(R.id.ems_search_item)
        // 点击后标记为绑定中并连接该设备
        layout.setOnClickListener({ view ->
            myItem.state = 1
            // Repainting here updates the row at once, and since myItem is the same EmsItem the
            // adapter holds, a later rebind of this item also shows it as binding.
            initData(myItem)
            EmsSearchBluetoothHandler.getInstance().connect(myItem.bean)
        })
    }

    /**
     * Set only by initData, so a tap before the first bind would throw because the field is still
     * unset.
     */
    lateinit var myItem: EmsItem

    fun initData(item: EmsItem) {
        myItem = item
        name.text = item.bean.name + ":" + item.bean.address
        when(item.state) {
            0-> {
                layout.background = itemView.resources.getDrawable(R.color.white)
                name.setTextColor(itemView.resources.getColor(R.color.ems_devices_name))
                state.setTextColor(itemView.resources.getColor(R.color.ems_devices_name))
                indexview.visibility = View.VISIBLE
                state.visibility = View.GONE
            }
            1->{
                layout.background = itemView.resources.getDrawable(R.color.skin_newmain_blue)
                name.setTextColor(itemView.resources.getColor(R.color.white))
                state.setTextColor(itemView.resources.getColor(R.color.white))
                indexview.visibility = View.GONE
                state.visibility = View.VISIBLE
                state.text = itemView.resources.getString(R.string.ems_binding)
            }
        }
    }
}
