/*
 * Sends course and device commands as byte frames and logs how each send goes. Every public method
 * takes the same path. A CourseCommands builder turns the arguments into a ByteArray, a new
 * HabitHistoryPresenterImpl writes it through writeData with the argument 100, and the resulting
 * stream is subscribed on RxSchedulers.io(). An anonymous HttpObserver<String> then logs through
 * FasciaLogger.logDebug: the outgoing bytes as hex when the subscription starts, the returned
 * String on success, and the error message on failure. The object keeps no state between calls,
 * returns nothing to its callers and imposes no order among commands.
 */
package app.listener

import android.annotation.SuppressLint
import app.buildinfo2.FasciaLogger
import app.date.ByteUtil
import observer.HttpObserver
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import schedulers.RxSchedulers
import io.reactivex.disposables.Disposable

/**
 * The lint suppression covers the whole singleton, and the object declares no properties of its
 * own in this code.
 */
@SuppressLint("StaticFieldLeak")
object SmartCourseCommander {
    /**
     * The frame depends only on what buildQueryCourseNo produces. The method returns as soon as
     * the subscription is made, before any reply arrives, and the reply is only logged.
     */
    fun queryCourseNo() {
        // The array is built once on the calling thread and captured by the observer below, so the
        // hex logged in onSubscribe comes from the same array handed to writeData.
        val byteArray = CourseCommands.buildQueryCourseNo()
        // A fresh HabitHistoryPresenterImpl is created on each call and no instance is shared
        // between commands. Two calls in quick succession therefore give two independent
        // subscriptions, and this object does not order their writes.
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        // Every method here passes 100 unchanged. subscribeOn moves the subscription onto the io
        // scheduler, and no observeOn follows, so this code does not switch the callbacks below to
        // any particular thread.
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                // The Disposable is not stored, so nothing in this object can cancel the write
                // once it has started. This callback fires at subscription, before any result,
                // which is why it logs the outgoing bytes rather than a reply.
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询单机智能课程编号发送开始==\n" +
                                "data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                // Logs the String emitted by writeData as it is. The value is not parsed or
                // forwarded, so a caller that needs the reply cannot get it from this method.
                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询单机智能课程编号发送成功==\n" +
                                "data = " + data + "\n" +
                                "==========================")
                }

                // Only throwable.message is logged, not the stack trace, and a null message is
                // written as the text null by Kotlin string concatenation. The error is neither
                // rethrown nor reported to the caller.
                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询单机智能课程编号发送失败==\n" +
                                "error = " + throwable.message + "\n" +
                                "==========================")
                }

                // Left empty, so completion is not logged. A stream that completes without
                // emitting leaves only the start entry in the log.
                override fun onComplete() {
                }
            })
    }

    /**
     * The type argument goes straight into buildBindDevice with no range check in this object. It
     * is repeated in every log entry so that start, success and failure lines can be matched to
     * the value sent.
     */
    fun bindDevice(type: Int) {
        val byteArray = CourseCommands.buildBindDevice(type)
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                // The raw type and its encoded hex appear on the same line, so the argument can be
                // compared with the bytes actually written.
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==设备绑定发送开始==\n" +
                                "type = " + type + " data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==设备绑定发送成功==\n" +
                                "type = " + type + " data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==设备绑定发送失败==\n" +
                                "type = " + type + " error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * One method covers both entering and leaving a course; which of the two the frame expresses
     * depends entirely on how buildEnterOrExitCourse encodes type. Each log line echoes the type.
     */
    fun enterOrExitCourse(type: Int) {
        val byteArray = CourseCommands.buildEnterOrExitCourse(type)
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==进入/退出课程发送开始==\n" +
                                "type = " + type + " data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==进入/退出课程发送成功==\n" +
                                "type = " + type + " data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==进入/退出课程发送失败==\n" +
                                "type = " + type + " error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Takes no arguments, so unlike the typed methods its log entries carry only the bytes, the
     * reply or the error message.
     */
    fun pausePlay() {
        val byteArray = CourseCommands.buildPausePlay()
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n" +
                                "==课程播放暂停发送开始==\n" +
                                "data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n" +
                                "==课程播放暂停发送成功==\n" +
                                "data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n" +
                                "==课程播放暂停发送失败==\n" +
                                "error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Follows the same send-and-log path as pausePlay with a different builder. Nothing here
     * checks the course or playback state before the frame is sent.
     */
    fun startPlay() {
        val byteArray = CourseCommands.buildStartPlay()
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==课程开始播放发送开始==\n" +
                                "data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==课程开始播放发送成功==\n" +
                                "data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==课程开始播放发送失败==\n" +
                                "error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * partId and sectionIndex are both passed to buildSyncSection, but neither appears in the log
     * text. The values can be recovered only from the hex dump written in onSubscribe.
     */
    fun syncSection(partId: Int, sectionIndex: Int) {
        val byteArray = CourseCommands.buildSyncSection(partId, sectionIndex)
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n" +
                                "==同步课程小节信息发送开始==\n" +
                                "data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n" +
                                "==同步课程小节信息发送成功==\n" +
                                "data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n" +
                                "==同步课程小节信息发送失败==\n" +
                                "error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The gear value is logged under the label type, matching the log format of the other typed
     * methods. No bound is checked before the frame is built.
     */
    fun setGear(gear: Int) {
        val byteArray = CourseCommands.buildSetGear(gear)
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置档位发送开始==\n" +
                                "type = " + gear + " data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置档位发送成功==\n" +
                                "type = " + gear + " data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置档位发送失败==\n" +
                                "type = " + gear + " error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * heat is also logged under the label type. As with setGear, this object does not validate the
     * value before calling the builder.
     */
    fun setHeat(heat: Int) {
        val byteArray = CourseCommands.buildSetHeat(heat)
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置热敷发送开始==\n" +
                                "type = " + heat + " data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置热敷发送成功==\n" +
                                "type = " + heat + " data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置热敷发送失败==\n" +
                                "type = " + heat + " error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The device's answer, if writeData emits one, reaches only the onNext log below. No parsed
     * device information is stored or returned by this object.
     */
    fun queryDeviceInfo() {
        val byteArray = CourseCommands.buildQueryDeviceInfo()
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询设备信息发送开始==\n" +
                                "data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询设备信息发送成功==\n" +
                                "data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询设备信息发送失败==\n" +
                                "error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends a status query with no arguments. As with queryDeviceInfo, any status that comes back
     * ends up only in the debug log, so polling code cannot read it from here.
     */
    fun queryDeviceStatus() {
        val byteArray = CourseCommands.buildQueryDeviceStatus()
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询设备状态发送开始==\n" +
                                "data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询设备状态发送成功==\n" +
                                "data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==查询设备状态发送失败==\n" +
                                "error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The frame's contents are fixed when buildSyncTimestamp runs on the calling thread, before
     * subscribeOn hands the work to the io scheduler. Any delay before the actual write is
     * therefore not reflected in the bytes.
     */
    fun syncTimestamp() {
        val byteArray = CourseCommands.buildSyncTimestamp()
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==同步时间戳发送开始==\n" +
                                "data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==同步时间戳发送成功==\n" +
                                "data = " + data + "\n" +
                        "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==同步时间戳发送失败==\n" +
                                "error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * All three arguments go into a single frame built by buildSetSmartCourse. allLength is passed
     * separately from actionBeanList, so nothing here ties it to the list's size, and the log
     * shows only the combined bytes.
     */
    fun setSmartCourse(
        courseNo: String,
        allLength: Int,
        actionBeanList: List<CourseActionBean>
    ) {
        // The whole action list is encoded before the write starts, so a longer actionBeanList
        // gives a larger array, and the full array is logged as hex at subscription.
        val byteArray = CourseCommands.buildSetSmartCourse(courseNo, allLength, actionBeanList)
        val button: HabitHistoryPresenterImpl = HabitHistoryPresenterImpl()
        button.writeData(byteArray, 100)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : HttpObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置单机智能课程发送开始==\n" +
                                "data = " + ByteUtil.bytesToHexString(byteArray) + "\n" +
                                "==========================")
                }

                override fun onNext(data: String) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置单机智能课程发送成功==\n" +
                                "data = " + data + "\n" +
                                "==========================")
                }

                override fun onError(throwable: Throwable) {
                    FasciaLogger.logDebug(
                        "==========================\n==设置单机智能课程发送失败==\n" +
                                "error = " + throwable.message + "\n" +
                                "==========================")
                }

                override fun onComplete() {
                }
            })
    }
}
