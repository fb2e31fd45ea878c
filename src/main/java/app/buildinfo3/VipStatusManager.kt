/*
 * Requests the current user's member status and reports it to an optional callback and, on
 * success, as a VipStatusEvent.Updated posted on the default EventBus. The single instance is
 * reached through instance, which is backed by the Holder object. A request is made only for a
 * stored user id that is above 0 and not 199999999. getCachedStatus supplies the bean that a
 * successful result is merged into or that is handed back on failure.
 */
package app.buildinfo3

import app.event.VipStatusEvent
import app.util7.ResourceUtils
import appcontext.AppContextHolder
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import org.greenrobot.eventbus.EventBus

class VipStatusManager private constructor() {

    companion object {
        @JvmStatic
        val instance: VipStatusManager = Holder.instance
    }

    object Holder {
        val instance = VipStatusManager()
    }


    fun getCachedStatus(userId: Int): VipMemberStatusBean? {
        return null
    }


    fun refreshVipStatus(callback: ((VipMemberStatusBean?, error: String) -> Unit)? = null) {
        // Example: a stored id of 0 or 199999999 returns at once with no request, callback or
        // event, while 42 goes on to the fetch.
        val userId = UserInfoUtil.getInstance().storedUId

        // 用户 ID 不大于 0 或为 199999999 时不请求
        if (userId <= 0 || userId == 199999999) {
            return
        }

        VipMemberRepository()
            .fetchVipMemberStatus(1)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<VipMemberStatusBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<VipMemberStatusBean>) {
                    super.onNext(response)
                    // A response that fails this check triggers neither the callback nor the
                    // event, so the caller hears nothing back for that request.
                    if (response.checkIsAskSuccess(false)) {
                        val bean = response.data
                        val cached = getCachedStatus(userId)
                        // 有缓存时只更新其状态字段，否则使用接口返回的数据
                        val finalBean = if (cached != null) {
                            // A cached bean keeps all its other fields and takes only these five
                            // status values from the response.
                            cached.apply {
                                endTime = bean.endTime
                                nowTime = bean.nowTime
                                status = bean.status
                                autoRenewStatus = bean.autoRenewStatus
                                timeType = bean.timeType
                            }
                        } else {
                            bean.apply { this.userId = userId }
                        }
                        // The callback is invoked first, before the event is posted.
                        callback?.invoke(finalBean, "")
                        EventBus.getDefault().post(VipStatusEvent.Updated(finalBean))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val cached = getCachedStatus(userId)
                    val errorMsg = when (e) {
                        is HttpExceptionHelper.ResponseThrowable -> e.msg
                        else -> ResourceUtils.getString(R.string.service_error_cn)
                    }
                    // A failure never posts an event; the callback receives the cached bean, which
                    // may be null, together with the message.
                    callback?.invoke(cached, errorMsg)
                }
            })
    }
}
