/*
 * Shows a bottom-anchored, full-screen dialog with one ranked food's details and an optional shop
 * link. The caller builds it with newInstance, which stores a ZendeRaDetailBean in the arguments.
 * onViewCreated then styles the window, wires the clicks, fills the header from that bean and asks
 * the presenter to load the full FoodDetailBean by foodId. The presenter answers through
 * showFoodDetail, which caches the result in detailBean and fills in calories, unit and nutrition.
 * Until that callback arrives, the buy button and the unit switch do nothing, because both read
 * detailBean.
 */
package com.fenvatia.haoqing.health.rank.mall

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment

import com.fenvatia.haoqing.common.FontUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import app.diet.formatAmount
import com.fenvatia.haoqing.health.databinding.FragmentZendeRaMallFoodBinding
import analytics2.SensorsTracker
import com.fenvatia.haoqing.mall.export.YouzanConfig
import com.fenvatia.haoqing.mall.export.instance
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.NumberUtils

class ZendeRaMallFoodDialogFragment : BaseDialogFragment(), ZendeRaMallFoodContract.ZendeRaMallView {

    companion object {
        private const val BEAN_ARG_KEY = "FOOD_RANK_DETAIL_BEAN"

        /**
         * Sets the bottom full-screen theme here, before the dialog exists, so the window is
         * created with that style.
         */
        fun newInstance(zendeRaDetailBean: ZendeRaDetailBean): ZendeRaMallFoodDialogFragment {
            val fragment = ZendeRaMallFoodDialogFragment()
            val args = Bundle()
            args.putSerializable(BEAN_ARG_KEY, zendeRaDetailBean)
            fragment.arguments = args
            fragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.BottomFullScreenDialogTheme
            )
            return fragment
        }
    }

    /**
     * Read lazily from the arguments. It is null when the bundle is missing or holds another type,
     * and then initData returns without filling views or loading details.
     */
    private val rankDetailBean: ZendeRaDetailBean? by lazy {
        arguments?.getSerializable(BEAN_ARG_KEY) as? ZendeRaDetailBean
    }

    /**
     * Stays null until showFoodDetail runs.
     */
    private var detailBean: FoodDetailBean? = null

    private val foodCoverWidth: Int by lazy { DensityUtils.dp2px(context, 80.0f) }

    private val foodComposeSpace: Int by lazy { DensityUtils.dp2px(context, 16.0f) }

    private val presenter by lazy { ZendeRaMallFoodPresenter(this) }

    /**
     * True means the next tap converts to kilojoules. It starts true because showFoodDetail first
     * writes the raw calory value.
     */
    private var energyUnit = true

    private lateinit var binding: FragmentZendeRaMallFoodBinding

    /**
     * Appends " %" and shrinks those last two characters to 65% size. For example, 25.0 becomes
     * "25.0 %" with only " %" reduced.
     */
    private fun formatPercent(rawValue: Float): SpannableString {
        val string1 = SpannableString("$rawValue %")
        string1.setSpan(RelativeSizeSpan(0.65f), string1.length - 2, string1.length, 17)
        return string1
    }

    private fun showFoodTags(benefitDesc: String?) {
        // Tags are separated by "、".
        val listBenefitTag = benefitDesc?.split("、")
        binding.flexboxLayoutFoodTypeTag.apply {
            // A null description hides the row and returns before touching children. Otherwise the
            // old tags are removed first, so repeated calls don't pile up views.
            this.visibility = if (listBenefitTag == null || listBenefitTag.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        if (listBenefitTag == null) return
        val parent = binding.flexboxLayoutFoodTypeTag
        parent.removeAllViews()
        listBenefitTag.forEach {
            val textContent = LayoutInflater.from(context).inflate(
                R.layout.item_food_rank_food_detail_tag_content,
                parent,
                false
            )
            textContent.findViewById<TextView>(R.id.tv_food_rank_food_tag).apply {
                this.text = it
            }
            parent.addView(textContent)
        }
    }

    private fun setupWindow() {
        // Does nothing if the dialog or its window is null. Otherwise it fills the screen from the
        // bottom on a transparent background and dims what lies behind to 0.7.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = this.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.dimAmount = 0.7f
            this.attributes = layoutParams
            setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
    }

    private fun showNutrition(data: FoodDetailBean) {
        binding.tvProteinPercent.text = formatPercent(data.proteinRatio)
        binding.tvFatPercent.text = formatPercent(data.fatRatio)
        binding.tvCarbohydratePercent.text = formatPercent(data.carbohydrateRatio)
        binding.tvProteinContent.text = String.format(
            this.resources.getString(R.string.health_diet_protein_content),
            formatAmount(data.protein)
        )
        binding.tvFatContent.text = String.format(
            this.resources.getString(R.string.health_diet_fat_content),
            formatAmount(data.fat)
        )
        binding.tvCarbohydrateContent.text = String.format(
            this.resources.getString(R.string.health_diet_carbohydrate),
            formatAmount(data.carbohydrate)
        )
        // The ratios are percentages, so they are divided by 100. For example, 30 and 20 become
        // 0.3 and 0.2.
        binding.nutritionPercentView.setAngles(data.proteinRatio / 100.0f, data.fatRatio / 100.0f)
    }

    private fun switchUnit() {
        val data = detailBean ?: return
        // The unit label, the button text and the value all follow the same flag, and the flag
        // then flips so the next tap reverses them.
        binding.tvCalorieUnit.text = if (energyUnit) {
            this.resources.getString(R.string.unit_energy)
        } else {
            this.resources.getString(R.string.unit_calory)
        }
        binding.tvSwitchUnit.text = if (energyUnit) {
            this.resources.getString(R.string.health_diet_switch_to_calorie)
        } else {
            this.resources.getString(R.string.health_diet_switch_to_kj)
        }
        // On the way to kJ the value is 4.2 times calory, so 100 becomes formatCalorie(420.0). On
        // the way back it shows calory unchanged, so no rounding error builds up over repeated
        // taps.
        val calorieStr = if (energyUnit) {
            NumberUtils.formatCalorie(4.2f * data.calory)
        } else {
            data.calory.toString()
        }
        binding.tvCalorie.text = calorieStr
        energyUnit = !energyUnit
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        val data = rankDetailBean ?: return
        // Falls back to a fixed default image when imgUrl is null.
        binding.ivFoodCover.loadImage(data.imgUrl ?: "https://images.example/food/default_food.jpg")
        binding.tvFoodName.text = data.foodName
        binding.ivFoodProductDesc.visibility =
            if (data.productKeyPointImg.isNullOrBlank()) View.GONE else View.VISIBLE
        // loadImage is called even when the view is hidden.
        binding.ivFoodProductDesc.loadImage(data.productKeyPointImg)

        binding.tvFoodProductDesc.visibility =
            if (data.productDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvFoodProductDesc.text = data.productDesc

        showFoodTags(data.benefitDesc)

        // The result comes back through showFoodDetail.
        presenter.loadFoodDetail(data.foodId)
    }

    private fun initView() {
        // The container surrounds the content, so a tap outside the card closes the dialog.
        binding.detailFoodContainer.click {
            dismiss()
        }
        // Consumes clicks on the content so they don't dismiss the dialog
        binding.detailFoodContent.click { }
        // Opens goodsLink through the shop config and records the click with goodsName. It returns
        // early while the detail is not loaded.
        binding.tvFoodToBuy.click {
            val data = detailBean ?: return@click
            YouzanConfig.instance
                .openUrl(requireContext(), data.goodsLink, 23)
            SensorsTracker.getInstance().trackGoodsClick("食物排行榜", data.goodsName)
        }

        binding.tvSwitchUnit.click(200L) {
            switchUnit()
        }

        binding.tvProteinPercent.typeface = FontUtils.getTypeface(requireContext())
        binding.tvFatPercent.typeface = FontUtils.getTypeface(requireContext())
        binding.tvCarbohydratePercent.typeface = FontUtils.getTypeface(requireContext())
        binding.tvCalorie.typeface = FontUtils.getTypeface(requireContext())
    }

    override fun showFoodDetail(detailBean: FoodDetailBean) {
        this.detailBean = detailBean
        binding.tvFoodUnit.text = ResourceUtils.getFormattedString(
            R.string.food_unit,
            detailBean.unit,
        )
        binding.tvCalorie.text = detailBean.calory.toString()
        // The button shows only for a non-blank link, so buy taps only happen when there is
        // somewhere to go.
        binding.tvFoodToBuy.visibility = if (detailBean.goodsLink.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        showNutrition(detailBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentZendeRaMallFoodBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters. The binding from onCreateView must exist before initView and initData, and
     * initView wires the clicks before initData starts the detail load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        initView()
        initData()
    }
}
