/*
 * Holds the views of a self-rendered native ad row in the moments feed: the ad container, the
 * self-render view and a placeholder group. Its nativeAd slot starts as null.
 */
package com.fenvatia.haoqing.community.viewholder

import android.view.View
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.fenvatia.haoqing.community.R

class MomentsSelfRenderAdHolder(itemView: View): MomentsBaseViewHolder(itemView) {

    val nativeAdView: ATNativeView
    val selfRenderView: View
    val placeholderView: View
    var nativeAd: NativeAd? = null

    init {
        nativeAdView = itemView.findViewById(R.id.at_ad_native_view)
        selfRenderView = itemView.findViewById(R.id.self_render_view)
        placeholderView = itemView.findViewById(R.id.group_placeholder)
        // Every new holder starts with the placeholder shown.
        placeholderView.visibility = View.VISIBLE
    }
}
