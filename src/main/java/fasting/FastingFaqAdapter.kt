/*
 * Binds a list of FAQ beans to a row layout and shows only each item's title in the name text
 * view.
 */
package fasting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.bean.FastingFaqBean

class FastingFaqAdapter : BaseQuickAdapter<FastingFaqBean,BaseViewHolder>(R.layout.item_fasting_faq_content){
    override fun convert(holder: BaseViewHolder, item: FastingFaqBean) {
        holder.setText(R.id.tv_fasting_faq_name,item.title)
    }
}
