package app.scale.service

import app.device.ScaleBluetooth
import com.fenvatia.haoqing.scale.export.sharedScaleApi
import com.fenvatia.haoqing.scale.export.scale.ScaleApi

/** The scale's user API (adds, updates and removes the family's users on the connected scale). */
fun toChallengeService(type: ScaleBluetooth.Holder): ScaleApi = sharedScaleApi
