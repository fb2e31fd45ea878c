/*
 * Base fragment for plain view bindings: both the binding and the view model class come from
 * ViewBindingUtil applied to this fragment. onCreateView inflates and clears destroyed;
 * onViewCreated then builds the view model with the application factory, runs the orientation hook
 * and reports to analytics. Teardown in onDestroyView and onDestroy sets destroyed and drops the
 * binding, so checkStateInvalid turns true and binding throws. The other lifecycle and visibility
 * overrides add analytics reporting after calling super.
 */
package com.fenvatia.haoqing.ui.base.mvvm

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
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.base.common.DeviceUtils
import com.fenvatia.haoqing.ui.base.ViewBindingUtil
import toast.ToastHelper

/**
 *
 * @Description: fragment基类，带有viewmodel，使用viewbinding为楼下，自动viewmodel的方式调用此基类
 */
abstract class BaseMvvmViewBindingFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {
    private var viewModel: VM? = null
    /**
     * Throws before onViewCreated. It is never cleared, so after teardown it still returns the
     * last view model, unlike binding.
     */
    val vm: VM
        get() = viewModel!!

    /**
     * Set in onCreateView and cleared in onDestroyView. binding throws outside that window.
     */
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    /**
     * 是否已销毁；默认值 false
     */
    private var destroyed = false

    /**
     * True once detached or after onDestroyView. Check it before touching vm or binding from delayed
     * callbacks.
     */
    open fun checkStateInvalid(): Boolean {
        return activity == null || context == null || !isAdded || destroyed
    }

    /**
     * No setter exists, so only onCreateView and the two teardown overrides change this flag.
     */
    fun isDestroy(): Boolean {
        return destroyed
    }

    /**
     * 观察 LiveData
     */
    fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        // Observation ends with the receiver's lifecycle; pass viewLifecycleOwner to tie it to the
        // view instead of the fragment.
        liveData.observe(this) { t -> observer.invoke(t) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        // Cleared on each view creation, because onDestroyView left it true when the view is
        // rebuilt from the back stack.
        destroyed = false
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set before the binding is dropped, so callbacks guarded by checkStateInvalid never reach
        // a null binding.
        destroyed = true
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        // Repeats the view teardown so this path also leaves the fragment marked destroyed with no
        // binding.
        _binding = null
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs an attached activity for its application. The instance is kept in this fragment's
        // view model store across view creations. This base calls no initData, so subclasses set up after
        // super.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application),
        ).get(ViewBindingUtil.getVmClazz<VM>(this))
        //首先对view宽度进行处理
        resetScreenLayoutParams(DeviceUtils.isLandScreen(activity))
        // Called after the orientation hook, as the last step of view setup in this base.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 设置适配
     */
    open fun resetScreenLayoutParams(isLandScreen: Boolean) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets subclasses re-lay out on rotation when the host handles the change without
        // recreating the view.
        resetScreenLayoutParams(DeviceUtils.isLandScreen(activity))
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * resId ：stringResId
     */
    open fun showToast(resId: Int) {
        // The null check runs first, so requireActivity cannot throw here; no toast is shown while
        // the host is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            ToastHelper.showResource(resId)
        }
    }

    /**
     * string
     */
    open fun showToast(string: String?) {
        // Same guard as the resource overload; a null string is handed to the helper as is.
        if (activity != null && !requireActivity().isFinishing) {
            ToastHelper.showText(string)
        }
    }
}
