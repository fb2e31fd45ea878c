/*
 * Detects shaking from accelerometer samples and calls shakeListener once, on the second sample
 * whose change from the previous reading crosses the threshold. startListening registers the inner
 * listener and ties unregistering to the owner's ON_DESTROY event; the lazy manager, sensor and
 * listener are first created there. The listener keeps the previous reading, the shake count and
 * the last shake time in the outer class's fields.
 */
package gesture

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.math.sqrt

/**
 * 摇一摇监听器。
 * 通过加速度变化判断是否出现摇一摇动作。
 */
class ShakeDetector(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val shakeListener: () -> Unit = {}
) {

    val sensorManager: SensorManager? by lazy { lookupSensorManager() }
    val accelerometer: Sensor? by lazy { lookupAccelerometer() }
    val sensorListener: SensorEventListener by lazy { createSensorListener() }
    var shakeCount = 0
    var hasBaseline = false
    var lastUpdateTime: Long = 0
    var lastX = 0f
    var lastY = 0f
    var lastZ = 0f
    val updateIntervalMs = 50
    val shakeThreshold = 400
    val shakesRequired = 2

    /**
     * 启动加速度传感器监听，并在页面销毁时自动解绑。
     */
    fun startListening() {
        // Without a sensor service or an accelerometer, nothing is registered and no lifecycle
        // observer is added.
        if (sensorManager == null || accelerometer == null) return
        val registered = sensorManager?.registerListener(
            sensorListener,
            accelerometer,
            SensorManager.SENSOR_DELAY_UI
        ) ?: false
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event != Lifecycle.Event.ON_DESTROY) return@LifecycleEventObserver
            // Unregisters only when registration succeeded, using the registered value captured
            // from the call above.
            if (sensorManager != null && accelerometer != null && registered) {
                sensorManager?.unregisterListener(sensorListener, accelerometer)
            }
        })
    }

    private fun lookupSensorManager(): SensorManager? {
        val manager = activity.getSystemService(Context.SENSOR_SERVICE)
        return manager as? SensorManager
    }

    private fun lookupAccelerometer(): Sensor? {
        return sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    private fun createSensorListener() = ShakeSensorListener()

    private inner class ShakeSensorListener : SensorEventListener {

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

        override fun onSensorChanged(event: SensorEvent) {
            try {
                val now = System.currentTimeMillis()
                val elapsed = now - lastUpdateTime
                // lastUpdateTime changes only on a shake. Before the first shake it is 0, so every
                // sample passes; after a shake, samples within 50 ms of it are dropped.
                if (elapsed < updateIntervalMs) return

                val values = event.values
                // The first sample seeds the previous reading with itself, so its deltas are zero
                // and it cannot count as a shake.
                if (!hasBaseline) {
                    lastX = values[0]
                    lastY = values[1]
                    lastZ = values[2]
                    hasBaseline = true
                }
                val currentX = values[0]
                val currentY = values[1]
                val currentZ = values[2]

                val deltaX = currentX - lastX
                val deltaY = currentY - lastY
                val deltaZ = currentZ - lastZ
                lastX = currentX
                lastY = currentY
                lastZ = currentZ

                val acceleration = sqrt(
                    (deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble()
                )
                // 速度按固定的采样间隔换算
                val speed = acceleration / updateIntervalMs * 1000
                // For example, a change of (3, 4, 0) gives magnitude 5 and speed 5 / 50 * 1000 =
                // 100, which is below 400; the magnitude must exceed 20 to count.
                if (speed > shakeThreshold) {
                    shakeCount++
                    lastUpdateTime = System.currentTimeMillis()
                    // Equality fires the listener only at the second shake; further shakes raise
                    // the count past 2, so it never fires again.
                    if (shakeCount == shakesRequired) {
                        shakeListener.invoke()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
