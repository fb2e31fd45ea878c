/*
 * Shows the system message list: the activity creates its presenter, sets up the title bar, the
 * status bar and a vertical list, then asks the presenter for data. The presenter sends results
 * back through refreshData and reads this activity as its context through getContext.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.ui.base.BaseMVPActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import com.fenvatia.scale.R
import app.util7.StatusBarUtils
import message.center.MessageCenterAdapter
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable

/**
系统消息
竖版列表
 */
class SystemMessageGroupListActivity : BaseMVPActivity<SystemGroupContract.Presenter>(), SystemGroupContract.View {
    companion object{
        @JvmStatic
        fun gotoActivity(context: Context){
            Intent(context,SystemMessageGroupListActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }
    override fun createPresenter(): SystemMessageGroupPresenter {
        return SystemMessageGroupPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_message_group_list
    }

    private val messageAdapter by lazy { MessageCenterAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView runs before initData so that the recycler already holds messageAdapter when the
        // presenter's results reach refreshData.
        initView()
        initData()
    }

    private fun initData() {
        mPresenter.getData()
    }


    private fun initView() {
        findViewById<MainTitleLayout>(R.id.id_title_layout)?.run {
            // Each setter is called with a safe call, so the chain stops at the first null return.
            // Clicks are matched on the clicked view's id, and only id_left_iv closes the screen.
            setBottomLineVisibility(View.INVISIBLE)?.setTitleResource(R.string.system_message)
                ?.setLeftIconVisibility(View.VISIBLE)?.setLeftIconResource(R.drawable.btn_title_b_back)
                ?.setTitleColor(ContextCompat.getColor(this@SystemMessageGroupListActivity, R.color.theme_text_color))
                ?.setOnClickListener { v ->
                    when (v.id) {
                        R.id.id_left_iv -> {
                            finish()
                        }
                    }
                }
        }
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)

        findViewById<PullToRefreshRecyclerView>(R.id.messageRv).recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = messageAdapter
        }
    }

    override fun refreshData(list: List<MessageCenterTable>) {
        // Called from the presenter's onNext, after observeOn(RxSchedulers.mainThread()), with
        // each emitted list.
        messageAdapter.setList(list)
    }

    /**
     * Returns the activity itself, which the presenter passes to
     * MessageCenterRepository.getMessagesByType.
     */
    override fun getContext(): Context {
        return this
    }
}
