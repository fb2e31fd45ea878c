/*
 * Lists tracker entries, each with a title string and an icon drawable. trackers holds five
 * entries with trackerType 0 to 4, but the adapter binds only its own data, so the owner must pass
 * that list in. A partial bind with payload 4 rewrites only the title.
 */
package aiagent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R

class TrackerListAdapter : BaseQuickAdapter<TrackerListAdapter.TrackerData, BaseViewHolder>(R.layout.item_tracker_list) {
    /**
     * titleResId is a var, and the payload bind below redisplays it without a full rebind.
     */
    data class TrackerData(
        var trackerType: Int,
        var titleResId: Int,
        val iconResId: Int,
    )

    var trackers = listOf(
        TrackerData(0, R.string.ai_agent_diet_tracker, R.drawable.ic_chat_diet_tracker),
        TrackerData(1, R.string.ai_agent_weight_tracker, R.drawable.ic_chat_weight_tracker),
        TrackerData(2, R.string.ai_agent_water_intake_tracker, R.drawable.ic_chat_water_intake_tracker),
        TrackerData(3, R.string.ai_agent_action_correction, R.drawable.ic_chat_action_correction),
        TrackerData(4, R.string.ai_agent_create_plan, R.drawable.ic_chat_today_plan)
    )


    override fun convert(holder: BaseViewHolder, item: TrackerData) {
        holder.setText(R.id.tv_name, item.titleResId)
        holder.setImageResource(R.id.iv_icon, item.iconResId)
    }

    override fun convert(holder: BaseViewHolder, item: TrackerData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is checked, and it must equal the integer 4. For example,
        // notifyItemChanged(i, 4) rewrites row i's title, while any other payload does not set the
        // title here.
        if (payloads.isNotEmpty() && payloads[0] == 4) {
            holder.setText(R.id.tv_name, item.titleResId)
        }
    }
}
