/*
 * Shows a summary of a training plan passed in the intent, sends it to the presenter, and on
 * success plays a loading animation before opening the preview screen. There are two modes. In
 * fast mode the summary stays visible and nothing is sent until Post is tapped; the user can also
 * go back and customise again. In the other mode the summary is hidden and the plan is submitted
 * at once from onCreate. The presenter reports back through showLoadingDialog, showLoadingProgress
 * and createTrainFailure. An EventBus Counter event with MODE_FINISH closes the screen at any
 * point.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.post

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.ActivityTrainPlanPostNewBinding
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBeanPreview
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.NewTrainPreviewActivity
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.NewTrainSetActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import galtelin.FasciaDeviceInfoProvider
import galtelin.RopeDeviceInfoProvider
import app.locator.Wrappers.Counter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import app.util7.StatusBarUtils
import app.util7.ViewUtil
import app.cydetor.adapter.TrainSetFilterAdapter
import app.date.DensityUtils

class NewTrainPostActivity : BaseMVPViewBindingActivity<NewTrainPostPresenter, ActivityTrainPlanPostNewBinding>(),
    TrainCreateContract.TrainCreateView {

    private val planAdapter by lazy { TrainSetFilterAdapter() }
    /**
     * These two arrays are passed together to setProgressData, so they must keep the same length
     * and order: the first message pairs with 0 and the second with 70.
     */
    private val loadingMessages by lazy {
        arrayOf(
            getString(R.string.sport_plan_progress_1),
            getString(R.string.sport_plan_progress_2),
        )
    }
    private val loadingProgressValues by lazy { intArrayOf(0, 70) }
    private val itemSpacing by lazy { DensityUtils.dpToPx(this, 24f) }

    /**
     * This is null when the extra is missing or is not a TrainSetBean. submitTrainSet turns a null
     * into a failure toast and finishes, so showLoadingProgress only runs after that check has
     * passed.
     */
    private val trainSetBean by lazy {
        intent?.getSerializableExtra(EXTRA_TRAIN_SET_BEAN) as? TrainSetBean
    }
    private val isFast by lazy {
        intent?.getBooleanExtra(EXTRA_IS_FAST, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // The guard stops a second registration, which EventBus rejects with an exception.
        // onDestroy mirrors it with a guarded unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.tvPost.text = if (isFast)
                getString(R.string.sport_plan_keep_post)
            else
                getString(com.fenvatia.haoqing.base.view.R.string.complete)
        binding.tvRecustom.visibility = if (isFast) View.VISIBLE else View.GONE
        setupRecyclerView()
        binding.tvRecustom.setOnClickListener {
            // Opens the step-by-step setup with no preset bean and closes this screen, so the user
            // returns to the setup flow rather than to this summary.
            NewTrainSetActivity.startWithFastDiet(this, null)
            finish()
        }
        binding.tvPost.setOnClickListener {
            submitTrainSet()
        }
        binding.ltPlanLoading.setComposition(PAGFile.Load(assets, "pag/plan/new_train_plan_loading.pag"))
        binding.ltPlanLoading.setRepeatCount(0)
        // Fast mode waits for the Post tap. Otherwise the summary is hidden behind the loading
        // group and the request starts straight away.
        if (!isFast) {
            // 非极速生成，调用接口
            setLoadingState(true)
            submitTrainSet()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: Counter) {
        // Any MODE_FINISH Counter closes this screen, delivered on the main thread.
        if (trainStatusEvent.base == Counter.MODE_FINISH) {
            finish()
        }
    }

    override fun showLoadingDialog(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun showLoadingProgress(data: TrainDetailBean) {
        // The order matters: views switch to the loading state, the animation starts, then the
        // progress runs. Its completion callback stops the animation, opens the preview with the
        // server data and the original bean, and finishes this screen.
        setLoadingState(true)
        binding.ltPlanLoading.play()
        binding.loadingProgress.setProgressData(loadingMessages, loadingProgressValues)
        binding.loadingProgress.start {
            binding.ltPlanLoading.stop()
            val newTrainSetBean = trainSetBean!!
            NewTrainPreviewActivity.start(this, data, newTrainSetBean)
            finish()
        }
    }

    override fun createTrainFailure(msg: String) {
        showToast(R.string.sport_plan_create_failure)
        // Without the summary there is nothing to retry from, so non-fast mode closes. Fast mode
        // restores the summary and Post button so the user can tap again.
        if (!isFast) {
            finish()
        } else {
            setLoadingState(false)
        }
    }

    override fun createPresenter(): NewTrainPostPresenter = NewTrainPostPresenter(this)

    private fun setupRecyclerView() {
        binding.rvLastPlanFilter.layoutManager = LinearLayoutManager(this)
        binding.rvLastPlanFilter.adapter = planAdapter
        // Every row gets a 24dp bottom gap, and the row at adapter position 0 also gets a 44dp top
        // gap. The bracket assignment calls Rect.set(left, top, right, bottom). In fast mode the
        // header occupies position 0, so it takes the extra top gap.
        binding.rvLastPlanFilter.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect[0, firstItemTopSpacing, 0] = itemSpacing
                    return
                }
                outRect[0, 0, 0] = itemSpacing
            }
        })

        // Rows are built in a fixed order. Target always comes first. The run row appears only
        // when no rope device is known, and the rope row only when one is. The fascia row needs a
        // fascia device, and the level row is skipped for KEEP. Duration and weekdays always close
        // the list. For example, with a rope device, no fascia gun and target KEEP, there are four
        // rows: target, rope, duration, weekdays.
        val trainSetBean = trainSetBean
        if (trainSetBean != null) {
            val valueListCompat: MutableList<TrainSetBeanPreview> = ArrayList()
            val targetTitle = getString(R.string.sport_plan_target_title)
            val targetDesc = trainSetBean.targetSet.targetDesc
            valueListCompat.add(TrainSetBeanPreview(targetTitle,targetDesc))
            val manager = RopeDeviceInfoProvider
            if (manager.getDeviceNames().isEmpty()) {
                val runTitle = getString(R.string.sport_plan_run_title)
                val valueString = trainSetBean.runSet.valueString
                valueListCompat.add(TrainSetBeanPreview(runTitle, valueString))
            }
            if (manager.getDeviceNames().isNotEmpty()) {
                val addRopeTitle = getString(R.string.sport_plan_add_rope_device)
                val isAddRope = trainSetBean.deviceSet.isAddRope
                valueListCompat.add(
                    TrainSetBeanPreview(
                        addRopeTitle,
                        getString(if (isAddRope) R.string.btnConfirmYes else R.string.btnConfirmNo)
                    )
                )
            }
            if (FasciaDeviceInfoProvider.getDevices().isNotEmpty()) {
                val addGardaNiaTitle = getString(R.string.sport_plan_add_fascia_gun_device)
                val isAddGardaNia = trainSetBean.deviceSet.isAddGardaNia
                val isAddGardaNiaTitle =
                    getString(if (isAddGardaNia) R.string.btnConfirmYes else R.string.btnConfirmNo)
                valueListCompat.add(TrainSetBeanPreview(addGardaNiaTitle, isAddGardaNiaTitle))
            }
            if (trainSetBean.targetSet != TrainTarget.KEEP) {
                val levelTitle = getString(R.string.sport_plan_grade_title)
                val levelName = trainSetBean.gradeSet.levelName
                valueListCompat.add(TrainSetBeanPreview(levelTitle, levelName))
            }
            val durationTitle = getString(R.string.sport_plan_duration_title)
            val durationDesc = trainSetBean.durationSet.durationDesc
            valueListCompat.add(TrainSetBeanPreview(durationTitle, durationDesc))
            val weekDayTitle = getString(R.string.sport_plan_weekday_title)
            val weekDaysString = trainSetBean.weekDayString
            valueListCompat.add(TrainSetBeanPreview(weekDayTitle, weekDaysString))
            if (isFast) {
                // Existing headers are cleared first, so calling this again does not stack a
                // second copy.
                planAdapter.removeAllHeaderView()
                val headerView = layoutInflater.inflate(
                    R.layout.item_plan_post_filter_preview_header,
                    binding.rvLastPlanFilter,
                    false
                )
                planAdapter.addHeaderView(headerView)
            }
            planAdapter.setList(valueListCompat)
        }
    }

    private fun setLoadingState(isGenerating: Boolean) {
        // While generating, the loading group replaces the title, list and both buttons. When
        // restoring, the re-customise button comes back only in fast mode.
        binding.groupLoading.visibility = if (isGenerating) View.VISIBLE else View.GONE
        if (isGenerating) {
            ViewUtil.hideViews(
                binding.titleLayout,
                binding.rvLastPlanFilter,
                binding.tvPost,
                binding.tvRecustom
            )
        } else {
            ViewUtil.showViews(
                binding.titleLayout,
                binding.rvLastPlanFilter,
                binding.tvPost
            )
            binding.tvRecustom.visibility = if (isFast) View.VISIBLE else View.GONE
        }
    }

    private fun submitTrainSet() {
        val trainSetBean = trainSetBean
        // This is the single null check for the bean. Both the automatic and the tapped
        // submissions pass through here.
        if (trainSetBean == null) {
            showToast(R.string.sport_plan_create_failure)
            finish()
            return
        }
        mPresenter.submitTrainSet(trainSetBean)
    }

    companion object {
        const val EXTRA_TRAIN_SET_BEAN = "TRAIN_SET_BEAN"
        const val EXTRA_IS_FAST = "IS_FAST"
        /**
         * Both extras must be set here, because the activity reads its bean and mode only from the
         * intent.
         */
        fun start(context: Context, trainSetBean: TrainSetBean, isFast: Boolean) {
            val intent = Intent(context, NewTrainPostActivity::class.java).apply {
                putExtra(EXTRA_TRAIN_SET_BEAN, trainSetBean)
                putExtra(EXTRA_IS_FAST, isFast)
            }
            context.startActivity(intent)
        }

    }

    /**
     * This is lazy, so dpToPx runs on first use from the item decoration, after the activity
     * context exists.
     */
    private val firstItemTopSpacing by lazy { DensityUtils.dpToPx(this, 44f) }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Back also cancels the loading progress animation, which otherwise keeps running after
        // the screen is left.
        binding.loadingProgress.cancelAnimation()
    }
}
