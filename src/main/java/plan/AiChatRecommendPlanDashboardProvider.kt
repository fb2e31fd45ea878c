/*
 * Renders one chat message card that can hold a recommended meal plan, a sport plan, or both. The
 * full bind runs the base provider's binding and bindContent. It then shows or hides each section
 * based on the message's mediaExtra and rebuilds both sections from scratch. Meals become inflated
 * rows, each holding inflated food rows; sport courses become clickable rows or a single rest row.
 * Only the full bind is overridden here, so payload updates do not rebuild these sections in this
 * class.
 */
package plan

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.markdown.AiSessionItemProvider
import chat.adapter.ItemActionListener
import app.ui.ViewUtils
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.click
import app.date.DensityUtils
import app.locator.SportTextUtils
import display.DensityUtil
import app.util7.ResourceUtils

open class AiChatRecommendPlanDashboardProvider(
    private val listener: ItemActionListener,
    private val messageId: Long,
) : AiSessionItemProvider(listener,messageId){

    /**
     * These are lazy, so each label is resolved once per provider instance, on first use rather
     * than at construction.
     */
    private val unitGram by lazy {
        ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g)
    }
    private val unitMilliliter by lazy {
        ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml)
    }
    private val unitCalorie by lazy {
        ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory)
    }
    private val protein by lazy {
        ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.protein)
    }
    private val fat by lazy {
        ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.fat)
    }
    private val carb by lazy {
        ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.carb_short)
    }

    /**
     * This is the default view type for the combined card; the food and sport subclasses override
     * it so they can reuse this layout and binding.
     */
    override val itemViewType: Int
        get() = AiChatSessionMessageType.RECOMMEND_PLAN_SPORT_AND_FOOD.type
    override val layoutId: Int
        get() = R.layout.item_chat_recommend_plan_info_message

    override fun convert(
        helper: BaseViewHolder,
        data: AiSessionUiMessage
    ) {
        super.convert(helper, data)
        bindContent(helper,data)

        // The food section needs a non-null foodsRecommend with at least one foodsInfo entry. The
        // sport section needs only a non-null sportRecommend, because bindSportPlanCourses still
        // shows an empty sportInfo as a rest row.
        val foodNotEmpty = data.mediaExtra?.foodsRecommend != null && !data.mediaExtra?.foodsRecommend?.foodsInfo.isNullOrEmpty()
        val sportNotEmpty = data.mediaExtra?.sportRecommend != null
        helper.setGone(R.id.group_sport_plan_course_info, !sportNotEmpty)
            .setGone(R.id.layout_food_plan_meal_info, !foodNotEmpty)
        // Both binders run even when their section is hidden. Each one clears its container first,
        // so a recycled holder never keeps rows from a previous message.
        bindFoodPlanMeals(helper, data)
        bindSportPlanCourses(helper, data)
    }
    /**
     * Adds one meal row per foodsInfo entry, in list order. A null foodsRecommend or a null
     * foodsInfo leaves the container empty after the clear.
     */
    private fun bindFoodPlanMeals(helper: BaseViewHolder, data: AiSessionUiMessage) {
        val recommendLayout = helper.getViewOrNull<LinearLayout>(R.id.layout_food_plan_meal_info)
        recommendLayout?.removeAllViews()
        val recipeRecommendBean = data.mediaExtra?.foodsRecommend
        if (recipeRecommendBean != null) {
            val recipeType = recipeRecommendBean.recipeType
            val foodsInfo = recipeRecommendBean.foodsInfo
            foodsInfo?.forEach { recipeBean ->
                val mealType = RecipeMealType.getRecipeMealType(recipeBean.mealType)
                // The view is inflated without a parent, so the child XML root's layout params are
                // dropped and addView applies the LinearLayout defaults instead.
                val mealTypeView = LayoutInflater.from(context).inflate(R.layout.item_chat_recommend_food_plan_message_child, null)
                val ivMealType: ImageView = mealTypeView.findViewById(R.id.iv_food_plan_meal_type)
                val tvMealType: TextView = mealTypeView.findViewById(R.id.tv_food_plan_meal_type)
                val tvMealCalorie : TextView = mealTypeView.findViewById(R.id.tv_food_plan_meal_calorie)
                val tvProteinValue : TextView = mealTypeView.findViewById(R.id.tv_protein_value)
                val tvFatValue : TextView = mealTypeView.findViewById(R.id.tv_fat_value)
                val tvCarbValue : TextView = mealTypeView.findViewById(R.id.tv_carb_value)
                tvMealCalorie.applyTypeface(true)
                val foodListLayout = mealTypeView.findViewById<LinearLayout>(R.id.layout_food_plan_meal_food_info)
                ivMealType.setImageResource(mealType.mealLogo)
                tvMealType.text = ResourceUtils.getString(mealType.mealTypeName)
                // Calories are shown with a plain toString, while the macros below go through
                // formatDecimal.
                tvMealCalorie.text = recipeBean.calory.toString() // 卡路里取整
                // Each macro line reads label, space, formatted value, space, gram unit; for
                // example, protein 12.5 gives the protein label, formatDecimal(12.5) and the gram
                // unit text.
                tvProteinValue.text = protein + " " + ViewUtils.formatDecimal(recipeBean.protein) + " " + unitGram
                tvFatValue.text = fat + " " + ViewUtils.formatDecimal(recipeBean.fat) + " " + unitGram
                tvCarbValue.text = carb + " " + ViewUtils.formatDecimal(recipeBean.carb) + " " + unitGram

                recipeBean.foods?.forEach {
                    val foodView = LayoutInflater.from(context).inflate(R.layout.item_chat_punch_food_message_child, null)
                    foodView.findViewById<ImageDraweeView>(R.id.iv_food_img).loadImageResized(it.imgUrl, DensityUtil.dpToPx(50f))
                    foodView.findViewById<TextView>(R.id.tv_food_name).text = it.name
                    foodView.findViewById<View>(R.id.iv_delete_food).isVisible = false

                    //菜谱推荐 类型=自定义饭 ,按份,显示需要
                    val foodUnit : String = HealthCalculationHelper.getUnitText(it.unit)
                    // 显示份量 ,默认显示 "$quantityStr$type"
                    var quantifierQuantityStr = "${ViewUtils.formatDecimal(it.quantifierQuantity)}${it.quantifier}"
                    // recipeType is read once per message, so every food in every meal follows the
                    // same rule. With 3, the amount is quantity followed by the unit text from
                    // HealthCalculationHelper; otherwise it is the formatted quantifierQuantity
                    // followed by quantifier.
                    if (recipeType == 3) {
                        quantifierQuantityStr = "${it.quantity}${foodUnit}"
                    }
                    // The label is total calories, the calorie unit, a slash, then the amount; for
                    // example, foodTotalCalory 120 with recipeType 3 and quantity 200 reads 120,
                    // the calorie unit, then /200 and the unit text.
                    foodView.findViewById<TextView>(R.id.tv_food_calorie).text = "${it.foodTotalCalory}${unitCalorie}" + "/" + quantifierQuantityStr

                    foodListLayout?.addView(foodView)
                }
                recommendLayout?.addView(mealTypeView)
            }
        }
    }

    /**
     * Leaves the sport container empty when sportRecommend is null. It adds one rest row when
     * sportInfo is null or empty, and otherwise one course row per entry, in order.
     */
    private fun bindSportPlanCourses(helper: BaseViewHolder, data: AiSessionUiMessage) {
        val recommendLayout = helper.getViewOrNull<LinearLayout>(R.id.layout_sport_plan_course_info)
        recommendLayout?.removeAllViews()
        val recipeRecommendBean = data.mediaExtra?.sportRecommend
        if (recipeRecommendBean != null) {
            val recommendSportType = recipeRecommendBean.trainplanType
            val sportInfo = recipeRecommendBean.sportInfo
            if (sportInfo.isNullOrEmpty()){
                val restView = LayoutInflater.from(context).inflate(R.layout.item_chat_recommend_sport_plan_rest_child, null)
                recommendLayout?.addView(restView)
            }else {
                recipeRecommendBean.sportInfo?.forEachIndexed { i, recipeSportBean ->
                    val courseView = LayoutInflater.from(context).inflate(R.layout.item_chat_recommend_sport_plan_message_course_child, null)
                    val tvSportPlanItemName: TextView = courseView.findViewById(R.id.tv_sport_plan_item_name)
                    val tvSportPlanItemIntro: TextView = courseView.findViewById(R.id.tv_sport_plan_item_intro)
                    val ivSportPlanItemLogo: ImageDraweeView = courseView.findViewById(R.id.iv_sport_plan_item_logo)
                    // Course images are requested at screen width, while food images use a fixed
                    // 50dp size.
                    ivSportPlanItemLogo.loadImageResized(recipeSportBean.imgUrl, DensityUtils.screenWidth(context))
                    tvSportPlanItemName.text = recipeSportBean.name
                    tvSportPlanItemIntro.text = SportTextUtils.describeRun(context, recipeSportBean.duration, recipeSportBean.level, recipeSportBean.fatBurning)
                    // 课程在列表中的下标与消息在适配器中的位置一起回调
                    courseView.click {
                        // bindingAdapterPosition is read when the click happens, not at bind time.
                        // It therefore follows later moves of the item, and it can be
                        // RecyclerView.NO_POSITION if the holder no longer maps to an adapter
                        // item.
                        listener.onPlanCourseClick(recipeRecommendBean, i, helper.bindingAdapterPosition)
                    }
                    recommendLayout?.addView(courseView)
                }
            }
        }
    }
}
