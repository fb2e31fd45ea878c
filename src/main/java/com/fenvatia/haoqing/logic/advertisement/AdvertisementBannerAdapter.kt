/*
 * Turns a list of advertisement beans into the pages of a carousel banner. Every page is built
 * from one simple image layout. Binding a page loads the bean's image and sets a tap handler. The
 * handler opens the bean's link through the scheme router and reports the click with the bean's
 * name and the adType passed to the constructor.
 */
package com.fenvatia.haoqing.logic.advertisement

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.fenvatia.haoqing.export.getInstance
import com.fenvatia.haoqing.export.scheme.Scheme
import com.fenvatia.haoqing.`fun`.advertise.R
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

/**
 * 广告轮播图适配器
 */
class AdvertisementBannerAdapter(
    datas: List<AdvertisementChildBean>,
    private val adType: String
) : BannerAdapter<AdvertisementChildBean, RecyclerView.ViewHolder>(datas) {
    /**
     * Only holders made by onCreateHolder are handled, and any other holder type is left unbound.
     * The image load gets 343 dp, converted to pixels for the current screen density.
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: AdvertisementChildBean,
        position: Int,
        size: Int
    ) {
        if (holder is AdvertisementSimpleImgHolder) {
            val holderImg = holder
            holderImg.imageView.loadImage(data.imgUrl, DensityUtils.dip2px(holder.itemView.getContext(), 343.0f))
            holder.itemView.setOnClickListener { v: View? ->
                getInstance(Scheme.Companion).openLink(data.linkUrl)
                SensorsTracker.getInstance().onAdvertisementClick(data.name, adType)
            }
        }
    }

    /**
     * Every viewType inflates the same layout, so all pages share one holder type, which
     * onBindView relies on.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = BannerUtils.getView(parent, R.layout.item_banner_simple_img)
        return AdvertisementSimpleImgHolder(itemView)
    }

    internal class AdvertisementSimpleImgHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        // 图片
        val imageView: ImageDraweeView = itemView.findViewById(R.id.img)
    }
}
