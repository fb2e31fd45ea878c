/*
 * Shows one body-composition report for a user: weight, score, body shape, composition layers,
 * comparison result and a body-detail grid, with parts varying by which subclass hosts it. The
 * companion factory picks a subclass from the host activity's class name and packs every input
 * into the arguments Bundle. The lazy properties below read that Bundle back. onViewCreated then
 * restores currentUser and runs the setup and refresh steps in a fixed order. The presenter and
 * the BodyCompareHelper deliver later results through the overridden view methods and
 * updateCompareResult, while EventBus events and a delayed Runnable drive target refresh, share
 * reporting and the animation.
 */
package com.fenvatia.scale.ui.activity.main.change.fragment

import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.imageselector.decoration.GridSpacingDecoration
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.BodyCompareHelper
import app.util7.BodyFormulaUtil
import com.fenvatia.scale.common.BodyShapeStandard
import com.fenvatia.scale.common.EnumBodyShape
import com.fenvatia.haoqing.common.FontUtils
import app.util7.ResourceUtils
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.FragmentPhysicalDataBinding
import com.fenvatia.scale.logic.bean.ScoreReportVo
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.logic.bean.WeightChart
import com.fenvatia.scale.logic.bean.WeightInfo
import analytics2.SensorsTracker
import com.fenvatia.scale.scale.activity.family.bodydetail.ScaleFamilyMemberBodyDetailActivity
import com.fenvatia.scale.scale.activity.family.main.ScaleFamilyMemberMainActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.family.NewOwerEditMemberActivity
import com.fenvatia.scale.ui.activity.main.body.BodyDetailActivity
import com.fenvatia.scale.ui.activity.main.body.BodyScoreUtil
import com.fenvatia.scale.ui.activity.main.change.BodyCompositionRatios
import com.fenvatia.scale.ui.activity.main.change.NewPhysicalDataActivity
import com.fenvatia.scale.ui.activity.zalvadex.history.detail.NewWeightHistoryDetailActivity
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.libpag.PAGFile
import unnamed.BleEvent
import unnamed.BodyDetailItemGridAdapter
import unnamed.DefaultPhysicalFragment
import unnamed.EventMessages
import unnamed.HistoryDetailPhysicalFragment
import logging.Logger
import unnamed.PhysicalDataFragment
import unnamed.ReportItem2

/**
 * Subclasses answer the abstract is/get hooks at the end, and those answers decide visibility,
 * blurring, padding and whether detail screens open.
 */
abstract class PhysicalFragment : BaseFragment2<PhysicalFragmentPresenter, FragmentPhysicalDataBinding>(), InterceptingClickListener.IExerciseSettingView, TrainPreviewContract, OnTargetSelectedListener {


    companion object {

        /**
         * Bundle keys shared by create and the lazy readers below; a key written under one name
         * and read under another would yield null or false.
         */
        const val weightInfoKey = "key_weightinfo"
        const val showNumberAnimKey = "key_shownumberanim"
        const val showIntoAnimKey = "key_showintoanim"
        const val shareTypeKey = "key_sharetype"
        const val shareTypeOne = 1
        const val shareTypeZero = 0

        const val userKey = "key_user"
        const val weightChartKey = "key_weightchart"
        const val hasFatKey = "key_hasfat"
        const val hasScaleKey = "key_hasscale"
        const val isSensorsKey = "key_issensors"
        const val scoreReportVoKey = "key_scorereportvo"
        const val timeStringKey = "key_timestring"


        /**
         * 创建对应的类
         */
        @JvmStatic
        fun create(
            activity: Activity,
            userBase: UserBase,
            chart: WeightChart?,
            hasFat: Boolean,
            hasScale: Boolean,
            isSensors: Boolean,
            vo: ScoreReportVo?,
            timeString: String?,
            info: WeightInfo?,
            showNumberAnim: Boolean,
            showIntoAnim: Boolean
        ): PhysicalFragment {
            // Only the simple class name is compared, so a host activity with the same simple name
            // in another package would pick the same subclass.
            val className = activity.javaClass.simpleName
            val newPhysicalDataActivity = NewPhysicalDataActivity::class.java.simpleName
            val scaleFamilyMemberMainActivity = ScaleFamilyMemberMainActivity::class.java.simpleName
            val newWeightHistoryDetailActivity = NewWeightHistoryDetailActivity::class.java.simpleName
            var fragment: PhysicalFragment
            // NewPhysicalDataActivity and ScaleFamilyMemberMainActivity share
            // PhysicalDataFragment, NewWeightHistoryDetailActivity gets
            // HistoryDetailPhysicalFragment, and any other host falls back to
            // DefaultPhysicalFragment.
            if (className == newPhysicalDataActivity || className == scaleFamilyMemberMainActivity) {
                fragment = PhysicalDataFragment()
            } else if (className == newWeightHistoryDetailActivity) {
                fragment = HistoryDetailPhysicalFragment()
            } else {
                fragment = DefaultPhysicalFragment()
            }
            // Nullable inputs (chart, vo, timeString, info) are stored as given, so their readers
            // below use safe casts and may see null.
            val bundle = Bundle()
            bundle.putSerializable(userKey, userBase)
            bundle.putSerializable(weightChartKey, chart)
            bundle.putBoolean(hasFatKey, hasFat)
            bundle.putBoolean(hasScaleKey, hasScale)
            bundle.putBoolean(isSensorsKey, isSensors)
            bundle.putSerializable(scoreReportVoKey, vo)
            bundle.putString(timeStringKey, timeString)
            bundle.putSerializable(weightInfoKey, info)
            bundle.putBoolean(showNumberAnimKey, showNumberAnim)
            bundle.putBoolean(showIntoAnimKey, showIntoAnim)
            //默认 shareType 为 0
            bundle.putInt(shareTypeKey, shareTypeZero)

            // Arguments are attached before the fragment is returned, so every lazy reader below
            // sees this Bundle once the fragment is used.
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * presenter
     */
    private val presenter: PhysicalFragmentPresenter by lazy { PhysicalFragmentPresenter(this) }

    /**
     * Each value is read once on first access and cached; if arguments is null the Booleans and
     * the Int become null rather than false or 0.
     */
    private val weightChart by lazy { arguments?.getSerializable(weightChartKey) as? WeightChart }
    private val hasFat by lazy { arguments?.getBoolean(hasFatKey) }
    /**
     * Kept public, and compared with "== false" elsewhere, so a null value takes the same path as
     * true.
     */
    val hasScale by lazy { arguments?.getBoolean(hasScaleKey) }
    private val isSensors by lazy { arguments?.getBoolean(isSensorsKey) }
    private val scoreReportVo by lazy { arguments?.getSerializable(scoreReportVoKey) as? ScoreReportVo }
    private val timeString by lazy { arguments?.getString(timeStringKey) }
    private val weightInfo by lazy { arguments?.getSerializable(weightInfoKey) as? WeightInfo }
    /**
     * Compared with "== true", so null here behaves like false and the number views redraw without
     * animating.
     */
    private val showNumberAnim by lazy { arguments?.getBoolean(showNumberAnimKey) }
    private val showIntoAnim by lazy { arguments?.getBoolean(showIntoAnimKey) }
    /**
     * create always stores shareTypeZero; shareTypeOne is only reached through a Bundle built some
     * other way.
     */
    private val shareType by lazy { arguments?.getInt(shareTypeKey) }

    /**
     * Set from the arguments in onViewCreated or through updateUser; every unit conversion reads
     * it, so nothing that converts may run earlier.
     */
    lateinit var currentUser: UserBase
    private lateinit var bodyDetailItemGridAdapter: BodyDetailItemGridAdapter
    /**
     * Set in onViewCreated after initView, so the grid click handler in initView checks the user
     * id directly instead of this flag.
     */
    private var isStaticVisitor = false

    //用于体成对比
    private var weightCompareHelper: BodyCompareHelper? = null



    /**
     * 是否播放过一次
     */
    private var isPlayedOnce = false

    /**
     * Defaults to a no-op so the scroll listener can call it before any host sets one.
     */
    private var onScrollChangedListener: (Boolean) -> Unit = {}

    /**
     * A single cached Runnable, so removeCallbacks in scheduleAnim and onDestroy matches the
     * instance that was posted.
     */
    private val animTask by lazy { Runnable { playPag() } }

    //按当前用户的单位转换数值
    fun getConvertedWeightValue(weight: Float, scale: Int): Float {
        return NumberUtils.toUnitWeight(
            EnumWeightUnit.get(currentUser.unit.toInt()),
            weight,
            scale
        )
    }


    /**
     * Swaps the user and refreshes only the header; weight, score and shape views keep the values
     * built for the previous user until rebuilt.
     */
    fun updateUser(currentUser: UserBase) {
        this.currentUser = currentUser
        refreshUserInfo()

    }


    /**
     * The listener receives true whenever a scroll event changed the vertical offset.
     */
    fun setScrollListener(listener: (Boolean) -> Unit) {
        onScrollChangedListener = listener
    }

    /**
     * 初始化视图
     */
    private fun initView() = with(binding) {
        val typeface = FontUtils.getTypeface(MainApplication.mContext)
        rcyBodydetail.setLayoutManager(GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false))
        tvScore.setTypeface(typeface)

        rcyBodydetail.addItemDecoration(GridSpacingDecoration(2, DensityUtil.dpToPx(context, 10F), false, false, true))
        // The adapter is assigned here and used later by showBodyDetailItems, which would throw if
        // it ran before this lateinit was set.
        bodyDetailItemGridAdapter = BodyDetailItemGridAdapter(context!!, object : BodyDetailItemGridAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>?) {
                // Clicks for this user id, the same id that sets isStaticVisitor, are ignored
                // before any detail screen can open.
                if (currentUser.userId == 199999999){
                    return
                }
                onBodyDetailItemClick(view, position, adapter)
            }
        })
        bodyDetailItemGridAdapter.setBlurred(isBlurred())
        rcyBodydetail.adapter = bodyDetailItemGridAdapter
        tvComposeWeightValue.setTypeface(typeface)
        tvComposeWaterValue.setTypeface(typeface)
        tvComposeFatValue.setTypeface(typeface)
        tvComposeProteinValue.setTypeface(typeface)
        tvComposeBoneValue.setTypeface(typeface)
        // One unit label is shared by all five composition rows, since each value is converted
        // with the same user unit.
        val unit = getUnitText()
        tvComposeWeightUnit.text = unit
        tvComposeWaterUnit.text = unit
        tvComposeFatUnit.text = unit
        tvComposeProteinUnit.text = unit
        tvComposeBoneUnit.text = unit
        initPag()

        blurViewScore.visibility = if (isBlurred()) View.VISIBLE else View.GONE
        // Each blur view targets the card it covers with radius 4; blurring stays active only when
        // the subclass reports isBlurred.
        blurViewScore.f(clBodyscore).f(4F).b(isBlurred())
        blurViewCompose.visibility = if (isBlurred()) View.VISIBLE else View.GONE
        blurViewCompose.f(clWeightCompose).f(4F).b(isBlurred())
        blurViewShape.visibility = if (isBlurred()) View.VISIBLE else View.GONE
        blurViewShape.f(clBodyShape).f(4F).b(isBlurred())
        // Clipping to the background outline gives the blur the card's shape; it is only set on
        // API 21 and above, where outline clipping exists.
        if (Build.VERSION.SDK_INT >= 21) {
            blurViewScore.outlineProvider = ViewOutlineProvider.BACKGROUND
            blurViewScore.clipToOutline = true
            blurViewCompose.outlineProvider = ViewOutlineProvider.BACKGROUND
            blurViewCompose.clipToOutline = true
            blurViewShape.outlineProvider = ViewOutlineProvider.BACKGROUND
            blurViewShape.clipToOutline = true
        }
    }

    /**
     * Maps a grid position to the detail type index; for example position 3 opens type 8 and
     * position 6 opens type 4, and positions 0 and above 13 fall to 0.
     */
    fun onBodyDetailItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>?) {
        val itemType: Int = when (position) {
            1 -> 1
            2 -> 2
            3 -> 8
            4 -> 10
            5 -> 11
            6 -> 4
            7 -> 7
            8 -> 5
            9 -> 9
            10 -> 6
            11 -> 12
            12 -> 13
            13 -> 14
            else -> 0
        }
        openBodyDetail(position, itemType)
    }

    /**
     * opendetail
     */
    private fun openBodyDetail(positionType: Int, typeIndex: Int) {
        // Subclass veto checked before either screen is opened, so blocked hosts ignore grid and
        // body-shape clicks alike.
        if (isDetailBlocked())
            return

        // Family members open their own detail screen keyed by the raw position, not the mapped
        // type index, and positions 10 and 13 open nothing for them.
        if (isFamilyMember()) {
            if (positionType == 10 || positionType == 13) return
            ScaleFamilyMemberBodyDetailActivity.to(context, weightChart, positionType)
        } else {
            // The empty first argument is passed unchanged; the other path sends weightInfo and
            // timeString along with the chart.
            BodyDetailActivity.start(context, "", typeIndex, weightChart, weightInfo, timeString)
        }
    }

    private fun updateBodyParts() {
        // The filled figure stays hidden until updateBodyCompose has at least one positive ratio
        // to draw over it.
        binding.ivBodyPartFull.visibility = View.GONE
        // Sex 1 selects the male figures; any other value, including unset, selects the female
        // ones.
        if (currentUser.sex == 1) {
            binding.ivBodyPartEmpty.setImageResource(R.drawable.body_part_empty_male)
            binding.ivBodyPartFull.setImageResource(R.drawable.body_part_full_male)
        } else {
            binding.ivBodyPartEmpty.setImageResource(R.drawable.body_part_empty_female)
            binding.ivBodyPartFull.setImageResource(R.drawable.body_part_full_female)
        }

        binding.tvComposeTips.text = String.format(getString(R.string.weight_compare_tips), UserManager.getInstance().getCompareTipsText())

    }

    private fun updatePadding() {
        binding.clPhysicalScroolroot.setPadding(0, 0, 0, getBottomPadding())
    }

    private fun refreshUserInfo() {
        Logger.debug("scale", "refreshUserInfo11111 $currentUser")
        // The subclass decides whether the header shows at all; the fields below are filled only
        // when pUId is non-zero.
        binding.clUserLayout.visibility = if (isUserLayoutVisible()) View.VISIBLE else View.GONE
        if (currentUser.pUId != 0) {
            binding.imgUserEdit.visibility = View.VISIBLE
            // Without an avatar URL the placeholder background is shown with the first character
            // of realName on top; with one, the initial is hidden.
            if (TextUtils.isEmpty(currentUser.avatarUrl)) {
                binding.imgUserHead.setImageUrl("", R.drawable.family_main_member_color_bg)
                binding.tvUserSimplename.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(currentUser.realName)) {
                    // Guarded by the emptiness check, so substring(0, 1) never runs on an empty
                    // name.
                    binding.tvUserSimplename.text = currentUser.realName.substring(0, 1)
                }
            } else {
                binding.tvUserSimplename.visibility = View.GONE
                binding.imgUserHead.setImageUrl(currentUser.avatarUrl, R.drawable.family_main_member_color_bg)
            }
            binding.tvUsername.text = currentUser.realName
            binding.imgUserHead.setOnClickListener {
                // The last argument is true only when petMark equals 1; the listener reads
                // currentUser when tapped, so it sees a later updateUser value.
                NewOwerEditMemberActivity.start(context, false, currentUser, currentUser.petMark == 1)
            }
        }
    }

    private fun refreshVisitor() {
        // The visitor layout appears only for the visitor id and only when no chart was passed in.
        if (!isStaticVisitor) return
        if (weightChart != null) {
            //有数据
            return
        }

        showVisitorLayout(isStaticVisitor)
        val ss = getString(R.string.scale_device_search_desc)
        val indexSearch = ss.lastIndexOf(",")
        val span = SpannableString(ss)
        // Bold and 16sp cover only the text before the last comma in the string resource; the rest
        // keeps the view's own style.
        span.setSpan(StyleSpan(Typeface.BOLD), 0, indexSearch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(DensityUtil.spToPx(context, 16f)), 0, indexSearch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvVisitorDesc.text = span
        onVisitorStart()

    }


    private fun updatePermission() {
        binding.tvPermission.visibility = if (shareType == shareTypeZero) View.VISIBLE else View.GONE
    }

    private fun refreshScore() = with(binding) {
        binding.clBodyscore.visibility = if (isScoreVisible()) View.VISIBLE else View.GONE
        // Score and shape summary are filled only for users with pUId 0 or the visitor, and
        // nothing is written when no ScoreReportVo was passed.
        if (currentUser.pUId == 0 || isStaticVisitor) {
            val vo = scoreReportVo ?: return@with
            tvScore.text = NumberUtils.floatToInt(vo.scoreTotal).toString()
            if (weightChart != null) {
                // The shape type comes from the chart's BMI and fat combined with the user, then
                // is resolved per sex to get its brief text.
                val shapeId = BodyFormulaUtil.getBodyShapeType(weightChart!!.bmi, weightChart!!.fat, currentUser)
                val shape = EnumBodyShape.get(shapeId, currentUser.sex)
                tvScoreDetail.text = shape.briefContent
            }

        }

    }

    /**
     * Builds the share analytics payload; a null chart sends nothing, and a JSONException from put
     * is printed and the event dropped.
     */
    private fun reportShare(data: WeightChart?, shareType: String) {
        if (data == null) return
        val json = JSONObject()
        try {
            json.put("weight", NumberUtils.keepDecimals(data.weight, 2))
            json.put("BMI", NumberUtils.keepDecimals(data.bmi, 2))
            // Sent as a constant 0 for every report, while is_body_scale is true only when the
            // chart has a positive fat value.
            json.put("weight_comparison", 0)
            json.put("is_body_scale", data.fat > 0)
            json.put("share_type", shareType)
            SensorsTracker.getInstance().trackWeightShare(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun initCompareListener() {
        // Releasing the previous helper first means a second call does not leave two helpers
        // delivering results.
        weightCompareHelper?.release()
        weightCompareHelper = BodyCompareHelper(MainApplication.mContext, {
            weightResult, textResult, isUp -> updateCompareResult(weightResult, textResult, isUp)
        }, {
            timeStr, chart, info ->
            ActivityStack.getInstance().runDelayed(Runnable {
                Logger.debug("scale1", "refreshCompareResult $timeStr")
                presenter.loadCompareData(timeStr, chart, info)
            }, 200)
        })
        // Starts the comparison for the current user; results return through the first lambda to
        // updateCompareResult.
        weightCompareHelper?.requestCompare(currentUser.userId)
    }

    /**
     * 更新对比结果
     */
    private fun updateCompareResult(weightResult: String?, textResult: String?, isUp: Boolean) {
        // The callback can arrive after the fragment is destroyed, so it stops before touching
        // views.
        if (isDestroy || binding.weightCompareResultView == null) {
            return
        }
        // An empty weight string switches the view to its no-data state; otherwise number, bottom
        // text and up or down direction are set together.
        if (StringUtils.isEmpty(weightResult)) {
            //空数据
            binding.weightCompareResultView.setNoData(true)
        } else {
            binding.weightCompareResultView.setNoData(false)
            binding.weightCompareResultView.setNumber(weightResult)
            binding.weightCompareResultView.setShowBottomText(true)
            binding.weightCompareResultView.setBottomText(textResult)
            binding.weightCompareResultView.setUp(isUp)
        }
        if (showNumberAnim == true) {
            binding.weightCompareResultView.startNumberAnim()
        } else {
            binding.weightCompareResultView.invalidate()
        }

    }

    /**
     * 刷新体重信息view
     */
    private fun refreshWeightNum() = with(binding) {

        // Subclasses opt into the white rounded background, then refreshBackground lets them
        // adjust it further.
        if (isScaleBackgroundSet())
            binding.scaleWeightinfo.background = resources.getDrawable(R.drawable.shape_white_15_bg)
        refreshBackground()
        binding.weightCompareResultView.resetStyle()
        binding.weightCompareResultView.setGravity(Gravity.CENTER_HORIZONTAL)
        // Copied to a local so the null check and the reads below refer to one value.
        val bodyData = weightChart
        if (bodyData != null) {
            Logger.debug("scale1", "refreshWeightNum datat!!!$bodyData")
            val params = binding.weightImageNumView.layoutParams
            // The number view is forced to 148dp tall whenever a chart exists; the no-data branch
            // keeps its existing height.
            params.height = DensityUtil.dpToPx(context, 148f)
            binding.weightImageNumView.setLayoutParams(params)
            binding.weightImageNumView.setNoData(false)
            // The shown number is cut to two decimals and then converted to the user's unit with
            // one decimal.
            val showWeight = toDisplayWeight(bodyData.weight)

            binding.weightImageNumView.setNumber(showWeight)
            val bottomText = MagicWeightViewNew.formatRelativeDate(bodyData.createTime)
            binding.weightImageNumView.setShowBottomText(true)
            binding.weightImageNumView.setShowUnit(true)
            binding.weightImageNumView.setShowBottomIcon(false)
            binding.weightImageNumView.setBottomGravity(getBottomGravity())
            binding.weightImageNumView.setBottomText(bottomText)
            if (showNumberAnim == true) {
                binding.weightImageNumView.startNumberAnim()
            } else {
                binding.weightImageNumView.postInvalidate()
            }

            // When the subclass hides the comparison or the share type is 1, the card turns
            // transparent, the comparison view is removed, and the weight's date line is hidden.
            if (!isWeightCompareShown() || shareType == shareTypeOne) {
                scaleWeightinfo.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))
                binding.weightCompareResultView.visibility = View.GONE
                binding.weightImageNumView.setShowBottomText(false)
                binding.weightImageNumView.postInvalidate()
            }

        } else {
            // Visitors without data lose the whole weight card; other users see zero with a
            // no-device hint and an empty comparison.
            if (isStaticVisitor) {
                binding.scaleWeightinfo.visibility = View.GONE
            } else {
                Logger.debug("scale1", "not datat!!!")
                binding.weightImageNumView.setNumber(0f)
                binding.weightImageNumView.setNoData(false)
                binding.weightImageNumView.setShowBottomText(true)
                binding.weightImageNumView.setShowUnit(true)
                binding.weightImageNumView.setShowBottomIcon(false)
                binding.weightImageNumView.setBottomGravity(getBottomGravity())
                binding.weightImageNumView.setBottomText(ResourceUtils.getString(R.string.main_no_device_no_weight))


                binding.weightCompareResultView.setNumber(0.0)
                binding.weightCompareResultView.setShowBottomText(true)
                binding.weightCompareResultView.setBottomText(ResourceUtils.getString(R.string.weight_compare_no_data))
                binding.weightCompareResultView.postInvalidate()
            }

        }
    }

    /**
     * Worked example: a 65.5 stored in kilograms passes truncateWeight unchanged and is then
     * converted to the user's unit with one decimal.
     */
    private fun toDisplayWeight(orignWeight: Float): Float {
        var resultWeight = orignWeight
        resultWeight = truncateWeight(resultWeight) //目前的逻辑是体重小数点后保留2位
        // There are two steps: at most two decimals first, then unit conversion to one decimal.
        // The unit comes from currentUser, the user being shown.
        return NumberUtils.toUnitWeight(EnumWeightUnit.get(currentUser.unit.toInt()), resultWeight, 1)  //体重保留一位小数
    }

    //体重可能含有非常多位小数，所以舍弃的一个后面的数字
    private fun truncateWeight(orignWeight: Float): Float {

        // Non-positive weights are returned unchanged, and so are strings without a dot after the
        // first character.
        var result = orignWeight

        if (orignWeight > 0F) {
            val weightStr = orignWeight.toString()
            val dotIndex = weightStr.indexOf(".")
            if (dotIndex > 0) {
                // Counts the characters after the dot in Float.toString; "65.125" has three, so it
                // goes to keepDecimals, while "65.5" has one and is kept.
                val resultStr = weightStr.substring(dotIndex + 1)
                if (resultStr.length >= 3) {
                    //小数超过2位时保留2位小数
                    result = NumberUtils.keepDecimals(orignWeight, 2)
                }
            }
        }

        return result
    }

    private fun scheduleAnim() {
        // Removing before posting collapses repeated calls, from onResume and scrolling, into one
        // pending play 200 ms later.
        ActivityStack.getInstance().getHandler().removeCallbacks(animTask)
        ActivityStack.getInstance().getHandler().postDelayed(animTask, 200)
    }

    /**
     * 播放小情绪
     */
    private fun playPag() {
        // Skips when detached or finishing, and when the animation is already running, so a late
        // post does not restart it.
        activity ?: return
        if (activity!!.isFinishing) return
        binding.pagXiaoqing?.apply {
            if (isPlaying) return@playPag
            play()
        }
    }

    /**
     * 停止小情绪
     */
    private fun stopPag() {
        // Called from onStop; onResume schedules playback again.
        binding.pagXiaoqing.stop()
    }

    fun getUnitText(): String {
        // getName returns a string resource id here, which ResourceUtils turns into the visible
        // unit label.
        val unitId = EnumWeightUnit.get(currentUser.unit.toInt()).getName()
        return ResourceUtils.getString(unitId)
    }

    private fun initPag() {
        context?.let {
            // Loads the animation from the app assets; without a context nothing is loaded, but
            // the scroll listener below is still set.
            binding.pagXiaoqing.setComposition(PAGFile.Load(it.assets, "pag/xiaoqing.pag"))
        }

        binding.svPhysical.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var rect = Rect()
            v?.getHitRect(rect)
            // Reports to the host on each scroll event, before the visibility check can return
            // early.
            onScrollChangedListener.invoke(Math.abs(scrollY - oldScrollY) > 0)
            // A zero height means the animation view is not laid out or is hidden, so visibility
            // is not judged yet.
            if (binding.pagXiaoqing.height == 0) return@OnScrollChangeListener
            //小情绪进入可见区域时播放
            if (binding.pagXiaoqing.getLocalVisibleRect(rect)) {
                // Plays only on the transition into view; leaving view resets the flag so coming
                // back plays it again.
                if (!isPlayedOnce)
                    scheduleAnim()
                isPlayedOnce = true
            } else {
                isPlayedOnce = false
            }
        })

    }

    private fun bindBodyShape() = with(binding) {
        // Standard curves depend on sex and age, so the figure is redrawn correctly only after
        // currentUser is set.
        bodyShapeView.setStandardValues(BodyShapeStandard.BASE_VALUES, BodyShapeStandard.getValues(currentUser.sex, currentUser.age))

        // Score rate and shape name need a chart with positive fat and a user aged 18 or more;
        // otherwise both stay "--".
        val isShowScore = weightChart != null && weightChart!!.fat > 0 && currentUser.age >= 18  //18岁以下不显示总分
        val defaultContent = "--"
        var rate = defaultContent
        if (isShowScore){
            scoreReportVo?.scoreTotal?.let {
                rate = "${BodyScoreUtil.getScoreRate(NumberUtils.floatToInt(it))}%"
            }
        }
        var typeName = defaultContent

        weightChart?.let {
            // With hasScale false the view gets shape 2 from the chart's numbers, and return@with
            // leaves the whole method, skipping the text and the click listener below.
            if (hasScale == false) {
                bodyShapeView.setShapeData(2, it.bmi, it.fat)
                return@with
            }

            // Positive fat selects point 0 and the computed shape; zero or negative fat, like a
            // missing chart, selects point 8 with no shape data.
            if (it.fat > 0) {
                bodyShapeView.setCurrentShapeTypePoint(0)
                var shapeId = BodyFormulaUtil.getBodyShapeType(weightChart!!.bmi, weightChart!!.fat, currentUser)
                val shape = EnumBodyShape.get(shapeId, currentUser.sex)
                bodyShapeView.setShapeData(shape.`val`, it.bmi, it.fat)
                if (isShowScore){
                    typeName = shape.getName()
                }
            } else {
                bodyShapeView.setCurrentShapeTypePoint(8)
            }
        }?: kotlin.run {
            bodyShapeView.setCurrentShapeTypePoint(8)
        }

        val text = resources.getString(R.string.body_shape_desc).let { String.format(it, typeName, rate) }
        // indexOf finds the first occurrence of the type name, which is the part enlarged to 18;
        // with "--" it finds the first dash pair in the text.
        val name = text.indexOf(typeName)
        val span = SpannableString(text)
        span.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.textSize_18)), name, name + typeName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvBodyshapeResule.text = span
        // Position 13 with type 3 goes through openBodyDetail, so for family members this card
        // never opens a detail screen.
        clBodyShape.setOnClickListener { openBodyDetail(13, 3) }
    }

    override fun refreshTargetSuggest() {
        binding.clBodySuggest.visibility = if (isSuggestVisible()) View.VISIBLE else View.GONE
        // Visibility is set before the early return, so a hidden section is also cleared from the
        // layout.
        if (!isSuggestVisible()) return
        val bean = presenter.getTargetBean()
        val chart = presenter.getLatestWeightChart()
        // Prefers the latest chart's weight, then the target's start weight, then 0 when neither
        // exists.
        val weight = if (chart != null) chart.weight else if (bean != null) bean.startWeight else 0f
        PhysicalVelroNoHandler(binding.clBodySuggest, binding.tvSuggestTarget, binding.tvSuggestTargetSub, bean, weight, getUnitText()).show()
    }

    override fun getShareView(activity: Activity) {
        val className = activity.javaClass.simpleName
        val newPhysicalDataActivity = NewPhysicalDataActivity::class.java.simpleName
        val newWeightHistoryDetailActivity = NewWeightHistoryDetailActivity::class.java.simpleName
        // Hosts other than these two activities produce no share view at all.
        if (className == newPhysicalDataActivity) {
            // The image is shown only while the scroll view is captured and is hidden again in the
            // completion callback.
            binding.imgXiaoqing.visibility = View.VISIBLE
            PhysicalShareHelper(activity).shareScrollView(binding.svPhysical, weightChart) {
                binding.imgXiaoqing.visibility = View.INVISIBLE
            }
        } else if (className == newWeightHistoryDetailActivity) {
            // The weight card is hidden and the share built 100 ms later, so the captured layout
            // reflects the change.
            binding.scaleWeightinfo.visibility = View.GONE
            ActivityStack.getInstance().runDelayed(Runnable {
                PhysicalShareHelper(activity).shareHistoryDetail(
                    binding.svPhysical,
                    binding.scaleWeightinfo,
                    binding.svShareRoot,
                    binding.shareRoot,
                    weightChart
                )
            }, 100)
        }
    }

    override fun updateBodyCompose(data: BodyCompositionRatios) {
        // With hasScale false, the data only decides which fields receive text; the shown numbers
        // are the fixed constants, converted to the user's unit.
        if (hasScale == false) {
            if (data.weight > 0){
                binding.tvComposeWeightValue.text = getConvertedWeightValue(75.30f, 1).toString()
            }
            if (data.waterWeight > 0){
                binding.tvComposeWaterValue.text = getConvertedWeightValue(40.12f, 1).toString()
            }
            if (data.fatWeight > 0){
                binding.tvComposeFatValue.text = getConvertedWeightValue(18.24f, 1).toString()
            }
            if (data.proteinWeight > 0){
                binding.tvComposeProteinValue.text = getConvertedWeightValue(12.00f, 1).toString()
            }
            if (data.boneWeight > 0){
                binding.tvComposeBoneValue.text = getConvertedWeightValue(3.03f, 1).toString()
            }
            return
        }

        // Two parallel lists, each ratio adding one boundary and one alpha, with water at 0.9 down
        // to bone at 0.3.
        val p1ss = ArrayList<Float>()
        val a1ss = ArrayList<Float>()
        if (data.waterRatio > 0) {
            // Each boundary is 100 minus that layer and every layer after it; with water 55, fat
            // 20, protein 15, bone 5 the boundaries are 0.05, 0.6, 0.8 and 0.95.
            val p1s = (100 - data.waterRatio - data.fatRatio - data.proteinRatio - data.boneRatio) / 100f
            p1ss.add(p1s)
            a1ss.add(0.9f)
        }

        if (data.fatRatio > 0) {
            val p2s = (100 - data.fatRatio - data.proteinRatio - data.boneRatio) / 100f
            p1ss.add(p2s)
            a1ss.add(0.7f)
        }

        if (data.proteinRatio > 0) {
            val p3s = (100 - data.proteinRatio - data.boneRatio) / 100f
            p1ss.add(p3s)
            a1ss.add(0.5f)
        }

        if (data.boneRatio > 0) {
            val p4s = (100 - data.boneRatio) / 100f
            p1ss.add(p4s)
            a1ss.add(0.3f)
        }

        // The filled figure appears only if at least one ratio was positive; the lists always grow
        // together.
        if (p1ss.isNotEmpty() && a1ss.isNotEmpty()) {
            binding.ivBodyPartFull.visibility = View.VISIBLE
            binding.partAlphaView.setPartAlphas(p1ss, a1ss)
        }

        // Non-positive weights leave their text views unchanged rather than writing zero.
        if (data.weight > 0){
            binding.tvComposeWeightValue.text = getConvertedWeightValue(data.weight, 1).toString()
        }
        if (data.waterWeight > 0){
            binding.tvComposeWaterValue.text = getConvertedWeightValue(data.waterWeight, 1).toString()
        }
        if (data.fatWeight > 0){
            binding.tvComposeFatValue.text = getConvertedWeightValue(data.fatWeight, 1).toString()
        }
        if (data.proteinWeight > 0){
            binding.tvComposeProteinValue.text = getConvertedWeightValue(data.proteinWeight, 1).toString()
        }
        if (data.boneWeight > 0){
            binding.tvComposeBoneValue.text = getConvertedWeightValue(data.boneWeight, 1).toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is handed to the base class before super.onCreate runs.
        setPresenter(presenter)
        super.onCreate(savedInstanceState)
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // Released and cleared so compare callbacks stop reaching this fragment after destruction.
        weightCompareHelper?.release()
        weightCompareHelper = null
        presenter.onDestroy()
        onVisitorStop()
        // Drops any pending playPag post so it cannot run after the views are gone.
        ActivityStack.getInstance().getHandler().removeCallbacks(animTask)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusRefreshEvent(event: EventMessages.NewTargetStatusRefreshEvent) {
        // Reloads target status for the current user whenever the event is posted, on the main
        // thread.
        presenter.refreshTargetStatus(currentUser)
    }

    override fun onResume() {
        super.onResume()
        scheduleAnim()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScaleWeighingCloseRefreshView(event: EventMessages.WeightChartEvent?) {
        // Only the visitor reacts; the base onVisitorStop does nothing unless a subclass overrides
        // it.
        if (isStaticVisitor) {
            Log.d("scale", "onScaleWeighingCloseRefreshView isVisitor stop!!....")
            onVisitorStop()
        }
    }

    /**
     * 分享成功上报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareSuccess(event: BleEvent.ShareSuccessEvent) {
        // Only events whose shareSource is 16 are reported, using the platform name as share_type.
        if (event.shareSource == 16) {
            reportShare(weightChart, event.platformName)
        }
    }

    override fun onStop() {
        super.onStop()
        stopPag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is not safe-cast, so a missing user argument throws here instead of failing
        // later.
        currentUser = arguments?.getSerializable(userKey) as UserBase
        initView()
        //访客用户
        isStaticVisitor = currentUser.userId == 199999999
        refreshVisitor()
        updateBodyParts()
        updatePadding()
        refreshUserInfo()
        refreshWeightNum()
        refreshScore()
        initCompareListener()
        // Initial data is handed to the presenter after the views are prepared; body shape and
        // permission are bound afterwards.
        presenter.initData(currentUser, weightChart, scoreReportVo, hasFat, isSensors)
        bindBodyShape()
        updatePermission()
    }

    override fun showBodyDetailItems(datas: ArrayList<ReportItem2>) {
        // Requires initView to have created the adapter first.
        bodyDetailItemGridAdapter.setItems(datas)
    }

    override fun showVisitorLayout(isVisitor: Boolean) {
        binding.clVisitor.visibility = if (isVisitor) View.VISIBLE else View.GONE
    }

    /**
     * Empty hooks subclasses may override; refreshVisitor, onDestroy and the weighing event call
     * them.
     */
    override fun onVisitorStop() {}

    override fun onVisitorStart() {}

    /**
     * Subclass switches read during setup; each is asked again on every call, not cached.
     */
    abstract fun isBlurred(): Boolean
    abstract fun isScoreVisible(): Boolean
    abstract fun isSuggestVisible(): Boolean
    abstract fun isUserLayoutVisible(): Boolean
    abstract fun isScaleBackgroundSet(): Boolean
    abstract fun isWeightCompareShown(): Boolean

    /**
     * 拦截点击进入详情
     */
    abstract fun isDetailBlocked(): Boolean
    /**
     * Alignment passed to the number view's bottom text in both the data and no-data cases.
     */
    abstract fun getBottomGravity(): Int
    abstract fun refreshBackground()
    /**
     * Bottom padding applied to the scroll root once in onViewCreated.
     */
    abstract fun getBottomPadding(): Int

    /**
     * 是否是家庭成员
     */
    abstract fun isFamilyMember(): Boolean

}
