/*
 * Implements FastingRepository as a Hilt singleton built from the application Context, with each
 * call forwarded to a static helper: clearing goes to FastingDataInstance.unregister, and
 * stage-time calculation hands the start clock time and duration to
 * FastingTimeCalculator.checkFastingState and returns its pair unchanged.
 */
package com.fenvatia.haoqing.fasting.di

import android.content.Context

import app.fasting2.FastingDataInstance
import app.fasting4.FastingTimeCalculator
import app.service.FastingRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FastingDataRepository @Inject constructor(
    @ApplicationContext val context: Context
) : FastingRepository {
    
    override fun clearFastingData() {
        FastingDataInstance.unregister()
    }
    
    override fun calculateStageTime(
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        startDurationSeconds: Long
    ): Pair<Boolean, Long> {
        return FastingTimeCalculator.checkFastingState(
            startHour,
            startMinute,
            startSecond,
            startDurationSeconds
        )
    }
    
}
