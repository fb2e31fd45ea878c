package com.fenvatia.scale.dralerex.main.train.challenge.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.LayoutActivityRopev2ChallengeMainBinding
import com.fenvatia.scale.dralerex.bean.RopeV2ChallengeLevelsBean
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DateUtils2
import java.text.SimpleDateFormat

class RopeV2ChallengeMainActivity : BaseMVPViewBindingActivity<RopeV2ChallengeMainPresenter, LayoutActivityRopev2ChallengeMainBinding>(), RopeV2ChallengeMainContract.BBSFollowView {

    companion object {
        private const val CHALLENGE_FROM_TYPE = "challenge_from_type"
        /**
         * Callers pass the source type. It is stored as its int value under CHALLENGE_FROM_TYPE
         * and read back in refreshChallengeLevel.
         */
        fun start(context: Context, type: RopeV2Enums.ChallengeFromType) {
            val intent = Intent(context, RopeV2ChallengeMainActivity::class.java)
            intent.putExtra(CHALLENGE_FROM_TYPE, type.value)
            context.startActivity(intent)
        }
    }


    /**
     * Titles the page "today" for the current day and otherwise shows month and day, e.g. 03月05日
     * for the fifth of March.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateLayoutOuterListener = { date: Int ->
        if (DateUtils2.isToday(date)) {
            binding.titleLayout.setTitleTvText(getString(R.string.today))
        } else {
            val format = SimpleDateFormat("MM月dd日")
            binding.titleLayout.setTitleTvText(format.format(DateUtils2.intToDate(date)))
        }
    }

    private fun initData() {
        mPresenter.loadList7()
        mPresenter.loadHomeList()
        mPresenter.loadChallengeLevels()
        mPresenter.loadMedalList()
    }

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        StatusBarUtil.setStatusBarStyle(this, false)
        binding.dataLayout.setOuterRefreshListener(dateLayoutOuterListener)
        binding.dataLayout.setOuterTargetRefreshListener{ mPresenter.loadList7() }
        // The title bar's callbacks close the page, clear the date selection, or move the date
        // strip to the picked date.
        binding.titleLayout.setListeners({ finish() }, { binding.dataLayout.resetSelection() }, { binding.dataLayout.selectDate(it) }, supportFragmentManager)
        // Only the vertical offset is used, so the title bar can react to how far the page has
        // scrolled.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            binding.titleLayout.onScroll(scrollY) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refetches all four sections every time the page
        // comes back to the front.
        initData()
    }

    override fun refreshChallengeLevel(list: List<RopeV2ChallengeLevelsBean>) {
        // A missing intent or extra falls back to 1. Levels are bound with the flag set only when
        // that value resolves to DraleRex.
        binding.levelLayout.bindLevels(list, RopeV2Enums.ChallengeFromType.getTypeByValue(intent?.getIntExtra(CHALLENGE_FROM_TYPE, 1) ?: 1) == RopeV2Enums.ChallengeFromType.DraleRex)
    }

    override fun refreshHomeList(bean: RopeV2ChallengeMainListBean) {
        // Each section is hidden when its list is empty, so no blank block is shown.
        if (bean.signUpList.isNotEmpty()) {
            binding.mineLayout.visibility = View.VISIBLE
            binding.mineLayout.setData(bean.signUpList)
        } else {
            binding.mineLayout.visibility = View.GONE
        }

        if(bean.hotList.isNotEmpty()) {
            binding.hotLayout.visibility = View.VISIBLE
            binding.hotLayout.setData(bean.hotList)
        } else {
            binding.hotLayout.visibility = View.GONE
        }
    }

    override fun refreshList7(list: List<ChallengeDateBean>) {
        binding.dataLayout.setDateList(list)
    }

    override fun refreshMedalList(list: List<MedalBean>) {
        binding.medalLayout.setData(list)
    }

    override fun createPresenter(): RopeV2ChallengeMainPresenter {
        return RopeV2ChallengeMainPresenter(this)
    }
}
