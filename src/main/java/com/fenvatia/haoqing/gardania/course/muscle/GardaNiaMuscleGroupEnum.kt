/*
 * Pairs each muscle group with a string resource for its name and a numeric group id, and
 * findByGroupId turns an id back into an entry.
 */
package com.fenvatia.haoqing.gardania.course.muscle

import androidx.annotation.StringRes
import com.fenvatia.haoqing.gardania.R

enum class GardaNiaMuscleGroupEnum(@StringRes val groupName: Int, val groupId: Int) {

    /**
     * OUTLINE and NONE carry negative numbers in place of a string resource.
     */
    OUTLINE(-99, -99),

    ABDOMINAL(R.string.fascia_muscle_group_abdominal, -3),
    LATISSIMUS_DORSI(R.string.fascia_muscle_group_latissimus_dorsi, -2),
    NONE(-1, -1),

    SHOULDER(R.string.fascia_muscle_group_shoulder, 1),
    UPPER_LIMB(R.string.fascia_muscle_group_upper_limb, 2),
    QUADRICEPS(R.string.fascia_muscle_group_quadriceps_femoris_muscle, 3),
    CALF(R.string.fascia_muscle_group_calf, 4),
    GLUTEUS(R.string.fascia_muscle_group_gluteus_maximus, 5),
    HAMSTRING(R.string.fascia_muscle_group_hamstring_tendon, 6),
    ILIOTIBIAL(R.string.fascia_muscle_group_iliotibial_tract, 7),
    PLANTAR(R.string.fascia_muscle_group_plantar, 8);

    companion object {
        fun findByGroupId(groupId: Int): GardaNiaMuscleGroupEnum {
            // The first entry with a matching id wins, and an unknown id such as 9 yields NONE
            // rather than null.
            return entries.firstOrNull { it.groupId == groupId } ?: NONE
        }
    }
}
