package app.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import appcontext.AppContextHolder
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.ui.base.ViewBindingUtil
import fold.FoldUtil
import toast.ToastHelper

abstract class ViewModelViewBindingFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {

    @JvmField
    var viewModel: VM? = null

    @JvmField
    var binding: VB? = null

    @JvmField
    var destroyed: Boolean = false

    fun getViewModel(): VM {
        return viewModel!!
    }

    // Observes the given LiveData with this owner, forwarding each value to the observer
    fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(this) { observer(it) }
    }

    open fun checkStateInvalid(): Boolean {
        return lifecycleActivity == null || context == null || !isAdded || isDestroy || binding == null
    }

    /**
     * Throws when read before onCreateView or after onDestroy nulls the binding.
     */
    fun getBinding(): VB {
        return binding!!
    }

    open fun resetScreenLayoutParams(isTabletActivity: Boolean) {

    }

    val isDestroy: Boolean
        get() = destroyed

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetScreenLayoutParams(FoldUtil.isTabletActivity(lifecycleActivity))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = ViewBindingUtil.inflateBindingWithGeneric(this, inflater, container, false)
        // Resets the flag so checkStateInvalid treats a newly created view as live.
        destroyed = false
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        binding = null
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super<Fragment>.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super<Fragment>.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super<Fragment>.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The class comes from this fragment's generic type via ViewBindingUtil; the cast is
        // unchecked, and the instance is built by calling the application-context factory directly
        // rather than through a ViewModelProvider.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(AppContextHolder.getAppContext()).create(
            (ViewBindingUtil.getVmClazz(this) as Class<VM>)
        )
        // No setup hook is called here; a subclass override can use viewModel once
        // super.onViewCreated returns.
        resetScreenLayoutParams(FoldUtil.isTabletActivity(lifecycleActivity))
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super<Fragment>.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    open fun showToast(msgResId: Int) {
        // The null check comes first, so requireActivity never runs on a detached fragment.
        if (lifecycleActivity != null && !requireActivity().isFinishing) {
            ToastHelper.makeShortToast(msgResId)
        }
    }

    open fun showToast(msgStr: String?) {
        if (lifecycleActivity != null && !requireActivity().isFinishing) {
            ToastHelper.makeShortToast(msgStr)
        }
    }
}
