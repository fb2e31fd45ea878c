/*
 * Detects phone shakes from the accelerometer and calls shakeListener once two shakes are counted.
 * startListening registers a private listener that compares each sample with the previous one and
 * turns the change into a speed. The manager's public fields hold the shared state that this
 * listener reads and writes. The listener is unregistered when the lifecycle owner is destroyed.
 */
package com.fenvatia.haoqing.ui.activity.welcome.gesture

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

/**
 * @description 启动页手势引导 - 摇动手机
 */
class LauncherPageShakeManager (
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val shakeListener: () -> Unit = {},
) {
    // Previous accelerometer reading, compared with each new sample to get the change on each
    // axis.
    var lastX = 0f
    var lastY = 0f
    var lastZ = 0f

    var hasLastSample = false
    var shakeCount = 0
    // Time of the last counted shake. Because it starts at 0, the interval check never holds back
    // the first sample.
    var lastShakeTime = 0L

    // 两次摇晃之间的最小间隔（单位：毫秒），也用于计算摇晃速度
    val shakeThreshold = 50

    // 摇晃速度阈值
    val shakeIntervalMs = 400

    // 摇晃次数达到了trigger,则跳转下一页
    val shakeCountTrigger = 2

    val sensorManager: SensorManager? by lazy {
        activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }
    val sensor: Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
    val sensorEventListener: SensorEventListener by lazy {
        ShakeSensorListener(this)
    }

    fun startListening() {
        // Without a sensor service or an accelerometer nothing is registered, so the callback can
        // never fire.
        if (sensorManager != null && sensor != null) {
            val registered =
                sensorManager?.registerListener(
                    sensorEventListener,
                    sensor,
                    SensorManager.SENSOR_DELAY_UI
                )

            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun release() {
                    // Unregisters only if registration returned true; a null or false result means
                    // there is nothing to remove.
                    if (sensorManager != null && sensor != null && registered == true) {
                        sensorManager?.unregisterListener(sensorEventListener, sensor)
                    }
                }
            })
        }
    }

    private class ShakeSensorListener(private val manager: LauncherPageShakeManager) :
        SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            try {
                val currentTime = System.currentTimeMillis()
                // Samples arriving within 50 ms after a counted shake are dropped without updating
                // the last reading.
                if (manager.shakeThreshold > (currentTime - manager.lastShakeTime)) {
                    // 在设定时间范围内，不再去判断
                    return
                }

                val v = event.values
                // 没有上一次样本时，使用当前数据初始化
                if (!manager.hasLastSample) {
                    manager.lastX = v[0]
                    manager.lastY = v[1]
                    manager.lastZ = v[2]
                    manager.hasLastSample = true
                }
                // On the first sample the stored reading was just seeded from it, so every delta
                // is zero and it never counts as a shake.
                val x = v[0]
                val y = v[1]
                val z = v[2]
                val dx = x - manager.lastX
                val dy = y - manager.lastY
                val dz = z - manager.lastZ
                manager.lastX = x
                manager.lastY = y
                manager.lastZ = z
                val delta =
                    sqrt(((dx * dx) + (dy * dy) + (dz * dz)).toDouble())
                // For example, a change of 25 gives 25 / 50 * 1000 = 500, which is above 400, so
                // it counts; in effect any change above 20 counts.
                val speed = (delta / manager.shakeThreshold) * 1000
                if (speed > manager.shakeIntervalMs) {
                    manager.shakeCount++

                    manager.lastShakeTime = System.currentTimeMillis()
                    // Equality means the callback fires only on the second shake; further shakes
                    // keep counting but do not call it again.
                    if (manager.shakeCount == manager.shakeCountTrigger) {
                        // 摇动了两次，就直接通过
                        manager.shakeListener.invoke()
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a values array shorter than three, is printed and that
                // sample is skipped.
                e.printStackTrace()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }
}
