/*
 * Base activity for plain ViewBinding screens backed by a ViewModel. onCreate inflates the binding
 * through ViewBindingUtil and sets it as the content view, then fetches the ViewModel for the
 * class that ViewBindingUtil.getVmClass returns. It sets no lifecycle owner and has no bind hook.
 * Its toast helpers do nothing once the activity is finishing.
 */
package com.fenvatia.scale.ui.base.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.fenvatia.scale.ui.activity.YmBasicActivity
import com.fenvatia.scale.ui.base.ViewBindingUtil
import toast.ToastUtil

/**
 * 带有ViewBinding的BaseActivity
 */
abstract class BaseMvvmViewBindingActivity<VM : ViewModel, VB : ViewBinding> :
    YmBasicActivity() {

    lateinit var binding: VB
    private var viewModel: VM? = null

    /**
     * Throws NullPointerException if read before onCreate assigns viewModel.
     */
    val vm: VM
        get() = viewModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewBindingView()
        // Obtained from the ViewModelStore, so it is kept across recreation; subclasses can
        // use vm only after super.onCreate returns.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ViewBindingUtil.getVmClass(this))
    }

    /**
     * Calling this again inflates a new binding and replaces the content view, leaving references
     * to the earlier views detached.
     */
    fun setViewBindingView() {
        binding = ViewBindingUtil.inflate(this, layoutInflater)
        val view = binding.root
        setContentView(view)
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
}
