/*
 * Shows a bottom-anchored dialog where the user corrects the unit and amount of one food entry and
 * sends the corrected entry back to the assistant chat as a prompt. createDialog puts the
 * FoodAddBean and prompt into the fragment arguments. onViewCreated sets up the custom keyboard,
 * then initData picks a starting unit, seeds the quantity and wires a debounced stream from the
 * unit picker. Keyboard callbacks and unit changes both update the quantity, the displayed text
 * and the calorie and nutrient labels. Each of these scales by selectedQuantifier.quantity
 * relative to food.defaultQuantity. Confirming builds a one-element JSON array, appends it to the
 * prompt when a prompt was given, posts it on EventBus and dismisses.
 */
package com.fenvatia.haoqing.ai.chatroom.invalid

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.databinding.DialogAssistantFoodInvalidQuantityBinding
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import app.date.DensityUtils
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import com.fenvatia.utils.common.DensityUtils as CommonDensityUtils

import com.fenvatia.haoqing.ui.view.keyboard.KeyboardListener

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import events.AssistantEvents
import logging.Logger
import widget.toast.CustomToastStyle
import jaldelio.JaldeLio

class AssistantInvalidFoodQuantityDialog : BaseDialogFragment() {
    private var messageView: TextView? = null                  // Toast消息视图
    private lateinit var binding: DialogAssistantFoodInvalidQuantityBinding
    private var unit: String? = null
    private var selectedQuantifier: FoodBean.QuantifierListBean? = null
    /**
     * Amount counted in the selected unit, not a weight; it is multiplied by
     * selectedQuantifier.quantity wherever calories, nutrients or the submitted quantity are
     * computed.
     */
    private var quantity: Float = 0f
    private var quantityText = "0"                  // 输入框文本
    /**
     * Upper input limit pushed to the keyboard and shown in the over-limit toast: 3000 for g/ml
     * units of source-1 foods, otherwise 1000 (source 1) or 10000; the value 3000 also blocks
     * decimal input in interceptInput.
     */
    private var maxValue = 0                        // 输入最大值
    private var food: FoodBean? = null              // 食物Bean
    /**
     * Holds the subscription to the picker stream created in initData; it is disposed in
     * onDestroyView so the subscriber no longer runs against a destroyed view.
     */
    private var disposable: Disposable? = null      // 用于处理单位选择器变化
    /**
     * Created on the first showToast call and reused afterwards, so repeated warnings replace the
     * text instead of stacking new toasts.
     */
    private var toast: Toast? = null
    private var shakeDistance = 0f                       // 抖动距离
    private var shakeAnimation: TranslateAnimation? = null // TextView抖动动画

    /**
     * Read lazily from the arguments set by createDialog; it becomes null when the key is absent
     * or holds another type.
     */
    private val foodAddBean: FoodAddBean?
            by lazy { arguments?.getSerializable(FOOD_ADD_BEAN_KEY) as? FoodAddBean }

    private val punchPrompt: String?
            by lazy { arguments?.getString(PUNCH_PROMPT_KEY) }

    private val unitMl: String                      // 毫升(ml)
            by lazy { ResourceUtils.getString(R.string.unit_ml) }

    private val unitG: String                       // 克(g)
            by lazy { ResourceUtils.getString(R.string.unit_g) }

    private val backgroundDrawable: Drawable        // Toast背景
            by lazy { ResourceUtils.getDrawable(R.drawable.bg_black_80_corner_8, null) }

    // 自定义Toast样式
    private val style: CustomToastStyle
            by lazy { CustomToastStyle(Gravity.CENTER, DensityUtils.dpToPx(28f), backgroundDrawable) }

    companion object {
        private const val FOOD_ADD_BEAN_KEY = "FOOD_ADD_BEAN"
        private const val PUNCH_PROMPT_KEY = "PUNCH_PROMPT"

        /**
         * 创建无效食物数量弹窗
         */
        fun createDialog(foodBean: FoodAddBean, prompt: String?): AssistantInvalidFoodQuantityDialog {
            val dialog = AssistantInvalidFoodQuantityDialog()
            val bundle = Bundle().apply {
                putSerializable(FOOD_ADD_BEAN_KEY, foodBean)
                putString(PUNCH_PROMPT_KEY, prompt)
            }
            // Passing data through arguments rather than constructor parameters lets the fragment
            // be recreated with the same food and prompt.
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter;
        // attachToParent is false because the dialog framework attaches the root itself.
        binding = DialogAssistantFoodInvalidQuantityBinding.inflate(layoutInflater, container, false)
        setFeatureNoTitle()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so its size, gravity and transparent
        // background are applied in onStart rather than onCreateView.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)  // 设置透明背景
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM  // 底部对齐
                width = WindowManager.LayoutParams.MATCH_PARENT  // 宽度占满父布局
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.plan_calendar_dialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView installs the keyboard listener and shake animation before initData runs,
        // because initData ends in updateKeyboard, which configures that same keyboard.
        initView()
        binding.tvSure.click {
            submitFood()
        }
        binding.llClose.click {
            dismiss()
        }
        initData()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        binding.customKeyboardLayout.setTheme(true)
        initKeyboard()
    }

    /**
     * 初始化抖动动画效果
     */
    private fun initShakeAnimation() {
        // Moves the text horizontally between -shakeDistance and +shakeDistance; 150 ms per pass,
        // with 6 reversing repeats, gives 7 passes, about 1050 ms in total.
        shakeAnimation = TranslateAnimation(-shakeDistance, shakeDistance, 0f, 0f).apply {
            duration = 150
            repeatCount = 6
            repeatMode = Animation.REVERSE
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        food = foodAddBean?.food
        // Without a food nothing else is initialized, so no picker values, stream or default
        // quantity are set.
        if (food == null) return
        binding.tvAddDietDialogTitle.text = food!!.name
        binding.ivCover.loadImageResized(food!!.imgUrl, DensityUtils.dpToPx(40f))
        initQuantifierPicker()
        // The 500 ms debounce means only the value where the user stops scrolling the picker
        // triggers onQuantifierSelected; observeOn returns that call to the main thread to touch
        // the views.
        disposable = createValueObservable()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onQuantifierSelected(food!!, it)
                }
        // The starting unit is chosen in three steps: the entry whose id equals the incoming
        // unitId, else the first g or ml entry, else the first entry.
        food?.toAddQuantifierList()?.let { list ->
            for (index in list.indices) {
                val quantifierList = list[index]
                //设置默认单位，
                if (foodAddBean!!.unitId == quantifierList.id) {
                    this.selectedQuantifier = quantifierList
                    // NumberPicker.setValue does not call the value-change listener, so these
                    // programmatic selections do not feed the debounced stream.
                    binding.npAddDietDialog.value = index
                    unit = selectedQuantifier!!.quantifier
                    break
                }
            }
            //如果没有匹配的单位id,则查找g或ml单位
            if (null == selectedQuantifier) {
                for (index in list.indices) {
                    val quantifierList = list[index]
                    if (quantifierList.quantifier == unitG || quantifierList.quantifier == unitMl) {
                        this.selectedQuantifier = quantifierList
                        binding.npAddDietDialog.value = index
                        unit = selectedQuantifier!!.quantifier
                        break
                    }
                }
            }
            if (null == selectedQuantifier) {
                selectedQuantifier = list[0]
                unit = selectedQuantifier!!.quantifier
                binding.npAddDietDialog.value = 0
            }
        }
        // Runs after the unit is chosen because the default quantity and maxValue depend on
        // selectedQuantifier.
        initDefaultQuantity()
    }

    /**
     * 单位选择器变化时回调
     */
    private fun onQuantifierSelected(food: FoodBean, value: Int) {
        // The picker index maps straight into toAddQuantifierList, which is the same list and
        // order used to build displayedValues in initQuantifierPicker.
        selectedQuantifier = food.toAddQuantifierList()[value]
        initDefaultQuantity()
    }

    /**
     * 初始化单位选择器
     */
    private fun initQuantifierPicker() {
        val list = food?.toAddQuantifierList()
        if (list.isNullOrEmpty()) return
        val size = list.size
        // The picker's range is 0 to size-1; for example, three units give indexes 0, 1 and 2.
        var maxIndex = size - 1
        if (maxIndex < 0) {
            maxIndex = 0
        }
        binding.npAddDietDialog.apply {
            // Inside apply this sets the picker's own maxValue, not the dialog's input-limit field
            // of the same name.
            maxValue = maxIndex
            minValue = 0
            displayedValues = arrayOfNulls<String>(size).apply {
                for (i in 0 until size) {
                    var quantifier = list[i].quantifier
                    // An empty quantifier is shown as a blank row so every index still has a
                    // label.
                    if (StringUtils.isEmpty(quantifier)) quantifier = ""
                    this[i] = quantifier
                }
            }
            wrapSelectorWheel = false
        }
    }

    /**
     * 初始化键盘
     */
    private fun initKeyboard() {
        // Converts 5 dp to pixels before initShakeAnimation reads shakeDistance, so the two calls
        // must stay in this order.
        shakeDistance = CommonDensityUtils.dpToPx(BaseApplication.mContext, 5f).toFloat()
        initShakeAnimation()
        binding.customKeyboardLayout.setKeyboardListener(object : KeyboardListener {
            override fun interceptInput(text: String): Boolean {
                // 最大值为3000时不允许输入小数
                if (text == "." && maxValue == 3000) {
                    showToast(ResourceUtils.getString(R.string.health_input_decimal_of_basic_unit))
                    return true
                }
                return false
            }

            override fun onOverMax(value: Float) {
                // 输入超过最大值提示
                showToast(ResourceUtils.getFormattedString(R.string.health_input_limit_tip, maxValue))
                binding.tvAddDietDialogQuality.startAnimation(shakeAnimation)  // 触发抖动动画
            }

            // Resets the text to "0", which also disables the confirm button because 0 is not
            // greater than 0.
            override fun onClear() {
                quantityText = "0"
                updateQuantityByInput(quantityText)
                quantity = 0f
                updateCalory()
            }

            override fun onInputChanged(text: String, value: Float) {
                // The typed text is shown as-is, for example "1." while the user is typing, while
                // the parsed value drives the calorie and nutrient updates.
                updateQuantityByInput(text)
                quantity = value
                updateCalory()
            }
        })
    }

    /**
     * 创建值变化的可观察对象
     */
    private fun createValueObservable(): Flowable<Int> {
        // Each subscription replaces the picker's value-change listener with one that emits into
        // this stream; LATEST keeps only the newest index if the subscriber falls behind.
        return Flowable.create<Int>({ emitter ->
            // 设置数值变化监听器，将变化的值发射到流中
            binding.npAddDietDialog.setOnValueChangedListener { _, _, newValue ->
                emitter.onNext(newValue)
            }
        }, BackpressureStrategy.LATEST)  // 只保留最新的值，丢弃中间的变化
    }

    /**
     * 提交食物记录到打卡事件
     */
    private fun submitFoodRecord() {
        // Any failure while building or posting the record is only logged; submitFood still
        // dismisses the dialog afterwards.
        try {
            val foodAddBean = FoodAddBean()
            foodAddBean.food = food
            // Converts the unit count to a weight; for example 2 units of a 50-unit quantifier
            // give 100.
            foodAddBean.quantity = quantity * selectedQuantifier!!.quantity
            // For example, weight 100, food.calory 52 and defaultQuantity 100 give 100 / 100 * 52
            // = 52.
            foodAddBean.calory = calculateCalory(quantity * selectedQuantifier!!.quantity, food!!.calory, food!!.defaultQuantity)
            foodAddBean.unitId = selectedQuantifier!!.id
            foodAddBean.unit = selectedQuantifier!!.quantifier
            val arrayResults = JSONArray()
            // This local food shadows the field and carries only the base food data nested inside
            // the record below.
            val food = JSONObject().apply {
                put("calory", foodAddBean.food.calory)
                put("id", foodAddBean.food.id)
                put("name", foodAddBean.food.name)
                put("type", foodAddBean.food.type)
                put("unit", foodAddBean.food.unit)
            }
            val food1 = JSONObject().apply {
                put("calory", foodAddBean.calory)
                put("foodId", foodAddBean.food.id)
                put("quantity", foodAddBean.quantity)
                put("unit", foodAddBean.unit)
                put("unitId", foodAddBean.unitId)
                put("food", food)
            }
            arrayResults.add(food1)
            val realPunchPrompt = punchPrompt
            if (realPunchPrompt != null) {
                // The JSON array text is concatenated directly after the prompt with no separator.
                val newMessage = realPunchPrompt + arrayResults.toJSONString()
                // Posted only when a prompt was passed to createDialog; otherwise nothing is sent,
                // but the dialog still closes.
                EventBus.getDefault().post(AssistantEvents.SendAssistantChatPromptEvent(newMessage, null, false))
            }
        } catch (throwable: Throwable) {
            Logger.d("AI2.2饮食打卡，修改数量后，打卡异常 ${throwable.message}")
        }
    }

    /**
     * 根据当前单位更新默认数量
     */
    private fun initDefaultQuantity() {
        var hasSetDefaultQuantity = false
        val thisFood = food ?: return

        // source为1且单位为ml或g时
        if (thisFood.source == 1 && (unitMl == selectedQuantifier!!.quantifier || unitG == selectedQuantifier!!.quantifier)) {
            var value = thisFood.defaultQuantity
            if (foodAddBean!!.quantity != 0f) {
                value = foodAddBean!!.quantity.toInt()
            }
            maxValue = 3000
            quantity = value.toFloat()
            hasSetDefaultQuantity = true
        }
        if (!hasSetDefaultQuantity) {
            // Other units count in half steps: value holds twice the amount and is halved below.
            // With no previous quantity, source 2 with defaultQuantity 100 gives 200 * 0.5 = 100,
            // and any other source gives 1.
            maxValue = if (thisFood.source == 1) 1000 else 10000
            val maxMultiplier = 2
            var value = if (thisFood.source == 2) maxMultiplier * thisFood.defaultQuantity else 2
            if (foodAddBean!!.quantity != 0f) {
                // A previous weight is converted back to units and rounded to the nearest half;
                // for example, weight 150 with a 100-unit quantifier gives round(3) = 3, so 1.5
                // units.
                value = NumberUtils.roundToInt(foodAddBean!!.quantity / selectedQuantifier!!.quantity * maxMultiplier)
            }
            quantity = value * 0.5f
        }
        val currentUnit = selectedQuantifier!!.quantifier
        updateQuantity(quantity)
        // Drops a trailing ".0" so 100.0 is kept as "100" while 1.5 stays "1.5".
        quantityText = quantity.toString().let { if (it.contains(".0")) quantity.toInt().toString() else it }
        // The keyboard restarts with empty input, so the next keystroke begins a new number while
        // the label still shows the default amount.
        updateKeyboard()
        updateCalory()
    }

    /**
     * 更新键盘
     */
    private fun updateKeyboard() {
        // Skips the update when the fragment is no longer attached, since this can be reached from
        // the debounced picker callback.
        if (isAdded) {
            val keyBoard = binding.customKeyboardLayout
            if (keyBoard != null) {
                keyBoard.setmMax(maxValue.toFloat())
                keyBoard.setDecimalNum(1)
                keyBoard.setInputText("")
            }
        }
    }

    private fun calculateCalory(weight: Float, oneCalory: Int, defaultQuantity: Int): Int {
        // Scales the per-defaultQuantity calories by weight and rounds with zero decimals; for
        // example, 150 / 100 * 52 = 78.
        return NumberUtils.formatToInt(weight / defaultQuantity * oneCalory, 0)
    }

    /**
     * 更新热量信息
     */
    private fun updateCalory() {
        val calory = calculateCalory(quantity * selectedQuantifier!!.quantity, food!!.calory, food!!.defaultQuantity)
        binding.tvFoodCalorie.text = "${calory}${ResourceUtils.getString(R.string.unit_calory)}"
        updateNutrients()
    }

    /**
     * 根据显示单位替换对应的数量
     */
    private fun updateQuantity(quality: Float) {
        // The confirm button is enabled only for a positive amount.
        setSureEnabled(quality > 0)
        val showQuality = quality.toString().run {
            if (this.contains(".0")) quality.toInt().toString() else this
        }
        binding.tvAddDietDialogUnit.text = selectedQuantifier!!.quantifier
        binding.tvAddDietDialogQuality.text = showQuality
        Logger.d("======updateValueOfUnit=====$quality" + "======handle$showQuality")
    }

    /**
     * 根据显示单位替换对应的数量
     */
    private fun updateQuantityByInput(quality: String) {
        // Empty text keeps the confirm button disabled without parsing; otherwise the text must
        // parse to more than 0.
        setSureEnabled(quality.isNotEmpty() && quality.toFloat() > 0)
        binding.tvAddDietDialogQuality.text = quality
        Logger.d("======updateValueOfUnitByInput=====$quality")
    }

    /**
     * 更新营养成分信息（碳水、蛋白质、脂肪）
     */
    private fun updateNutrients() {
        // Carbohydrate, protein and fat use the same weight-over-defaultQuantity scaling as the
        // calorie figure.
        val carbohydrate = formatNutrient(quantity * selectedQuantifier!!.quantity, food!!.carbohydrate, food!!.defaultQuantity)
        val protein = formatNutrient(quantity * selectedQuantifier!!.quantity, food!!.protein, food!!.defaultQuantity)
        val fat = formatNutrient(quantity * selectedQuantifier!!.quantity, food!!.fat, food!!.defaultQuantity)

        binding.tvFoodCarbohydrate.text = carbohydrate
        binding.tvFoodProtein.text = protein
        binding.tvFoodFat.text = fat
    }

    /**
     * 格式化营养成分数值
     */
    private fun formatNutrient(weight: Float, nutrientValue: Float, defaultQuantity: Int): String {
        // A defaultQuantity of 0 yields 0 instead of dividing; otherwise the value is kept to 2
        // decimals, then formatted to 1 decimal. For example, 150 / 100 * 12.34 = 18.51.
        val formattedValue = if (defaultQuantity == 0) 0f else NumberUtils.keepDecimal(weight / defaultQuantity * nutrientValue, 2)
        return "${NumberUtils.format(formattedValue, 1)}${unitG}"
    }

    private fun setSureEnabled(enabled: Boolean) {
        binding.tvSure.isEnabled = enabled
        // A disabled button is also dimmed to 30% opacity so its state is visible.
        binding.tvSure.alpha = if (enabled) 1f else 0.3f
    }

    /**
     * 显示Toast消息
     */
    private fun showToast(message: String) {
        // The first call creates the toast and caches its message TextView; later calls only
        // change that text and show it again, so they display nothing if no message view was
        // found.
        if (toast == null) {
            toast = JaldeLio.show(JaldeLioParams(message, Toast.LENGTH_SHORT, style))
            toast?.view?.let { toastView ->
                messageView = toastView.findViewById<TextView>(android.R.id.message)
            }
        } else {
            if (messageView != null) {
                messageView!!.text = message
                toast?.show()
            }
        }
    }

    private fun submitFood() {
        // 发起提交记录事件
        submitFoodRecord()
        // Dismisses right after submitting, whether or not the record was posted.
        dismiss()
    }

}
