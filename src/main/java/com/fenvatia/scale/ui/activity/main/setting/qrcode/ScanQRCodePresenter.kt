/*
 * Checks a scanned user QR string, takes its content query parameter and asks AccountApi for the
 * matching user. A positive userId opens that user's home page and finishes the scan screen. Each
 * failure (wrong prefix, blank content, an empty or non-positive result, or a request error) ends
 * in resumeScan, so the activity starts scanning again after its delay.
 */
package com.fenvatia.scale.ui.activity.main.setting.qrcode

import android.net.Uri

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import app.util7.ResourceUtils
import api.AccountApi
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity
import com.fenvatia.scale.ui.activity.main.setting.bean.ScanQRCodeBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.scale.ui.UiHelper

class ScanQRCodePresenter(val mView: ScanQRCodeView) : BaseDestroyPresenter(), ScanQRCodePresenterContract {

    private val accountModel by lazy { AccountApi() }

    /** 跳转用户个人主页 */
    private fun goToPersonalHome(userId: Int) {
        // With no current activity, the method returns without navigating, finishing or resuming
        // the scan.
        val context = UiHelper.getInstance().getCurrentActivity() ?: return
        PersonalHomeActivity.goActivity(context, userId.toString())
        mView.finish()
    }

    override fun handleScanResult(url: String?) {
        // A null or blank string, or one that does not begin with the exact, case-sensitive URL
        // prefix, is rejected before any parsing.
        if (url.isNullOrBlank() || !url.startsWith("https://www.smartscale.example/getapp")) {
            mView.showToastStr(ResourceUtils.getString(R.string.scan_qr_code_invalid))
            mView.resumeScan()
            return
        }
        // For example, a matching URL ending in ?content=abc yields "abc"; a missing parameter
        // yields null and takes the invalid branch.
        val content = Uri.parse(url).getQueryParameter("content")
        if (content.isNullOrBlank()) {
            mView.showToastStr(ResourceUtils.getString(R.string.scan_qr_code_invalid))
            mView.resumeScan()
            return
        }
        subscribe(accountModel.getScanQRCodeInfo(content), object : HttpResponseObserver<HttpResponse<ScanQRCodeBean>>(MainApplication.mContext) {
            override fun onRequestStart() {
                super.onRequestStart()
                mView.showLoading(true)
            }

            override fun onNext(response: HttpResponse<ScanQRCodeBean>) {
                super.onNext(response)
                mView.showLoading(false)
                // A userId of zero or below counts as no result, the same as missing data.
                if (response.data != null && response.data.userId > 0) {
                    goToPersonalHome(response.data.userId)
                } else {
                    mView.showToastStr(ResourceUtils.getString(R.string.scan_qr_code_no_result))
                    mView.resumeScan()
                }
            }

            // The loading dialog is hidden here too, so a failed request does not leave it on
            // screen before the scan resumes.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showLoading(false)
                mView.resumeScan()
            }
        })
    }
}
