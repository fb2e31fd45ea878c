/*
 * Shows the current user's avatar and name, a looping PAG loading animation, and then a column of
 * up to three styled sentences that describe a weight target. After XML inflation, initViews fills
 * the header, empties the sentence container and starts the loading animation. showTarget stops
 * that animation, builds three SpannableStrings from a NewTargetBean with highlighted numbers, and
 * stores them in items without adding any rows. Rows are added afterwards, either all at once by
 * refreshItems or one at a time by the suspending addItemView, which fades a row in and types its
 * text. Both adders read items, so showTarget must run before them.
 */
package com.fenvatia.haoqing.velrono.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import display.DensityUtil
import app.image.AppImageManager
import app.locator.AppRouter
import app.ui.TypefaceSpanFactory
import com.fenvatia.haoqing.expendfunction.click
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.NumberUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.databinding.ViewVelroNoVipBasicInfoBinding
import com.fenvatia.utils.common.EnumWeightUnit
import kotlinx.coroutines.delay
import org.libpag.PAGFile
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class VelroNoVipBasicInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout's children directly to this view, so
     * no extra root view is added.
     */
    private val binding = ViewVelroNoVipBasicInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read on each access, so a unit change made while the view exists is picked up.
     */
    private val unit: EnumWeightUnit get() = UserManager.getInstance().getUnit()
    /**
     * Read once on first use, unlike unit, so a later change to this setting is not seen by this
     * view.
     */
    private val kgUnitSupportDouble: Boolean by lazy { UserManager.getInstance().isKgUnitSupportDouble() }
    /**
     * Holds the sentences built by showTarget. initViews and showTarget clear it, addItemView
     * reads only its size, and refreshItems renders every entry.
     */
    internal val items: MutableList<SpannableString> = ArrayList()

    /**
     * Android calls this only when the view comes from XML inflation, so a view built in code
     * never fills the header or starts the loading animation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    private fun initViews() {
        val userInfo = UserInfoUtil.getInstance().getCurrentUser()
        userInfo?.let {
            // A sex value of 1 picks the male placeholder and any other value picks the female
            // one. The placeholder is used both while loading and on failure.
            val avatarPlaceholder  = if (userInfo.sex.toInt() == 1) com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg else com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
            AppImageManager.getInstance().displayImageScaled(it.avatarUrl, binding.ivUserAvatar,
                DensityUtil.dp2px(56f), avatarPlaceholder, avatarPlaceholder)
            // Falls back to userName when realName is null or blank.
            if (it.realName.isNullOrBlank()) {
                binding.tvUserName.text = userInfo.userName
            }else {
                binding.tvUserName.text = userInfo.realName
            }
        }

        binding.tvVelroNoHistory.click {
            AppRouter.openTargetHistory(context)
        }

        // Resets to an empty column so the loading animation is shown alone until showTarget
        // supplies data.
        items.clear()
        binding.layoutBasicInfoContainer.removeAllViews()
        
        // 显示加载动画
        showLoading()
    }

    /**
     * Adds one row at the end of the container no matter what index is. index only decides
     * spacing: with three items, indices 0 and 1 get 4dp of bottom padding and the last gets none.
     * The call suspends until the whole sentence is typed out, so calling it for each index in
     * turn reveals the sentences one after another. It touches views, so it must run on the main
     * thread.
     */
    suspend fun addItemView(index: Int, item: SpannableString) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_weight_target_vip_basic_info_child, binding.layoutBasicInfoContainer, false)
        val itemDotView = itemView.findViewById<View>(R.id.dot_basic_info_child)
        val itemTextView = itemView.findViewById<TextView>(R.id.tv_basic_info_child)
        // 初始化 View 属性（在 animate 之前）
        itemView.alpha = 0f               // 初始透明（必须在 animate() 前设置！）
        itemDotView.visibility = View.INVISIBLE
        itemTextView.text = ""
        if (index in 0 until items.size - 1) {
            itemView.setPadding(0, 0, 0, DensityUtil.dp2px(4f))
        }
        binding.layoutBasicInfoContainer.addView(itemView)
        // The 300 ms fade runs on its own, and typing starts at once, so the two overlap.
        itemView.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
        itemDotView.visibility = View.VISIBLE
        animateText(itemTextView, item)
    }

    /**
     * For each prefix length i from 1 up to the full length, builds a new string of the first i
     * characters and copies the spans that fall in that range. Highlights therefore appear as soon
     * as their characters do. At 50 ms per character, a 40-character sentence takes about 2 s. An
     * empty string leaves the text empty. If the coroutine is cancelled, the partial text stays.
     */
    private suspend fun animateText(tv: TextView, full: SpannableString) {
        // 一个一个字显示
        for (i in 1..full.length) {
            val sub = SpannableString(full.subSequence(0, i))
            TextUtils.copySpansFrom(full, 0, i, null, sub, 0)
            tv.text = sub
            delay(50)
        }
    }

    /**
     * Does nothing for a start of -1, which is what indexOf returns for a missing value, or for a
     * length of zero or less. The color is always applied; the 16sp size and bold typeface are
     * added only on API 28 and above.
     */
    fun highlightSpan(spannableString: SpannableString, start: Int, length: Int) {
        if (start < 0 || length <= 0) return
        spannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getAppColor(R.color.color_F1C077)),
            start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(
                AbsoluteSizeSpan(
                    DensityUtils.sp2px(AppContextHolder.getContext(), 16f)
                ),
                start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                TypefaceSpanFactory.create(
                    FontCache.getBoldTypeface(
                        AppContextHolder.getContext()
                    )
                ),
                start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Converts a stored weight into the user's current unit. The BigDecimal's toString is both the
     * displayed text and the text later searched for inside the sentences.
     */
    fun toDisplayWeight(weight: Float): BigDecimal {
        return NumberUtils.weightToBigDecimal(unit, weight, kgUnitSupportDouble)
    }

    @SuppressLint("SetTextI18n")
    internal fun showTarget(target: NewTargetBean?) {
        // With a null target the loading animation keeps running and nothing changes.
        if (target == null)  return

        // 隐藏加载视图并停止所有动画
        binding.pagLoading.stop()
        binding.pagLoading.visibility = View.GONE
        
        // 清除之前的视图和动画
        items.clear()
        binding.layoutBasicInfoContainer.removeAllViews()

        //第一句
        val unitName = UserManager.getInstance().getUnitName()
        val startWeight = toDisplayWeight(target.startWeight)
        val startWeightFloat = startWeight.toFloat()
        val startWeightStr = startWeight.toString()
        val planEndWeight = toDisplayWeight(target.planEndWeight)
        val planEndWeightFloat = planEndWeight.toFloat()
        val planEndWeightStr = planEndWeight.toString()
        val minWeight = toDisplayWeight(target.minWeight)
        val minWeightFloat = minWeight.toFloat()
        val minWeightStr = minWeight.toString()
        val maxWeight = toDisplayWeight(target.maxWeight)
        val maxWeightFloat = maxWeight.toFloat()
        val maxWeightStr = maxWeight.toString()
        //第二句
        val isFatData = (target.fat ?: 0f) > 0f
        val fatStr = if (isFatData) "${target.fat}" else "--"
        val isMuscleData = (target.muscle ?: 0f) > 0f
        val muscleStr = if (isMuscleData) NumberUtils.formatFloatHalfUp(target.muscle.toFloat(), 1) else "--"
        val bmiStr = if (target.bmi > 0) "${target.bmi}" else "--"
        // BMR is rounded to a whole number, so 1523.6 is shown as "1524".
        val bmrStr = if ((target.bmr ?: 0f) > 0f) "${target.bmr.roundToInt()}" else "--"
        var targetTypeString = ""
        val changeWeightStr: String
        val tagetRangeStr: String
        val changePositive: String
        // Type 2 is a keep target: its range is "min-max" and its change is |min − max|. Otherwise
        // the range is the planned end weight and the change is |start − planEnd|, so a start of
        // 70 and an end of 65 give 5. Type 0 picks the high-change wording, and any other non-2
        // type picks the low-change wording.
        val targetTypeKeepVersion = target.targetType == 2
        if (targetTypeKeepVersion) {
            targetTypeString = ResourceUtils.getString(R.string.weight_target_vip_home_keep_target)
            tagetRangeStr = "$minWeightStr-$maxWeightStr"
            changeWeightStr = NumberUtils.formatWeightValue(unit, abs(minWeightFloat - maxWeightFloat), kgUnitSupportDouble)
            changePositive  = ResourceUtils.getString(R.string.weight_target_vip_home_keep_change)
            binding.tvVelroNoName.text = ResourceUtils.getString(R.string.new_target_detail_keep)+
                    ResourceUtils.getString(R.string.weight_target_vip_home_target_name)
        } else {
            targetTypeString = ResourceUtils.getString(R.string.weight_target_vip_home_normal_target)
            tagetRangeStr = planEndWeightStr
            changeWeightStr = NumberUtils.formatWeightValue(unit, abs(startWeightFloat - planEndWeightFloat), kgUnitSupportDouble)
            changePositive  = ResourceUtils.getString(if (target.targetType == 0) {
                R.string.weight_target_vip_home_high_change
            }else {
                R.string.weight_target_vip_home_low_change
            })
            // Adding one counts both end days, so a daysBetween result of 29 is shown as "30天".
            val planDays = DateUtils2.daysBetween(target.planEndDate, target.planStartDate) + 1
            binding.tvVelroNoName.text = planDays.toString() + "天" +
                    ResourceUtils.getString(R.string.weight_target_vip_home_target_name)
        }

        val firstPart = ResourceUtils.getFormattedString(R.string.weight_target_vip_home_basic_info_1, startWeightStr, unitName, targetTypeString, tagetRangeStr, unitName)
        // The start weight is found by its first occurrence and the range by its last. If both
        // read "65.0", each span still lands on its own number.
        val startWeightIndex = firstPart.indexOf(startWeightStr)
        val planEndWeightIndex = firstPart.lastIndexOf(tagetRangeStr)

        val firstSpannableString = SpannableString(firstPart)
        // Applies the same styling as highlightSpan, written out inline for the start weight and
        // the range.
        firstSpannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getAppColor(R.color.color_F1C077)),
            startWeightIndex, startWeightIndex + startWeightStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            firstSpannableString.setSpan(
                AbsoluteSizeSpan(
                    DensityUtils.sp2px(AppContextHolder.getContext(), 16f)
                ),
                startWeightIndex, startWeightIndex + startWeightStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            firstSpannableString.setSpan(
                TypefaceSpanFactory.create(
                    FontCache.getBoldTypeface(
                        AppContextHolder.getContext()
                    )
                ),
                startWeightIndex, startWeightIndex + startWeightStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        firstSpannableString.setSpan(
            ForegroundColorSpan(ResourceUtils.getAppColor(R.color.color_F1C077)),
            planEndWeightIndex, planEndWeightIndex + tagetRangeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            firstSpannableString.setSpan(
                AbsoluteSizeSpan(
                    DensityUtils.sp2px(AppContextHolder.getContext(), 16f)
                ),
                planEndWeightIndex, planEndWeightIndex + tagetRangeStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            firstSpannableString.setSpan(
                TypefaceSpanFactory.create(
                    FontCache.getBoldTypeface(
                        AppContextHolder.getContext()
                    )
                ),
                planEndWeightIndex, planEndWeightIndex + tagetRangeStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Picks the template by which body values exist: 2_4 for neither fat nor muscle, 2_3 for
        // muscle only, 2_2 for fat only, 2_1 for both. Each branch below passes arguments in the
        // order its template's placeholders expect.
        val secondResId = if (isFatData.not() && isMuscleData.not()) {
            R.string.weight_target_vip_home_basic_info_2_4
        } else if (isFatData.not()) {
            R.string.weight_target_vip_home_basic_info_2_3
        } else if (isMuscleData.not()) {
            R.string.weight_target_vip_home_basic_info_2_2
        } else {
            R.string.weight_target_vip_home_basic_info_2_1
        }

        val secondPart =
            if (isFatData.not() && isMuscleData.not()) {
                ResourceUtils.getFormattedString(secondResId, bmiStr, changePositive, changeWeightStr, unitName, bmrStr)
            } else if (isFatData.not()) {
                ResourceUtils.getFormattedString(secondResId, muscleStr, bmiStr, changePositive, changeWeightStr, unitName, bmrStr)
            } else if (isMuscleData.not()) {
                ResourceUtils.getFormattedString(secondResId, fatStr, bmiStr, changePositive, changeWeightStr, unitName, bmrStr)
            } else {
                ResourceUtils.getFormattedString(secondResId, fatStr, muscleStr, bmiStr, changePositive, changeWeightStr, unitName, bmrStr)
            }

        // Each search starts after the previous match, so equal values, such as fat and BMI both
        // "22.5", are highlighted at separate places. BMR uses lastIndexOf because it fills the
        // final placeholder. Values shown as "--" for fat or muscle get -1, which highlightSpan
        // skips.
        val fatStartIndex = if (isFatData.not()) -1 else
            secondPart.indexOf(fatStr)
        val muscleStartIndex = if (isMuscleData.not()) -1 else
            secondPart.indexOf(muscleStr, if (fatStartIndex >= 0) fatStartIndex + fatStr.length else 0)
        val bmiStartIndex = secondPart.indexOf(bmiStr, max(if (fatStartIndex >= 0) fatStartIndex + fatStr.length else 0, if (muscleStartIndex >= 0) muscleStartIndex + muscleStr.length else 0))
        val changeStartIndex = secondPart.indexOf(changeWeightStr, bmiStartIndex + bmiStr.length)
        val bmrStartIndex = secondPart.lastIndexOf(bmrStr)

        val secondSpannableString = SpannableString(secondPart)
        highlightSpan(secondSpannableString, fatStartIndex, fatStr.length)
        highlightSpan(secondSpannableString, muscleStartIndex, muscleStr.length)
        highlightSpan(secondSpannableString, bmiStartIndex, bmiStr.length)
        highlightSpan(secondSpannableString, changeStartIndex, changeWeightStr.length)
        highlightSpan(secondSpannableString, bmrStartIndex, bmrStr.length)

        // The third sentence has no spans and is shown as plain text.
        val thirdPart = ResourceUtils.getString(R.string.weight_target_vip_home_basic_info_3)

        val thirdSpannableString = SpannableString(thirdPart)

        // 保存当前的 SpannableString 列表
        items.add(firstSpannableString)
        items.add(secondSpannableString)
        items.add(thirdSpannableString)
    }

    /**
     * Reloads the PAG asset on every call. The animation stays visible until showTarget stops and
     * hides it.
     */
    fun showLoading() {
        binding.pagLoading.visibility = View.VISIBLE
        binding.pagLoading.setComposition(PAGFile.Load(context?.assets, "pag/scan/device_connect_state.pag"))
        binding.pagLoading.setRepeatCount(-1)
        binding.pagLoading.play()
    }

    /**
     * Appends one row per item with the full text at once and no fade, without removing rows
     * already in the container. showTarget empties the container beforehand. Padding follows the
     * same rule as addItemView, so the last row has no bottom padding.
     */
    fun refreshItems() {
        items.forEachIndexed { index, spannableString ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.view_weight_target_vip_basic_info_child, binding.layoutBasicInfoContainer, false)
            val itemDotView = itemView.findViewById<View>(R.id.dot_basic_info_child)
            val itemTextView = itemView.findViewById<TextView>(R.id.tv_basic_info_child)
            itemTextView.text =
                spannableString
            if (index in 0 until items.size - 1) {
                itemView.setPadding(0, 0, 0, DensityUtil.dp2px(4f))
            }
            binding.layoutBasicInfoContainer.addView(itemView)
        }
    }
}
