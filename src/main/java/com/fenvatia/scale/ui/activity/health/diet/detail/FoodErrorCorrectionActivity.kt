/*
 * Lets the user correct a food's name, calorie value and nutrition list, then hands submission to
 * the presenter. The food arrives as a serializable Intent extra and pre-fills the fields. The
 * title-bar submit button starts dimmed and disabled. It is enabled by a name or calorie edit, or
 * by a NutritionChangedEvent posted over EventBus. Switching the calorie unit converts the shown
 * value between kcal and kJ with a factor of 4.2, and getFoodCalorie converts kJ back to kcal.
 * When the presenter reports success, a result dialog opens, and dismissing it closes the screen.
 */
package com.fenvatia.scale.ui.activity.health.diet.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DecimalInputWatcher
import com.fenvatia.scale.common.LimitTextWatcher
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityFoodErrorCorrectionBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.activity.health.bean.FoodDetailBean
import com.fenvatia.scale.ui.activity.health.bean.FoodNutritionMapper
import com.fenvatia.scale.ui.activity.health.dialog.FoodCorrectionResultDialog
import com.fenvatia.scale.ui.activity.health.diet.upload.FoodUnitSettingHandler
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.utils.common.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.EventMessages

/**
 * 食物纠错
 */
class FoodErrorCorrectionActivity :
    BaseMVPViewBindingActivity<FoodCorrectionContract.Presenter, ActivityFoodErrorCorrectionBinding>(),
    FoodCorrectionContract.View {

    companion object {
        /**
         * Intent key shared by start and foodDetailBeanLazy, so both must use the same constant.
         */
        private const val EXTRA_FOOD_DETAIL_BEAN = "foodDetailBean"
        private const val MAX_NAME_LENGTH = 20 // 允许输入的名称的最大长度

        /**
         * 启动食物纠错页
         * @param context Context
         */
        fun start(context: Context, foodDetailBean: FoodDetailBean) {
            val starter = Intent(context, FoodErrorCorrectionActivity::class.java).apply {
                putExtra(EXTRA_FOOD_DETAIL_BEAN, foodDetailBean)
            }
            context.startActivity(starter)
        }
    }

    /**
     * Index of the selected calorie unit: 0 is kcal and 1 is kJ, matching the order of
     * calorieUnitsLazy. It starts at 0 and is passed to FoodUnitSettingHandler as the initial
     * position.
     */
    private var lastPosition = 0
    /**
     * 食物纠错对象
     */
    private val foodDetailBeanLazy: FoodDetailBean by lazy {
        // The non-null cast throws if the extra is absent, so this screen must be opened through
        // start.
        intent?.getSerializableExtra(EXTRA_FOOD_DETAIL_BEAN) as FoodDetailBean
    }
    
    private val foodCorrectionAdapterLazy: FoodNutritionAdapter by lazy {
        FoodNutritionAdapter()
    }
    
    private val calorieUnitsLazy: Array<String> by lazy {
        arrayOf(
            getString(R.string.unit_calory),
            getString(R.string.unit_energy),
        )
    }

    private val calorieUnitArray: Array<String>
        get() = calorieUnitsLazy

    /**
     * 食物纠错列表适配器
     */
    private val foodCorrectionAdapter: FoodNutritionAdapter
        get() = foodCorrectionAdapterLazy

    private val mFoodDetailBean: FoodDetailBean
        get() = foodDetailBeanLazy

    /**
     * 当前输入单位 true:千卡 false:千焦 默认是千卡
     */
    private var kcalMode = true

    /**
     * Captured at construction and returned by getContext for the presenter.
     */
    private val hostContext: Context = this

    private fun initView() {
        bindViews()

        // Submit stays disabled until an edit occurs, so an untouched food cannot be submitted.
        binding.titleView.rightTextView?.apply {
            alpha = 0.3f
            isEnabled = false

            click {
                // The presenter pulls the edited values back through the View getters below.
                mPresenter.submitCorrection()
            }
        }

        // 热量单位选择
        FoodUnitSettingHandler(
            binding.layoutFoodCalorieUnit, binding.tvFoodCalorieUnit,
            calorieUnitArray,  lastPosition, { index: Int ->
                onCalorieUnitChanged(index)
            }).onClick()
    }

    /**
     * 绑定视图
     */
    private fun bindViews() {
        binding.rvFoodNutritionCorrection.apply {
            layoutManager = LinearLayoutManager(this@FoodErrorCorrectionActivity)
            adapter = foodCorrectionAdapter // 营养成分adapter
            isNestedScrollingEnabled = false // 禁止嵌套滚动
        }

        // Texts are set before the watchers are attached further down, so filling in the initial
        // values does not enable submit.
        binding.run {
            // 食物单位
            tvFoodUnit.text = resources.getString(R.string.food_unit).format(mFoodDetailBean.unit)
            // 设置食物名称
            etFoodName.setText(mFoodDetailBean.name)
            // 设置热量
            etFoodCalorie.setText(mFoodDetailBean.calory.toString())

            // 初始化营养成分 footer
            val footerView = layoutInflater.inflate(
                R.layout.footer_food_nutrition_correction,
                binding.rvFoodNutritionCorrection, false
            )

            // Clearing first keeps exactly one footer in the list.
            foodCorrectionAdapter.removeAllFooterView()
            foodCorrectionAdapter.addFooterView(footerView)

            // 营养成分数据
            val foodNutritionList = FoodNutritionMapper.toNutritionList(mFoodDetailBean)
            foodCorrectionAdapter.setList(foodNutritionList)

            // 食物名称输入监听
            etFoodName.addTextChangedListener(
                object : LimitTextWatcher(etFoodName, true, MAX_NAME_LENGTH, null) {
                    // Enables submit only after the base watcher has applied its own input
                    // handling.
                    override fun afterTextChanged(s: Editable) {
                        super.afterTextChanged(s)
                        binding.titleView.rightTextView?.apply {
                            alpha = 1.0f
                            isEnabled = true
                        }
                    }
                })

            // 热量输入监听
            etFoodCalorie.addTextChangedListener(
                object : DecimalInputWatcher(etFoodCalorie, 4, 0) {
                    override fun afterTextChanged(editable: Editable) {
                        super.afterTextChanged(editable)
                        binding.titleView.rightTextView?.apply {
                            alpha = 1.0f
                            isEnabled = true
                        }
                    }
                })
        }
    }

    /**
     * 营养成分有修改时，提交按钮可点击
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectionBeanChange(bean: EventMessages.NutritionChangedEvent) {
        // 有字段修改，才可点击
        binding.titleView.rightTextView?.apply {
            alpha = 1.0f
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarTextDark(this, true)
        initView()
        // Registration comes after initView because the event handler touches binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // The guard ensures unregister runs only when this activity is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 切换单位
     * @param position Int
     */
    private fun onCalorieUnitChanged(position: Int) {
        Timber.d("切换单位：$position lastPosition：$lastPosition")
        // Picking the already-selected unit returns early, so the value is not converted twice.
        if (lastPosition == position) {
            return
        }

        lastPosition = position

        // 热量数值
        val caloryText = binding.etFoodCalorie.text.toString().toFloatOrNull() ?: 0f

        // For example, 100 kcal becomes 420 kJ. A value of 2400 kcal gives 10080, which is capped
        // to "9999". Going back, 420 kJ becomes 420 / 4.2 = 100, formatted by
        // NumberUtils.formatFloat.
        val caloryChanged = if (lastPosition == 1) {
            // 千焦
            val energyValue = NumberUtils.floatToInt(caloryText * 4.2f)
            if (energyValue > 9999) {
                "9999"
            } else {
                energyValue.toString()
            }
        } else {
            // 千卡
            NumberUtils.formatFloat(caloryText / 4.2f)
        }

        // Replacing the text fires the calorie watcher, so a unit switch also enables submit.
        binding.etFoodCalorie.setText(caloryChanged)
        // Moves the cursor to the end of the replaced text.
        binding.etFoodCalorie.setSelection(binding.etFoodCalorie.text.length)

        // kcalMode is updated last and tells getFoodCalorie which unit the field now holds.
        kcalMode = lastPosition == 0
    }

    override fun getFoodDetailBean(): FoodDetailBean = mFoodDetailBean

    override fun getContext(): Context = hostContext

    override fun createPresenter(): FoodCorrectionPresenter = FoodCorrectionPresenter(this)

    override fun setPresenter(presenter: BasePresenter?) {
        // Leave empty
    }

    override fun getFoodName(): String = binding.etFoodName.text.toString()

    /**
     * Always returns kcal. Text that does not parse as an integer yields 0. In kJ mode, 420
     * becomes 420 / 4.2 = 100.
     */
    override fun getFoodCalorie(): Int {
        val caloryText = binding.etFoodCalorie.text.toString().toIntOrNull()

        return if (kcalMode) {
            caloryText ?: 0
        } else {
            caloryText?.let {
                NumberUtils.floatToInt(caloryText / 4.2f)
            } ?: 0
        }
    }

    /**
     * Returns the adapter's own data list, so edits made in the list rows are what gets submitted.
     */
    override fun getNutritionList(): List<FoodNutritionBean> = foodCorrectionAdapter.data

    override fun showPostWaring(msg: String) {
        showToast(msg)
    }

    override fun showResultDialog(foodCorrectionId: Int) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing) {
            return
        }
        val dialog = FoodCorrectionResultDialog.newInstance(foodCorrectionId)
        // Closing the result dialog also ends this screen.
        dialog.setDismissListener { finishActivity() }
        dialog.show(supportFragmentManager, "FoodCorrectionResultDialog")
    }

    private fun finishActivity() {
        finish()
    }
}
