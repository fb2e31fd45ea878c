/*
 * Declares the contract between the firmware-upgrade presenter and its screen. Presenter is driven
 * by the screen to bind, start, query the connection and release, and View2 receives loading,
 * progress, state and result callbacks.
 */
package com.fenvatia.haoqing.fota

import android.content.Context
import com.fenvatia.haoqing.logic.bean.UpgradeState
import com.fenvatia.haoqing.ui.base.IBasePresenter

class FenvatiaFotaContract {

  /**
   * bindDevice comes before startUpdate, and release undoes the bluetooth-state receiver that
   * bindDevice registers.
   */
  interface Presenter : IBasePresenter {
    fun bindDevice(mac: String,bleName: String)
    fun startUpdate()
    fun isConnected(): Boolean
    fun release()
  }

  /**
   * Callbacks driven by FenvatiaFotaPresenter. The fail window, success and upgrade-failure state
   * changes are posted on the main thread.
   */
  interface View2{
    fun showLoading(message: String?)
    fun closeLoading()
    fun showToast(message: String?)
    fun getContext(): Context
    fun finish()
    fun refreshUpgradeText(
      upgradetext: Array<String>,
      newestVersion: String
    )

    fun refreshFoatProgress(progress: Int)
    fun refreshUpgradeState(upgradeState: UpgradeState)
    fun showDisconnect()
    fun showLowPower()
    fun showUpdateSucc()
    fun showUpdateFailWindow(message: String?)
  }
}
