package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 *  上传图片范例信息。
 */
data class HealthExampleUploadImageBean(
    var exampleFoodFrontImg:String = "", //成品实物图范例
    var exampleIngredientImg:String = "", //配料表范例
    var exampleNutritionalImg:String = "", //营养成分表范例
    var exampleFoodShowImg:String = "",//用户展示图范例
    var examplePackageImg:String = "",//标注标签包装图范例
): Serializable
