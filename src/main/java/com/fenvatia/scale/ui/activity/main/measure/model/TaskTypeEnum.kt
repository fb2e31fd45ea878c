package com.fenvatia.scale.ui.activity.main.measure.model

/**
 * Description :积分任务枚举
 */

enum class TaskTypeEnum {

    /**
     * Declared first, so its ordinal is 0.
     */
    NONE,

    /**
     * 积分任务
     */
    INTEGRAL,

    /**
     * 普通活动
     */
    ACTIVITY
}
