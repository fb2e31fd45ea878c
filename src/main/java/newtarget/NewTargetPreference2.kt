/*
 * Mostly getter and setter pairs, with several setters taking nullable Booleans. The virus-weight
 * and body-abnormal entries are written and checked with a time value.
 */
package newtarget

/** What NewTargetPreference offers as a settings store. */
interface NewTargetPreference2 {
    fun getDeclaration(): String
    fun setDeclaration(declaration: String?)
    fun setFirstHasFat(value: Boolean?)
    fun isFirstHasFat(): Boolean
    fun isNeedBmiTips(): Boolean
    fun setNeedBmiTips(value: Boolean?)
    fun setVirusWeightTime(time: Long)
    fun hasVirusWeightTime(time: Long): Boolean
    fun setBodyAbnormal(time: Long, value: Boolean?)
    fun isBodyAbnormal(time: Long): Boolean
}
