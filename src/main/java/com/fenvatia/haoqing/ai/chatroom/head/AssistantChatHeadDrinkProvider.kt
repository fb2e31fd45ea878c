/*
 * Drives the drink header card. It reads the user's stored weight, or a sex-based default, and
 * requests today's drink plan from HealthModel. It then shows the completed amount and the goal,
 * broadcasts both and caches them for the user and date. Loads happen when the holder is created,
 * on refresh, and on goal, capacity and same-day punch events received while the view is attached.
 */
package com.fenvatia.haoqing.ai.chatroom.head

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleBean
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import di.cache.AppNavigator
import di.cache.appNavigator
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.registry.ServiceRegistry
import java.util.Date

class AssistantChatHeadDrinkProvider : BaseItemProvider<ChatHomeModuleBean>(), AssistantChatHeadRefreshable {

    /**
     * Read once on first access and used for the weight query and the cache key.
     */
    private val curUser: UserBase by lazy {
        UserManager.getInstance().getCurrentUser()
    }

    /**
     * Shared by the provider and set in onViewHolderCreated; before that, handleTodayPlan updates
     * nothing visible.
     */
    private var valueView: TextView? = null
    private var subTitleView: TextView? = null

    override val itemViewType: Int
        get() = AssistantChatHeadModule.DRINK.moduleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_room_head_module_drink

    override fun release() {
    }

    /**
     * Goal and capacity events always reload, whatever their payload.
     */
    @Subscribe
    fun onSetGoalEvent(event: HealthEvents.SetGoalEvent?) {
        reload()
    }

    @Subscribe
    fun onChangeCapacityEvent(event: HealthEvents.CapacityChangeEvent?) {
        reload()
    }

    @Subscribe
    fun onDrinkPunchEvent(event: HealthEvents.DrinkPunchEvent?) {
        // Punch time is multiplied by 1000, so it is taken as seconds. Only a punch dated today
        // reloads; a null event or a punch for another day is ignored.
        if (event != null && DateUtils.millisToDateNum(event.getPunchTime() * 1000) == DateUtils.dateToNum(Date())) {
            reload()
        }
    }

    override fun refresh() {
        reload()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Guarded because registering an already registered subscriber makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        valueView = viewHolder.getView(R.id.tv_drink_current_value)
        valueView?.applyBoldTypeface(true)
        subTitleView = viewHolder.getView(R.id.tv_drink_sub_title)
        // Loads straight away, with no first-run delay.
        reload()
    }

    override fun convert(helper: BaseViewHolder, item: ChatHomeModuleBean) {
    }

    /**
     * Single path for every drink reload.
     */
    private fun reload() {
        loadTodayPlan()
    }

    companion object {
        const val TAG = "AssistantChatHeadDrinkProvider"
    }

    /**
     * 加载今日饮水概要
     */
    private fun loadTodayPlan() {
        // The 4 is passed as it stands; queryOne may return null, which the weight fallback below
        // handles.
        val chartManager =
            WeightChartDBManager(context, 4, curUser.userId)
        val weightChart = chartManager.queryOne(WeightChart::class.java)

        val sex = UserManager.getInstance().getCurrentUser().sex

        // 没有体重时按性别使用默认体重
        var weight = weightChart?.weight ?: 0f
        // No chart and a stored weight of 0 both reach here: sex 1 gets 75 and any other value
        // gets 58.
        if (weight == 0f) {
            weight = if (sex.toInt() == 1) 75f else 58f
        }

        // Only non-null data is handled; this observer checks no result code.
        HealthModel().getTodayDrinkPlan(weight, sex.toInt()).subscribe(object :
            SimpleDisposableObserver<HttpResponse<DrinkData.TodayPlanBean>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<DrinkData.TodayPlanBean>) {
                super.onNext(response)
                if (response.data != null) {
                    handleTodayPlan(response.data)
                }
            }
        })
    }

    private fun handleTodayPlan(data: DrinkData.TodayPlanBean) {
        // completed is shown as plain text; goal fills the sub-title format string.
        valueView?.text = data.completed.toString() + ""
        subTitleView?.text = ResourceUtils.getFormattedString(R.string.assistant_top_card_drink_sub_tip, data.goal)

        // 更新桌面组件
        AppNavigator.ZendeRaCategoryPresenterApi.appNavigator.sendDrinkBroadcast(data.completed, data.goal)

        // 缓存喝水进度
        ServiceRegistry.getInstance().getCachePreferences().setDrinkCountAndGoal(curUser.userId, DateUtils.dateToNum(Date()), data.completed, data.goal)
    }
}
