/*
 * Shows one weighing's body composition: a row for each measurement, a total score, the weight
 * figure and a comparison text. The weighing itself comes from Intent extras that `start()` packs.
 * `onCreate` runs `initView`, which resets the comparison view and restyles the share icon, then
 * `initData`. `initData` loads the current user and visitor flag, calls `refreshBodyParams` to
 * fill every row, and attaches click listeners. `refreshBodyParams` gives each row either a
 * formatted value and status taken from the `ScoreReportVo`, or empty strings, and copies the
 * shown values into `dataArray`. Tapping a row opens `BodyDetailActivity` at an index chosen by
 * the row's id. The share button opens `ShareHealthActivity` with the same chart.
 */
package com.fenvatia.scale.ui.activity.main.change

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.fenvatia.maiwidget.ui.BodyParamItemView
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import app.util7.BodyFormulaUtil
import com.fenvatia.scale.common.EnumBodyShape
import com.fenvatia.scale.common.EnumWeightUnit
import com.fenvatia.scale.common.HeightUtil
import com.fenvatia.scale.common.MainWeightCompareTextModel
import com.fenvatia.scale.common.StatusBarHelper
import com.fenvatia.scale.common.UserInfoCache
import display.DensityUtil
import com.fenvatia.scale.lib.util.NumberUtil
import com.fenvatia.scale.lib.util.SafeClickListener
import app.date.StringUtil
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.scale.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.scale.scale.api.ble.device.ScaleApi
import com.fenvatia.scale.statistics.sensors.TrackerManager
import com.fenvatia.scale.ui.UiInstance
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity
import com.fenvatia.scale.ui.activity.main.presenter.PhysicalDataContract
import com.fenvatia.scale.ui.activity.main.presenter.PhysicalDataPresenter
import com.fenvatia.scale.ui.activity.main.share.ShareHealthActivity
import com.fenvatia.haoqing.ui.base.BaseMVPActivity
import com.fenvatia.scale.ui.view.CustomTitleView
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.scale.ui.view.main.imagenumview.PhysicalScoreView
import org.json.JSONException
import org.json.JSONObject

/**
 *
 * PhysicalDataActivity 身体数据
 *
 */
class PhysicalDataActivity : BaseMVPActivity<PhysicalDataPresenter>(), PhysicalDataContract.View {

    /**
     * All extras are read lazily, so nothing touches the Intent until first use; a null chart
     * switches `refreshBodyParams` to its all-blank branch and makes sharing show a toast.
     */
    private val weightChart by lazy { intent.getSerializableExtra(KEY_WEIGHTCHART) as WeightChart? }

    private val hasFat by lazy { intent.getBooleanExtra(KEY_HASFAT, false) }

    private val hasScale by lazy { intent.getBooleanExtra(KEY_HASSCALE, false) }

    private val isSensors by lazy { intent.getBooleanExtra(KEY_ISSENSORS, false) }

    /**
     * Cast as non-null, so the extra must be present whenever `weightChart` is non-null; it is
     * only read in the non-null chart branch, which lets a missing report pass when no chart is
     * given.
     */
    private val scoreReportVo by lazy { intent.getSerializableExtra(KEY_SCOREREPORTVO) as ScoreReportVo }

    /**
     * Passed through unchanged to `BodyDetailActivity` when a row is tapped; this activity does
     * not display it.
     */
    private val timeString by lazy { intent.getSerializableExtra(KEY_TIMESTRING) as String? }

    private val weightInfo by lazy { intent.getSerializableExtra(KEY_WEIGHTINFO) as WeightInfo? }

    /**
     * Chooses between `playAnim()` and a plain redraw for the weight number, the comparison view
     * and the score.
     */
    private val showNumberDanceAnim by lazy { intent.getBooleanExtra(KEY_SHOWNUMBERANIM, false) }

    /**
     * When false, both opening (in `start`) and closing (in `finish`) suppress the window
     * transition.
     */
    private val showIntoAnim by lazy { intent.getBooleanExtra(KEY_SHOWINTOANIM, false) }


    private var userBase : UserBase ?= null

    /**
     * Decides, at the moment listeners are attached, whether share and row taps use the
     * login-confirm intercept.
     */
    private var isVisitor : Boolean = false

    /**
     * Held so a running comparison can be cancelled before it is replaced and again in
     * `onDestroy`.
     */
    private var weightCompare: MainWeightCompareTextModel? = null

    /**
     * Collects each shown measurement and its status name under fixed keys as `refreshBodyParams`
     * fills the rows; keys for rows left empty are never added.
     */
    private val dataArray = JSONObject()


    override fun getLayoutId(): Int {
        return R.layout.activity_physical_data
    }

    override fun createPresenter(): PhysicalDataPresenter {
        return PhysicalDataPresenter(this)
    }

    override fun context(): Context = this

    companion object {
        const val KEY_WEIGHTCHART = "key_weightchart"
        const val KEY_HASFAT = "key_hasfat"
        const val KEY_HASSCALE = "key_hasscale"
        const val KEY_ISSENSORS = "key_issensors"
        const val KEY_SCOREREPORTVO = "key_scorereportvo"
        const val KEY_TIMESTRING = "key_timestring"
        const val KEY_WEIGHTINFO = "key_weightinfo"
        const val KEY_SHOWNUMBERANIM = "key_shownumberanim"
        const val KEY_SHOWINTOANIM = "key_showintoanim"

        /**
         * `context` must be an `Activity`, because the transition override below is an `Activity`
         * method; the Serializable extras go in unchanged, including nulls.
         */
        fun start(context: Activity,
                  weightChart: WeightChart?,
                  hasFat: Boolean,
                  hasScale: Boolean,
                  isSensors: Boolean,
                  scoreReportVo: ScoreReportVo?,
                  timeStr: String?,
                  weightInfo: WeightInfo?,
                  showNumberAnim: Boolean,
                  showIntoAnim: Boolean) {
            val intent = Intent(context, PhysicalDataActivity::class.java)
            intent.putExtra(KEY_WEIGHTCHART, weightChart)
            intent.putExtra(KEY_HASFAT, hasFat)
            intent.putExtra(KEY_HASSCALE, hasScale)
            intent.putExtra(KEY_ISSENSORS, isSensors)
            intent.putExtra(KEY_SCOREREPORTVO, scoreReportVo)
            intent.putExtra(KEY_TIMESTRING, timeStr)
            intent.putExtra(KEY_WEIGHTINFO, weightInfo)
            intent.putExtra(KEY_SHOWNUMBERANIM, showNumberAnim)
            intent.putExtra(KEY_SHOWINTOANIM, showIntoAnim)
            context.startActivity(intent)
            // `(0,0)` removes the opening animation when the caller asked for no entry animation.
            if(!showIntoAnim) context.overridePendingTransition(0,0)
        }
    }


    /**
     * `initView` must run before `initData`, so the comparison view is reset before
     * `refreshWeightCompare` starts delivering results into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setLightStatusBar(this, true)
        initView()
        initData()
    }

    private fun initData() {
        // This must be set before refreshBodyParams runs. When it is null, every body row and the
        // weight number are skipped and only the comparison refreshes.
        userBase = UserInfoCache.getInstance().currentUser
        // 游客账号的用户 id
        isVisitor = UserInfoCache.getInstance().getUserId() == 199999999
        // `isVisitor` is already set here; the intercept type is read once when the listener is
        // built, so changing it later would not affect taps.
        setShareClickListener(findViewById<CustomTitleView>(R.id.title_layout).rightImgMore)
        refreshBodyParams(weightChart, hasFat, hasScale, isSensors)

        // Passes the normal-weight row as well, which maps to its own detail index even though
        // `refreshBodyParams` never blanks it.
        setBodyParamsClickListener(  findViewById(R.id.main_body_bmi),
                findViewById(R.id.main_body_fat),
                findViewById(R.id.main_body_muscle),
                findViewById(R.id.main_body_shape),
                findViewById(R.id.main_body_visceralfat),
                findViewById(R.id.main_body_fay_index),
                findViewById(R.id.main_body_fat_level),
                findViewById(R.id.main_body_bmr),
                findViewById(R.id.main_body_water),
                findViewById(R.id.main_body_fat_mass),
                findViewById(R.id.main_body_protein),
                findViewById(R.id.main_body_bone),
                findViewById(R.id.main_body_age),
                findViewById(R.id.main_body_less_fat_mass),
                findViewById(R.id.main_body_normal_weight)
                )

    }

    /**
     * Turns the title bar's right slot into a share icon: it applies mode 4, clears the
     * background, sets the share drawable and makes it 22dp square with no right margin.
     */
    private fun initShare() {
        var shareTitle = findViewById<CustomTitleView>(R.id.title_layout)
        shareTitle.setRightShowMode(4)
        var shareView = shareTitle.rightImgMore
        shareView.setBackground(null)
        shareView.setImageResource(R.drawable.common_nav_share_4)
        // Requires the icon's parent to be a `LinearLayout`, since its layout params are cast to
        // that type.
        var lp = shareView.layoutParams as LinearLayout.LayoutParams
        lp.width = DensityUtil.dip2px(this, 22f)
        lp.height = DensityUtil.dip2px(this, 22f)
        lp.rightMargin = 0
        shareView.setLayoutParams(lp)
    }

    private fun initView() {

        // Clears any previous comparison state and sets bottom gravity before a new comparison
        // result arrives.
        findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).reset();
        findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).setGravity(2);
        initShare()
    }

    /**
     * Lets the presenter ask whether the activity is finishing before it delivers results.
     */
    override fun isFinish(): Boolean {
        return isFinishing
    }

    /**
     * 刷新各项身体数据，并记录埋点数据
     *
     * 无称重数据时，全部显示为空
     */
    private fun refreshBodyParams(weightChart: WeightChart?, hasFat: Boolean, hasScale: Boolean, isSensors: Boolean) {

        // These two run ahead of the user check, so the comparison starts even when no user is
        // cached.
        refreshWeightNum();
        refreshWeightCompare();

        userBase?.let {  userBase ->

            var normal = MainApplication.mContext.resources.getString(R.string.listStatusNormal)
            // Device name and link mode are recorded only when a current device exists;
            // `link_mode` is `"wifi"` for Wi-Fi devices and the Chinese word for Bluetooth
            // otherwise.
            var bean = ScaleApi.getCurrentDevice()
            if (bean != null) {
                dataArray.put("scale_type", bean.deviceName)
                dataArray.put("link_mode",  if(ScaleApi.isWifiDevice(bean.deviceName)) "wifi" else "蓝牙")
            }

            if (weightChart != null) {

                dataArray.put("weight",  weightChart.weight)
                // The version string is parsed as an integer only when it is non-empty; an empty
                // version leaves `product_version` out of `dataArray`.
                if(StringUtil.isNotEmpty(weightChart.deviceVersion)){
                    var deviceVer : Int  = Integer.valueOf(weightChart.deviceVersion)
                    dataArray.put("product_version",  deviceVer.toInt())
                }

                // Rows use a common pattern: a positive value is formatted to one decimal with the
                // report's status name, and zero or below blanks the row with empty strings and
                // the flag set to true.
                if (weightChart.bmi > 0) {
                    setBodyParams(NumberUtil.format(weightChart.bmi.toFloat(), 1),
                            scoreReportVo.indexBmiName,
                            scoreReportVo.indexBmi == 2,
                            findViewById<View>(R.id.main_body_bmi) as BodyParamItemView)

                    dataArray.put("BMI",  weightChart.bmi)
                    dataArray.put("BMI_type",  scoreReportVo.indexBmiName)

                } else {
                    setBodyParams("",
                            "",
                            true,
                            findViewById<View>(R.id.main_body_bmi) as BodyParamItemView)
                }

                // Both `hasFat` branches fill the muscle row the same way; only the first also
                // records muscle into `dataArray`.
                if (hasFat) {
                    if (weightChart.muscle > 0) {
                        setBodyParams(NumberUtil.format(weightChart.muscle.toFloat(), 1) + "%",
                                scoreReportVo.indexMuscleName,
                                scoreReportVo.indexMuscle == 2,
                                findViewById<View>(R.id.main_body_muscle) as BodyParamItemView)

                        dataArray.put("muscle",  weightChart.muscle)
                        dataArray.put("muscle_type",  scoreReportVo.indexMuscleName)
                    } else {
                        setBodyParams("",
                                "",
                                true,
                                findViewById<View>(R.id.main_body_muscle) as BodyParamItemView)
                    }
                } else {
                    if (weightChart.muscle > 0) {
                        setBodyParams(NumberUtil.format(weightChart.muscle.toFloat(), 1) + "%",
                                scoreReportVo.indexMuscleName,
                                scoreReportVo.indexMuscle == 2,
                                findViewById<View>(R.id.main_body_muscle) as BodyParamItemView)
                    } else {
                        setBodyParams("",
                                "",
                                true,
                                findViewById<View>(R.id.main_body_muscle) as BodyParamItemView)
                    }
                }



                if (weightChart.fat > 0) {
                    setBodyParams(NumberUtil.format(weightChart.fat.toFloat(), 1) + "%",
                            scoreReportVo.indexFatName,
                            scoreReportVo.indexFat == 2,
                            findViewById<View>(R.id.main_body_fat) as BodyParamItemView)

                    dataArray.put("fat_rate",  weightChart.fat)
                    dataArray.put("fat_rate_type",  scoreReportVo.indexFatName)
                } else {
                    setBodyParams("",
                            "",
                            true,
                            findViewById<View>(R.id.main_body_fat) as BodyParamItemView)
                }



                // Body shape is derived from BMI, fat and the user's profile, then mapped to an
                // `EnumBodyShape` for the user's sex; without fat the row is blanked.
                if (weightChart.fat > 0) {
                    var shape = EnumBodyShape.get(BodyFormulaUtil.calcBodyShape(weightChart.bmi, weightChart.fat, userBase),userBase.sex)
                    // Shape codes 1, 3, 4, 9 and 10 count as not standard; any other code shows
                    // the normal label. For example, code 3 gives the `not_standard` text.
                    val isNotNormal = (shape.getVal() == 1 || shape.getVal() == 3 || shape.getVal() == 4 ||
                            shape.getVal() == 9 || shape.getVal() == 10);
                    val shapeStatus = if (!isNotNormal) {
                        getString(R.string.bmiNormal)
                    } else {
                        getString(R.string.not_standard)
                    }

                    dataArray.put("shape",  shape.getName())
                    dataArray.put("shape_type",  shapeStatus)

                    findViewById<BodyParamItemView>(R.id.main_body_shape).setData(shape.getName(), shapeStatus, !isNotNormal)
                    if (!isNotNormal) {
                        findViewById<BodyParamItemView>(R.id.main_body_shape).setImage(R.drawable.hq_icon_body_icon_body_shape)
                    } else {
                        findViewById<BodyParamItemView>(R.id.main_body_shape).setImage(R.drawable.hq_icon_body_icon_body_shape)
                    }
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_shape).setData("", "", true)
                }


                // For visceral fat the flag passed to `setData` is whether the report index equals
                // 2, and the value is shown as the raw number with no formatting.
                var isNotNormal = scoreReportVo.indexVisceral == 2
                if (weightChart.visfat > 0) {
                    findViewById<BodyParamItemView>(R.id.main_body_visceralfat).setData("" + weightChart.visfat, scoreReportVo.indexVisceralName, isNotNormal)

                    dataArray.put("viscera",  weightChart.visfat)
                    dataArray.put("viscera_type",  scoreReportVo.indexVisceralName)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_visceralfat).setData("", "", true)
                }


                // Body fat index and fat level show report values, but only when the chart has a
                // positive fat reading; their flags come from the report's own `IsNormal` helpers.
                if (weightChart.fat > 0) {
                    findViewById<BodyParamItemView>(R.id.main_body_fay_index).setData("" + scoreReportVo.indexBodyFatIndex, scoreReportVo.indexBodyFatName, scoreReportVo.indexBodyFatIndexIsNormal())
                    dataArray.put("body_fat",  scoreReportVo.indexBodyFatIndex)
                    dataArray.put("body_fat_type",  scoreReportVo.indexBodyFatName)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_fay_index).setData("", "", scoreReportVo.indexFat == 2)
                }


                if (weightChart.fat > 0) {
                    findViewById<BodyParamItemView>(R.id.main_body_fat_level).setData("" + scoreReportVo.indexFatLevel, scoreReportVo.indexFatLevelName, scoreReportVo.indexFatLevelIsNormal())
                    dataArray.put("fat_level",  scoreReportVo.indexFatLevel)
                    dataArray.put("fat_level_type",  scoreReportVo.indexFatLevelName)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_fat_level).setData("", "", true)
                }


                var bmr = weightChart.bmr
                // 体脂为0时，不显示基础代谢
                if (weightChart.fat == 0f) {
                    bmr = 0f
                }
                // Example: fat 0 and bmr 1500 leave the BMR row blank because of the reset above;
                // fat 20.5 and bmr 1500 show `"1500"` after rounding.
                if (bmr > 0) {
                    findViewById<BodyParamItemView>(R.id.main_body_bmr).setData("" + NumberUtil.round(bmr), scoreReportVo.indexBmrName, scoreReportVo.indexBmr == 2)

                    dataArray.put("basal_metabolism",  NumberUtil.round(bmr))
                    dataArray.put("basal_metabolism_type",  scoreReportVo.indexBmrName)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_bmr).setData("", "", true)
                }



                if (weightChart.water > 0) {
                    findViewById<BodyParamItemView>(R.id.main_body_water).setData(NumberUtil.format(weightChart.water.toFloat(), 1) + "%", scoreReportVo.indexWaterName, scoreReportVo.indexWater == 2)
                    dataArray.put("water_content",  weightChart.water)
                    dataArray.put("water_content_type",  scoreReportVo.indexWaterName)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_water).setData("", "", true)
                }



                if (weightChart.fat > 0) {
                    // Fat mass is shown converted by the cached unit ratio plus the unit name, but
                    // `dataArray` stores the value before that conversion.
                    var fat = BodyFormulaUtil.calcFatMass(weightChart.weight,weightChart.fat,1)
                    findViewById<BodyParamItemView>(R.id.main_body_fat_mass).setData(
                            NumberUtil.format(
                                    UserInfoCache.getInstance().unitRatio,
                                    fat,
                                    1).toString() + UserInfoCache.getInstance().unitName,
                            scoreReportVo.indexFatName, scoreReportVo.indexFat == 2
                    )

                    dataArray.put("fat_mass",  fat)
                    dataArray.put("fat_mass_type",  scoreReportVo.indexFatName)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_fat_mass).setData("", "", true)
                }


                if (weightChart.protein > 0) {
                    findViewById<BodyParamItemView>(R.id.main_body_protein).setData("" + NumberUtil.format(weightChart.protein.toFloat(), 1) + "%", scoreReportVo.indexProteinName, scoreReportVo.indexProtein == 2)
                    dataArray.put("protein",  weightChart.protein)
                    dataArray.put("protein_type",  scoreReportVo.indexProteinName)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_protein).setData("", "", true)
                }


                if (weightChart.bone > 0) {
                    // Bone is shown as a share of body weight. For example, bone 2.5 with weight
                    // 50 gives 5.0%. Its status is always the normal label with the flag true.
                    var rit = weightChart.bone / weightChart.weight * 100F
                    findViewById<BodyParamItemView>(R.id.main_body_bone).setData("" + NumberUtil.format(rit, 1) + "%", normal, true)

                    dataArray.put("bone_mass",  rit)
                    dataArray.put("bone_mass_type",  normal)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_bone).setData("", "", true)
                }


                if (weightChart.somaAge > 0) {
                    // The flag is true when the body-age index is 1 or 2.
                    findViewById<BodyParamItemView>(R.id.main_body_age).setData("" + weightChart.somaAge, scoreReportVo.indexSomaAgeName, scoreReportVo.indexSomaAge == 2 || scoreReportVo.indexSomaAge == 1)
                    dataArray.put("physical_age",  weightChart.somaAge)
                    dataArray.put("physical_age_type",  scoreReportVo.indexSomaAgeName)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_age).setData("", "", true)
                }


                // The normal-weight row always shows a value and hides its status background and
                // bottom line, unlike the other rows.
                var standardWeight = HeightUtil.format(userBase.height, userBase.unit)+ UserInfoCache.getInstance().unitName
                var range = HeightUtil.format(userBase.height, 1)
                findViewById<BodyParamItemView>(R.id.main_body_normal_weight).setData(standardWeight + "", normal, true)
                findViewById<BodyParamItemView>(R.id.main_body_normal_weight).setStatusBgVisibility(View.GONE)
                findViewById<BodyParamItemView>(R.id.main_body_normal_weight).setBottomLineVisibility(View.GONE)
                dataArray.put("normal_weight_range",  range)

                // Lean weight is computed even when fat is 0; the row is filled only when the
                // result is positive, and its status background is hidden either way.
                var lssFat = BodyFormulaUtil.calcLeanWeight(weightChart.weight, weightChart.fat)
                if (lssFat > 0) {
                    findViewById<BodyParamItemView>(R.id.main_body_less_fat_mass).setData(NumberUtil.format(UserInfoCache.getInstance().unitRatio, lssFat, 1).toString() + UserInfoCache.getInstance().unitName, normal, true)
                    dataArray.put("fat_free_weight",  lssFat)
                } else {
                    findViewById<BodyParamItemView>(R.id.main_body_less_fat_mass).setData("", "", true)
                }
                findViewById<BodyParamItemView>(R.id.main_body_less_fat_mass).setStatusBgVisibility(View.GONE)

                // The numeric overload is used when the number animation is on, and the string
                // overload otherwise; "--" marks a chart with no fat reading.
                if (weightChart.fat > 0) {
                    if (showNumberDanceAnim) {
                        findViewById<PhysicalScoreView>(R.id.physical_score_view).setPhysicalScoreValue(NumberUtil.round(scoreReportVo.scoreTotal))
                    } else {
                        findViewById<PhysicalScoreView>(R.id.physical_score_view).setPhysicalScoreValue(NumberUtil.round(scoreReportVo.scoreTotal).toString())
                    }
                } else {
                    findViewById<PhysicalScoreView>(R.id.physical_score_view).setPhysicalScoreValue("--")
                }
                // With `isSensors` set, only weight and fat rate are sent to `TrackerManager`,
                // separately from `dataArray`; a JSON error is printed and the screen carries on.
                if (isSensors) {
                    try {
                        var jsonObject = JSONObject()
                        jsonObject.put("weight", weightChart.weight);
                        jsonObject.put("body_fat_rate", weightChart.fat);
                        TrackerManager.getInstance().track(jsonObject);
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            } else {
                // With no chart, every measurement row except normal weight gets empty value and
                // status with the flag true, and the score shows "--".
                setBodyParams(
                        "",
                        "",
                        true,
                        findViewById<View>(R.id.main_body_bmi) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_muscle) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_fat) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_shape) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_visceralfat) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_fay_index) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_fat_level) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_bmr) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_water) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_fat_mass) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_protein) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_bone) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_age) as BodyParamItemView,
                        findViewById<View>(R.id.main_body_less_fat_mass) as BodyParamItemView
                )

                // The normal-weight row is filled from the user's height even without a chart, so
                // it never appears empty while a user is cached.
                var standardWeight = HeightUtil.format(userBase.height, userBase.unit) + UserInfoCache.getInstance().unitName
                findViewById<BodyParamItemView>(R.id.main_body_normal_weight).setData(standardWeight + "", MainApplication.mContext.getResources().getString(R.string.listStatusNormal), true)
                findViewById<BodyParamItemView>(R.id.main_body_normal_weight).setStatusBgVisibility(View.GONE)
                findViewById<BodyParamItemView>(R.id.main_body_less_fat_mass).setStatusBgVisibility(View.GONE)
                findViewById<PhysicalScoreView>(R.id.physical_score_view).setPhysicalScoreValue("--")

            }
        }
    }

    private fun setBodyParamsClickListener(vararg targetViews: View?) {
        // Visitors get the login-confirm intercept on every row tap; other users go straight to
        // `onSafeClick`.
        var buintType = if(isVisitor) VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT else VisitorInterceptType.NOT_INTERCEPT

        for (temp in targetViews) {
            temp?.setOnClickListener(object : SafeClickListener(buintType) {
                override fun onSafeClick(view: View) {
                    openBodyDetail(view)
                }
            })

        }
    }

    private fun openBodyDetail(view: View){
        // Maps the tapped row's id to the index passed to `BodyDetailActivity`; an id not listed
        // falls to 0.
        var position = when (view.id) {
            R.id.main_body_age -> {
                12
            }
            R.id.main_body_bone -> {
                11
            }
            R.id.main_body_bmr -> {
                7
            }
            R.id.main_body_bmi -> {
                1
            }
            R.id.main_body_less_fat_mass -> {
                13
            }
            R.id.main_body_fat_level -> {
                6
            }
            R.id.main_body_visceralfat -> {
                9
            }
            R.id.main_body_protein -> {
                10
            }
            R.id.main_body_fat_mass -> {
                4
            }
            R.id.main_body_fay_index -> {
                5
            }
            R.id.main_body_muscle -> {
                2
            }
            R.id.main_body_water -> {
                8
            }
            R.id.main_body_shape -> {
                3
            }
            R.id.main_body_normal_weight -> {
                14
            }
            else -> {0}
        }
        // An empty string is passed as the second argument, and the chart, weight info and time
        // string go through as received, including nulls.
        BodyDetailActivity.start(this,"",position,weightChart,weightInfo,timeString)

    }

    /**
     * Applies the same value, status and flag to each given view; the all-blank branch uses it to
     * clear many rows in one call.
     */
    private fun setBodyParams(value: String, status: String, isNormal: Boolean, vararg targetViews: BodyParamItemView) {
        for (temp in targetViews) {
            temp.setData(value, status, isNormal)
        }
    }

    /**
     * 设置 分享 按钮的点击事件
     */
    private fun setShareClickListener(vararg targetViews: View?) {

        // Takes nullable views and skips nulls, so a missing title icon simply gets no listener.
        var buintType = if(isVisitor) VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT else VisitorInterceptType.NOT_INTERCEPT

        for (temp in targetViews) {
            temp?.setOnClickListener(object : SafeClickListener(buintType) {
                override fun onSafeClick(view: View) {
                    shareData()
                }
            })
        }
    }

    /**
     * 分享
     */
    private fun shareData() {
        // The share screen is launched from the app's top activity, and sharing is skipped when
        // that activity is missing or finishing.
        var topActivity = UiInstance.getInstance().getTopActivity()
        if(topActivity == null || topActivity.isFinishing()){
            return
        }

        // Without a chart there is nothing to share, so a short toast is shown instead.
        if (!hasLastWeight()) {
            Toast.makeText(this,"没有称重数据哦", Toast.LENGTH_SHORT).show()
            return
        }


        ShareHealthActivity.to(topActivity, weightChart)
    }


    /**
     * Reads the current user again instead of using `userBase`, and converts the weight through
     * that user's unit with a precision argument of 1.
     */
    private fun parseWeight(weight: Float): Float {
        var userBase = UserInfoCache.getInstance().currentUser
        return NumberUtil.format(EnumWeightUnit.get(userBase.unit), weight, 1)
    }

    private fun hasLastWeight(): Boolean = weightChart != null

    override fun finish() {

        super.finish()
        // Mirrors `start`: without the entry animation the exit animation is suppressed too.
        if(!showIntoAnim) overridePendingTransition(0,0)
    }

    override fun onDestroy() {
        // Cancels the comparison so its callback does not touch views after the activity is
        // destroyed.
        weightCompare?.cancel()
        super.onDestroy()
    }

    /**
     * 刷新体重对比结果
     */
    private fun refreshWeightCompare() {

        // A comparison still running is cancelled before a new model replaces it, so only the
        // latest one delivers results.
        if (weightCompare != null) {
            weightCompare?.cancel()
        }

        // The second listener gets the compare text, bottom text and direction, and drives the
        // result view; the third argument is the no-op callback.
        weightCompare= MainWeightCompareTextModel(MainApplication.mContext, object : MainWeightCompareTextModel.WeightCompareListener {
            override fun onCompare(compareText: String?, bottomText: String?, goDown: Boolean) {

                // Returns early when the result view is not found.
                if (findViewById<MagicWeightResultView>(R.id.weight_compare_result_view) == null) {
                    return
                }

                // An empty compare text switches the view to its no-data state, but it is still
                // animated or redrawn below.
                if (StringUtil.isEmpty(compareText)) {
                    findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).setNoData(true)

                } else {
                    findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).setNoData(false)
                    findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).setNumber(compareText)
                    findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).setShowBottomText(true)
                    findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).setBottomText(bottomText)
                    findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).setUp(goDown)
                }
                if(showNumberDanceAnim){
                    findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).playAnim()
                }else{
                    findViewById<MagicWeightResultView>(R.id.weight_compare_result_view).invalidate()
                }
            }
        }, EmptyCompareListener)
        weightCompare?.start()
    }

    private fun refreshWeightNum(){

        // Without a chart or a current user, the weight number view keeps its layout defaults.
        if(weightChart == null || UserInfoCache.getInstance().currentUser == null) return

        // Sets the number view's height to 148dp, and only when a chart and user exist; otherwise
        // the layout height is kept.
        findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).layoutParams.let {layoutparams ->
            layoutparams.height = DensityUtil.dip2px(this, 148f)
            findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).layoutParams = layoutparams
        }

        findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).setNoData(false)
        findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).setNumber(parseWeight(weightChart!!.weight))

        // The `!!` relies on the null check at the top of this method.
        var strDate = MagicWeightViewNew.formatCreateTime(weightChart!!.createTime)
        findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).setShowBottomText(true);
        findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).setShowUnit(true);
        findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).setShowBottomIcon(false);
        findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).setBottomGravity(2);
        findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).setBottomText(strDate);
        // `postInvalidate` is used when no animation is wanted.
        if(showNumberDanceAnim){
            findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).playAnim()
        }else{
            findViewById<MagicWeightViewNew>(R.id.weight_image_num_view).postInvalidate()
        }
    }
}
