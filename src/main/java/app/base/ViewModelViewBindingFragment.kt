package app.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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

    private var _viewModel: VM? = null

    private var _binding: VB? = null

    /** The page's own view model, made in onViewCreated; throws when read before. */
    val viewModel: VM get() = _viewModel!!

    val pageViewModel: VM get() = _viewModel!!

    fun getBaseViewModel(): VM = _viewModel!!

    val lifecycleActivity: FragmentActivity? get() = activity

    /** Observes [liveData] for the life of this fragment's view. */
    fun <T> observeData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    @JvmField
    var destroyed: Boolean = false

    // Observes the given LiveData with this owner, forwarding each value to the observer; when the
    // owner is this fragment, its view's lifecycle is used instead
    fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(if (this === this@ViewModelViewBindingFragment) viewLifecycleOwner else this) { observer(it) }
    }

    /**
     * Observes [liveData] with [owner], forwarding each value to the observer. When [owner] is this
     * fragment, its view's lifecycle is used instead.
     */
    @JvmName("observeLiveDataWith")
    fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(if (owner === this) viewLifecycleOwner else owner) { observer(it) }
    }

    open fun checkStateInvalid(): Boolean {
        return lifecycleActivity == null || context == null || !isAdded || isDestroy || _binding == null
    }

    /**
     * Throws when read before onCreateView or after onDestroyView nulls the binding.
     */
    val binding: VB
        get() = _binding!!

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
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        // Resets the flag so checkStateInvalid treats a newly created view as live.
        destroyed = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        _binding = null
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
        // unchecked, and the instance is kept in this fragment's ViewModelStore, built by the
        // application-context factory.
        _viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(AppContextHolder.getApplication())).get(
            ViewBindingUtil.getVmClazz<VM>(this)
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
