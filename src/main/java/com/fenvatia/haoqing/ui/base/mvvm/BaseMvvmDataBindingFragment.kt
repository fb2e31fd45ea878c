/*
 * Base fragment that inflates a data binding through ViewBindingUtil, gets its view model from
 * viewModelClass, and reports lifecycle events to the analytics helper. Control runs onCreateView,
 * which inflates and clears destroyed, then onViewCreated, which gets the view model, runs the
 * orientation hook and then initData, so subclasses can use vb and vm inside initData.
 * onDestroyView and onDestroy set destroyed and drop the binding, after which checkStateInvalid is
 * true and vb throws.
 */
package com.fenvatia.haoqing.ui.base.mvvm

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.base.common.DeviceUtils
import com.fenvatia.haoqing.ui.base.ViewBindingUtil
import toast.ToastHelper

/**
 *
 * @Description: fragment基类，带有viewmodel，使用viewbinding启用dataBinding调用此基类
 */
abstract class BaseMvvmDataBindingFragment<VM : ViewModel, VDB : ViewDataBinding> : Fragment() {
    private var viewModel: VM? = null
    /**
     * Throws until onViewCreated assigns it. The instance lives in this fragment's view model
     * store, so a recreated view gets the same one back.
     */
    val vm: VM
        get() = viewModel!!

    /**
     * Set in onCreateView and cleared in onDestroyView. vb throws outside that window.
     */
    private var binding: VDB? = null
    val vb: VDB
        get() = binding!!

    /**
     * 是否已销毁；默认值 false
     */
    private var destroyed = false

    /**
     * Passed to the fragment's default view model factory in onViewCreated, so the class must be
     * one that factory can construct.
     */
    abstract val viewModelClass: Class<VM>

    /**
     * True once detached or after onDestroyView. Check it before touching vm or vb from delayed
     * callbacks.
     */
    open fun checkStateInvalid(): Boolean {
        return activity == null || context == null || !isAdded || destroyed
    }

    /**
     * Public, so code outside the lifecycle can change the flag; onCreateView sets it back to
     * false on every view creation.
     */
    fun setDestroyed(destroyed: Boolean) {
        this.destroyed = destroyed
    }

    fun isDestroy(): Boolean {
        return destroyed
    }

    /**
     * 观察 LiveData
     */
    fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        // The receiver is the lifecycle owner, so passing viewLifecycleOwner ends observation when
        // the view is destroyed rather than when the fragment is.
        liveData.observe(this) { t -> observer.invoke(t) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        // Needed because a fragment whose view is rebuilt, such as one returning from the back
        // stack, still holds the true set by onDestroyView.
        destroyed = false
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the fragment destroyed before dropping the binding, so delayed callbacks that test
        // checkStateInvalid skip vb.
        setDestroyed(true)
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        setDestroyed(true)
        // Repeats the view teardown so the flag and binding are also cleared on this path.
        binding = null
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initData runs, so subclasses can use vm there.
        viewModel = ViewModelProvider(this).get(viewModelClass)
        //首先对view宽度进行处理
        resetScreenLayoutParams(DeviceUtils.isLandScreen(activity))
        //初始化数据，界面
        initData()
        // Runs last, after subclass setup in initData.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 设置适配
     */
    open fun resetScreenLayoutParams(isLandScreen: Boolean) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs when the host handles the configuration change itself, so subclasses can re-lay out
        // without a new view.
        resetScreenLayoutParams(DeviceUtils.isLandScreen(activity))
    }


    /**
     * 初始化 ViewModel 视图以外的数据\初始化界面
     */
    abstract fun initData()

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
        // The null check comes first so the !! cannot throw; no toast is shown once the host is
        // finishing.
        if (activity != null && !activity!!.isFinishing) {
            ToastHelper.showResource(resId)
        }
    }

    /**
     * string
     */
    open fun showToast(string: String?) {
        // Same guard as the resource overload; a null string goes to the helper unchanged.
        if (activity != null && !activity!!.isFinishing) {
            ToastHelper.showText(string)
        }
    }
}
