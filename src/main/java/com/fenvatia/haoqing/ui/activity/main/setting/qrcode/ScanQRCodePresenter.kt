/*
 * Validates a scanned QR string and resolves it to a user's homepage. Input that is blank, lacks
 * the expected URL prefix or has no content query parameter is rejected with a toast, and scanning
 * resumes. Otherwise the content value is sent to the account API. A positive userId opens that
 * user's homepage and finishes the scan screen, while every other outcome hides the loader and
 * resumes scanning.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode

import android.net.Uri

import api.AccountApi

import com.fenvatia.haoqing.biz.common.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.ui.activity.main.setting.bean.ScanQRCodeBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

import app.community2.CommunityRouter
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.ResourceUtils

class ScanQRCodePresenter(val mView: ScanContract.View2) : BasePresenter(), ScanContract.Presenter {

    /**
     * 网络请求接口集合类
     */
    private val repository: AccountApi by lazy {
        AccountApi()
    }

    /**
     * Example: a URL with the expected prefix and ?content=abc passes both checks, and "abc" is
     * sent to the server. The same URL without content fails the second check.
     */
    override fun handleScanResult(result: String?) {
        if (result.isNullOrBlank() || !result.startsWith("https://www.company.example/getapp")) {
            mView.showToastStr(ResourceUtils.getString(R.string.scan_qr_code_invalid))
            mView.resumeScan()
            return
        }

        // A missing parameter becomes an empty string, so the blank check below catches it.
        val content = Uri.parse(result).getQueryParameter("content") ?: ""

        if (content.isNullOrBlank()) {
            mView.showToastStr(ResourceUtils.getString(R.string.scan_qr_code_invalid))
            mView.resumeScan()
            return
        }

        subscribe(
            repository.getScanQRCodeInfo2(content),
            object : SimpleErrorToastDisposableObserver<HttpResponse<ScanQRCodeBean?>>(
                BaseApplication.mContext
            ) {
                override fun onStart() {
                    super.onStart()
                    mView.showLoading(true)
                }

                override fun onNext(response: HttpResponse<ScanQRCodeBean?>) {
                    super.onNext(response)
                    mView.showLoading(false)

                    // Missing data, or a userId of zero or below, counts as no result.
                    if (response.data != null && (response.data?.userId ?: 0) > 0) {
                        openUserPage(response.data!!.userId)
                    } else {
                        mView.showToastStr(ResourceUtils.getString(R.string.scan_qr_code_no_result))
                        mView.resumeScan()
                    }
                }

                // The loader is hidden here too, so it does not stay on screen after a failed
                // request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showLoading(false)
                    mView.resumeScan()
                }
            });
    }

    /**
     * With no current activity nothing is routed and the scan screen stays open.
     */
    private fun openUserPage(userId: Int) {
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return

        CommunityRouter.openBbsHomepage(activity, userId.toString())

        mView.finish()
    }
}
