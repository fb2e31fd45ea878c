/*
 * Hosts a four-column grid of chat shortcut modules under the assistant chat, showing only the
 * WEIGHT, DIET, SPORT and DRINK modules from the list it is given. Tapping a module either opens
 * the drink home screen or posts a chat prompt event, and each tap is tracked by name. Refresh and
 * clear requests are passed by module type to the matching adapter provider, when that provider
 * implements AssistantChatHeadRefreshable. setInputEnable toggles whether taps are handled at all.
 */
package com.fenvatia.haoqing.ai.chatroom.head

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleListBean
import com.fenvatia.haoqing.ai.databinding.LayoutAssistantChatRoomHeadBinding
import com.fenvatia.haoqing.common.ClickUtils
import app.health4.openDrinkHome
import analytics2.SensorsTracker
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import events.AssistantEvents
import org.greenrobot.eventbus.EventBus

class AssistantChatHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ChatHeadViewApi {

    private val binding =
        LayoutAssistantChatRoomHeadBinding.inflate(LayoutInflater.from(context), this)

    private val headAdapter by lazy {
        AssistantChatHeadAdapter()
    }

    /**
     * Gates item clicks only and does not change how the modules look.
     */
    private var inputEnabled: Boolean = true

    init {
        initView()
    }

    private fun initView() {
        val spanCount = 4
        // A 4dp gap converted to pixels, shared across the horizontal insets of each row.
        val spacing = DensityUtils.dp2px(BaseApplication.mContext, 4f)

        binding.rvChatRoomHeadModule.layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        binding.rvChatRoomHeadModule.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                val totalCount = parent.adapter!!.itemCount
                val position = parent.getChildAdapterPosition(view)
                val rowCount = totalCount / spanCount
                val column = position % spanCount
                val row = position / spanCount
                var left = 0
                var right = 0
                var top = 0
                var bottom = 0

                // Splits the gap so every cell loses the same width and neighbouring insets add up
                // to spacing. For example, with spacing 8 the columns get left/right of 0/6, 2/4,
                // 4/2 and 6/0: each cell gives up 6, and 6+2, 4+4 and 2+6 make 8 between
                // neighbours.
                left = column * spacing / spanCount
                right = spacing - (column + 1) * spacing / spanCount

                // No vertical spacing is added between rows.
                top = 0
                bottom = 0

                outRect.left = left
                outRect.right = right
                outRect.top = top
                outRect.bottom = bottom
            }
        })
        binding.rvChatRoomHeadModule.adapter = headAdapter

        headAdapter.setOnItemClickListener { adapter, view, position ->
            if (!inputEnabled || !ClickUtils.canClick(view.id)) {
                return@setOnItemClickListener
            }

            // Guards against a position that no longer maps to an item.
            val item = headAdapter.getItemOrNull(position) ?: return@setOnItemClickListener

            // The DRINK module opens its screen directly, while every other module sends its
            // userPrompt into the chat through EventBus.
            if (item.uniqueCode == AssistantChatHeadModule.DRINK.moduleUniqueCode) {
                openDrinkHome(context)
            } else {
                EventBus.getDefault().post(AssistantEvents.SendAssistantChatPromptEvent(item.userPrompt, null, false))
            }

            // Tracking runs after either branch, keyed by the module's name.
            SensorsTracker.getInstance().trackClick(item.name)
        }

    }

    override fun setModules(moduleListBean: ChatHomeModuleListBean) {
        val showModuleList = listOf(AssistantChatHeadModule.WEIGHT.moduleUniqueCode, AssistantChatHeadModule.DIET.moduleUniqueCode,
        AssistantChatHeadModule.SPORT.moduleUniqueCode, AssistantChatHeadModule.DRINK.moduleUniqueCode)
        // A null module list becomes empty. The order follows the incoming list, not
        // showModuleList.
        val modules = moduleListBean.modules?.filter { showModuleList.contains(it.uniqueCode) } ?: emptyList()

        // The whole header is hidden when none of the four modules are present.
        visibility = if (modules.isEmpty()) View.GONE else View.VISIBLE
        headAdapter.setList(modules)
    }

    /**
     * A no-op, so callers must refresh each module through refreshModule.
     */
    override fun refreshAll() {
    }

    override fun refreshModule(moduleType: Int) {
        // The type is mapped through getByModuleType, and then that module's type selects the
        // provider.
        val module = AssistantChatHeadModule.getByModuleType(moduleType)
        // The as? cast yields null for a missing or non-refreshable provider, so no refresh call
        // is made in that case.
        val refreshable = headAdapter.getProvider(module.moduleType) as? AssistantChatHeadRefreshable
        refreshable?.refresh()
    }

    override fun clearModule(moduleType: Int) {
        // The raw type is used for the lookup here, without going through getByModuleType.
        val refreshable = headAdapter.getProvider(moduleType) as? AssistantChatHeadRefreshable
        refreshable?.clear()
    }

    fun setInputEnable(isEnable: Boolean) {
        inputEnabled = isEnable
    }
}
