/*
 * Implements ViewCallback by stopping the app-lock service when the view starts and updating it
 * when it stops, and stores a clicked item's value through a new LockedAppsRepository as today's
 * calories left.
 */
package app.di2

import app.callback.ViewCallback
import app.util3.LockAppUtils
import applock.LockedAppsRepository
import com.fenvatia.lib.application.BaseApplication
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Default [ViewCallback] implementation bound via Hilt.
 */
@Singleton
class AppMaintenanceImpl @Inject constructor() : ViewCallback {

  override fun onStart() {
    LockAppUtils.stopAppLockService2(BaseApplication.mContext)
  }

  override fun onItemClick(value: Int) {
    LockedAppsRepository().setTodayCaloriesLeft(value)
  }

  override fun onStop() {
    LockAppUtils.updateAppLockService(BaseApplication.mContext)
  }
}
