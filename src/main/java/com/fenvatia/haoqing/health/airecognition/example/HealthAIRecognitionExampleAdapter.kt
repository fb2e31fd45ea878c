/*
 * Binds each example item's tip text and icon into a row, and hides the row's divider on the last
 * data item.
 */
package com.fenvatia.haoqing.health.airecognition.example

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class HealthAIRecognitionExampleAdapter : BaseQuickAdapter<HealthAIRecognitionExampleBean, BaseViewHolder>(
    R.layout.item_ai_recognition_food_example_child
) {

    override fun convert(holder: BaseViewHolder, item: HealthAIRecognitionExampleBean) {
        holder.setText(R.id.tv_ai_recognition_example, item.exampleTip)
            .setImageResource(R.id.iv_ai_recognition_example, item.exampleIcon)
            .setGone(
                R.id.divider_ai_recognition_example,
                holder.bindingAdapterPosition - headerLayoutCount == data.size - 1,
            )
    }
}
