package app.scale.service

import app.device.WeightRepository
import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/** The singleton WeightRepository of the app component (Java: `ProfileServiceKt.toProfileService(WeightRepository.DEFAULT)`). */
fun WeightRepository.Holder.toProfileService(): WeightRepository =
    EntryPointAccessors.fromApplication(AppContextHolder.getApp(), ProfileService::class.java).weightRepository
