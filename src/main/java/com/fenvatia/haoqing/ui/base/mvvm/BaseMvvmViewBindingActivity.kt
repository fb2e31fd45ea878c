/*
 * Base activity for screens whose ViewModel and view binding classes are both given as generic
 * arguments. onCreate inflates the binding first, then gets the activity-scoped ViewModel, then
 * adds the optional weighing view. onDestroy releases that view and removes it again.
 */
package com.fenvatia.haoqing.ui.base.mvvm

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.base.ViewBindingUtil
import fold.FoldUtil
import weighing.WeighingView

abstract class BaseMvvmViewBindingActivity<VM : ViewModel, VB : ViewBinding> : YmBasicActivity() {

    var viewModel: VM? = null
    /**
     * Throws if read before onCreate has set viewModel.
     */
    val vm: VM get() = viewModel!!

    lateinit var binding: VB

    fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * 映射 [LiveData]
     *
     * @param T
     * @param liveData [LiveData]
     * @param observer kotlin 函数
     */
    /** The same, with the owner passed first, as the screens call it. */
    @JvmName("observeWithOwner")
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) =
        owner.observe(liveData, observer)

    /**
     * Lets any LifecycleOwner observe LiveData with a Kotlin lambda; the observer only receives
     * values while that owner is at least started.
     */
    fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) =
        liveData.observe(this, Observer {
            observer.invoke(it)
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewBindingView()
        // The ViewModel class comes from the first type argument, so subclasses must extend this
        // class directly with VM first.
        viewModel = ViewModelProvider(this).get(ViewBindingUtil.getVmClazz<VM>(this))
        if (handleWeighing()) {
            val weighingView = getWeighingView()
            if (weighingView != null) {
                (window.decorView as ViewGroup).addView(weighingView)
            }
        }
        resetScreenLayoutParams(FoldUtil.isTabletActivity(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handleWeighing()) {
            val weighingView = getWeighingView()
            if (weighingView != null) {
                val group = window.decorView as ViewGroup
                (weighingView as WeighingView).release()
                group.removeView(weighingView)
            }
        }
    }

    /**
     * Initialises the lateinit binding; reading binding before this call throws.
     */
    fun setViewBindingView() {
        binding = ViewBindingUtil.inflateWithGeneric(
            this,
            layoutInflater
        )
        setContentView(binding.root)
    }
}
