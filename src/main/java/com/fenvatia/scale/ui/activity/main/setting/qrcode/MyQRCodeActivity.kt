/*
 * Shows the current user's QR code, name and avatar, and hands the share, scan and save actions to
 * MyQRCodePresenter. onCreate shows a loading dialog and asks the presenter to load the code. The
 * presenter answers through showQRCodeContent, which hides the dialog and shows the bitmap. Saving
 * checks the storage permission first, and routes a runtime permission answer through
 * onSavePermissionResult.
 */
package com.fenvatia.scale.ui.activity.main.setting.qrcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.ActivityMyQrCodeBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.expendfunction.getColorCompat
import com.fenvatia.scale.logic.appImage.AppImageManager
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.StringUtils
import unnamed.PermissionHelper

class MyQRCodeActivity : BaseMVPViewBindingActivity<MyQRCodePresenter, ActivityMyQrCodeBinding>(),
    MyQRCodeContract.View {

    /**
     * Avatar size in pixels, converted from 64 dp once per activity instance and handed to the
     * image loader as the target size.
     */
    private val avatarSize = DensityUtil2.dpToPx(64f)

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyQRCodeActivity::class.java))
        }

        // Receives the permission answer from saveQrCode. When granted it saves the whole
        // layoutQrCode container, not only the QR image view; when denied it shows a toast.
        private fun onSavePermissionResult(activity: MyQRCodeActivity, granted: Boolean) {
            if (granted) {
                activity.mPresenter.saveQRCode(activity.binding.layoutQrCode)
            } else {
                activity.showToast(R.string.img_save_to_local_permission_tip)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                navigationBarColor = getColorCompat(this@MyQRCodeActivity, R.color.color_F3F3F7)
            }
        }
        initClickEvent()
        // The presenter calls showQRCodeContent on success and on each failure path it handles,
        // and that call is what hides this dialog again.
        showLoadDialog(false)
        mPresenter.loadQRCode()
        // Fills in name and avatar from the locally stored user without waiting for the QR
        // request.
        loadUserInfo()
    }

    private fun initClickEvent() {
        // The container view is passed so the presenter can render it into a bitmap for sharing.
        binding.layoutQrCodeShare?.click {
            mPresenter.shareQRCode(binding.layoutQrCode)
        }
        binding.layoutQrCodeScan?.click {
            mPresenter.scanQRCode()
        }

        binding.layoutQrCodeSave?.click {
            saveQrCode()
        }
    }

    @SuppressLint("CheckResult")
    private fun saveQrCode() {
        val permissionHelper = PermissionHelper(this)
        // The permission request is skipped when the permission is already held, so the save then
        // runs at once.
        if (permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mPresenter.saveQRCode(binding.layoutQrCode)
        } else {
            permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
                onSavePermissionResult(this, it)
            }
        }
    }

    private fun loadUserInfo() {
        val userInfo: UserBase = UserManager.getInstance().getUserBase()


        binding.tvUserName.text = userInfo.getRealName()
        // A null or empty avatar URL is normalised to an empty string before it is passed to the
        // loader.
        val avatarPath = if (StringUtils.isEmpty(userInfo.getAvatarUrl()))
            "" else userInfo.getAvatarUrl()

        // sex "1" is male
        val defaultAvatarId = when (userInfo.getSex()) {
            "1".toShort() -> R.drawable.setting_male_bg
            else -> R.drawable.setting_female_bg
        }

        // The same sex-based drawable fills both drawable arguments of the loader.
        AppImageManager.getInstance().displayImageWithOptions(
            avatarPath,
            binding.ivUserCover,
            avatarSize,
            defaultAvatarId,
            defaultAvatarId
        )
    }

    override fun showQRCodeContent(qrCodeBitmap: Bitmap?) {
        hideLoadDialog()
        // The bitmap is set only while the activity is alive and the bitmap is usable, because the
        // result can arrive after the user has left the screen.
        if (!isFinishing && null != qrCodeBitmap && !qrCodeBitmap.isRecycled) {
            binding.ivQrCode.setImageBitmap(qrCodeBitmap)
        }
    }

    override fun showToastStr(msg: String) {
        showToast(msg)
    }

    override fun createPresenter(): MyQRCodePresenter {
        return MyQRCodePresenter(this)
    }
}
