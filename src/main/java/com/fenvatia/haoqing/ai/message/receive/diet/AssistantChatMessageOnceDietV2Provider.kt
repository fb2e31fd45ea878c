/*
 * Binds a diet-punch chat card with four parts: a progress view of today's calories against the
 * recommended amount, a styled list of this punch's foods with a colored dot per health light, a
 * feedback area, and a tips list. onViewHolderCreated sets up bold text and the tips RecyclerView
 * once for each holder. convert first sets the list and feedback views to hidden and the burn text
 * to "0", then overwrites them from punchFoods, so a recycled holder does not show the previous
 * message. When punchFoods is null, only the progress view is cleared.
 */
package com.fenvatia.haoqing.ai.message.receive.diet

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantChatMessageTipsAdapter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.ui.view.ProgressView
import com.fenvatia.haoqing.ui.view.CircleSpan
import com.fenvatia.haoqing.ui.view.ColorSpan
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import com.fenvatia.utils.common.DensityUtils

/**
 *  用于 每次饮食的打卡情况
 */
class AssistantChatMessageOnceDietV2Provider : AbstractReceiveProvider() {

    /**
     * The colors and the unit string are resolved on first use and then reused on every bind.
     * normalCalorieColor and overCalorieColor tint the progress view, and the four light colors
     * tint the food dots.
     */
    private val normalCalorieColor by lazy {
        ResourceUtils.getColor(R.color.white20)
    }
    private val overCalorieColor by lazy {
        ResourceUtils.getColor(R.color.color_E58784_80)
    }
    private val calorieUnit by lazy {
        ResourceUtils.getString(R.string.unit_calory)
    }
    private val greenLightColor by lazy {
        ResourceUtils.getColor(R.color.color_assistant_food_green_light)
    }
    private val yellowLightColor by lazy {
        ResourceUtils.getColor(R.color.color_assistant_food_yellow_light)
    }
    private val redLightColor by lazy {
        ResourceUtils.getColor(R.color.color_assistant_food_red_light)
    }
    private val normalLightColor by lazy {
        ResourceUtils.getColor(R.color.white20)
    }

    override val itemViewType: Int
        get() = AssistantMessageStyle.DIET_PUNCH_INFO.styleType
    override val layoutId: Int
        get() = R.layout.item_assistant_chat_once_diet_v2

    /**
     * The layout manager and the divider are set up here, once per holder, because doing it in
     * convert would add another divider decoration on each rebind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<TextView>(R.id.tv_assistant_chat_once_diet_burn)?.applyBoldTypeface(true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_assistant_chat_once_diet_burn_add)?.applyBoldTypeface(true)
        viewHolder.getViewOrNull<RecyclerView>(R.id.rv_chat_once_diet_punch_tips)?.apply {
            layoutManager = LinearLayoutManager(this@AssistantChatMessageOnceDietV2Provider.context)
            addItemDecoration(
                    ListDividerItemDecoration(
                        this@AssistantChatMessageOnceDietV2Provider.context,
                        dividerColorRes = R.color.transparent,
                        dividerDp = 2f,
                    )
                )
        }

    }

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        // The tips group is hidden when there are no tips. The food list and the feedback frame
        // start hidden and are shown again below only when punchFoods has content for them.
        val dietBurnProgressView = helper.getView<ProgressView>(R.id.diet_burn_progress_view)

        //饮食的提示
        helper
            .setGone(
                R.id.group_once_diet_punch_tips,
                item.tipsList.isNullOrEmpty()
            )
            .setGone(R.id.tv_diet_punch_list, true)
            .setGone(R.id.fl_assistant_chat_once_diet_feedback, true)
            .setText(R.id.tv_assistant_chat_once_diet_burn, "0")


        // The whole block runs only when punchFoods is non-null. Otherwise the elvis branch at the
        // end resets the progress view.
        item.punchFoods?.apply {
            // The over color is used only when today's total is strictly greater than the
            // recommended amount. For example, 1800 against 1800 keeps the normal color, and 1850
            // against 1800 turns it to the over color.
            val recCalory = this.recommendCalory
            val color =
                if (this.todayFoodCalory - recCalory > 0) overCalorieColor else normalCalorieColor
            dietBurnProgressView
                .setMaxValue(recCalory.toLong())
                .setProgressValue(this.todayFoodCalory.toLong())
                .setValueText(this.todayFoodCalory.toString())
                .setPressedColor(color)
                .refresh()

            val dietBuilder = SpannableStringBuilder()

            // The meal title is added only when the list is non-empty. A null foods list adds
            // nothing, so the text view is hidden by the blank check below.
            this.foods?.apply {
                if (isNotEmpty()) {
                    //饮食Title：
                    dietBuilder.append(HealthCalculationHelper.getPunchTypeName(punchType))
                        .append("：")
                }
                forEach {
                    val food = it.food
                    // Entries with a null food are skipped entirely and add no text.
                    if (food != null) {
                        // 每次都要新的 SpannableStringBuilder 对象
                        val dotSpannableBuilder = SpannableStringBuilder("●").apply {
                            // A healthLight of 1, 2 or 3 maps to green, yellow or red. Any other
                            // value gets the neutral color.
                            val lightColor = when (food.healthLight) {
                                1 -> {
                                    greenLightColor
                                }
                                2 -> {
                                    yellowLightColor
                                }
                                3 -> {
                                    redLightColor
                                }
                                else -> {
                                    normalLightColor
                                }
                            }
                            // Both spans cover the single "●" character (range 0 to 1), so only
                            // the dot is recolored and drawn as a 6dp circle.
                            this.setSpan(ColorSpan(lightColor), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            this.setSpan(CircleSpan(DensityUtils.dpToPx(context, 6f)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        // Each food adds "● name, quantity, space, calories, unit", then two
                        // spaces. trim removes the spaces after the last food.
                        dietBuilder.append(dotSpannableBuilder)
                            .append(" ")
                            .append(food.name)
                            .append(it.toFoodAddNumStr())
                            .append(" ")
                            .append(it.calory.toString())
                            .append(calorieUnit)
                            .append("  ")
                    }
                }
            }
            // The burn text shows this punch's calories, while the progress view above shows
            // today's total. The feedback frame is shown only when commentPrompt has non-blank
            // text.
            helper.setText(R.id.tv_assistant_chat_once_diet_burn, this.punchFoodCalory.toString())
                .setText(R.id.tv_diet_punch_list, dietBuilder.trim())
                .setGone(R.id.fl_assistant_chat_once_diet_feedback, this.commentPrompt.isNullOrBlank()) // 设置隐藏
                .setGone(R.id.tv_diet_punch_list,dietBuilder.isBlank()) // 设置隐藏

            //饮食提示
            AssistantChatMessageTipsAdapter().apply {
                // A new tips adapter is created and attached on every bind, replacing the holder's
                // previous one before the tips list is set.
                helper.getViewOrNull<RecyclerView>(R.id.rv_chat_once_diet_punch_tips)
                    ?.adapter = this
                this.setList(item.tipsList)
            }
        } ?: let {
            // When there are no punch foods, the progress and its text are cleared. The other
            // views keep the defaults set at the top: the list and feedback are hidden and the
            // burn text is "0".
            dietBurnProgressView.setProgressValue(0).setValueText("").refresh()
        }
    }

}
