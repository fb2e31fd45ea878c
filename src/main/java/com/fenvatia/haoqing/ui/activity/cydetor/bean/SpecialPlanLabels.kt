package com.fenvatia.haoqing.ui.activity.cydetor.bean

/**
 * The duration and goals line of the special-plan lists. Whole weeks beyond one show as weeks: 14 days
 * gives "2周", while 7 and 10 days give "7天" and "10天". The goals follow after " · ", joined by "/":
 * 14 days with goals A and B gives "2周 · A/B". With no goals only the duration shows.
 */
fun SpecialPlanBean.durationGoalsLabel(): String {
    val duration = if (totalDay > 7 && totalDay % 7 == 0) "${totalDay / 7}周" else "${totalDay}天"
    val goals = showGoals
    return if (goals.isNullOrEmpty()) duration else "$duration · ${goals.joinToString("/")}"
}
