/*
 * Shows an assistant chat message as typed-out text followed by a list of food rows, one per food
 * across every meal in the message's recipe list. A full bind rebuilds all rows. A partial bind
 * with a recipe payload only toggles the punched state of the matching rows. The food list stays
 * hidden while the typing animation runs and appears when it completes. Taps on unpunched foods
 * and long presses are posted on EventBus instead of being handled here.
 */
package com.fenvatia.haoqing.ai.message.receive.recipe

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.view.TyperTextView
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

import logging.Logger
import events.AssistantEvents

import org.greenrobot.eventbus.EventBus

/**
 * 单餐推荐
 */
class AssistantChatMessageMealRecipeProvider : AbstractReceiveProvider() {

    override fun onTyperChange(position: Int) {
        super.onTyperChange(position)
        // Hides the food list while characters are still being typed, so it cannot appear before
        // the text finishes.
        holder?.setGone(R.id.ll_daily_recipe, true)
    }

    override fun onTyperComplete() {
        super.onTyperComplete()
        // Shows the food list once typing ends, undoing the hide done in onTyperChange and in
        // convert.
        holder?.setGone(R.id.ll_daily_recipe, false)
    }

    override val itemViewType: Int
        get() = AssistantMessageStyle.MEAL_RECIPE.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_recipe

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        val tvAssistantChat = helper.getView<TyperTextView>(R.id.tv_assistant_chat_normal_text)
        item.let {
            // With animation, the view is cleared first so typing starts from empty. Otherwise the
            // full content is set at once.
            if (it.needTyperAnim) {//打字展示动画
                tvAssistantChat.text = ""
                tvAssistantChat.setTextContent(it.content)
                tvAssistantChat.start()
                Logger.d("刷新 全部 》》》》》》单餐食谱样式 逐字输出")
            } else {
                tvAssistantChat.text = it.content
                Logger.d("刷新 全部 》》》》》》单餐食谱样式 普通输出")
            }
        }


        //餐次摄入打卡
        val llDailyRecipe = helper.getView<LinearLayout>(R.id.ll_daily_recipe)
        // The holder is reused across messages, so old rows are dropped before new ones are added;
        // without this, rows from an earlier bind would pile up.
        llDailyRecipe.removeAllViews()
        // Starts hidden when the text will be typed out; onTyperComplete later makes it visible.
        llDailyRecipe.isVisible = !item.needTyperAnim
        item.recipeList?.let { dailyRecipeList ->
            //餐次List
            dailyRecipeList.forEach { chatMessageMediaRecipeBean ->
                chatMessageMediaRecipeBean.foods?.let { foodList ->
                    foodList.forEach { foodData ->

                        val root = LayoutInflater.from(context).inflate(
                            R.layout.item_assistant_chat_daily_recipe_child_content,
                            null
                        )
                        val ivFoodLogo = root.findViewById<ImageDraweeView>(R.id.iv_food_logo)
                        val ivFoodSelect = root.findViewById<ImageView>(R.id.iv_food_select)
                        val tvFoodName = root.findViewById<TextView>(R.id.tv_food_name)
                        val tvFoodNum = root.findViewById<TextView>(R.id.tv_food_num)
                        val tvFoodWeight = root.findViewById<TextView>(R.id.tv_food_weight)
                        val tvFoodCalorie = root.findViewById<TextView>(R.id.tv_food_calorie)
                        val tvFoodCalorieUnit = root.findViewById<TextView>(R.id.tv_food_calorie_unit)
                        val clRecipeChildFood = root.findViewById<ConstraintLayout>(R.id.cl_recipe_child_food)

                        tvFoodName.text = foodData.name
                        // The leading empty string makes this string concatenation, e.g. "1.5" and
                        // "bowl" give "1.5bowl".
                        tvFoodNum.text = "" + foodData.quantifierQuantityStr + foodData.quantifier
                        // Joins the localized prefix with quantity and unit, with no separators
                        // added here.
                        tvFoodWeight.text = "" + ResourceUtils.getString(R.string.assistant_chat_food_weight_about) + foodData.quantity + foodData.unit
                        tvFoodCalorie.text = "${ foodData.calory }"
                        ivFoodLogo.loadImageResized(foodData.imgUrl, DensityUtils.dpToPx(46f))

                        //是否打卡
                        val isPunchcard = foodData.isPunchcard == 1
                        Logger.d("====isSync==$isPunchcard===$foodData")
                        ivFoodSelect.isSelected = isPunchcard
                        // Both the check icon and the row container carry the selected state, so
                        // the partial refresh in the payload convert must update the same two
                        // views.
                        clRecipeChildFood.isSelected = isPunchcard


                        root.click {
                            // Unpunched foods post a punch request carrying the adapter position,
                            // food id, message id and meal type. Already punched foods only show a
                            // toast, and no event is sent.
                            if (foodData.isPunchcard != 1) {
                                EventBus.getDefault().post(
                                    AssistantEvents.PunchMealRecipeEvent(helper.bindingAdapterPosition, foodData.foodId, item.msgId, chatMessageMediaRecipeBean.mealType)
                                )
                            } else {
                                ToastUtils.showToastWithIcon(
                                    ResourceUtils.getString(R.string.assistant_chat_punch_diet_cancel),
                                    false,
                                    true,
                                    0,
                                    ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
                                )
                            }
                        }
                        // Returning the handler's true result consumes the long press.
                        root.setOnLongClickListener {
                            handleItemLongPress(helper, item, it)
                        }
                        // The tag joins meal type and food id with no separator, e.g. meal type 2
                        // and food id 105 give "2105". The payload convert compares this kind of
                        // value to find a row.
                        root.setTag(R.id.ai_assistant_recipe_food, "${chatMessageMediaRecipeBean.mealType}${foodData.foodId}" )
                        llDailyRecipe.addView(root)
                    }
                }
            }
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ChatMessageUIBean,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        Logger.d("刷新局部 》》》》》 饮食打卡 单餐${payloads}")
        // The expected payload is [tag String, tag key Int, food code String, punched Boolean]. If
        // any entry has another type, the method returns without changing anything.
        if (payloads.isNotEmpty() && payloads.size >= 4) {
            val tag = payloads[0] as? String ?: return
            val id = payloads[1] as? Int ?: return
            val foodCode = payloads[2] as? String ?: return
            val isPunchCard = payloads[3] as? Boolean ?: return

            if (tag == "message_payloads_recipe") {
                Logger.d("刷新局部 》》》》》 饮食打卡 单餐")
                val rootLayout = helper.getView<LinearLayout>(R.id.ll_daily_recipe)
                // Scans every row and reads each row's tag under the key from payloads[1]. Every
                // row whose tag equals the food code gets its selected state set, without
                // rebuilding the list.
                for(i in 0 until rootLayout.childCount) {
                    val child = rootLayout.getChildAt(i)
                    if (child !=null && child.getTag(id) == foodCode) {
                        child.findViewById<ImageView>(R.id.iv_food_select).isSelected = isPunchCard
                        child.findViewById<ConstraintLayout>(R.id.cl_recipe_child_food).isSelected = isPunchCard
                    }
                }
            }
        }
    }

    /**
     * Posts the item and its current adapter position for others to handle. It returns true so the
     * long press is treated as consumed.
     */
    private fun handleItemLongPress(
        helper: BaseViewHolder,
        item: ChatMessageUIBean,
        it: View
    ): Boolean {
        EventBus.getDefault().post(
            AssistantEvents.ItemLongClickEvent(helper.bindingAdapterPosition, item)
        )
        return true
    }
}
