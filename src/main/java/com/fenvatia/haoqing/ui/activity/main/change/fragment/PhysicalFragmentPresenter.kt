/*
 * Turns one weight measurement and its score report into the ordered rows of a body-composition
 * screen and hands them to the view. refreshAll drives everything: it replaces the shared row
 * list, runs the fill methods in a fixed order so each metric lands at a known index, shows the
 * list, derives a BodyComposition for the target callback, and then reloads the user's latest
 * target and chart from the database. bindWeightData depends on those indexes (BMI at 0, fat
 * through visceral fat at 1 to 6), so it must run after refreshAll has filled the same list. A
 * remote statistics call decides whether the score description with its clickable action text is
 * shown.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.fenvatia.haoqing.bean.BelriMexBean
import com.fenvatia.haoqing.common.BodyCompositionCalculator
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.getInstance
import app.micro.plan.BelriMexApi
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import analytics2.SensorsTracker
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition
import com.fenvatia.haoqing.ui.activity.main.change.BodyComposition
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.lib.util.BodyMetricsCalculator
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import logging.Logger
import model.BodyDetailItem
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the row list, the database rows loaded by bindUser and a cached unit flag between calls;
 * ColorClickableSpan also reaches the view through this presenter.
 */
class PhysicalFragmentPresenter(private val view: PhysicalFragmentContract.View): PhysicalFragmentContract.Presenter {

    /**
     * Rows in display order. refreshAll swaps in a new list before filling, so a list already
     * passed to the view keeps its old rows, while getItemAt and bindWeightData read whatever list
     * is current.
     */
    var list = ArrayList<BodyDetailItem>()
    /**
     * Shown instead of a number when a metric is missing or not positive; written by fillEmpty and
     * by fillBmi.
     */
    val placeholder: String = "--"
    /**
     * Set by bindUser from the database, not from the chart argument of refreshAll; null until
     * bindUser has run.
     */
    private var weightChart: WeightChart? = null
    /**
     * Latest target row for the bound user, also loaded by bindUser and returned by getVelroNo.
     */
    private var newTarget: NewTargetBean? = null
    /**
     * Read once on first use, so a change after that is not reflected by this presenter.
     */
    private val kgUnitSupportLazy = lazy {
        UserManager.getInstance().isKgUnitSupportDouble
    }

    override fun bindUser(userBase: UserBase) {
        // The latest target and chart are reloaded from the database for this user. getWeightChart
        // and getVelroNo return these rows, not the chart passed to refreshAll.
        val dbManager = NewTargetDBManager(BaseApplication.mContext, 0, arrayOf<Any>(userBase.userId))
        newTarget = dbManager.queryLast(NewTargetBean::class.java)
        weightChart = WeightChartDBManager(BaseApplication.mContext, 4, arrayOf<Any>(userBase.userId)).queryOne(WeightChart::class.java)
        // refreshAll ends by calling bindUser, so within one refresh the view receives
        // showEmptyState after showChartData and showTargetCallback.
        view.showEmptyState()
    }

    override fun bindWeightData(timeStr: String, weightChart: WeightChart, beforeWeightInfo: WeightInfo?) {
        // Without a previous reading the method returns before touching any row or calling the
        // view.
        if (beforeWeightInfo == null) {
            Logger.log("scale1", "refreshCompareResult beforeWeightInfo == null!! ")
            return
        }
        // Body-composition deltas are computed only when both readings have a nonzero fat value;
        // the BMI delta below is set in every case.
        if (beforeWeightInfo.fat != 0.0f && weightChart.fat != 0.0f) {
            Logger.log("scale1", "refreshCompareResult normal1!!!!")
            // Each side is rounded to one decimal before subtracting, so 25.46 against 24.94
            // becomes 25.5 - 24.9, shown as 0.6 with the up icon; a negative difference shows its
            // absolute value with the down icon.
            val fatChange = NumberUtils.roundFloat(weightChart.fat, 1) - NumberUtils.roundFloat(beforeWeightInfo.fat, 1)
            val muscleChange = NumberUtils.roundFloat(weightChart.muscle, 1) - NumberUtils.roundFloat(beforeWeightInfo.muscle, 1)
            val waterChange = NumberUtils.roundFloat(weightChart.water, 1) - NumberUtils.roundFloat(beforeWeightInfo.water, 1)
            val proteinChange = NumberUtils.roundFloat(weightChart.protein, 1) - NumberUtils.roundFloat(beforeWeightInfo.protein, 1)
            val boneChange = NumberUtils.roundFloat(weightChart.bone, 1) - NumberUtils.roundFloat(beforeWeightInfo.bone, 1)
            // Visceral fat is compared without rounding and printed with toString.
            val visfatChange = weightChart.visfat - beforeWeightInfo.visfat

            // Indexes 1 to 6 match the order in which fillFatRatio, fillMuscle, fillWater,
            // fillProtein, fillBone and fillVisceralFat add their rows in refreshAll.
            setChangeIndicator(getItemAt(1), NumberUtils.floatToString(Math.abs(fatChange), 1), fatChange > 0)
            setChangeIndicator(getItemAt(2), NumberUtils.floatToString(Math.abs(muscleChange), 1), muscleChange > 0)
            setChangeIndicator(getItemAt(3), NumberUtils.floatToString(Math.abs(waterChange), 1), waterChange > 0)
            setChangeIndicator(getItemAt(4), NumberUtils.floatToString(Math.abs(proteinChange), 1), proteinChange > 0)
            setChangeIndicator(getItemAt(5), NumberUtils.floatToString(Math.abs(boneChange), 1), boneChange > 0)
            setChangeIndicator(getItemAt(6), Math.abs(visfatChange).toString(), visfatChange > 0)
        } else {
            Logger.log("scale1", "refreshCompareResult fat == 0 ")
        }

        // BMI is subtracted unrounded and only formatted to one decimal afterwards; a zero change
        // is not positive and gets the down icon.
        val bmiChange = weightChart.bmi - beforeWeightInfo.bmi
        setChangeIndicator(getItemAt(0), NumberUtils.floatToString(Math.abs(bmiChange), 1), bmiChange > 0)
        // The rows were edited in place, so the same list is sent again to redraw the indicators.
        view.showChartData(list)
    }

    override fun onDestroy() {

    }

    override fun getWeightChart(): WeightChart? {
        return weightChart
    }

    override fun getVelroNo(): NewTargetBean? {
        return newTarget
    }

    override fun bindScoreReport(vo: ScoreReportVo?, isJoined: Boolean) {
        // A null report leaves the description untouched. Otherwise the text is a description
        // followed by an action text, the execute string when joined and the join string
        // otherwise.
        if (vo != null) {
            val builder = SpannableStringBuilder()
            val joinText = ResourceUtils.getString(R.string.micro_plan_status_join)
            val executeText = ResourceUtils.getString(R.string.micro_plan_status_execute)
            val descList = BaseApplication.mContext.resources.getStringArray(R.array.micro_plan_score_enter_intro)
            var myDesc: String = descList.first()

            // indexBmi is treated as 1-based: indexBmi 2 picks the second entry, while 0, negative
            // or past-the-end values keep the first entry.
            val descTemp = descList.getOrNull(vo.indexBmi - 1)

            if (descTemp != null) {
                myDesc = descTemp
            }

            builder.append(myDesc)
            builder.append(if (isJoined) executeText else joinText)

            val my_hl = ResourceUtils.getColor(R.color.new_theme_blue)
            val mygray = ResourceUtils.getColor(R.color.gray33_70)

            val graySpan = ForegroundColorSpan(mygray)
            val highlightSpan = ForegroundColorSpan(my_hl)

            // The description part is gray; the appended action text gets the theme highlight
            // colour and a click span, all three with the same span flags.
            builder.setSpan(graySpan, 0, myDesc.length, 17)
            builder.setSpan(highlightSpan, myDesc.length, builder.length, 17)

            // Tapping the action text only asks the view to show loading; see ColorClickableSpan.
            builder.setSpan(ColorClickableSpan(my_hl, this), myDesc.length, builder.length, 17)

            // The score is passed through calcInt before it becomes text and is shown next to the
            // styled description.
            view.showDesc(NumberUtils.calcInt(vo.scoreTotal).toString(), builder)
        }
    }

    /**
     * 刷新全部数据
     */
    override fun refreshAll(userBase: UserBase, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?, isUnlock: Boolean?, isSensors: Boolean?) {
        // A fresh list, so the fill calls below start again at index 0; rows from the previous
        // refresh are not reused.
        list = ArrayList()
        // 发送事件
        if (isSensors != null) {
            // The tracking event with weight and fat is sent only when isSensors is true and a
            // chart exists; a null flag or null chart skips it, and a JSONException while building
            // it is printed while the refresh goes on.
            if (weightChart != null) {
                if (isSensors == true) {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("weight", weightChart.weight)
                        jsonObject.put("body_fat_rate", weightChart.getFat())
                        SensorsTracker.getInstance().track(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Starts the statistics request before the rows are filled; its observer calls
        // bindScoreReport or hideLoading on its own, apart from the steps below.
        loadBelriMexStatus(scoreReportVo)

        // Passed to fillBone as the status text for any bone reading.
        val status_normal = view.getString(R.string.listStatusNormal) // 标准
        // Collects percentages and masses from the fill methods; adjustRatios then rewrites the
        // water values before it goes to showTargetCallback.
        var composition = BodyComposition()
        if (weightChart != null) {
            composition.weight = weightChart.weight // 体重
        }

        // Call order fixes each row's index; bindWeightData relies on the first seven positions.
        fillBmi(weightChart, scoreReportVo)
        fillFatRatio(isUnlock, weightChart, scoreReportVo, composition)
        fillMuscle(isUnlock, weightChart, scoreReportVo)
        fillWater(isUnlock, weightChart, scoreReportVo, composition)
        fillProtein(isUnlock, weightChart, scoreReportVo, composition)
        fillBone(isUnlock, weightChart, composition, status_normal)
        fillVisceralFat(isUnlock, weightChart, scoreReportVo)
        fillBmr(isUnlock, weightChart, scoreReportVo)
        fillFatIndex(isUnlock, weightChart, scoreReportVo)
        fillFatMass(isUnlock, weightChart, scoreReportVo)
        fillFatLevel(isUnlock, weightChart, scoreReportVo)
        fillBodyAge(isUnlock, weightChart, scoreReportVo)
        fillLessBodyMass(isUnlock, weightChart)
        fillNormalWeight(isUnlock, userBase)
        // The heart-rate row comes last and exists only for one device version, so it never shifts
        // the indexes above it.
        fillHeartRate(isUnlock, weightChart)// 心率


        // 显示从上到下的数据
        view.showChartData(list)
        // Runs after showChartData, so the water row still shows the measured percentage while the
        // composition passed on carries the recomputed remainder.
        adjustRatios(composition)

        view.showTargetCallback(composition)

        // 重新读取目标和最新体重数据
        bindUser(userBase)
    }


    private fun loadBelriMexStatus(scoreReportVo: ScoreReportVo?) {
        // When the view is detached, loading is hidden and no request is sent.
        if (!view.isAttached()) {
            view.hideLoading()
            return
        }
        BelriMexApi.getInstance().statistics
                .subscribe(object : SimpleDisposableObserver<HttpResponse<BelriMexBean.BelriMexStatisticsBean>>(BaseApplication.mContext) {
                    override fun onNext(response: HttpResponse<BelriMexBean.BelriMexStatisticsBean>) {
                        super.onNext(response)
                        // A response that fails checkIsAskSuccess leads to no view call here.
                        if (response.checkIsAskSuccess(false)) {
                            val rt = response.data
                            // Only canSee == 1 shows the description; joinStatus == 1 selects the
                            // joined action text.
                            if (rt.canSee == 1) {
                                bindScoreReport(scoreReportVo, rt.joinStatus == 1)
                            }else{
                                view.hideLoading()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.hideLoading()
                    }
                })
    }

    private fun fillBmi(chart: WeightChart?, vo: ScoreReportVo?) {
        val bmi = createItem()
        bmi.title = view.getString(R.string.bmi)
        bmi.icon = R.drawable.body_bmi_icon
        bmi.type = EnumBodyComposition.BMI
        // Status and colour come from the report even when BMI is not positive and the value is
        // the placeholder; indexBmi 2 is the only index given the normal colour.
        if (chart != null) {
            val originValue = chart.bmi
            val bmiValue = NumberUtils.floatToString(chart.bmi, 1)
            bmi.value = if (originValue > 0) bmiValue else placeholder
            if (vo != null) {
                bmi.status = vo.indexBmiName
                bmi.statusColor = normalColor(vo.indexBmi == 2)
            } else {
                fillEmpty(bmi)
            }
        } else {
            fillEmpty(bmi)
        }
    }

    /**
     * 基础代谢
     */
    private fun fillBmr(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        val item = createItem()
        item.title = view.getString(R.string.listBmrFont)
        item.icon = R.drawable.body_bmr_icon
        item.type = EnumBodyComposition.BMR
        if (weightChart != null) {
            var bmr = weightChart.bmr
            // BMR counts as missing whenever fat is 0, even if the chart carries a BMR, which
            // sends the row to the placeholder.
            if (weightChart.fat == 0.0f) {
                bmr = 0.0f
            }

            if (bmr > 0.0f) {
                // calcInt turns the float into a whole number for display, with no unit.
                item.value = NumberUtils.calcInt(bmr).toString()
                item.unit = ""
                if (scoreReportVo != null) {
                    item.status = scoreReportVo.indexBmrName
                    item.statusColor = normalColor(scoreReportVo.indexBmr == 2)
                } else {
                    // Without a report the value stays set, but hasValue is false and no status is
                    // written.
                    item.setHasValue(false)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    /**
     * 推荐体重
     */
    private fun fillNormalWeight(isUnlock: Boolean?, userBase: UserBase) {
        // Derived from the profile height and unit rather than the chart, so this row gets a value
        // even when no chart exists.
        val normalWeight = BodyMetricsCalculator.calcNormalWeight(userBase.height, userBase.unit, isKgUnitSupportDouble)
        val item = createItem()
        item.title = view.getString(R.string.normal_weight)
        item.icon = R.drawable.body_baseweight_icon
        // This row is always flagged as having no value and carries an empty status.
        item.setHasValue(false)
        item.value = normalWeight
        item.unit = UserManager.getInstance().getCurrentUnitName()
        item.status = ""
        item.type = EnumBodyComposition.NORMAL_WEIGHT
        // Unit switching is offered only for kilograms when the cached decimal flag is on; the
        // unit is read from UserManager on each access.
        item.isUnitSwitchable = unit == EnumWeightUnit.UNIT_KG && isKgUnitSupportDouble
    }

    /**
     * 当前体重单位
     */
    private val unit: EnumWeightUnit
        get() = UserManager.getInstance().unit

    /**
     * 蛋白质
     */
    private fun fillProtein(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?, composition: BodyComposition) {
        val item = createItem()
        item.title = view.getString(R.string.listProteinFont)
        item.icon = R.drawable.body_protein_icon
        item.type = EnumBodyComposition.PROTEIN
        if (weightChart != null) {
            if (weightChart.protein > 0.0f) {
                val proteinText = NumberUtils.floatToString(weightChart.protein, 1)
                // Protein percent and the calcRatio result from weight and protein percent go into
                // composition only for a positive reading.
                composition.proteinPercent = weightChart.protein
                composition.proteinMass = BodyCompositionCalculator.calcRatio(weightChart.weight, weightChart.protein)
                item.value = proteinText
                item.unit = "%"
                if (scoreReportVo != null) {
                    item.status = scoreReportVo.indexProteinName
                    item.statusColor = normalColor(scoreReportVo.indexProtein == 2)
                } else {
                    item.setHasValue(false)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour: the normal-state colour for true, the
     * yellow one for false.
     */
    private fun normalColor(isNormal: Boolean): Int {
        return if (isNormal) R.color.widget_main_body_data_normal else R.color.widget_vis_yellow
    }

    /**
     * Unlike most rows, a missing report empties this row, because its value comes from the report
     * itself; a positive fat reading is still required.
     */
    private fun fillFatIndex(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        val item = createItem()
        item.title = getString2(R.string.listFatIndex)
        item.icon = R.drawable.body_fatindex_icon
        item.type = EnumBodyComposition.BODY_FAT_INDEX
        if (weightChart != null) {
            if (weightChart.fat > 0.0f) {
                if (scoreReportVo != null) {
                    item.value = scoreReportVo.indexBodyFatIndex.toString()
                    item.unit = ""
                    item.status = scoreReportVo.indexBodyFatName
                    item.statusColor = normalColor(scoreReportVo.indexBodyFatIndexIsNormal())
                } else {
                    fillEmpty(item)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    /**
     * Shared empty state: placeholder text, no unit, hasValue false. Callers set title, icon and
     * type before calling it, so those stay.
     */
    private fun fillEmpty(item: BodyDetailItem) {
        item.value = placeholder
        item.unit = ""
        item.setHasValue(false)
    }

    private fun getString2(id: Int): String {
        return view.getString(id)
    }

    private fun fillLessBodyMass(isUnlock: Boolean?, weightChart: WeightChart?) {
        val item = createItem()
        item.title = getString2(R.string.less_body_mass)
        item.icon = R.drawable.body_lessbodymass_icon
        // hasValue is set to false here and not set back in this method, so the row keeps that
        // flag even when it shows a value.
        item.setHasValue(false)
        item.type = EnumBodyComposition.NO_FAT_WEIGHT
        if (weightChart != null) {
            // Lean mass from weight and fat percent, formatted in the user's current unit with the
            // cached decimal flag.
            val leanMass = BodyCompositionCalculator.calcLeanMass(weightChart.weight, weightChart.fat)
            if (leanMass > 0.0f) {
                item.value = NumberUtils.formatWeight(unit, leanMass, isKgUnitSupportDouble)
                item.unit = UserManager.getInstance().getCurrentUnitName()
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    /**
     * 是否可以双精度显示（小数点）
     */
    private val isKgUnitSupportDouble: Boolean
        get() = kgUnitSupportLazy.value


    private fun getItemAt(position: Int): BodyDetailItem {
        // Out-of-range positions return a new item that is not in the list, so an indicator
        // written to it is not shown; this covers bindWeightData running on an empty or short
        // list.
        return if (position >= 0 && position < list.size) list[position] else BodyDetailItem()
    }

    private fun createItem(): BodyDetailItem {
        val item = BodyDetailItem()
        // The new item is appended unless the list already holds one equal to it, so rows appear
        // in the order the fill methods are called.
        if (!list.contains(item)) {
            list.add(item)
        }
        return item
    }

    /**
     * 水分
     */
    private fun fillWater(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?, composition: BodyComposition) {
        val item = createItem()
        item.title = view.getString(R.string.listMoistureFont)
        item.icon = R.drawable.body_water_icon
        item.type = EnumBodyComposition.WATER
        if (weightChart != null) {
            // Water is stored in composition only for a positive reading; adjustRatios later
            // replaces both water values with the remainder.
            if (weightChart.water > 0.0f) {
                val waterText = NumberUtils.floatToString(weightChart.water, 1)
                composition.waterPercent = weightChart.water
                composition.waterMass = BodyCompositionCalculator.calcRatio(weightChart.weight, weightChart.water)
                item.value = waterText
                item.unit = "%"
                if (scoreReportVo != null) {
                    item.status = scoreReportVo.indexWaterName
                    item.statusColor = normalColor(scoreReportVo.indexWater == 2)
                } else {
                    item.setHasValue(false)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    private fun fillHeartRate(isUnlock: Boolean?, weightChart: WeightChart?) {
        if (weightChart != null) {
            // A null chart or any device version other than "35" adds no row at all, leaving the
            // list one row shorter.
            if (weightChart.deviceVersion != "35") return

            val item = createItem()
            item.title = view.getString(R.string.heart_rate)
            item.icon = R.drawable.body_heart_rate_icon
            item.type = EnumBodyComposition.HEART_RATE
            var value = weightChart.heartRate
            // Readings from 1 to 254 count; 0 or above 254 give the placeholder row. Example: 72
            // falls in 60..99 and gets the normal text and colour, 110 gets the increase text and
            // 45 the reduce text, both in yellow.
            if (value > 0 && value <= 254) {
                item.value = weightChart.heartRate.toString()
                item.unit = ResourceUtils.getString(R.string.physical_heart_rate_unit)
                val status: String
                var scoreType: Boolean
                if (value >= 100) {
                    status = ResourceUtils.getString(R.string.bmincreasea)
                    scoreType = false
                } else {
                    if (value >= 60) {
                        status = ResourceUtils.getString(R.string.listStatusNormal)

                        scoreType = value in 60..99
                    } else {
                        status = ResourceUtils.getString(R.string.bmireducea)
                        scoreType = false
                    }
                }
                item.status = status
                item.statusColor =  normalColor(scoreType)
            } else {
                fillEmpty(item)
            }
        }
    }

    /**
     * 水分占比与水分质量按剩余部分重新计算
     */
    private fun adjustRatios(composition: BodyComposition) {
        // Applies only when a positive water reading was stored. Water becomes whatever percent is
        // left, so fat 20, protein 17 and bone 4 give 59, and the water mass is the weight minus
        // the fat, protein and bone masses.
        if (composition.waterPercent > 0.0f) {
            composition.waterPercent = 100 - composition.fatPercent - composition.proteinPercent - composition.bonePercent
            composition.waterMass = (composition.weight - composition.fatMass - composition.proteinMass) - composition.boneMass
        }
    }

    private fun fillMuscle(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        val item = createItem()
        item.title = view.getString(R.string.muscleRatio)
        item.icon = R.drawable.body_muscle_icon
        item.type = EnumBodyComposition.MUSCLE
        // Muscle is shown but not written into composition, so adjustRatios does not subtract it.
        if (weightChart != null) {
            if (weightChart.muscle > 0.0f) {
                item.value = NumberUtils.floatToString(weightChart.muscle, 1)
                item.unit = "%"
                if (scoreReportVo != null) {
                    item.status = scoreReportVo.indexMuscleName
                    item.statusColor = normalColor(scoreReportVo.indexMuscle == 2)
                } else {
                    item.setHasValue(false)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    private fun fillBodyAge(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        val item = createItem()
        item.title = getString2(R.string.listBodyAgeFont)
        item.icon = R.drawable.body_sameage_icon
        item.setHasValue(false)
        item.type = EnumBodyComposition.BODY_AGE
        if (weightChart != null) {
            val somaAge = weightChart.somaAge
            if (somaAge > 0) {
                item.value = somaAge.toString()
                item.unit = ""
                if (scoreReportVo != null) {
                    item.status = scoreReportVo.indexSomaAgeName
                    // indexSomaAge 1 and 2 both get the normal colour here, where most rows treat
                    // only index 2 as normal.
                    item.statusColor = normalColor(scoreReportVo.indexSomaAge == 2 || scoreReportVo.indexSomaAge == 1)
                } else {
                    item.setHasValue(false)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    private fun fillFatMass(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        val item = createItem()
        item.title = getString2(R.string.fat_mass)
        item.icon = R.drawable.body_fatmass_icon
        item.type = EnumBodyComposition.FAT_WEIGHT
        if (weightChart != null) {
            if (weightChart.fat > 0.0f) {
                BodyCompositionCalculator.calcFatMassRounded(weightChart.weight, weightChart.fat, 1)
                // The mass is shown in the user's current unit with the cached decimal flag, and
                // the row shares indexFat status and colour with the fat-ratio row.
                item.value = NumberUtils.formatWeight(unit, BodyCompositionCalculator.calcFatMass(weightChart.weight, weightChart.fat), isKgUnitSupportDouble)
                item.unit = UserManager.getInstance().getCurrentUnitName()
                if (scoreReportVo != null) {
                    item.status = scoreReportVo.indexFatName
                    item.statusColor = normalColor(scoreReportVo.indexFat == 2)
                } else {
                    item.setHasValue(false)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    private fun fillFatRatio(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?, composition: BodyComposition) {
        val item = createItem()
        item.title = view.getString(R.string.fatRatio)
        item.icon = R.drawable.body_fat_icon
        item.type = EnumBodyComposition.FAT
        if (weightChart != null) {
            val chartFat = weightChart.fat
            // Fat percent and fat mass go into composition before the positive check, so
            // composition gets them even when the row shows the placeholder.
            composition.fatPercent = chartFat
            composition.fatMass = BodyCompositionCalculator.calcFatMass(weightChart.weight, weightChart.fat)
            if (chartFat > 0.0f) {
                val fatText = NumberUtils.floatToString(chartFat, 1)
                item.value = fatText
                item.unit = "%"
                if (scoreReportVo != null) {
                    item.status = scoreReportVo.indexFatName
                    item.statusColor = normalColor(scoreReportVo.indexFat == 2)
                } else {
                    item.setHasValue(false)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    /**
     * 骨量
     */
    private fun fillBone(isUnlock: Boolean?, weightChart: WeightChart?, composition: BodyComposition, normalText: String) {
        val item = createItem()
        item.title = view.getString(R.string.listBoneFont)
        item.icon = R.drawable.body_bone_icon
        item.type = EnumBodyComposition.BONE
        if (weightChart != null) {
            if (weightChart.bone > 0.0f) {
                // Bone arrives as a mass and is shown as a share of body weight: 2.8 at a weight
                // of 70 gives 4.0%. The status is the normal text from refreshAll with the normal
                // colour, with no report needed.
                val ratio = weightChart.bone / weightChart.weight * 100f
                val ratioText = NumberUtils.floatToString(ratio, 1)
                composition.bonePercent = ratio
                composition.boneMass = weightChart.bone
                item.value = ratioText
                item.unit = "%"
                item.status = normalText
                // 骨量为正常状态
                item.statusColor = normalColor(true)
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    /**
     * 内脏脂肪
     */
    private fun fillVisceralFat(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        val item = createItem()
        item.title = getString2(R.string.listVisceralFont)
        item.icon = R.drawable.body_visfat_icon
        item.type = EnumBodyComposition.VISCERAL_FAT
        if (weightChart != null) {
            // The visceral-fat level is shown as a plain number without a unit, its status taken
            // from indexVisceral.
            if (weightChart.visfat > 0) {
                item.value = weightChart.visfat.toString()
                item.unit = ""
                if (scoreReportVo != null) {
                    item.status = scoreReportVo.indexVisceralName
                    item.statusColor = normalColor(scoreReportVo.indexVisceral == 2)
                } else {
                    item.setHasValue(false)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    private fun fillFatLevel(isUnlock: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        val item = createItem()
        item.title = getString2(R.string.fat_level)
        item.icon = R.drawable.body_fatlevel_icon
        item.type = EnumBodyComposition.FAT_LEVEL
        if (weightChart != null) {
            if (weightChart.fat > 0.0f) {
                // As with the fat index, both value and status come from the report, so a missing
                // report empties the row; indexFatLevelIsNormal picks the colour.
                if (scoreReportVo != null) {
                    item.value = scoreReportVo.indexFatLevel.toString()
                    item.unit = ""
                    item.status = scoreReportVo.indexFatLevelName
                    item.statusColor = normalColor(scoreReportVo.indexFatLevelIsNormal())
                } else {
                    fillEmpty(item)
                }
            } else {
                fillEmpty(item)
            }
        } else {
            fillEmpty(item)
        }
    }

    private fun setChangeIndicator(item: BodyDetailItem, value: String, isPositive: Boolean) {
        // Only the change text and arrow icon are written; any non-positive change, zero included,
        // gets the down icon.
        item.apply {
            changeText = value
            changeIcon = if (isPositive) R.drawable.result_up_black else R.drawable.result_down_black
        }
    }

    /**
     * Draws the action text underlined in the given highlight colour, replacing the paint's link
     * colour; a click asks the presenter's view to show loading.
     */
    class ColorClickableSpan(private val color: Int, private val presenter: PhysicalFragmentPresenter) : ClickableSpan() {
        override fun onClick(widget: View) {
            presenter.view.showLoading()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = color
        }
    }
}
