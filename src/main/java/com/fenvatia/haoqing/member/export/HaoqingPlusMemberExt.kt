package com.fenvatia.haoqing.member.export

import app.di4.MemberComponent
import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved from the application's Hilt entry point on first access; every later read returns that
 * same object.
 */
private val instance: HaoqingPlusMember by lazy {
    // The singleton PlusMemberService (HaoqingPlusMemberApi) is also the HaoqingPlusMember.
    EntryPointAccessors.fromApplication(AppContextHolder.a(), MemberComponent::class.java)
        .getPlusMemberService() as HaoqingPlusMember
}

/**
 * Shared HaoqingPlusMember taken from the Hilt entry point.
 */
@get:JvmName("instance")
val HaoqingPlusMember.Companion.instance: HaoqingPlusMember
    get() = com.fenvatia.haoqing.member.export.instance
