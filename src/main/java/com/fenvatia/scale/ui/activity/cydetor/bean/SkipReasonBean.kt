/*
 * Serializable skip-reason option holding its id, display name, selection state and a menstruation
 * flag.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean

import java.io.Serializable

class SkipReasonBean(

        /**
         * 跳过训练时的选择原因
         */
        var reasonId: Int = 0,

        var reasonName: String = "",

        var selected: Boolean = false,

        var todayInMenstruation: Boolean = false

) : Serializable
