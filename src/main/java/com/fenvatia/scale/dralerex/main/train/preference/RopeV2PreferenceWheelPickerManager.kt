/*
 * Builds ready-made three-wheel picker views for training preferences. Each factory fills only the
 * third column of a new WheelItemData, sets a title, text size and sometimes a unit, and passes
 * the chosen value to a caller lambda that defaults to a no-op. No state is shared: every call
 * creates a fresh view, and the caller shows it and gets the result through the listener.
 */
package com.fenvatia.scale.dralerex.main.train.preference

import android.content.Context
import com.fenvatia.scale.dralerex.main.train.voice.MusicListLoader
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.scale.ui.view.WheelItemData
import com.fenvatia.utils.common.NumberUtils
import unnamed.DeviceStateUtils

object RopeV2PreferenceWheelPickerManager {

    /**
     * 获取心率预警值设置选择框
     */
    @JvmStatic
    fun getHeartRateWarnPicker(context: Context, listener : (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        val wheelPicker = ThreeWheelPickerViewNew(context)

        // The default is 85% of the device's maximum heart rate, rounded; for a maximum of 180 it
        // is 153.
        val defaultHeartRateWarn = NumberUtils.round(0.85f * DeviceStateUtils.getMaxHeartRate()).toFloat()

        // The range spans 95% to 110% of the default, so 153 gives a list from 145 to 168.
        val min = NumberUtils.round(0.95f * defaultHeartRateWarn)
        val max = NumberUtils.round(1.1f * defaultHeartRateWarn)

        val data = WheelItemData()
        data.setDataThird(ThreeWheelPickerViewNew.createRangeList(min, max))
        data.setDataUnitThird("BPM")
        wheelPicker.setData(data)
        wheelPicker.setTitle("选择心律预警值")
        wheelPicker.setItemTextSize(35)
        // Only the third column is filled, so only options3 is passed on; the first two arguments
        // are ignored.
        wheelPicker.setOnIntSelectedListener { options1, options2, options3 ->
            listener.invoke(options3)
        }
        return wheelPicker
    }

    fun getBpmWheelPicker(context: Context, bpmListener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        val wheelPicker = ThreeWheelPickerViewNew(context)
        val data = WheelItemData()
        // The fixed range runs from 60 to 220 BPM and does not depend on device state.
        data.setDataThird(
            ThreeWheelPickerViewNew.createRangeList(
                60,
                220
            )
        )
        data.setDataUnitThird("BPM")
        wheelPicker.setTitle("选择节拍")
        wheelPicker.setData(data)

        wheelPicker.setOnIntSelectedListener { options1, options2, options3 ->
            bpmListener.invoke(options3)
        }
        wheelPicker.setItemTextSize(35)

        return wheelPicker
    }

    fun getCountDownWheelPicker(context: Context, listener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        val view = ThreeWheelPickerViewNew(context)
        val cnList = arrayListOf("3", "5", "7")
        val data = WheelItemData()
        data.setDataThird(cnList)
        data.setDataUnitThird("秒")
        view.setData(data)
        view.setTitle("请选择时间")
        view.setItemTextSize(35)
        // The position listener gets an index rather than the label, so indexes 0, 1 and 2 map
        // back to 3, 5 and 7 seconds; any other index calls nothing.
        view.setOnPositionSelectedListener { options1, options2, options3 ->
            when (options3) {
                0 -> {
                    listener.invoke(3)
                }
                1 -> {
                    listener.invoke(5)
                }
                2 ->{
                    listener.invoke(7)
                }
            }
        }

        return view
    }


    fun getMusicBgWheelPicker(context: Context, musicListener: (String) -> Unit = {}): ThreeWheelPickerViewNew {
        val wheelPicker = ThreeWheelPickerViewNew(context)
        val data = WheelItemData()
        // The wheel shows whatever list the loader returns for this context, and no unit is set.
        val musicList = MusicListLoader.getMusicList(context)
        data.setDataThird(musicList)
        wheelPicker.setData(data)
        wheelPicker.setTitle("选择音乐")

        // A null selection is skipped, so the listener only ever gets a non-null name.
        wheelPicker.setOnStringSelectedListener { options1, options2, options3 ->
            options3?.let { musicListener.invoke(options3) }
        }
        wheelPicker.setItemTextSize(35)

        return wheelPicker
    }

    fun getVoiceGapCountModePicker(context: Context, listener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        val view = ThreeWheelPickerViewNew(context)
        val countList = arrayListOf<String>()
        countList.add("${30}")
        // The loop yields 30, 40, 50, then 100, 150 and so on up to 500, which is 12 numeric
        // entries.
        var tempCount = 30
        // steps of 10 below 50, then steps of 50 up to 500
        while(tempCount < 500) {
            val tempAdd = if (tempCount < 50) 10 else 50
            tempCount += tempAdd
            countList.add("$tempCount")
        }
        // The off entry is last, after 500, so it sits at index 12.
        countList.add("关闭")
        val data = WheelItemData()
        data.setDataThird(countList)
        data.setDataUnitThird("个")
        view.setData(data)
        view.setTitle("请选择播报间隔")
        view.setItemTextSize(35)
        view.setOnIntSelectedListener { options1, options2, options3 ->
            listener.invoke(options3)
        }

        return view
    }


    fun getVoiceGapTimeModePicker(context: Context, listener: (Int) -> Unit = {}): ThreeWheelPickerViewNew {
        val view = ThreeWheelPickerViewNew(context)
        val timeList = arrayListOf<String>()
        // There are seven entries: 30 seconds, 1 to 5 minutes, then off.
        timeList.add("30秒")
        for (i in 1 until 6){
            timeList.add("$i 分钟")
        }
        timeList.add("关闭")
        val data = WheelItemData()
        data.setDataThird(timeList)
        view.setData(data)
        view.setTitle("请选择播报间隔")
        view.setItemTextSize(35)
        view.setOnPositionSelectedListener { options1, options2, options3 ->
            if (options3 == timeList.size - 1) {
                listener.invoke(0)
            } else if (options3 == 0) {
                listener.invoke(30)
            } else {
                // Minute entries report seconds, so index 1 gives 60 and index 5 gives 300.
                listener.invoke(options3 * 60)
            }
        }
        return view
    }
}
