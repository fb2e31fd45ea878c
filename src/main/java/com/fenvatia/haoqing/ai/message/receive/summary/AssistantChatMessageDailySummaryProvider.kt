/*
 * Renders the daily summary chat message. It shows a one-line summary, either typed out or set at
 * once, and calorie and water bars. It also shows breakfast, lunch and dinner markers, a
 * horizontal exercise list and a weight figure. While the summary types, each progress callback
 * hides all five sections. On completion, calorie, water and weight reappear, and diet and
 * exercise reappear only when their lists have entries, matching the visibility that convert gives
 * them. Tapping an exercise entry posts that entry's prompt on the default EventBus.
 */
package com.fenvatia.haoqing.ai.message.receive.summary

import android.graphics.Typeface
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.ai.view.TyperTextView as TyperText
import logging.Logger
import events.AssistantEvents
import org.greenrobot.eventbus.EventBus
import kotlin.math.min

class AssistantChatMessageDailySummaryProvider : AbstractReceiveProvider() {

    /**
     * Created on first access, which is the first onViewHolderCreated, and then shared by every
     * holder this provider creates.
     */
    private val numTypeface: Typeface by lazy { FontUtils.getNumTypeface(context) }

    /**
     * Runs on each typing step, so the sections stay hidden for the whole animation rather than
     * only at its start.
     */
    override fun onTyperChange(progress: Int) {
        super.onTyperChange(progress)
        holder?.setGone(R.id.cl_daily_summary_calorie, true)
            ?.setGone(R.id.cl_daily_summary_drink, true)
            ?.setGone(R.id.cl_daily_summary_diet, true)
            ?.setGone(R.id.cl_daily_summary_sport, true)
            ?.setGone(R.id.cl_daily_summary_weight, true)
    }

    /**
     * Calorie, water and weight are shown without a data check, while diet and exercise depend on
     * the bean below.
     */
    override fun onTyperComplete() {
        super.onTyperComplete()
        holder?.setGone(R.id.cl_daily_summary_calorie, false)
            ?.setGone(R.id.cl_daily_summary_drink, false)
            ?.setGone(R.id.cl_daily_summary_weight, false)

        messageBean?.let {
            // Because let is inline, this return leaves onTyperComplete itself. When there is no
            // summary bean, diet and exercise stay hidden from the last typing step.
            val dayPlan = it.dailySummaryBean ?: return
            // The Elvis branch covers a null recipe object and hides the diet card. An empty or
            // null recipe list hides it through the let branch instead.
            dayPlan.recipeObj?.let { obj ->
                holder?.setGone(R.id.cl_daily_summary_diet, obj.recipes.isNullOrEmpty())
            } ?: holder?.setGone(R.id.cl_daily_summary_diet, true)
            dayPlan.sportObj?.let { obj ->
                holder?.setGone(R.id.cl_daily_summary_sport, obj.sports.isNullOrEmpty())
            } ?: holder?.setGone(R.id.cl_daily_summary_sport, true)
        }
    }


    override val itemViewType: Int
        get() = AssistantMessageStyle.DAILY_SUMMARY.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_summary

    /**
     * 渲染UI
     *
     * @param holder
     * @param viewType
     */
    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        // Set once per holder; the views keep the number font when the holder is recycled.
        holder.getView<TextView>(R.id.tv_daily_summary_calorie_current_value)
            .setTypeface(numTypeface)
        holder.getView<TextView>(R.id.tv_daily_summary_drink_current_value)
            .setTypeface(numTypeface)
        holder.getView<TextView>(R.id.tv_daily_summary_weight)
            .setTypeface(numTypeface)
    }

    /**
     * 渲染UI
     *
     * @param helper
     * @param item
     */
    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        // --------------- 渲染逻辑 ---------------
        // 一句话总结
        val summaryTyperTextView: TyperText = helper.getView(R.id.tv_assistant_chat_normal_text)
        // The old text is cleared first so that a recycled view does not briefly show the previous
        // message before typing starts.
        if (item.needTyperAnim) {
            summaryTyperTextView.setText("")
            summaryTyperTextView.setTextContent(item.content)
            summaryTyperTextView.start()
            Logger.d("刷新 全部 》》》》》》每日计划样式 逐字输出")
        } else {
            summaryTyperTextView.setText(item.content)
            Logger.d("刷新 全部 》》》》》》每日计划样式 普通输出")
        }

        // 运动
        val sportChildAdapter = AssistantChatDailySummarySportAdapter()
        val sportRecyclerView = helper.getView<RecyclerView>(R.id.rv_daily_summary_sport)
        // 横向排列
        sportRecyclerView.layoutManager =
            LinearLayoutManager(sportRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        sportRecyclerView.adapter = sportChildAdapter
        sportChildAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 获取点击项
                val clickedItem = sportChildAdapter.data.getOrNull(position) ?: return
                // 发送prompt
                EventBus.getDefault()
                    .post(AssistantEvents.SendAssistantChatPromptEvent(clickedItem.userPrompt, null, false))
            }
        })

        val cDiet = helper.getView<View>(R.id.cl_daily_summary_diet)
        val cSport = helper.getView<View>(R.id.cl_daily_summary_sport)
        val dietMorning = helper.getView<TextView>(R.id.tv_daily_summary_diet_morning)
        val dietNoon = helper.getView<TextView>(R.id.tv_daily_summary_diet_noon)
        val dietNight = helper.getView<TextView>(R.id.tv_daily_summary_diet_night)
        // The three meal markers are reset on every bind, so only meal types present in this
        // message's recipes become visible.
        dietMorning.visibility = View.GONE
        dietNoon.visibility = View.GONE
        dietNight.visibility = View.GONE
        item.dailySummaryBean?.let {
            // 热量
            it.heat?.let { heat ->
                helper.setText(R.id.tv_daily_summary_calorie_current_value, heat.numerator.toString())
                    .setText(R.id.tv_daily_summary_calorie_target_value, "/" + heat.denominator + "kcal")
                // The text shows the raw values, but the bar is clamped. For example, 2500 of 2000
                // gives max 2000 and progress 2000, so the bar is full. A numerator of -5 draws 0,
                // and a target of 0 falls back to max 100.
                val heatProgress =
                    helper.getView<ProgressBar>(R.id.pb_daily_summary_calorie_progress)
                var numerator = heat.numerator
                if (numerator < 0) {
                    numerator = 0
                }

                var denominator = heat.denominator
                if (denominator <= 0) {
                    denominator = 100
                }

                // Max is set before progress so that min(numerator, denominator) never exceeds the
                // bar's range.
                heatProgress.max = denominator
                val progress = min(numerator, denominator)
                heatProgress.progress = progress
                Logger.d("每日计划 热量 " + heatProgress.progress + "  max " + heatProgress.max)
            }

            // 喝水
            it.drink?.let { drink ->
                helper.setText(R.id.tv_daily_summary_drink_current_value, drink.numerator.toString())
                    .setText(R.id.tv_daily_summary_drink_target_value, "/" + drink.denominator + "ml")
                // The water bar uses the same clamping as calories. For example, 300 of 0 ml
                // becomes max 100 and progress 100, while the label still reads 300/0ml.
                val drinkProgress =
                    helper.getView<ProgressBar>(R.id.pb_daily_summary_drink_progress)
                var numerator = drink.numerator
                if (numerator < 0) {
                    numerator = 0
                }

                var denominator = drink.denominator
                if (denominator <= 0) {
                    denominator = 100
                }

                drinkProgress.max = denominator
                val progress = min(numerator, denominator)
                drinkProgress.progress = progress
                Logger.d("每日计划 喝水 " + drinkProgress.progress + "  max " + drinkProgress.max)
            }

            // 饮食
            it.recipeObj?.let { obj ->
                val recipes = obj.recipes
                // A null or empty recipe list hides the whole diet card, even though the markers
                // were already reset above.
                if (recipes.isNullOrEmpty()) {
                    cDiet.visibility = View.GONE
                } else {
                    cDiet.visibility = View.VISIBLE
                    for (s in recipes) {
                        // Only meal types 6, 7 and 8 map to a marker, and any other value is
                        // skipped. If a type repeats, the last entry's punched flag decides the
                        // selected state.
                        when (s.mealType) {
                            6 -> {
                                // 早餐
                                dietMorning.visibility = View.VISIBLE
                                // punched equal to 1 marks the meal as selected, and any other
                                // value clears a selected state left over from an earlier bind.
                                dietMorning.isSelected = s.punched == 1
                            }

                            7 -> {
                                // 午餐
                                dietNoon.visibility = View.VISIBLE
                                dietNoon.isSelected = s.punched == 1
                            }

                            8 -> {
                                // 晚餐
                                dietNight.visibility = View.VISIBLE
                                dietNight.isSelected = s.punched == 1
                            }
                        }
                    }
                }
            } ?: run { cDiet.visibility = View.GONE }

            // 运动
            it.sportObj?.let { obj ->
                val sports = obj.sports
                // The child adapter only receives data when the list has entries; otherwise the
                // card is hidden and the new adapter stays empty.
                if (sports.isNullOrEmpty()) {
                    cSport.visibility = View.GONE
                } else {
                    cSport.visibility = View.VISIBLE
                    sportChildAdapter.setList(sports)
                }
            } ?: run { cSport.visibility = View.GONE }

            // 体重
            it.weight?.let { weight ->
                helper.setText(
                    R.id.tv_daily_summary_weight,
                    weight.numerator.toString() + "/" + weight.denominator
                )
            }
        }
    }
}
