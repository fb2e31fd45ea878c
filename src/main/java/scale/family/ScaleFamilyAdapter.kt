/*
 * Shows a list of strings, putting each item as the text of tv_scale_family_relevance in one
 * item_scale_family_info_relevance row, through BaseQuickAdapter's convert callback.
 */
package scale.family

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

/**
 * 家人秤关联信息列表的 adapter
 */
@StabilityInferred(parameters = 0)
class ScaleFamilyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scale_family_info_relevance) {


    override fun convert(holder: BaseViewHolder, item: String) {

        holder.setText(R.id.tv_scale_family_relevance, item)

    }

}
