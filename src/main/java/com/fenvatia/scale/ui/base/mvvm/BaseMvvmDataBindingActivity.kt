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
     * Throws until onCreate assigns the view model.
     */
    val vm: VM
        get() = viewModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewBindingUtil.inflate(this, layoutInflater)
        setContentView(binding.root)
        // The factory builds a fresh instance outside the ViewModelStore, so every onCreate gets a
        // new one.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(ViewBindingUtil.getVmClass(this))
        // Lets LiveData used in layout expressions update the views.
        binding.lifecycleOwner = this
        // Called last, so binding and vm are both ready for subclasses.
        bind()
    }

    fun <T> LifecycleOwner.observe(
        liveData: LiveData<T>,
        observer: (t: T) -> Unit
    ) {
        liveData.observe(this) {
            observer.invoke(it)
        }
    }

    open fun showToast(resId: Int) {
        // No toast is shown once the activity is finishing.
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
