/*
 * Reads a heart-rate value in bpm from a comma-separated list of key:value parts. Both functions
 * parse the same way and return the first integer found under the key "hr", or 0 otherwise.
 */
package com.fenvatia.haoqing.common

/**
 * 一些从extraData中获取数据的方法集合
 */
class WeightExtraDataConverter {
    companion object {
        /**
         * 从心率配置字符串中解析心率值
         * @param config 配置字符串，格式为"1,2,3,hr:66"
         * @return 心率值 bpm
         */
        @JvmStatic
        fun getHeartRateConfig(config: String?): Int {
            return config?.split(",")
                ?.asSequence()
                ?.mapNotNull { part ->
                    val keyValue = part.split(":")
                    // For "1,2,3,hr:66", only "hr:66" splits into exactly two pieces with the key
                    // hr, giving 66. Parts such as "hr:1:2" or "hr:x" are skipped.
                    if (keyValue.size == 2 && keyValue[0] == "hr") {
                        keyValue[1].toIntOrNull()
                    } else null
                }
                ?.firstOrNull() ?: 0
        }

        /**
         * 从extraData字符串中解析心率值
         * @param extraData 配置字符串
         * @return 心率值 bpm
         */
        @JvmStatic
        fun getHeartRateValue(extraData: String?): Int {
            return extraData?.split(",")
                ?.asSequence()
                ?.mapNotNull { part ->
                    val keyValue = part.split(":")
                    // This uses the same rule as getHeartRateConfig: the part needs exactly one
                    // colon and the key must be exactly "hr".
                    if (keyValue.size == 2 && keyValue[0] == "hr") {
                        keyValue[1].toIntOrNull()
                    } else null
                }
                ?.firstOrNull() ?: 0
        }
    }
}
