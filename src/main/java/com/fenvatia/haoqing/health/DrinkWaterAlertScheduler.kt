/*
 * When the interval drink-water reminder preference is enabled, sets an inexact INTERVAL alarm at
 * DrinkWaterAlertReceiver's seconds-of-day value and cancels any EVERYDAY notification; otherwise
 * it does nothing.
 */
package com.fenvatia.haoqing.health

import android.content.Context
import com.fenvatia.haoqing.health.drink.alert.DrinkWaterAlertReceiver

class DrinkWaterAlertScheduler {

    fun scheduleDrinkWaterAlerts(context: Context) {
        if (HealthPreferences.isDrinkWaterAlertIntervalEnabled()) {
            val receiver = DrinkWaterAlertReceiver()
            receiver.setAlarm(context, DrinkWaterAlertReceiver.getSecondsOfDay(), DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.INTERVAL, needExact = false)
            receiver.cancelNotification(context, DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY)
        }
    }

}
