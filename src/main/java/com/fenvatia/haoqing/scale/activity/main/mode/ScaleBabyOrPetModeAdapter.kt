/*
 * Binds each ScaleBabyModeBean into an item_scale_baby_mode row by setting the icon and name from
 * the bean's resource ids. The owning dialog supplies the list and handles clicks.
 */
package com.fenvatia.haoqing.scale.activity.main.mode

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.scale.R

/**
 * @Package: com.fenvatia.haoqing.scale.activity.main.mode
 *
 */

class ScaleBabyOrPetModeAdapter : BaseQuickAdapter<ScaleBabyModeBean, BaseViewHolder>(R.layout.item_scale_baby_mode) {
    override fun convert(holder: BaseViewHolder, item: ScaleBabyModeBean) {
        holder.setImageResource(R.id.iv_scale_baby_mode, item.modeImg)
            .setText(R.id.tv_scale_baby_mode, item.modeName)
    }
}
