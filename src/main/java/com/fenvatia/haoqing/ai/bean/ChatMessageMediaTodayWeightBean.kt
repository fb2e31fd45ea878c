/*
 * Carries a chat message's weight data: unit, no-scale tips, current and trend WeightInfo, and a
 * curve view ValueHolder.
 */
package com.fenvatia.haoqing.ai.bean

import com.alibaba.fastjson.annotation.JSONField
import com.alibaba.fastjson.serializer.SerializerFeature
import com.fenvatia.haoqing.ai.view.AssistantChatWeightCurveLineView
import com.fenvatia.haoqing.logic.bean.WeightInfo
import java.io.Serializable

/**
 * fastjson writes the two WeightInfo fields without circular reference detection, so a repeated
 * object is written out in full each time rather than as a reference.
 */
data class ChatMessageMediaTodayWeightBean(
    var weightUnitName: String? = null,

    var weightUnit: Int = 1,

    var noScaleTips: List<String>? = null,

    @JSONField(serialzeFeatures = [SerializerFeature.DisableCircularReferenceDetect])
    var weightInfo: WeightInfo? = null,

    @JSONField(serialzeFeatures = [SerializerFeature.DisableCircularReferenceDetect])
    var trends: List<WeightInfo>? = null,

    var valueHolder: AssistantChatWeightCurveLineView.ValueHolder? = null,
) : Serializable
