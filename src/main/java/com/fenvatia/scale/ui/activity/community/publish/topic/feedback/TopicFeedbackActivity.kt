/*
 * Shows a text box for one FeedbackTypeEnum kind of feedback, taken from the launching intent, and
 * passes the text to TopicFeedbackPresenter. gotoActivity puts the type into the intent, and
 * onCreate reads it through the lazy feedbackType and finishes at once when it is missing. Only
 * after that does initView size the input and wire the submit button. The button stays disabled
 * while the text is blank, and submitting reports the text with the type's resolved name, then
 * closes the screen.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityTopicFeedbackBinding
import com.fenvatia.scale.expendfunction.clickWithDelay
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.StringUtils

class TopicFeedbackActivity : BaseMVPViewBindingActivity<TopicFeedbackPresenter, ActivityTopicFeedbackBinding>(),
    TopicFeedbackContract.ReportView {

    companion object {
        private const val EXTRA_FEEDBACK_TYPE = "FEEDBACK_TYPE"

        @JvmStatic
        fun gotoActivity(context: Context, feedbackType: FeedbackTypeEnum) {
            context.startActivity(Intent(context, TopicFeedbackActivity::class.java).apply {
                putExtra(EXTRA_FEEDBACK_TYPE, feedbackType)
            })
        }
    }

    private val feedbackType: FeedbackTypeEnum? by lazy {
        // This is null when the extra is absent or is not a FeedbackTypeEnum; the safe cast keeps
        // a wrong type from throwing here.
        intent?.getSerializableExtra(EXTRA_FEEDBACK_TYPE) as? FeedbackTypeEnum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        // Returning before initView is what keeps the !! uses of feedbackType below valid, since
        // the submit button is only wired inside initView.
        if (feedbackType == null) {
            showToast(R.string.feedback_type_error)
            finish()
            return
        }
        initView()
    }

    override fun createPresenter(): TopicFeedbackPresenter {
        return TopicFeedbackPresenter(this)
    }

    override fun getCurrActivity(): Activity {
        return this
    }

    private fun initView() {
        // 标题有多种
        binding.tips.setText(feedbackType!!.tip)
        // 限制输入字数，有多种
        binding.etTopic.hint = String.format(getString(R.string.feedback_post_input_hint), feedbackType!!.limit)
        // The hint and the length cap share one limit; with a limit of 50, the hint shows 50 and
        // typing stops at 50 characters.
        binding.etTopic.filters = arrayOf(InputFilter.LengthFilter(feedbackType!!.limit))

        binding.tvTopicFeedback?.clickWithDelay {
            submitFeedback()
        }

        binding.etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                enableSubmit()
            }
        });

        // Runs once so the button starts disabled for the empty field before any text change
        // arrives.
        enableSubmit()
    }

    fun enableSubmit() {
        // isBlank also covers whitespace-only text, so "   " keeps the button disabled at 0.3
        // alpha.
        if (StringUtils.isEmpty(binding.etTopic.text.toString()) || binding.etTopic.text.isBlank()) {
            binding.tvTopicFeedback.isEnabled = false;
            binding.tvTopicFeedback.alpha = 0.3f
        } else {
            binding.tvTopicFeedback.isEnabled = true;
            binding.tvTopicFeedback.alpha = 1.0f
        }
    }

    private fun submitFeedback() {
        val content = binding.etTopic.text.toString();
        if (StringUtils.isEmpty(content) || content.isBlank()) {
            showToast(R.string.feedback_post_input_tip)
            return;
        }
        // Non-blank text can still be refused here, which shows the publish failure toast and
        // keeps the screen open.
        if (StringUtils.isInvalid(content)) {
            showToast(getString(R.string.publish_fail_tip))
        } else {
            mPresenter.submitFeedback(content, getString(feedbackType!!.typeName))
            // The success toast and finish come straight after the presenter call, and no result
            // is waited on.
            showToast(R.string.feedback_post_success_tip)
            finish()
        }

    }

}
