/*
 * Binds recommended-article beans into list rows. Each row shows the bean's title and loads its
 * image at a fixed pixel size, which is worked out once per adapter from 144 dp.
 */
package menstruation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendArticleBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class MenstruationArticleAdapter : BaseQuickAdapter<MenstruationRecommendArticleBean, BaseViewHolder>(
    R.layout.item_menstruation_recommend_article) {

    /**
     * This is computed on the first bind and reused for every later row, so the dp-to-pixel
     * conversion runs at most once per adapter instance.
     */
    private val itemImageSize= lazy { computeImageSize() }

    override fun convert(holder: BaseViewHolder, item: MenstruationRecommendArticleBean) {
        holder.setText(R.id.item_article_name, item.title)

        val imageView = holder.getView<ImageDraweeView>(R.id.item_article_img)
        imageView.loadImageResized(item.imgUrl, itemImageSize.value)
    }

    private fun computeImageSize(): Int = DensityUtil.dpToPx(144f)
}
