package com.fenvatia.scale.ui.activity.health.bean

import java.io.Serializable

/**
 * 大眼睛案例的几张素材图片
 * */
data class HealthExampleUploadImageBean(
    var exampleFoodFrontImg: String = "",             //	示例正面照片地址
    var exampleIngredientImg: String = "",          //	示例配料表图片地址
    var exampleNutritionalImg: String = "",         //	示例营养成分表图片地址
    var exampleFoodShowImg: String = "", //大图图片，小图用exampleFoodFrontImg
    var examplePackageImg: String = ""
):Serializable
