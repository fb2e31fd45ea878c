/*
 * Lists FAQ entries, one row per FastingFaqBean.
 */
package com.fenvatia.haoqing.fasting.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.bean.FastingFaqBean

class FastingFaqAdapter : BaseQuickAdapter<FastingFaqBean, BaseViewHolder>(R.layout.item_fasting_faq_content) {
    override fun convert(helper: BaseViewHolder, item: FastingFaqBean) {
        // Only the title is bound; the row shows no other fields of the bean.
        helper.setText(R.id.tv_fasting_faq_name, item.title)
    }
}
