/*
 * Runs a timed loading step: a looping PAG animation plays while a progress bar fills, and when
 * the bar completes its callback stops the animation and reports the finish to the listener.
 * setData has to run before the view is created, because onViewCreated reads the mode and the
 * target to pick the bar's text and duration and then starts loading right away. The bar runs 2000
 * ms in change mode or when targetType is 2, and 6000 ms otherwise. In set mode with any other
 * targetType, an Rx interval swaps the description text at 0, 2 and 4 seconds, and stopLoading
 * disposes of that subscription.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.DisposableUtils
import com.fenvatia.haoqing.expendfunction.appendStyledText
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetPostActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentNewTargetAnimBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.libpag.PAGFile
import java.util.concurrent.TimeUnit

class NewTargetAnimFragment :
    BaseMVPViewBindingFragment<IBasePresenter, FragmentNewTargetAnimBinding>() {

    /**
     * True when an existing target is being changed; this picks the change wording for the bar and
     * turns off the step descriptions in startCountdown.
     */
    private var isChangeMode = false
    private var targetBean: NewTargetBean? = null
    /**
     * Gets onStart when loading begins and onFinish when the progress bar completes.
     */
    private var listener: NewTargetPostActivity.PostStepListener? = null
    /**
     * Holds the interval subscription so stopLoading can cancel description updates that are still
     * pending.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // The animation is given repeat count 0 and is only stopped by the progress callback
            // or by stopLoading.
            binding.ltPlanLoading.setComposition(PAGFile.Load(it.assets, "pag/plan/new_train_plan_loading.pag"))
            binding.ltPlanLoading.setRepeatCount(0)
        }

        // The bar's descriptions and duration are set before startLoading starts it.
        initLoadingProgress()
        startLoading()
    }

    /**
     * 初始化加载进度条的描述与时长
     */
    private fun initLoadingProgress() {
        // If setData gave no target, the bar keeps whatever descriptions and duration it already
        // has.
        if (targetBean == null) return
        
        // 设置描述文字组和进度节点
        val textArray: Array<String>
        val progressArray: IntArray
        val proDuration: Long

        // Both branches give one description placed at progress node 0, so the text never changes
        // during the bar. They differ only in the wording and in the duration.
        if (isChangeMode) {
            // 切换目标 - 2秒
            textArray = arrayOf(
                ResourceUtils.getString(R.string.new_target_anim_bottom_change_desc)
            )
            progressArray = intArrayOf(0)
            proDuration = 2000L
        } else {
            // 设置目标 - 6秒（targetType为2时2秒）
            proDuration = if (targetBean?.targetType == 2) 2000L else 6000L

            textArray = arrayOf(
                ResourceUtils.getString(R.string.new_target_anim_bottom_set_desc)
            )
            progressArray = intArrayOf(0)
        }

        binding.loadingProgress.let { loadingProgress ->
            loadingProgress.setDescriptions(textArray, progressArray)
            loadingProgress.setProgressDuration(proDuration)
        }
    }

    /**
     * 展示描述(加载中)
     */
    private fun showPlanDesc(step: Long, isTypeOne: Boolean) {
        // The text is cleared first so the styled segments appended below start from empty text.
        // Any step other than 0, 1 or 2 leaves the text blank.
        binding.tvPlanLoadingDesc.text = ""
        when (step) {
            0L -> {
                // Step 0 uses the down-goal wording when isTypeOne is true and the up-goal wording
                // otherwise.
                val firstOrFive =
                    if (isTypeOne) R.string.new_target_anim_down_goal_desc1 else R.string.new_target_anim_up_goal_desc1
                val secondOrFive =
                    if (isTypeOne) R.string.new_target_anim_down_goal_desc2 else R.string.new_target_anim_up_goal_desc2

                binding.tvPlanLoadingDesc.appendStyledText(
                    text = ResourceUtils.getString(firstOrFive),
                    textSize = 16f
                )?.appendStyledText(
                    text = ResourceUtils.getString(secondOrFive),
                    isBold = true,
                    textSize = 16f
                )
            }

            1L -> {
                binding.tvPlanLoadingDesc.appendStyledText(
                    text = ResourceUtils.getString(R.string.new_target_anim_desc_step_2),
                    textSize = 16f
                )
            }

            2L -> {
                binding.tvPlanLoadingDesc.appendStyledText(
                    text = ResourceUtils.getString(R.string.new_target_anim_desc_step_3_1),
                    textSize = 16f
                )?.appendStyledText(
                    text = ResourceUtils.getString(R.string.new_target_anim_desc_step_3_2),
                    isBold = true,
                    textSize = 18f
                )?.appendStyledText(
                    text = ResourceUtils.getString(R.string.new_target_anim_desc_step_3_3),
                    textSize = 16f
                )
            }
        }
    }

    /**
     * 开始倒计时动画
     */
    private fun startCountdown() {
        // Change mode shows no step descriptions at all.
        if (isChangeMode || targetBean == null) {
            return
        }
        // targetType 2 gets the 2-second bar, so it jumps straight to the step-2 text with no
        // timer.
        if (targetBean!!.targetType == 2) {
            showPlanDesc(2, false)
            return
        }

        // Only targetType 1 counts as a down goal; every other type reaching this point uses the
        // up-goal wording.
        val isTypeOne = targetBean?.targetType == 1

        // 间隔2秒，重复3次（0, 1, 2），总共约6秒
        Observable.interval(0, 2, TimeUnit.SECONDS)
            .take(3)  // 取前3个值：0, 1, 2
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(value: Any) {
                    // Observable.interval emits Long values, so the cast holds.
                    val step = value as Long
                    showPlanDesc(step, isTypeOne)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    fun setData(
        stepListener: NewTargetPostActivity.PostStepListener,
        changeTarget: Boolean,
        target: NewTargetBean?
    ) {
        // These values are only stored here; they take effect when onViewCreated reads them in
        // initLoadingProgress and startCountdown.
        isChangeMode = changeTarget
        listener = stepListener
        targetBean = target
    }

    /**
     * 开始loading动画
     */
    fun startLoading() {
        listener?.onStart()
        binding.ltPlanLoading.play()

        // 使用进度条控制动画结束
        binding.loadingProgress.startProgress {
            binding.ltPlanLoading.stop()
            listener?.onFinish()
        }
        startCountdown()
    }

    /**
     * 结束loading动画
     */
    fun stopLoading() {
        // Stops the animation, resets the bar and disposes of the timer. onFinish is not called on
        // this path.
        binding.ltPlanLoading.stop()
        binding.loadingProgress.reset()
        disposable?.let { DisposableUtils.dispose(it) }
    }
}
