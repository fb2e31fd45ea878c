/*
 * Binds each AI food recognition example's tip text and icon into a row built from one fixed item
 * layout.
 */
package health.airecognition.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.example.HealthAIRecognitionExampleBean

/**
 * @desc : AI饮食识别示例列表
 */
class AiRecognitionExampleAdapter :
    BaseQuickAdapter<HealthAIRecognitionExampleBean, BaseViewHolder>(R.layout.item_ai_recognition_food_example_child) {

    /**
     * With one header and three items, the item at adapter position 3 gives 3 - 1 = 2, which is
     * the last index, so its divider is hidden.
     */
    override fun convert(holder: BaseViewHolder, item: HealthAIRecognitionExampleBean) {

        // 最后一项隐藏分割线
        holder.setText(
            R.id.tv_ai_recognition_example,
            item.exampleTip
        ).setImageResource(
            R.id.iv_ai_recognition_example,
            item.exampleIcon
        ).setGone(R.id.divider_ai_recognition_example, holder.bindingAdapterPosition-headerLayoutCount==(data.size-1))

    }
}
