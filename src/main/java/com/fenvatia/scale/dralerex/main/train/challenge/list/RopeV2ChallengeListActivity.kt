/*
 * Shows challenge lists in one RecyclerView whose adapter is swapped by tab: position 0 shows the
 * hot list and position 1 the sign-up list. onCreate prepares the views and then asks the
 * presenter to load. The presenter calls back refreshList, which appends each non-empty list to
 * its own adapter, so one response fills both tabs.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.LayoutActivityRopev2ListBinding
import com.fenvatia.scale.dralerex.main.train.challenge.list.adapter.RopeV2ChallengeListHotAdapter
import com.fenvatia.scale.dralerex.main.train.challenge.list.adapter.SignUpAdapter
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

class RopeV2ChallengeListActivity : BaseMVPViewBindingActivity<RopeV2ChallengeListPresenter, LayoutActivityRopev2ListBinding>(),
    RopeV2ChallengeListContract.View2 {
    companion object {
        /**
         * Launches the screen with no extras, using the given context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RopeV2ChallengeListActivity::class.java))
        }
    }

    /**
     * Lazy, so resources are read only on first use in fillTabs, after the activity exists; its
     * entries should line up with positions 0 and 1 handled by the tab listener.
     */
    private val tabArray by lazy {
        resources.getStringArray(R.array.dralerex_challenge_list_tab)
    }

    /**
     * Both adapters live as long as the activity, so switching tabs reattaches them without
     * reloading and data added earlier stays.
     */
    private var signUpAdapter = SignUpAdapter()
    private var hotAdapter = RopeV2ChallengeListHotAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and the tab listener are set up before the load request is sent.
        initView()
        initData()
    }

    private fun fillTabs() {
        binding.tabLayout.setFillTab(tabArray)
    }

    private fun initData() {
        mPresenter.loadList()
    }

    private fun initView() {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_F8F9FB), true)
        // Only the sign-up adapter gets this empty view.
        signUpAdapter.setEmptyView(R.layout.item_img_empty_view)
        binding.apply {
            imgBack.setOnClickListener {
                finish()
            }
            challengeRv.layoutManager = LinearLayoutManager(this@RopeV2ChallengeListActivity, LinearLayoutManager.VERTICAL, false)
            tabLayout.n(0, 6)
            // Deferred with post so the tabs are filled after the current pass, once the tab
            // layout is attached.
            tabLayout.post {
                fillTabs()
            }
            tabLayout.g(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab, or any position other than 0 or 1, leaves the current adapter in
                    // place.
                    when (tab?.position) {
                        0 -> {
                            challengeRv.adapter = hotAdapter
                        }
                        1 -> {
                            challengeRv.adapter = signUpAdapter
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Called by the presenter with response data. Empty lists are skipped and non-empty ones are
     * appended, so 3 sign-up items already shown plus 2 new ones give 5.
     */
    override fun refreshList(bean: RopeV2ChallengeMainListBean) {
        if (bean.signUpList.isNotEmpty()) {
            signUpAdapter.addData(bean.signUpList)
        }
        if (bean.hotList.isNotEmpty()) {
            hotAdapter.addData(bean.hotList)
        }
    }

    override fun createPresenter(): RopeV2ChallengeListPresenter {
        // The presenter keeps this activity as its view so it can call refreshList.
        return RopeV2ChallengeListPresenter(this)
    }
}
