/*
 * Shows the nutrient rows of a food detail passed in through the launching intent, grouped under
 * section headers, and lets the user save them from the title bar. start puts the bean into the
 * intent, and onCreate wires the title click and then fills the list. The list comes from
 * FoodNutritionMapper, and that one list feeds both the header decoration and the adapter. When
 * saving, the presenter reads the rows back through getNutritionList, which returns the adapter's
 * data list.
 */
package com.fenvatia.scale.ui.activity.health.diet.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityPackageMoreNutrientUploadBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.activity.health.bean.FoodDetailBean
import com.fenvatia.scale.ui.activity.health.bean.FoodNutritionMapper
import com.fenvatia.scale.ui.activity.health.diet.detail.FoodNutritionBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.step.GroupItemDecoration
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.DensityUtil

class PackageFoodMoreNutrientActivity :
    BaseMVPViewBindingActivity<PackageFoodMoreNutrientPresenter, ActivityPackageMoreNutrientUploadBinding>(),
    FoodNutritionContract.View2 {

    /**
     * Precondition: the activity must be opened through start, or with the same extra. Without it,
     * the cast fails the first time this property is read.
     */
    override val foodDetailBean: FoodDetailBean by lazy {
        intent?.getSerializableExtra(EXTRA_FOOD_DETAIL_BEAN) as FoodDetailBean
    }

    private val nutrientAdapter: NutrientAdapter by lazy {
        NutrientAdapter()
    }

    /**
     * Header spacing and text sizes are given in dp and converted to pixels for this screen's
     * density.
     */
    private val titleItemDecoration by lazy {
        GroupItemDecoration<FoodNutritionBean>(
            DensityUtil.dp2px(this, 50F),
            DensityUtil.dp2px(this, 16F),
            DensityUtil.dp2px(this, 4F),
            false,
            R.color.theme_text_color_50,
            13F,
        )
    }

    companion object {
        private const val EXTRA_FOOD_DETAIL_BEAN = "FOOD_DETAIL_BEAN"

        fun start(context: Context, foodDetailBean: FoodDetailBean) {
            val intent = Intent(context, PackageFoodMoreNutrientActivity::class.java).also {
                it.putExtra(EXTRA_FOOD_DETAIL_BEAN, foodDetailBean)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The view is inflated against the RecyclerView so it gets matching layout params, but it is
     * not attached, because the adapter adds it as a footer.
     */
    private fun createFooterView(): View {
        return layoutInflater.inflate(
            R.layout.footer_food_nutrition_correction,
            binding.rvFoodNutrition,
            false
        )
    }

    private fun setupRecyclerView() {
        binding.rvFoodNutrition.layoutManager = LinearLayoutManager(this)
        binding.rvFoodNutrition.adapter = nutrientAdapter
        // The decoration and the adapter receive the same list, so the headers and the rows
        // describe the same items.
        binding.rvFoodNutrition.addItemDecoration(titleItemDecoration)
        val nutritionList = FoodNutritionMapper.toNutritionList(foodDetailBean)
        titleItemDecoration.replaceData(nutritionList)
        nutrientAdapter.setList(nutritionList)
        // The footer is added after the data, so it sits below every nutrient row.
        nutrientAdapter.addFooterView(createFooterView())
    }

    private fun initTitleClick() {
        binding.titleView.rightTextView?.click {
            mPresenter.saveNutrition()
        }
    }

    /**
     * The presenter calls this when the title action is clicked, so it returns whatever the
     * adapter currently holds.
     */
    override fun getNutritionList(): List<FoodNutritionBean> {
        return nutrientAdapter.data
    }

    override fun createPresenter(): PackageFoodMoreNutrientPresenter {
        return PackageFoodMoreNutrientPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarTextDark(this, true)
        initTitleClick()
        setupRecyclerView()
    }

}
