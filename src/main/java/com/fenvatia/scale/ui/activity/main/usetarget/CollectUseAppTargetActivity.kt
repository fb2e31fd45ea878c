/*
 * Runs the screen where the user picks app targets. Five FloatBallBean configurations and a
 * selection listener go to UseAppTargetAnimHelper. mPresenter.loadUserTarget() returns its result
 * through showUserTargetList, which stores the list and passes it to the helper. The listener
 * counts the selected beans to update the counter and enable "next". submitTargets saves the
 * selection, opens NewUserIntroduceActivity and finishes.
 */
package com.fenvatia.scale.ui.activity.main.usetarget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityCollectUserAppTargetBinding
import com.fenvatia.scale.expendfunction.throttleClick
import com.fenvatia.scale.logic.bean.UserTargetBean
import com.fenvatia.scale.logic.sensors.SensorsManager
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.main.introduce.NewUserIntroduceActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import unnamed.AppManager
import logging.Logger

/**
 * 功能：存储用户选择的想使用APP达到的目标，至少选择一个时，“下一步”变成可点击状态
 */
class CollectUseAppTargetActivity :
        BaseMVPViewBindingActivity<CollectTargetPresenter, ActivityCollectUserAppTargetBinding>(),
        TrainPreviewContract.TargetView {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so this screen depends only on what the presenter
            // loads.
            val intent = Intent(context, CollectUseAppTargetActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initAnimHelper during onCreate; onDestroy checks isInitialized in case onCreate
     * stopped before that point.
     */
    private lateinit var animHelper: UseAppTargetAnimHelper

    /**
     * Stays null until the presenter delivers data. showUserTargetList passes this same list to
     * the helper, and the listener counts select flags on it.
     */
    private var targetList: List<UserTargetBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this, true)
        // Set to false for this screen's lifetime; onDestroy sets it back to true.
        SensorsManager.getInstance().paused = false

        // If the background drawable cannot be loaded, the image view is hidden instead of the
        // screen crashing.
        try {
            val drawable: Drawable? = ContextCompat.getDrawable(
                this,
                R.drawable.ic_collect_use_app_target_bg
            )
            binding.ivUseTargetBg.visibility = View.VISIBLE
            binding.ivUseTargetBg.setImageDrawable(drawable)
        } catch (e: Exception) {
            binding.ivUseTargetBg.visibility = View.GONE
        }

        initAnimHelper()

        // Starts with no selection: the count is hidden, the hint is shown and "next" is disabled.
        updateCountGroup(false)

        binding.layoutNext.throttleClick {
            submitTargets()
        }

        // Called last because showUserTargetList uses animHelper, which must already exist.
        mPresenter.loadUserTarget()
    }

    /**
     * true shows the count group, hides the hint and enables "next"; false does the reverse.
     */
    private fun updateCountGroup(show: Boolean) {
        binding.groupCount.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvHint.visibility = if (show) View.GONE else View.VISIBLE
        binding.layoutNext.isEnabled = show
    }

    private fun initAnimHelper() {
        animHelper = UseAppTargetAnimHelper(
            binding.clUseTarget,
            FloatBallBean(
                binding.fbItem1,
                binding.fbItem1Guide,
                0.24F,
                0.35F,
                0.24F,
                0.30F,
                R.drawable.ic_use_target_diet_bg
            ),
            FloatBallBean(
                binding.fbItem2,
                binding.fbItem2Guide,
                0.75F,
                0.34F,
                0.74F,
                0.29F,
                R.drawable.ic_use_target_sport_bg
            ),
            FloatBallBean(
                binding.fbItem3,
                binding.fbItem3Guide,
                0.5F,
                0.5F,
                0.50F,
                0.50F,
                R.drawable.ic_use_target_weight_bg
            ),
            FloatBallBean(
                binding.fbItem4,
                binding.fbItem4Guide,
                0.22F,
                0.654F,
                0.22F,
                0.70F,
                R.drawable.ic_use_target_smart_device_bg
            ),
            FloatBallBean(
                binding.fbItem5,
                binding.fbItem5Guide,
                0.70F,
                0.673F,
                0.72F,
                0.71F,
                R.drawable.ic_use_target_other_bg
            ),
            object : ItemSelectedListener {
                override fun onItemSelected(targetBean: UserTargetBean) {
                    // With no list loaded yet, or an empty one, the screen stays in the disabled
                    // state.
                    if (targetList.isNullOrEmpty()) {
                        updateCountGroup(false)
                        return
                    }

                    // For example, two beans with select set give tvCount "2" and "next" enabled,
                    // and zero falls back to the hint.
                    val itemsCount = targetList!!.count { it.select }
                    if (itemsCount == 0) {
                        updateCountGroup(false)
                        return
                    }
                    updateCountGroup(true)
                    binding.tvCount.text = itemsCount.toString()
                }

            }
        )
        animHelper.bindBallViews()
    }

    override fun createPresenter(): CollectTargetPresenter {
        return CollectTargetPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SensorsManager.getInstance().paused = true
        if (::animHelper.isInitialized) {
            animHelper.release()
        }
    }

    /**
     * A back ACTION_DOWN is consumed, so the back key cannot leave this screen this way; all other
     * keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> if (event.action == KeyEvent.ACTION_DOWN) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showUserTargetList(targetList: MutableList<UserTargetBean>) {
        Logger.d("======" + targetList.size + "====" + targetList)
        this.targetList = targetList
        animHelper.updateTargets(targetList)
    }

    /**
     * Collects keys and itemIds from the selected beans in list order. For example, selected
     * itemIds 1 and 3 give "1,3", with no leading comma because the first id is appended alone. A
     * null list gives an empty key list and "".
     */
    private fun submitTargets() {
        val targetKeys = arrayListOf<String>()
        var idStr = StringBuilder()
        targetList?.let { list ->
            list.filter { it.select }.map { targetBean ->
                targetKeys.add(targetBean.key)
                if (idStr.isNullOrEmpty()) {
                    idStr.append(targetBean.itemId)
                } else {
                    idStr.append(",").append(targetBean.itemId)
                }
            }
        }

        SensorsTracker.getInstance().selectedTargets = targetKeys
        AppManager.getInstance().getUserSettings().targetItemIds = idStr.toString()
        // finish() follows the launch, so this screen is not left on the back stack.
        NewUserIntroduceActivity.launch(this)
        finish()
    }
}
