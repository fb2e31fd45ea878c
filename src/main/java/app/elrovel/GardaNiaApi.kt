/*
 * Holds the constants shared by the fascia gun feature: motor mode and level codes, the source of
 * a started or ended record, gun status and motor type flags, two timing values, and the relative
 * request paths for its record and course services. The paths that fetch data end in .json, while
 * those that save, set or delete end in .d.
 */
package app.elrovel

/**
 * 筋膜枪常量
 **/
class GardaNiaApi {
    /**
     * These are const vals in a companion object, so each one is a compile-time constant copied
     * into every caller, and changing a value means recompiling the code that uses it.
     */
    companion object {
        // 筋膜枪电机模式
        const val modeOff = 0x00    // 关闭
        /**
         * Mode, level, status and type values are written in hex like the other device codes,
         * while the record sources below are plain ints.
         */
        const val modeOn = 0x01     // 开启（启动）

        // 筋膜枪电机等级
        const val levelMin = 0x00   //电机最小档位
        const val levelLow = 0x01   //电机低档
        const val levelHigh = 0x02  //电机高档

        // 筋膜枪开始/结束记录时的来源
        const val fromDefault = 0   // 自由训练/其他
        const val fromCourse = 1    // 课程

        // 筋膜枪状态
        const val statusReady = 0x01//待机状态
        const val statusBusy = 0x02 //占用状态

        // 电机类型
        const val typeFree = 0x01
        const val typeTimed = 0x02

        // 关闭时间轴超时时间
        const val timeoutSeconds = 30

        const val scaleValue = 5f
        /**
         * This is declared as a Long so it can be passed straight to delay APIs that take
         * milliseconds as a Long.
         */
        const val delayMillis = 200L //200ms

        // 今日累计训练
        const val todayTotalPath = "gardania/android/record/todayTotal.json"
        //获取筋膜枪所有分组和课程
        const val courseListPath = "gardania/android/course/list.json"
        // 返回筋膜枪近期进行的课程
        const val recentCoursePath = "gardania/android/course/recentList.json"
        //根据分组查询课程(Search by grouping)
        const val searchByGroupPath = "gardania/android/course/searchByGroup.json"
        //根据部位查询课程(Search by sport)
        const val searchBySportPath = "gardania/android/course/searchBySport.json"

        // 获取智能模式
        const val smartModePath = "gardania/android/course/getSmartMode.json"
        // 设置智能模式
        const val setSmartModePath = "gardania/android/course/setSmartMode.d"
        //查询课程分组目录返回给用户(navGroupData)
        const val groupCourseStatusPath = "gardania/android/course/groupCourseStatus.json"
        //查询课程运动部位(navSportData)
        const val sportCourseScenesPath = "gardania/android/course/sportCourseScenesList.json"

        // 离线批量保存筋膜枪记录
        const val batchSaveOfflinePath = "gardania/android/record/batchSaveOffline.d"
        // 删除记录
        const val deleteRecordPath = "gardania/android/record/del.d"
        // 保存记录
        const val saveRecordPath = "gardania/android/record/save.d"
        // 获取记录详情
        const val recordDetailPath = "gardania/android/record/getDetail.json"

        // 生成动态，分享使用
        const val saveMomentsCodePath = "gardania/android/record/saveMomentsCode.d"

    }
}
