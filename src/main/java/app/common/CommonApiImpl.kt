/*
 * Implements HtmlShareApi as an injected singleton that holds no state and forwards each call to a
 * new repository or API client built for that call. Calls that return an Observable leave
 * subscribing to the caller. init and release start their requests themselves. The "device_tag"
 * dictionary request in release ends in DeviceTagObserver, which writes the tag into app settings.
 */
package app.common

import io.reactivex.Observable
import android.content.Context
import android.view.View
import app.remote.api.AppApiClient
import app.share3.HtmlShareApi
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.versionguide.publishmoment.GuidePublishMomentV430
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonApiImpl @Inject constructor() : HtmlShareApi {
    override fun init(context: Context) {
        //初始化消息服务操作
        val repository = MessageCenterRepository()
        // Subscribing is what starts the sync. Both handlers are empty, so its result and any
        // error are dropped here.
        repository.syncMessages(context).subscribe({ }, { })
    }


    /**
     * 获取分享html5分享地址
     * @param objctId 根据类型传对应的id，食谱->食谱id，其它时候传空
     * @param shareType 分享类型
     */
    override fun getShareHtml(objctId: String?, shareType: HtmlShareTypeEnum): Observable<HttpResponse<HtmlShareBean>> {
        // objctId may be null for share types that need no object id; it is passed on unchanged.
        return CommunityRepository().createHtmlShare(objctId, shareType)
    }

    override fun bindView(view: View) {
        // The guide is built from the view's own context, so the view must already have one.
        val guidePublishMomentV430 = GuidePublishMomentV430(view.context)
        guidePublishMomentV430.showGuide(view)
    }

    override fun release() {
        //获取设备标签
        val appApiClient = AppApiClient()
        val commonDictList = appApiClient.getCommonDict("device_tag")
        // DeviceTagObserver stores the returned "value" as the settings key, or clears it to "" on
        // a failed response.
        commonDictList.subscribe(DeviceTagObserver())
    }

    override fun getCommonDictList(uniqueCode: String): Observable<HttpResponse<JSONObject>> {
        return AppApiClient().getCommonDict(uniqueCode)
    }


}
