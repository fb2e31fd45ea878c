/*
 * Holds a native ad row's views, found by ID when it is built, plus a NativeAd that can be set
 * later. The placeholder group is shown before any ad is attached.
 */
package app.community.moment

import android.view.View
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.fenvatia.haoqing.community.R

class NativeAdHolder(itemView: View) : BaseVideoHolder(itemView) {
    val nativeAdView : ATNativeView= itemView.findViewById(R.id.at_ad_native_view)

    val selfRenderView: View = itemView.findViewById(R.id.self_render_view)
    val placeholderView: View = itemView.findViewById(R.id.group_placeholder)

    var nativeAd: NativeAd? = null

    init {
        placeholderView.visibility = View.VISIBLE
    }
}
