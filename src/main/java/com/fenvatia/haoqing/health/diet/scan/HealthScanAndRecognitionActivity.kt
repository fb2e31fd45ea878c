/*
 * Opens the photo food recognition page. start() puts the punch date (a default CustomDate when
 * null) and the home bean into the intent. onCreate copies both extras into the fragment's
 * argument bundle under the same keys, then shows AIRecognitionFragment in the container. The AI
 * recognition indicator starts visible and the barcode indicator invisible, and showSwitchTab
 * shows or hides both tab layouts together.
 */
package com.fenvatia.haoqing.health.diet.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.ActivityHealthScanAndRecognitionFoodBinding
import com.fenvatia.haoqing.health.diet.scan.recognition.AIRecognitionFragment
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate

/**
 * Photo food recognition opened from the diet query page: hosts AIRecognitionFragment for the
 * punch date, with the tab bar shown while the camera is capturing.
 */
class HealthScanAndRecognitionActivity :
    BaseMvvmViewBindingActivity<HealthScanAndRecognitionViewModel, ActivityHealthScanAndRecognitionFoodBinding>() {

    companion object {
        private const val KEY_CUSTOM_DATE = "KEY_CUSTOM_DATE"
        /**
         * The stored key string is HEALTH_HOME_INFO, not the constant's name. onCreate reuses
         * these constants, so the intent and the fragment arguments use the same keys.
         */
        private const val KEY_HEALTH_HOME_BEAN = "HEALTH_HOME_INFO"
        private const val TAG_AI_RECOGNITION = "AIRecognitionFragment"

        @JvmStatic
        fun start(context: Context, punchDate: CustomDate?, homeBean: HealthHomeBean?) {
            val intent = Intent(context, HealthScanAndRecognitionActivity::class.java).apply {
                // A null punch date is replaced with a default CustomDate, so this extra is always
                // present.
                putExtra(KEY_CUSTOM_DATE, punchDate ?: CustomDate())
                putExtra(KEY_HEALTH_HOME_BEAN, homeBean)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = Bundle().apply {
            // If the activity was started without these extras, null values are put into the
            // arguments.
            putSerializable(KEY_CUSTOM_DATE, intent?.getSerializableExtra(KEY_CUSTOM_DATE))
            putSerializable(KEY_HEALTH_HOME_BEAN, intent?.getSerializableExtra(KEY_HEALTH_HOME_BEAN))
        }
        AIRecognitionFragment.showOrAddFragment(
            binding.containerScanAndRecognition.id, AIRecognitionFragment::class.java,
            TAG_AI_RECOGNITION, args, supportFragmentManager
        )
        binding.indicatorAiRecognitionTab.visibility = View.VISIBLE
        binding.indicatorScanBarCode.visibility = View.INVISIBLE
    }

    /** The tab bar shows only while capturing; it hides once a photo is being recognized. */
    fun showSwitchTab(show: Boolean) {
        // GONE, not INVISIBLE, so the hidden tab layouts give up their space.
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutAiRecognitionFood.visibility = visibility
        binding.layoutScanBarCode.visibility = visibility
    }
}
