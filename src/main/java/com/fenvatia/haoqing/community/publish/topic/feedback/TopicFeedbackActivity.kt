/*
 * Collects free-text topic feedback of a type passed in through the intent and forwards it to the
 * presenter. gotoActivity puts a FeedbackTypeEnum under EXTRA_FEEDBACK_TYPE. onCreate finishes
 * with an error toast when that extra cannot be read. Otherwise initView applies the type's tip,
 * hint and length limit, and a text watcher keeps the submit button enabled only for non-blank
 * text. Submitting checks the text again, rejects emoji, hands the text to the presenter, then
 * shows success and finishes without waiting for any result.
 */
package com.fenvatia.haoqing.community.publish.topic.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.ActivityTopicFeedbackBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import app.date.StringUtil
import app.ui.setThrottledClickListener
import app.util7.StatusBarUtils

class TopicFeedbackActivity : BaseMVPViewBindingActivity<TopicFeedbackPresenter, ActivityTopicFeedbackBinding>(),
    FeedbackContract.FeedbackHost {

    /**
     * The intent is read on first access, and as? yields null when the extra is missing or is not
     * a FeedbackTypeEnum.
     */
    private val feedbackTypeLazy = lazy {
        intent?.getSerializableExtra(EXTRA_FEEDBACK_TYPE) as? FeedbackTypeEnum
    }

    val feedbackType: FeedbackTypeEnum? by feedbackTypeLazy

    private fun initView() {
        // onCreate returns before initView when feedbackType is null, so the !! uses on this path
        // never see null.
        binding.tips.setText(feedbackType!!.tip)
        binding.etTopic.hint =
            String.format(getString(R.string.feedback_post_input_hint), feedbackType!!.limit)
        // The length filter and the hint both use the type's limit, so the stated maximum matches
        // what the field accepts.
        binding.etTopic.filters = arrayOf(InputFilter.LengthFilter(feedbackType!!.limit))
        binding.tvTopicFeedback?.setThrottledClickListener {
            submitFeedback()
        }
        binding.etTopic.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableSubmit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
        // Called once here so the button starts disabled while the field is empty.
        enableSubmit()
    }

    fun enableSubmit() {
        val topic = binding.etTopic.text.toString()
        // Text that is only whitespace counts as empty, and the disabled button is dimmed to 0.3
        // alpha.
        if (StringUtil.isNullOrEmpty(topic) || topic.isBlank()) {
            binding.tvTopicFeedback.isEnabled = false
            binding.tvTopicFeedback.alpha = 0.3f
        } else {
            binding.tvTopicFeedback.isEnabled = true
            binding.tvTopicFeedback.alpha = 1f
        }
    }

    override fun createPresenter(): TopicFeedbackPresenter {
        return TopicFeedbackPresenter(this)
    }

    override fun getCurrActivity(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        if (feedbackType == null) {
            showToast(R.string.feedback_type_error)
            finish()
            return
        }
        initView()
    }

    fun submitFeedback(){
        val topic = binding.etTopic.text.toString()
        // This check repeats enableSubmit's test, so a click on the button while the field is
        // blank only shows a toast.
        if (StringUtil.isNullOrEmpty(topic) || topic.isBlank()) {
            showToast(R.string.feedback_post_input_tip)
        } else {
            // Text containing emoji is not sent and the page stays open.
            if (StringUtil.containsEmoji(topic)) {
                showToast(getString(R.string.publish_fail_tip))
            } else {
                mPresenter.submitFeedback(topic, getString(feedbackType!!.typeName))
                // Success is reported as soon as the presenter is called, since submitFeedback
                // returns nothing to wait on.
                showToast(R.string.feedback_post_success_tip)
                finish()
            }
        }
    }

    companion object {
        /**
         * gotoActivity writes this key and the lazy feedbackType reads it, so both must use the
         * same constant.
         */
        const val EXTRA_FEEDBACK_TYPE = "FEEDBACK_TYPE"

        @JvmStatic
        fun gotoActivity(context: Context, feedbackType: FeedbackTypeEnum) {
            val intent = Intent(context, TopicFeedbackActivity::class.java)
            intent.putExtra(EXTRA_FEEDBACK_TYPE, feedbackType)
            context.startActivity(intent)
        }
    }
}
