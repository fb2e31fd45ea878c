package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

/**
 * 备注：锻炼记录月数据
 */
data class MonthBean (
      var ropeDays: Int  = 0   //跳绳
): Serializable
