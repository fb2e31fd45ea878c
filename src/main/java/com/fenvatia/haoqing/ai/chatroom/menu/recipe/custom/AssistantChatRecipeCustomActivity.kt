/*
 * Runs a three-stage recipe-customisation flow driven by the view model's process step. The stages
 * are a guide screen (INIT), a list of questions answered one at a time (QUESTION), and a loading
 * animation (CREATE) that saves a per-user "created" flag, opens the recipe preview and closes
 * this screen. The step observer swaps which view groups are visible. currentPosition tracks the
 * question on screen: answer taps move it forward and back presses move it back. The question list
 * is filled from the view model's question LiveData after loadQuestions.
 */
package com.fenvatia.haoqing.ai.chatroom.menu.recipe.custom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.chatroom.menu.recipe.preview.AssistantChatRecipePreviewActivity
import com.fenvatia.haoqing.ai.databinding.ActivityAssistantChatRecipeCustomBinding
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.view.BubbleLayout
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.StatusBarUtil
import app.registry.ServiceRegistry

/**
 * AI 助手 - 菜谱打造
 */
class AssistantChatRecipeCustomActivity :
    BaseMvvmViewBindingActivity<AssistantRecipeViewModel, ActivityAssistantChatRecipeCustomBinding>() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AssistantChatRecipeCustomActivity::class.java))
        }
    }

    private val questionAdapter by lazy { AssistantChatRecipeCustomQuestionAdapter() }
    /**
     * A value of -1 means no question is on screen; it becomes 0 when QUESTION starts and returns
     * to -1 on INIT or CREATE.
     */
    private var currentPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.applyStatusBarStyle(this, true)
        observe()
        vm.loadQuestions()
        initView()
        initClickListeners()
    }

    private fun observe() {
        observe(this, vm.getQuestionList()) {
            questionAdapter.setList(it)
        }
        observe(this, vm.getProcessStep()) {
            when (it) {
                AssistantRecipeProcessStep.INIT -> {
                    currentPosition = -1
                    binding.groupAssistantChatRecipeCustomGuide.visibility = View.VISIBLE
                    binding.tvAssistantChatRecipeQuestionTitle.visibility = View.GONE
                    binding.ivClose.visibility = View.GONE
                    binding.groupAssistantChatRecipeCustomQuestion.visibility = View.GONE
                    binding.loadingProgress.visibility = View.GONE
                }

                AssistantRecipeProcessStep.QUESTION -> {
                    currentPosition = 0
                    binding.groupAssistantChatRecipeCustomGuide.visibility = View.GONE
                    binding.tvAssistantChatRecipeQuestionTitle.visibility = View.VISIBLE
                    binding.ivClose.visibility = View.VISIBLE
                    binding.groupAssistantChatRecipeCustomQuestion.visibility = View.VISIBLE
                    binding.loadingProgress.visibility = View.GONE
                }

                // The title bar is hidden for good in this step. The progress view's completion
                // callback stores the created flag for the current user id, starts the preview and
                // finishes, so this screen does not stay on the back stack.
                AssistantRecipeProcessStep.CREATE -> {
                    currentPosition = -1
                    binding.groupAssistantChatRecipeCustomGuide.visibility = View.GONE
                    binding.groupAssistantChatRecipeCustomQuestion.visibility = View.GONE
                    binding.clAssistantChatRecipeTitle.visibility = View.GONE
                    binding.loadingProgress.visibility = View.VISIBLE
                    binding.loadingProgress.start {
                        ServiceRegistry.getInstance().getUserConfig()
                            .setRecipeCustomCreated(UserManager.getInstance().getCurrentUser().userId, true)
                        AssistantChatRecipePreviewActivity.start(this)
                        finish()
                    }
                }

                else -> {}
            }
        }
    }

    private fun initView() {
        initBubbleLook()
        initLoadingProgress()
        // Both scroll directions are refused, so the user cannot swipe between questions. The list
        // moves only through the scrollToPositionWithOffset calls in the answer handler and
        // onBackPressed.
        binding.rvAssistantChatRecipeCustomQuestion.layoutManager = object :
            LinearLayoutManager(this@AssistantChatRecipeCustomActivity, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        PagerSnapHelper().attachToRecyclerView(binding.rvAssistantChatRecipeCustomQuestion)
        binding.rvAssistantChatRecipeCustomQuestion.adapter = questionAdapter
        questionAdapter.adapterAnimation = AlphaInAnimation()
        // With first-only turned off, the alpha-in animation plays each time an item is bound, so
        // every newly shown question fades in, not just on its first appearance.
        questionAdapter.isAnimationFirstOnly = false
    }

    private fun initBubbleLook() {
        // If ActivityStack has no top activity, the bubble keeps its default look. The tail length
        // reuses the 16 dp corner radius, so the tail is 16 dp long and 32 dp wide, centred on the
        // bottom edge.
        val ctx: Context = ActivityStack.getInstance().getTopActivity() ?: return

        val lookWidthDp = 32f
        val radiusDp = 16f
        val lookWidthPx = DensityUtils.dpToPx(ctx, lookWidthDp)
        val radiusPx = DensityUtils.dpToPx(ctx, radiusDp)

        binding.bubbleAssistantChatRecipeCustomQuestion.apply {
            setBubbleColor(ContextCompat.getColor(this@AssistantChatRecipeCustomActivity, R.color.white))
            setBubbleRadius(radiusPx)
            setLook(BubbleLayout.Look.BOTTOM)
            setLookPositionCenter(true)
            setLookLength(radiusPx)
            setLookWidth(lookWidthPx)
        }
    }

    private fun initClickListeners() {
        questionAdapter.addChildClickViewIds(
            R.id.tv_question_answer_1, R.id.tv_question_answer_2, R.id.tv_question_answer_3
        )
        // Taps that ClickUtils.isNotFastClick rejects for this view id within 500 ms are dropped
        // before any state changes.
        questionAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.isNotFastClick(view.id, 500)) {
                return@setOnItemChildClickListener
            }
            // The tapped item's position is taken as the current one and then advanced. For
            // example, with 5 questions, a tap on position 2 scrolls to 3, and a tap on position 4
            // (size − 1) moves the flow to CREATE instead.
            currentPosition = position
            if (position == questionAdapter.data.size - 1) {
                // 滑动到最后一题，需要跳转到创作界面
                vm.setProcessStep(AssistantRecipeProcessStep.CREATE)
            } else {
                // 滑动到下一题
                val nextPosition = currentPosition + 1
                if (nextPosition in 0 until questionAdapter.data.size) {
                    currentPosition = nextPosition
                    (binding.rvAssistantChatRecipeCustomQuestion.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        currentPosition, 0
                    )
                }
            }
        }

        batchViewOnClick(
            arrayOf(binding.ivBack, binding.ivClose, binding.flAssistantChatRecipeCustomGuideCreate),
            interval = 200L
        ) {
            // The lambda's receiver is the clicked view, matched by identity against the three
            // bound views.
            when (this) {
                binding.ivBack -> {
                    onBackClick(this)
                }

                binding.ivClose -> {
                    finish()
                }

                // The guide's create button only changes the step; the observer then reveals the
                // question group and resets currentPosition to 0.
                binding.flAssistantChatRecipeCustomGuideCreate -> {
                    vm.setProcessStep(AssistantRecipeProcessStep.QUESTION)
                }
            }
        }
    }

    private fun initLoadingProgress() {
        val loadingTexts =
            resources.getStringArray(R.array.assistant_chat_recipe_custom_loading)
        // The texts and these time points go to the progress view together with a 12000 ms total
        // duration. The end of that progress drives the CREATE completion callback set up in
        // observe.
        val timePoints = intArrayOf(0, 42, 84)

        binding.loadingProgress.apply {
            setProgressData(loadingTexts, timePoints)
            setProgressDuration(12000L)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The step value may still be null before any step is posted, and then it falls to the
        // else branch for a normal back.
        when (vm.getProcessStep().value) {
            AssistantRecipeProcessStep.INIT -> super.onBackPressed()
            AssistantRecipeProcessStep.QUESTION -> {
                // Back steps one question backwards; for example, position 2 scrolls to 1. From
                // the first question it returns to the INIT guide instead of closing the screen.
                if (currentPosition > 0) {
                    val previousPosition = currentPosition - 1
                    if (previousPosition in 0 until questionAdapter.data.size) {
                        currentPosition = previousPosition
                        (binding.rvAssistantChatRecipeCustomQuestion.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            currentPosition, 0
                        )
                    }
                } else {
                    currentPosition = -1
                    vm.setProcessStep(AssistantRecipeProcessStep.INIT)
                }
            }

            // Back is swallowed during CREATE, so the loading runs on to its completion callback.
            AssistantRecipeProcessStep.CREATE -> {

            }

            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loading progress animation when the screen is torn down, for example if it is
        // destroyed while CREATE is still running.
        binding.loadingProgress.cancelAnimation()
    }
}
