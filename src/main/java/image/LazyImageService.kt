package image

import android.content.Context
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum

/** Opens a moment's images in the full-screen browser, for modules that can't see the community module. */
interface LazyImageService {

    fun openImageBrowserWithCallbacks(
        context: Context?, bean: MomentBean?, watermarkRule: Int, enableSave: Boolean,
        type: BrowseViewTypeEnum?, onOpenImage: Runnable?, onCloseImage: Runnable?
    )

    fun openImageBrowser(context: Context?, bean: MomentBean?, watermarkRule: Int, enableSave: Boolean, type: BrowseViewTypeEnum?)

    fun openImageBrowserWithType(context: Context?, bean: MomentBean?, watermarkRule: Int, type: BrowseViewTypeEnum?)

    companion object
}
