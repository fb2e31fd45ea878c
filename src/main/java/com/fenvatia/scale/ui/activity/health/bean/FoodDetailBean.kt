/*
 * Holds one food item's nutrient amounts, packaging and label details, and the uploader and
 * image-upload state, as a Serializable data class. Every field has a zero or empty default, so a
 * record with only some fields set can still be built. Two read-only properties derive display
 * values from integer flags: whether an image may be uploaded, and which health-light drawable to
 * show.
 */
package com.fenvatia.scale.ui.activity.health.bean

import com.fenvatia.scale.R
import java.io.Serializable

/**
 * Because every constructor parameter has a default, the class can be built with no arguments and
 * filled later through its var properties. Each instance gets its own empty ArrayList for tags.
 * The generated equals and hashCode compare all of these fields.
 */
data class FoodDetailBean(

    var alcohol: Float = 0f,
    var calcium: Float = 0f,
    var calory: Int = 0,
    var carbohydrate: Float = 0f,
    var carbohydrateRatio:  Float = 0f,

    var cholesterol: Float = 0f,
    var fat: Float = 0f,
    var fatRatio: Float = 0f,
    var fiber: Float = 0f,

    var healthLight: Int = 0,

    var id: Int = 0,
    var imgUrl: String = "",
    var iron: Float = 0f,

    var kalium: Float = 0f,

    var mufa: Float = 0f,
    var name: String = "",
    var natrium: Float = 0f,

    var protein: Float = 0f,
    var proteinRatio: Float = 0f,
    var pufa: Float = 0f,

    var satuFatty: Float = 0f,
    var sugar: Float = 0f,
    var tags: List<String> = ArrayList(),
    var transFat: Float = 0f,

    var unit: String = "",


    var vitaminA: Float = 0f,
    var vitaminB1: Float = 0f,
    var vitaminB12: Float = 0f,
    var vitaminB2: Float = 0f,
    var vitaminB6: Float = 0f,
    var vitaminC: Float = 0f,
    var vitaminD: Float = 0f,
    var vitaminE: Float = 0f,

    var goodsLink: String = "",
    var goodsName: String = "",

    var foodUploader: Int = 0,
    var uploaderName: String = "",
    var uploaderAvatar: String = "",
    var uploaderSex: Int = 0,

    var followStatus: Int = 0,
    var imgUploader: Int = 0,
    var imgUploaderName: String = "",
    var imgUploaderSex: Int = 0,
    var imgUploaderAvatar: String = "",
    var imgUploadStatus: Int = 0,
    var imgUploadCnt: Int = 0, //上传图片数
    var imgUpFollowStatus: Int = 0,

    var imgUploadable: Int = 0, // 1 表示可以上传图片
    var hasMeUploadImg: Int = 0,

    var barcode: String = "",
    var brand: String = "",
    var foodFrontImage: String = "",
    var foodIngredientImage: String = "",
    var netQuantity: String = "",
    var netQuantityUnit: String = "",
    var nutritionFactsLabel: String = "",
    var defaultQuantity: String = "",
    var defaultQuantityUnit: String = "",
    var caloryUnit: String = "",
    var carotene: Float = 0f,
    var folate: Float = 0f,
    var niacin: Float = 0f,


    var phosphorus: Float = 0f,
    var magnesium: Float = 0f,
    var zinc: Float = 0f,
    var iodine: Float = 0f,
    var selenium: Float = 0f,
    var copper: Float = 0f,
    var fluorine: Float = 0f,
    var manganese: Float = 0f,
    var vitaminK: Float = 0f,

    ) : Serializable {
    // True only when imgUploadable is exactly 1; the default 0 and any other value give false.
    val uploadAble: Boolean
        get() = imgUploadable == 1

    // Maps healthLight 1, 2 and 3 to the green, yellow and red shapes; the default 0 or any other
    // value gives -1, so a caller can tell that no light applies.
    val lightRes: Int
        get() = when (healthLight) {
            1 -> R.drawable.shape_health_light_green
            2 -> R.drawable.shape_health_light_yellow
            3 -> R.drawable.shape_health_light_red
            else -> -1
        }
}
