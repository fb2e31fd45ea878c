/*
 * Holds one answer of a question step: display texts, tag, optional id and diet method, and the
 * step it leads to; only the selection flag is mutable.
 */
package com.fenvatia.haoqing.velrono.set.step.bean

import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod
import com.fenvatia.haoqing.velrono.set.step.EnumVelroNoQuestionStep
import java.io.Serializable

data class VelroNoAnswerOptionBean(
    val optionText: String?,
    val optionSubText: String?,
    val optionTag: String?,
    // 是否被选中
    var isSelected: Boolean,
    // 本题的step
    val currentQuestionStep: EnumVelroNoQuestionStep,
    // 下一题的step
    val nextQuestionStep: EnumVelroNoQuestionStep,
    // 本选项对应的饮食模式
    val dietMethod: TargetDietMethod? = null,

    val optionId: Int? = null,
    ) : Serializable
