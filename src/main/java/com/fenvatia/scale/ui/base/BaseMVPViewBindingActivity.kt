/*
 * Base activity that inflates its view binding and creates its presenter in onCreate. It registers
 * the presenter as an observer of its own lifecycle. Subclasses that return true from
 * handleWeighing can overlay a weighing view on the window's decor view, which is released and
 * removed in onDestroy.
 */
package com.fenvatia.scale.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.fenvatia.scale.ui.activity.YmBasicActivity
import toast.ToastUtil
import com.fenvatia.scale.ui.weight.WeighingView

abstract class BaseMVPViewBindingActivity<T : BasePresenter, VB : ViewBinding> :
    YmBasicActivity(),
    LifecycleObserver,
    BaseView<BasePresenter> {
    private var _presenter: T? = null

    /**
     * Throws if createPresenter returned null and setPresenter was never called.
     */
    val mPresenter: T
        get() = _presenter!!
    lateinit var binding: VB
        protected set

    override fun handleWeighing(): Boolean {
        return false
    }

    override fun getWeighingView(): View? {
        return getWeightView()
    }

    open fun getWeightView(): View? {
        return null
    }

    private fun setViewBindingView() {
        val layoutInflater: LayoutInflater = layoutInflater
        binding = ViewBindingUtil.inflateBinding(this, layoutInflater)
        setContentView(binding.root)
    }

    fun onBackClick(view: View?) {
        onBackPressed()
    }

    abstract fun createPresenter(): T?

    @Suppress("UNCHECKED_CAST")
    override fun setPresenter(presenter: BasePresenter?) {
        // The unchecked cast cannot be checked against T here, so a presenter of the wrong type
        // only fails later where mPresenter is used as T.
        _presenter = presenter as T
    }

    fun showToast(showText: String?) {
        if (isFinishing) {
            return
        }
        ToastUtil.showToastShort(showText, this)
    }

    fun showToast(resId: Int) {
        if (isFinishing) {
            return
        }
        ToastUtil.showToastRes(resId, this)
    }

    fun showToastL(showText: String?) {
        if (isFinishing) {
            return
        }
        ToastUtil.showToastLong(showText, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before the presenter exists, so binding is set by the time
        // anything reads it.
        setViewBindingView()
        _presenter = createPresenter()?.apply {
            // This registration makes a lifecycle-annotated presenter, such as
            // BaseDestroyPresenter, get its ON_DESTROY callback.
            lifecycle.addObserver(this)
        }
        if (handleWeighing()) {
            getWeighingView()?.also {
                (window.decorView as ViewGroup).addView(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handleWeighing()) {
            // getWeighingView is called again here, so it must return the same instance that
            // onCreate added, and that instance must be a WeighingView.
            getWeighingView()?.also {
                val decorView = window.decorView as ViewGroup
                (it as WeighingView).release()
                decorView.removeView(it)
            }
        }
    }
}
