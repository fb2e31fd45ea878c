/*
 * Shows today's sport burn value on the sport card of the chat head grid by fetching the day's
 * summary and writing its sportBurn into one bolded TextView. The first load starts when a view
 * holder is created. For a user whose new-user intake flag is set, that load waits 4000 via
 * ActivityStack.postDelayed and the flag is cleared. While a holder is attached, the provider is
 * registered on EventBus, and step, daily, diet and sport events each trigger a reload. refresh()
 * from the head view triggers a reload too.
 */
package com.fenvatia.haoqing.ai.chatroom.head

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleBean
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import app.firstpage.TipsRepository
import com.fenvatia.haoqing.health.export.HealthEvents
import app.share.ShareHolders
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import app.registry.ServiceRegistry
import logging.Logger
import app.compose.stability.StabilityHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssistantChatHeadSportProvider : BaseItemProvider<ChatHomeModuleBean>(), AssistantChatHeadRefreshable {

    companion object {
        const val TAG = "AssistantChatHeadSportProvider"
    }

    /**
     * Resolved once on first use through lazy, so this provider keeps the same user for its whole
     * lifetime, even if the signed-in user changes later.
     */
    private val curUser: UserBase by lazy {
        UserManager.getInstance().getUser()
    }

    /**
     * Points at the view of the most recently created holder and is overwritten on each
     * onViewHolderCreated. It is null before then, so any response that lands earlier is dropped
     * by the safe call.
     */
    private var valueView: TextView? = null

    private fun loadTodaySportBurn() {
        // Each call starts an independent request with no cancellation, so overlapping calls can
        // finish in any order and the last one to arrive sets the text. Failures go to
        // SimpleErrorToastDisposableObserver.
        TipsRepository()
            .getTodaySummary()
            .subscribe(
                object :
                    SimpleErrorToastDisposableObserver<HttpResponse<TodaySummaryBean>>(BaseApplication.mContext) {
                    override fun onNext(response: HttpResponse<TodaySummaryBean>) {
                        super.onNext(response)
                        // Only a result code of 0 with non-null data updates the text. Any other
                        // code, or null data, leaves the previously shown value in place.
                        if (response.result.code == 0) {
                            val summaryBean = response.data
                            summaryBean?.let { bean ->
                                valueView?.text = bean.sportBurn.toString()
                            }
                        }
                    }
                }
            )
    }

    private fun refreshSportValue() {
        // The flag is read per user id and cleared before the delayed load is scheduled, so only
        // the first holder creation after it is set gets the delay.
        val shouldDelaySync = ServiceRegistry.getInstance().userFlagStore.isNewUserChangeIntake(curUser.getUserId())
        if (shouldDelaySync) {
            ServiceRegistry.getInstance().userFlagStore.setNewUserChangeIntake(curUser.getUserId(), false)
            ActivityStack.getInstance().postDelayed({ loadTodaySportBurn() }, 4000)
        } else {
            loadTodaySportBurn()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnStepStateRefresh(onStepStateRefresh: ShareHolders.IntValueHolder) {
        // Only a holder value of 200 reloads. Every other IntValueHolder post delivered to this
        // subscriber is ignored.
        if (onStepStateRefresh.value == 200) {
            Logger.log(TAG, "4.OnStepStateRefresh OnStepStateRefresh！！")
            loadTodaySportBurn()
        }
    }

    /**
     * This handler and the two below use the default thread mode, so they run on the posting
     * thread. Each ignores its (possibly null) payload and simply reloads.
     */
    @Subscribe
    fun onDailyBeanEvent(event: EmsExportEventBusIds.DailyBeanEvent?) {
        loadTodaySportBurn()
    }

    @Subscribe
    fun onPunchCaloriesChangeEvent(event: HealthEvents.DietPunchEvent?) {
        loadTodaySportBurn()
    }

    @Subscribe
    fun onSportCaloriesChangeEvent(event: StabilityHolder.InnerStabilityHolder?) {
        loadTodaySportBurn()
    }

    /**
     * Reached through AssistantChatHeadView.refreshModule for the SPORT type.
     */
    override fun refresh() {
        loadTodaySportBurn()
    }

    /**
     * Intentionally empty, so clearModule leaves the last shown value on screen.
     */
    override fun clear() {
    }

    /**
     * Must equal SPORT's moduleType so the adapter routes sport items here and
     * refreshModule/clearModule can find this provider by type.
     */
    override val itemViewType: Int
        get() = AssistantChatHeadModule.SPORT.moduleType

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The isRegistered guard matters because greenrobot EventBus throws when the same
        // subscriber registers twice, which would otherwise happen if several holders attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // While detached no events arrive, so the value can go stale until the next refresh or
        // holder creation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, i: Int) {
        super.onViewHolderCreated(viewHolder, i)
        valueView = viewHolder.getView(R.id.tv_sport_current_value)
        valueView?.applyBoldTypeface(true)
        // The initial load lives here instead of in convert, so it runs once per created holder,
        // not on every bind.
        refreshSportValue()
    }

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_room_head_module_sport

    /**
     * Left empty because the card's content comes only from the network summary, never from the
     * bound item.
     */
    override fun convert(helper: BaseViewHolder, item: ChatHomeModuleBean) {
    }
}
