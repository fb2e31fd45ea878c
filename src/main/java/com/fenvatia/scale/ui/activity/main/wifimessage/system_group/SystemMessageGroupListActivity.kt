/*
 * Screen that lists system messages. onCreate sets up the title bar and a vertical list, then asks
 * the presenter for data. The presenter, built by createPresenter with this activity as its view,
 * calls refreshData with message rows, which go to the adapter. getContext lets the presenter use
 * the activity as its context.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage.system_group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCenterTable
import com.fenvatia.scale.ui.base.BaseMVPActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView
import com.fenvatia.scale.ui.view.MainTitleLayout

class SystemMessageGroupListActivity : BaseMVPActivity<DeviceMainPresenterContract>(),
    DeviceMainViewContract {

    companion object {
        @JvmStatic
        fun gotoActivity(context: Context) {
            // Starts the screen with no extras, because the screen loads its own data when it is
            // created.
            val intent = Intent(context, SystemMessageGroupListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val mAdapter by lazy { SystemMessageGroupListAdapter() }

    override fun getLayoutId() = R.layout.activity_system_message_group_list

    private fun initData() {
        mPresenter.getData()
    }

    private fun initView() {
        findViewById<MainTitleLayout>(R.id.id_title_layout)
            ?.setBottomLineVisibility(View.INVISIBLE)
            ?.setTitleRes(R.string.system_message)
            ?.setLeftImageVisibility(View.VISIBLE)
            ?.setLeftImageResource(R.drawable.btn_title_b_back)
            ?.setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))?.setOnClickListener {
                // Only a click on the left image closes the screen; other clicks that reach this
                // listener do nothing.
                if (it.id == R.id.id_left_iv)
                    finish()
            }.also {
                StatusBarUtil.setTranslucentStatusBar(this)
                StatusBarUtil.setStatusBarTextDark(this, true)
            }

        findViewById<PullToRefreshRecyclerView>(R.id.messageRv).recyclerView.apply {
            // The adapter is attached before initData runs, so rows from the presenter have a list
            // to appear in.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun createPresenter(): SystemMessageGroupListPresenter = SystemMessageGroupListPresenter(this)

    /**
     * 刷新数据数据
     * @return Unit
     */
    override fun refreshData(list: List<MessageCenterTable>) {
        // Rows from the presenter go straight to the adapter.
        mAdapter.n(list)
    }

    override fun getContext(): Context = this
}
