/*
 * Turns heart-rate samples and the current user's profile into workout figures: a calorie
 * estimate, time spent in each heart-rate zone, and samples bucketed by time interval. Zones are
 * fractions of HeartRateCalculator.getMaxHeartRate(). getHeartRateStatus classifies one reading,
 * and getHeartRateRange gives the matching bounds. calcHeartRateStatistics relies on
 * getHeartRateStatus to credit time to zones. All functions live in the companion and keep no
 * state.
 */
package app.rope.train

import app.logging.FileLogger
import app.util7.HeartRateCalculator
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.dralerex.bean.RopeV2GroupTrainsBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.HeartRateStatus

class RopeV2HeartRateCalculator {

    companion object {
        const val TAG: String = "RopeV2CalculateUtil"


        @JvmStatic

        fun calcCalorie(heartRate: Int = 0,intensity:Float = 0f,duration:Int): Float {
            val sex = UserInfoUtil.getInstance().getCurrentUser().sex
            val age = UserInfoUtil.getInstance().getCurrentUser().age
            // A weight of 0 is treated as unknown and replaced by 75 when sex is 1, otherwise by
            // 58.
            val weight = UserInfoUtil.getInstance().getCurrentUser().basisWeight.let {
                if (it == 0f) {
                    if (UserInfoUtil.getInstance().getCurrentUser().sex.toInt() == 1) 75f else 58f
                } else it
            }
            // A positive heart rate selects a sex-specific regression. Otherwise an intensity
            // formula is used. Example for sex 1, rate 150, weight 75, age 30: 0.6309*150 +
            // 0.1988*75 + 0.2017*30 - 55.0969 = 60.4991, then /4.184 = 14.46, and with duration
            // 600 it is multiplied by 600/60, giving about 144.6.
            val calorie = if (heartRate > 0) {
                val k = if (sex.toInt() == 1) ((-55.0969f + 0.6309f * heartRate + 0.1988f * weight + 0.2017f * age) / 4.184f * 60 * duration / 3600)
                else ((-20.4022f + 0.4472f * heartRate - 0.1263f * weight + 0.0740f * age) / 4.184f * 60 * duration / 3600)
                k + 0f
            } else {
                // Example: intensity 8, weight 58, duration 600 gives 3.5*8*58/200 = 8.12, times
                // 10 = 81.2.
                val k = (3.5f * intensity * weight) / 200 * (duration / 60f)
                k
            }

            return calorie
        }

        /**
         * 计算心率统计结果
         * 根据传入的心率时间轴，统计结果 包括分布时长
         * @param heartRateList 心率时间轴
         */
        @JvmStatic

        fun calcHeartRateStatistics(
            heartRateList: List<RopeV2HeartRatesInfo>,
            groupTrains: List<RopeV2GroupTrainsBean>?
        ): RopeV2HeartRatesStatisticsBean {
            // This user maximum sets the zone thresholds. max, min and average come from the whole
            // list, so an empty list gives 0 for each.
            val maxHeartRate = HeartRateCalculator.getMaxHeartRate()
            val max = heartRateList.maxByOrNull { it.heartRate }?.heartRate ?: 0
            val min = heartRateList.minByOrNull { it.heartRate }?.heartRate ?: 0
            // Integer division truncates, so readings of 100 and 101 average to 100.
            val average = if (heartRateList.isNotEmpty()) {
                heartRateList.sumOf { it.heartRate } / heartRateList.size
            } else 0
            var lLimit = 0L   //极限心率时长
            var lAnaerobic = 0L   // 无氧心率时长
            var lAerobic = 0L   //有氧心率时长
            var lWarm = 0L    //热身心率时长
            var lBreast = 0L  //乳房心率时长
            if(groupTrains.isNullOrEmpty()){
                val total = heartRateList.size
                // Each sample after the first credits the time since the previous sample to the
                // zone of the current sample, and TRANQUIL time is dropped. Example with max 200:
                // a sample of 170 five units after the prior one adds 5 to lAnaerobic. Periods are
                // only positive if the list is ordered by timestamp.
                for(i in 0 until total){
                    if(i == 0){
                        continue
                    }
                    val current = heartRateList[i]
                    val preview = heartRateList[i-1]
                    val period = current.timestamp - preview.timestamp
                    when (getHeartRateStatus(current.heartRate,maxHeartRate)) {
                        HeartRateStatus.LIMIT -> lLimit += period
                        HeartRateStatus.ANAEROBIC -> lAnaerobic += period
                        HeartRateStatus.AEROBIC -> lAerobic += period
                        HeartRateStatus.BREAST -> lBreast += period
                        HeartRateStatus.WARM -> lWarm += period
                        HeartRateStatus.TRANQUIL -> {}
                    }
                }
            }else{
                FileLogger.debug(TAG, "开始计算组合训练心率状态")
                // 分段计算
                for(bean in groupTrains){
                    // 根据时间取出属于子训练范围内的数据
                    val subTrainHr = ArrayList<RopeV2HeartRatesInfo>()
                    // The range is inclusive at both ends, so a sample on the boundary between
                    // back-to-back sub-trainings is counted in both. Gaps between sub-trainings
                    // are never credited, because pairs only form inside one subTrainHr. The
                    // sub-training duration must be in timestamp units.
                    heartRateList.forEach {info->
                        val rangeStart = bean.startTime
                        val rangeEnd = bean.startTime + bean.duration
                        if(info.timestamp in rangeStart..rangeEnd){
                            subTrainHr.add(info)
                        }
                    }
                    FileLogger.debug(TAG, "计算子训练 id : ${bean.startTime}  时长 : ${bean.duration}")
                    FileLogger.debug(TAG, "对应的心率数组 $subTrainHr")

                    for(i in 0 until subTrainHr.size){
                        if(i == 0){
                            continue
                        }
                        FileLogger.debug(TAG, "计算心率状态第 $i 段")
                        val current = subTrainHr[i]
                        val preview = subTrainHr[i-1]
                        val period = current.timestamp - preview.timestamp
                        val status = getHeartRateStatus(current.heartRate,maxHeartRate)
                        FileLogger.debug(TAG, "本段状态为 $status ，时长为 $period")
                        when (status) {
                            HeartRateStatus.LIMIT -> lLimit += period
                            HeartRateStatus.ANAEROBIC -> lAnaerobic += period
                            HeartRateStatus.AEROBIC -> lAerobic += period
                            HeartRateStatus.BREAST -> lBreast += period
                            HeartRateStatus.WARM -> lWarm += period
                            HeartRateStatus.TRANQUIL -> {}
                        }
                    }
                }
            }


            // The Long durations are narrowed with toInt in the order warm, breast, aerobic,
            // anaerobic, limit.
            return RopeV2HeartRatesStatisticsBean(
                max, min, average,
                lWarm.toInt(),
                lBreast.toInt(),
                lAerobic.toInt(),
                lAnaerobic.toInt(),
                lLimit.toInt(),
            )
        }

        /**
         * 将心率数据按时间分组
         */
        @JvmStatic
        fun groupHeartRatesByInterval(
            list: MutableList<RopeV2HeartRatesInfo>?,
            startTimestamp: Long,
            interval: Int
        ): HashMap<Int, MutableList<RopeV2HeartRatesInfo>> {
            // A null list returns an empty map. Samples at or before startTimestamp are dropped,
            // and an interval of 0 throws ArithmeticException.
            val map = HashMap<Int, MutableList<RopeV2HeartRatesInfo>>()
            if (list == null) {
                FileLogger.logError("=======心率数据分组为空========")
                return map
            }
            list.forEach { info ->
                if (info.timestamp > startTimestamp) {
                    // 计算属于哪一个分组
                    val index = ((info.timestamp - startTimestamp - 1) / interval).toInt()
                    val array = map[index] ?: ArrayList<RopeV2HeartRatesInfo>().also { map[index] = it }
                    array.add(info)
                }
            }
            FileLogger.logError("=======心率数据分组========${map}")
            return map
        }


        /**
         * 通过心率区间获取对应的参数 最小心率 最大心率
         */

        fun getHeartRateRange(heartRateEnum: HeartRateStatus):Array<Int>{
            // Adjacent ranges share their endpoints. Example with userMax 200: LIMIT 180–200,
            // ANAEROBIC 160–180, AEROBIC 140–160, BREAST 120–140, WARM 100–120, TRANQUIL 0–100.
            val userMax = HeartRateCalculator.getMaxHeartRate()
            return when(heartRateEnum){
                HeartRateStatus.LIMIT -> arrayOf((userMax*0.9f).toInt(), userMax)
                HeartRateStatus.ANAEROBIC -> arrayOf((userMax*0.8f).toInt(), (userMax*0.9f).toInt())
                HeartRateStatus.AEROBIC -> arrayOf((userMax*0.7f).toInt(), (userMax*0.8f).toInt())
                HeartRateStatus.BREAST -> arrayOf((userMax*0.6f).toInt(), (userMax*0.7f).toInt())
                HeartRateStatus.WARM -> arrayOf((userMax*0.5f).toInt(), (userMax*0.6f).toInt())
                HeartRateStatus.TRANQUIL -> arrayOf(0, (userMax*0.5f).toInt())
            }
        }

        /**
         * 获取心率对应的心率状态
         */

        fun getHeartRateStatus(heartRate: Int, heartRateMax: Int):HeartRateStatus{
            // Thresholds are checked from highest down, and each lower bound is inclusive, so a
            // shared endpoint belongs to the upper zone. Example with max 200: 180 is LIMIT, 179
            // is ANAEROBIC, 99 is TRANQUIL.
            return when{
                heartRate >= heartRateMax * 0.9f -> HeartRateStatus.LIMIT
                heartRate >=  heartRateMax * 0.8f -> HeartRateStatus.ANAEROBIC
                heartRate >=  heartRateMax * 0.7f -> HeartRateStatus.AEROBIC
                heartRate >=  heartRateMax * 0.6f -> HeartRateStatus.BREAST
                heartRate >=  heartRateMax * 0.5f -> HeartRateStatus.WARM
                else -> HeartRateStatus.TRANQUIL
            }
        }


    }
}
