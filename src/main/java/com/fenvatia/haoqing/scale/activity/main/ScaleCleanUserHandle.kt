/*
 * Removes extra users from a connected scale. startClean either takes the syncCurrentMacNo path or
 * installs a callback whose success sets cleanSuccess. While registered, userListListener receives
 * the scale's user ID list and drops the signed-in user. If the flag is set and ScaleMainActivity
 * is on top, it posts DeleteRunable, which deletes the remaining IDs one at a time and shows a
 * toast when done. Replies are heard only between register and unregister.
 */
package com.fenvatia.haoqing.scale.activity.main

import io.reactivex.Observable
import com.fenvatia.haoqing.ui.ActivityStack
import android.content.Context
import app.ble.ScaleConnectDispatcher
import scale.callback.UserbaseCallback
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.ble.packet.BleUserCommands
import toast.AppToast
import app.util7.UserInfoUtil
import java.util.concurrent.TimeUnit

/**
 * 秤首页管理蓝牙操作的监听器管理
 * 不在秤页面不处理回调返回时间的问题
 */
class ScaleCleanUserHandle {
    /**
     * Set only by the callback installed in startClean's non-Ym3 branch; while it is false,
     * incoming user lists delete nothing.
     */
    private var cleanSuccess = false

    fun register() {
        ScaleConnectDispatcher.getInstance().registerHandler(userListListener)
    }

    fun startClean(isYm3: Boolean, macNo: String) {
        // Reset first so that a success from an earlier run cannot let a new list trigger
        // deletions.
        cleanSuccess = false
        if (isYm3) {
            ScaleCheckLogger.logInfo("startCleanUserId checkIsYm3Scale 或者 泰凌威mini2 ,恢复出厂设置！！！！！")
            // This branch leaves cleanSuccess false, so user lists that arrive afterward cause no
            // deletion.
            BleDeviceHelper.syncCurrentMacNo()
        } else {
            ScaleCheckLogger.logInfo("startCleanUserId 获取用户列表！！！")
            BleDeviceHelper.setScaleCallback(object : BleUserCommands.UserSyncCommands.ResultCallback2 {
                override fun onError(error: String?) {
                    cleanSuccess = false
                    ScaleCheckLogger.logInfo("指令发送失败！！！")
                }

                override fun onSuccess() {
                    cleanSuccess = true
                    ScaleCheckLogger.logInfo("指令发送成功！！！")
                }

            })
        }
    }


    fun unregister() {
        ScaleConnectDispatcher.getInstance().unregisterHandler(userListListener)
    }


    private val userListListener: UserbaseCallback = object : UserbaseCallback() {
        override fun onUserBaseRequested(mac: String) {

        }

        override fun onUserIdListReceived(mac: String, userIdList: ArrayList<Int>) {
            val currentUserId = UserInfoUtil.getInstance().currentUser.userId
            if (userIdList.contains(currentUserId)) {
                ScaleCheckLogger.logInfo("devuser:onGetUserList 收到用户列表，剔除当前用户！！！")
                // Removes one entry equal to the current user's ID, which keeps that user off the
                // deletion list.
                userIdList.remove(Integer.valueOf(currentUserId))
            }
            // Deletion goes ahead only after a successful command in this run and only while
            // ScaleMainActivity is the top activity; otherwise the list is ignored.
            if (cleanSuccess && ActivityStack.getInstance().topActivity is ScaleMainActivity) {
                if (userIdList.size > 0) {
                    ScaleCheckLogger.logInfo("devuser:onGetUserList 收到用户列表，有用户 ${userIdList.size} 个！")
                    // The runnable keeps this same list object, and its onComplete later clears
                    // it.
                    deleteRunable.userIds = userIdList
                    // Any pending post is removed before posting again, so lists that arrive
                    // within 500 ms of each other lead to one run that uses the latest list.
                    ActivityStack.getInstance().handler.removeCallbacks(deleteRunable)
                    ActivityStack.getInstance().handler.postDelayed(deleteRunable, 500)
                }
            }
        }
    }

    /**
     * A single shared instance, so removeCallbacks can find and cancel the pending post; it is
     * built with the application context.
     */
    private val deleteRunable = DeleteRunable(BaseApplication.mContext)

    /**
     * Turns userIds into delete commands. A null list does nothing, and an empty list only shows
     * the success toast.
     */
    class DeleteRunable(val context: Context) : Runnable {
        var userIds: MutableList<Int>? = null
        override fun run() {
            userIds?.let { ids ->
                if (ids.isNotEmpty()) {
                    ScaleCheckLogger.logInfo("待删除用户数据：${ids.size}")
                    val userList = ArrayList<UserBase>()
                    for (id in ids) {
                        // Only userId carries meaning for the delete; every other field is zeroed.
                        val user = UserBase().apply {
                            age = 0
                            basisWeight = 0f
                            birthday = 0
                            userId = id
                            height = 0
                            sex = 0
                            unit = 0
                        }
                        userList.add(user)
                    }
                    // concatMap waits for each inner Observable, so each delete is sent and 200 ms
                    // pass before the next one; three IDs take about 600 ms in total.
                    Observable.fromIterable(userList)
                        .concatMap { userBase ->
                            ScaleCheckLogger.logInfo("删除用户：$userBase")
                            BleDeviceHelper.deleteUser(userBase, BleDeviceHelper.getCurrentDevice().macNo, null)
                            Observable.just(true).delay(200, TimeUnit.MILLISECONDS)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleDisposableObserver<Boolean>(context) {
                            override fun onNext(t: Boolean) {
                                ScaleCheckLogger.logInfo(
                                    "DeleteRunable clear $t")
                            }

                            override fun onComplete() {
                                ids.clear()
                                showClearSuccess()
                            }

                            override fun onError(e: Throwable) {
                                ScaleCheckLogger.logInfo("DeleteRunable clear onError !" + e.message)
                            }

                        })
                } else {
                    showClearSuccess()
                }

            }
        }

        fun showClearSuccess() {
            AppToast.makeLongToast("清理用户成功！！")
        }
    }


}
