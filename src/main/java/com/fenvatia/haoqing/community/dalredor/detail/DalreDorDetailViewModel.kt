/*
 * Holds the state of a space detail screen. It requests the daily data board, the board's
 * hand-clap counts, the score ranking, a tip, the latest apply time and the recruit switch through
 * BuddyHttpModel, then turns the responses into LiveData values and one-off events on a
 * SharedFlow. The board loads in two steps: loadDataBoard fetches members and precomputes their
 * display text, then chains loadDataBoardExt to write clap counts into the same member objects. A
 * request sequence number, together with the stored space and date, lets responses from superseded
 * requests be ignored. Errors pass through HttpExceptionHelper and reach the UI as toast or exited
 * events.
 */
package com.fenvatia.haoqing.community.dalredor.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import app.base.BaseViewModel
import community.inject.BuddyHttpModel
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDataBoardBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDataBoardExtBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDataBoardWeightBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorMemberDataBoardBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorMemberDataBoardExtBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorRankUiModel
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorScoreRankListBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorTipBean
import com.fenvatia.haoqing.res.common.R as CommonR
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.logging.FileLogger
import app.date.NumberUtils
import java.util.Locale
import kotlin.math.abs

/**
 * Exposes read-only LiveData getters over private MutableLiveData fields, so only this class
 * writes the values.
 */
@Suppress("TooManyFunctions")
class DalreDorDetailViewModel : BaseViewModel() {

    /**
     * Incremented on every loadDataBoard call. Each callback captures the value at request time
     * and drops its result if the value no longer matches. Example: if requests start with 1 and
     * then 2, only the second can publish.
     */
    private var reqSeq: Long = 0L
    /**
     * Space and date of the latest loadDataBoard call. refreshClapCounts reuses them, and ext
     * callbacks compare against them.
     */
    private var spaceId : Long = 0L
    private var dateNum  : Long = 0L
    /**
     * The member list last accepted, tagged with the request, space and date it belongs to.
     * loadDataBoardExt applies counts to this list only when all three match.
     */
    private var dataBoardPayload: DataBoardPayload? = null
    /**
     * Created on the first getApi call and then reused for every request.
     */
    private val apiLazy = lazy { createApi() }
    /**
     * Kept so that a new load can dispose the previous in-flight request before starting another.
     */
    private var dataBoardObserver: SimpleDisposableObserver<HttpResponse<DalreDorDataBoardBean>>? = null
    private var extDataBoardObserver: SimpleDisposableObserver<HttpResponse<DalreDorDataBoardExtBean>>? = null
    /**
     * With replay 0, a collector that subscribes later receives no earlier event. Up to 64 events
     * are buffered for slow collectors; past that, emit suspends rather than dropping events.
     */
    private val uiEventSharedFlow = MutableSharedFlow<DalreDorDetailEvent>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    private val uiEventFlow = uiEventSharedFlow.asSharedFlow()
    private val tipData = MutableLiveData<String>()
    private val latestApplyTimeData = MutableLiveData<Long>()
    private val recruitStatusData = MutableLiveData<Int>()
    private val rankData = MutableLiveData<DalreDorRankUiModel>()
    /**
     * Carries the board list plus the members whose clap count changed in the latest update.
     */
    private val dataBoardData = MutableLiveData<DataBoardUiState>()

    private fun createApi() = BuddyHttpModel()

    private fun getApi() = apiLazy.value

    /**
     * Leaves the space. On a result code of 0 it sends a refresh event first and then
     * BreakupEvent. A response with no result only hides the loading indicator.
     */
    fun leaveSpace() {
        getApi().leaveSpace().subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApp()) {
            override fun onStart() {
                super.onStart()
                emitLoading(true)
            }

            override fun onError(e: Throwable) {
                val error = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e)
                handlerError(error.getMsg(), error.getCode())
                emitLoading(false)
                // The server message from HttpResultError is preferred; other failures use the
                // message produced by HttpExceptionHelper.
                emitErrorMessage(if (e is HttpResultError) e.msg else error.getMsg())
            }

            override fun onNext(response: HttpResponse<JSONObject>) {
                super.onNext(response)
                emitLoading(false)
                val bodyResponse = response.result ?: return
                if (bodyResponse.code == 0) {
                    emitRefreshEvent()
                    emitUiEvent(DalreDorDetailEvent.BreakupEvent)
                }
            }
        })
    }

    /**
     * Uses setValue, so observers see the state synchronously, and LiveData requires this call to
     * run on the main thread. The list's member objects are the same instances that
     * applyHandclapCounts and refreshMemberLocalState later mutate.
     */
    fun publishDataBoard(
        list: List<DalreDorMemberDataBoardBean>,
        dateNum: Long,
        changedClapCountMap: Map<Long, Int> = emptyMap()
    ) {
        dataBoardData.value = DataBoardUiState(
            dateNum = dateNum,
            list = list,
            changedClapCountMap = changedClapCountMap,
        )
    }

    val dataBoardLiveData: LiveData<DataBoardUiState>
        get() = dataBoardData
    val tipLiveData: LiveData<String>
        get() = tipData

    /**
     * Follows the same flow as leaveSpace, but the success event is ExitSuccessEvent.
     */
    fun dissolveSpace() {
        getApi().dissolveSpace().subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(
            AppContextHolder.getApp()
        ) {
            override fun onStart() {
                super.onStart()
                emitLoading(true)
            }

            override fun onError(e: Throwable) {
                val error = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e)
                handlerError(error.getMsg(), error.getCode())
                emitLoading(false)
                emitErrorMessage(if (e is HttpResultError) e.msg else error.getMsg())
            }

            override fun onNext(response: HttpResponse<JSONObject>) {
                super.onNext(response)
                emitLoading(false)
                val bodyResponse = response.result ?: return
                if (bodyResponse.code == 0) {
                    emitRefreshEvent()
                    emitUiEvent(DalreDorDetailEvent.ExitSuccessEvent)
                }
            }
        })
    }

    // --- 核心数据加载功能区域 ---

    private fun buildMemberList(data: DalreDorDataBoardBean?, selfMemberId: Long): List<DalreDorMemberDataBoardBean> {
        // Fills the display-only local fields of each member in place and returns the same list
        // instance. A null board or an empty list yields an empty list. Strings that do not depend
        // on the member are resolved once, before the loop.
        val list = data?.list ?: emptyList()
        if (list.isEmpty()) return emptyList()

        // 批量预计算：单位字符串与状态文案
        val weightUnit = ResourceUtils.getFormattedString(R.string.ym_bbs_buddy_space_rank_record_weight, UserInfoUtil.getInstance().getWeightUnitName())
        val textSelfPunch = ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_record_to_punch_self)
        val textOtherPunch = ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_record_to_punch_other)

        list.forEach { member ->
            // 1. 预计算：自己标识
            val isSelf = member.memberId == selfMemberId
            member.localIsSelf = isSelf

            // 2. 预计算：全量体重与体脂诊断文案
            member.localWeightDiff = weightDiffText(member.weight, member.comparedWeight)
            member.localWeightUnit = weightUnit
            member.localFatDiff = fatDiffText(member.weight, member.comparedWeight)
            member.localMuscleDiff = muscleDiffText(member.weight, member.comparedWeight)

            // 3. 预计算：饮食/运动空态适配字符串与颜色资源，自己与他人文案不同
            val localEmptyText = if (isSelf) textSelfPunch else textOtherPunch
            member.localFoodEmptyText = localEmptyText
            member.localFoodEmptyColorRes = if (isSelf) CommonR.color.new_theme_blue else CommonR.color.theme_text_color_20
            member.localSportEmptyText = localEmptyText
            member.localSportEmptyColorRes = if (isSelf) CommonR.color.new_theme_blue else CommonR.color.theme_text_color_20

            // 4. 初始击掌数全部归零
            member.localHandclapsCount = 0
        }
        return list
    }

    /**
     * 组装排行榜 UI 状态：裁剪计算，并将身份标识与默认用户名预拼至缓存字段
     */
    private fun buildRankUiModel(data: DalreDorScoreRankListBean?, selfMemberId: Long): DalreDorRankUiModel {
        val rawList = data?.rank ?: emptyList()
        val selfNameTag = ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_name_self_tag)

        // 1. 复制条目、填入名次与占位，并一次性预计算组合后的字符缓存字段
        val sortedList = rawList.mapIndexed { index, originalBean ->
            val bean = originalBean.copy()
            // Each entry is copied, so the local fields are written to new objects and the
            // response beans stay unchanged. The place comes from the list position, not from a
            // count of scored entries: scores 50, 30, 0, 20 give places "1", "2", "--", "4".
            bean.localRankIndex = if (bean.score > 0) (index + 1).toString() else "--"

            // 预计算：用户名，自己追加标识
            val userNameStr = buildString {
                // A blank real name shows as "--". The self tag is appended after either form, so
                // a nameless self entry reads "--" followed by the tag.
                append(bean.realName.takeIf { it.isNotBlank() } ?: "--")
                if (bean.memberId == selfMemberId) append(selfNameTag)
            }
            bean.localUserName = userNameStr
            bean.localPoint = if (bean.score > 0) bean.score.toString() else "--"
            bean
        }

        // 2. 严格裁剪：pickedList 取有效得分的前三名，leftList 填入剩余名次
        val pickedList = sortedList.filter { it.score > 0 }.take(3)
        // Removal is by memberId, so any entry sharing a memberId with a picked entry is also
        // removed.
        val leftList = sortedList.filterNot { left -> pickedList.any { it.memberId == left.memberId } }
        // 3. 提取私人排名状态
        val selfRankBean = sortedList.firstOrNull { it.memberId == selfMemberId }
        // 4. 填充前三名凑位
        val filledCards = List(3) { index ->
            pickedList.getOrNull(index)
        }
        // 5. 判定自己是否上台
        val isSelfOnCard = pickedList.any { it.memberId == selfMemberId }
        // The card list always has three slots, with null wherever fewer than three members
        // scored; one scorer gives [entry, null, null]. selfRankBean is null when the current
        // member is absent from the ranking.
        return DalreDorRankUiModel(
            filledCards,
            leftList,
            selfRankBean,
            isSelfOnCard
        )
    }

    /**
     * Published board state. changedClapCountMap maps memberId to the new count, and it is empty
     * when the list itself was replaced or recomputed.
     */
    data class DataBoardUiState(
        val dateNum: Long,
        val list: List<DalreDorMemberDataBoardBean>,
        val changedClapCountMap: Map<Long, Int> = emptyMap(),
    )

    /**
     * Compares entries position by position, so the same members in another order count as
     * different. localHandclapsCount is left out, so a rebuilt list with zeroed counts can still
     * match a list whose counts were already filled.
     */
    private fun areMemberDataEqual(
        oldList: List<DalreDorMemberDataBoardBean>,
        newList: List<DalreDorMemberDataBoardBean>
    ): Boolean {
        if (oldList.size != newList.size) return false
        return oldList.indices.all { index ->
            val old = oldList[index]
            val new = newList[index]
            old.memberId == new.memberId &&
            old.weight == new.weight &&
            old.comparedWeight == new.comparedWeight &&
            old.foodIntake == new.foodIntake &&
            old.sportBurn == new.sportBurn &&
            old.punchCardDay == new.punchCardDay &&
            old.sex == new.sex &&
            old.realName == new.realName &&
            old.avatarUrl == new.avatarUrl &&
            old.localWeightDiff == new.localWeightDiff &&
            old.localWeightUnit == new.localWeightUnit &&
            old.localFatDiff == new.localFatDiff &&
            old.localMuscleDiff == new.localMuscleDiff &&
            old.localFoodEmptyText == new.localFoodEmptyText &&
            old.localFoodEmptyColorRes == new.localFoodEmptyColorRes &&
            old.localSportEmptyText == new.localSportEmptyText &&
            old.localSportEmptyColorRes == new.localSportEmptyColorRes &&
            old.localIsSelf == new.localIsSelf
        }
    }

    /**
     * Both weights are converted through NumberUtils with the user's unit and precision setting
     * before subtracting, and the sign comes from the converted difference. A difference within
     * 0.000001 of zero gets a minus prefix, like a loss. Missing data on either side gives "-".
     */
    private fun weightDiffText(current: DalreDorDataBoardWeightBean?, compared: DalreDorDataBoardWeightBean?): String {
        if (current == null || compared == null) return "-"
        val unit = UserInfoUtil.getInstance().getWeightUnit()
        val isHandle = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        val diff = NumberUtils.weightToBigDecimal(unit, current.weight.toFloat(), isHandle)
            .subtract(NumberUtils.weightToBigDecimal(unit, compared.weight.toFloat(), isHandle))
            .toFloat()
        val numberText = NumberUtils.formatWeightDisplay(unit, abs(diff), isHandle)
        return when {
            abs(diff) < 0.000001f -> "-$numberText"
            diff > 0f -> "+$numberText"
            else -> "-$numberText"
        }
    }


    private fun muscleDiffText(current: DalreDorDataBoardWeightBean?, compared: DalreDorDataBoardWeightBean?): String {
        // 缺少任一侧数据时没有差值
        if (current == null || compared == null) return "-"
        val currentMuscle = current.muscle
        val comparedMuscle = compared.muscle
        // A non-positive value on either side counts as no measurement and gives "-".
        if (currentMuscle <= 0.0 || comparedMuscle <= 0.0) return "-"
        val diff = currentMuscle - comparedMuscle
        return formatSignedDiff(diff)
    }


    /**
     * Applies the same rules as muscleDiffText, using the fat values.
     */
    private fun fatDiffText(current: DalreDorDataBoardWeightBean?, compared: DalreDorDataBoardWeightBean?): String {
        // 缺少任一侧数据时没有差值
        if (current == null || compared == null) return "-"

        val currentFat = current.fat
        val comparedFat = compared.fat
        if (currentFat <= 0.0 || comparedFat <= 0.0) return "-"
        val diff = currentFat - comparedFat
        return formatSignedDiff(diff)
    }

    /**
     * Rounds to one decimal using the default locale, so the separator may be a comma. Examples:
     * 0.66 gives "+0.7", -0.66 gives "-0.7", 0.03 gives "+0.0", and a difference within 0.000001
     * of zero gives "-0.0".
     */
    private fun formatSignedDiff(diff: Double): String {
        if (abs(diff) < 0.000001) {
            return "-0.0"
        }
        val numberText = String.format(Locale.getDefault(), "%.1f", abs(diff))
        return if (diff > 0) "+$numberText" else "-$numberText"
    }

    /**
     * A non-positive spaceId is logged and ignored. Any board or ext request still running is
     * disposed and the sequence advanced, so only this call's responses can publish.
     */
    fun loadDataBoard(spaceId: Long, dateNum: Long, selfMemberId: Long) {
        if (spaceId <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 获取今日战绩 spaceId == 0")
            return
        }
        dataBoardObserver?.dispose()
        extDataBoardObserver?.dispose()
        reqSeq += 1L
        val requestSeq = reqSeq
        // Stored before the request is sent, so ext callbacks and refreshClapCounts see the newest
        // target even while this request is still running.
        this.spaceId = spaceId
        this.dateNum = dateNum
        val observer = object : SimpleDisposableObserver<HttpResponse<DalreDorDataBoardBean>>(AppContextHolder.getApp()) {
            override fun onNext(response: HttpResponse<DalreDorDataBoardBean>) {
                super.onNext(response)
                if (requestSeq != reqSeq) return
                // A response not accepted by checkIsAskSuccess publishes nothing and does not
                // start the ext request.
                if (response.checkIsAskSuccess(false)) {
                    val list = buildMemberList(response.data, selfMemberId)
                    val existedPayload = dataBoardPayload
                    // 同一空间、同一日期且成员数据未变化时，仅更新请求序号，不重新下发
                    val isSameContent =
                        existedPayload != null &&
                                existedPayload.spaceId == spaceId &&
                                existedPayload.dateNum == dateNum &&
                                areMemberDataEqual(existedPayload.list, list)
                    // When content is unchanged, the previous list and its already-applied clap
                    // counts are kept and only re-tagged with this request's sequence, so the ext
                    // callback still matches the payload. The freshly built list is discarded and
                    // nothing is republished.
                    if (existedPayload != null && isSameContent) {
                        dataBoardPayload = existedPayload.copy(
                            reqSeq = requestSeq
                        )
                    } else {
                        dataBoardPayload = DataBoardPayload(
                            reqSeq = requestSeq,
                            spaceId = spaceId,
                            dateNum = dateNum,
                            list = list
                        )
                        // A new list is published with every count at zero; the ext request
                        // chained below fills the counts in.
                        publishDataBoard(
                            list = list,
                            dateNum = dateNum,
                        )
                    }
                    // Started only after the payload is stored, so the ext callback finds a
                    // payload with the same sequence.
                    loadDataBoardExt(
                        spaceId = spaceId,
                        dateNum = dateNum,
                        reqSeq = requestSeq
                    )
                }
            }

            override fun onError(e: Throwable) {
                // Errors from a superseded request are dropped without any event.
                if (requestSeq != reqSeq) return
                val error = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e)
                handlerError(error.msg, error.code)
                // Error code 26009 is sent as ExitedEvent with the server message, or with a
                // default string when that message is null. Any other error becomes a toast.
                if (e is HttpResultError && e.code == 26009) {
                    emitMessage(e.msg ?: ResourceUtils.getString(R.string.ym_bbs_buddy_space_exited_error_def_content))
                } else {
                    emitErrorMessage(
                        when (e) {
                            is HttpResultError -> e.msg
                            else -> error.msg
                        }
                    )
                }
            }
        }
        dataBoardObserver = observer
        getApi().getDataBoard(spaceId, dateNum).subscribe(observer)
    }

    /**
     * Fetches per-member clap counts for a space and date and writes them into the current member
     * objects. reqSeq defaults to the current sequence, read at the moment of the call.
     */
    fun loadDataBoardExt(
        spaceId: Long,
        dateNum: Long,
        reqSeq: Long = this.reqSeq
    ) {
        if (spaceId <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 获取今日战绩击掌数 spaceId == 0")
            return
        }
        // Only the ext request is replaced here; a running board request keeps going.
        extDataBoardObserver?.dispose()
        val observer = object : SimpleDisposableObserver<HttpResponse<DalreDorDataBoardExtBean>>(AppContextHolder.getApp()) {
            override fun onNext(response: HttpResponse<DalreDorDataBoardExtBean>) {
                super.onNext(response)
                // The response is dropped if a newer loadDataBoard call has started, or if the
                // stored space or date has moved on since this request was sent.
                if (reqSeq != this@DalreDorDetailViewModel.reqSeq) return
                if (this@DalreDorDetailViewModel.spaceId != spaceId || this@DalreDorDetailViewModel.dateNum != dateNum) return
                if (!response.checkIsAskSuccess(false)) return
                val payload = dataBoardPayload
                // The payload list is used only when it comes from the same request, space and
                // date. Otherwise the counts are applied to the last published list of the same date.
                val list = if (payload != null && payload.reqSeq == reqSeq && payload.spaceId == spaceId && payload.dateNum == dateNum) {
                    payload.list
                } else {
                    // There is no list for this date to apply counts to, so the response is ignored.
                    if (dataBoardData.value?.dateNum != dateNum || dataBoardData.value?.list.isNullOrEmpty()) return
                    dataBoardData.value?.list ?: emptyList()
                }
                // The payload is re-tagged and the list republished only when at least one count
                // changed. With no change, neither the payload nor the LiveData value is touched.
                val changedCountMap = applyHandclapCounts(list, response.data?.list)
                if (changedCountMap.isNotEmpty()) {
                    dataBoardPayload = DataBoardPayload(
                        reqSeq = reqSeq,
                        spaceId = spaceId,
                        dateNum = dateNum,
                        list = list
                    )
                    publishDataBoard(
                        list = list,
                        dateNum = dateNum,
                        changedClapCountMap = changedCountMap,
                    )
                }
            }

            override fun onError(e: Throwable) {
                // Applies the same stale-response filter as onNext, then the same 26009 and toast
                // handling as the board request.
                if (reqSeq != this@DalreDorDetailViewModel.reqSeq || this@DalreDorDetailViewModel.spaceId != spaceId || this@DalreDorDetailViewModel.dateNum != dateNum) return
                val error = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e)
                handlerError(error.msg, error.code)
                if (e is HttpResultError && e.code == 26009) {
                    emitMessage(e.msg ?: ResourceUtils.getString(R.string.ym_bbs_buddy_space_exited_error_def_content))
                } else {
                    emitErrorMessage(if (e is HttpResultError) e.msg else error.msg)
                }
            }
        }
        extDataBoardObserver = observer
        getApi().getDataBoardExt(spaceId, dateNum).subscribe(observer)
    }

    /**
     * The ranking has no sequence check, so when calls overlap, whichever response arrives last
     * sets rankData.
     */
    fun loadScoreRank(spaceId: Long, dayType: Long, selfMemberId: Long) {
        if (spaceId <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 获取积分排行 spaceId == 0")
            return
        }
        getApi().getScoreRank(spaceId, dayType).subscribe(object : SimpleDisposableObserver<HttpResponse<DalreDorScoreRankListBean>>(
            AppContextHolder.getApp()
        ) {
            override fun onNext(response: HttpResponse<DalreDorScoreRankListBean>) {
                super.onNext(response)
                if (!response.checkIsAskSuccess(false)) return
                // Uses postValue, which may be called from any thread. If several posts happen
                // before the main thread runs, only the last one is delivered.
                rankData.postValue(buildRankUiModel(response.data, selfMemberId))
            }

            override fun onError(e: Throwable) {
                val error = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e)
                handlerError(error.getMsg(), error.getCode())
                if (e is HttpResultError && e.code == 26009) {
                    emitMessage(e.msg ?: ResourceUtils.getString(R.string.ym_bbs_buddy_space_exited_error_def_content))
                } else {
                    emitErrorMessage(if (e is HttpResultError) e.msg else error.getMsg())
                }
            }
        })
    }

    /**
     * Posts the tip text, or null when the response has no data. onError is not overridden here.
     */
    fun loadTip() {
        getApi().getTip().subscribe(object : SimpleDisposableObserver<HttpResponse<DalreDorTipBean>>(
            AppContextHolder.getApp()
        ) {
            override fun onNext(response: HttpResponse<DalreDorTipBean>) {
                super.onNext(response)
                tipData.postValue(response.data?.tip)
            }
        })
    }

    fun fetchLatestApplyTime(spaceId: Long) {
        if (spaceId <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 获取最新申请时间 spaceId == 0")
            return
        }
        getApi().getLatestApplyTime(spaceId).subscribe(object : SimpleDisposableObserver<HttpResponse<Long>>(
            AppContextHolder.getApp()
        ) {
            override fun onNext(response: HttpResponse<Long>) {
                super.onNext(response)
                // Missing data is posted as 0.
                latestApplyTimeData.postValue(response.data ?: 0L)
            }
        })
    }

    val latestApplyTimeLiveData: LiveData<Long>
        get() = latestApplyTimeData

    /**
     * Sends the reset request. The response is not read and nothing is republished afterwards.
     */
    fun resetHandclaps(spaceId: Long) {
        if (spaceId <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 刷新击掌数参数异常")
            return
        }
        getApi().resetHandclaps(spaceId).subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(
            AppContextHolder.getApp()
        ) {
            override fun onNext(response: SimpleHttpResponse) {
                super.onNext(response)
            }

        })
    }

    val rankLiveData: LiveData<DalreDorRankUiModel>
        get() = rankData

    fun setRecruitStatus(status: Int) {
        recruitStatusData.postValue(status)
    }

    /**
     * isRecruiting is posted as the new status only when the result code is 0. The status shown is
     * therefore the requested value, not one read back from the server.
     */
    fun toggleRecruiting(spaceId: Long, isRecruiting: Int) {
        if (spaceId <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 招募状态切换 spaceId == 0")
            return
        }
        getApi().switchRecruiting(spaceId, isRecruiting).subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApp()) {
            override fun onNext(response: HttpResponse<JSONObject>) {
                super.onNext(response)
                val bodyResponse = response.result ?: return
                if (bodyResponse.code == 0) {
                    setRecruitStatus(isRecruiting)
                }
            }

            override fun onError(e: Throwable) {
                val error = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e)
                handlerError(error.getMsg(), error.getCode())
                emitErrorMessage(if (e is HttpResultError) e.msg else error.getMsg())
            }
        })
    }

    val recruitStatusLiveData: LiveData<Int>
        get() = recruitStatusData

    fun emitRefreshEvent() {
        emitUiEvent(DalreDorDetailEvent.RefreshStateEvent)
    }

    val uiEventFlowPublic: SharedFlow<DalreDorDetailEvent>
        get() = uiEventFlow

    /**
     * Validates both ids, then sends the clap. refreshAfter defaults to true only for clapType 2;
     * when set, a result code of 0 triggers refreshClapCounts.
     */
    fun clapMember(spaceId: Long, toMemberId: Long, clapType: Int, refreshAfter: Boolean = clapType == 2) {
        if (spaceId <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 互动击掌 spaceId == 0")
            return
        }
        if (toMemberId <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 互动击掌 toMemberId == 0")
            return
        }
        getApi().clap(spaceId, toMemberId, clapType).subscribe(ClapObserver(refreshAfter, this@DalreDorDetailViewModel, AppContextHolder.getApp()))
    }

    /**
     * Reuses the space and date stored by the latest loadDataBoard call. They stay 0 until that
     * call runs, and while either is not positive, the call is logged and skipped.
     */
    fun refreshClapCounts() {
        if (spaceId <= 0L || dateNum <= 0L) {
            FileLogger.d(">>>>>>>>>>搭子 刷新击掌数参数异常")
            return
        }
        loadDataBoardExt(
            spaceId = spaceId,
            dateNum = dateNum
        )
    }

    /**
     * Members missing from the remote list get 0, and for duplicate memberIds in the remote list
     * the last entry wins. Only changed entries are returned, in list order: local counts {1:0,
     * 2:3} and remote {1:2} give {1:2, 2:0}.
     */
    private fun applyHandclapCounts(
        list: List<DalreDorMemberDataBoardBean>,
        remoteList: List<DalreDorMemberDataBoardExtBean>?
    ): Map<Long, Int> {
        if (list.isEmpty()) return emptyMap()
        val countMap = (remoteList ?: emptyList()).associate { it.memberId to it.handclapsCount }
        val changedMap = linkedMapOf<Long, Int>()
        
        list.forEach { member ->
            val newCount = countMap[member.memberId] ?: 0
            if (member.localHandclapsCount != newCount) {
                member.localHandclapsCount = newCount
                changedMap[member.memberId] = newCount
            }
        }
        return changedMap
    }

    /**
     * Recomputes the same fields as buildMemberList on the published list for the given
     * selfMemberId, but leaves localHandclapsCount untouched. Does nothing when no list has been
     * published.
     */
    fun refreshMemberLocalState(selfMemberId: Long) {
        val currentList = dataBoardData.value?.list ?: emptyList()
        if (currentList.isEmpty()) return
        
        val weightUnit = ResourceUtils.getFormattedString(R.string.ym_bbs_buddy_space_rank_record_weight, UserInfoUtil.getInstance().getWeightUnitName())
        val textSelfPunch = ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_record_to_punch_self)
        val textOtherPunch = ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_record_to_punch_other)
        
        currentList.forEach { member ->
            val isSelf = member.memberId == selfMemberId
            member.localIsSelf = isSelf
            member.localWeightDiff = weightDiffText(member.weight, member.comparedWeight)
            member.localWeightUnit = weightUnit
            member.localFatDiff = fatDiffText(member.weight, member.comparedWeight)
            member.localMuscleDiff = muscleDiffText(member.weight, member.comparedWeight)
            val localEmptyText = if (isSelf) textSelfPunch else textOtherPunch
            member.localFoodEmptyText = localEmptyText
            member.localFoodEmptyColorRes = if (isSelf) CommonR.color.new_theme_blue else CommonR.color.theme_text_color_20
            member.localSportEmptyText = localEmptyText
            member.localSportEmptyColorRes = if (isSelf) CommonR.color.new_theme_blue else CommonR.color.theme_text_color_20
        }

        // The payload keeps its request tag but points at the same list. Publishing uses the
        // stored dateNum with an empty change map.
        dataBoardPayload = dataBoardPayload?.copy(list = currentList)
        publishDataBoard(currentList, dateNum)
    }

    /**
     * Holds the view model so it can call refreshClapCounts and the emit methods. Errors are
     * handled the same way as in the board requests.
     */
    private class ClapObserver(
        private val refreshAfter: Boolean,
        private val vm: DalreDorDetailViewModel,
        application: Application
    ) : SimpleDisposableObserver<HttpResponse<JSONObject>>(application) {
        override fun onNext(response: HttpResponse<JSONObject>) {
            super.onNext(response)
            val bodyResponse = response.result ?: return
            if (bodyResponse.code == 0 && refreshAfter) {
                vm.refreshClapCounts()
            }
        }

        override fun onError(e: Throwable) {
            val error = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e)
            handlerError(error.getMsg(), error.getCode())
            if (e is HttpResultError && e.code == 26009) {
                vm.emitMessage(e.msg ?: ResourceUtils.getString(R.string.ym_bbs_buddy_space_exited_error_def_content))
            } else {
                vm.emitErrorMessage(if (e is HttpResultError) e.msg else error.getMsg())
            }
        }
    }

    /**
     * 统一收口：把任意 UI 事件发送到事件流；缓冲已满时挂起等待，不丢弃事件。
     */
    fun emitUiEvent(event: DalreDorDetailEvent) {
        // Main.immediate runs the emit at once when the caller is already on the main thread. If
        // the 64-slot buffer is full, the launched coroutine suspends, not the caller.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            uiEventSharedFlow.emit(event)
        }
    }

    /**
     * These helpers map loading, exited and toast messages to LoadingEvent, ExitedEvent and
     * ToastEvent respectively.
     */
    private fun emitLoading(show: Boolean) { emitUiEvent(DalreDorDetailEvent.LoadingEvent(show)) }
    private fun emitMessage(msg: String) { emitUiEvent(DalreDorDetailEvent.ExitedEvent(msg)) }
    private fun emitErrorMessage(msg: String) { emitUiEvent(DalreDorDetailEvent.ToastEvent(msg)) }

    /**
     * Disposes the two stored board requests before the base cleanup runs.
     */
    override fun onCleared() {
        dataBoardObserver?.dispose()
        extDataBoardObserver?.dispose()
        super.onCleared()
    }
    /**
     * Tags a member list with the request sequence, space and date it was built for.
     */
    private data class DataBoardPayload(
        val reqSeq: Long,
        val spaceId: Long,
        val dateNum: Long,
        val list: List<DalreDorMemberDataBoardBean>
    )
}
