/*
 * Shows the current user's QR code card with their name and avatar, and offers share, scan and
 * save actions. onCreate shows a loading dialog and asks QRCodePresenter to build the code, and
 * the presenter answers through showQRCodeContent. Share and save hand the whole layoutQrCode view
 * to the presenter, not just the bitmap.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.fenvatia.haoqing.account.databinding.ActivityMyQrCodeBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.lib.application.BaseApplication
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.expendfunction.getColorCompat
import app.date.DensityUtils
import app.date.StringUtil

@Suppress("unused")
class MyQRCodeActivity : BaseMVPViewBindingActivity<QRCodePresenter, ActivityMyQrCodeBinding>(),
    QrCodeContract.View2 {


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyQRCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Avatar target size in pixels, converted from 64 dp once per instance and passed to
     * loadImageResized.
     */
    private val avatarSize = DensityUtils.dp2px(BaseApplication.mContext, 64f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        window?.navigationBarColor = getColorCompat(com.fenvatia.haoqing.account.R.color.color_F3F3F7)
        bindClickListeners()
        showLoadDialog(false)
        // The loading dialog shown just before stays up until showQRCodeContent runs.
        mPresenter.loadMyQrCode()
        bindUserInfo()
    }

    private fun bindClickListeners() {
        binding.layoutQrCodeShare?.click {
            mPresenter.shareQrCode(binding.layoutQrCode)
        }

        binding.layoutQrCodeScan?.click {
            mPresenter.scanQrCode()
        }

        binding.layoutQrCodeSave?.click {
            saveQRCode()
        }
    }

    private fun bindUserInfo() {
        val baseInfo = UserInfoUtil.getInstance().currentUser
        binding.tvUserName.text = baseInfo.realName
        // A null or empty avatar URL becomes an empty string, so the avatar relies on the
        // placeholder and failure image set below.
        val url = if (StringUtil.isNullOrEmpty(baseInfo.avatarUrl)) "" else baseInfo.avatarUrl
        // A sex value of 1 picks the male background, and any other value picks the female one.
        val bgRes = if (baseInfo.sex == 1.toShort()) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        binding.ivUserCover.setPlaceholderRes(bgRes).setFailureImageRes(bgRes).loadImageResized(url, avatarSize)
    }

    override fun createPresenter(): QRCodePresenter = QRCodePresenter(this)

    override fun showQRCodeContent(bitmap: Bitmap?) {
        hideLoadDialog()
        // The dialog is hidden first, so it also closes when the bitmap is null or recycled, or
        // when the screen is finishing.
        if (isFinishing || bitmap == null || bitmap.isRecycled) return
        binding.ivQrCode.setImageBitmap(bitmap)
    }

    override fun showToastStr(msg: String) {
        showToast(msg)
    }

    @SuppressLint("CheckResult")
    fun saveQRCode() {
        mPresenter.savePicture(binding.layoutQrCode)
    }

}
