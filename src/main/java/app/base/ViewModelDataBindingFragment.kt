/*
 * Base fragment that inflates a data binding when its view is created, then obtains its view
 * model, applies tablet layout adjustments and calls the subclass's initViews, in that order. The
 * binding lives only between onCreateView and onDestroyView. The destroyed flag is set in
 * onDestroy and cleared in onCreateView, and checkStateInvalid folds these and the host state into
 * one check. Lifecycle overrides also forward events to the analytics FragmentTrackHelper, and the
 * toast helpers skip showing when the host activity is gone or finishing.
 */
package app.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.ui.base.ViewBindingUtil
import fold.FoldUtil
import toast.ToastHelper

abstract class ViewModelDataBindingFragment<VM : ViewModel, VDB : ViewDataBinding> : Fragment() {

    @JvmField
    var viewModel: VM? = null

    @JvmField
    var binding: VDB? = null

    @JvmField
    var destroyed: Boolean = false

    /**
     * Throws when read before onCreateView or after onDestroyView, since binding is null outside that
     * window.
     */
    val dataBinding: VDB
        get() = binding!!

    /**
     * Throws until onViewCreated has assigned the view model.
     */
    fun getViewModel(): VM {
        return viewModel!!
    }

    // Observes the given LiveData with this owner, forwarding each value to the observer
    fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        // The observer stays registered until the receiver's lifecycle is destroyed, so passing
        // the fragment itself rather than its view owner keeps it past a recreated view.
        liveData.observe(this) { observer(it) }
    }

    /**
     * True when any of these holds; for example, after onDestroyView on a fragment that is still
     * added, binding is null, so this returns true.
     */
    open fun checkStateInvalid(): Boolean {
        return lifecycleActivity == null || context == null || !isAdded || isDestroy || binding == null
    }

    abstract fun initViews()

    abstract fun getViewModelClass() : Class<VM>

    fun setDestroyed(destroyed: Boolean) {
        this.destroyed = destroyed
    }

    /**
     * Empty by default; it is called with the tablet flag from onViewCreated and on every
     * configuration change.
     */
    open fun resetScreenLayoutParams(isTabletActivity: Boolean) {

    }

    val isDestroy: Boolean
        get() = destroyed

    /** The host activity, null while detached. */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetScreenLayoutParams(FoldUtil.isTabletActivity(lifecycleActivity))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        destroyed = false
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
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
        // Scoped to this fragment's ViewModelStore, so the instance survives view recreation; it
        // must exist before initViews, which may read it.
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        resetScreenLayoutParams(FoldUtil.isTabletActivity(lifecycleActivity))
        initViews()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super<Fragment>.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    open fun showToast(msgResId: Int) {
        // Skips the toast when the fragment is detached or while the activity is finishing.
        if (lifecycleActivity != null && !lifecycleActivity!!.isFinishing) {
            ToastHelper.makeShortToast(msgResId)
        }
    }

    open fun showToast(msgStr: String?) {
        if (lifecycleActivity != null && !lifecycleActivity!!.isFinishing) {
            ToastHelper.makeShortToast(msgStr)
        }
    }
}
