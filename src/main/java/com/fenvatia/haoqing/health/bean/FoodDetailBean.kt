package com.fenvatia.haoqing.health.bean

import com.fenvatia.haoqing.health.export.R
import java.io.Serializable

/**
 * Every field has a default, so the class also gets a no-argument constructor and absent values
 * stay 0 or empty. copy() is shallow, so a copied bean shares the same tags list with the
 * original.
 */
data class FoodDetailBean(
    var alcohol: Float = 0f,//酒精
    var calcium: Float = 0f,//钙
    var calory: Int = 0,//卡路里
    var carbohydrate: Float = 0f,//碳水化合物
    var carbohydrateRatio: Float = 0f,//碳水占比
    var cholesterol: Float = 0f,//胆固醇
    var fat: Float = 0f,//脂肪
    var fatRatio: Float = 0f,//脂肪占比
    var fiber: Float = 0f,//纤维素
    var healthLight: Int = 0,//食物信号灯颜色标签(1 - 绿灯; 2 - 黄灯; 3 - 红灯; 其他 - 无)
    var id: Int = 0,//食物id
    var imgUrl: String = "",//图片地址
    var iron: Float = 0f,//铁
    var kalium: Float = 0f,//钾
    var mufa: Float = 0f,//单不饱和脂肪酸
    var name: String = "",//名称
    var natrium: Float = 0f,//钠
    var protein: Float = 0f,//蛋白质
    var proteinRatio: Float = 0f,//蛋白质占比
    var pufa: Float = 0f,//多不饱和脂肪酸
    var satuFatty: Float = 0f,//饱和脂肪酸
    var sugar: Float = 0f,//糖
    var tags: MutableList<String> = mutableListOf(),//标签
    var transFat: Float = 0f,//反式脂肪
    var unit: String = "",//食物含量单位
    var vitaminA: Float = 0f,//维生素A
    var vitaminB1: Float = 0f,//维生素B1
    var vitaminB12: Float = 0f,//维生素B12
    var vitaminB2: Float = 0f,//维生素B2
    var vitaminB6: Float = 0f,//维生素B6
    var vitaminC: Float = 0f,//维生素C
    var vitaminD: Float = 0f,//维生素D
    var vitaminE: Float = 0f,//维生素E
    var goodsLink: String = "",//商品链接
    var goodsName: String = "",//商品名称

    var foodUploader:Int = 0,//上传者
    var uploaderName:String = "",//上传者昵称
    var uploaderAvatar:String = "",//上传者头像
    var uploaderSex:Int = 0,//上传者性别
    var followStatus:Int =     0, //关注状态

    var imgUploader:Int = 0,//	图片上传者
    var imgUploaderName:String = "",//	图片上传者昵称
    var imgUploaderSex:Int = 0,//图片上传者性别
    var imgUploaderAvatar:String = "",//图片上传者头像
    var imgUploadStatus:Int = 0,//上传状态
    var imgUploadCnt:Int = 0,//上传次数
    var imgUpFollowStatus:Int =0,// 关注状态
    var imgUploadable:Int = 0,//是否可以上传 1 = 可上传
    var hasMeUploadImg :Int = 0,//是否上传过图片


     var barcode:String = "" ,//条形码
     var brand:String = "" ,//品牌
     var foodFrontImage:String = "" ,//食品正面图片地址
     var foodIngredientImage:String = "" ,//食品配料图片地址
     var netQuantity:String = "" ,//净含量
     var netQuantityUnit:String = "", //	净含量单位
     var nutritionFactsLabel:String = "", // 营养成分表
     var defaultQuantity:String = "", //	默认量
     var defaultQuantityUnit:String = "",//默认量单位
    var caloryUnit:String = "", //	卡路里单位

     // 以下为通用营养素
     var carotene:Float= 0f,  //胡萝卜素
     var folate:Float= 0f,   //    叶酸
     var niacin:Float= 0f,   //    尼克酸
     var phosphorus:Float= 0f,   //    磷
     var magnesium:Float= 0f   ,//    镁
     var zinc:Float= 0f   ,//    锌
     var iodine:Float= 0f    ,//    碘
     var selenium:Float= 0f   ,//    硒
     var copper:Float= 0f     ,// 铜
     var fluorine:Float= 0f  ,//  氟
     var manganese:Float= 0f  ,//    锰
     var vitaminK:Float= 0f  ,// 维生素K
) :Serializable{
    // Any healthLight other than 1, 2 or 3, including the default 0, yields -1, which is not a
    // drawable id, so callers must check for -1 before loading it.
    val lightRes: Int
        get() = when (healthLight) {
            1 -> R.drawable.ic_health_light_green
            2 -> R.drawable.ic_health_light_yellow
            3 -> R.drawable.ic_health_light_red
            else -> -1
        }

    // Only the exact value 1 counts as uploadable; the default 0 and any other flag read as false.
    val uploadAble: Boolean get() = imgUploadable == 1

}
