/*
 * Keeps target-related settings for the signed-in user in the preferences given by
 * DefaultOuterPreferences. Every key is the current user id followed by a fixed suffix, so values
 * are kept per user and change when the current user changes. Setters that take a nullable value
 * write nothing for null, except setBodyAbnormal, which stores false. The body-abnormal state is a
 * pair of a time and a flag, read back by comparing calendar days.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.sp

import android.content.Context
import com.fenvatia.utils.preferences.DefaultOuterPreferences
import newtarget.NewTargetPreference2
import app.util7.UserInfoUtil
import app.date.DateUtils2

class NewTargetPreference : DefaultOuterPreferences, NewTargetPreference2 {

    companion object {

        const val declarationKey = "target_declaration"
        const val hasSetDeclarationKey = "target_has_set_declaration"
        const val firstHasFat40Key = "target_first_has_fat_4_0"
        const val needBmiTipsKey = "target_is_need_bmi_tips"
        const val bodyAbnormalKey = "target_is_body_abnormal"
        const val bodyAbnormalTimeKey = "target_is_body_abnormal_time"
        const val virusWeightTimeKey = "target_virus_weight_time"
        const val promptShownKey = "target_prompt_shown"
    }

    constructor(context: Context) : super(context)

    /** Whether the current user was already shown the target-update prompt (shown once). */
    var isPromptShown: Boolean
        get() = getPreferences().getBoolean("${UserInfoUtil.getInstance().currentUser.userId}$promptShownKey", false)
        set(value) = getPreferences().putBoolean("${UserInfoUtil.getInstance().currentUser.userId}$promptShownKey", value).apply()

    override fun getDeclaration(): String {
        val letter = getPreferences().getString("${UserInfoUtil.getInstance().currentUser.userId}$declarationKey", "")
        // A missing or empty stored value returns the built-in default declaration, so the getter
        // never returns an empty string.
        return if (letter.isEmpty()) "我坚持我变化，我要看到更好的自己！" else letter
    }

    override fun setDeclaration(declaration: String?) {
        declaration?.let {
            getPreferences()
                .putString("${UserInfoUtil.getInstance().currentUser.userId}$declarationKey", declaration)
                .apply()
        }
    }

    override fun setFirstHasFat(value: Boolean?) {
        value?.let {
            getPreferences()
                .putBoolean("${UserInfoUtil.getInstance().currentUser.userId}$firstHasFat40Key", value)
                .apply()
        }
    }

    /**
     * Defaults to false until set for this user.
     */
    override fun isFirstHasFat() = getPreferences().getBoolean("${UserInfoUtil.getInstance().currentUser.userId}$firstHasFat40Key", false)

    /**
     * Defaults to true, so tips are needed until set to false.
     */
    override fun isNeedBmiTips() = getPreferences().getBoolean("${UserInfoUtil.getInstance().currentUser.userId}$needBmiTipsKey", true)

    override fun setNeedBmiTips(value: Boolean?) {
        value?.let {
            getPreferences()
                .putBoolean("${UserInfoUtil.getInstance().currentUser.userId}$needBmiTipsKey", value)
                .apply()
        }
    }

    /**
     * The time is appended to the key, so each distinct time gets its own entry; user "u1" with
     * time 100 writes "u1target_virus_weight_time100".
     */
    override fun setVirusWeightTime(time: Long) {
        getPreferences()
            .putBoolean("${UserInfoUtil.getInstance().currentUser.userId}$virusWeightTimeKey$time", true)
            .apply()
    }

    /**
     * False for any time never passed to setVirusWeightTime for the current user.
     */
    override fun hasVirusWeightTime(time: Long) = getPreferences().getBoolean("${UserInfoUtil.getInstance().currentUser.userId}$virusWeightTimeKey$time", false)

    /**
     * Time and flag go in two separate writes, and a null value is stored as false.
     */
    override fun setBodyAbnormal(time: Long, value: Boolean?) {

        getPreferences()
            .putLong("${UserInfoUtil.getInstance().currentUser.userId}$bodyAbnormalTimeKey", time)
            .apply()

        getPreferences()
            .putBoolean("${UserInfoUtil.getInstance().currentUser.userId}$bodyAbnormalKey", value ?: false)
            .apply()

    }

    /**
     * True only when the given time falls on a later day than the stored time and the flag is set;
     * a time on the same day as the stored one gives false. With nothing stored the time is 0 and
     * the flag true, so any time whose day start is after that of 0 reports true.
     */
    override fun isBodyAbnormal(time: Long): Boolean {
        val startOfDayTime = DateUtils2.startOfDaySeconds(time)
        val bodyAbnormalTime = DateUtils2.startOfDaySeconds(getPreferences().getLong("${UserInfoUtil.getInstance().currentUser.userId}$bodyAbnormalTimeKey", 0))
        return startOfDayTime > bodyAbnormalTime && getPreferences().getBoolean("${UserInfoUtil.getInstance().currentUser.userId}$bodyAbnormalKey", true)
    }
}
