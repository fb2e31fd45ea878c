package community.inject

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalListBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDataBoardBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDataBoardExtBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDetailBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorScoreRankListBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorTipBean
import com.fenvatia.haoqing.community.dalredor.http.DalreDorHttpServer
import com.fenvatia.haoqing.ui.base.BaseModel
import device.AndroidUtils
import io.reactivex.Observable
import schedulers.RxSchedulers

/**
 * The fat-loss buddy space requests (DalreDorHttpServer), run on the IO scheduler and delivered
 * on the main thread.
 */
class BuddyHttpModel : BaseModel() {

    private fun server(): DalreDorHttpServer = getRetrofitService(DalreDorHttpServer::class.java)

    private fun <T> Observable<T>.scheduled(): Observable<T> =
        subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread())

    private fun versionCode(): Int = AndroidUtils.getVersionCode(AppContextHolder.getApplication())

    fun fetchDetail(): Observable<HttpResponse<DalreDorDetailBean>> = server().getDalreDorDetail().scheduled()

    fun leaveSpace(): Observable<HttpResponse<JSONObject>> = server().exitDalreDor(versionCode()).scheduled()

    fun dissolveSpace(): Observable<HttpResponse<JSONObject>> = server().breakupDalreDor(versionCode()).scheduled()

    /** Creates a space led by the current user (the splash page's create button). */
    fun breakupDalreDor(): Observable<HttpResponse<JSONObject>> = server().createDalreDor(versionCode()).scheduled()

    /** Asks to join the space whose invite code this is. */
    fun joinDalreDor(inviteCode: String?, content: String? = null): Observable<HttpResponse<JSONObject>> =
        server().postDalreDorRequest(null, inviteCode, content).scheduled()

    fun getDataBoard(spaceId: Long, dateNum: Long): Observable<HttpResponse<DalreDorDataBoardBean>> =
        server().getDalreDorDataBoard(spaceId, dateNum).scheduled()

    fun getDataBoardExt(spaceId: Long, dateNum: Long): Observable<HttpResponse<DalreDorDataBoardExtBean>> =
        server().getDalreDorDataBoardExt(spaceId, dateNum).scheduled()

    fun getScoreRank(spaceId: Long, dateNum: Long): Observable<HttpResponse<DalreDorScoreRankListBean>> =
        server().getDalreDorScoreRank(spaceId, dateNum).scheduled()

    fun getTip(): Observable<HttpResponse<DalreDorTipBean>> = server().getDalreDorTip().scheduled()

    fun getLatestApplyTime(spaceId: Long): Observable<HttpResponse<Long>> =
        server().getApprovalLatestTime(spaceId).scheduled()

    /** Reports that the space's claps were shown, which resets the unseen clap count. */
    fun resetHandclaps(spaceId: Long): Observable<SimpleHttpResponse> = server().reportViewEffect(spaceId).scheduled()

    fun switchRecruiting(spaceId: Long, opt: Int): Observable<HttpResponse<JSONObject>> =
        server().switchRecruitStatus(spaceId, opt).scheduled()

    fun clap(spaceId: Long, toMemberId: Long, type: Int): Observable<HttpResponse<JSONObject>> =
        server().interactWithMember(spaceId, toMemberId, type).scheduled()

    fun getApprovalList(lastApplicationTime: Long?): Observable<HttpResponse<DalreDorApprovalListBean>> =
        server().getApprovalList(lastApplicationTime).scheduled()

    fun agreeApproval(applicationId: Long): Observable<HttpResponse<JSONObject>> =
        server().agreeDalreDorRequest(applicationId).scheduled()

    fun refuseApproval(applicationId: Long): Observable<HttpResponse<JSONObject>> =
        server().refuseDalreDorRequest(applicationId).scheduled()
}
