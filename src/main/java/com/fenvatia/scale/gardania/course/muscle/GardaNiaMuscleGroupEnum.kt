/*
 * Pairs each muscle group with a string resource id and a numeric group id, and maps a group id
 * back to its entry; groups outside the normal body-part set use negative ids.
 */
package com.fenvatia.scale.gardania.course.muscle

import androidx.annotation.StringRes
import com.fenvatia.scale.R

/**
 * @Desc 肌肉群信息
 *
 */
enum class GardaNiaMuscleGroupEnum(
    @StringRes val groupName: Int,
    val groupId: Int
) {
    /*others*/
    OUTLINE(-99, groupId = -99), ABDOMINAL(R.string.fascia_muscle_group_abdominal, -3), LATISSIMUS_DORSI(
        R.string.fascia_muscle_group_latissimus_dorsi,
        -2
    ),
    NONE(-1, groupId = -1),

    /*normal*/
    SHOULDER(R.string.fascia_muscle_group_shoulder, 1), UPPER_LIMB(R.string.fascia_muscle_group_upper_limb, 2), QUADRICEPS(
        R.string.fascia_muscle_group_quadriceps_femoris_muscle,
        3
    ),
    CALF(R.string.fascia_muscle_group_calf, 4), GLUTEUS(R.string.fascia_muscle_group_gluteus_maximus, 5), HAMSTRING(
        R.string.fascia_muscle_group_hamstring_tendon,
        6
    ),
    ILIOTIBIAL(R.string.fascia_muscle_group_iliotibial_tract, 7), PLANTAR(R.string.fascia_muscle_group_plantar, 8);

    companion object {

        /**
         * Scans every entry in declaration order and returns the first whose groupId matches; the
         * shown ids are all distinct, so at most one can match.
         */
        fun findByGroupId(id: Int): GardaNiaMuscleGroupEnum {
            for (item in GardaNiaMuscleGroupEnum.values()) {
                if (item.groupId == id) {
                    return item
                }
            }
            // An unknown id such as 42 gives NONE instead of null, so callers always get an entry.
            return NONE
        }
    }
}
