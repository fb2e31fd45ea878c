/*
 * Shows the current user's latest weight in a chat-room header card and keeps it current by
 * listening for database changes to weight records. When a view holder is created, the provider
 * starts an async query for the latest record and caches the card's text views. Attaching to the
 * window registers two DAO listeners, and detaching removes them. The callbacks keep only the
 * current user's records, re-query when a record is not dated today, and keep lastWeight as the
 * newest record seen. refreshView then draws the value with a smaller decimal part, sets a
 * today/not-today status icon and rebuilds the trend helper.
 */
package com.fenvatia.haoqing.ai.chatroom.head

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import logging.Logger
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleBean
import com.fenvatia.haoqing.common.UserManager
import app.storage.DatabaseConfig
import app.util7.WeightCompareHelper
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.db.EntityClassHolder
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import java.util.Date

/**
 * One instance holds a single set of view references and listener fields, so each newly created or
 * bound holder overwrites what the previous one stored.
 */
class AssistantChatHeadWeightProvider : BaseItemProvider<ChatHomeModuleBean>(), AssistantChatHeadRefreshable {

    /**
     * Kept so they can be removed on detach and before re-registering; null means no listener of
     * that kind is registered.
     */
    private var weightChartListener: EntityClassHolder<WeightChart>? = null
    private var weightInfoListener: EntityClassHolder<WeightInfo>? = null
    private var trendHelper: WeightCompareHelper? = null
    /**
     * Newest record known to the card, written by refreshView and the listener callbacks and
     * compared by createTime to drop stale updates.
     */
    private var lastWeight: WeightChart? = null
    private var weightValueView: TextView? = null
    private var unitView: TextView? = null
    private var subtitleView: TextView? = null
    private var statusView: TextView? = null
    private var holder: BaseViewHolder? = null
    /**
     * Resolved once on first use, so the user-id filters keep using that user for the provider's
     * lifetime, while formatWeight reads UserManager's user afresh each time.
     */
    private val curUser: UserBase by lazy { UserManager.getInstance().user }

    override val itemViewType: Int
        get() = AssistantChatHeadModule.WEIGHT.moduleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_room_head_module_weight

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The query is asynchronous, and its result is only shown if weightValueView is set by
        // then, because refreshView returns early while it is null.
        loadLastWeight(context)
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach; registerWeightListeners first removes any earlier pair, so
        // repeated attaches do not stack listeners.
        registerWeightListeners(context)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(weightChartListener)
        DatabaseConfig.getInstance(BaseApplication.mContext).removeDaoListener(weightInfoListener)
        // Clearing both fields lets the next attach start from an empty state instead of trying to
        // remove listeners that are already gone.
        weightChartListener = null
        weightInfoListener = null
    }

    override fun convert(helper: BaseViewHolder, item: ChatHomeModuleBean) {
        // Only the holder is recorded; the card's content comes from the database callbacks and
        // queries, not from item.
        holder = helper
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        weightValueView = viewHolder.getView(R.id.tv_weight_current_value)
        weightValueView?.let { it.applyBoldTypeface(true) }
        unitView = viewHolder.getView(R.id.tv_weight_current_value_unit)
        subtitleView = viewHolder.getView(R.id.tv_weight_sub_title)
        statusView = viewHolder.getView(R.id.tv_weight_status)
    }

    override fun performClick() {
        // Triggers the click listener of the most recently bound item view, and does nothing
        // before the first convert.
        holder?.itemView?.callOnClick()
    }

    /**
     * Nothing to do here, because the card updates itself from the database listeners.
     */
    override fun refresh() = Unit

    private fun registerWeightListeners(context: Context) {
        weightChartListener?.let { DatabaseConfig.getInstance(context.applicationContext).removeDaoListener(it) }
        weightInfoListener?.let { DatabaseConfig.getInstance(context.applicationContext).removeDaoListener(it) }
        weightChartListener = object : EntityClassHolder<WeightChart>() {
            // Pending delayed refresh scheduled on an update (onAfterDelete)
            var pendingRefresh: Runnable? = null

            // True when nothing is stored yet or the candidate's createTime is strictly later; for
            // example, 1,000 ms against 900 ms is true, and equal times are false.
            private fun isNewerThanLast(newLastWeight: WeightChart): Boolean {
                val last = lastWeight
                return last == null || newLastWeight.createTime.time > last.createTime.time
            }

            override fun onBeforeInsert(t: WeightChart) {
                super.onBeforeInsert(t)
                // Records belonging to another user never touch the card.
                if (t.userId != curUser.userId) {
                    return
                }
                // A record from another day is not trusted as the latest; the newest record is
                // fetched again instead.
                if (t.dateNum != DateUtils.getDateNum(Date())) {
                    loadLastWeight(BaseApplication.mContext)
                    return
                }
                // The record is stored at once, but the view update is posted through
                // ActivityStack rather than run inside the database callback.
                lastWeight = t
                Logger.d("AssistantChatHeadWeightProvider", " AbstractDBChange onCreate WeightChart t = $t")
                ActivityStack.getInstance().post {
                    refreshView(context, lastWeight)
                    t.visceraFat
                }
            }

            // DbManager.notifyObservers fires onAfterDelete for a single-record update and
            // onAfterUpdate for a delete (as FlipFoldHomeViewModel's listener reads them).
            override fun onAfterDelete(t: WeightChart) {
                super.onAfterDelete(t)
                if (t.userId != curUser.userId) return
                if (t.dateNum != DateUtils.getDateNum(Date())) {
                    loadLastWeight(BaseApplication.mContext)
                    return
                }
                // Skips any record that is not newer than the stored one, and skips all records
                // when the stored one has no createTime; with a stored time of 5,000 ms, an update
                // at 5,000 ms returns here.
                if (lastWeight != null && (lastWeight!!.createTime == null || t.createTime.time <= lastWeight!!.createTime.time)) {
                    return
                }
                // Debounce consecutive updates: only the latest one refreshes the view
                pendingRefresh?.let { ActivityStack.getInstance().handler.removeCallbacks(it) }
                pendingRefresh = Runnable {
                    refreshView(context, t)
                    t.visceraFat
                }
                // Each update within 400 ms cancels the previous runnable, and refreshView itself
                // stores t as lastWeight once it runs.
                ActivityStack.getInstance().handler.postDelayed(pendingRefresh!!, 400)
            }

            override fun onBatchInserted(t: MutableList<WeightChart>?) {
                super.onBatchInserted(t)
                if (t != null && t.isNotEmpty()) {
                    // Only the final element of the batch is treated as the newest, and the user
                    // and date filters are applied to it alone.
                    val newLast = t[t.size - 1]
                    if (newLast.userId != curUser.userId) return
                    if (newLast.dateNum != DateUtils.getDateNum(Date())) {
                        loadLastWeight(BaseApplication.mContext)
                        return
                    }
                    ActivityStack.getInstance().post {
                        // When nothing is stored yet, the redraw waits for the value view's next
                        // pre-draw instead of running now.
                        if (lastWeight == null) {
                            lastWeight = newLast
                            registerPreDrawRefresh(context)
                        } else if (isNewerThanLast(newLast)) {
                            lastWeight = newLast
                            refreshView(context, lastWeight)
                        }
                    }
                }
            }

            override fun onBatchUpdated(t: MutableList<WeightChart>?) {
                super.onBatchUpdated(t)
                if (t != null && t.isNotEmpty()) {
                    val newLast = t[t.size - 1]
                    if (newLast.userId != curUser.userId) return
                    if (newLast.dateNum != DateUtils.getDateNum(Date())) {
                        loadLastWeight(BaseApplication.mContext)
                        return
                    }
                    // This is the same as onBatchInserted, but it runs directly instead of being posted.
                    if (lastWeight == null) {
                        lastWeight = newLast
                        registerPreDrawRefresh(context)
                    } else if (isNewerThanLast(newLast)) {
                        lastWeight = newLast
                        refreshView(context, lastWeight)
                    }
                }
            }

            override fun onAfterUpdate(chart: WeightChart?) {
                super.onAfterUpdate(chart)
                // Reloads from the database, because the affected record may be the one being
                // shown.
                loadLastWeight(context)
            }

            override fun onReset() {
                super.onReset()
                // After a reset, nothing stored can be trusted, so the latest record is queried
                // again.
                loadLastWeight(context)
            }
        }
        weightInfoListener = object : EntityClassHolder<WeightInfo>() {
            override fun onBatchInserted(list: MutableList<WeightInfo>?) {
                super.onBatchInserted(list)
                if (list != null && list.isNotEmpty()) {
                    // A batch of WeightInfo rows only reloads the card when a weight is already
                    // stored.
                    if (lastWeight != null) {
                        ActivityStack.getInstance().post { loadLastWeight(context) }
                    }
                }
            }
        }
        DatabaseConfig.getInstance(context.applicationContext).addDaoListener(weightChartListener)
        DatabaseConfig.getInstance(context.applicationContext).addDaoListener(weightInfoListener)
    }

    private fun registerPreDrawRefresh(context: Context) {
        // Without a value view nothing is registered, so lastWeight stays set but is not drawn
        // until a later refresh.
        if (weightValueView != null) {
            weightValueView!!.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val vto = weightValueView!!.viewTreeObserver
                    // Removing itself makes this a one-shot refresh; returning true lets the
                    // pending draw go ahead.
                    vto?.removeOnPreDrawListener(this)
                    refreshView(context, lastWeight)
                    return true
                }
            })
        }
    }

    private fun loadLastWeight(context: Context?) {
        if (context == null) {
            return
        }
        queryLastWeight(context)
    }

    private fun queryLastWeight(context: Context) {
        // Queries the latest WeightChart for the current user's id and hands the single result to
        // the callback.
        val getLastWeightInfoOneEngine = WeightChartDBManager(context, 4, arrayOf<Any>(curUser.userId))
        getLastWeightInfoOneEngine.asyncQueryOne(WeightChart::class.java) { result ->
            val last = result as? WeightChart
            Logger.d("AssistantChatHeadWeightProvider", " loadLastWeightData  onResult = $last")
            refreshView(context, last)
        }
    }

    private fun refreshView(context: Context, last: WeightChart?) {
        // Returning before anything is assigned means lastWeight is not updated while no view
        // exists.
        if (weightValueView == null) return
        lastWeight = last
        unitView?.text = UserManager.getInstance().unitLabel
        // createTime is in milliseconds and is divided into whole seconds for DateUtils.isToday;
        // for example, 12,345,678 ms becomes 12,345.
        val isTodayData = last != null && DateUtils.isToday((last.createTime.time / 1000).toInt())
        statusView?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isTodayData) R.drawable.ic_assistant_chat_weight_status_select else R.drawable.ic_assistant_chat_weight_status_normal,
            0
        )
        // On either branch, the text shown is last.weight formatted, or 0.0 formatted when there
        // is no record.
        if (curUser.getExitDevice().toInt() == 0) {
            if (last != null) {
                val displayWeight = formatWeight(last.weight)
                showWeightText(displayWeight)
            } else {
                showWeightText(formatWeight(0.0f))
            }
        } else {
            Logger.d("devtag", "roofcard refreshView 有体脂秤！")
            if (last != null) {
                val displayWeight = formatWeight(last.weight)
                showWeightText(displayWeight)
            } else {
                showWeightText(formatWeight(0.0f))
            }
        }
        // The trend helper is rebuilt on every refresh, not only when the weight changes.
        refreshTrend()
    }

    // Shows the weight with the decimal part in a smaller font
    private fun showWeightText(displayWeight: String) {
        var dotSubText: String? = null
        // For "62.35", dotSubText is ".35" and the span shrinks the last three characters; with no
        // dot, the span runs from length to length and shrinks nothing.
        if (displayWeight.contains(".")) {
            val dotIndex = displayWeight.indexOf(".")
            val integerText = displayWeight.substring(0, dotIndex)
            dotSubText = displayWeight.substring(dotIndex)
        }
        val ssb = SpannableStringBuilder()
        ssb.append(displayWeight)
        // With INCLUSIVE_EXCLUSIVE, characters inserted at the span's start would take the smaller
        // size, but characters added at the end would not.
        ssb.setSpan(RelativeSizeSpan(0.58f), ssb.length - (dotSubText?.length ?: 0), ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        weightValueView?.text = ssb
    }

    private fun formatWeight(weight: Float): String {
        BleLogger.LOG.log("unit测试   parseWeight单位：" + UserManager.getInstance().user.unit)
        // Rounding happens before NumberUtils formats the value for the user's unit and the
        // isUnitSupportDouble flag.
        val roundedWeight = roundWeight(weight)
        return NumberUtils.getShowWeightByUnitToStr(
            EnumWeightUnit.get(UserManager.getInstance().user.unit),
            roundedWeight,
            UserManager.getInstance().isUnitSupportDouble
        )
    }

    // Rounds to two decimals when the weight has three or more decimal digits
    private fun roundWeight(weight: Float): Float {
        var mWeight = weight
        // Zero and negative values are returned unchanged. For 62.345f, the text "62.345" has
        // three decimals and is rounded to two; for 62.35f, it is kept as it is.
        if (mWeight > 0) {
            val text = mWeight.toString()
            val index = text.indexOf(".")
            if (index > 0) {
                try {
                    val dotSubText = text.substring(index + 1)
                    if (dotSubText.length >= 3) {
                        mWeight = NumberUtils.round(mWeight, 2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return mWeight
    }

    private fun refreshTrend() {
        // Releases the previous helper before replacing it, so only one instance is held at a
        // time.
        trendHelper?.release()
        trendHelper = WeightCompareHelper(
            BaseApplication.mContext,
            { title: String?, _: String?, isUp: Boolean ->
                subtitleView?.text = title
                subtitleView?.setCompoundDrawablesWithIntrinsicBounds(
                    if (isUp) com.fenvatia.scale.R.drawable.ic_assistant_chat_weight_trend_up else com.fenvatia.scale.R.drawable.ic_assistant_chat_weight_trend_down,
                    0,
                    0,
                    0,
                )
            },
            { _, _, _ -> },
        )
        trendHelper?.refreshCurrentUser()
    }

    companion object {
        const val TAG = "AssistantChatHeadWeightProvider"
    }
}
