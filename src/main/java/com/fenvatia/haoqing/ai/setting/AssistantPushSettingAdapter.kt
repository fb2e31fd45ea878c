/*
 * Binds each push-setting bean to a row with a label and a switch that is on when settingVal is 1.
 * A full bind sets both the label and the switch. A partial bind with a String payload, such as
 * the activity's "switch", only re-reads the switch. The switch listener is attached once per view
 * holder, ignores changes that were not pressed, stores 1 or 2 in the bean and then notifies the
 * listener with the row position.
 */
package com.fenvatia.haoqing.ai.setting

import android.widget.Switch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatPushSettingConfigBean

class AssistantPushSettingAdapter :
    BaseQuickAdapter<ChatPushSettingConfigBean, BaseViewHolder>(R.layout.item_assistant_push_setting, null) {

    private var listener: PushConfigListener? = null

    override fun convert(holder: BaseViewHolder, item: ChatPushSettingConfigBean) {
        holder.setText(R.id.tv_assistant_push_setting_item, item.settingTxt)
        holder.getView<Switch>(R.id.switch_push).isChecked = item.settingVal == 1
    }

    override fun convert(holder: BaseViewHolder, item: ChatPushSettingConfigBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only a String payload is handled here; re-reading settingVal shows whatever the view
        // model left after a save, including a reverted value.
        if (payloads.isEmpty() || payloads[0] !is String) {
            return
        }
        holder.getView<Switch>(R.id.switch_push).isChecked = item.settingVal == 1
    }

    override fun onItemViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(holder, viewType)
        // Attached once per holder, so the position is read at toggle time rather than captured,
        // and it follows the row as holders are reused.
        holder.getView<Switch>(R.id.switch_push).setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to changes made by the user, not to programmatic setChecked
            if (!buttonView.isPressed) return@setOnCheckedChangeListener

            val pos = holder.bindingAdapterPosition

            // A holder that is no longer bound yields a position with no item, so the toggle is
            // dropped without changing any bean or notifying.
            val item = getItemOrNull(pos) ?: return@setOnCheckedChangeListener
            // 1 = on, 2 = off
            val value = if (isChecked) 1 else 2
            item.settingVal = value
            listener?.onPushConfigChange(holder.bindingAdapterPosition)
        }
    }


    fun setListener(listener: PushConfigListener?) {
        this.listener = listener
    }

    fun clearListener(listener: PushConfigListener?) {
        this.listener = null
    }

}
