/*
 * Base fragment that inflates its view binding in onCreateView, clears it in onDestroy and holds a
 * presenter assigned through setPresenter. It forwards visibility and lifecycle events to the
 * Sensors Analytics fragment tracker. Layout adjustments run through the overridable
 * resetScreenLayoutParams once the view is created and again on every configuration change.
 * checkStateInvalid lets asynchronous callbacks bail out once the fragment is detached, destroyed
 * or has no binding.
 */
package com.fenvatia.haoqing.ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import toast.ToastUtil
import fold.FoldUtil

/**
 *
 * Description Fragment + {@link BasePresenter2}基类
 *
 */
abstract class BaseMVPViewBindingFragment<T: BasePresenter2,VB: ViewBinding>: Fragment(), MvpView<BasePresenter2>,
    LifecycleOwner {
    /**
     * lateinit, so reading it before setPresenter throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter : T
    /**
     * Set true in onDestroy and back to false whenever the view is inflated again.
     */
    var isDestroy: Boolean = false
        private set

    /**
     * Returns true if any one condition holds. Call it before touching binding from delayed
     * results, since binding throws once _binding is null.
     */
    fun checkStateInvalid(): Boolean {
        return activity == null || context == null || !isAdded || isDestroy || _binding == null
    }

    override fun setPresenter(presenter: BasePresenter2?) {
        mPresenter = presenter as T
    }

    private var _binding: VB? = null
    /**
     * Throws a NullPointerException before onCreateView or after onDestroy.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewBindingUtil.inflateWithGeneric(this,inflater,container,false)
        isDestroy = false
        return binding.root
    }

    /**
     * The binding is kept through onDestroyView and released only here, together with the
     * isDestroy flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroy = true
        _binding = null
    }

    open fun showToast(contentId:String?){
        // requireActivity is reached only when activity is non-null, so it does not throw
        // here.
        if (activity != null && !requireActivity().isFinishing){
            ToastUtil.makeShortToast(contentId)
        }
    }
    /**
     * Takes a string resource id instead of text, behind the same finishing-activity guard.
     */
    open fun showToast(contentId:Int){
        if (activity != null && !requireActivity().isFinishing){
            ToastUtil.makeShortToast(contentId)
        }
    }
    /**
     * Long-duration variant of the String overload.
     */
    open fun showToastL(contentId:String?){
        if (activity != null && !requireActivity().isFinishing){
            ToastUtil.makeLongToast(contentId)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)

    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Empty hook for subclasses. isChildActivity receives the result of isTabletActivity for the
     * host activity.
     */
    open fun resetScreenLayoutParams(isChildActivity: Boolean){

    }

    /**
     * Re-applies the layout so it follows rotation or fold changes without recreating the view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        FoldUtil.apply {
            resetScreenLayoutParams(isTabletActivity(activity))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FoldUtil.apply {
            resetScreenLayoutParams(isTabletActivity(activity))
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /** The host activity, or null while detached. */
    open fun getLifecycleActivity(): androidx.fragment.app.FragmentActivity? = activity
}
