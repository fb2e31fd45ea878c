/*
 * Challenge home screen. On every resume it asks the presenter for medals, levels, the home list
 * and a seven-day list. Each result comes back through its own refresh callback and fills one
 * section. The date strip and the title bar are linked: picking a date in the strip rewrites the
 * title, and title actions drive the strip. The launch type stored by start decides how the level
 * section is bound.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.util7.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeLevelsBean
import com.fenvatia.haoqing.dralerex.databinding.LayoutActivityRopev2ChallengeMainBinding
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import app.date.DateUtils2
import java.text.SimpleDateFormat

// 挑战首页
@Route(path = "/ropemodule2/activity/challengev2")
class RopeV2ChallengeMainActivity :
    BaseMVPViewBindingActivity<BelleLorMainPresenter, LayoutActivityRopev2ChallengeMainBinding>(),
    ChallengeMainContract.ChallengeMainCallback {

    companion object {
        /**
         * type.value is stored under "key_from_type" and read back in refreshChallengeLevel.
         */
        fun start(context: Context, type : RopeV2Enums.ChallengeFromType) {
            val intent = Intent(context, RopeV2ChallengeMainActivity::class.java)
            intent.putExtra("key_from_type", type.value)
            context.startActivity(intent)
        }
    }

    /**
     * The four requests are independent, and their callbacks may arrive in any order, since each
     * one updates only its own section.
     */
    private fun initData() {
        mPresenter.getMedalList()
        mPresenter.getChallengeLevels()
        mPresenter.getHomeList()
        mPresenter.getSevenDayList()
    }

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        StatusBarUtils.setTransparentStatusBarStyle(this, false)
        // The strip reports the selected date as an Int, and dateChangeListener turns that value
        // into title text.
        binding.dataLayout.setOuterRefreshListener {
            dateChangeListener(it)
        }
        // This refresh reloads only the medal list, not the other three sections.
        binding.dataLayout.setOuterTargetRefreshListener {
            mPresenter.getMedalList()
        }
        // The first lambda closes the screen, the second makes the strip click its last date, and
        // the third passes a date picked from the title into the strip.
        binding.titleLayout.bindListeners({
            finish()
        }, {
            binding.dataLayout.postClickLastDate()
        }, {
            binding.dataLayout.setChallengeDate(it)
        }, supportFragmentManager)
        // Every scroll position is forwarded to the title bar, while the visibility callback
        // passed along with it does nothing.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view,
        _, scrollY, _, _ ->
            binding.titleLayout.applyScrollOffset(scrollY, { isVisual->
            })
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Data loads in onResume rather than onCreate, so returning from another screen reloads all
     * four sections.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * A null intent or a missing extra falls back to value 1 before the type lookup.
     */
    override fun refreshChallengeLevel(list: List<RopeV2ChallengeLevelsBean>) {
        // The level list is bound in DraleRex mode only when the launch type resolves to DraleRex.
        binding.levelLayout.bindData(list, RopeV2Enums.ChallengeFromType.getTypeByValue(
            intent?.getIntExtra("key_from_type", 1)
                    ?: 1) == RopeV2Enums.ChallengeFromType.DraleRex)
    }

    /**
     * Each section is shown and filled only when its list has entries, and is hidden with GONE
     * otherwise.
     */
    override fun refreshHomeList(bean: RopeV2ChallengeMainListBean) {
        if (bean.signUpList.isNotEmpty()) {
            binding.mineLayout.visibility = View.VISIBLE
            binding.mineLayout.setData(bean.signUpList)
        } else {
            binding.mineLayout.visibility = View.GONE
        }
        if (bean.hotList.isNotEmpty()) {
            binding.hotLayout.visibility = View.VISIBLE
            binding.hotLayout.setData(bean.hotList)
        } else {
            binding.hotLayout.visibility = View.GONE
        }
    }

    override fun refreshList7(list: MutableList<ChallengeDateBean>) {
        binding.dataLayout.setDataList(list)
    }

    override fun refreshMedalList(list: List<MedalBean>) {
        binding.medalLayout.setData(list)
    }

    /**
     * This property is initialized when the activity is constructed, before onCreate and initView
     * run, so the listener registered there can already call it.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateChangeListener: (Int) -> Unit = {
        binding.titleLayout.apply {
            // For today, the title shows the localized "today" string. Any other day is formatted
            // as month and day, so March 5 becomes "03月05日".
            if (DateUtils2.isSameDayAsToday(it)) {
                setTitleTvText(getString(com.fenvatia.maiutils.R.string.today))
            } else {
                val dateText = SimpleDateFormat("MM月dd日").format(DateUtils2.toDate(it))
                setTitleTvText(dateText)
            }
        }
    }

    override fun createPresenter(): BelleLorMainPresenter {
        return BelleLorMainPresenter(this)
    }
}
