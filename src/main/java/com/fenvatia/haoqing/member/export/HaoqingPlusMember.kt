package com.fenvatia.haoqing.member.export

/**
 * The Plus membership as the target, course and recipe screens ask it (HaoqingPlusMemberApi is the
 * one; HaoqingPlusMemberExt hands it out as HaoqingPlusMember.instance).
 */
interface HaoqingPlusMember {

    /** Reloads the membership state: the stored row first, then the server's benefits. */
    fun refresh()

    /** Whether the user holds an active Plus membership. */
    fun isPlusMember(): Boolean

    /** Whether the Plus features are on for this user (an active membership). */
    fun isPlusEnabled(): Boolean

    /** Opens the member page (or the buy page) over the top activity. */
    fun openMemberPage()

    /** The server refused a member-only request (code 24001): the user is told to upgrade. */
    fun showDialog()

    /** As showDialog, from the weight-target screens. */
    fun showVipInterceptDialog()

    companion object
}
