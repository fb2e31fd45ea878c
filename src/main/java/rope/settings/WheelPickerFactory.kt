/*
 * Builds ThreeWheelPickerViewNew dialogs that fill only the third wheel column, each with a title,
 * text size 35 and a listener that adapts the picker callback for the caller. The options come
 * from bundled background names, a heart-rate band derived from HeartRateCalculator, a fixed BPM
 * range, or lists built in place. Depending on the picker, the caller gets the selected string,
 * the value from OnTimeSelectedListener, or an OnIntervalSelectedListener value that the code
 * treats as an index and turns into seconds.
 */
package rope.settings

import android.content.Context
import app.util7.HeartRateCalculator
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.haoqing.ui.view.WheelItemData
import rope.v2.BackgroundAssets
import kotlin.math.roundToInt

/**
 * WheelPickerFactory —— 6 个滚轮选择器的统一工厂。
 */
object WheelPickerFactory {

    /** 音乐选择滚轮。value 回调即音乐名字符串。 */
    fun createMusicPicker(
        context: Context,
        musicListener: (String) -> Unit = {},
    ): ThreeWheelPickerViewNew {
        val picker = ThreeWheelPickerViewNew(context)
        val data = WheelItemData()
        // The option list is copied into a new mutable list before it is handed to the wheel data.
        data.dataThird = BackgroundAssets.listBackgroundNames(context).toMutableList()
        picker.setWheelData(data)
        picker.setTitle("选择音乐")
        picker.setOnStringSelectedListener(object : ThreeWheelPickerViewNew.OnStringSelectedListener {
            override fun onStringSelected(first: String?, second: String?, value: String?) {
                // A null selection is dropped, so the listener only ever receives a name.
                if (value != null) musicListener(value)
            }
        })
        picker.setItemTextSize(35)
        return picker
    }

    /** 心率预警滚轮（BPM）。listener 收到第三列的选中结果。 */
    @JvmStatic
    fun createHeartRateWarnPicker(
        context: Context,
        listener: (Int) -> Unit = {},
    ): ThreeWheelPickerViewNew {
        val picker = ThreeWheelPickerViewNew(context)
        // The base is rounded to a whole BPM before scaling. For example, with a maximum heart
        // rate of 200 the base is 170, floor rounds 161.5 up to 162, and ceil is 187.
        val baseBpm = (HeartRateCalculator.getMaxHeartRate() * 0.85f).roundToInt().toFloat()
        val floor = (baseBpm * 0.95f).roundToInt()
        val ceil = (baseBpm * 1.1f).roundToInt()

        val data = WheelItemData()
        data.dataThird = ThreeWheelPickerViewNew.buildRange(floor, ceil).toMutableList()
        data.dataUnitThird = "BPM"
        picker.setWheelData(data)
        picker.setTitle("选择心律预警值")
        picker.setItemTextSize(35)
        picker.setOnTimeSelectedListener(object : ThreeWheelPickerViewNew.OnTimeSelectedListener {
            override fun onTimeSelected(first: Int, second: Int, value: Int) {
                listener(value)
            }
        })
        return picker
    }

    /** 节拍滚轮（BPM）。bpmListener 收到第三列的选中结果。 */
    fun createBpmPicker(
        context: Context,
        bpmListener: (Int) -> Unit = {},
    ): ThreeWheelPickerViewNew {
        val picker = ThreeWheelPickerViewNew(context)
        val data = WheelItemData()
        // The range is fixed at 60 to 220 and does not depend on the user, unlike the heart-rate
        // picker.
        data.dataThird = ThreeWheelPickerViewNew.buildRange(60, 220).toMutableList()
        data.dataUnitThird = "BPM"
        picker.setTitle("选择节拍")
        picker.setWheelData(data)
        picker.setOnTimeSelectedListener(object : ThreeWheelPickerViewNew.OnTimeSelectedListener {
            override fun onTimeSelected(first: Int, second: Int, value: Int) {
                bpmListener(value)
            }
        })
        picker.setItemTextSize(35)
        return picker
    }

    /**
     * 倒计时滚轮（秒）。value 回调即秒数。
     * 选项固定：3 / 5 / 7。
     */
    fun createCountdownPicker(
        context: Context,
        listener: (Int) -> Unit = {},
    ): ThreeWheelPickerViewNew {
        val picker = ThreeWheelPickerViewNew(context)
        val data = WheelItemData()
        val options = ArrayList<String>()
        options.add(3.toString())
        options.add(5.toString())
        options.add(7.toString())
        data.dataThird = options.toMutableList()
        data.dataUnitThird = "秒"
        picker.setWheelData(data)
        picker.setTitle("请选择时间")
        picker.setItemTextSize(35)
        picker.setOnIntervalSelectedListener(object : ThreeWheelPickerViewNew.OnIntervalSelectedListener {
            override fun onIntervalSelected(first: Int, second: Int, value: Int) {
                // The value is used as an index into options: index 1 gives 5 seconds. Any index
                // outside 0 to 2 is ignored and the listener is not called.
                when (value) {
                    0 -> listener(3)
                    1 -> listener(5)
                    2 -> listener(7)
                }
            }
        })
        return picker
    }

    /**
     * 播报间隔滚轮（n / 关闭）。listener 收到第三列的选中结果。
     * 步长：< 50 时 +10；≥ 50 时 +50；上限 500。
     */
    fun createBroadcastIntervalPicker(
        context: Context,
        listener: (Int) -> Unit = {},
    ): ThreeWheelPickerViewNew {
        val picker = ThreeWheelPickerViewNew(context)
        val options = ArrayList<String>()
        // Trace: 30, 40, 50, then 100, 150 and so on up to 500. The loop stops once n reaches 500,
        // giving twelve numbers before the off entry.
        var n = 30
        options.add(n.toString())
        while (n < 500) {
            n += if (n < 50) 10 else 50
            options.add(n.toString())
        }
        // The off entry is always last, after 500.
        options.add("关闭")

        val data = WheelItemData()
        data.dataThird = options.toMutableList()
        // The unit "个" labels every entry, including the off entry.
        data.dataUnitThird = "个"
        picker.setWheelData(data)
        picker.setTitle("请选择播报间隔")
        picker.setItemTextSize(35)
        picker.setOnTimeSelectedListener(object : ThreeWheelPickerViewNew.OnTimeSelectedListener {
            override fun onTimeSelected(first: Int, second: Int, value: Int) {
                listener(value)
            }
        })
        return picker
    }

    /**
     * 按时间的播报间隔滚轮。value 回调为秒：0（关闭）/ 30 / 60 / 120 ... 300。
     * 选项：[30秒, 1 分钟, 2 分钟, 3 分钟, 4 分钟, 5 分钟, 关闭]
     */
    fun createTimeAutoEndPicker(
        context: Context,
        listener: (Int) -> Unit = {},
    ): ThreeWheelPickerViewNew {
        val picker = ThreeWheelPickerViewNew(context)
        val options = ArrayList<String>()
        options.add("30秒")
        // The entries read "1 分钟" through "5 分钟", so the seven options sit at indexes 0 to 6 with
        // minutes matching their index.
        for (i in 1 until 6) options.add("$i 分钟")
        options.add("关闭")

        // No unit is set because each entry carries its own unit text.
        val data = WheelItemData()
        data.dataThird = options.toMutableList()
        picker.setWheelData(data)
        picker.setTitle("请选择播报间隔")
        picker.setItemTextSize(35)
        picker.setOnIntervalSelectedListener(object : ThreeWheelPickerViewNew.OnIntervalSelectedListener {
            override fun onIntervalSelected(first: Int, second: Int, value: Int) {
                when (value) {
                    // The last index is checked first and maps to 0. Index 0 maps to 30 seconds,
                    // and any other index i gives i * 60. For example, index 2 gives 120 and index
                    // 5 gives 300.
                    options.size - 1 -> listener(0)   // 关闭
                    0 -> listener(30)
                    else -> listener(value * 60)
                }
            }
        })
        return picker
    }
}
