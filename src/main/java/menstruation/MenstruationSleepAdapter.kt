/*
 * Binds sleep-meditation beans into list rows. Each row shows the bean's name and loads its image
 * at a fixed pixel size, which is worked out once per adapter from 102 dp.
 */
package menstruation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class MenstruationSleepAdapter : BaseQuickAdapter<MenstruationSleepMeditationBean, BaseViewHolder>(
    R.layout.item_menstruation_sleep_meditation) {

    /**
     * This is evaluated on the first bind and reused afterwards, so every row of this adapter
     * requests the image at the same size.
     */
    private val imageSize = lazy { computeImageSize() }

    override fun convert(holder: BaseViewHolder, item: MenstruationSleepMeditationBean) {
        holder.setText(R.id.item_sleep_meditation_name, item.name)

        val imageView = holder.getView<ImageDraweeView>(R.id.item_sleep_meditation_img)
        imageView.loadImageResized(item.imgUrl, imageSize.value)
    }

    private fun computeImageSize(): Int = DensityUtil.dpToPx(102f)
}
