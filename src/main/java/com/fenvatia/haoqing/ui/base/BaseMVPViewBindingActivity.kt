/*
 * Base activity that inflates its view binding, creates a presenter and registers it as a
 * lifecycle observer, optionally attaches a weighing view to the decor view, and tracks fold
 * state. onCreate starts a coroutine that collects window layout info while STARTED through
 * WindowLayoutCollector. That collector calls handleFoldState, which stores foldPosition and calls
 * onFoldDisplayExpand or onFoldDisplayFold for subclasses to override. Subclasses supply
 * createPresenter and may override getWeightView and handleWeighing, which must answer the same
 * way in onCreate and onDestroy so the view that was added is also removed.
 */
package com.fenvatia.haoqing.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import app.logging.FileLogger
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import fold.FoldUtil
import weighing.WeighingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseMVPViewBindingActivity<T : BasePresenter2, VB : ViewBinding>
: YmBasicActivity(), MvpView<BasePresenter2>,LifecycleOwner {

    private var _presenter: T? = null

    lateinit var binding: VB

    /**
     * Throws a NullPointerException if createPresenter returned null and setPresenter was never
     * called.
     */
    val mPresenter: T
        get() = _presenter!!

    /**
     * 0 means expanded or no horizontal separating fold; otherwise it holds the value
     * FoldUtil.getFoldHeightInView computed for binding.root.
     */
    private var foldPosition = 0

    override fun setPresenter(presenter: BasePresenter2?) {
        _presenter = presenter as T
    }

    /**
     * Must run before anything reads binding, including handleFoldState, which measures against
     * binding.root.
     */
    private fun setViewBindingView(){
        layoutInflater.let {
            binding = ViewBindingUtil.inflateWithGeneric(this, it)
            setContentView(binding.root)
        }
    }

    override fun getWeighingView(): View? {
        return getWeightView()
    }

    /**
     * 子类can重写名确定是否需要weighingView
     */
    open fun getWeightView(): View? {
        return null
    }

    /**
     * 子类决定是否需要addWeighingView到当前Activity
     */
    override fun handleWeighing(): Boolean {
        return false
    }

    open fun onFoldDisplayExpand() {
        FileLogger.logError("${javaClass.simpleName}折叠屏 act >>>>>>>>>>> 展开状态")
    }

    open fun onFoldDisplayFold(foldPosition: Int) {
        FileLogger.logError("${javaClass.simpleName}折叠屏 act >>>>>>>>>>> 折叠状态$foldPosition")
    }

    /**
     * Has three outcomes. No display features means expanded. Features that include a horizontal
     * separating fold mean folded at the computed position. Features with no such fold, for
     * example a vertical hinge only, fall through to the reset below and count as expanded.
     */
    internal fun handleFoldState(windowLayoutInfo: WindowLayoutInfo) {
        windowLayoutInfo.displayFeatures.let {
            if (it.isEmpty()){
                foldPosition = 0
                onFoldDisplayExpand()
                return
            }
            val foldingFeature = windowLayoutInfo.displayFeatures
                .filterIsInstance<FoldingFeature>().firstOrNull { fold->
                    FoldUtil.isHorizontalSeparatingFold(fold)
                }
            if (foldingFeature != null){
                foldPosition = FoldUtil.getFoldHeightInView(binding.root, foldingFeature)
                onFoldDisplayFold(foldPosition)
                return
            }
        }
        foldPosition = 0
        onFoldDisplayExpand()
    }

    fun getFoldPosition():Int {
        return foldPosition
    }

    fun onBackClick(view: View?) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before the presenter, so a presenter can reach views during
        // creation. Registering the presenter as an observer lets BasePresenter dispose its
        // subscriptions on ON_DESTROY.
        setViewBindingView()
        _presenter = createPresenter()
        val presenter = _presenter
        if (null != presenter) {
            lifecycle.addObserver(presenter)
        }
        if (handleWeighing()){
            getWeighingView()?.let {
                (this@BaseMVPViewBindingActivity.window.decorView as ViewGroup).addView(it)
            }
        }
        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on each start, so a fresh layout emission reaches handleFoldState after returning to
        // the foreground.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(this@BaseMVPViewBindingActivity)
                    .windowLayoutInfo(this@BaseMVPViewBindingActivity)
                    .collect(WindowLayoutCollector(this@BaseMVPViewBindingActivity))

            }
        }
        // Runs once at creation. Later fold changes reach subclasses only through the collector
        // started above.
        FoldUtil.apply {
            resetScreenLayoutParams(isTabletActivity(this@BaseMVPViewBindingActivity))
        }
    }

    abstract fun createPresenter(): T?

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the addView in onCreate. The view returned here must be a WeighingView, since it
        // is cast and released before removal.
        if (handleWeighing()){
            getWeighingView()?.let {
                val view = this@BaseMVPViewBindingActivity.window.decorView
                (view as ViewGroup).removeView(it.also { (it as WeighingView).release() })
            }
        }
    }
}
