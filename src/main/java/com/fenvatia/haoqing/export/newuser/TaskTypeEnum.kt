/*
 * Task kinds: NONE marks an invalid type, alongside INTEGRAL and ACTIVITY tasks.
 */
package com.fenvatia.haoqing.export.newuser

enum class TaskTypeEnum {

    /**
     * 无效类型
     */
    NONE,

    INTEGRAL,

    /**
     * 活动任务
     */
    ACTIVITY,
}
