/*
 * Serves weight-standard lookups by handing each query to a new WeightStandardService built on the
 * application context. The user may be null and is passed through unchanged.
 */
package com.fenvatia.haoqing.scale.di

import android.content.Context
import app.scale.service.StatsProvider
import com.fenvatia.haoqing.WeightStandardService
import com.fenvatia.haoqing.common.EnumStandardDateType
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightStandard
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeightStandardApi @Inject constructor(@ApplicationContext val context: Context) : StatsProvider {

    override fun queryRecords(
        dateType: EnumStandardDateType,
        user: UserBase?,
        weight: Float
    ): List<WeightStandard>? {
        return WeightStandardService(context).listStandards(dateType, user, weight)
    }

    /**
     * Like queryRecords, but takes a second weight and returns a single standard, which may be
     * null.
     */
    override fun queryRecord(
        dateType: EnumStandardDateType,
        user: UserBase?,
        weight: Float,
        weight2: Float
    ): WeightStandard? {
        return WeightStandardService(context).findStandard(dateType, user, weight, weight2)
    }
}
