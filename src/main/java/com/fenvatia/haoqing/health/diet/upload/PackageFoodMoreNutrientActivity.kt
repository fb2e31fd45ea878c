/*
 * Shows the vitamin and mineral rows built from a food detail bean in a list with sticky group
 * headers and a correction footer. start passes the bean as an intent extra, which
 * extraFoodDetailBean reads back lazily on first use. When the title's right text is tapped, the
 * presenter pulls the bean through getFoodDetailBean and the edited rows through getNutritionList,
 * then posts its updated copy and finishes this screen.
 */
package com.fenvatia.haoqing.health.diet.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.databinding.ActivityPackageMoreNutrientUploadBinding
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import app.decoration.StickyHeaderDecoration
import app.date.DensityUtils
import app.diet.buildVitaminAndMineralList
import app.ui.popup.FoodNutritionAdapter
import com.fenvatia.haoqing.expendfunction.click
import app.util7.StatusBarUtils

class PackageFoodMoreNutrientActivity : BaseMVPViewBindingActivity<PackageFoodMoreNutrientPresenter, ActivityPackageMoreNutrientUploadBinding>(), FoodDetailContract.FoodDetailView {

    companion object {
        const val EXTRA_FOOD_DETAIL_BEAN = "FOOD_DETAIL_BEAN"

        fun start(
            context: Context,
            foodDetailBean: FoodDetailBean
        ) {
            val intent = Intent(context, PackageFoodMoreNutrientActivity::class.java)
            intent.putExtra(EXTRA_FOOD_DETAIL_BEAN, foodDetailBean)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): PackageFoodMoreNutrientPresenter {
        return PackageFoodMoreNutrientPresenter(this)
    }

    override fun getFoodDetailBean(): FoodDetailBean = extraFoodDetailBean

    private val extraFoodDetailBean: FoodDetailBean by lazy {
        // The cast is non-null, so the screen must be opened with this extra set, for example
        // through start; without it the first access throws.
        intent?.getSerializableExtra(EXTRA_FOOD_DETAIL_BEAN) as FoodDetailBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupRightTextClick()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rvFoodNutrition.apply {
            layoutManager = LinearLayoutManager(this@PackageFoodMoreNutrientActivity)
            adapter = nutritionAdapter
            addItemDecoration(itemDecoration)
        }

        val nutritionList = foodDetailBean.buildVitaminAndMineralList()
        // The decoration and the adapter get the same list so each sticky header matches the rows
        // under it.
        itemDecoration.replaceItems(nutritionList)
        nutritionAdapter.setList(nutritionList)

        // Added once here, after the rows are set.
        nutritionAdapter.addFooterView(createFooterView())
    }

    private fun setupRightTextClick() {
        // If the title has no right text view, no click handler is attached.
        binding.titleView.rightTextView?.click { mPresenter.onDetailNotified() }
    }

    val nutritionAdapter: FoodNutritionAdapter by lazy {
        FoodNutritionAdapter()
    }

    val itemDecoration: StickyHeaderDecoration<FoodNutritionBean> by lazy {
        // Sizes are converted from dp to pixels for the current screen density.
        StickyHeaderDecoration(
            DensityUtils.dp2px(this, 50f),
            DensityUtils.dp2px(this, 16f),
            DensityUtils.dp2px(this, 4f),
            textColor = com.fenvatia.haoqing.res.common.R.color.theme_text_color_50,
            textSize = 13f
        )
    }

    fun createFooterView(): View {
        return layoutInflater.inflate(
            R.layout.footer_food_nutrition_correction,
            binding.rvFoodNutrition,
            false
        )
    }

    /**
     * Returns the adapter's current rows; the presenter relies on their order and count.
     */
    override fun getNutritionList(): List<FoodNutritionBean> {
        return nutritionAdapter.data
    }
}
