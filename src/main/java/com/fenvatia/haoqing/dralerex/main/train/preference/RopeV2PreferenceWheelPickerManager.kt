/*
 * Builds preconfigured wheel picker views for the rope preference settings: countdown, background
 * music, beat, heart rate warning and voice announcement interval. Each factory creates a new
 * ThreeWheelPickerViewNew, fills only the third wheel through a WheelItemData, sets a title and
 * text size, and then wires a selection listener. The listener turns the picked entry into the
 * value handed to the caller's callback. Nothing is shared between calls, so every call returns an
 * independent view.
 */
package com.fenvatia.haoqing.dralerex.main.train.preference

import android.content.Context
import com.fenvatia.haoqing.common.ScreenMetrics
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.haoqing.ui.view.WheelItemData
import com.fenvatia.utils.common.NumberUtils
import kotlin.jvm.JvmStatic
import music.MusicListLoader

object RopeV2PreferenceWheelPickerManager {

    /**
     * Shows three fixed choices and reports them in seconds by mapping the selected index back to
     * the same numbers shown in the list; an index outside 0..2 calls nothing.
     */
    fun getCountDownWheelPicker(context: Context, listener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        return ThreeWheelPickerViewNew(context).apply {

            val list = arrayListOf<String>()
            list.add("3")
            list.add("5")
            list.add("7")

            val wheelPickerData = WheelItemData().apply {
                setDataThird(list)
                setDataUnitThird("秒")
            }
            setWheelItemData(wheelPickerData)
            setTitleText("请选择时间")
            setWheelTextSize(35)
            setOnIndexSelectedListener(object : ThreeWheelPickerViewNew.OnIndexSelectedListener {
                override fun onIndexSelected(codeFirst: Int, codeSecond: Int, codeThird: Int) {
                    // Keep these branches in step with the list above: adding an entry there
                    // without a branch here means selecting it never reaches the listener.
                    when (codeThird) {
                        0 -> listener(3)
                        1 -> listener(5)
                        2 -> listener(7)
                    }
                }
            })
        }
    }

    /**
     * The caller receives the selected entry's text from the third wheel, not an index.
     */
    fun getMusicBgWheelPicker(context: Context, musicListener: (String) -> Unit = {}): ThreeWheelPickerViewNew {
        return ThreeWheelPickerViewNew(context).apply {
            val wheelPickerData = WheelItemData().apply {
                // The music list is read once, when the picker is built, so later changes to it
                // are not reflected in this view.
                val list = MusicListLoader.getMusicList(context)
                setDataThird(list)
            }
            setWheelItemData(wheelPickerData)
            setTitleText("选择音乐")
            setOnTextSelectedListener(object : ThreeWheelPickerViewNew.OnTextSelectedListener {
                // A null third-wheel text is skipped, so the callback is never invoked with null.
                override fun onTextSelected(s: String?, s1: String?, s2: String?) {
                   if(s2 != null) musicListener.invoke(s2)
                }
            })
            setWheelTextSize(35)
        }
    }



    /**
     * The beat choices come from rangeList(60, 220), and the listener forwards whatever integer
     * value the view reports for the selection.
     */
    fun getBpmWheelPicker(context: Context, bpmListener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        return ThreeWheelPickerViewNew(context).apply {
            val wheelPickerData = WheelItemData().apply {
                setDataThird(ThreeWheelPickerViewNew.rangeList(60, 220))
                setDataUnitThird("BPM")
            }
            setTitleText("选择节拍")
            setWheelItemData(wheelPickerData)
            setOnValueSelectedListener(object : ThreeWheelPickerViewNew.OnValueSelectedListener {
                override fun onValueSelected(codeFirst: Int, codeSecond: Int, intData: Int) {
                    bpmListener.invoke(intData)
                }
            })
            setWheelTextSize(35)
        }
    }


    /**
     * Offers a narrow band around a derived warning rate; for example, a maximum heart rate of 200
     * gives 170, and the wheel then runs from about 161 to 187.
     */
    @JvmStatic
    fun getHeartRateWarnPicker(context: Context, listener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        return ThreeWheelPickerViewNew(context).apply {
            // The base value is 85 percent of the maximum heart rate, converted to an int before
            // the band is computed from it.
            val maxHr = NumberUtils.floatToInt(ScreenMetrics.getMaxHeartRate() * 0.85f)
            val hr1 = NumberUtils.floatToInt(maxHr * 0.95f)
            val hr2 = NumberUtils.floatToInt(maxHr * 1.1f)

            val wheelPickerData = WheelItemData().apply {
                setDataThird(ThreeWheelPickerViewNew.rangeList(hr1, hr2))
                setDataUnitThird("BPM")
            }
            setWheelItemData(wheelPickerData)
            setTitleText("选择心律预警值")
            setWheelTextSize(35)
            setOnValueSelectedListener(object : ThreeWheelPickerViewNew.OnValueSelectedListener {
                override fun onValueSelected(codeFirst: Int, codeSecond: Int, intData: Int) {
                    listener.invoke(intData)
                }
            })
        }
    }

    /**
     * Builds the count choices 30, 40, 50, then 100 to 500 in steps of 50, which gives 12 numbers
     * followed by one closing entry.
     */
    fun getVoiceGapCountModePicker(context: Context, listener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        return ThreeWheelPickerViewNew(context).apply {

            val list = arrayListOf<String>()
            var first = 30
            list.add(first.toString())
            // The step is 10 below 50 and 50 after that; the loop stops once 500 has been added,
            // so 500 is the last number.
            while (first < 500) {
                first += if (first < 50) 10 else 50
                list.add(first.toString())
            }
            // This label is not numeric, so how the value listener reports it depends on the view.
            list.add("关闭")

            val wheelPickerData = WheelItemData().apply {
                setDataThird(list)
                setDataUnitThird("个")
            }
            setWheelItemData(wheelPickerData)
            setTitleText("请选择播报间隔")
            setWheelTextSize(35)
            // codeThird is passed through unchanged, so the callback gets whatever the value
            // listener supplies for the chosen entry.
            setOnValueSelectedListener(object : ThreeWheelPickerViewNew.OnValueSelectedListener  {
                override fun onValueSelected(codeFirst: Int, codeSecond: Int, codeThird: Int) {
                    listener.invoke(codeThird)
                }
            })
        }
    }

    /**
     * Reports the interval in seconds: index 0 gives 30, indices 1 to 5 give 60 to 300, and the
     * last entry gives 0.
     */
    fun getVoiceGapTimeModePicker(context: Context, listener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        return ThreeWheelPickerViewNew(context).apply {

            val list = arrayListOf<String>()
            list.add("30秒")
            for (i in 1 until 6) {
                list.add("$i 分钟")
            }
            list.add("关闭")

            val wheelPickerData = WheelItemData().apply {
                setDataThird(list)
            }
            setWheelItemData(wheelPickerData)
            setTitleText("请选择播报间隔")
            setWheelTextSize(35)
            setOnIndexSelectedListener(object : ThreeWheelPickerViewNew.OnIndexSelectedListener {
                override fun onIndexSelected(codeFirst: Int, codeSecond: Int, codeThird: Int) {
                    // last entry turns the announcement off, first is 30 seconds, the rest are minutes
                    when (codeThird) {
                        // This branch is tested before the else branch, so with 7 entries index 6
                        // yields 0 rather than 360.
                        list.size - 1 -> listener.invoke(0)
                        0 -> listener.invoke(30)
                        else -> listener.invoke(codeThird * 60)
                    }
                }
            })
        }
    }
}
