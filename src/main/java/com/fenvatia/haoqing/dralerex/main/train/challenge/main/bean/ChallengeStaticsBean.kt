/*
 * Holds overall challenge totals; every field defaults to zero and the class is Serializable.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean

import java.io.Serializable

data class ChallengeStaticsBean(
    var totalCount: Int = 0,// 挑战总次数
    var ropeDays: Int = 0,// 跳绳天数
    var maxContinue: Int = 0,// 跳绳最大天数
): Serializable
