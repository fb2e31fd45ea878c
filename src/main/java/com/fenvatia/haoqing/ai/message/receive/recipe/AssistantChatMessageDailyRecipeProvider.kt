/*
 * Binds the daily-recipe message style in the assistant chat list. It shows the message text and,
 * below it, a list built in code of meal headers, each followed by its food rows. A full bind
 * rebuilds the whole list. A partial bind, given a payload of key, msgId, food id and status, only
 * toggles the selected state of matching rows. Tapping an unpunched food posts a punch event, and
 * tapping a punched one shows a toast. A long press posts an item-long-click event. The typer
 * callbacks hide the list while text is typed out and show it once typing completes.
 */
package com.fenvatia.haoqing.ai.message.receive.recipe

import logging.Logger
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.view.TyperTextView
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import events.AssistantEvents
import org.greenrobot.eventbus.EventBus

class AssistantChatMessageDailyRecipeProvider : AbstractReceiveProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.DAILY_RECIPE.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_recipe

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        val tvTitle: TyperTextView = helper.getView(R.id.tv_assistant_chat_normal_text)
        // In animated mode the text is cleared and typed out by TyperTextView. The recipe list
        // stays hidden until onTyperComplete makes it visible.
        if (item.needTyperAnim) {
            tvTitle.text = ""
            tvTitle.setTextContent(item.content)
            tvTitle.start()
            Logger.d("刷新 全部 》》》》》》全天食谱样式 逐字输出")
        }else{
            tvTitle.text = item.content
            Logger.d("刷新 全部 》》》》》》全天食谱样式 普通输出")
        }

        val llRecipe = helper.getView<LinearLayout>(R.id.ll_daily_recipe)
        // Holders are recycled, so the old rows are removed first. Without this, rows from an
        // earlier item would pile up.
        llRecipe.removeAllViews()
        llRecipe.visibility = if(item.needTyperAnim) View.GONE else View.VISIBLE

        item.recipeList?.forEach { mealBean ->
            // 创建餐次标题
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_assistant_chat_daily_recipe_child_title, null)
            val tvMealName = itemView.findViewById<TextView>(R.id.tv_meal_name)
            // Meal type codes 6, 7 and 8 map to breakfast, lunch and dinner. Any other code gives
            // a blank header.
            tvMealName.text = when (mealBean.mealType) {
                6 -> ResourceUtils.getString(R.string.health_punch_breakfast)
                7 -> ResourceUtils.getString(R.string.health_punch_lunch)
                8 -> ResourceUtils.getString(R.string.health_punch_dinner)
                else -> ""
            }
            llRecipe.addView(itemView)

            // 创建餐次子项，并填充数据
            mealBean.foods?.forEach { food ->
                val childItemView =
                    LayoutInflater.from(context).inflate(R.layout.item_assistant_chat_daily_recipe_child_content, null)
                val ivFoodImg = childItemView.findViewById<ImageDraweeView>(R.id.iv_food_logo)
                val ivSelect = childItemView.findViewById<ImageView>(R.id.iv_food_select)
                val tvName = childItemView.findViewById<TextView>(R.id.tv_food_name)
                val childItemContainer = childItemView.findViewById<ConstraintLayout>(R.id.cl_recipe_child_food)
                tvName.text = food.name
                val tvNum = childItemView.findViewById<TextView>(R.id.tv_food_num)
                // Count and measure word are joined with no separator, and weight is shown as the
                // prefix string, then quantity, then unit.
                tvNum.text = "${food.quantifierQuantityStr}${food.quantifier}"
                val tvWeight = childItemView.findViewById<TextView>(R.id.tv_food_weight)
                tvWeight.text = "${ResourceUtils.getString(R.string.assistant_chat_food_weight_about)}${food.quantity}${food.unit}"
                val tvCalories = childItemView.findViewById<TextView>(R.id.tv_food_calorie)
                tvCalories.text = "${food.calory}"
                val tvUnit = childItemView.findViewById<TextView>(R.id.tv_food_calorie_unit)
                ivFoodImg.loadImageResized(food.imgUrl,DensityUtils.dpToPx(46f))
                // Only isPunchcard == 1 counts as punched. That flag sets the selected state of
                // both the check icon and the row container.
                val isSync = (food.isPunchcard==1)
                Logger.d("====isSync=="+isSync+"==="+food)
                ivSelect.setSelected(isSync)
                childItemContainer.setSelected(isSync)

                // 单品打卡
                childItemView.click {
                    // Only unpunched foods post a punch event. The position is read at click time
                    // through bindingAdapterPosition, so it follows moves in the list.
                    if(food.isPunchcard !=1){
                        EventBus.getDefault().post(AssistantEvents.PunchMealRecipeEvent(helper.bindingAdapterPosition,food.foodId,item.msgId,mealBean.mealType))
                    }else{
                        ToastUtils.showToastWithIcon(ResourceUtils.getString(R.string.assistant_chat_punch_diet_cancel),false,true,0,ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null))
                    }
                }
                childItemView.setOnLongClickListener {
                    onFoodLongPress(helper, item,it)
                }
                // The tag is meal type and food id joined as text; for example, mealType 7 and
                // foodId "12" give "712".
                childItemView.setTag(R.id.ai_assistant_recipe_food,"${mealBean.mealType}${food.foodId}")
                llRecipe.addView(childItemView)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)

        Logger.d("刷新局部 》》》》》 饮食打卡 全天" + payloads)
        // An empty payload list changes nothing beyond what the superclass does.
        if (payloads.isEmpty()) return
        if(payloads.size>=4){
            // 刷新局部 》》》》》打卡状态修改
            val key = payloads[0] as? String ?: return
            val msgId = payloads[1] as? Int ?: return
            val foodUuid= payloads[2] as? String ?: return
            val isSync = payloads[3] as? Boolean ?: return
            if (key == "message_payloads_recipe") {
                Logger.d("刷新局部 》》》》》 饮食打卡 全天")
                val llRecipe = helper.getView<LinearLayout>(R.id.ll_daily_recipe)
                llRecipe.run {
                    val count = childCount
                    // Every child is scanned, headers included. Each child whose tag, read with
                    // msgId as the tag key, equals foodUuid gets both its icon and its background
                    // set to isSync.
                    for (i in 0 until count){
                        val childView = llRecipe.getChildAt(i) ?: continue
                        val tempFoodUuid = childView.getTag(msgId)
                        if(tempFoodUuid == foodUuid){
                            // 更新打卡状态
                            val selectStatus = childView.findViewById<ImageView>(R.id.iv_food_select)
                            selectStatus.setSelected(isSync)
                            val selectBg = childView.findViewById<View>(R.id.cl_recipe_child_food)
                            selectBg.setSelected(isSync)
                        }
                    }
                }
            }

        }
    }

    // 长按食物
    private fun onFoodLongPress(helper: BaseViewHolder, item: ChatMessageUIBean, view:View): Boolean{
        EventBus.getDefault().post(AssistantEvents.ItemLongClickEvent(helper.bindingAdapterPosition,item))
        // Returning true consumes the long press, so the row's click handler does not also fire.
        return true
    }

   override fun onTyperChange(charNum:Int) {
        super.onTyperChange(charNum)

        // On each typed character the recipe list is hidden through the holder kept by the
        // superclass. Nothing happens if that holder is null.
        holder?.let {
            it.setGone(R.id.ll_daily_recipe,true)
        }
    }

    override fun onTyperComplete() {
        super.onTyperComplete()

        // When typing finishes the recipe list is shown again, undoing the hiding done in convert
        // and onTyperChange.
        holder?.let {
            it.setGone(R.id.ll_daily_recipe,false)
        }
    }
}
