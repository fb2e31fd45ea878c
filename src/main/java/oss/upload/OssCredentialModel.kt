package oss.upload

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.appImage.oss.OssCredentialData
import com.fenvatia.haoqing.logic.appImage.oss.OssNetService
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.Observable

/**
 * Requests upload credentials and object keys for a business type and its files, on the IO thread.
 */
class OssCredentialModel : BaseModel() {

    fun getOssCredentials(businessType: String, files: String): Observable<HttpResponse<OssCredentialData>> =
        getRetrofitService(OssNetService::class.java)
            .genOssCredentials(businessType, files)
            .subscribeOn(obtainIoThread())
}
