/*
 * Turns a recommended diet entry into two actions: syncing chosen foods through a dialog, and
 * opening the health punch-card screen. A caller must call setRecommendSportFoodBean before the
 * sync button does anything, and must set dataActionListener to receive the chosen foods. The
 * dialog hands back a food-id string, which is forwarded to the listener together with the bean's
 * foodsRecommend.
 */
package com.fenvatia.haoqing.velrono.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.velrono.databinding.ViewVelroNoVipSyncDietBinding
import app.evnovel.FoodSelectListener
import app.evnovel.SyncFoodDialogFragment
import app.health4.openPunchHomeByType as startHealthPunchCard
import com.fenvatia.haoqing.expendfunction.click

class VelroNoVipSyncDietView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setRecommendSportFoodBean is called; while it is null, tapping the sync
     * button does nothing.
     */
    private var sportFoodBean: NewTargetRecommendSportFoodBean? = null
    /**
     * Receives the selected food ids; if it is null, a selection still closes the dialog but goes
     * nowhere.
     */
    var dataActionListener: FoodsRecommendCallback? = null
    private val binding = ViewVelroNoVipSyncDietBinding.inflate(LayoutInflater.from(context), this)

    fun setRecommendSportFoodBean(sportFoodBean: NewTargetRecommendSportFoodBean?) {
        this.sportFoodBean = sportFoodBean
    }

    /**
     * Shows the dialog only when a bean is set and the view's context is a FragmentActivity,
     * because the dialog needs that activity's supportFragmentManager.
     */
    private fun showSyncFoodDialog() {
        sportFoodBean?.let { bean ->
            val activity = context as? FragmentActivity ?: return
            val fragmentManager = activity.supportFragmentManager
            val dialogFragment = SyncFoodDialogFragment.newInstance(bean, false)
            dialogFragment.setListener(object : FoodSelectListener {
                override fun onFoodsSelected(foodIds: String) {
                    // An empty selection keeps the dialog open
                    if (foodIds.isEmpty()) return
                    // Forwards the ids together with the bean that was captured when the dialog
                    // opened, so a later setRecommendSportFoodBean call does not affect a dialog
                    // that is already open.
                    dataActionListener?.syncFood(foodIds, bean.foodsRecommend)
                    dialogFragment.dismiss()
                }
            })
            dialogFragment.show(fragmentManager, "NewTargetSyncFoodDialogFragment")
        }
    }

    /**
     * Turns both action buttons on or off together; the bean and the listener are left unchanged.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.tvTargetSyncFood.isEnabled = enabled
        binding.tvTargetHealthPunchCard.isEnabled = enabled
    }

    /**
     * Click handlers are attached only here, and the framework calls this after inflating the view
     * from XML; a view built only in code gets no handlers.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvTargetSyncFood.click {
            showSyncFoodDialog()
        }

        binding.tvTargetHealthPunchCard.click {
            startHealthPunchCard(context, 0)
        }
    }
}
