/*
 * Builds the rows of a body-composition report from one weight-chart record and an optional score
 * report, and marks each row with its change since an earlier weighing. bindReport starts a new
 * row list and calls the fill methods in a fixed order, so each fill appends exactly one row. It
 * hands the rows to the view, then passes on a BodyCompositionRatios object that the fat, water,
 * protein and bone fills update along the way, and finally reloads the stored target and chart.
 * showCompareResult later finds rows by position (0 BMI, 1 fat, 2 muscle, 3 water, 4 protein, 5
 * bone, 6 visceral fat), so it relies on that order and on bindReport having run first.
 */
package com.fenvatia.scale.ui.activity.main.change.fragment

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import app.util7.BodyFormulaUtil
import com.fenvatia.scale.common.HeightFormatter
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.main.change.BodyCompositionRatios
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao
import com.fenvatia.utils.common.NumberUtils
import org.json.JSONException
import org.json.JSONObject
import logging.Logger
import unnamed.ReportItem2
import unnamed.WeightChartDao
import kotlin.math.abs

class PhysicalFragmentPresenter(private val view: IExerciseSettingView) : IExerciseSettingPresenter {

    /**
     * Replaced by a new list on every bindReport call, and a row's position in it is what
     * showCompareResult uses to find it.
     */
    var items = ArrayList<ReportItem2>()
    /**
     * Holds the last target found by loadTargetAndChart, and stays null until that method has run.
     */
    override var newTarget: NewTargetBean? = null
        private set

    override var weightChart: WeightChart? = null
        private set

    /**
     * Shown as the value of any row whose measurement is missing or not positive.
     */
    val placeholderText = "--"

    private fun getText(resId: Int): String = view.getString(resId)

    /**
     * Only the caller decides what counts as normal; every other result gets the yellow warning
     * color.
     */
    private fun getStatusColor(isNormal: Boolean): Int {
        return if (isNormal) R.color.widget_main_body_data_normal else R.color.widget_vis_yellow
    }

    /**
     * Each call appends a fresh row to the end of items, so the call order of the fill methods
     * fixes every row's position.
     */
    private fun addItem(): ReportItem2 {
        val item = ReportItem2()
        if (!items.contains(item)) {
            items.add(item)
        }
        return item
    }

    /**
     * Title and icon stay as set, and any status text already set is kept but hidden.
     */
    private fun setEmptyItem(item: ReportItem2) {
        item.value = placeholderText
        item.unit = ""
        item.showStatus = false
    }

    /**
     * A BMI of zero or less shows the placeholder. When there is no score report, setEmptyItem
     * also replaces a valid BMI value with the placeholder. The other rows keep their value in
     * that case and only hide the status.
     */
    private fun fillBmiItem(chart: WeightChart?, vo: ScoreReportVo?) {
        val item = addItem()
        item.title = getText(R.string.bmi)
        item.iconRes = R.drawable.body_bmi_icon
        if (chart != null) {
            val bmi = chart.bmi
            val bmiStr = NumberUtils.floatToString(chart.bmi, 1)
            item.value = if (bmi > 0) bmiStr else placeholderText
            if (vo != null) {
                item.statusText = vo.indexBmiName
                // A BMI index of 2 is drawn in the normal color, and any other index in the
                // warning color.
                item.statusColor = getStatusColor(vo.indexBmi == 2)
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    /**
     * Fat ratio and fat mass are written into ratios before the fat > 0 check, so a zero fat
     * reading still sets both fields.
     */
    private fun fillFatRatioItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?, ratios: BodyCompositionRatios) {
        val item = addItem()
        item.title = view.getString(R.string.fatRatio)
        item.iconRes = R.drawable.body_fat_icon
        if (chart != null) {
            val fat = chart.fat
            ratios.fatRatio = fat
            ratios.fatMass = BodyFormulaUtil.calcFatMass(chart.weight, chart.fat)
            if (fat > 0) {
                val fatStr = NumberUtils.floatToString(fat, 1)
                item.value = fatStr
                item.unit = "%"
                if (vo != null) {
                    item.statusText = vo.indexFatName
                    item.statusColor = getStatusColor(vo.indexFat == 2)
                } else {
                    item.showStatus = false
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    /**
     * Muscle does not add to ratios, so it plays no part in the balanced composition shown by the
     * view.
     */
    private fun fillMuscleItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?) {
        val item = addItem()
        item.title = getText(R.string.muscleRatio)
        item.iconRes = R.drawable.body_muscle_icon
        if (chart != null) {
            val muscle = chart.muscle
            if (muscle > 0) {
                item.value = NumberUtils.floatToString(muscle, 1)
                item.unit = "%"
                if (vo != null) {
                    item.statusText = vo.indexMuscleName
                    item.statusColor = getStatusColor(vo.indexMuscle == 2)
                } else {
                    item.showStatus = false
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    /**
     * ratios gets a water share only when water is above zero. balanceRatios uses that as its
     * signal to rebalance.
     */
    private fun fillWaterItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?, ratios: BodyCompositionRatios) {
        val item = addItem()
        item.title = getText(R.string.listMoistureFont)
        item.iconRes = R.drawable.body_water_icon
        if (chart != null) {
            val water = chart.water
            if (water > 0) {
                val waterStr = NumberUtils.floatToString(water, 1)
                ratios.waterRatio = water
                ratios.waterMass = BodyFormulaUtil.calcMassByRatio(chart.weight, chart.water)
                item.value = waterStr
                item.unit = "%"
                if (vo != null) {
                    item.statusText = vo.indexWaterName
                    item.statusColor = getStatusColor(vo.indexWater == 2)
                } else {
                    item.showStatus = false
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    private fun fillProteinItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?, ratios: BodyCompositionRatios) {
        val item = addItem()
        item.title = getText(R.string.listProteinFont)
        item.iconRes = R.drawable.body_protein_icon
        if (chart != null) {
            val protein = chart.protein
            if (protein > 0) {
                val proteinStr = NumberUtils.floatToString(protein, 1)
                ratios.proteinRatio = protein
                ratios.proteinMass = BodyFormulaUtil.calcMassByRatio(chart.weight, chart.protein)
                item.value = proteinStr
                item.unit = "%"
                if (vo != null) {
                    item.statusText = vo.indexProteinName
                    item.statusColor = getStatusColor(vo.indexProtein == 2)
                } else {
                    item.showStatus = false
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    /**
     * The chart holds bone as a mass, so the row shows it as a share of body weight. For example,
     * bone 2.5 with weight 50 gives 2.5 / 50 * 100 = 5.0, shown as "5.0" with unit "%".
     */
    private fun fillBoneItem(useMl: Boolean?, chart: WeightChart?, ratios: BodyCompositionRatios, normalText: String) {
        val item = addItem()
        item.title = getText(R.string.listBoneFont)
        item.iconRes = R.drawable.body_bone_icon
        if (chart != null) {
            val bone = chart.bone
            if (bone > 0) {
                val percent = bone / chart.weight * 100f
                val percentStr = NumberUtils.floatToString(percent, 1)
                ratios.boneRatio = percent
                ratios.boneMass = chart.bone
                item.value = percentStr
                item.unit = "%"
                // Bone has no index in the score report, so its status is always the given normal
                // text in the normal color.
                item.statusText = normalText
                item.statusColor = getStatusColor(true)
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    private fun fillVisceralFatItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?) {
        val item = addItem()
        item.title = getText(R.string.listVisceralFont)
        item.iconRes = R.drawable.body_visfat_icon
        if (chart != null) {
            val visfat = chart.visfat
            if (visfat > 0) {
                // Visceral fat is shown as its plain string form, without one-decimal formatting.
                item.value = visfat.toString()
                item.unit = ""
                if (vo != null) {
                    item.statusText = vo.indexVisceralName
                    item.statusColor = getStatusColor(vo.indexVisceral == 2)
                } else {
                    item.showStatus = false
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    private fun fillBmrItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?) {
        val item = addItem()
        item.title = getText(R.string.listBmrFont)
        item.iconRes = R.drawable.body_bmr_icon
        if (chart != null) {
            var bmr = chart.bmr
            // A zero fat reading zeroes the BMR, so the row falls through to the placeholder even
            // if the chart has a BMR.
            if (chart.fat == 0f) {
                bmr = 0f
            }
            if (bmr > 0) {
                item.value = NumberUtils.floatToInt(bmr).toString()
                item.unit = ""
                if (vo != null) {
                    item.statusText = vo.indexBmrName
                    item.statusColor = getStatusColor(vo.indexBmr == 2)
                } else {
                    item.showStatus = false
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    /**
     * The shown value comes from the score report, not the chart. A positive chart fat reading
     * only decides whether the row is filled.
     */
    private fun fillFatIndexItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?) {
        val item = addItem()
        item.title = getText(R.string.listFatIndex)
        item.iconRes = R.drawable.body_fatindex_icon
        if (chart != null) {
            if (chart.fat > 0) {
                if (vo != null) {
                    item.value = vo.indexBodyFatIndex.toString()
                    item.unit = ""
                    item.statusText = vo.indexBodyFatName
                    item.statusColor = getStatusColor(vo.indexBodyFatIndexIsNormal())
                } else {
                    setEmptyItem(item)
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    /**
     * Like the fat index row, the value, text and color all come from the score report, and a fat
     * reading of zero or less blanks the row.
     */
    private fun fillFatLevelItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?) {
        val item = addItem()
        item.title = getText(R.string.fat_level)
        item.iconRes = R.drawable.body_fatlevel_icon
        if (chart != null) {
            if (chart.fat > 0) {
                if (vo != null) {
                    item.value = vo.indexFatLevel.toString()
                    item.unit = ""
                    item.statusText = vo.indexFatLevelName
                    item.statusColor = getStatusColor(vo.indexFatLevelIsNormal())
                } else {
                    setEmptyItem(item)
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    private fun fillBodyAgeItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?) {
        val item = addItem()
        item.title = getText(R.string.listBodyAgeFont)
        item.iconRes = R.drawable.body_sameage_icon
        // The status starts hidden and is shown only when a positive body age comes with a score
        // report.
        item.showStatus = false
        if (chart != null) {
            val somaAge = chart.somaAge
            if (somaAge > 0) {
                item.value = somaAge.toString()
                item.unit = ""
                if (vo != null) {
                    item.showStatus = true
                    item.statusText = vo.indexSomaAgeName
                    // Body age counts as normal for index 1 or 2, unlike the other rows, which
                    // accept only 2.
                    item.statusColor = getStatusColor(vo.indexSomaAge == 2 || vo.indexSomaAge == 1)
                } else {
                    item.showStatus = false
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    private fun fillFatMassItem(useMl: Boolean?, chart: WeightChart?, vo: ScoreReportVo?) {
        val item = addItem()
        item.title = getText(R.string.fat_mass)
        item.iconRes = R.drawable.body_fatmass_icon
        if (chart != null) {
            if (chart.fat > 0) {
                BodyFormulaUtil.calcFatMassRounded(chart.weight, chart.fat, 1)
                // Fat mass is worked out from weight and fat ratio, then converted to the user's
                // current weight unit with one decimal. The unit name comes from the same
                // UserManager instance.
                item.value = NumberUtils.convertWeight(UserManager.getInstance().currentUnit, BodyFormulaUtil.calcFatMass(chart.weight, chart.fat), 1).toString()
                item.unit = UserManager.getInstance().currentUnitName
                if (vo != null) {
                    item.statusText = vo.indexFatName
                    item.statusColor = getStatusColor(vo.indexFat == 2)
                } else {
                    item.showStatus = false
                }
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    /**
     * Lean body mass never shows a status. The computed value must be positive to be shown, and is
     * then converted to the current weight unit.
     */
    private fun fillLessBodyMassItem(useMl: Boolean?, chart: WeightChart?) {
        val item = addItem()
        item.title = getText(R.string.less_body_mass)
        item.iconRes = R.drawable.body_lessbodymass_icon
        item.showStatus = false
        if (chart != null) {
            val lessKg = BodyFormulaUtil.calcLeanBodyMass(chart.weight, chart.fat)
            if (lessKg > 0) {
                item.value = NumberUtils.convertWeight(UserManager.getInstance().currentUnit, lessKg, 1).toString()
                item.unit = UserManager.getInstance().currentUnitName
            } else {
                setEmptyItem(item)
            }
        } else {
            setEmptyItem(item)
        }
    }

    /**
     * Does not depend on the chart, so this row is filled even when there is no measurement. The
     * local named height holds the standard-weight text built from the user's height and unit.
     */
    private fun fillNormalWeightItem(useMl: Boolean?, userBase: UserBase) {
        val height = HeightFormatter.standardWeight(userBase.height, userBase.unit)
        val item = addItem()
        item.title = getText(R.string.normal_weight)
        item.iconRes = R.drawable.body_baseweight_icon
        item.showStatus = false
        item.value = height
        item.unit = UserManager.getInstance().currentUnitName
        item.statusText = ""
    }

    // The water share takes whatever the other measured components leave over.
    private fun balanceRatios(ratios: BodyCompositionRatios) {
        // Nothing changes unless fillWaterItem saw a positive water reading. For example, fat 20,
        // protein 18 and bone 5 give a water share of 100 - 20 - 18 - 5 = 57. With weight 60 and
        // masses 12, 10.8 and 3, water mass becomes 60 - 12 - 10.8 - 3 = 34.2.
        if (ratios.waterRatio > 0f) {
            ratios.waterRatio = 100 - ratios.fatRatio - ratios.proteinRatio - ratios.boneRatio
            ratios.waterMass = ratios.weight - ratios.fatMass - ratios.proteinMass - ratios.boneMass
        }
    }

    /**
     * Both fields are set before onTargetLoaded fires, so the view can read newTarget and
     * weightChart from inside that callback.
     */
    override fun loadTargetAndChart(userBase: UserBase) {
        val dao = NewTargetDao(MainApplication.mContext, 0, userBase.userId)
        newTarget = dao.queryLast(NewTargetBean::class.java)
        val chartDao = WeightChartDao(
            MainApplication.mContext,
            4,
            userBase.userId
        )
        weightChart = chartDao.queryOne(WeightChart::class.java)
        view.onTargetLoaded()
    }

    override fun bindReport(userBase: UserBase, chart: WeightChart?, vo: ScoreReportVo?, isMain: Boolean?, isToday: Boolean?) {
        // A new list is used so rows from an earlier call are not mixed in. Any ReportItem2 the
        // view still holds from before is no longer updated.
        items = ArrayList<ReportItem2>()
        // The weighing event is tracked only for today's record with a chart present. A
        // JSONException is printed and does not stop the rows from being built.
        if (isToday != null && isToday && chart != null) {
            try {
                val properties = JSONObject()
                properties.put("weight", chart.weight.toDouble())
                properties.put("body_fat_rate", chart.fat.toDouble())
                SensorsTracker.getInstance().trackWeighing(properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val normalText = view.getString(R.string.listStatusNormal)
        val ratios = BodyCompositionRatios()
        // Without a chart, ratios.weight keeps the value from its constructor, and no fill method
        // writes a ratio.
        chart?.let { ratios.weight = it.weight }
        // This call order fixes the row positions that showCompareResult reads. Reordering these
        // calls would make its changes land on the wrong rows.
        fillBmiItem(chart, vo)
        fillFatRatioItem(isMain, chart, vo, ratios)
        fillMuscleItem(isMain, chart, vo)
        fillWaterItem(isMain, chart, vo, ratios)
        fillProteinItem(isMain, chart, vo, ratios)
        fillBoneItem(isMain, chart, ratios, normalText)
        fillVisceralFatItem(isMain, chart, vo)
        fillBmrItem(isMain, chart, vo)
        fillFatIndexItem(isMain, chart, vo)
        fillFatMassItem(isMain, chart, vo)
        fillFatLevelItem(isMain, chart, vo)
        fillBodyAgeItem(isMain, chart, vo)
        fillLessBodyMassItem(isMain, chart)
        fillNormalWeightItem(isMain, userBase)
        // The rows go out before balancing, because balancing changes only the ratios object and
        // not the row values.
        view.showItems(items)
        // Must come after every fill, since it needs the fat, protein and bone values they wrote.
        balanceRatios(ratios)
        view.showRatios(ratios)
        // Each bind also reloads the stored target and chart, which triggers onTargetLoaded on the
        // view again.
        loadTargetAndChart(userBase)
    }

    /**
     * The change text is always non-negative, and its direction shows only through the icon.
     * Callers pass diff > 0, so a change of exactly zero gets the down icon.
     */
    private fun setChangeItem(item: ReportItem2, value: String, isUp: Boolean) {
        item.changeValue = value
        item.changeIconRes = if (isUp)
            R.drawable.result_up_black
        else
            R.drawable.result_down_black
    }

    /**
     * An index outside the list returns a detached row, so changes written to it are silently lost
     * instead of throwing. This happens, for example, when bindReport has not yet filled items.
     */
    private fun getItemAt(index: Int): ReportItem2 {
        return if (index in 0..items.size - 1) items[index] else ReportItem2()
    }

    /**
     * Only changes the rows already built by bindReport, then shows them again. Nothing happens
     * when there is no earlier record.
     */
    override fun showCompareResult(dateUser: String, nowWeightInfo: WeightChart, beforeWeightInfo: WeightInfo?) {
        val info = beforeWeightInfo
        if (info == null) {
            Logger.debug("scale1", "refreshCompareResult beforeWeightInfo == null!! ")
            return
        }
        // Component changes need a fat reading in both records. Otherwise only the BMI change is
        // set.
        if (info.fat != 0f && nowWeightInfo.fat != 0f) {
            Logger.debug("scale1", "refreshCompareResult normal1!!!!")
            // Both values are rounded to one decimal before subtracting. For example, 20.14 and
            // 19.96 become 20.1 and 20.0, a rise of about 0.1, shown as "0.1" with the up icon.
            var f = NumberUtils.roundFloat(nowWeightInfo.fat, 1) - NumberUtils.roundFloat(info.fat, 1)
            var item = getItemAt(1)
            var value = NumberUtils.floatToString(abs((f).toDouble()).toFloat(), 1)
            setChangeItem(item, value, f > 0)

            f = NumberUtils.roundFloat(nowWeightInfo.muscle, 1) - NumberUtils.roundFloat(info.muscle, 1)
            item = getItemAt(2)
            value = NumberUtils.floatToString(abs((f).toDouble()).toFloat(), 1)
            setChangeItem(item, value, f > 0)

            f = NumberUtils.roundFloat(nowWeightInfo.water, 1) - NumberUtils.roundFloat(info.water, 1)
            item = getItemAt(3)
            value = NumberUtils.floatToString(abs((f).toDouble()).toFloat(), 1)
            setChangeItem(item, value, f > 0)

            f = NumberUtils.roundFloat(nowWeightInfo.protein, 1) - NumberUtils.roundFloat(info.protein, 1)
            item = getItemAt(4)
            value = NumberUtils.floatToString(abs((f).toDouble()).toFloat(), 1)
            setChangeItem(item, value, f > 0)

            // The change uses the raw bone values, while row 5 displays bone as a percentage of
            // weight. So this change is in the chart's bone units, not percentage points.
            f = NumberUtils.roundFloat(nowWeightInfo.bone, 1) - NumberUtils.roundFloat(info.bone, 1)
            item = getItemAt(5)
            value = NumberUtils.floatToString(abs((f).toDouble()).toFloat(), 1)
            setChangeItem(item, value, f > 0)

            item = getItemAt(6)
            // The visceral fat change is shown as the plain absolute difference, with no decimal
            // formatting.
            val i = nowWeightInfo.visfat - info.visfat
            value = abs(i).toString()
            setChangeItem(item, value, i > 0)
        } else {
            Logger.debug("scale1", "refreshCompareResult fat == 0 ")
        }
        // The BMI change is set whatever the fat readings are, and it uses the unrounded
        // difference, formatted to one decimal.
        val i = nowWeightInfo.bmi - info.bmi
        val tempItem = getItemAt(0)
        val tempValues = NumberUtils.floatToString(abs(i), 1)
        setChangeItem(tempItem, tempValues, i > 0)
        view.showItems(items)
    }

    /**
     * There are no listeners or resources to release here.
     */
    override fun onDestroy() {}
}
