/*
 * Observes the upload of an edited child profile. On error it runs the base observer's handling
 * first and then logs the message; success keeps the base behaviour.
 */
package com.fenvatia.haoqing.scale.activity.family.baby

import android.content.Context
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean
import logging.Logger

class ChildInfoUploadObserver(context: Context) : SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(context) {

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.error("scalebaby:上传子用户信息修改异常 : ${e.message}")
    }
}
