package com.fenvatia.haoqing.ui.base.mvvm

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.base.ViewBindingUtil
import fold.FoldUtil

abstract class BaseMvvmDataBindingActivity<VM : ViewModel, VDB : ViewDataBinding> : YmBasicActivity() {

    var viewModel: VM? = null
    /**
     * Throws NullPointerException if read before onCreate sets viewModel.
     */
    val vm: VM get() = viewModel!!

    /**
     * 获取 ViewModel 的 class
     *
     * ```kotlin
     * override fun viewModelClass() = HomeViewModel::class.java
     * ```
     *
     * @return [Class<VM>]
     */
    abstract fun viewModelClass(): Class<VM>

    lateinit var binding: VDB

    /**
     * 初始化参数
     *
     */
    abstract fun bind()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding class comes from the VDB type argument.
        binding = ViewBindingUtil.inflateWithGeneric(
            this,
            layoutInflater
        )
        setContentView(binding.root)
        // Created before bind() so bind() can use vm.
        viewModel = ViewModelProvider(this).get(viewModelClass())
        // Set here whatever bindLifecycleOwner did for this owner type.
        binding.lifecycleOwner = this
        bind()
        resetScreenLayoutParams(FoldUtil.isTabletActivity(this))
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

    fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) =
        liveData.observe(this, Observer {
            // Delivery follows the receiver's lifecycle.
            observer.invoke(it)
        })
}
