/*
 * Shows a bottom dialog where the user re-picks the quantity of one sport entry from the assistant
 * chat, then sends the corrected entry back as a chat prompt. newInstance stores the SportAddBean
 * and the prompt text in the arguments. onViewCreated resolves the user's BMR, then initData fills
 * the header and builds one NumberPicker per config row returned by
 * SportSignInHelper.buildSportItems. Each picker writes its current value into pickerValues under
 * its sport code, starting with its default before any scrolling. Confirming turns the exercise
 * plus pickerValues into a new SportAddBean, serializes it to a JSON array appended to the prompt,
 * and posts it over EventBus.
 */
package com.fenvatia.haoqing.ai.chatroom.invalid

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.util.Pair
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.databinding.DialogAssistantSportInvalidQuantityBinding
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.SportAddBean
import com.fenvatia.haoqing.health.bean.SportBean
import com.fenvatia.haoqing.health.export.SportSignInHelper
import com.fenvatia.haoqing.health.view.NumberPicker
import com.fenvatia.haoqing.logic.bean.UserBase
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.date.DensityUtils
import com.fenvatia.utils.common.StringUtils
import events.AssistantEvents
import logging.Logger
import org.greenrobot.eventbus.EventBus

@SuppressLint("SetTextI18n")
class AssistantInvalidSportQuantityDialog : BaseDialogFragment() {


    private lateinit var binding: DialogAssistantSportInvalidQuantityBinding

    /**
     * Read lazily from the arguments; it is null when the key is absent or holds another type, in
     * which case exercise stays null and confirming posts nothing.
     */
    private val sportAddBean by lazy { arguments?.getSerializable(SPORT_BEAN_KEY) as? SportAddBean }
    private val punchPrompt by lazy { arguments?.getString(PUNCH_PROMPT_KEY) }

    private val curUser: UserBase by lazy { UserManager.getInstance().getCurrentUser() }
    /**
     * Fallback used when no weight chart or a zero BMR is stored; onViewCreated replaces it before
     * any picker or submission reads it.
     */
    private var bmr = 1500


    private var exercise: SportBean? = null
    private var pickerConfigs: List<Array<String>>? = null
    /**
     * Keyed by sport code, each entry holds the chosen amount and its unit; code 1001 stores Float
     * amounts, while other codes store Int.
     */
    private var pickerValues: SparseArray<Pair<Number, String>>? = null
    private var isSkipping = false

    companion object {

        private const val SPORT_BEAN_KEY = "SPORT_BEAN"
        private const val PUNCH_PROMPT_KEY = "PUNCH_PROMPT"

        /**
         * The values go through the arguments Bundle, so they are read again if the framework
         * recreates the fragment; a null prompt means submission builds the bean but posts no
         * event.
         */
        fun newInstance(sportAddBean: SportAddBean, prompt: String?): AssistantInvalidSportQuantityDialog {
            val fragment = AssistantInvalidSportQuantityDialog()
            val args = Bundle()
            args.putSerializable(SPORT_BEAN_KEY, sportAddBean)
            args.putString(PUNCH_PROMPT_KEY, prompt)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAssistantSportInvalidQuantityBinding.inflate(layoutInflater, container, false)
        setFeatureNoTitle()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Docks the window to the bottom at full width and content height, with a transparent
        // background behind the layout.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            val wl = it.attributes
            wl.gravity = Gravity.BOTTOM
            // 设置宽度和高度
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = wl
            it.setWindowAnimations(R.style.plan_calendar_dialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing chart, a missing bmr or a bmr of 0 all end up at the 1500 default; this must
        // run before initData because submission passes bmr to createSportAddBean.
        bmr = UserInfoUtil.queryWeightChart(curUser.userId)?.bmr?.toInt() ?: 0
        if (bmr == 0) bmr = 1500
        initView()
        initClickEvent()
        initData()
    }

    private fun initView() {

    }

    private fun initClickEvent() {
        // Submission runs before dismiss, while the fragment still has its context; the dialog
        // closes whether or not anything was posted.
        binding.tvSure.click {
            submitPunch()
            dismiss()
        }
        binding.llClose.click {
            dismiss()
        }
    }

    /**
     * 确认添加
     */
    private fun submitPunch() {
        try {
            // With no exercise, nothing is built or posted.
            exercise?.run {

                // punchType 20 marks a custom sport, which is built without BMR; every other type
                // goes through the BMR-based helper.
                val sportAdd = if (punchType == 20) {
                    // 自定义运动
                    HealthCalculationHelper.createCustomSportAddBean(this, pickerValues)
                } else {
                    HealthCalculationHelper.createSportAddBean(context, this, pickerValues, bmr)
                }

                val sportAddBeans = mutableListOf<SportAddBean>().apply {
                    add(sportAdd)
                }
                // The single bean is wrapped in a list so the JSON is an array;
                // DisableCircularReferenceDetect makes fastjson write repeated objects in full
                // instead of as $ref references.
                val sportJson = JSON.toJSONString(sportAddBeans, SerializerFeature.DisableCircularReferenceDetect)
                punchPrompt?.let {
                    // The JSON is appended directly to the prompt text with no separator.
                    val fullPunchPrompt = "$it$sportJson"
                    EventBus.getDefault().post(AssistantEvents.SendAssistantChatPromptEvent(fullPunchPrompt, null, false))
                }
            }
        } catch (throwable: Throwable) {
            // Any failure while building or serializing is only logged, and the click handler
            // still dismisses the dialog afterwards.
            Logger.error("AI2.2运动打卡，修改数量后，打卡异常 ${throwable.message}")
        }
    }

    private fun initData() {
        exercise = sportAddBean?.exercise
        // Set by comparing the sport's name to a localized string resource, so it is true only
        // when the two texts are identical.
        isSkipping = exercise?.name == ResourceUtils.getString(R.string.exercises_diet_sign_item_slimming_skipping)
        pickerConfigs = SportSignInHelper.buildSportItems(sportAddBean)
        exercise?.let { bean ->
            if (bean.punchType == 20) {
                // Only custom sports get their unit here, but if any picker is built, initPickers
                // overwrites this header with each picker's unit in turn.
                binding.tvAddDietDialogUnit.text = bean.unit
            }
            binding.tvAddDietDialogTitle.text = bean.name
            binding.ivCover.loadImageResized(bean.imgUrl, DensityUtils.dpToPx(40f))
        }
        // Pickers are built only when a config list came back.
        pickerConfigs?.also { initPickers() }
    }

    /**
     * 配置数字选择器
     */
    private fun initPickers() {
        pickerValues = SparseArray()
        pickerConfigs!!.forEach { attributes ->
            val sportCode = attributes[0].toInt()
            val sportUnit = attributes[2]
            val picker = NumberPicker(activity)

            var max = attributes[1].toInt()
            val min = attributes[3].toInt()
            val pos = attributes[4].toInt()
            val multiple = attributes[5].toInt()
            var content: Number = pos * multiple

            var data = Pair.create<Number, String>(content, sportUnit)
            // Code 1001 gets ten extra positions for its custom scale and stores Float amounts;
            // the default set here is replaced below by the label actually shown at pos.
            if (sportCode == 1001) {
                max += 10
                content = (pos * multiple * 1.0f)
                data = Pair.create<Number, String>(content, sportUnit)
            }

            picker.maxValue = max
            picker.minValue = min
            picker.orientation = 1
            val values = Array(max) { "" }
            val unit = attributes[2]

            if (sportCode == 1001) {
                // 该类型使用自定义刻度
                values[0] = "0.5$unit"
                values[1] = "1$unit"
                values[2] = "1.5$unit"
                values[3] = "2$unit"
                values[4] = "2.5$unit"
                values[5] = "3$unit"
                values[6] = "4$unit"
                // Worked example: a config max of 20 with multiple 5 becomes max 30; indices 0 to
                // 6 hold the fixed labels 0.5 to 4, indices 7 to 26 hold 5 to 100, and indices 27
                // to 29 hold 110, 120 and 130.
                for (i in 7..max - 4) {
                    values[i] = ((i - 6) * multiple).toString() + unit
                }
                values[max - 3] = "110$unit"
                values[max - 2] = "120$unit"
                values[max - 1] = "130$unit"

                // Picker value n shows label n-1, so with pos 3 the label "1.5" plus unit is
                // parsed as 1.5f, using the text before the first occurrence of the unit.
                if (max >= pos && values[pos - 1].isNotBlank()) {
                    val label = values[pos - 1]
                    content = label.substring(0, label.indexOf(unit)).toFloat()
                    data = Pair.create<Number, String>(content, sportUnit)
                }
            } else {
                // Other codes show plain multiples: with multiple 10 and max 3 the labels are 10,
                // 20 and 30 plus the unit, and the stored default is pos × multiple as an Int.
                for (i in 1..max) {
                    values[i - 1] = (i * multiple).toString() + unit
                }
            }

            // Seeding the default means that submitting without touching a picker still sends
            // every code's starting value.
            pickerValues!!.put(sportCode, data)
            picker.wheelItemCount = 5
            // 设置默认的选中项
            picker.value = pos
            // 设置数据源
            picker.displayedValues = values
            // 关键：设置为 false 才能禁用无限循环模式
            picker.wrapSelectorWheel = false

            picker.selectedTextColor = ResourceUtils.getColor(R.color.white80)
            picker.textColor = ResourceUtils.getColor(R.color.white40)
            picker.dividerColor = ResourceUtils.getColor(R.color.white10)
            picker.dividerThickness = 1
            picker.textSize = DensityUtils.sp2px(requireContext(), 14f).toFloat()
            picker.selectedTextSize = DensityUtils.sp2px(requireContext(), 24f).toFloat()
            // The config row is kept on the view so the listener can recover this picker's code
            // and unit.
            picker.tag = attributes

            picker.setOnValueChangedListener { picker, _, newVal ->
                val tag = picker.tag as Array<String>
                val type = tag[0].toInt()
                val unitTag = tag[2]
                // multiple comes from this iteration's closure; for codes other than 1001, the
                // stored value is this Int product.
                var value: Number = (multiple * newVal)
                if (type == 1001) {
                    // For 1001, the value is parsed from the label at newVal - 1; a missing,
                    // out-of-range or blank label returns early and keeps the previously stored
                    // value.
                    val displayedValues = picker.displayedValues ?: return@setOnValueChangedListener
                    if (displayedValues.isEmpty() || displayedValues.size < newVal) return@setOnValueChangedListener
                    val curStep = displayedValues[newVal - 1]
                    if (StringUtils.isEmpty(curStep)) return@setOnValueChangedListener
                    value = curStep.substring(0, curStep.indexOf(unitTag)).toFloat()
                }
                val pickValue = Pair.create<Number, String>(value, unitTag)
                pickerValues!!.put(type, pickValue)
                binding.llDialogFragmentAddExerciseNumberPickersParent.indexOfChild(picker)
                // The header always reflects whichever picker changed last.
                binding.tvAddDietDialogUnit.text = unitTag
                binding.tvAddDietDialogQuality.text = value.toString()
            }

            // A width of zero with weight 1 makes all pickers share the row equally.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            binding.llDialogFragmentAddExerciseNumberPickersParent.addView(picker, layoutParams)
            // 默认值显示到上面
            binding.tvAddDietDialogUnit.text = sportUnit
            binding.tvAddDietDialogQuality.text = data.first.toString()
        }
    }

    /**
     * 计算估算卡路里
     */
    private fun calculateCalories(): Int {
        var heat = 0
        exercise?.also { sport ->
            if (sport.punchType == 20) {
                // 自定义运动打卡
                if (pickerValues!!.get(1006) != null) {
                    val num = pickerValues!![1006].first as Int
                    Logger.debug("tester", "sportCustom getCalories num = $num")
                    val calory = sport.calory * 1.0f
                    return (calory / sport.quantity * num).toInt()
                }
            }

            val time = if (pickerValues!!.get(1001) != null) pickerValues!![1001].first as Float else 0f
            var turnCount = 0
            var minute = 0
            if (pickerValues!!.get(1002) != null && pickerValues!!.get(1003) != null) {
                turnCount = pickerValues!![1002].first as Int
                minute = pickerValues!![1003].first as Int
            } else if (pickerValues!!.get(1002) != null) {
                // 无时间选择
                turnCount = pickerValues!![1002].first as Int
            } else if (pickerValues!!.get(1003) != null) {
                // 无个数选择
                minute = pickerValues!![1003].first as Int
            }

            var laps = if (pickerValues!!.get(1005) != null) pickerValues!![1005].first as Int else 0
            var met = 0f

            if (isSkipping) {
                // 跳绳配置
                val speed = if (minute == 0) 0 else turnCount / minute
                met = HealthCalculationHelper.getSkippingMet(speed.toFloat(), sport.met.toFloat())
            } else {
                met = sport.met.toFloat()
            }
            heat = HealthCalculationHelper.calculateCalories(bmr, met, minute, turnCount, sport.toAttrBean().speed, laps)
        }

        return heat
    }


}
