/*
 * Binds run article rows: each image loads at a fixed width with corner radii, and the title is
 * set. Tapping a row posts its id on the default EventBus.
 */
package app.pritarel

import android.widget.TextView
import app.date.DensityUtils
import app.share.ShareHolders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.running.bean.RunArticleChildBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import org.greenrobot.eventbus.EventBus

class PritaRelChildAdapter : BaseQuickAdapter<RunArticleChildBean, BaseViewHolder>(R.layout.item_run_course_child) {

    // 缓存计算结果（首次调用时计算，仅一次）
    private val paddingPx: Float by lazy { DensityUtils.dpToPx(context, 20f).toFloat() }
    /**
     * Both pixel sizes are computed from dp on first access, which happens inside convert where
     * context is available, and are reused for every later bind.
     */
    private val imageWidthPx: Int by lazy {
        DensityUtils.dpToPx(context, 328f)
    }
    override fun convert(holder: BaseViewHolder, item: RunArticleChildBean) {
        holder.getView<ImageDraweeView>(R.id.pritaRelImg).apply {
            setCornerRadii(paddingPx, paddingPx, 0f, 0f)
            loadImageResized(item.imgUrl, imageWidthPx)
        }

        holder.getView<TextView>(R.id.pritaRelText).text = item.title

        // Subscribers receive a TextHolder whose text holds the article id, not the title.
        holder.itemView.setOnClickListener {
            val holderEventBus = ShareHolders.TextHolder()
            holderEventBus.text = item.id
            EventBus.getDefault().post(holderEventBus)
        }

    }
}
