package app.listener

import app.date.ByteUtil
import com.fenvatia.haoqing.gardania.export.FasciaCoursePauseEnum
import com.fenvatia.haoqing.gardania.export.FasciaCourseStartEnum
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean

/**
 * The fascia gun's command frames that SmartCourseCommander sends. Inferred: each command takes the
 * code its reply carries (GardaNiaFrameParser.mapCourseType, as FileRealCall's E0 frame gets an E0
 * reply); one-byte values sit at offset 3, where the reply parsers read them.
 */
object CourseCommands {

    /** 01 bind: the GardaNiaBindEnum step. */
    fun buildBindDevice(type: Int): ByteArray = GardaNiaFrame.build(0x01, GardaNiaFrame.bytes(type, 1))

    /** 03 device info (firmware, battery, serial number; parseDeviceInfo). */
    fun buildQueryDeviceInfo(): ByteArray = GardaNiaFrame.build(0x03)

    // Inferred: code 02 (left in mapCourseType's device block 01-06 with no dispatch; the rope's 02 frame of the same family, RopeDataUtilV2.getBaseWeightV2, carries the clock); payload the epoch seconds in 4 bytes, as the records' start time is read (parseOfflineData).
    fun buildSyncTimestamp(): ByteArray =
        GardaNiaFrame.build(0x02, GardaNiaFrame.bytes((System.currentTimeMillis() / 1000).toInt(), 4))

    /** 33 set gear (GardaNiaGearEnum.gear). */
    fun buildSetGear(gear: Int): ByteArray = GardaNiaFrame.build(0x33, GardaNiaFrame.bytes(gear, 1))

    /** 34 heat status (GardaNiaHotStatusEnum.hotStatus). */
    fun buildSetHeat(heat: Int): ByteArray = GardaNiaFrame.build(0x34, GardaNiaFrame.bytes(heat, 1))

    /** 35 device status (run mode, relax type, gear, heat part; parseDeviceStatus). */
    fun buildQueryDeviceStatus(): ByteArray = GardaNiaFrame.build(0x35)

    /** 36 course enter/exit (FasciaCourseEnterOrExitEnum.type). */
    fun buildEnterOrExitCourse(type: Int): ByteArray = GardaNiaFrame.build(0x36, GardaNiaFrame.bytes(type, 1))

    // Inferred payload: APP_START, the app-side value of FasciaCourseStartEnum that the 37 reply carries (parseCourseStart).
    fun buildStartPlay(): ByteArray =
        GardaNiaFrame.build(0x37, GardaNiaFrame.bytes(FasciaCourseStartEnum.APP_START.type, 1))

    // Inferred: code 38 (the one code of the course-play block 36-39 left with no dispatch); payload partId and sectionIndex one byte each, the action index and FasciaCourseSwitchHeaderEnum flag callers pass.
    fun buildSyncSection(partId: Int, sectionIndex: Int): ByteArray =
        GardaNiaFrame.build(0x38, GardaNiaFrame.bytes(partId, 1) + GardaNiaFrame.bytes(sectionIndex, 1))

    // Inferred payload: APP_PAUSE, the app-side value of FasciaCoursePauseEnum that the 39 reply carries (parseCoursePause).
    fun buildPausePlay(): ByteArray =
        GardaNiaFrame.build(0x39, GardaNiaFrame.bytes(FasciaCoursePauseEnum.APP_PAUSE.type, 1))

    /** 40 course number: the reply carries the 16-byte course number (parseCourseNo). */
    fun buildQueryCourseNo(): ByteArray = GardaNiaFrame.build(0x40)

    // Inferred: code 41 (left with no dispatch, next to 40 course number; parseSetCourseResult reads its one-byte result); payload the course number as the 16 bytes parseCourseNo reads back, allLength in 2 bytes, then per action its whole-second duration (2 bytes) and switch-header flag (1 byte), as FasciaCoursePlayPresenter derives it.
    fun buildSetSmartCourse(courseNo: String, allLength: Int, actionBeanList: List<CourseActionBean>): ByteArray {
        var payload = ByteUtil.hexStringToBytes(courseNo.padEnd(32, '0').take(32)) + GardaNiaFrame.bytes(allLength, 2)
        for (action in actionBeanList) {
            val switchHeader = if (action.gardania?.switchHeader == false) 0 else 1
            payload += GardaNiaFrame.bytes(action.durationInt, 2) + GardaNiaFrame.bytes(switchHeader, 1)
        }
        return GardaNiaFrame.build(0x41, payload)
    }
}
