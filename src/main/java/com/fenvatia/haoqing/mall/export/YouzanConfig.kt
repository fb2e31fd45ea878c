package com.fenvatia.haoqing.mall.export

import android.content.Context
import com.fenvatia.haoqing.mall.model.MallUserInfo

/**
 * The shop (mall) as other modules reach it: open its pages and manage the shop login.
 * The instance comes from YouzanManagerExtKt (app.mall.MallManager).
 */
interface YouzanConfig {

    fun openPage(context: Context?, url: String?, fromType: Int)

    fun openUrl(context: Context?, url: String?, fromType: Int)

    fun open(context: Context?, url: String?, fromType: Int)

    fun getUserInfo(): MallUserInfo?

    fun logout()

    /** Forgets the shop login (account switch). */
    fun clear()

    companion object {
        // names the callers pass as the receiver of YouzanManagerExtKt.getInstance
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val DEFAULT: Companion = this
    }
}

/** Entry point that hands out the shop. */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface IYouzanProvider {
    fun getYouzanConfig(): YouzanConfig
}
