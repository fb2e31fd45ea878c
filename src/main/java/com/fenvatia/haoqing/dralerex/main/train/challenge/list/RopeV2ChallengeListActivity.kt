/*
 * Shows all challenges in two tabs that share one RecyclerView. Tab 0 shows hot challenges and tab
 * 1 shows the ones the user signed up for. onCreate sets up the views and listeners first, then
 * asks the presenter to load. The presenter calls refreshList, which fills both adapters at once,
 * and switching tabs only swaps which adapter the list displays.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util7.StatusBarUtils
import com.google.android.material.tabs.TabLayout
import com.fenvatia.haoqing.dralerex.R
import com.fenvatia.haoqing.dralerex.databinding.LayoutActivityRopev2ListBinding
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.dralerex.main.train.challenge.list.adapter.RopeV2ChallengeListHotAdapter
import com.fenvatia.haoqing.dralerex.main.train.challenge.list.adapter.RopeV2ChallengeListMineAdapter

// 所有挑战
class RopeV2ChallengeListActivity : BaseMVPViewBindingActivity<ChallengeListPresenterImpl,
        LayoutActivityRopev2ListBinding>(), ChallengeListContract.ChallengeListCallback {

    companion object {
        /**
         * Launches with no extras, so the screen always loads the same list.
         */
        fun start(context: Context) {
            val intent = Intent(context, RopeV2ChallengeListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Kept lazy because an activity's resources are not usable while its fields are initialized at
     * construction.
     */
    private val tabTitles by lazy {
        resources.getStringArray(R.array.dralerex_challenge_list_tab)
    }
    private val signUpAdapter = RopeV2ChallengeListMineAdapter()
    private val hotAdapter = RopeV2ChallengeListHotAdapter()

    private fun initData() {
        mPresenter.onRefreshFinished()
    }

    private fun initView() {
        StatusBarUtils.setStatusBarColorWithDarkText(
            this,
            ContextCompat.getColor(this,
                com.fenvatia.haoqing.res.common.R.color.color_F8F9FB), true
        )
        // Only the signed-up adapter gets an empty placeholder, so an empty hot tab shows a blank
        // list.
        signUpAdapter.setEmptyView(com.fenvatia.haoqing.base.view.R.layout.item_img_empty_view)
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.challengeRv.layoutManager = LinearLayoutManager(this)
        binding.tabLayout.setTabPadding(0, 6)
        // Posted so that setFillTab runs after the TabLayout is attached and laid out, not during
        // onCreate.
        binding.tabLayout.post {
            binding.tabLayout.setFillTab(tabTitles)
        }
        binding.tabLayout.addTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions must match the order of tabTitles. A null tab or any other position
                // leaves the current adapter in place.
                when (tab?.position) {
                    0 -> {
                        binding.challengeRv.adapter = hotAdapter
                    }

                    1 -> {
                        binding.challengeRv.adapter = signUpAdapter
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * initView runs before initData so that the adapters exist before the presenter's callback can
     * deliver data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * addData appends rows, so calling this a second time would duplicate entries. An empty list
     * leaves its adapter untouched.
     */
    override fun refreshList(bean: RopeV2ChallengeMainListBean) {
        if (bean.signUpList.isNotEmpty()) {
            signUpAdapter.addData(bean.signUpList)
        }
        if (bean.hotList.isNotEmpty()) {
            hotAdapter.addData(bean.hotList)
        }
    }

    override fun createPresenter(): ChallengeListPresenterImpl {
        return ChallengeListPresenterImpl(this)
    }
}
