/*
 * Runs a timed loading screen shown after a target is set or changed. It combines a PAG animation,
 * a progress bar and, for new targets, description text that changes step by step. The host must
 * call init before the view is created, because onViewCreated immediately calls startProgress and
 * startAnimation, and both read the bean and the listener. When the progress bar finishes, the
 * animation stops and the listener's onSubmit is called. stopAnimation cancels the progress, the
 * animation and the text timer together.
 */
package app.newtarget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.appendStyledText
import app.ui.safeDispose
import app.util7.ResourceUtils
import com.fenvatia.haoqing.app.databinding.FragmentNewTargetAnimBinding
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetPostActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.scale.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.libpag.PAGFile

class NewTargetAnimFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentNewTargetAnimBinding>() {
    /**
     * Set only by init; onSkip is called when the animation starts and onSubmit when the progress
     * completes.
     */
    private var listener: NewTargetPostActivity.ActionListener? = null
    /**
     * Holds the countdown subscription so stopAnimation can dispose it.
     */
    private var disposable: Disposable? = null
    private var isChangingTarget: Boolean = false
    private var newTargetBean: NewTargetBean? = null


    fun init(
        listener: NewTargetPostActivity.ActionListener,
        isChangingTarget: Boolean,
        newTargetBean: NewTargetBean?
    ) {
        this.listener = listener
        this.isChangingTarget = isChangingTarget
        this.newTargetBean = newTargetBean
    }

    /**
     * Does nothing without a bean. A single text entry is shown for the whole run. The duration is
     * 2000 ms when changing target or when targetType is 2, otherwise 6000 ms, which covers the
     * three two-second steps of startCountdown.
     */
    fun startProgress() {
        if (newTargetBean == null) {
            return
        }
        val progressData =
            if (isChangingTarget) arrayOf(ResourceUtils.getString(R.string.new_target_anim_bottom_change_desc)) else arrayOf(
                ResourceUtils.getString(R.string.new_target_anim_bottom_set_desc)
            )
        val durations = intArrayOf(0)
        val duration = if (isChangingTarget) 2000L else if (newTargetBean?.targetType == 2) 2000L else 6000L
        binding.loadingProgress?.apply {
            setProgressData(progressData, durations)
            setProgressDuration(duration)
        }

    }

    /**
     * Clears the text first, so each step replaces the last instead of adding to it. Step 0 picks
     * the down or up wording by isDown, step 1 is one line, and step 2 enlarges its middle part to
     * 18sp. Any other step leaves the text empty.
     */
    private fun showGoalDesc(step: Long, isDown: Boolean) {
        binding.tvPlanLoadingDesc?.text = ""
        when {
            step == 0L -> {
                val title = if (isDown) {
                    R.string.new_target_anim_down_goal_desc1
                } else {
                    R.string.new_target_anim_up_goal_desc1
                }
                val subTitle = if (isDown) {
                    R.string.new_target_anim_down_goal_desc2
                } else {
                    R.string.new_target_anim_up_goal_desc2
                }
                binding.tvPlanLoadingDesc?.let {
                    it.appendStyledText(ResourceUtils.getString(title), sizeSp = 16f)
                        ?.appendStyledText(ResourceUtils.getString(subTitle), sizeSp = 16f, isBold = true)
                }
            }
            step == 1L -> {
                binding.tvPlanLoadingDesc?.appendStyledText(
                    ResourceUtils.getString(R.string.new_target_anim_desc_step_2), sizeSp = 16f
                )
            }
            step == 2L -> {
                binding.tvPlanLoadingDesc?.let {
                    it.appendStyledText(ResourceUtils.getString(R.string.new_target_anim_desc_step_3_1), sizeSp = 16f)?.appendStyledText(
                        ResourceUtils.getString(R.string.new_target_anim_desc_step_3_2), sizeSp = 18f, isBold = true
                    )?.appendStyledText(ResourceUtils.getString(R.string.new_target_anim_desc_step_3_3), sizeSp = 16f)
                }
            }
        }
    }

    /**
     * Only new targets get timed text: a changing target shows none, and targetType 2 shows step 2
     * at once. Other types emit steps 0, 1 and 2 at 0 s, 2 s and 4 s on the main thread.
     */
    private fun startCountdown() {
        if (isChangingTarget) {
            return
        }
        if (newTargetBean == null) {
            return
        }
        if (newTargetBean?.targetType == 2) {
            showGoalDesc(2, false)
            return
        }

        // targetType 1 selects the down wording for step 0; any other type reaching here uses the
        // up wording.
        val isDownWeight = newTargetBean?.targetType == 1
        // Shows the three description steps, one every two seconds
        Observable.interval(0, 2, TimeUnit.SECONDS)
            .take(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(l: Long) {
                    showGoalDesc(l, isDownWeight)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * onSkip is called before anything plays. The completion callback passed to start stops the
     * PAG view and then calls onSubmit.
     */
    private fun startAnimation() {
        listener?.onSkip()

        binding.ltPlanLoading?.play()

        binding.loadingProgress?.start {
            binding.ltPlanLoading?.stop()
            listener?.onSubmit()
        }

        startCountdown()
    }

    fun stopAnimation() {
        binding.ltPlanLoading?.stop()
        binding.loadingProgress?.cancelAnimation()
        disposable?.safeDispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.apply {
            binding.ltPlanLoading?.setComposition(PAGFile.Load(assets, "pag/plan/new_train_plan_loading.pag"))
            binding.ltPlanLoading?.setRepeatCount(0)
        }
        startProgress()
        startAnimation()
    }
}
