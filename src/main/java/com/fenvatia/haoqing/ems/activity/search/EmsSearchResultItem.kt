/*
 * Shows one row of the EMS device search list. The view holder finds its child views once,
 * initData paints the row from an EmsItem, and a tap marks the item as binding and starts a
 * Bluetooth connection. initData must run before any tap, because the click handler reads the
 * lateinit myItem, which only initData sets.
 */
package com.fenvatia.haoqing.ems.activity.search

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.ems.R
import com.fenvatia.haoqing.ems.ble.EmsSearchBluetoothHandler
import app.util7.ResourceUtils

class EmsSearchResultItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var name: TextView
    lateinit var state: TextView
    lateinit var indexview:ImageView
    lateinit var layout: RelativeLayout
    lateinit var myItem: EmsItem

    // ItemView查找子控件
    init {
        name = itemView.findViewById<TextView>(R.id.ems_search_item_name)
        state = itemView.findViewById<TextView>(R.id.ems_search_item_state)
        indexview = itemView.findViewById<ImageView>(R.id.ems_search_item_index)
        layout = itemView.findViewById<RelativeLayout>(R.id.ems_search_item)

        // The row is set to state 1 and repainted before the connect call, so it already shows the
        // binding text while the connection is tried.
        layout.setOnClickListener {
            myItem.state = 1
            initData(myItem)
            EmsSearchBluetoothHandler.instance.connect(myItem.bean)
        }

    }

    //条目数据显示
    fun initData(item: EmsItem) {
        myItem = item
        // The label is the name and address joined by a colon. The address is the key the adapter uses to drop
        // repeats.
        name.setText(myItem.bean.name + ":" + myItem.bean.address)

        // State 0 is a white row with the index icon. State 1 is a blue row with the ems_binding
        // text. Any other state keeps the previous styling, which can carry over because holders
        // are reused across rows.
        if (item.state == 0) {
            layout.setBackground(itemView.resources.getDrawable(com.fenvatia.haoqing.resource.skin.R.color.white))
            name.setTextColor(ResourceUtils.getAppColor(R.color.ems_devices_name))
            state.setTextColor(ResourceUtils.getAppColor(R.color.ems_devices_name))
            indexview.visibility = View.VISIBLE
            state.visibility = View.GONE
        }
        else if (item.state == 1) {
            layout.setBackground(itemView.resources.getDrawable(com.fenvatia.haoqing.base.view.R.color.skin_newmain_blue))
            name.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white))
            state.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white))
            indexview.visibility = View.GONE
            state.visibility = View.VISIBLE
            state.text = itemView.resources.getString(R.string.ems_binding)
        }
    }

}
