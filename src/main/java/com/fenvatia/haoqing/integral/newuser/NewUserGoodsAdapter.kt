/*
 * A list adapter with header and goods row types, where each item's goodsSource picks its
 * provider. Before every bind, selectedIndex is pushed into the goods provider.
 */
package com.fenvatia.haoqing.integral.newuser

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.integral.Goods

class NewUserGoodsAdapter : BaseProviderMultiAdapter<Goods>() {
    init {
        addItemProvider(NewUserHeaderProvider())
        addItemProvider(NewUserGoodsProvider())
    }

    /**
     * An empty list or an out-of-range position falls back to the goods provider's view type, read
     * from a newly built provider.
     */
    override fun getItemType(data: List<Goods>, position: Int): Int {
        return if (data.isNotEmpty() && position >= 0 && position < data.size) {
            data[position].goodsSource
        } else NewUserGoodsProvider().itemViewType
    }

    /**
     * This value is read on every convert, so a change appears only on rows bound after it.
     */
    var selectedIndex = 0;

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val provider = getItemProvider(holder.itemViewType)
        if (provider is NewUserGoodsProvider) {
            provider.updateSelectedIndex(selectedIndex)
        }
        super.convert(holder, item)
    }
}
