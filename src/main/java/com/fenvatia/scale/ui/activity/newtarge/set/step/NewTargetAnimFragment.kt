/*
 * Fragment that plays the target-setting loading animation and then asks its listener to submit.
 * bind must supply the listener, the change flag and the target before the view is created,
 * because onViewCreated immediately configures the progress bar from them and starts the
 * animation. The progress bar's completion callback stops the PAG animation and calls submit. For
 * new increase or decrease targets, an Rx timer steps through descriptive text while the bar runs.
 * stopAnimation cancels the animation, the progress bar and that timer together.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.scale.databinding.FragmentNewTargetAnimBinding
import com.fenvatia.scale.expendfunction.addInitTextHtml
import com.fenvatia.scale.expendfunction.disposeSafely
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetPostActivity
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.libpag.PAGFile
import unnamed.MainScheduler

class NewTargetAnimFragment : BaseFragment2<BasePresenter, FragmentNewTargetAnimBinding>() {

    private var listener: NewTargetPostActivity.TargetActionListener? = null
    private var isChange: Boolean = false
    private var targetBean: NewTargetBean? = null

    /**
     * Holds the step-timer subscription so stopAnimation can cancel steps still pending.
     */
    private var disposable: Disposable? = null

    /**
     * Does nothing when no target is bound, which leaves the progress bar unconfigured.
     */
    private fun setupLoadingProgress() {
        val bean = targetBean ?: return

        // 进度文案
        val data: Array<String> = if (isChange) arrayOf(ResourceUtils.getString(R.string.new_target_anim_bottom_change_desc))
        else arrayOf(
            ResourceUtils.getString(R.string.new_target_anim_bottom_set_desc)
        )

        // 进度驱动值 设置为 0
        val progressData = intArrayOf(0)
        // 进度持续时间（毫秒）
        val duration =
            if (isChange) 2000L else //目标调整
                if (bean.targetType == 2) //维持现状
                    2000L
                else
                    6000L // 增加/减少目标

        binding.loadingProgress?.apply {
            setProgressData(data, progressData)
            setProgressDuration(duration)
        }

    }

    /**
     * The text is cleared first so one step's lines don't carry into the next. Step 0 picks the
     * down or up wording from isDown. Steps 1 and 2 are the same for both directions. Any other
     * step leaves the text empty.
     */
    private fun showStepDesc(step: Long, isDown: Boolean) {
        binding.tvPlanLoadingDesc?.text = ""
        if (step == 0L) {
            val desc1 =
                ResourceUtils.getString(if (isDown) R.string.new_target_anim_down_goal_desc1 else R.string.new_target_anim_up_goal_desc1)
            val desc2 =
                ResourceUtils.getString(if (isDown) R.string.new_target_anim_down_goal_desc2 else R.string.new_target_anim_up_goal_desc2)
            binding.tvPlanLoadingDesc?.addInitTextHtml(
                desc1,
                textSize = 16f,
            )
                ?.addInitTextHtml(desc2, textSize = 16f, newLine = true)
        } else if (step == 1L) {
            val desc1 = ResourceUtils.getString(R.string.new_target_anim_desc_step_2)
            binding.tvPlanLoadingDesc?.addInitTextHtml(
                desc1,
                textSize = 16f
            )
        } else if (step == 2L) {
            val desc1 = ResourceUtils.getString(R.string.new_target_anim_desc_step_3_1)
            val desc2 = ResourceUtils.getString(R.string.new_target_anim_desc_step_3_2)
            val desc3 = ResourceUtils.getString(R.string.new_target_anim_desc_step_3_3)
            binding.tvPlanLoadingDesc?.addInitTextHtml(
                desc1,
                textSize = 16f
            )
                ?.addInitTextHtml(desc2, textSize = 18f, newLine = true)
                ?.addInitTextHtml(desc3, textSize = 16f)
        }
    }


    /**
     * Runs only for new targets. Type 2 shows step 2 at once with no timer, and a missing target
     * shows nothing.
     */
    private fun startStepTimer() {
        if (isChange) {
            return
        }
        val bean = targetBean ?: return
        if (bean.targetType == 2) {
            showStepDesc(2, false)
            return
        }
        // interval(0, 2 s) with take(3) emits 0, 1 and 2 at 0 s, 2 s and 4 s, so each value is
        // used directly as the step index.
        val (timeInterval, timeCount) = 2L to 3L
        // targetType 1 selects the down wording. Every other type that reaches this line uses the
        // up wording.
        val isDown = bean.targetType == 1
        Observable.interval(0, timeInterval, TimeUnit.SECONDS)
            .take(timeCount)
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : Observer<Long> {
                private fun showStep(step: Long) {
                    showStepDesc(step, isDown)
                }


                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    showStep(aLong)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Only stores the values. It must be called before onViewCreated, since that reads them at
     * once.
     */
    fun bind(
        listener: NewTargetPostActivity.TargetActionListener,
        isChange: Boolean,
        targetBean: NewTargetBean?
    ) {
        this.listener = listener
        this.isChange = isChange
        this.targetBean = targetBean
    }

    /**
     * The listener is cancelled before anything starts. submit is called only from the progress
     * bar's completion callback.
     */
    fun startAnimation() {
        listener?.cancel()
        binding.ltPlanLoading?.play()
        binding.loadingProgress?.startProgressAnim {
            binding.ltPlanLoading?.stop()
            listener?.submit()
        }
        startStepTimer()
    }

    fun stopAnimation() {
        binding.ltPlanLoading?.stop()
        binding.loadingProgress?.cancelProgressAnim()
        disposable?.disposeSafely()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Loads the PAG composition only while the fragment has a context. Progress setup and
     * startAnimation run regardless, and the animation starts as soon as the view exists.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 生成动画
        context?.let {
            binding.ltPlanLoading?.setComposition(
                PAGFile.Load(
                    it.assets,
                    "pag/plan/new_train_plan_loading.pag"
                )
            )
            binding.ltPlanLoading?.setRepeatCount(0)
        }
        setupLoadingProgress()
        startAnimation()
    }
}
