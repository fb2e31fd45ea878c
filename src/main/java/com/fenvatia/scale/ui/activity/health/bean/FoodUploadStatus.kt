/*
 * Gives each upload review state its integer code: 1 awaiting review, 2 passed, 3 not passed.
 */
package com.fenvatia.scale.ui.activity.health.bean

enum class FoodUploadStatus(public val value: Int) {
    WAIT_REVIEW(1),
    PASS_REVIEW(2),
    UN_PASS_REVIEW(3)
}
