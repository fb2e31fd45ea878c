package com.fenvatia.emsmodule.activity.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.emsmodule.R
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class EmsSearchAdapter(context: Context) : RecyclerView.Adapter<EmsSearchResultItem>() {
    var mContext: Context

    /**
     * Rows in display order; the map, keyed by device address, keeps one address from being listed
     * twice.
     */
    var historybeanlist = CopyOnWriteArrayList<EmsItem>()
    var itemMap: HashMap<String, EmsItem> = HashMap()

    fun clear() {
        itemMap.clear()
        historybeanlist.clear()
    }

    init {
        mContext = context
    }

    override fun getItemCount(): Int {
        return historybeanlist.size
    }

    fun refreshDataBean(item: EmsItem) {
        val key = item.bean.address
        if (itemMap.containsKey(key)) {
            return
        }
        // An item with a null address is never put in the map, so it is appended on every call.
        key?.let { itemMap.put(it , item) }
        historybeanlist.add(item)
        notifyDataSetChanged()
    }

    /**
     * Empties both collections and redraws the whole list.
     */
    fun resetData() {
        clear()
        notifyDataSetChanged()
        Timber.d("acme:resetData......")
    }

    override fun onBindViewHolder(holder: EmsSearchResultItem, position: Int) {
        holder.initData(historybeanlist[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmsSearchResultItem {
        return EmsSearchResultItem(LayoutInflater.from(mContext).inflate(R.layout.ems_item_search_devices, parent, false))
    }

}
