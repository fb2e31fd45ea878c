/*
 * Lets the user edit the habit cards they follow, shown in two lists: cards already joined and
 * other cards that can be added. On creation it wires both adapters and then asks the presenter to
 * load cards. The presenter answers through showHabitCardList, which splits the cards into the two
 * lists. A delete tap on the joined list goes through a confirmation dialog first, while an add
 * tap on the other list calls the presenter directly. After either request succeeds, the presenter
 * reloads the cards and both lists redraw.
 */
package com.fenvatia.haoqing.health.habit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HabitCardBean
import com.fenvatia.haoqing.health.databinding.ActivityHealthHabitEditBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import app.util7.StatusBarUtils

/**
 * 惯习打卡编辑
 */
class HealthHabitEditActivity : BaseMVPViewBindingActivity<HealthHabitEditPresenter, ActivityHealthHabitEditBinding>(), HealthHabitContract.HabitCardView {

    /**
     * Each list gets its own adapter instance, so each can have its own listener.
     */
    private val myHabitAdapter: HabitCardAdapter by lazy {
        HabitCardAdapter()
    }

    private val otherHabitAdapter: HabitCardAdapter by lazy {
        HabitCardAdapter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        binding.rvMyHabit.layoutManager = LinearLayoutManager(this)
        binding.rvOtherHabit.layoutManager = LinearLayoutManager(this)
        binding.rvMyHabit.adapter = myHabitAdapter
        binding.rvOtherHabit.adapter = otherHabitAdapter
        // Joined cards only show the delete button, so onAdd is left empty here. The other list is
        // the mirror case and ignores delete.
        myHabitAdapter.setOnEditCardListener(object : HabitCardAdapter.OnEditCardListener {
            override fun onDelete(cardBean: HabitCardBean, position: Int) {
                showDelDialog(cardBean)
            }

            override fun onAdd(cardBean: HabitCardBean, position: Int) {

            }
        })
        otherHabitAdapter.setOnEditCardListener(object : HabitCardAdapter.OnEditCardListener {
            override fun onDelete(cardBean: HabitCardBean, position: Int) {

            }

            override fun onAdd(cardBean: HabitCardBean, position: Int) {
                mPresenter.addHabit(cardBean)
            }
        })
        // Loading starts only after both adapters and listeners are attached, so the first result
        // has lists to fill.
        mPresenter.loadHabits()
    }


    fun showDelDialog(cardBean: HabitCardBean) {
        val dialog = YmThemeColorDialog(this)
        dialog.setYesBtnText(getString(R.string.affirm))
        dialog.setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
        dialog.setTitle(getString(R.string.habit_delete_title))
        dialog.setContent(getString(R.string.habit_delete_tips))
        dialog.setButtonListener(object : YmThemeColorDialog.ButtonListener {
            override fun onYesClick() {
                mPresenter.deleteHabit(cardBean)
            }

            override fun onNoClick() {
            }
        })
        // Skips showing the dialog when the activity is finishing or the dialog is already
        // showing.
        if (this.isFinishing || dialog.isShowing) {
            return
        }
        dialog.show()
    }

    override fun showHabitCardList(list: List<HabitCardBean>) {
        val myHabitList = mutableListOf<HabitCardBean>()
        val otherHabitList = mutableListOf<HabitCardBean>()
        // A null or empty result returns early, so both lists keep whatever they showed before.
        if (list.isNullOrEmpty()) return
        list.forEach {
            // Status 1 marks a joined card. Other cards go to the second list only when customId
            // is 0, so a card with a nonzero customId and a status other than 1 appears in neither
            // list.
            if (it.status == 1) {
                myHabitList.add(it)
            } else if (it.customId == 0) {
                otherHabitList.add(it)
            }
        }
        // An empty group hides its heading and its list. Its adapter keeps the old items, but they
        // are not visible.
        if (myHabitList.isNullOrEmpty()) {
            binding.tvMyHabit.visibility = View.GONE
            binding.rvMyHabit.visibility = View.GONE
        } else {
            binding.tvMyHabit.visibility = View.VISIBLE
            binding.rvMyHabit.visibility = View.VISIBLE
            myHabitAdapter.setList(myHabitList)
        }
        if (otherHabitList.isNullOrEmpty()) {
            binding.tvOtherHabit.visibility = View.GONE
            binding.rvOtherHabit.visibility = View.GONE
        } else {
            binding.tvOtherHabit.visibility = View.VISIBLE
            binding.rvOtherHabit.visibility = View.VISIBLE
            otherHabitAdapter.setList(otherHabitList)
        }
    }

    override fun createPresenter(): HealthHabitEditPresenter {
        return HealthHabitEditPresenter(this)
    }

    override fun context(): Context {
        return this
    }

    /**
     * Lets the presenter drop results that arrive after this screen has started finishing.
     */
    override fun isFinish(): Boolean {
        if (this.isFinishing) {
            return true
        } else {
            return false
        }
    }


}
