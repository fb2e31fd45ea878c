/*
 * Base activity for data-binding screens backed by a ViewModel. onCreate inflates the binding
 * through ViewBindingUtil and sets it as the content view. It then gets the ViewModel for the
 * class that ViewBindingUtil.getVmClass returns and makes the activity the binding's lifecycle
 * owner. Only then does it call bind(), so subclasses can use binding and vm there.
 */
package com.fenvatia.scale.ui.base.mvvm

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvatia.scale.ui.activity.YmBasicActivity
import com.fenvatia.scale.ui.base.ViewBindingUtil
import toast.ToastUtil

abstract class BaseMvvmDataBindingActivity<VM : ViewModel, VDB : ViewDataBinding> :
    YmBasicActivity() {

    lateinit var binding: VDB
    private var viewModel: VM? = null

    /**
     * Throws NullPointerException if read before onCreate assigns viewModel.
     */
    val vm: VM
        get() = viewModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewBindingUtil.inflate(this, layoutInflater)
        setContentView(binding.root)
        // The instance is kept in the ViewModelStore, so it survives recreation and is cleared
        // when the activity is finished.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ViewBindingUtil.getVmClass(this))
        // Binding expressions that read LiveData only refresh the views once a lifecycle owner is
        // set.
        binding.lifecycleOwner = this
        bind()
    }

    /**
     * Inside this extension, this is the receiver, so observation follows the receiver's
     * lifecycle, not necessarily the activity's.
     */
    fun <T> LifecycleOwner.observe(
        liveData: LiveData<T>,
        observer: (t: T) -> Unit
    ) {
        liveData.observe(this) {
            observer.invoke(it)
        }
    }

    open fun showToast(resId: Int) {
        if (isFinishing) {
            return
        }
        ToastUtil.showToast(resId, this)
    }

    open fun showToastL(showText: String?) {
        if (isFinishing) {
            return
        }
        ToastUtil.showToastLong(showText, this)
    }

    open fun showToast(showText: String?) {
        if (isFinishing) {
            return
        }
        ToastUtil.showToast(showText, this)
    }

    abstract fun bind()
}
