package com.fenvatia.haoqing.health.bean

import java.io.Serializable

//健康--食物营养素比例推荐数据
data class HealthNutrientInfoBean(
    var recommendFatRatio: Int = 0, //推荐脂肪占比，0为未设置，[10,60]为其他设置值
    var sysRecommendFatRatio: Int = 0,//系统推介荐脂肪占比

    var recommendProteinRatio: Int = 0, //推荐蛋白质占比，0为未设置，[10,60]为其他设置值
    var sysRecommendProteinRatio: Int = 0,//系统推介荐蛋白质占比

    var recommendCarbRatio: Int = 0, //推荐碳水化合物占比，0为未设置，[10,60]为其他设置值
    var sysRecommendCarbRatio: Int = 0,//系统推介碳水化合物占比

var recommendNutrientType: Int = 0, //推荐类型：0->自定义；1->高脂低碳；2->常规类型；3->高蛋白低脂；4->高蛋白高碳

) : Serializable
