/*
 * Detects shaking from accelerometer readings and calls shakeListener when the second shake is
 * seen. registerSensorListener registers a lazily built listener at UI rate. It also adds a
 * lifecycle observer that unregisters the listener on ON_DESTROY. Each reading is compared with
 * the one before, and the size of the change is scaled up and tested against shakeThreshold.
 */
package com.fenvatia.scale.ui.activity.welcome.gesture

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.math.sqrt

class LauncherPageShakeManager(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val shakeListener: () -> Unit = {}
) {

    //采样间隔(毫秒)
    val sampleIntervalMs = 50

    //判断摇动的阈值。阈值越大，摇动灵敏度较低
    val shakeThreshold = 400

    //摇动2次触发
    val shakeCountRequired = 2

    //摇动计数
    var shakeCount = 0

    //上次摇动时间
    var lastTime: Long = 0

    //上一个X轴的值
    var lastX = 0f

    //上一个Y轴的值
    var lastY = 0f

    //上一个Z轴的值
    var lastZ = 0f

    //是否已有上一次采样
    var hasLastSample = false


    val sensorManager: SensorManager? by lazy {
        activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    // Null on devices without an accelerometer, and then registration is skipped.
    val sensor: Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    val sensorEventListener: SensorEventListener by lazy {
        object : SensorEventListener {

            override fun onSensorChanged(event: SensorEvent) {
                try {
                    val time = System.currentTimeMillis()
                    // Drops readings that arrive within 50 ms of the last detected shake. lastTime
                    // only moves forward on a shake, so this spaces out shakes rather than pacing
                    // every sample.
                    if (time - lastTime < sampleIntervalMs) return
                    val values = event.values
                    // The first sample seeds the previous values, which gives a zero change, so it
                    // cannot count as a shake.
                    if (!hasLastSample) {
                        lastX = values[0]
                        lastY = values[1]
                        lastZ = values[2]
                        hasLastSample = true
                    }
                    val x = values[0]
                    val y = values[1]
                    val z = values[2]
                    val deltaX = x - lastX
                    val deltaY = y - lastY
                    val deltaZ = z - lastZ
                    lastX = x
                    lastY = y
                    lastZ = z
                    // The length of the change vector is divided by 50 and multiplied by 1000,
                    // which is the same as multiplying by 20. For example, a change of (20, 10, 5)
                    // has length about 22.9, which gives about 458 and passes the threshold of
                    // 400.
                    val speed = sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble()) / sampleIntervalMs * 1000
                    if (speed > shakeThreshold)  {//有摇动
                        shakeCount ++
                        lastTime = System.currentTimeMillis()
                        // Uses == rather than >=, so the listener fires on the second shake only,
                        // and never on later ones for this instance.
                        if (shakeCount == shakeCountRequired) {
                            shakeListener.invoke()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

            }
        }
    }



    fun registerSensorListener() {
        if (sensorManager == null || sensor == null) return
        // Keeps the Boolean result so that release only unregisters the listener if registration
        // succeeded.
        val registered =
            sensorManager?.registerListener(
                sensorEventListener,
                sensor,
                SensorManager.SENSOR_DELAY_UI
            )
        // Ties unregistering to the owner's ON_DESTROY so the listener does not outlive the
        // screen. Each call adds its own observer.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun release() {
                if (sensorManager == null || sensor == null) return
                if (registered == true) {
                    sensorManager?.unregisterListener(sensorEventListener, sensor)
                }
            }
        })

    }


}
