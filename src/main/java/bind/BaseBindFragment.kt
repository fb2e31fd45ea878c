/*
 * Base class for the bind-flow fragments. It stores a type code and an optional
 * BindControlListener supplied by the host, and offers empty hooks for device info and bind
 * failure that subclasses override to cache values. It calls the abstract initView once
 * super.onViewCreated has run.
 */
package bind

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2

@StabilityInferred(parameters = 0)
abstract class BaseBindFragment<VB : ViewBinding> : BaseMVPViewBindingFragment<BasePresenter2, VB>() {

    var type: Int = 0

    /**
     * Null until attachBindControl is called; subclasses use it with ?., so events that arrive
     * before attachment are silently dropped.
     */
    var bindControl: BindControlListener? = null

    fun attachBindControl(iBindControl1: BindControlListener) {
        bindControl = iBindControl1
    }

    open fun updateType(type: Int) {
        this.type = type
    }

    open fun onDeviceInfo(deviceId: Long, mac: String, deviceName: String) {
    }

    open fun onBindFailed(failMsg: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()
}
