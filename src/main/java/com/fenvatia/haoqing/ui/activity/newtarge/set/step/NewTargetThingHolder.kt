/*
 * Binds one list row whose custom-thing text field writes what the user types into the bound
 * NewTargetThingBean and posts an ExtraThingChangeEvent. A single ExtraThingWatcher is attached
 * only while the field has focus and is removed when focus leaves. The bean comes from
 * setTargetThing, and edits made before a bean is bound are dropped.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import events.AppEventTypes

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.scale.R

import org.greenrobot.eventbus.EventBus

class NewTargetThingHolder(
    view: View
) : BaseViewHolder(view) {

    // 关联数据
    private var targetThing: NewTargetThingBean? = null

    init {
        val customThingEditText = view.findViewById<EditText>(R.id.et_custom_thing)
        customThingEditText?.apply {
            // One watcher instance per holder, so the add and remove calls below act on the same
            // object.
            val watcher = ExtraThingWatcher(customThingEditText, this@NewTargetThingHolder)
            // 仅在获得焦点时监听输入
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    addTextChangedListener(watcher)
                } else {
                    removeTextChangedListener(watcher)
                }
            }
        }
    }

    /**
     * Until this runs, targetThing is null and typed text is ignored; rebinding redirects later
     * edits to the new bean.
     */
    fun setTargetThing(targetThingBean: NewTargetThingBean) {
        this.targetThing = targetThingBean
    }

    class ExtraThingWatcher(private val text: EditText, private val holder: NewTargetThingHolder) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Text changes made while the field is unfocused are not written to the bean.
            if (text.hasFocus()) {
                holder.targetThing?.let {
                    // The whole current text replaces extraThing; the event carries no data, so
                    // listeners must read the bean.
                    it.extraThing = s.toString()
                    EventBus.getDefault().post(AppEventTypes.ExtraThingChangeEvent())
                }
            }
        }
    }
}
