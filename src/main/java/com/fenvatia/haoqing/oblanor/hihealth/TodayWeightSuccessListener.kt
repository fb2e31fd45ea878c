/*
 * Acts as the success listener for today's weight read and only writes what it receives to the
 * file log. For each sample point in each sample set, it logs the data type name, the start and
 * end times formatted to the second, and every field with its value. It returns nothing to the
 * caller.
 */
package com.fenvatia.haoqing.oblanor.hihealth

import app.logging.FileLogger
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.hihealth.result.ReadReply
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object TodayWeightSuccessListener : OnSuccessListener<ReadReply?> {
    override fun onSuccess(response: ReadReply?) {
        logTodaySamples(response!!)
    }

    private fun logTodaySamples(response: ReadReply) {
        val sampleSets = response.sampleSets
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sampleSets.forEach { sampleSet ->
            sampleSet.samplePoints.forEach { samplePoint ->

                FileLogger.logError("今日Sample point type: ${samplePoint.dataType.name}")
                // Start and end are read in milliseconds and formatted with the default time zone.
                FileLogger.logError("今日Start: ${timeFormat.format(Date(samplePoint.getStartTime(TimeUnit.MILLISECONDS)))}")
                FileLogger.logError("今日End: ${timeFormat.format(Date(samplePoint.getEndTime(TimeUnit.MILLISECONDS)))}")

                samplePoint.dataType.fields.forEach { field ->
                    FileLogger.logError("今日1Field: ${field.name} Value: ${samplePoint.getFieldValue(field)}")
                }
            }
        }
    }
}
