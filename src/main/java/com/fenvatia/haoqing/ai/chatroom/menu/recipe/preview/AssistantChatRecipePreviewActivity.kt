/*
 * Shows the recipe plan explanation screen. In onCreate it observes the view model's recommended
 * calorie value and loading flag, asks the view model to fetch the calorie value, and then styles
 * the static texts. Each calorie value picks one of three tables of gram ranges, which
 * buildMealSpan turns into breakfast, lunch and dinner lines with the ranges colored.
 * highlightIngredientKeywords bolds fixed keywords inside the ingredient texts already set in the
 * layout, and bindOtherMealTexts colors the drink and exercise values inserted into two format
 * strings.
 */
package com.fenvatia.haoqing.ai.chatroom.menu.recipe.preview

import android.content.Context
import android.content.Intent
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.databinding.ActivityAssistantChatRecipePreviewBinding
import app.util7.ResourceUtils
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.utils.common.StatusBarUtil

/**
 * 食谱方案说明页面
 */
class AssistantChatRecipePreviewActivity : BaseMvvmViewBindingActivity<AssistantRecipeViewPreviewModel, ActivityAssistantChatRecipePreviewBinding>() {

    companion object {
        /**
         * Launches the screen with no extras; everything it shows comes from its view model,
         * string resources and layout.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AssistantChatRecipePreviewActivity::class.java))
        }
    }

    /**
     * 加粗显示食材提示关键字
     */
    private fun highlightIngredientKeywords(text: String): SpannableStringBuilder {
        val keywordRecommend = ResourceUtils.getString(R.string.assistant_recipe_preview_ingredient_recommend)
        val keywordAlternative = ResourceUtils.getString(R.string.assistant_recipe_preview_ingredient_alternative)
        val keywordNotAllow = ResourceUtils.getString(R.string.assistant_recipe_preview_ingredient_not_allow)

        val spannable = SpannableStringBuilder()
        spannable.append(text)

        // Only the first occurrence of each keyword is styled. indexOf returns -1 when a keyword
        // is absent, and the start >= 0 checks below then skip that span, so a text holding only
        // some of the keywords gets just those bolded. Example: a four-character keyword found at
        // index 0 is bolded over characters 0 to 3.
        val recommendKeywordStartIndex = spannable.indexOf(keywordRecommend)
        val recommendKeywordEndIndex = recommendKeywordStartIndex + keywordRecommend.length

        val alternativeKeywordStartIndex = spannable.indexOf(keywordAlternative)
        val alternativeKeywordEndIndex = alternativeKeywordStartIndex + keywordAlternative.length

        val notAllowKeywordStartIndex = spannable.indexOf(keywordNotAllow)
        val notAllowKeywordEndIndex = notAllowKeywordStartIndex + keywordNotAllow.length

        if (recommendKeywordStartIndex >= 0 && recommendKeywordEndIndex > 0) {
            spannable.setSpan(
                StyleSpan(BOLD),
                recommendKeywordStartIndex,
                recommendKeywordEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (alternativeKeywordStartIndex >= 0 && alternativeKeywordEndIndex > 0) {
            spannable.setSpan(
                StyleSpan(BOLD),
                alternativeKeywordStartIndex,
                alternativeKeywordEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (notAllowKeywordStartIndex >= 0 && notAllowKeywordEndIndex > 0) {
            spannable.setSpan(
                StyleSpan(BOLD),
                notAllowKeywordStartIndex,
                notAllowKeywordEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        // 设置其他块内容
        bindOtherMealTexts()
        bindIngredientTexts()
    }

    /**
     * @param carb 碳水范围值
     * @param vegetable 主餐蔬菜范围值
     * @param meat 主餐蛋白质范围值
     * @return 带有颜色范围的Spannable
     */
    private fun buildMealSpan(carb: String, vegetable: String, meat: String): SpannableStringBuilder {
        // Joins up to three formatted pieces (carbs, vegetables, protein) with "、" and colors the
        // range value inside each one. A blank value drops its piece entirely, and its start stays
        // -1, which leaves its span unset.
        val spannable = SpannableStringBuilder()

        val contentCarb = ResourceUtils.getFormattedString(R.string.assistant_recipe_preview_meal_carb, carb)
        val contentVegetable = ResourceUtils.getFormattedString(R.string.assistant_recipe_preview_meal_vegetable, vegetable)
        val contentMeat = ResourceUtils.getFormattedString(R.string.assistant_recipe_preview_meal_meat, meat)

        var valueCarbStart = -1
        var valueCarbEnd = -1
        var valueVegetableStart = -1
        var valueVegetableEnd = -1
        var valueMeatStart = -1
        var valueMeatEnd = -1

        if (carb.isNotBlank()) {
            spannable.append(contentCarb)
            // Carbs are appended into an empty builder, so indexOf searches only the carb piece.
            valueCarbStart = spannable.indexOf(carb)
            valueCarbEnd = valueCarbStart + carb.length
        }

        if (vegetable.isNotBlank()) {
            // The separator goes in only when a piece already precedes, so a blank carb value
            // never leaves a leading "、".
            if (spannable.isNotBlank()) spannable.append("、")

            spannable.append(contentVegetable)

            // lastIndexOf finds the copy just appended even when an earlier piece holds the same
            // range. In the 1200–1399 tier, lunch carbs and vegetables are both "150-200", and
            // indexOf would point at the carb copy instead.
            valueVegetableStart = spannable.lastIndexOf(vegetable)
            valueVegetableEnd = valueVegetableStart + vegetable.length
        }

        valueMeatStart = spannable.indexOf(meat)
        valueMeatEnd = valueMeatStart + meat.length

        if (meat.isNotBlank()) {
            if (spannable.isNotBlank()) spannable.append("、")

            spannable.append(contentMeat)

            valueMeatStart = spannable.lastIndexOf(meat)
            valueMeatEnd = valueMeatStart + meat.length
        }

        // All three values get the same color resource, and a span is set only for pieces whose
        // start was found.
        if (valueCarbStart >= 0 && valueCarbEnd > 0) {
            spannable.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.color_7FB0E1)),
                valueCarbStart,
                valueCarbEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (valueVegetableStart >= 0 && valueVegetableEnd > 0) {
            spannable.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.color_7FB0E1)),
                valueVegetableStart,
                valueVegetableEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (valueMeatStart >= 0 && valueMeatEnd > 0) {
            spannable.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.color_7FB0E1)),
                valueMeatStart,
                valueMeatEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * Reads the text each view already holds from the layout and replaces it with a copy that has
     * its keywords bolded.
     */
    private fun bindIngredientTexts() {
        // 肉类
        binding.tvRecipePreviewMeatRecommend.text = highlightIngredientKeywords(binding.tvRecipePreviewMeatRecommend.text.toString())
        binding.tvRecipePreviewMeatAlternative.text = highlightIngredientKeywords(binding.tvRecipePreviewMeatAlternative.text.toString())
        binding.tvRecipePreviewMeatNotAllow.text = highlightIngredientKeywords(binding.tvRecipePreviewMeatNotAllow.text.toString())

        // 碳水化合物
        binding.tvRecipePreviewCarbRecommend.text = highlightIngredientKeywords(binding.tvRecipePreviewCarbRecommend.text.toString())
        binding.tvRecipePreviewCarbAlternative.text = highlightIngredientKeywords(binding.tvRecipePreviewCarbAlternative.text.toString())
        binding.tvRecipePreviewCarbNotAllow.text = highlightIngredientKeywords(binding.tvRecipePreviewCarbNotAllow.text.toString())
    }

    /**
     * 设置其他块内容
     */
    private fun bindOtherMealTexts() {
        // 设置第一条内容
        val builderString = SpannableStringBuilder()
        val content1Drink1 = ResourceUtils.getString(R.string.assistant_recipe_preview_meal_other_drink_single)
        val content1Drink2 = ResourceUtils.getString(R.string.assistant_recipe_preview_meal_other_drink_day)

        val content1 = ResourceUtils.getFormattedString(R.string.assistant_recipe_preview_meal_other_drink, content1Drink1, content1Drink2)

        var drink1Start = -1
        var drink1End = -1
        var drink2Start = -1
        var drink2End = -1

        // Both values are found by their first occurrence in the formatted sentence. The builder
        // is empty before content1 is appended, so these indices are valid in it unchanged.
        drink1Start = content1.indexOf(content1Drink1)
        drink1End = drink1Start + content1Drink1.length

        drink2Start = content1.indexOf(content1Drink2)
        drink2End = drink2Start + content1Drink2.length

        builderString.append(content1)
        builderString.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_7FB0E1)), drink1Start, drink1End, SPAN_EXCLUSIVE_EXCLUSIVE)
        builderString.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_7FB0E1)), drink2Start, drink2End, SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvMealOtherContent1.text = builderString


        val builderString2 = SpannableStringBuilder()

        // 设置第二条内容
        val content2Sport1 = ResourceUtils.getString(R.string.assistant_recipe_preview_meal_other_sport_step)
        val content2Sport2 = ResourceUtils.getString(R.string.assistant_recipe_preview_meal_other_sport_rope)

        val content2 = ResourceUtils.getFormattedString(R.string.assistant_recipe_preview_meal_other_sport, content2Sport1, content2Sport2)

        // Same pattern as the drink sentence: positions are found in content2 and used directly in
        // the empty builderString2.
        val spot1Start = content2.indexOf(content2Sport1)
        val spot1End = spot1Start + content2Sport1.length
        val spot2Start = content2.indexOf(content2Sport2)
        val spot2End = spot2Start + content2Sport2.length

        builderString2.append(content2)
        builderString2.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_7FB0E1)), spot1Start, spot1End, SPAN_EXCLUSIVE_EXCLUSIVE)
        builderString2.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_7FB0E1)), spot2Start, spot2End, SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvMealOtherContent2.text = builderString2
    }

    /**
     * @param recommendCalory 当前用户的推荐热量
     */
    private fun bindMealPlan(recommendCalory: Int) {
        // Every branch below overwrites all eight values, so the empty defaults never reach
        // buildMealSpan.
        var breakfastMealCarb = ""
        var breakfastMealMeat = ""

        var lunchMealCarb = ""
        var lunchMealVegetable = ""
        var lunchMealMeat = ""

        var dinnerMealCarb = ""
        var dinnerMealVegetable = ""
        var dinnerMealMeat = ""

        // Three tiers split at 1200 and 1400: 1199 uses the first table, 1200 to 1399 the second,
        // and 1400 and above the third. Example: 1300 gives lunch carbs "150-200" and dinner
        // protein "100-130".
        if (recommendCalory < 1200){ // < 1200 大卡的数据

            // 早餐
            breakfastMealCarb = "50-100"
            breakfastMealMeat = "60-100"

            // 午餐
            lunchMealCarb = "100-150"
            lunchMealVegetable = "100-200"
            lunchMealMeat = "100-130"

            // 晚餐
            dinnerMealCarb = "50-100"
            dinnerMealVegetable = "150-200"
            dinnerMealMeat = "60-100"

        } else if (recommendCalory < 1400) { // >= 1200 且 < 1400 大卡的数据

            // 早餐
            breakfastMealCarb = "80-120"
            breakfastMealMeat = "100-130"

            // 午餐
            lunchMealCarb = "150-200"
            lunchMealVegetable = "150-200"
            lunchMealMeat = "120-150"

            // 晚餐
            dinnerMealCarb = "80-120"
            dinnerMealVegetable = "150-200"
            dinnerMealMeat = "100-130"

        } else { // >= 1400 大卡的数据

            // 早餐
            breakfastMealCarb = "100-150"
            breakfastMealMeat = "100-130"

            // 午餐
            lunchMealCarb = "150-200"
            lunchMealVegetable = "200-250"
            lunchMealMeat = "150-200"

            // 晚餐
            dinnerMealCarb = "100-150"
            dinnerMealVegetable = "200-250"
            dinnerMealMeat = "130-160"
        }

        // Breakfast passes an empty vegetable value, so its line has only the carb and protein
        // pieces.
        binding.tvMealBreakfastContent.text = buildMealSpan(breakfastMealCarb, "", breakfastMealMeat)
        binding.tvMealLunchContent.text = buildMealSpan(lunchMealCarb, lunchMealVegetable, lunchMealMeat)
        binding.tvMealDinnerContent.text = buildMealSpan(dinnerMealCarb, dinnerMealVegetable, dinnerMealMeat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(this, true)
        // Each calorie value received rebuilds all three meal lines, replacing their previous
        // text.
        observe(this, vm.getRecommendCalory2()){ recommendCalory ->
            bindMealPlan(recommendCalory)
        }

        // The load dialog follows the loading flag: it is shown while the flag is true and hidden
        // when it is false.
        observe(this, vm.getLoading()){ loading ->
            if (loading) showLoadDialog(true) else hideLoadDialog()
        }

        // Both observers are registered before the fetch is requested. The static texts are styled
        // right after it, without waiting for the calorie value.
        vm.fetchRecommendCalory()

        initView()
    }
}
