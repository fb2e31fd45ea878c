/*
 * Shows a read-only summary of a TrainSetBean passed by start() and submits it to
 * NewTrainPostPresenter to create a training plan. When isFast is false, submission starts right
 * away in onCreate behind a loading overlay; when true, the summary list, a post button and a
 * re-customise button are shown first, and posting waits for a click. The presenter reports back
 * through createTrainFailure, showLoadingDialog or showLoadingProgress, and setLoadingState
 * switches the screen between the summary and the loading group. An EventBus subscription, held
 * from onCreate to onDestroy, closes the screen once a train report finishes.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.post

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.InputMethodUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager
import com.fenvatia.scale.databinding.ActivityTrainPlanPostNewBinding
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBeanPreview
import com.fenvatia.scale.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.scale.ui.activity.cydetor.set.preview.NewTrainPreviewActivity
import com.fenvatia.scale.ui.activity.cydetor.set.step.NewTrainSetActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import unnamed.EventMessages

/**
 * desp: 自定义训练计划发布新页面
 */
class NewTrainPostActivity : BaseMVPViewBindingActivity<NewTrainPostPresenter, ActivityTrainPlanPostNewBinding>(), NewTrainPostContract.TrainPostView {

    companion object {
        private const val TRAIN_SET_BEAN_EXTRA = "TRAIN_SET_BEAN"
        private const val IS_FAST_EXTRA = "IS_FAST"

        /**
         * The bean travels as a Serializable extra; the lazy trainSetBean casts it back, so a
         * missing or wrong extra leaves it null.
         */
        fun start(context: Context, trainSetBean: TrainSetBean, isFast: Boolean) {
            context.startActivity(Intent(context, NewTrainPostActivity::class.java).apply {
                putExtra(TRAIN_SET_BEAN_EXTRA, trainSetBean)
                putExtra(IS_FAST_EXTRA, isFast)
            })
        }
    }

    private val space44 by lazy { DensityUtil2.dpToPx(44f) }
    private val space24 by lazy { DensityUtil2.dpToPx(24f) }

    private val trainSetBean: TrainSetBean? by lazy { intent?.getSerializableExtra(TRAIN_SET_BEAN_EXTRA) as? TrainSetBean }

    private val isFast: Boolean by lazy { intent?.getBooleanExtra(IS_FAST_EXTRA, false) ?: false }

    private val filterAdapter by lazy { PlanFilterAdapter() }

    private val progressText by lazy { arrayOf(getString(R.string.sport_plan_progress_1), getString(R.string.sport_plan_progress_2)) }

    /**
     * Index-aligned with progressText, so each entry in one array goes with the entry at the same
     * index in the other; both are handed together to setProgressSteps.
     */
    private val progressPosition: IntArray by lazy { intArrayOf(0, 70) }

    override fun createPresenter(): NewTrainPostPresenter = NewTrainPostPresenter(this)

    /**
     * In non-fast mode the summary was never shown before the loading overlay, so the screen
     * closes; in fast mode the summary comes back so the user can post again.
     */
    override fun createTrainFailure(msg: String) {
        showToast(R.string.sport_plan_create_failure)
        if (!isFast) {
            finish()
        } else {
            setLoadingState(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.apply {
            tvPost.text = getString(if (isFast) R.string.sport_plan_keep_post else R.string.complete)
            tvRecustom.isVisible = isFast
        }

        setupRecyclerView()

        binding.tvRecustom.setOnClickListener { onRecustomClick(it) }
        binding.tvPost.setOnClickListener { onPostClick(it) }

        binding.ltPlanLoading.apply {
            composition = PAGFile.Load(assets, "pag/plan/new_train_plan_loading.pag")
            repeatCount = 0
        }

        // Fast mode leaves submission to the post button.
        if (!isFast) {
            setLoadingState(true)
            postTrainPlan()
        }
    }

    /**
     * A null bean reports the same failure toast and closes the screen without calling the
     * presenter.
     */
    private fun postTrainPlan() {
        trainSetBean?.let {
            mPresenter.createTrainPlan(it)
        } ?: run {
            showToast(R.string.sport_plan_create_failure)
            finish()
        }
    }

    private fun setupRecyclerView() {
        binding.rvLastPlanFilter.apply {
            layoutManager = LinearLayoutManager(this@NewTrainPostActivity)
            adapter = filterAdapter

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (parent.getChildAdapterPosition(view) == 0) {
                        // Kotlin's indexed set calls Rect.set(left, top, right, bottom): the first
                        // row gets 44dp above and 24dp below, and every other row only 24dp below.
                        outRect[0, space44, 0] = space24
                    } else {
                        outRect[0, 0, 0] = space24
                    }
                }
            })

            bindPreviewList()
        }
    }

    /**
     * Builds one preview row per setting, in display order. For example, with no rope devices, no
     * GardaNia bound and a KEEP target, the list is target, run, duration and weekdays: four rows.
     */
    private fun bindPreviewList() {
        trainSetBean?.let {
            val list = arrayListOf<TrainSetBeanPreview>()
            list.add(TrainSetBeanPreview(getString(R.string.sport_plan_target_title), it.targetSet.targetDesc))

            // This check and the next are opposites, so exactly one row appears: either the run
            // setting or the rope yes/no choice.
            if (GalteLinManager.getRopeDevices().isEmpty()) {
                list.add(TrainSetBeanPreview(getString(R.string.sport_plan_run_title), it.runSet.valueString))
            }

            if (!GalteLinManager.getRopeDevices().isEmpty()) {
                list.add(
                    TrainSetBeanPreview(
                        getString(R.string.sport_plan_add_rope_device),
                        if (it.deviceSet.isAddRope) getString(R.string.btnConfirmYes) else getString(R.string.btnConfirmNo)
                    )
                )
            }

            if (BleGalteLin.isGardaNiaBound()) {
                list.add(
                    TrainSetBeanPreview(
                        getString(R.string.sport_plan_add_fascia_gun_device),
                        if (it.deviceSet.isAddGardaNia) getString(R.string.btnConfirmYes) else getString(R.string.btnConfirmNo)
                    )
                )
            }

            // KEEP targets carry no grade row.
            if (it.targetSet != TrainTarget.KEEP) {
                list.add(TrainSetBeanPreview(getString(R.string.sport_plan_grade_title), it.gradeSet.levelName))
            }

            list.add(TrainSetBeanPreview(getString(R.string.sport_plan_duration_title), it.durationSet.durationDesc))
            list.add(TrainSetBeanPreview(getString(R.string.sport_plan_weekday_title), it.weekDayString))

            if (isFast) {
                // Existing headers are cleared first so that calling this again does not stack
                // duplicate headers.
                filterAdapter.removeAllHeaderView()
                val headerView = layoutInflater.inflate(R.layout.item_plan_post_filter_preview_header, binding.rvLastPlanFilter, false)
                filterAdapter.addHeaderView(headerView)
            }

            filterAdapter.setList(list)
        }
    }

    /**
     * The progress animation is stopped after the back press so that its completion callback does
     * not open the preview from a screen being closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.loadingProgress.stopProgress()
    }

    /**
     * Plays the loading animation and step progress; only when the progress finishes does it open
     * the preview with the created detail and close this screen.
     */
    override fun showLoadingProgress(trainDetailBean: TrainDetailBean) {
        setLoadingState(true)
        binding.apply {
            ltPlanLoading.play()
            loadingProgress.setProgressSteps(progressText, progressPosition)
            loadingProgress.startProgress {
                ltPlanLoading.stop()
                // The bean is asserted non-null: postTrainPlan only reaches the presenter with a
                // non-null bean, and the lazy value does not change afterwards.
                NewTrainPreviewActivity.start(this@NewTrainPostActivity, trainDetailBean, trainSetBean!!, 0, 1)
                finish()
            }
        }

    }

    override fun showLoadingDialog(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    /**
     * Showing the loading group hides the title, list and both buttons; hiding it restores them,
     * with the re-customise button again limited to fast mode.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.apply {
            groupLoading.isVisible = isLoading

            if (isLoading) {
                InputMethodUtils.hideViews(titleLayout, rvLastPlanFilter, tvPost, tvRecustom)
            } else {
                InputMethodUtils.showViews(titleLayout, rvLastPlanFilter, tvPost)
                tvRecustom.isVisible = isFast
            }
        }
    }

    /**
     * Unregistering here pairs with the guarded register in onCreate, so events no longer reach a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, so calling finish here is on the UI thread; other statuses are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: EventMessages.TrainReportEvent) {
        if (trainStatusEvent.status == EventMessages.TrainReportEvent.STATUS_FINISH) {
            finish()
        }
    }


    /**
     * Opens the step setup screen with no bean and closes this one, dropping the current settings.
     */
    private fun onRecustomClick(view: View) {
        NewTrainSetActivity.start(this, null)
        finish()
    }

    /**
     * Sends the same bean passed in by start() again; no values are edited on this screen.
     */
    private fun onPostClick(view: View) {
        postTrainPlan()
    }
}
