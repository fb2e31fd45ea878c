/*
 * Shows the user's habit cards in two lists and lets the user edit them. One list holds habits
 * already taken (status 1), and the other holds built-in habits (customId 0) that can be added.
 * Delete on the first list goes through a confirm dialog, while add on the second list goes
 * straight to the presenter. The presenter loads the full list at setup and again after each
 * successful add or remove, calling showHabitCardList, which re-sorts everything and hides any
 * section left empty.
 */
package com.fenvatia.scale.ui.activity.health.habit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityHealthHabitEditBinding
import com.fenvatia.scale.ui.activity.health.bean.HabitCardBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog

class HealthHabitEditActivity : BaseMVPViewBindingActivity<HealthHabitEditPresenter, ActivityHealthHabitEditBinding>(),
    HealthHabitEditContract.View2 {

    /**
     * Both lists use the same adapter class; they differ only in which listener callback set in
     * setupViews does anything.
     */
    private val myHabitAdapter by lazy { HabitCardAdapter4() }
    private val otherHabitAdapter by lazy { HabitCardAdapter4() }

    override fun createPresenter() = HealthHabitEditPresenter(this)

    override fun context(): Context = this

    override fun isFinish() = isFinishing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this,true)
        setupViews()
    }

    private fun setupViews() {
        binding.rvMyHabit.layoutManager = LinearLayoutManager(this)
        binding.rvOtherHabit.layoutManager = LinearLayoutManager(this)
        binding.rvMyHabit.adapter = myHabitAdapter
        binding.rvOtherHabit.adapter = otherHabitAdapter

        // Cards in the user's own list respond only to delete; their add click does nothing.
        myHabitAdapter.setHabitCardListener(object : HabitCardAdapter4.HabitCardListener {
            override fun onAddClick(cardBean: HabitCardBean, position: Int) {
            }
            override fun onDeleteClick(cardBean: HabitCardBean, position: Int) {
                showDelDialog(cardBean)
            }
        })

        // Cards in the other list respond only to add, with no confirmation; their delete click
        // does nothing.
        otherHabitAdapter.setHabitCardListener(object : HabitCardAdapter4.HabitCardListener {
            override fun onAddClick(cardBean: HabitCardBean, position: Int) {
                mPresenter.addHabit(cardBean)
            }
            override fun onDeleteClick(cardBean: HabitCardBean, position: Int) {
            }
        })

        // The load is requested last, so both adapters and their listeners are attached before the
        // first result can be shown.
        mPresenter.loadHabits()
    }

    /**
     * Removal is requested only on confirm, and cancel just closes the dialog.
     */
    fun showDelDialog(cardBean: HabitCardBean) {
        val dialog = ConfirmDialog(this)
        dialog.setConfirmText(getString(R.string.affirm))
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setTitleText(getString(R.string.habit_delete_title))

        dialog.setMessageText(getString(R.string.habit_delete_tips))
        dialog.setDialogListener(object : ConfirmDialog.ConfirmDialogListener {
            override fun onConfirmClick() {
                mPresenter.removeHabit(cardBean)
            }

            override fun onCancelClick() {
            }
        })
        // Skips showing the dialog while the activity is finishing.
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Both sections are rebuilt from the full list on every call. Example: cards with (status 1),
     * (status 0, customId 0) and (status 0, customId 5) go to the user's list, the other list, and
     * neither, in that order.
     */
    override fun showHabitCardList(list: List<HabitCardBean>) {
        val myHabits = ArrayList<HabitCardBean>()
        val otherHabits = ArrayList<HabitCardBean>()

        // An empty list returns before any view changes, so both sections keep whatever they
        // showed before.
        if (list.isEmpty()) return

        for (item in list) {
            if (item.status == 1) {
                myHabits.add(item)
            } else if (item.customId == 0) {
                otherHabits.add(item)
            }
        }
        // A section's title and list are hidden or shown together. The visible branch must reset
        // visibility, because an earlier call may have hidden the section.
        if (myHabits.isEmpty()) {
            binding.tvMyHabit.visibility = View.GONE
            binding.rvMyHabit.visibility = View.GONE
        } else {
            binding.tvMyHabit.visibility = View.VISIBLE
            binding.rvMyHabit.visibility = View.VISIBLE
            myHabitAdapter.setHabitList(myHabits)
        }
        if (otherHabits.isEmpty()) {
            binding.tvOtherHabit.visibility = View.GONE
            binding.rvOtherHabit.visibility = View.GONE
        } else {
            binding.tvOtherHabit.visibility = View.VISIBLE
            binding.rvOtherHabit.visibility = View.VISIBLE
            otherHabitAdapter.setHabitList(otherHabits)
        }
    }
}
