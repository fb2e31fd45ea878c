/*
 * Shows the fasting modes in a list with sticky group headers and opens a mode's detail screen
 * when a row is tapped. The view model supplies the data: loadFastingModes starts the first load,
 * and the observer passes each list to both the header decoration and the adapter. A data-update
 * event reads FastingDataInstance.templates and sends it back through setFastingModes. The
 * activity is on the default EventBus from onCreate to onDestroy, and any change, start or exit of
 * fasting closes it.
 */
package com.fenvatia.haoqing.fasting.mode.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.fasting.databinding.ActivityFastingModeListBinding
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.res.common.R
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import app.decoration.StickyHeaderDecoration
import app.date.DensityUtils
import event.FastingChangeEvent
import event.FastingDataUpdateEvent
import event.FastingExitEvent
import event.FastingStartEvent
import app.fasting2.FastingDataInstance
import fasting.mode.FastingModeListAdapter
import fasting.mode.FastingModeListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.fasting.route.navigateToModeDetail
import app.util7.StatusBarUtils

@Route(path = "/fasting/mode/FastingModeListActivity")
class FastingModeListActivity :
    BaseMvvmViewBindingActivity<FastingModeListViewModel, ActivityFastingModeListBinding>() {

    /**
     * 适配器实例
     */
    val adapter: FastingModeListAdapter by lazy {
        FastingModeListAdapter()
    }

    /**
     * 列表分割线装饰器
     */
    private val itemDecoration: StickyHeaderDecoration<FastingModeBean> by lazy {
        // Built lazily on first use in onCreate, with the activity as the density context. Headers
        // are 58dp tall with no start padding, and rows are spaced 16dp within a group and 16dp
        // after a group's end.
        StickyHeaderDecoration<FastingModeBean>(
            headerHeight = DensityUtils.dp2px(this, 58f),
            headerPaddingStart = DensityUtils.dp2px(this, 0f),
            headerTextBaseline = DensityUtils.dp2px(this, 4f),
            textColor = R.color.theme_text_color,
            textSize = 16f,
            backgroundColor = com.fenvatia.haoqing.base.view.R.color.transparent,
            boldText = true,
            sameGroupSpacing = DensityUtils.dp2px(this, 16f),
            groupEndSpacing = DensityUtils.dp2px(this, 16f)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)

        // The isRegistered check keeps onCreate from registering twice, because EventBus throws
        // for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // RecyclerView配置
        binding.rvFastingMode.run {
            layoutManager = LinearLayoutManager(this@FastingModeListActivity)
            // The qualified reference is needed because inside run, a plain adapter would be the
            // RecyclerView's own property.
            adapter = this@FastingModeListActivity.adapter
            addItemDecoration(itemDecoration)
        }

        // Adapter配置
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = this@FastingModeListActivity.adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            navigateToModeDetail(this, item)
        }

        // 加载数据
        observe(this, vm.get()) {
            // 修改分割线
            itemDecoration.replaceItems(it)
            // 绑定列表
            adapter.setList(it)
        }
        // The observer gives the decoration and the adapter the same list, so the headers are
        // grouped from the rows actually shown.
        vm.loadFastingModes()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering stops delivery of fasting events to an activity that is being destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister((this))
        }
    }

    /**
     * 禁食状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingChangeEvent(event: FastingChangeEvent) {
        // 禁食状态发生变化，关闭当前页面
        finish()
    }

    /**
     * 禁食开始
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingStartEvent(event: FastingStartEvent) {
        // 禁食开始，关闭当前页面
        finish()
    }

    /**
     * 禁食结束或者退出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingExitEvent(event: FastingExitEvent) {
        // 禁食结束或者退出，关闭当前页面
        finish()
    }

    /**
     * 方案数据变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingDataUpdateEvent(event: FastingDataUpdateEvent) {
        // 如果方案数据变化了，更新列表数据。
        val list = FastingDataInstance.templates
        // The list then redraws through the same observer used for the first load.
        vm.setFastingModes(list)
    }

}
