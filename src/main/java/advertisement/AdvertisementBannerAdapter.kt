/*
 * Shows each advertisement entry as one image page in a banner. onCreateHolder inflates an image
 * layout for a page, and onBindView loads the entry's picture into it. It also sets a click
 * handler that reports the entry's link and logs an analytics click tagged with adType.
 */
package advertisement

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.SensorsTracker
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.fenvatia.haoqing.`fun`.advertise.R
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.locator.resolve
import report.ReportSink
import app.date.DensityUtils

class AdvertisementBannerAdapter(
    datas: List<AdvertisementChildBean>,
    private val adType: String,
) : BannerAdapter<AdvertisementChildBean, RecyclerView.ViewHolder>(datas) {

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: AdvertisementChildBean,
        position: Int,
        size: Int,
    ) {
        // Holders of any other type are left unbound.
        val imgHolder = holder as? ImageViewHolder ?: return

        // The image is requested at the pixel width of 343 dp for the current screen density.
        imgHolder.imageView.loadImageResized(
            data.imgUrl,
            DensityUtils.dpToPx(imgHolder.itemView.context, 343f)
        )

        imgHolder.itemView.setOnClickListener {
            ReportSink.DEFAULT.resolve()
                .reportEvent(data.linkUrl)
            // adType comes from the constructor, so every click in one adapter carries the same
            // type.
            SensorsTracker.getInstance().trackAdClick(data.name, adType)
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ImageViewHolder(BannerUtils.getView(parent, R.layout.item_banner_simple_img))
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageDraweeView = view.findViewById(R.ViewIds.img)
    }
}
