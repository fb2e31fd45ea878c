/*
 * Chooses and shows a share dialog for a YMShareConfig: the image and scroll categories use
 * ShareDialogFragment, MULTI_TAB uses YMShareMultiTabDialog, and WEB uses ShareWebDialog. Each
 * show method wraps the config in a new ShareHelper, builds the dialog from it, and shows it under
 * its class simple name as the tag, but only while the activity is present and not finishing.
 */
package app.share2

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import share.dialog.ShareDialogFragment
import share.dialog.ShareWebDialog
import share.dialog.YMShareMultiTabDialog
import share3.ShareHelper

/**
 * 分享启动器
 */
class ShareLauncher(
    val activity: Activity?,
    val fm: FragmentManager,
    val shareConfig: YMShareConfig
) {

    /**
     * 显示分享弹窗
     */
    fun showShare() {
        when (shareConfig.shareCategory) {
            ShareCategoryEnum.IMAGE_HIDE,
            ShareCategoryEnum.IMAGE_SHOW,
            ShareCategoryEnum.SCROLL -> showImageShare()
            ShareCategoryEnum.MULTI_TAB -> showMultiTabShare()
            ShareCategoryEnum.WEB -> showWebShare()
        }
    }

    /**
     * 图片分享弹窗
     */
    fun showImageShare() {
        // The tag is the dialog class's simple name, so each dialog type is looked up in fm under
        // one fixed tag.
        val tag = ShareDialogFragment::class.java.simpleName
        val ft = fm.beginTransaction()
        val prev = fm.findFragmentByTag(tag)
        if (prev != null) {
            ft.remove(prev)
        }
        // A fresh ShareHelper per call means each dialog gets its own helper over the same
        // shareConfig.
        val shareHelper = ShareHelper(shareConfig)
        val shareDialogFragment = ShareDialogFragment.newInstance(shareHelper)
        // A null or finishing activity skips show, so the dialog built above is dropped and the
        // call has no visible effect.
        if (activity != null && !activity.isFinishing) {
            shareDialogFragment.show(fm, tag)
        }
    }

    /**
     * 显示多标签分享弹窗
     */
    fun showMultiTabShare() {
        val tag = YMShareMultiTabDialog::class.java.simpleName
        val ft = fm.beginTransaction()
        val prev = fm.findFragmentByTag(tag)
        if (prev != null) {
            ft.remove(prev)
        }
        val shareHelper = ShareHelper(shareConfig)
        val multiTabDialog = YMShareMultiTabDialog.newInstance(shareHelper)
        if (activity != null && !activity.isFinishing) {
            multiTabDialog.show(fm, tag)
        }
    }

    /**
     * 显示网页分享图标弹窗
     */
    fun showWebShare() {
        val tag = ShareWebDialog::class.java.simpleName
        val ft = fm.beginTransaction()
        val prev = fm.findFragmentByTag(tag)
        if (prev != null) {
            ft.remove(prev)
        }
        val shareHelper = ShareHelper(shareConfig)
        val multiTabDialog = ShareWebDialog.newInstance(shareHelper)
        if (activity != null && !activity.isFinishing) {
            multiTabDialog.show(fm, tag)
        }
    }
}
