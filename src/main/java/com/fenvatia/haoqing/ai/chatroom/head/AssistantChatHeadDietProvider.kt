/*
 * Drives the diet header card. When its view holder is created, it fetches today's calorie
 * summary, waiting first only while the new-user intake flag is set. It fetches the summary again
 * on refresh and whenever one of several diet, sport, intake, mode or recipe events arrives on the
 * default EventBus. It subscribes only while its view is attached, so events posted while detached
 * do not reload it. Each summary sets the card text and colour, is broadcast through the app
 * navigator and is cached per user and date.
 */
package com.fenvatia.haoqing.ai.chatroom.head

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleBean
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import app.firstpage.TipsRepository
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.health.export.RecipeEvents
import app.share.ShareHolders
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.ActivityStack
import di.cache.AppNavigator
import di.cache.appNavigator
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.registry.ServiceRegistry
import app.compose.stability.StabilityHolder
import java.util.Date
import kotlin.math.abs

class AssistantChatHeadDietProvider : BaseItemProvider<ChatHomeModuleBean>(), AssistantChatHeadRefreshable {

    /**
     * Read once on first access, then reused for the first-run flag and the cache key.
     */
    private val curUser: UserBase by lazy {
        UserManager.getInstance().getCurrentUser()
    }

    /**
     * Held by the provider, not by a holder; set in onViewHolderCreated and written in
     * handleSummary, so both stay null until a holder exists.
     */
    private var valueView: TextView? = null
    private var subTitleView: TextView? = null


    override val itemViewType: Int
        get() = AssistantChatHeadModule.DIET.moduleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_room_head_module_diet

    override fun release() {
    }

    /**
     * Every subscriber below ignores its payload and re-requests the whole summary, so each of
     * these events costs one network call.
     */
    @Subscribe
    fun onSyncFoodPunchEvent(event: HealthEvents.DietChangedEvent?) {
        loadTodaySummary()
    }

    @Subscribe
    fun onSportCaloriesChangeEvent(event: StabilityHolder.InnerStabilityHolder?) {
        loadTodaySummary()
    }

    @Subscribe
    fun onPunchCaloriesChangeEvent(event: HealthEvents.DietPunchEvent?) {
        loadTodaySummary()
    }

    @Subscribe
    fun onChangeIntakeEvent(event: HealthEvents.IntakeChangeEvent?) {
        loadTodaySummary()
    }

    @Subscribe
    fun onNewTargetStatusRefreshEvent(event: ShareHolders.ModeHolder?) {
        loadTodaySummary()
    }

    @Subscribe
    fun onRecipeChangeEvent(event: RecipeEvents.RecipeChangeEvent?) {
        loadTodaySummary()
    }

    override fun refresh() {
        loadTodaySummary()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach can happen again for the same provider, and EventBus throws when an already
        // registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Unregistering on detach stops reloads while off screen; the check skips the call when
        // nothing is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        valueView = viewHolder.getView(R.id.tv_diet_current_value)
        valueView?.applyBoldTypeface(true)
        subTitleView = viewHolder.getView(R.id.tv_diet_sub_title)
        // The first load starts as soon as the views are bound.
        loadWithFirstRunDelay()
    }

    override fun convert(helper: BaseViewHolder, item: ChatHomeModuleBean) {
    }

    companion object {
        const val TAG = "AssistantChatHeadDietProvider"
    }

    /**
     * 加载今日数据概要，确定是展示超标还是剩余
     */
    private fun loadTodaySummary() {
        // Only a result code of 0 with non-null data updates the card; any other response is left
        // to the base observer.
        TipsRepository().getTodaySummary().subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<TodaySummaryBean>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<TodaySummaryBean>) {
                super.onNext(response)
                if (response.result.code == 0) {
                    response.data?.let {
                        handleSummary(it)
                    }
                }
            }
        })
    }

    // 首次加载时延迟请求，之后直接请求
    private fun loadWithFirstRunDelay() {
        // The flag is cleared before the delayed post, so only the first load for this user waits
        // 4000 ms, and later calls request at once.
        if (ServiceRegistry.getInstance().userFlagStore.isNewUserChangeIntake(curUser.userId)) {
            ServiceRegistry.getInstance().userFlagStore.setNewUserChangeIntake(curUser.userId, false)
            ActivityStack.getInstance()
                .postDelayed(::loadSummaryDelayed, 4000)
        } else {
            loadTodaySummary()
        }
    }

    private fun loadSummaryDelayed() {
        loadTodaySummary()
    }

    private fun handleSummary(data: TodaySummaryBean) {
        val recommendIntake = data.recommendIntake
        val breakfisrtIntake = data.breakfisrtIntake
        val lunchIntake = data.lunchIntake
        val dinnerIntake = data.dinnerIntake
        val extraMealIntake = data.extraMealIntake
        val sportBurn= data.sportBurn

        // The target includes sport burn: recommendIntake 1500 and sportBurn 300 give 1800, and
        // meals totalling 2000 give offsetCal 200.
        val targetCal = recommendIntake + sportBurn
        val intakeCal = (breakfisrtIntake + lunchIntake + dinnerIntake+ extraMealIntake)
        val offsetCal = intakeCal - (targetCal)
        // Only the size is shown. A positive offset picks tip 1 in color_E58784_80, while zero or
        // below picks tip 2 in white80; for example, -300 shows 300 with tip 2.
        valueView?.text = abs(offsetCal).toString()
        if (offsetCal > 0) {
            subTitleView?.text = ResourceUtils.getString(R.string.health_sign_in_calories_tips_1)
            valueView?.setTextColor(ResourceUtils.getColor(R.color.color_E58784_80))
        } else {
            subTitleView?.text = ResourceUtils.getString(R.string.health_sign_in_calories_tips_2)
            valueView?.setTextColor(ResourceUtils.getColor(R.color.white80))
        }

        // Guards against a zero target; 2000 / 1800 gives about 1.11, so progress can exceed 1.
        val progress = if (targetCal > 0) (intakeCal.toFloat() / targetCal) else 0f
        // The last flag is true only when intake is at least 125 above the target; the cache below
        // stores the same six values.
        AppNavigator.ZendeRaCategoryPresenterApi.appNavigator
            .sendHealthCalorieBroadcasts(
                intakeCal,
                sportBurn,
                data.recommendIntake,
                offsetCal,
                progress,
                offsetCal >= 125,
            )

        // 缓存热量
        ServiceRegistry.getInstance().getCachePreferences().setHealthCalorie(
            curUser.userId,
            DateUtils.dateToNum(Date()),
            intakeCal,
            sportBurn,
            data.recommendIntake,
            offsetCal,
            progress,
            offsetCal >= 125
        )
    }
}
