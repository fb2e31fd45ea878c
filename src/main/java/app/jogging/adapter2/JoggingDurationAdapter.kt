/*
 * Binds each jogging-duration entry to one text view, showing its minute count followed by a
 * localized unit and mirroring the entry's selected flag in the view's selected state.
 */
package app.jogging.adapter2

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingDurationBean
import com.fenvatia.scale.R
import app.util7.ResourceUtils

class JoggingDurationAdapter : BaseQuickAdapter<JoggingDurationBean, BaseViewHolder>(R.layout.item_jogging_duration) {


    /**
     * The unit string is read once, on first bind, and then reused for every row.
     */
    private val durationUnit: String by lazy { ResourceUtils.getString(R.string.jogging_duration_unit) }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: JoggingDurationBean) {
        holder.getViewOrNull<TextView>(R.id.tv_duration)?.let {
            it.text = "${item.minute}${durationUnit}"
            it.isSelected = item.selected
        }
    }
}
