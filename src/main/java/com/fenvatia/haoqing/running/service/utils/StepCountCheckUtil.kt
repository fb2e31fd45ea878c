package com.fenvatia.haoqing.running.service.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import app.persistence.StepSettingCache

/**
 * 跑步计步 手机传感器 计步数
 *
 */
class StepCountCheckUtil(mContext: Context) {

    private val context: Context
    /**
     * Computed once at construction and not refreshed.
     */
    var stepCounterAvailable: Boolean

    init {
        context = mContext

        // Whether the device reports the step counter feature
        stepCounterAvailable = hasStepCounter()
    }

    /**
     * FEATURE_SENSOR_STEP_COUNTER exists from API 19 (KitKat).
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun hasStepCounter(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
    }

    companion object {
        /**
         * Method for checking if device has Pedometer sensor.
         *
         * @param context Current context
         * @return true if device has Pedometer, false if not.
         */
        fun hasStepSensor(context: Context): Boolean {
            // Get an instance of the SensorManager
            //检测手机是否有计步 传感器
            val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // getDefaultSensor returns null when the device has no sensor of that type.
            val mStepCounterSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            val mStepDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
            // Either sensor is enough here. True can therefore mean only a step detector is
            // present.
            return mStepCounterSensor != null || mStepDetectorSensor != null
        }

        /** Steps are counted when the phone has a step sensor and step recording is on in settings. */
        fun isStepCountEnabled(context: Context): Boolean =
            hasStepSensor(context) && StepSettingCache.isSettingRecordEnabled(context)
    }
}
