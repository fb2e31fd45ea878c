/*
 * View holder that writes text typed into the custom thing field back into its bound
 * NewTargetThingBean and announces each change with an ExtraThingChangeEvent. setTargetThing binds
 * the bean; until it is called, typed text is not stored.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetThingBean
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages

class NewTargetThingHolder(view: View) : BaseViewHolder(view) {

    private var thingBean:NewTargetThingBean? = null

    init {
        initCustomInput(view)
    }

    fun setTargetThing(targetThingBean: NewTargetThingBean) {
        thingBean = targetThingBean
    }


    /**
     * The watcher is attached only when the field gains focus and removed when it loses focus, so
     * text set while the field is unfocused does not reach the bean. Layouts without
     * et_custom_thing return early.
     */
    private fun initCustomInput(view:View) {
        val etCustomThing: EditText? = view.findViewById(R.id.et_custom_thing)
        val textWatcher = etCustomThing?.let { ExtraThingWatcher(it,this) }?:return
        // Only watch text changes while the field has focus
        etCustomThing.run {
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    addTextChangedListener(textWatcher)
                } else {
                    removeTextChangedListener(textWatcher)
                }
            }
        }

    }

    class ExtraThingWatcher(private val text:EditText, private val holder:NewTargetThingHolder): TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // A second focus check; reading the holder's private thingBean works because a Kotlin
            // nested class may access private members of its enclosing class.
            if(text.hasFocus()) {
                holder.thingBean?.run {
                    this.extraThing = editable.toString()
                    EventBus.getDefault().post(EventMessages.ExtraThingChangeEvent())
                }

            }
        }
    }
}
