/*
 * Shows a full-overlay guide that lists example tips with icons in a vertical RecyclerView and
 * animates it in and out. Callers fill it with setData, then call show to fade and scale it up
 * from the root view's centre, and dismiss to shrink it around an anchor view's centre. Both paths
 * post to a view's queue and hand new property holders to companion helpers. Their listeners
 * toggle visibility, and show also records the guide as shown in HealthPreferences.
 */
package com.fenvatia.haoqing.health.airecognition.example

import health.airecognition.adapter.AiRecognitionExampleAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.base.view.R as BaseR
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.databinding.ItemAiRecognitionFoodExampleBinding
import app.util7.ResourceUtils
import kotlin.jvm.JvmOverloads

class HealthAIRecognitionExampleGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout at construction.
     */
    private val binding = ItemAiRecognitionFoodExampleBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    // <editor-fold desc="数值">

    fun getTvKnow(): View = binding.tvKnow

    /**
     * Created on first use and reused by every setData call, which is why setData clears old
     * headers and footers first.
     */
    private val exampleAdapter: AiRecognitionExampleAdapter by lazy {
        createExampleAdapter()
    }

    // </editor-fold>

    // <editor-fold desc="公共方法">

    init{
        setBackgroundColor(ResourceUtils.getAppColor(BaseR.color.black_40))
    }

    fun setData(exampleList: List<HealthAIRecognitionExampleBean>): Unit = binding.run {

        // Clearing first keeps repeated setData calls from stacking a second footer onto the
        // reused adapter.
        exampleAdapter.removeAllHeaderView()
        exampleAdapter.removeAllFooterView()

        rvAiRecognitionFoodExample
            .layoutManager = LinearLayoutManager(rvAiRecognitionFoodExample.context)
        rvAiRecognitionFoodExample.adapter = exampleAdapter

        // 追加footer
        val footer = LayoutInflater.from(context).inflate(
            R.layout.item_ai_recognition_food_example_child_footer,
            binding.rvAiRecognitionFoodExample,
            false
        )
        // Inflated with attachToRoot false so the adapter, not the RecyclerView, adds it; as a
        // footer it follows the list items.
        exampleAdapter.addFooterView(footer)


        exampleAdapter.setList(exampleList)
    }

    fun show(rootView: View) {
        try{
            // 组合属性动画
            val alphaProperty = PropertyValuesHolder.ofFloat("alpha", 0F, 1F)
            val scaleXProperty = PropertyValuesHolder.ofFloat("scaleX", 0F, 1F) // 使用字符串来引用"scaleX"属性
            val scaleYProperty = PropertyValuesHolder.ofFloat("scaleY", 0F, 1F) // 使用字符串来引用"scaleY"属性

            // 组合属性动画
            rootView.post {
                // Posting lets the root view finish layout so its width and height are known for
                // the pivot; the try covers only this setup, not the animation that runs later.
                runShowAnimation(this, rootView, alphaProperty, scaleXProperty, scaleYProperty)
            }
        }catch (e:Throwable){

        }
    }


    fun dismiss(anchorView: View) {
        try{
            // 组合属性动画
            val alphaProperty = PropertyValuesHolder.ofFloat("alpha", 1F, 0F)
            val scaleXProperty = PropertyValuesHolder.ofFloat("scaleX", 1F, 0F) // 使用字符串来引用"scaleX"属性
            val scaleYProperty = PropertyValuesHolder.ofFloat("scaleY", 1F, 0F) // 使用字符串来引用"scaleY"属性

            // 组合属性动画
            anchorView.post {
                // Runs after the anchor has been laid out, so its size and screen position are
                // usable for the pivot.
                runDismissAnimation(anchorView, this, alphaProperty, scaleXProperty, scaleYProperty)
            }
        }catch (e:Throwable){

        }

    }
    // </editor-fold>

    // <editor-fold desc="私有方法">
    private class HideOnAnimationEndListener(
        private val view: HealthAIRecognitionExampleGuideView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Going GONE after the fade-out removes the view from layout and touch handling; alpha
            // stays 0 for the next show.
            view.alpha = 0f
            view.visibility = View.GONE
        }
    }

    private class ShowOnAnimationStartListener(
        private val view: HealthAIRecognitionExampleGuideView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // Starts transparent but visible, so the fade-in, not a sudden pop, is what first
            // appears.
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
    }
    // </editor-fold>

    companion object {
        internal fun createExampleAdapter(): AiRecognitionExampleAdapter {
            return AiRecognitionExampleAdapter()
        }

        internal fun runDismissAnimation(
            anchorView: View,
            guideView: HealthAIRecognitionExampleGuideView,
            alphaProperty: PropertyValuesHolder,
            scaleXProperty: PropertyValuesHolder,
            scaleYProperty: PropertyValuesHolder
        ) {
            // The pivot is the anchor's centre in screen coordinates: an anchor at (100, 400)
            // sized 200x80 gives pivot (200, 440).
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            guideView.pivotX = location[0] + anchorView.width / 2F
            guideView.pivotY = location[1] + anchorView.height / 2F
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                guideView,
                alphaProperty,
                scaleXProperty,
                scaleYProperty
            )
            animator.duration = 350L
            animator.addListener(HideOnAnimationEndListener(guideView))
            animator.start()
        }

        internal fun runShowAnimation(
            guideView: HealthAIRecognitionExampleGuideView,
            rootView: View,
            alphaProperty: PropertyValuesHolder,
            scaleXProperty: PropertyValuesHolder,
            scaleYProperty: PropertyValuesHolder
        ) {
            // The pivot is the root's centre: a 1080x1920 root gives (540, 960), so the guide
            // grows outward from the root's middle.
            guideView.pivotX = (rootView.width / 2F)
            guideView.pivotY = (rootView.height / 2F)
            val animator =
                ObjectAnimator.ofPropertyValuesHolder(guideView, alphaProperty, scaleXProperty, scaleYProperty)
            animator.duration = 350L
            // Show waits 200 ms and then runs for 350 ms, ending 550 ms after start; dismiss has
            // no delay.
            animator.startDelay = 200L
            animator.addListener(ShowOnAnimationStartListener(guideView))
            animator.start()
            // Recorded right after start is called, not when the animation ends, so a guide
            // interrupted mid-animation still counts as shown.
            HealthPreferences.markAiRecognitionFoodExampleShown()
        }
    }
}
