/*
 * Implements the WeightRepository contract over local weight storage, score calculation and one
 * HTTP upload, and holds no state of its own. Each method builds a fresh helper per call (a
 * service, database manager, calculator or HTTP model) and returns its result almost directly,
 * adding only small null defaults. Methods differ in which context they pass: the injected
 * application context, BaseApplication.mContext or AppContextHolder.getContext().
 */
package com.fenvatia.haoqing.scale.di

import io.reactivex.Observable
import android.content.Context
import api.WeightDataHttpModel
import app.bodyweight.WeightUtils
import app.device.WeightRepository
import app.util7.BodyFormulaUtil
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.WeightScoreCalculator
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import com.fenvatia.lib.application.BaseApplication
import weight.WeightChartJson
import appcontext.AppContextHolder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeightDbApi @Inject constructor(@dagger.hilt.android.qualifiers.ApplicationContext val context: Context) : WeightRepository {

    override fun buildWeightInfo(value: Float, deviceNumber: Int): WeightInfo {
        // Wraps the raw value and device number into a scale record. A WeightInfo is then derived
        // for the user that UserInfoUtil currently reports, tagged EnumFormulaFromType.FROM_INPUT.
        val weightBle = WeightUtils.createScaleRecord(deviceNumber,value)
        return BodyFormulaUtil.buildWeightInfo(
            UserInfoUtil.getInstance().currentUser,
            weightBle,
            EnumFormulaFromType.FROM_INPUT,
            false
        )
    }

    override fun getWeightInfo(deviceNumber: Int): WeightInfo? {
        return WeightBaseService(BaseApplication.mContext).getLatestWeightInfo(deviceNumber)
    }

    override fun getWeightChart(deviceNumber: Int): WeightChart? {
        return WeightBaseService(BaseApplication.mContext).getLatestChart(deviceNumber)
    }

    /**
     * True when the latest-weight lookup for this user finds any record. No date or device filter
     * is applied here.
     */
    override fun hasRecord(userId: Int): Boolean {
        return WeightInfoService(context).getLatestWeightInfo(userId) != null
    }

    override fun describeChart(chart: WeightChart?, user: UserBase?): String {
        return WeightChartJson.toJson(chart, user)
    }

    override fun calcLevel(chart: WeightChart?, user: UserBase?): Int {
        // A null chart, a null user, or a calculator with no report each yield 2. For example, a
        // null user returns 2 without building a WeightScoreCalculator at all.
        if (chart == null || user == null) return 2
        return WeightScoreCalculator(chart, user).report?.indexFat ?: 2
    }

    override fun calcScore(chart: WeightChart?, user: UserBase?): Int {
        // Same fallback of 2 as calcLevel, but this method reads indexBmi from the report instead
        // of indexFat.
        if (chart == null || user == null) return 2
        return WeightScoreCalculator(chart, user).report?.indexBmi ?: 2
    }

    override fun uploadWeights(records: List<WeightInfo>, userId: Int): Observable<HttpResponse<JSONObject>> {
        // Returns the HTTP model's Observable as it is; this method does not subscribe to it.
        return WeightDataHttpModel().uploadHealthWeight(records, userId)
    }

    override fun saveWeights(records: ArrayList<WeightInfo>) {
        // Only the health-platform sync saves through here, with the weighings the server has accepted.
        WeightInfoService(AppContextHolder.getContext()).saveWeights(records, synced = true)
    }

    override fun queryWeights(
        userId: Int,
        start: Int,
        end: Int
    ): List<WeightInfo> {
        // The range bounds are passed through unchanged. A null result from the database manager
        // becomes an empty ArrayList, so callers never receive null.
        val res = ZalvaDexDBManager(AppContextHolder.getContext()).getWeightsInRange(userId, start, end)
        return res ?: ArrayList()
    }
}
