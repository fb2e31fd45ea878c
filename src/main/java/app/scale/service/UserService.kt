package app.scale.service

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/** The singleton ScaleManager of the app component. */
fun toUserService(type: ScaleManager.INSTANCE): ScaleManager =
    EntryPointAccessors.fromApplication(AppContextHolder.getApp(), ScaleManagerService::class.java).scaleManager
