/*
 * Shows a full-screen, bottom-anchored dialog for one food. The image, name, product text and
 * benefit tags come straight from the ZendeRaDetailBean argument, whose food id is then passed to
 * FoodDetailPresenter. The presenter answers through showFoodDetail, which stores the
 * FoodDetailBean and fills the calories, macronutrient percentages, amounts and percentage bar.
 * That stored bean is the state read by the buy button and the kcal/kJ toggle, so both do nothing
 * until it has arrived.
 */
package app.health.food

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.date.DensityUtils
import app.date.NumberUtils
import app.dialog.BaseDialogFragment
import app.diet.formatAmount
import app.report.MallUserService
import app.report.getReport
import com.fenvatia.haoqing.expendfunction.click
import app.util7.FontCache
import app.util7.ResourceUtils
import analytics2.SensorsTracker
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import com.fenvatia.haoqing.health.databinding.FragmentZendeRaMallFoodBinding

class ZendeRaDetailFragment : BaseDialogFragment(), FoodDetailContract.FoodDetailCallback {

    /**
     * 控制下一次切换“热量数值单位”时的显示：
     * - true：切换为 kJ 显示（乘以 4.2）
     * - false：切换为 kcal 显示（原始值）
     */
    private var energyUnit: Boolean = true

    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentZendeRaMallFoodBinding

    private val smallSize: Int by lazy { computeSmallSize() }

    private val largeSize: Int by lazy { computeLargeSize() }

    /**
     * Built on first access, which is the loadFoodDetail call in initData, with this fragment as
     * the callback that receives the result.
     */
    private val presenter: FoodDetailPresenter by lazy { createPresenter() }

    /**
     * Read on first use from initData. It is null when the argument is missing or is not a
     * ZendeRaDetailBean.
     */
    private val zendeRaDetail by lazy { readZendeRaArguments() }


    /**
     * Null until showFoodDetail runs; the buy click and switchUnit both read it and skip their
     * work while it is null.
     */
    private var foodDetail: FoodDetailBean? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZendeRaMallFoodBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置 Dialog 窗口
        setupDialogWindow()

        // 初始化视图
        initView()

        // 初始化数据
        initData()
    }

    /**
     * 配置 Dialog 窗口：全屏，透明背景，深色遮罩，设置动画
     */
    private fun setupDialogWindow() {
        dialog?.window?.let { window ->
            // 设置窗口背景为透明
            window.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            // The attributes are edited on a local reference and then assigned back, because
            // changes take effect only once they are set on the window again.
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.dimAmount = 0.7f
            window.attributes = layoutParams

            // 设置窗口动画
            window.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.statistics_sport_delete_anim)
        }
    }

    private fun initView() {
        // Tapping the outer container dismisses the dialog. The empty handler registered on
        // detailFoodContent gives that view its own click handling, so taps on the content are
        // consumed there instead of dismissing.
        click(binding.detailFoodContainer) {
            dismiss()
        }
        // 内容区域的点击不做处理
        click(binding.detailFoodContent) {

        }
        click(binding.tvFoodToBuy) {
            // Needs the detail from showFoodDetail, and the button is made visible only when
            // goodsLink is not blank. The link goes to MallUserService's login call, and the goods
            // name is tracked with SensorsTracker.
            foodDetail?.let {
                MallUserService.getReport().login(
                    requireContext(),
                    it.goodsLink,
                    23
                )
                SensorsTracker.getInstance().trackViewItems("食物排行榜", it.goodsName)
            }
        }

        click(binding.tvSwitchUnit, 200L) {
            switchUnit()
        }

        // 初始化数字字体
        binding.tvProteinPercent.typeface = FontCache.getRegularTypeface(requireContext())
        binding.tvFatPercent.typeface = FontCache.getRegularTypeface(requireContext())
        binding.tvCarbohydratePercent.typeface = FontCache.getRegularTypeface(requireContext())
        binding.tvCalorie.typeface = FontCache.getRegularTypeface(requireContext())

    }

    private fun createPresenter(): FoodDetailPresenter {
        return FoodDetailPresenter(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // When the argument was missing or of another type, nothing is bound and no detail request
        // is made, so the dialog keeps its layout defaults.
        zendeRaDetail?.let {
            binding.ivFoodCover.loadImage(
                it.imgUrl ?: "https://images.example/food/default_food.jpg",
            )
            binding.tvFoodName.text = it.foodName
            binding.ivFoodProductDesc.isVisible =
                !it.productKeyPointImg.isNullOrBlank()
            binding.ivFoodProductDesc.loadImage(
                it.productKeyPointImg,
            )

            binding.tvFoodProductDesc.isVisible = !it.productDesc.isNullOrBlank()
            binding.tvFoodProductDesc.text = it.productDesc
            showFoodTags(it.benefitDesc)
            // The request starts only after the argument fields are bound; its result returns
            // asynchronously through showFoodDetail.
            presenter.loadFoodDetail(it.foodId)
        }

    }

    private fun showFoodTags(benefitDesc: String?) {
        // Tags are separated by the ideographic comma 、, so "a、b" yields two tags. A null string
        // hides the tag layout, while an empty string still splits into one empty tag.
        val foodTypes = benefitDesc?.split("、")
        binding.flexboxLayoutFoodTypeTag.isVisible = !foodTypes.isNullOrEmpty()
        if (foodTypes != null) {
            val flexboxLayout = binding.flexboxLayoutFoodTypeTag
            // Existing tags are cleared first, so a repeated call replaces the tags rather than
            // appending to them.
            flexboxLayout.removeAllViews()

            for (tagName in foodTypes) {
                // Inflated with the flexbox as parent but not attached, so the tag gets the
                // parent's layout params and is added only once, by addView.
                val tagView = LayoutInflater.from(context).inflate(
                    R.layout.item_food_rank_food_detail_tag_content,
                    flexboxLayout, false
                )
                val textView = tagView.findViewById<TextView>(R.id.tv_food_rank_food_tag)
                textView.text = tagName

                flexboxLayout.addView(tagView)

            }
        }

    }


    private fun computeSmallSize(): Int {
        return DensityUtils.dpToPx(context, 16f)
    }

    private fun computeLargeSize(): Int {
        return DensityUtils.dpToPx(context, 80f)
    }

    /**
     * 统一格式化营养百分比显示：数字 + “%”，其中百分号使用小一号字号。
     *
     * 说明：
     * - 使用 [RelativeSizeSpan] 仅缩小百分号；
     */
    private fun formatPercent(percent: Float): SpannableString {
        // Float.toString gives the number part. For example, 12.5f becomes "12.5 %" (length 6),
        // and the span covers indices 4 to 6. A whole value such as 20f shows as "20.0 %".
        val spannable = SpannableString("$percent %")
        // 仅缩放末尾的百分号（2 个字符：空格 + %）
        spannable.setSpan(
            RelativeSizeSpan(0.65f),
            spannable.length - 2,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun showFoodDetail(bean: FoodDetailBean) {
        // The presenter's response can arrive after the dialog has been dismissed or its view
        // destroyed, so in that case the update is dropped instead of touching the binding.
        if (!isAdded || view == null) return
        foodDetail = bean

        // 绑定基础信息：单位与热量
        binding.tvFoodUnit.text =
                ResourceUtils.getFormattedString(R.string.food_unit, bean.unit)
        // Shown as the raw value, which matches energyUnit starting as true, meaning the first
        // toggle switches to kJ.
        binding.tvCalorie.text = bean.calory.toString()

        // 根据是否有购买链接，控制“去购买”按钮可见性
        binding.tvFoodToBuy.isVisible = bean.goodsLink.isNotBlank()

        // 绑定宏量营养素数值与百分比，并映射到百分比条
        bindNutrition(bean)

    }

    /**
     * 绑定蛋白质、脂肪、碳水的“百分比”“具体含量”文本，并更新百分比条视图。
     *
     * - 百分比：通过 [formatPercent] 格式化展示（数字 + %）。
     * - 具体含量：按字符串模板拼接，数值使用 [formatAmount] 格式化。
     * - 百分比条：将比例归一化到 0~1 后传入。
     *
     */
    private fun bindNutrition(foodDetailBean: FoodDetailBean) {

            // 百分比显示
            binding.tvProteinPercent.text = formatPercent(foodDetailBean.proteinRatio)
            binding.tvFatPercent.text = formatPercent(foodDetailBean.fatRatio)
            binding.tvCarbohydratePercent.text = formatPercent(foodDetailBean.carbohydrateRatio)

            // 具体含量显示
            binding.tvProteinContent.text = String.format(
                resources.getString(R.string.health_diet_protein_content),
                formatAmount(foodDetailBean.protein)
            )
            binding.tvFatContent.text = String.format(
                resources.getString(R.string.health_diet_fat_content),
                formatAmount(foodDetailBean.fat)
            )
            binding.tvCarbohydrateContent.text = String.format(
                resources.getString(R.string.health_diet_carbohydrate),
                formatAmount(foodDetailBean.carbohydrate)
            )

            // 将蛋白、脂肪的百分比映射到百分比条
            val protein = foodDetailBean.proteinRatio / 100
            val fat = foodDetailBean.fatRatio / 100
            binding.nutritionPercentView.setRatio(protein, fat)
    }

    private fun switchUnit() {
        // Labels and value are chosen from the flag before it is flipped. With a calory of 100 and
        // energyUnit true, the text becomes 100 × 4.2 = 420 with the energy unit label and a
        // switch-to-calorie button. The next tap shows 100 again with the calory unit.
        foodDetail?.let {
            binding.tvCalorieUnit.text =
                if (!energyUnit) getResources().getString(com.fenvatia.haoqing.health.export.R.string.unit_calory)
                else getResources().getString(com.fenvatia.haoqing.health.export.R.string.unit_energy)

            binding.tvSwitchUnit.text =
                if (!energyUnit) getResources().getString(R.string.health_diet_switch_to_kj)
                else getResources().getString(R.string.health_diet_switch_to_calorie)
            var calorie = ""
            calorie = if (energyUnit) {
                NumberUtils.roundToIntString(it.calory * 4.2f)
            } else {
                it.calory.toString()
            }
            binding.tvCalorie.text = calorie
            energyUnit = !energyUnit

        }
    }

    companion object {
        const val ARG_KEY = "FOOD_RANK_DETAIL_BEAN"

        fun newInstance(zendeRaDetailBean: ZendeRaDetailBean): ZendeRaDetailFragment {
            val args = Bundle().apply {
                // Stored as Serializable and read back by readZendeRaArguments under the same
                // key.
                putSerializable(ARG_KEY, zendeRaDetailBean)
            }
            val fragment = ZendeRaDetailFragment().apply {
                arguments = args

            }
            // The style is set before the fragment is shown, since DialogFragment reads it when it
            // creates its dialog.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme)

            return fragment

        }
    }

    private fun readZendeRaArguments(): ZendeRaDetailBean? {
        // getSerializable returns any Serializable stored under the key, and the when narrows it
        // to ZendeRaDetailBean.
        return when (val arg = arguments?.getSerializable(ARG_KEY)) {
            is ZendeRaDetailBean -> arg
            else -> null
        }
    }
}
