/*
 * Base class for bind-result fragments. It holds an optional BindControlListener and an int type
 * for subclasses, and it calls initView after super.onViewCreated so subclasses set up views once
 * the binding exists.
 */
package com.fenvatia.haoqing.scale.activity.searchnew.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import bind.BindControlListener

abstract class AbstBindStateFragment<VB : ViewBinding> : BaseMVPViewBindingFragment<BasePresenter2, VB>() {

    private var bindControl: BindControlListener? = null

    private var type: Int = 0

    /**
     * The default is a no-op, and subclasses override it to record or react to the result.
     */
    open fun onBindSuccess(bindUserId: Long, mac: String, deviceName: String) {

    }

    open fun onBindFail(failMsg: String) {

    }

    fun setBindControl(iBindControl1: BindControlListener) {
        bindControl = iBindControl1
    }

    /**
     * Writes the same field as setBindControl but also accepts null, which clears the listener.
     */
    fun setBindControlNullable(iBindControl: BindControlListener?) {
        bindControl = iBindControl
    }

    open fun setType(type: Int) {
        this.type = type
    }

    /**
     * Unlike the open setType, this cannot be overridden, so it always writes the field directly.
     */
    fun setStateType(type: Int) {
        this.type = type
    }

    fun getType(): Int {
        return type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    fun getBindControl(): BindControlListener? {
        return bindControl
    }
}
