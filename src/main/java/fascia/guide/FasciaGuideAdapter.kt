/*
 * Binds each guide page bean to the page layout. The title and description are always set. The
 * warning shows only when it is not blank, and the image shows only when its resource id is
 * positive.
 */
package fascia.guide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.guide.FasciaGuidePageBean

class FasciaGuideAdapter : BaseQuickAdapter<FasciaGuidePageBean, BaseViewHolder>(R.layout.item_fascia_guide_page) {

    override fun convert(helper: BaseViewHolder, item: FasciaGuidePageBean) {
        helper.setText(R.id.tv_fascia_guide_detail_title, item.pageTitle)
            .setText(R.id.tv_fascia_guide_detail_desc, item.pageDesc)
            .setGone(R.id.tv_fascia_guide_detail_warning, item.pageWarning.isNullOrBlank())
            .setText(R.id.tv_fascia_guide_detail_warning, item.pageWarning)
            .setVisible(R.id.iv_fascia_guide_detail_img, item.pageImg > 0)
            .setImageResource(R.id.iv_fascia_guide_detail_img, item.pageImg)
    }
}
