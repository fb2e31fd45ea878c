/*
 * Shows a full-screen questionnaire where the user picks app-use targets on five floating balls,
 * then reports the choice and moves on to the new-user introduction. onCreate sets up the
 * background and ball controller, disables Next and asks the presenter for the target list.
 * showUserTargetList stores that list and hands it to the controller. Each selection change
 * recounts the selected targets to enable Next and show the count. Next reports the selected keys
 * and the comma-joined item ids before starting the introduction and finishing. A global toggle
 * stays off while this screen lives, and the controller is released on destroy.
 */
package com.fenvatia.haoqing.ui.activity.main.usetarget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import analytics2.SensorsTracker
import analytics2.ToggleState
import app.logging.FileLogger
import app.registry.ServiceRegistry
import app.target.FloatBallController
import app.target.UserTargetListener
import app.ui.setThrottledClickListener
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.app.databinding.ActivityCollectUserAppTargetBinding
import com.fenvatia.haoqing.logic.bean.UserTargetBean
import com.fenvatia.haoqing.ui.activity.main.introduce.NewUserIntroduceActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.R

class CollectUseAppTargetActivity :
    BaseMVPViewBindingActivity<CollectUseAppTargetPresenter, ActivityCollectUserAppTargetBinding>(), UseAppTargetCallback.UserTargetView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CollectUseAppTargetActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set in setupFloatBalls; being lateinit, it is checked with isInitialized before release in
     * onDestroy.
     */
    private lateinit var animHelper: FloatBallController

    /**
     * Null until the presenter delivers the list; both the selection count and submitSelection
     * read the select flags on these same objects.
     */
    private var userTargets: List<UserTargetBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)

        // Turned off for this screen's lifetime and turned back on in onDestroy.
        ToggleState.getInstance().isEnabled = false

        setupFloatBalls()
        // Next starts disabled, with the hint shown and the count hidden, until a target is
        // selected.
        updateNextState(false)
        binding.layoutNext.setThrottledClickListener {
            submitSelection()
        }

        // 请求数据
        mPresenter.onNextStep()
    }

    override fun onDestroy() {
        super.onDestroy()
        ToggleState.getInstance().isEnabled = true
        if(::animHelper.isInitialized){
            animHelper.release()
        }
    }

    //dispatchKeyEvent可以处理，如果返回true，事件就被处理掉了，即不会被系统处理，不会执行onBackPressed方法。
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 禁用问卷中的返回键和滑动返回键
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the key-down so onBackPressed never runs; other keys and
            // actions fall through to default handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun updateNextState(isEnable:Boolean) {
        // The count group and hint are exclusive: enabled shows the count and hides the hint, and
        // disabled does the reverse.
        binding.groupCount.setVisibility(if (isEnable) View.VISIBLE else View.GONE)
        binding.tvHint.setVisibility(if (!isEnable) View.VISIBLE else View.GONE)
        binding.layoutNext.setEnabled(isEnable)
    }

    private fun setupFloatBalls() {
        // If the background drawable cannot be loaded, the image view is hidden and setup carries
        // on.
        try {
            val set = ContextCompat.getDrawable(this, R.drawable.ic_collect_use_app_target_bg)
            binding.ivUseTargetBg.setVisibility(View.VISIBLE)
            binding.ivUseTargetBg.setImageDrawable(set)
        } catch (e: Exception) {
            binding.ivUseTargetBg.setVisibility(View.GONE)
        }

        // Each FloatBallBean pairs a ball view with its guide view, four fractional values and a
        // background drawable, all passed to the controller as given.
        animHelper = FloatBallController(
            binding.clUseTarget,
            FloatBallBean(
                binding.fbItem1,
                binding.fbItem1Guide,
                0.24f,
                0.35f,
                0.24f,
                0.3f,
                R.drawable.ic_use_target_diet_bg
            ),
          FloatBallBean(
                binding.fbItem2,
                binding.fbItem2Guide,
                0.75f,
                0.34f,
                0.74f,
                0.29f,
                R.drawable.ic_use_target_sport_bg
            ),
          FloatBallBean(
                binding.fbItem3,
                binding.fbItem3Guide,
                0.5f,
                0.5f,
                0.5f,
                0.5f,
                R.drawable.ic_use_target_weight_bg
            ),
            FloatBallBean(
                binding.fbItem4,
                binding.fbItem4Guide,
                0.22f,
                0.654f,
                0.22f,
                0.7f,
                R.drawable.ic_use_target_smart_device_bg
            ),
            FloatBallBean(
                binding.fbItem5,
                binding.fbItem5Guide,
                0.7f,
                0.673f,
                0.72f,
                0.71f,
                R.drawable.ic_use_target_other_bg
            ),
            object :
                UserTargetListener {
                override fun onTargetChanged(targetBean: UserTargetBean) {
                    // Recounts over the whole userTargets list instead of using targetBean, so the
                    // count follows every ball's select flag. For example, three selected enables
                    // Next with a count of 3, while a null or empty list keeps Next disabled.
                    val targets = userTargets
                    if (targets != null && targets.isNotEmpty()) {
                        val count = targets.count { it.select }
                        if (count == 0) {
                            updateNextState(false)
                            return
                        } else {
                            updateNextState(true)
                            binding.tvCount.setText(count.toString())
                        }
                    } else {
                        updateNextState(false)
                        return
                    }
                }
            }
        )
        // Runs once the controller exists; the target list is bound later in showUserTargetList.
        animHelper.setupItemViews()
    }

    override fun showUserTargetList(targetList: List<UserTargetBean>) {
        FileLogger.logError("======"+targetList.size+"===="+targetList)
        userTargets = targetList
        // animHelper is already set, because setupFloatBalls runs in onCreate before the presenter
        // is asked for data.
        animHelper.bindUserTargets(targetList)
    }

    private fun submitSelection() {
        val keys = mutableListOf<String>()
        // Joins selected item ids with commas and no trailing comma, so ids 2 and 5 give "2,5".
        // With nothing selected, the keys and the string stay empty.
        var itemIds: StringBuilder = StringBuilder()
        userTargets?.forEach {
            if (it.select) {
                keys.add(it.key)
                if (itemIds.isEmpty()) {
                    itemIds.append(it.itemId)
                } else {
                    itemIds.append(",").append(it.itemId)
                }
            }
        }
        SensorsTracker.getInstance().trackUserPurpose(keys)
        // The joined ids are sent as a message, and the screen then finishes so it does not stay
        // in the back stack behind the introduction.
        ServiceRegistry.getInstance().register.onMessage(itemIds.toString())
        NewUserIntroduceActivity.start(this@CollectUseAppTargetActivity)
        finish()
    }

    override fun createPresenter(): CollectUseAppTargetPresenter {
        // The presenter gets this activity as its UserTargetView.
        return CollectUseAppTargetPresenter(this)
    }

}
