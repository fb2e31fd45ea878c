/*
 * Gives the device module's shared objects lazy, process-wide accessors. Each extension on a
 * companion returns a top-level lazy value. Each lazy value is created on first access by asking
 * EntryPoints for DeviceComponent with the application context. After that first call the same
 * instance is returned, with no further lookup. Kotlin's default lazy is synchronized, so
 * concurrent first calls still create only one instance.
 */
package device.export

import entrypoint.EntryPoints
import appcontext.AppContextHolder

/**
 * Device 模块仓库的懒加载获取入口
 *
 * 使用方式：
 * ```kotlin
 * // 获取设备仓库
 * val deviceRepository = DeviceRepository.deviceRepository()
 *
 * // 获取设备产品仓库
 * val productRepository = DeviceProductRepository.productRepository()
 *
 * // 获取设备绑定仓库
 * val bindRepository = DeviceBindRepository.bindRepository()
 *
 * // 获取设备能力检查器
 * val checkRepository = DeviceCapabilityChecker.capabilityChecker()
 * ```
 */

// ========== 设备仓库 ==========

/**
 * 获取设备仓库
 */
fun AppConstants.Companion.deviceRepository(): AppConstants = lazyDeviceRepository

// ========== 其他仓库 ==========

/**
 * 获取设备产品仓库
 */
fun DeviceProductRepository.CompanionHolder.productRepository(): DeviceProductRepository = lazyProductRepository

/**
 * 获取设备绑定仓库
 */
fun DeviceBindRepository.CompanionHolder.bindRepository(): DeviceBindRepository = lazyBindRepository

/**
 * 获取设备能力检查器
 */
fun DeviceCapabilityChecker.CompanionHolder.capabilityChecker(): DeviceCapabilityChecker = lazyCapabilityChecker

// ==================== 私有懒加载实例 ====================

/** 设备仓库 */
private val lazyDeviceRepository by lazy { createDeviceRepository() }

/** 产品仓库 */
private val lazyProductRepository by lazy { createProductRepository() }

/** 绑定仓库 */
private val lazyBindRepository by lazy { createBindRepository() }

/** 能力检查器 */
private val lazyCapabilityChecker by lazy { createCapabilityChecker() }

// ==================== 私有EntryPoint创建 ====================

private fun createDeviceRepository(): AppConstants {
    // The context is read only at creation, so AppContextHolder.appContext has to be available
    // when an accessor is first called.
    val context = AppContextHolder.appContext
    // Every create function asks for the same DeviceComponent and reads a different property. This
    // one reads deviceRepository, typed as AppConstants.
    return EntryPoints.getContextEntryPoint(context, DeviceComponent::class.java).deviceRepository
}

/**
 * Runs once, from the lazy initializer. If it throws, the lazy value stays uninitialized and the
 * next access tries again.
 */
private fun createProductRepository(): DeviceProductRepository {
    val context = AppContextHolder.appContext
    return EntryPoints.getContextEntryPoint(context, DeviceComponent::class.java).productRepository
}

private fun createBindRepository(): DeviceBindRepository {
    val context = AppContextHolder.appContext
    return EntryPoints.getContextEntryPoint(context, DeviceComponent::class.java).bindRepository
}

private fun createCapabilityChecker(): DeviceCapabilityChecker {
    val context = AppContextHolder.appContext
    // The capability checker comes from the component's checkRepository property.
    return EntryPoints.getContextEntryPoint(context, DeviceComponent::class.java).checkRepository
}
