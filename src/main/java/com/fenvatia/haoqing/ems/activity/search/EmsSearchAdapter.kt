package com.fenvatia.haoqing.ems.activity.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.ems.R
import logging.Logger
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

// 重复搜索到的不再添加显示，只有搜索到新的BLE设备之后才再添加显示
class EmsSearchAdapter(context: Context) : RecyclerView.Adapter<EmsSearchResultItem>() {

    var mContext: Context
    var historybeanlist: CopyOnWriteArrayList<EmsItem> = CopyOnWriteArrayList()
    var itemMap = HashMap<String, EmsItem>();

    init {
        this.mContext = context
    }

    fun clear(){
       itemMap.clear()
       historybeanlist?.clear()
    }

    override fun getItemCount(): Int {
        return historybeanlist.size
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshDataBean(item: EmsItem) {
        // Devices are keyed by bean.address, so a repeated scan result is ignored and no row is added.
        if (itemMap.containsKey(item.bean.address)){
            return
        }
        // A null address is never stored, so every result with a null key still adds a row.
        item.bean.address?.let { itemMap.put(it,item) }
        historybeanlist.add(item)
        // The whole list is redrawn after each new device.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        // The map and the list are emptied together, so devices seen before can be listed again.
        clear()
        notifyDataSetChanged()
        Logger.log("vendor:resetData......")
    }

    override fun onBindViewHolder(holder: EmsSearchResultItem, i: Int) {
        holder.initData(historybeanlist.get(i))
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): EmsSearchResultItem {
        var v = LayoutInflater.from(mContext).inflate(R.layout.ems_item_search_devices, parent,false)
        return EmsSearchResultItem(v)
    }
}
