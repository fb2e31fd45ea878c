/*
 * Shows the scale's family members in a list and keeps that list current. On create, and again
 * whenever a FamilyUserChangeEvent arrives through EventBus, the presenter reads the users and
 * calls refreshScaleFamilyList, which hides the loading dialog and replaces the adapter data. The
 * add button opens the member editor only while fewer than 15 members are listed. Tapping a row
 * opens the same editor for that member. EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager.scale.manage

import analytics2.SensorsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.account.databinding.ActivityScaleFamilyManageBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.manage.ScaleManageContract.ScaleFamilyListListener
import com.fenvatia.haoqing.account.export.AccountEvents
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper

class ScaleFamilyManageActivity : BaseMVPViewBindingActivity<ScaleFamilyManagePresenter, ActivityScaleFamilyManageBinding>(), ScaleFamilyListListener {

    /**
     * Built on first use in initRecyclerView; its data list is what both the 15-member check and
     * the row click read.
     */
    val adapter: ScaleFamilyManageAdapter by lazy { ScaleFamilyManageAdapter() }

    companion object {
        /**
         * 跳转到用户管理页
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ScaleFamilyManageActivity::class.java))
        }
    }

    /**
     * Delivered on the main thread because the reload ends in refreshScaleFamilyList, which
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyUserChangeEvent(event: AccountEvents.FamilyUserChangeEvent) {
        mPresenter.onCompleted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.tvScaleFamilyAddChild.setOnClickListener {
            // The tap is ignored unless tryAcquireDefault for this view id returns true.
            if (!TouchAreaHelper.tryAcquireDefault(R.id.tv_scale_family_add_child)) return@setOnClickListener
            // With 15 members listed a tap only shows the limit toast; with 14 it opens the add
            // screen.
            if (adapter.data.size >= 15) {
                showToast(R.string.scale_family_user_limit_tip)
                return@setOnClickListener
            }
            // 新增成员
            NewOwerEditMemberActivity.start(this, false, null)
            SensorsTracker.getInstance().trackMemberManageButtonClick("用秤成员管理", "成员管理")
        }
        initRecyclerView()
        // The dialog is shown before the first load, and refreshScaleFamilyList hides it once the
        // list arrives.
        showLoadDialog(true)
        mPresenter.onCompleted()
    }

    override fun onDestroy() {
        // Hidden here as well, so the dialog does not outlive the screen.
        hideLoadDialog()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * An empty list clears the rows and shows the empty layout; any other list replaces the rows.
     */
    override fun refreshScaleFamilyList(familyList: MutableList<UserBase>) {
        hideLoadDialog()
        adapter.run {
            if (familyList.isEmpty()) {
                setNewData(null)
                setEmptyView(R.layout.item_scale_family_manage_empty)
            } else {
                setNewData(familyList)
            }
        }
    }

    fun initRecyclerView() {
        binding.rvScaleFamilyList.layoutManager = LinearLayoutManager(this)
        binding.rvScaleFamilyList.adapter = adapter
        adapter.addFooterView(createFooterView())
        // position indexes adapter.data; a null entry is skipped, and petMark == 1 is passed to
        // the editor as a flag.
        adapter.setOnItemClickListener { _, _, position ->
            val userBase: UserBase? = adapter.data[position] as UserBase?
            if (userBase != null) {
                // 编辑成员
                NewOwerEditMemberActivity.start(this, false, userBase, userBase.petMark == 1)
            }
        }

    }

    /**
     * 列表最下方的footer item
     */
    private fun createFooterView(): View {
        // attachToRoot is false: the list supplies layout params, and addFooterView attaches the
        // view.
        return layoutInflater.inflate(R.layout.item_scale_family_manage_footer, binding.rvScaleFamilyList, false)
    }

    override fun createPresenter(): ScaleFamilyManagePresenter {
        return ScaleFamilyManagePresenter(this)
    }
}
