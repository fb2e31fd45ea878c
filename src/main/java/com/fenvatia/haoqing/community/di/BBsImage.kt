/*
 * Implements LazyImageService by forwarding each of its three image-browser entry points straight
 * to BBSImagesBrowseView.openDialog. Each method calls the openDialog overload that takes the same
 * arguments it was given. Hilt builds the class with the application context.
 */
package com.fenvatia.haoqing.community.di

import android.content.Context
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum
import com.fenvatia.haoqing.community.view.BBSImagesBrowseView
import dagger.hilt.android.qualifiers.ApplicationContext
import image.LazyImageService
import javax.inject.Inject

class BBsImage @Inject constructor(
    @ApplicationContext val context: Context
) : LazyImageService {
    /**
     * This is the only entry point that passes the open and close callbacks through to the dialog.
     */
    override fun openImageBrowserWithCallbacks(context: Context?, bean: MomentBean?, watermarkRule: Int, enableSave: Boolean, type: BrowseViewTypeEnum?, onOpenImage: Runnable?, onCloseImage: Runnable?){
        BBSImagesBrowseView.openDialog(context,bean,watermarkRule,enableSave,type,onOpenImage,onCloseImage)
    }
    override fun openImageBrowser(
        context: Context?,
        bean: MomentBean?,
        watermarkRule: Int,
        enableSave: Boolean,
        type: BrowseViewTypeEnum?
    ) {
        BBSImagesBrowseView.openDialog(context,bean,watermarkRule,enableSave,type)
    }
    /**
     * It takes no enableSave argument, so the save setting is left to the four-argument openDialog
     * overload.
     */
    override fun openImageBrowserWithType(
        context: Context?,
        bean: MomentBean?,
        watermarkRule: Int,
        type: BrowseViewTypeEnum?
    ) {
        BBSImagesBrowseView.openDialog(context,bean,watermarkRule,type)
    }

}
